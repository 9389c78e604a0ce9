/*
 * Creates tasks in two projects and counts the notification rows stored for the first project. It
 * then checks that the list screen shows exactly that many rows and none from the other project.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.activities.project.ProjectFixtures;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Notifications: NotificationActivity lists project_perencanaan/notification/all for the project. */
public class NotificationActivityTest extends AppTest {

    @Test
    public void notificationsOfTheProjectAreListed() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        data.task(project, "Galian tanah");
        data.task(data.project("Ruas Cileunyi"), "Timbunan pilihan");
        // The expected count is read from storage rather than fixed, because writing projects and
        // tasks can each add notification rows. The Cileunyi task gives a row that must stay out
        // of the Cibiru list.
        long held = rows("project_perencanaan/notification").stream()
                .filter(n -> project.getId().equals(n.get("project_id"))).count();

        NotificationActivity notifications = start(NotificationActivity.class, projectIntent(project));
        RecyclerView list = recycler(notifications);
        waitUntil(() -> findRow(list, "Galian tanah") != null);
        // Comparing with the stored count catches both missing rows and extra rows from other
        // projects.
        assertEquals(held, list.getAdapter().getItemCount());
        assertNull(findRow(list, "Timbunan pilihan"));
    }
}
