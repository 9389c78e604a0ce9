/*
 * Binds the views of ProjectKeuanganRealisasiActivity in Butterknife's style: the constructor
 * looks up five required views by id in the given root and assigns them to the activity's fields,
 * and unbind() releases them. The single-argument constructor uses the window's decor view as the
 * root, so it can only find the views once the activity's content view has been set.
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

public class ProjectKeuanganRealisasiActivity_ViewBinding implements Unbinder {
  private ProjectKeuanganRealisasiActivity target;

  public ProjectKeuanganRealisasiActivity_ViewBinding(ProjectKeuanganRealisasiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectKeuanganRealisasiActivity_ViewBinding(ProjectKeuanganRealisasiActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, and
    // the quoted field name appears in that error message.
    target.action_add = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'action_add'", FloatingActionButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
    target.action_chat = Utils.findRequiredViewAsType(source, R.id.action_chat, "field 'action_chat'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ProjectKeuanganRealisasiActivity target = this.target;
    // Calling unbind a second time fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_add = null;
    target.mRecyclerView = null;
    target.toolbar = null;
    target.swipeRecyclerView = null;
    target.action_chat = null;
  }
}
