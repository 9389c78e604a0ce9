/*
 * Runs one scenario against the backend, in a fixed order across two screens. The picker writes a
 * member row, and the list screen reads that row back, opens a chat from it and deletes it. The
 * checks look at both the stored row and the visible list, so a failure shows which side went
 * wrong.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.ChatActivity;
import com.dalritix.sipakar.android.activities.project.ProjectFixtures;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Members: UserPickerActivity adds one with a role, MemberActivity lists, chats with and removes it. */
public class MemberActivityTest extends AppTest {

    @Test
    public void userPickedWithRoleIsListedAsMemberOpensChatAndIsGoneAfterDelete() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");

        UserPickerActivity picker = start(UserPickerActivity.class, projectIntent(project));
        RecyclerView users = picker.findViewById(R.id.recycler_view);
        // The user list arrives asynchronously, so the click waits until the row for that user is
        // shown.
        waitUntil(() -> findRow(users, "CV Karya Penyedia") != null);
        row(users, "CV Karya Penyedia").performClick();
        chooseInDialog("Penyedia Jasa");
        // The test takes the picker finishing after the role choice as the sign that the member
        // was saved, and only then reads the stored rows.
        waitUntil(picker::isFinishing);

        Map<String, Object> member = rows("project_perencanaan/member").get(0);
        // The test expects the row for user id 2, shown as CV Karya Penyedia. The role picked as
        // Penyedia Jasa is stored under the code PENYEDIA.
        assertEquals("2", member.get("user_id"));
        assertEquals("PENYEDIA", member.get("access"));
        assertEquals(project.getId(), member.get("project_id"));

        MemberActivity members = start(MemberActivity.class, projectIntent(project));
        RecyclerView list = members.findViewById(R.id.recycler_view);
        waitUntil(() -> findRow(list, "CV Karya Penyedia") != null);

        row(list, "CV Karya Penyedia").findViewById(R.id.action_chat).performClick();
        // The chat button starts another activity. getNextStartedActivity returns the intent that
        // was launched, which must target ChatActivity and carry the member's user id.
        Intent chat = shadowOf(members).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra(ChatActivity.EXTRA_DATA_USER_ID));

        row(list, "CV Karya Penyedia").findViewById(R.id.more_holder).performClick();
        clickPopupItem(R.id.action_delete);
        confirm(members);
        // Passes only once both the stored row and the list row are gone. A list that drops the
        // row without a server delete fails, and so does a server delete the list never shows.
        waitUntil(() -> rows("project_perencanaan/member").isEmpty() && findRow(list, "CV Karya Penyedia") == null);
    }
}
