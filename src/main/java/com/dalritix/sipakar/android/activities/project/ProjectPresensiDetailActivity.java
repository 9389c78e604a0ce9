/*
 * Shows a grid of attendance shortcut tiles for one project item and opens the matching screen
 * when a tile's button is tapped. onCreate reads the project and the item from the intent and then
 * calls initUi. initUi builds the tiles from hard-coded maps whose class_name strings encode a
 * target. hookClick splits that string to choose which activity to start and passes both records
 * along as extras.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ProjectPresensiDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.name)
    TextView name;
    protected Helper helper;
    protected User user;
    protected User userMe;
    /**
     * Item record taken from EXTRA_DATA_2; initUi reads its name for the header.
     */
    private DtoProjectRealisasiData itemData;
    /**
     * Project record taken from EXTRA_DATA and forwarded to every screen this activity opens.
     */
    private DtoProjectListData projectData;
    private SimpleDragCallback touchCallback;
    private ItemTouchHelper touchHelper;
    private static String OPTIONS_MORE = "optionsmore";
    private LoadingDialog loading;
    private ImageView dialogUserImage;
    private ImageView usersImage;
    private ImageView backImage;
    /**
     * Callers must supply both extra keys; the project goes under EXTRA_DATA and the item under
     * EXTRA_DATA_2.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_2 = "extradata_2";
    private FastItemAdapter fastAdapter;
    private String CONFIRM_TAG = "confirm";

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
    protected boolean permissionsAvailable(String[] PERMISSIONS) {
        return super.permissionsAvailable(PERMISSIONS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set view
        setContentView(R.layout.activity_project_presensi_detail);

        // Bind ButterKnife
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Up navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // finish() does not return from onCreate, so the code below still runs. initUi reads
        // itemData directly, so both extras are needed for setup to finish.
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
            // Logs the whole project record as JSON at error level through Timber.
            Timber.e("DATA " + new Gson().toJson(projectData));
        } else {
            finish();
        }

        if (intent.hasExtra(EXTRA_DATA_2)) {
            itemData = (DtoProjectRealisasiData) intent.getSerializableExtra(EXTRA_DATA_2);
        } else {
            finish();
        }

        setTitle("PRESENSI");

        helper = new Helper(ProjectPresensiDetailActivity.this);

        userMe = helper.getLoggedInUser();

        initUi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void initUi() {
        loading = new LoadingDialog(ProjectPresensiDetailActivity.this);

        // Three columns with two tiles gives a single row with the third cell empty.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // An offset of 0 adds no spacing around the tiles.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, 0);
        mRecyclerView.addItemDecoration(itemDecoration);

        fastAdapter = new FastItemAdapter();

        // Returns true without doing anything, so a tap on the row itself is treated as handled;
        // navigation happens only through hookClick on the item's button.
        fastAdapter.withOnClickListener(new OnClickListener<ProjectPelaksanaanTabAdapter.SimpleItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ProjectPelaksanaanTabAdapter.SimpleItem> adapter, ProjectPelaksanaanTabAdapter.SimpleItem item, int position) {
                return true;
            }
        });

        // Set Header Detail
        name.setText(itemData.getItem_name());

        // Hook to get events
        fastAdapter.withEventHook(hookClick);
        mRecyclerView.setAdapter(fastAdapter);

        // Each class_name has the form root:name:extra:extra; hookClick reads only the first three
        // parts.
        List<HashMap<String, String>> list_shortcut = new ArrayList();
        HashMap<String, String> item_shortcut = new HashMap<String, String>();

        HashMap<String, String> hs = new HashMap<String, String>();
        hs.put("title", "Presensi Pekerja");
        hs.put("class_name", "fragment:fragment_presensi:0:0");
        hs.put("icon", "res:ic_dashboard_presensi");
        list_shortcut.add(hs);

        hs = new HashMap<String, String>();
        hs.put("title", "Dokumen Presensi");
        hs.put("class_name", "fragment:fragment_presensi_pendukung:0:0");
        hs.put("icon", "res:ic_dashboard_presensi_pendukung");
        list_shortcut.add(hs);

        List<ProjectPelaksanaanTabAdapter.SimpleItem> items = new ArrayList<>();

        // is_top is never changed in the loop, so every tile is marked as top.
        boolean is_top = true;
        for (HashMap<String, String> entry : list_shortcut) {
            ProjectPelaksanaanTabAdapter.SimpleItem item = new ProjectPelaksanaanTabAdapter.SimpleItem()
                    .withName(entry.get("title"))
                    .withClassName(entry.get("class_name"))
                    .withIcon(entry.get("icon"))
                    .withIsTop(is_top);
            items.add(item);
        }

        // Adds all tiles in a single call after the list is built.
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
     * Created as a field initializer, so it already exists when onCreate calls initUi to register
     * it.
     */
    private ClickEventHook hookClick = new ClickEventHook<ProjectPelaksanaanTabAdapter.SimpleItem>() {
        @Override
        public View onBind(RecyclerView.ViewHolder viewHolder) {
            // Only holders from ProjectPelaksanaanTabAdapter expose the button; for other holder
            // types onBind returns null and no click is attached.
            if (viewHolder instanceof ProjectPelaksanaanTabAdapter.SimpleItem.ViewHolder) {
                return ((ProjectPelaksanaanTabAdapter.SimpleItem.ViewHolder) viewHolder).button;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<ProjectPelaksanaanTabAdapter.SimpleItem> fastAdapter, ProjectPelaksanaanTabAdapter.SimpleItem item) {
            //process our click event

            // Check for custom intent
            String[] separated = item.class_name.toString().split(":");
            // Splitting "fragment:fragment_presensi:0:0" gives class_root "fragment",
            // class_friendly_name "fragment_presensi" and extra "0". A string with fewer than
            // three parts throws ArrayIndexOutOfBoundsException here.
            final String class_root = separated[0];
            final String class_friendly_name = separated[1];
            final String extra = separated[2];

            // Roots other than "static" and "fragment" match no case and the tap does nothing.
            switch (class_root) {
                case "static":
                    if (class_friendly_name.equals("logout")) {
                        // Logout is not handled on this screen
                    }
                    break;

                case "fragment":
                    // Only the two presensi cases can be reached from the tiles built in initUi.
                    // The other cases pass only projectData.
                    switch (class_friendly_name) {
                        case "fragment_perencanaan":
                            Intent iPerencanaan = new Intent(ProjectPresensiDetailActivity.this, ProjectPerencanaanActivity.class);
                            // Every intent in this switch adds FLAG_ACTIVITY_NEW_TASK before
                            // starting.
                            iPerencanaan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iPerencanaan.putExtra(ProjectPerencanaanActivity.EXTRA_DATA, projectData);
                            startActivity(iPerencanaan);
                            break;
                        case "fragment_realisasi":
                            Intent iRealisasi = new Intent(ProjectPresensiDetailActivity.this, ProjectRealisasiActivity.class);
                            iRealisasi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iRealisasi.putExtra(ProjectRealisasiActivity.EXTRA_DATA, projectData);
                            startActivity(iRealisasi);
                            break;
                        case "fragment_sta":
                            Intent iSta = new Intent(ProjectPresensiDetailActivity.this, ProjectStaActivity.class);
                            iSta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iSta.putExtra(ProjectStaActivity.EXTRA_DATA, projectData);
                            startActivity(iSta);
                            break;
                        case "fragment_pekerja":
                            Intent iPekerja = new Intent(ProjectPresensiDetailActivity.this, ProjectPekerjaActivity.class);
                            iPekerja.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iPekerja.putExtra(ProjectPekerjaActivity.EXTRA_DATA, projectData);
                            startActivity(iPekerja);
                            break;
                        case "fragment_bank":
                            Intent iBank = new Intent(ProjectPresensiDetailActivity.this, ProjectBankActivity.class);
                            iBank.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iBank.putExtra(ProjectBankActivity.EXTRA_DATA, projectData);
                            startActivity(iBank);
                            break;
                        case "fragment_file":
                            Intent iFile = new Intent(ProjectPresensiDetailActivity.this, ProjectFileActivity.class);
                            iFile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iFile.putExtra(ProjectBankActivity.EXTRA_DATA, projectData);
                            startActivity(iFile);
                            break;
                        // The attendance screens also receive itemData under EXTRA_DATA_2, so they
                        // open for the same item shown here.
                        case "fragment_presensi":
                            Intent iPresensi = new Intent(ProjectPresensiDetailActivity.this, ProjectPresensiActivity.class);
                            iPresensi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iPresensi.putExtra(ProjectPresensiActivity.EXTRA_DATA, projectData);
                            iPresensi.putExtra(ProjectPresensiActivity.EXTRA_DATA_2, itemData);
                            startActivity(iPresensi);
                            break;
                        case "fragment_presensi_pendukung":
                            Intent iPresensiPendukung = new Intent(ProjectPresensiDetailActivity.this, ProjectPresensiFileActivity.class);
                            iPresensiPendukung.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            iPresensiPendukung.putExtra(ProjectPresensiFileActivity.EXTRA_DATA, projectData);
                            iPresensiPendukung.putExtra(ProjectPresensiFileActivity.EXTRA_DATA_2, itemData);
                            startActivity(iPresensiPendukung);
                    }
                    break;
            }
        }
    };

    /**
     * Adds the same pixel inset on all four sides of every item in the grid.
     */
    public static class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        /**
         * The context is ignored, and itemOffsetId is used as a raw pixel value, not looked up as
         * a dimension resource.
         */
        public ItemOffsetDecoration(Context context, int itemOffsetId) {
            this(itemOffsetId);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Neighbouring items each get the inset, so the gap between them is twice the offset;
            // an offset of 8 gives 16 pixels between two tiles.
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }
}
