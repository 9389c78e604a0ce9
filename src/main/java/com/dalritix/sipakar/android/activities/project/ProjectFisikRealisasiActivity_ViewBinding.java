/*
 * Looks up the five views that ProjectFisikRealisasiActivity uses and stores them in the
 * activity's fields: two floating action buttons, the recycler view, its swipe-to-refresh wrapper
 * and the toolbar. Unbind clears those fields again. Construction must come after the activity's
 * layout is set, because every lookup requires its id to be present.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.MyRecyclerView;

public class ProjectFisikRealisasiActivity_ViewBinding implements Unbinder {
    private ProjectFisikRealisasiActivity target;

    public ProjectFisikRealisasiActivity_ViewBinding(ProjectFisikRealisasiActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectFisikRealisasiActivity_ViewBinding(ProjectFisikRealisasiActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name appears in that error.
        target.action_add = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'action_add'", FloatingActionButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
        target.action_chat = Utils.findRequiredViewAsType(source, R.id.action_chat, "field 'action_chat'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        ProjectFisikRealisasiActivity target = this.target;
        // A second unbind fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to its views after unbind.
        target.action_add = null;
        target.mRecyclerView = null;
        target.toolbar = null;
        target.swipeRecyclerView = null;
        target.action_chat = null;
    }
}
