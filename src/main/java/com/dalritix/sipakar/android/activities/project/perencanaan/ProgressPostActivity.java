/*
 * Runs the form for adding or editing one progress entry on a project task. onCreate reads the
 * project, the entry and its parent task from serializable intent extras, replaces missing ones
 * with empty objects, copies the project and task ids onto the entry, and then initUi fills the
 * form. The send button copies the form into dto_post through setData and asks ProgressPresenter
 * to edit when the entry already has an id, or to add it otherwise. The presenter answers through
 * the listener callbacks: a body without an error closes the screen, and an error body opens a
 * message dialog. dto_post and dto_parent are the shared state, and updateTaskInfo redraws the
 * task panel each time dto_parent changes, including after a task picker result.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.BaseActivity;
import com.dalritix.sipakar.android.models.Contact;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgress;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
import com.dalritix.sipakar.android.utils.ConnectivityUtil;
import com.dalritix.sipakar.android.utils.Helper;
import com.dalritix.sipakar.android.utils.LoadingDialog;
import com.dalritix.sipakar.android.utils.MessageDialogFragment;
import com.dalritix.sipakar.android.utils.Toaster;
import com.dalritix.sipakar.android.views.gantt.view.DateView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ProgressPostActivity extends BaseActivity implements ProgressListener {
    /**
     * Intent extra keys read in onCreate: EXTRA_DATA carries the project, EXTRA_DATA_1 the
     * progress entry to edit, and EXTRA_DATA_PARENT the task that owns it.
     */
    public static String EXTRA_DATA = "extradata";
    public static String EXTRA_DATA_1 = "extradata_1";
    public static String EXTRA_DATA_PARENT = "extradata_2";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.notes)
    EditText notes;
    @BindView(R.id.date)
    DateView date;
    @BindView(R.id.value)
    EditText value;
    @BindView(R.id.item)
    TextView item;
    @BindView(R.id.task_name)
    TextView task_name;
    @BindView(R.id.task_type)
    TextView task_type;
    @BindView(R.id.task_date)
    TextView task_date;
    @BindView(R.id.task_volume)
    TextView task_volume;
    @BindView(R.id.task_volume_target)
    TextView task_volume_target;
    @BindView(R.id.holder_info)
    LinearLayout holder_info;

    @BindView(R.id.cb_checkbox)
    CheckBox cb_checkbox;
    @BindView(R.id.cb_volume)
    CheckBox cb_volume;
    @BindView(R.id.cb_cumulative)
    CheckBox cb_cumulative;
    @BindView(R.id.cb_persen)
    CheckBox cb_persen;

    @BindView(R.id.volume_holder)
    LinearLayout volume_holder;
    @BindView(R.id.volume_target_holder)
    LinearLayout volume_target_holder;

    @BindView(R.id.action_send)
    Button action_send;

    protected User user, userMe;
    protected Helper helper;

    /**
     * Request code checked in onActivityResult; a successful result passes the returned image uri
     * on to the cropper.
     */
    private int RESULT_CAMERA = 1000;
    private int RESULT_MEDIA = 1001;

    private LoadingDialog loading;
    private ProgressPresenter schedulePresenter;
    private static final String DELETE_TAG = "delete";
    private String CONFIRM_TAG = "confirm";
    private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
    /**
     * Entry sent to the server. setData overwrites its form fields before each send, and a
     * non-null id marks the form as being in edit mode.
     */
    DtoProjectPerencanaanProgressData dto_post = new DtoProjectPerencanaanProgressData();
    private DtoProjectListData projectData;
    /**
     * Task that owns the entry. Its type ("CHECKBOX", "PROGRESS", "AHSP" or any other) decides
     * which inputs updateTaskInfo shows and how setData fills the value and the input type.
     */
    DtoProjectTaskData dto_parent = new DtoProjectTaskData();

    private int mHour, mMinute;
    private int MAP_BUTTON_REQUEST_CODE = 1234;
    /**
     * Request code for the task picker, whose result carries a task under the key "result" that
     * replaces dto_parent.
     */
    private int RC_PICKER_TASK = 1900;

    List<String> list_task_type_text = new ArrayList<>();
    final List<String> list_task_type_id = new ArrayList<>();

    @Override
    public void myUsersResult(ArrayList<User> myUsers) {}
    @Override
    public void userAdded(User valueUser) {}
    @Override
    public void userUpdated(User valueUser) {}
    @Override
    public void myContactsResult(HashMap<String, Contact> myContacts) {}

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected boolean permissionsAvailable(String [] permission){
        return super.permissionsAvailable(permission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views inflated
        // afterwards.
        setTheme(R.style.ThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perencanaan_progress_post);

        // Must run after setContentView; it fills the @BindView fields through
        // ProgressPostActivity_ViewBinding, and until then they are null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("TAMBAH PROGRESS");

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_DATA)) {
            projectData = (com.dalritix.sipakar.android.network.dto.DtoProjectListData) intent.getSerializableExtra(EXTRA_DATA);
        }

        if (intent.hasExtra(EXTRA_DATA_1)) {
            dto_post = (com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressData) intent.getSerializableExtra(EXTRA_DATA_1);
        }

        if (intent.hasExtra(EXTRA_DATA_PARENT)) {
            dto_parent = (com.dalritix.sipakar.android.network.dto.DtoProjectTaskData) intent.getSerializableExtra(EXTRA_DATA_PARENT);
        }

        // An extra may be present but hold null, so empty objects stand in and later getter calls
        // on dto_post and dto_parent cannot fail on the objects themselves.
        if(dto_post == null){
            dto_post = new DtoProjectPerencanaanProgressData();
        }

        if(dto_parent == null){
            dto_parent = new DtoProjectTaskData();
        }

        // projectData is set only when EXTRA_DATA was supplied, and this line needs it.
        dto_post.setProject_id(projectData.getId());

        // The parent's id replaces the entry's task id only when the parent has one; otherwise the
        // entry keeps its own.
        if(dto_parent.getId()!=null){
            dto_post.setTask_id(dto_parent.getId());
        }

        if(dto_post.getId() != null){
            setTitle("EDIT PROGRESS");
        }

        helper = new Helper(this);
        userMe = helper.getLoggedInUser();

        initUi(savedInstanceState);
        schedulePresenter = new ProgressPresenter(this);
    }

    /**
     * Builds the form. updateTaskInfo runs first so that the task type has already chosen between
     * the value field and the checkbox before any stored values are loaded.
     */
    private void initUi(final Bundle savedInstanceState){

        updateTaskInfo();

        loading = new LoadingDialog(this);

        if(dto_post.getId()!= null){
            if(dto_parent.getType()!=null && dto_parent.getType().equals("CHECKBOX")){
                // Only the exact string "100" checks the box, so a stored "50" leaves it
                // unchecked.
                if(dto_post.getValue().equals("100")){
                    cb_checkbox.setChecked(true);
                }else{
                    cb_checkbox.setChecked(false);
                }
            }

            // This replaces the task name that updateTaskInfo put in item a moment earlier with
            // the name stored on the entry.
            item.setText(dto_post.getTask_name());
            title.setText(dto_post.getTitle());
            notes.setText(dto_post.getNotes());
            value.setText(dto_post.getValue());
            // Calling equals on the literal keeps a null input type from throwing; only an exact
            // "VOLUME" ticks cb_volume, and likewise only "CUMULATIVE" ticks cb_cumulative.
            cb_volume.setChecked("VOLUME".equals(dto_post.getInput_type()));
            cb_cumulative.setChecked("CUMULATIVE".equals(dto_post.getInput_stack()));

            // The stored date is date-only ("yyyy-MM-dd"), so a fixed " 01:00:00" is appended to
            // match this pattern. If parsing fails, no date is set and the stored one is kept.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date_start;
            long start_millis = 0;
            try {
                date_start = sdf.parse(dto_post.getDate()+" 01:00:00");
                start_millis = date_start.getTime();
                date.setDate(start_millis);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Logs 0 when parsing failed, next to whatever date the view now holds.
            Timber.e("DATE_PARSE ORI EDIT "+start_millis);
            Timber.e("DATE_PARSE ORI EDIT FROM DATE "+date.getDate());
        }



        // setData runs first so that dto_post reflects the current form. The online state is read
        // at click time, and the entry's id chooses edit or add.
        action_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData();
                if(dto_post.getId() != null) {
                    schedulePresenter.edit(ConnectivityUtil.isOnline(ProgressPostActivity.this), userMe.getToken(), dto_post);
                }else{
                    schedulePresenter.add(ConnectivityUtil.isOnline(ProgressPostActivity.this), userMe.getToken(), dto_post);
                }
            }
        });

        // cb_persen and cb_volume are kept mutually exclusive and never both unchecked. Each
        // setChecked call fires the other listener, but the guards end the chain: checking
        // cb_persen while cb_volume is ticked unchecks cb_volume, and cb_volume's listener then
        // finds cb_persen checked and does nothing.
        cb_persen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(cb_volume.isChecked()){
                        cb_volume.setChecked(false);
                    }
                }else{
                    if(!cb_volume.isChecked()){
                        cb_volume.setChecked(true);
                    }
                }
            }
        });
        cb_volume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    if(cb_persen.isChecked()){
                        cb_persen.setChecked(false);
                    }
                }else{
                    if(!cb_persen.isChecked()){
                        cb_persen.setChecked(true);
                    }
                }
            }
        });

        // The picker opens on today when the view shows no text, and otherwise on the view's
        // stored date. The DateView itself is passed as the picker's listener, so the chosen date
        // goes straight into it.
        date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                FragmentManager fm = getSupportFragmentManager();
                Calendar calendar = Calendar.getInstance();

                if(date.getText().toString().length()==0) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                }else{
                    calendar.setTimeInMillis(date.getDate());
                }

                final Date dts = calendar.getTime();

                final CalendarDatePickerDialog calendarDatePickerDialog = CalendarDatePickerDialog.newInstance(date,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                Timber.e("DATE_PARSE CAL YEAR "+calendar.get(Calendar.YEAR));
                Timber.e("DATE_PARSE CAL MONTH "+calendar.get(Calendar.MONTH));
                Timber.e("DATE_PARSE CAL DAY "+calendar.get(Calendar.DAY_OF_MONTH));
                Timber.e("DATE_PARSE CAL TIME "+dts.getTime());

                calendarDatePickerDialog.show(fm, FRAG_TAG_DATE_PICKER);
            }
        });
        // New entries default to today; edited entries keep their stored date
        if(dto_post.getId() == null) {
            date.setDate(System.currentTimeMillis());
        }

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Copies the form into dto_post. The order matters: the value comes from the text field and is
     * then overwritten for CHECKBOX tasks, and the input type comes from cb_volume and is then
     * recomputed for existing entries.
     */
    public void setData(){
        dto_post.setTitle(title.getText().toString());
        dto_post.setNotes(notes.getText().toString());
        dto_post.setValue(value.getText().toString());

        // The "yyyy-MM-dd" text is what initUi parses back when editing, with a time appended.
        // When getDT() is null the entry keeps its previous date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        if(date.getDT()!=null) {
            calendar.setTimeInMillis(date.getDate());
            dto_post.setDate(formatter.format(calendar.getTime()));
        }

        if(cb_volume.isChecked()){
            dto_post.setInput_type("VOLUME");
        }else{
            dto_post.setInput_type("PROGRESS");
        }

        // A CHECKBOX value becomes "100" or "0" from the checkbox, ignoring the text field. For
        // existing entries, CHECKBOX and PROGRESS tasks always send "VOLUME"; other types follow
        // cb_volume.
        if (dto_parent.getType()!=null && dto_parent.getType().equals("CHECKBOX")){
            if(cb_checkbox.isChecked()){
                dto_post.setValue("100");
            }else{
                dto_post.setValue("0");
            }
        }

        if(dto_post.getId()!=null) {
            if(dto_parent.getType()!=null) {
                if(!dto_parent.getType().equals("CHECKBOX") && !dto_parent.getType().equals("PROGRESS")) {
                    if (cb_volume.isChecked()) {
                        dto_post.setInput_type("VOLUME");
                    } else {
                        dto_post.setInput_type("PROGRESS");
                    }
                }else{
                    dto_post.setInput_type("VOLUME");
                }
            }
        }

        // An unchecked box sends an empty string, not null, for input_stack.
        if(cb_cumulative.isChecked()){
            dto_post.setInput_stack("CUMULATIVE");
        }else{
            dto_post.setInput_stack("");
        }
    }

    public void loadUnit(){
    }

    public void loadPic(){
    }

    /**
     * The Up arrow behaves like Back and closes the activity.
     */
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        finish();
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CAMERA) {
            if (resultCode == RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                // Hands the picked image to the cropper, which reports its result back to this
                // activity.
                CropImage.activity(fullPhotoUri).start(ProgressPostActivity.this);
            } else {
                Toaster.show(ProgressPostActivity.this, "Action canceled...");
            }
        }

        if (requestCode == RC_PICKER_TASK) {
            if (resultCode == RESULT_OK) {
                // The new task replaces dto_parent, and updateTaskInfo then also copies its id
                // into dto_post.task_id.
                DtoProjectTaskData valueItem = (DtoProjectTaskData) data.getExtras().getSerializable("result");
                dto_parent = valueItem;

                updateTaskInfo();

            } else {
                Toaster.show(ProgressPostActivity.this, "Action canceled...");
            }
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();

    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }


    @Override
    public void onProgressSucceed(DtoProjectPerencanaanProgress body) {

    }

    @Override
    public void onProgressFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProgressLoading(Boolean isLoading) {

    }

    @Override
    public void onProgressDeleteSucceed(DtoProjectPerencanaanProgress body) {

    }

    @Override
    public void onProgressDeleteFailure(String errMsg, int responseCode) {

    }

    @Override
    public void onProgressDeleteLoading(Boolean isLoading) {
        // Delete loading drives the same dialog as add and edit loading.
        loading.setLoading(isLoading);
    }

    /**
     * Called for both add and edit, because the presenter routes edit results here. A body flagged
     * as an error shows its message and keeps the form open; otherwise the screen closes.
     */
    @Override
    public void onProgressAddSucceed(DtoProjectPerencanaanProgress body) {
        if(body.isError()){
            MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("INFO", body.getMessage(), new View.OnClickListener() {
                public void onClick(View view) {

                }
            });
            messageDialog.show(getSupportFragmentManager(), CONFIRM_TAG);
        }else{

            finish();
        }
    }

    @Override
    public void onProgressAddFailure(String errMsg, int responseCode) {
        // The form stays open with its values intact, so the user can send again.
        Toaster.show(this, errMsg);
    }

    @Override
    public void onProgressAddLoading(Boolean isLoading) {
        loading.setLoading(isLoading);
    }

    /**
     * Does nothing while the task has no id, leaving the layout defaults. Otherwise the volume
     * rows show only for "AHSP", "CHECKBOX" swaps the value field for the checkbox, and "CHECKBOX"
     * or "PROGRESS" hide the cb_volume/cb_persen pair.
     */
    void updateTaskInfo(){

        if(dto_parent.getId()!=null) {

            volume_holder.setVisibility(View.GONE);
            volume_target_holder.setVisibility(View.GONE);
            // getType() is dereferenced without a check, so a task with an id must also carry a
            // type.
            if(dto_parent.getType().equals("AHSP")){
                volume_holder.setVisibility(View.VISIBLE);
                volume_target_holder.setVisibility(View.VISIBLE);
            }
            holder_info.setVisibility(View.VISIBLE);
            if(dto_parent.getType().equals("CHECKBOX")){
                cb_checkbox.setVisibility(View.VISIBLE);
                value.setVisibility(View.GONE);
            }else {
                value.setVisibility(View.VISIBLE);
                cb_checkbox.setVisibility(View.GONE);
            }

            task_date.setText(dto_parent.getStart() + " s.d " + dto_parent.getEnd());
            task_name.setText(dto_parent.getName());
            task_type.setText(dto_parent.getType_formatted());
            task_volume.setText(dto_parent.getVolume() + " " + dto_parent.getUnit_code());

            // For example, volume_rencana 12, unit code m3 and progress_rencana 40 display as "12
            // m3/40%".
            task_volume_target.setText(dto_parent.getVolume_rencana() + " " + dto_parent.getUnit_code() + "/" + dto_parent.getProgress_rencana() + "%");

            // Keeps the entry's task id in step with whatever task is currently shown.
            dto_post.setTask_id(dto_parent.getId());
            item.setText(dto_parent.getName());
            value.setHint("Volume (" + dto_parent.getUnit_code() + ")");

            if(dto_parent.getType().equals("CHECKBOX") || dto_parent.getType().equals("PROGRESS")) {
                cb_volume.setVisibility(View.GONE);
                cb_persen.setVisibility(View.GONE);
            }else{
                cb_volume.setVisibility(View.VISIBLE);
                cb_persen.setVisibility(View.VISIBLE);
            }
        }
    }

}
