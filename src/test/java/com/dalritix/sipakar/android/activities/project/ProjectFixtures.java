package com.dalritix.sipakar.android.activities.project;

import android.app.Activity;
import android.content.Intent;

import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.google.gson.Gson;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** A project created on the backend stand-in, and the Intent the project detail tiles pass to a screen. */
final class ProjectFixtures {

    private ProjectFixtures() {
    }

    /** Adds a project as ProjectListPostActivity does and returns the row the server sends back. */
    static DtoProjectListData createProject(User user, String name) throws Exception {
        DtoProjectListData project = new DtoProjectListData();
        project.setName(name);
        return new ServiceFactory().createService(Api.class)
                .ProjectListAdd(user.getToken(), new Gson().toJson(project)).execute().body().getData().get(0);
    }

    /** The project under "extradata", as ProjectDetailActivity's tiles start the screen. */
    static Intent projectIntent(Class<? extends Activity> screen, DtoProjectListData project) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extradata", project);
    }

    /** Clicks an item of the row popup (an androidx PopupMenu) the activity shows last. */
    static void clickPopupItem(Activity activity, int itemId) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView menu = findList(windows.get(w));
            if (menu == null) continue;
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                    menu.performItemClick(menu.getChildAt(i), i, menu.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + itemId);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
