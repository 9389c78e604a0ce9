/*
 * Links six views of ProjectPresensiFileActivity's layout to its fields, and clears them again
 * when unbind is called. The one-argument constructor searches the window's decor view, so it must
 * run after the activity has set its content view. unbind may be called only once.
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

/** @noinspection ALL*/
public class ProjectPresensiFileActivity_ViewBinding implements Unbinder {
  private ProjectPresensiFileActivity target;

  public ProjectPresensiFileActivity_ViewBinding(ProjectPresensiFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectPresensiFileActivity_ViewBinding(ProjectPresensiFileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
    target.action_add = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'action_add'", FloatingActionButton.class);
    target.action_chat = Utils.findRequiredViewAsType(source, R.id.action_chat, "field 'action_chat'", FloatingActionButton.class);
    target.tanggal = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'tanggal'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectPresensiFileActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call; clearing it also
    // stops the binding from holding on to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.swipeRecyclerView = null;
    target.action_add = null;
    target.action_chat = null;
    target.tanggal = null;
  }
}
