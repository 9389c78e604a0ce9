package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ChatActivity;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.perencanaan.PlanningSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Members: UserPickerActivity adds one with a role, MemberActivity lists, chats with and removes it. */
public class MemberActivityTest extends AppTest {

    @Test
    public void userPickedWithRoleIsListedAsMemberOpensChatAndIsGoneAfterDelete() throws Exception {
        User admin = loginAdmin();
        DtoProjectListData project = createProject(admin, "Ruas Cibiru");

        UserPickerActivity picker = start(UserPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserPickerActivity.class).putExtra(UserPickerActivity.EXTRA_DATA, project));
        RecyclerView users = picker.findViewById(R.id.recycler_view);
        waitUntil(() -> row(users, "CV Karya Penyedia") != null);
        row(users, "CV Karya Penyedia").performClick();
        MaterialDialog roles = (MaterialDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        row(roles.getRecyclerView(), "Penyedia Jasa").performClick();
        waitUntil(picker::isFinishing);

        Map<String, Object> member = rows("project_perencanaan/member").get(0);
        assertEquals("2", member.get("user_id"));
        assertEquals("PENYEDIA", member.get("access"));
        assertEquals(project.getId(), member.get("project_id"));

        MemberActivity members = start(MemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class).putExtra(MemberActivity.EXTRA_DATA, project));
        RecyclerView list = members.findViewById(R.id.recycler_view);
        waitUntil(() -> row(list, "CV Karya Penyedia") != null);

        row(list, "CV Karya Penyedia").findViewById(R.id.action_chat).performClick();
        Intent chat = shadowOf(members).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra(ChatActivity.EXTRA_DATA_USER_ID));

        row(list, "CV Karya Penyedia").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(members);
        waitUntil(() -> rows("project_perencanaan/member").isEmpty() && row(list, "CV Karya Penyedia") == null);
    }
}
