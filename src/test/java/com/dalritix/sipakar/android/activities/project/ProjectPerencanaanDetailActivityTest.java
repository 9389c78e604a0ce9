/*
 * Checks that the work-item detail screen lists only the details whose item_id matches the opened
 * item, and that a confirmed row delete removes that detail both from the server and from the
 * list. Data is seeded through the API client before the screen starts. The screen is then driven
 * through its row menu and confirm dialog, and the server rows are read back with rows(...)
 * afterwards.
 */
package com.dalritix.sipakar.android.activities.project;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;

import org.junit.Test;

import java.util.Map;

import static com.dalritix.sipakar.android.activities.project.ProjectFixtures.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Work-item details: ProjectPerencanaanDetailActivity (project/perencanaan_detail/{all,delete}). */
public class ProjectPerencanaanDetailActivityTest extends AppTest {

    @Test
    public void detailsOfTheWorkItemAreListedAndOneIsGoneAfterDelete() throws Exception {
        ProjectFixtures data = new ProjectFixtures(loginAdmin());
        DtoProjectListData project = data.project("Ruas Cibiru");
        // The item is created first because its id is the item_id that the details below attach
        // to; getData().get(0) takes the first returned record.
        DtoProjectPerencanaanData item = data.api.ProjectPerencanaanAdd(data.token, json("project_id", project.getId(),
                "item_id", "2", "hok", "20", "panjang", "500", "anggaran", "5000000")).execute().body().getData().get(0);
        // Three details are seeded: two for the item and one under item_id "999", which the screen
        // must leave out.
        for (String[] d : new String[][]{{item.getId(), "12", "300"}, {item.getId(), "8", "200"}, {"999", "5", "77"}})
            data.api.ProjectPerencanaanDetailAdd(data.token, json("project_id", project.getId(), "item_id", d[0],
                    "hok", d[1], "panjang", d[2], "anggaran", "1000000")).execute();

        ProjectPerencanaanDetailActivity details = start(ProjectPerencanaanDetailActivity.class, itemIntent(project, item));
        RecyclerView list = recycler(details);
        waitUntil(() -> findRow(list, "12") != null && findRow(list, "8") != null);
        assertTrue(texts(row(list, "12")).contains("300"));
        assertEquals(2, list.getAdapter().getItemCount()); // not the row of another item

        rowMenu(row(list, "12"), R.id.action_delete);
        confirm(details);
        // Three rows minus the deleted one leaves two on the server, and the row of the other item
        // is among them.
        waitUntil(() -> rows("project/perencanaan_detail").size() == 2 && findRow(list, "12") == null);
        for (Map<String, Object> r : rows("project/perencanaan_detail")) assertNotEquals("12", r.get("hok"));
        assertNotNull(findRow(list, "8"));
    }
}
