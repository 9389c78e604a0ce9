/*
 * Binds the project list screen's views (list, refresh layout, two action buttons, filter holder,
 * three spinners and the offline switch) into the activity's fields by resource id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so it needs the
 * content view to be set first. unbind may run once; a second call throws.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    // Uses the decor view as the root, so every id below must be present in the activity's current
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectListActivity_ViewBinding(ProjectListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing or
    // the view has a different class; here the recycler_view id must resolve to MyRecyclerView,
    // not a plain RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
    target.action_add = Utils.findRequiredViewAsType(source, R.id.action_add, "field 'action_add'", FloatingActionButton.class);
    target.action_chat = Utils.findRequiredViewAsType(source, R.id.action_chat, "field 'action_chat'", FloatingActionButton.class);
    // The two filter spinners must be MaterialSpinner instances, while spinner_status only needs
    // to be a plain Spinner.
    target.sp_satker = Utils.findRequiredViewAsType(source, R.id.spinner_satker, "field 'sp_satker'", MaterialSpinner.class);
    target.holder_filter = Utils.findRequiredViewAsType(source, R.id.holder_filter, "field 'holder_filter'", LinearLayout.class);
    target.spinner_status = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinner_status'", Spinner.class);
    target.sp_ppk = Utils.findRequiredViewAsType(source, R.id.spinner_ppk, "field 'sp_ppk'", MaterialSpinner.class);
    target.offline = Utils.findRequiredViewAsType(source, R.id.offline, "field 'offline'", Switch.class);
  }

  @Override
  public void unbind() {
    ProjectListActivity target = this.target;
    // Taking target and then nulling it makes a repeated unbind throw instead of clearing an
    // activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields must not be used by the activity after this point.
    target.mRecyclerView = null;
    target.toolbar = null;
    target.swipeRecyclerView = null;
    target.action_add = null;
    target.action_chat = null;
    target.sp_satker = null;
    target.holder_filter = null;
    target.spinner_status = null;
    target.sp_ppk = null;
    target.offline = null;
  }
}
