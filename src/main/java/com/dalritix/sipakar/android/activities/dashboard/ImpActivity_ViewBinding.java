/*
 * Binds the views of an ImpActivity layout to the activity's fields, and clears them again through
 * ButterKnife's Unbinder contract. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another class, so
 * binding fails as a whole rather than leaving a field null. unbind may run once per binding,
 * after which every bound field of the activity is null.
 */
package com.dalritix.sipakar.android.activities.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.MyRecyclerView;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ImpActivity_ViewBinding implements Unbinder {
  private ImpActivity target;

  /**
   * Uses the decor view as root, so this must run after the activity's content view is set, or the
   * required lookups fail.
   */
  public ImpActivity_ViewBinding(ImpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImpActivity_ViewBinding(ImpActivity target, View source) {
    this.target = target;

    // The last argument is the view's expected class, which the lookup checks and casts to.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'swipeRecyclerView'", SwipeRefreshLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.spinner_status = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinner_status'", Spinner.class);
    target.fullname = Utils.findRequiredViewAsType(source, R.id.fullname, "field 'fullname'", TextView.class);
    target.jabatan = Utils.findRequiredViewAsType(source, R.id.jabatan, "field 'jabatan'", TextView.class);
    // action_update is bound to the view with id action_profile, not to an id of its own name.
    target.action_update = Utils.findRequiredViewAsType(source, R.id.action_profile, "field 'action_update'", LinearLayout.class);
    target.action_logout = Utils.findRequiredViewAsType(source, R.id.action_logout, "field 'action_logout'", LinearLayout.class);
    target.sp_satker = Utils.findRequiredViewAsType(source, R.id.spinner_satker, "field 'sp_satker'", MaterialSpinner.class);
    target.holder_filter = Utils.findRequiredViewAsType(source, R.id.holder_filter, "field 'holder_filter'", LinearLayout.class);
    target.sp_ppk = Utils.findRequiredViewAsType(source, R.id.spinner_ppk, "field 'sp_ppk'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    ImpActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so an unbind called twice shows up
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first is what makes any later unbind call hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.swipeRecyclerView = null;
    target.photo = null;
    target.spinner_status = null;
    target.fullname = null;
    target.jabatan = null;
    target.action_update = null;
    target.action_logout = null;
    target.sp_satker = null;
    target.holder_filter = null;
    target.sp_ppk = null;
  }
}
