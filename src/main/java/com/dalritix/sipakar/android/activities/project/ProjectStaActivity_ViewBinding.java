/*
 * Connects ProjectStaActivity's view fields to widgets in its layout. The constructor looks up the
 * recycler view, toolbar, swipe layout, two floating buttons and the generate layout by id and
 * assigns them to the activity. unbind sets those same fields back to null.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.MyRecyclerView;

public class ProjectStaActivity_ViewBinding implements Unbinder {
  private ProjectStaActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public ProjectStaActivity_ViewBinding(ProjectStaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butterknife's findRequiredViewAsType throws if an id is missing or the view has another type.
   * The quoted field name appears in that error.
   */
  public ProjectStaActivity_ViewBinding(ProjectStaActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
    target.action_add = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'action_add'", FloatingActionButton.class);
    target.action_chat = Utils.findRequiredViewAsType(source, R.id.action_chat, "field 'action_chat'", FloatingActionButton.class);
    target.action_generate = Utils.findRequiredViewAsType(source, R.id.action_generate, "field 'action_generate'", LinearLayout.class);
  }

  /**
   * Can run once per binding: the first call clears target, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ProjectStaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.swipeRecyclerView = null;
    target.action_add = null;
    target.action_chat = null;
    target.action_generate = null;
  }
}
