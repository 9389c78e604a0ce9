/*
 * Binds the views of ProjectAssignPekerjaActivity's layout to the activity's fields and clears
 * them again later. The one-argument constructor uses the window's decor view as the search root.
 * The two-argument constructor looks up each id under source and casts the view to the field's
 * type. unbind may run only once, and afterwards all six view fields of the activity are null.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.MyRecyclerView;

public class ProjectAssignPekerjaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null marks that the bindings have been cleared.
   */
  private ProjectAssignPekerjaActivity target;

  @UiThread
  public ProjectAssignPekerjaActivity_ViewBinding(ProjectAssignPekerjaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAssignPekerjaActivity_ViewBinding(ProjectAssignPekerjaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing under source or the view has another type,
    // so the layout must declare all six ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
    target.action_add = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'action_add'", FloatingActionButton.class);
    target.action_bulk = Utils.findRequiredViewAsType(source, R.id.action_bulk, "field 'action_bulk'", LinearLayout.class);
    target.action_chat = Utils.findRequiredViewAsType(source, R.id.action_chat, "field 'action_chat'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAssignPekerjaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so nothing touches them
    // after unbind.
    target.mRecyclerView = null;
    target.toolbar = null;
    target.swipeRecyclerView = null;
    target.action_add = null;
    target.action_bulk = null;
    target.action_chat = null;
  }
}
