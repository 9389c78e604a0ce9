/*
 * Shows one project's details taken from the launching Intent and offers a grid of shortcut
 * buttons that open per-project screens. onCreate reads the serialized DtoProjectListData extra
 * and closes at once when it is absent. initUi then fills the header text and three progress rings
 * and builds the shortcut list. Which shortcuts appear depends on the logged-in user's access
 * value and on isOnline at creation time. Each shortcut carries a colon-separated class_name
 * string, which hookClick splits to choose the activity to start, passing the same project data
 * along.
 */
package com.dalritix.sipakar.android.activities.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ProjectDetailActivity extends BaseActivity {

    private String CONFIRM_TAG = "confirm";
    private static String OPTIONS_MORE = "optionsmore";
    /**
     * Intent extra key under which a caller must put the serializable DtoProjectListData; without
     * it the activity finishes in onCreate.
     */
    public static String EXTRA_DATA = "extradata";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private LoadingDialog loading;

    protected User user;
    /**
     * Logged-in user from Helper, set in onCreate before initUi, whose access value decides which
     * shortcuts are added.
     */
    protected User userMe;
    protected Helper helper;

    private SimpleDragCallback touchCallback;
    private ItemTouchHelper touchHelper;
    private FastItemAdapter fastAdapter;

    /**
     * Set only from the launching Intent; initUi and every shortcut click read it, and onCreate
     * finishes early rather than continue with it null.
     */
    private DtoProjectListData projectData;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.provinsi)
    TextView provinsi;
    @BindView(R.id.progress_hok)
    ColorfulRingProgressView hok;
    @BindView(R.id.progress_panjang)
    ColorfulRingProgressView panjang;
    @BindView(R.id.progress_anggaran)
    ColorfulRingProgressView anggaran;

    @BindView(R.id.progress_hok_label)
    TextView hok_label;
    @BindView(R.id.progress_panjang_label)
    TextView panjang_label;
    @BindView(R.id.progress_anggaran_label)
    TextView anggaran_label;

    @BindView(R.id.satker)
    TextView satker;
    @BindView(R.id.ppk)
    TextView ppk;

    @BindView(R.id.panjang_detail)
    TextView panjang_detail;
    @BindView(R.id.hok_detail)
    TextView hok_detail;
    @BindView(R.id.keuangan_detail)
    TextView keuangan_detail;


    private ImageView backImage;

    private ImageView usersImage;
    private ImageView dialogUserImage;

    /**
     * These BaseActivity callbacks are implemented empty, so user and contact results have no
     * effect on this screen.
     */
    @Override
    public void myUsersResult(ArrayList<User> myUsers) {

    }

    @Override
    public void myContactsResult(HashMap<String, Contact> myContacts) {

    }

    @Override
    public void userAdded(User valueUser) {

    }

    @Override
    public void userUpdated(User valueUser) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean permissionsAvailable(String[] requiredPermissions) {
        return super.permissionsAvailable(requiredPermissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        // Binding must happen before setSupportActionBar, because toolbar and every other
        // annotated view field stays null until ButterKnife assigns it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // When the extra is missing the activity finishes and returns, so initUi never runs
        // without project data.
        if (intent.hasExtra(ProjectDetailActivity.EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(ProjectDetailActivity.EXTRA_DATA);
            Timber.e("DATA " + new Gson().toJson(projectData));

        } else {
            finish();
            return;
        }

        setTitle("DETAIL PAKET");

        // Helper and userMe must be ready before initUi, which reads userMe.getAccess() to filter
        // shortcuts.
        helper = new Helper(this);
        userMe = helper.getLoggedInUser();

        initUi();
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    private void initUi() {
        loading = new LoadingDialog(this);

        // Three-column grid; the decoration's second argument is used directly as the pixel
        // offset, so 0 adds no spacing.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, 0);
        mRecyclerView.addItemDecoration(itemDecoration);

        fastAdapter = new FastItemAdapter();

        // Returns true without acting, so a click on the row itself is consumed; navigation
        // happens only through hookClick on each item's button view.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectPelaksanaanTabAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectPelaksanaanTabAdapter.SimpleItem> adapter, ProjectPelaksanaanTabAdapter.SimpleItem item, int position) {
                return true;
            }
        });

        name.setText(this.projectData.getName());
        category.setText(this.projectData.getStatus());
        provinsi.setText(this.projectData.getProvince_name());

        // Integer.parseInt needs each progress string to be a whole number, since "45.5" would
        // throw and stop initUi; for "45" the ring gets 45 and the label below reads "45%".
        hok.setPercent((int) Integer.parseInt(this.projectData.getProgress_hok()));
        panjang.setPercent((int) Integer.parseInt(this.projectData.getProgress_panjang()));
        anggaran.setPercent((int) Integer.parseInt(this.projectData.getProgress_anggaran()));

        hok_label.setText(this.projectData.getProgress_hok() + "%");
        panjang_label.setText(this.projectData.getProgress_panjang() + "%");
        anggaran_label.setText(this.projectData.getProgress_anggaran() + "%");

        satker.setText(this.projectData.getSatker_name());
        ppk.setText(this.projectData.getPpk_name());

        // Each detail shows realized over total on two lines; realized 12 and total 40 display as
        // "12/" above "40".
        panjang_detail.setText(this.projectData.getRealisasi_panjang() + "/\n" + this.projectData.getTotal_panjang());
        hok_detail.setText(this.projectData.getRealisasi_hok() + "/\n" + this.projectData.getTotal_hok());
        keuangan_detail.setText(this.projectData.getRealisasi_anggaran() + "/\n" + this.projectData.getTotal_anggaran());


        // hookClick is attached before the adapter is set on the RecyclerView, so every bound row
        // already has its button listener.
        fastAdapter.withEventHook(hookClick);
        mRecyclerView.setAdapter(fastAdapter);

        // Each map holds three keys, title, class_name and icon, which the loop below copies into
        // a SimpleItem in list order.
        List<HashMap<String, String>> list_shortcut = new ArrayList<HashMap<String, String>>();

        HashMap<String,String> hs = new HashMap<String,String>();

        // Users whose access equals "PENYEDIA" skip this block entirely. Offline users also get
        // nothing here, because every group checks isOnline. Online non-PENYEDIA users get five
        // shortcuts from this block.
        if (!this.userMe.getAccess().equals("PENYEDIA")){
            // jangan dibuat untuk penyedia
            if(isOnline()){
                hs = new HashMap<String,String>();
                hs.put("title", "Item Pekerjaan");
                // Format is "model:name:extra:...", and hookClick reads the first three parts, so
                // every class_name needs at least two colons.
                hs.put("class_name", "fragment:fragment_perencanaan:0:0");
                hs.put("icon", "res:ic_dashboard_chart");
                list_shortcut.add(hs);
            }
            if(isOnline()){
                hs = new HashMap<String,String>();
                hs.put("title", "STA");
                hs.put("class_name", "fragment:fragment_sta:0:0");
                hs.put("icon", "res:ic_dashboard_sta");
                list_shortcut.add(hs);

                hs = new HashMap<String,String>();
                hs.put("title", "Pekerja");
                hs.put("class_name", "fragment:fragment_pekerja:0:0");
                hs.put("icon", "res:ic_dashboard_kader");
                list_shortcut.add(hs);
            }

            if(isOnline()){
                hs = new HashMap<String,String>();
                hs.put("title", "Gaji");
                hs.put("class_name", "fragment:fragment_gaji:0:0");
                hs.put("icon", "res:ic_dashboard_gaji");
                list_shortcut.add(hs);
            }

            if(isOnline()){
                hs = new HashMap<String,String>();
                hs.put("title", "Assign Pekerja");
                hs.put("class_name", "fragment:fragment_assign_pekerja:0:0");
                hs.put("icon", "res:ic_dashboard_assign_pekerja");
                list_shortcut.add(hs);
            }
        }

        // Realisasi is added regardless of access or connectivity, so the grid always holds at
        // least this one item; for a PENYEDIA or offline user it is the only one.
        hs = new HashMap<String,String>();
        hs.put("title", "Realisasi");
        hs.put("class_name", "fragment:fragment_realisasi:0:0");
        hs.put("icon", "res:ic_dashboard_penyuluh");
        list_shortcut.add(hs);

        // Bank and Galeri File need both a connection and a non-PENYEDIA user, which brings an
        // online non-PENYEDIA user's total to eight shortcuts.
        if (this.isOnline()){
            // Bank dan galeri file tidak untuk penyedia
            if (!this.userMe.getAccess().equals("PENYEDIA")){

                hs = new HashMap<String,String>();
                hs.put("title", "Bank");
                hs.put("class_name", "fragment:fragment_bank:0:0");
                hs.put("icon", "res:ic_dashboard_bank");
                list_shortcut.add(hs);

                hs = new HashMap<String,String>();
                hs.put("title", "Galeri File");
                hs.put("class_name", "fragment:fragment_file:0:0");
                hs.put("icon", "res:ic_dashboard_file");
                list_shortcut.add(hs);
            }


        }

        List<ProjectPelaksanaanTabAdapter.SimpleItem> items = new ArrayList<ProjectPelaksanaanTabAdapter.SimpleItem>();

        // is_top is never changed in the loop, so every item is marked as top.
        boolean is_top = true;
        for (HashMap<String, String> entry : list_shortcut) {
            ProjectPelaksanaanTabAdapter.SimpleItem item = new ProjectPelaksanaanTabAdapter.SimpleItem()
                    .withName(entry.get("title"))
                    .withClassName(entry.get("class_name"))
                    .withIcon(entry.get("icon"))
                    .withIsTop(is_top);

            items.add(item);
        }
        fastAdapter.add(items);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * onBind returns the button only for this adapter's SimpleItem holders; returning null gives
     * other holder types no click listener.
     */
    private ClickEventHook hookClick = new ClickEventHook<ProjectPelaksanaanTabAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ProjectPelaksanaanTabAdapter.SimpleItem.ViewHolder) {
                return ((ProjectPelaksanaanTabAdapter.SimpleItem.ViewHolder) viewHolder).button;
            }
            return null;
        }

        @Override
        public void onClick(View v, int pos, FastAdapter<ProjectPelaksanaanTabAdapter.SimpleItem> fastAdapterCurrent, ProjectPelaksanaanTabAdapter.SimpleItem item) {
            // class_name has the form "model:class_name:extra:..."
            String[] separated = item.class_name.toString().split(":");

            String model = separated[0];
            String class_name = separated[1];
            String extra = separated[2];

                // A model or class_name with no matching case falls through without starting
                // anything, and the "static"/"logout" case only breaks.
                switch (model) {
                    case "fragment":
                        switch (class_name) {
                            case "fragment_perencanaan":
                                // Each target activity receives the same projectData as a
                                // serializable extra, and each Intent carries
                                // FLAG_ACTIVITY_NEW_TASK.
                                Intent intent = new Intent(ProjectDetailActivity.this, ProjectPerencanaanActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(ProjectPerencanaanActivity.EXTRA_DATA, projectData);
                                startActivity(intent);
                                break;
                            case "fragment_sta":
                                Intent intent_sta = new Intent(ProjectDetailActivity.this, ProjectStaActivity.class);
                                intent_sta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent_sta.putExtra(ProjectStaActivity.EXTRA_DATA, projectData);
                                startActivity(intent_sta);
                                break;
                            case "fragment_pekerja":
                                Intent intent_kader = new Intent(ProjectDetailActivity.this, ProjectPekerjaActivity.class);
                                intent_kader.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent_kader.putExtra(ProjectPekerjaActivity.EXTRA_DATA, projectData);
                                startActivity(intent_kader);
                                break;
                            case "fragment_realisasi":
                                Intent intent_realisasi = new Intent(ProjectDetailActivity.this, ProjectRealisasiActivity.class);
                                intent_realisasi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent_realisasi.putExtra(ProjectRealisasiActivity.EXTRA_DATA, projectData);
                                startActivity(intent_realisasi);
                                break;
                            case "fragment_bank":
                                Intent intent_bank = new Intent(ProjectDetailActivity.this, ProjectBankActivity.class);
                                intent_bank.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent_bank.putExtra(ProjectBankActivity.EXTRA_DATA, projectData);
                                startActivity(intent_bank);
                                break;
                            case "fragment_file":
                                Intent intent_file = new Intent(ProjectDetailActivity.this, ProjectFileActivity.class);
                                intent_file.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent_file.putExtra(ProjectBankActivity.EXTRA_DATA, projectData);
                                startActivity(intent_file);
                                break;
                            case "fragment_gaji":
                                Intent intent_gaji = new Intent(ProjectDetailActivity.this, ProjectGajiActivity.class);
                                intent_gaji.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent_gaji.putExtra(ProjectGajiActivity.EXTRA_DATA, projectData);
                                startActivity(intent_gaji);
                                break;
                            case "fragment_assign_pekerja":
                                Intent intent_assign_pekerja_picker = new Intent(ProjectDetailActivity.this, ProjectAssignPekerjaPickerActivity.class);
                                intent_assign_pekerja_picker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent_assign_pekerja_picker.putExtra(ProjectAssignPekerjaPickerActivity.EXTRA_DATA, projectData);
                                startActivity(intent_assign_pekerja_picker);
                                break;
                        }
                        break;
                    case "static":
                        switch (class_name) {
                            case "logout":
                                break;
                        }
                        break;
                }
        }
    };

    /**
     * Adds the same offset to all four sides of every item. The Context constructor ignores the
     * context and uses its int argument as the pixel count, not as a resource id.
     */
    public static class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(Context context, int itemOffsetId) {
            this(itemOffsetId);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With an offset of 8, each item gets 8 px on every side, so two neighbouring items
            // end up 16 px apart.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
