/*
 * Looks up the six views that ProjectGajiActivity uses and stores them in the activity's fields:
 * the recycler view, its swipe-to-refresh wrapper, the toolbar, two floating action buttons and
 * the update label. Unbind clears those fields again. The activity's layout must be set first,
 * because every lookup is required and throws on a missing id.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.MyRecyclerView;

public class ProjectGajiActivity_ViewBinding implements Unbinder {
    private ProjectGajiActivity target;

    public ProjectGajiActivity_ViewBinding(ProjectGajiActivity target) {
        // Searches from the window's decor view, which covers the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectGajiActivity_ViewBinding(ProjectGajiActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
        target.action_add = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'action_add'", FloatingActionButton.class);
        target.action_chat = Utils.findRequiredViewAsType(source, R.id.action_chat, "field 'action_chat'", FloatingActionButton.class);
        // update is bound as a TextView, so the layout element with this id must be a TextView or
        // a subclass of it.
        target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectGajiActivity target = this.target;
        // Rejects a second unbind, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.toolbar = null;
        target.swipeRecyclerView = null;
        target.action_add = null;
        target.action_chat = null;
        target.update = null;
    }
}
