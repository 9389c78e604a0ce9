/*
 * Connects each view field of Imp2Activity to its view in the layout by id, and sets the fields
 * back to null on unbind. The fields are looked up once, in the constructor, so the content view
 * must already be set when binding happens.
 */
package com.dalritix.sipakar.android.activities.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import fr.ganfra.materialspinner.MaterialSpinner;

public class Imp2Activity_ViewBinding implements Unbinder {
  private Imp2Activity target;

  /**
   * Uses the window's decor view as the root to search, so every id in the activity's layout can
   * be found.
   */
  public Imp2Activity_ViewBinding(Imp2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if its id is missing or the view has a different type. The
   * string names the field in that exception message.
   */
  public Imp2Activity_ViewBinding(Imp2Activity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
    target.sp_satker = Utils.findRequiredViewAsType(source, R.id.spinner_satker, "field 'sp_satker'", MaterialSpinner.class);
    target.holder_filter = Utils.findRequiredViewAsType(source, R.id.holder_filter, "field 'holder_filter'", LinearLayout.class);
    target.spinner_status = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinner_status'", Spinner.class);
    target.sp_ppk = Utils.findRequiredViewAsType(source, R.id.spinner_ppk, "field 'sp_ppk'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    Imp2Activity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.swipeRecyclerView = null;
    target.sp_satker = null;
    target.holder_filter = null;
    target.spinner_status = null;
    target.sp_ppk = null;
  }
}
