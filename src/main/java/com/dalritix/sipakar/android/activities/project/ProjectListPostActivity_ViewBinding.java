/*
 * Binds the project post form's views (text inputs, status spinner, id labels, image views, send
 * button and the start and end date views) into the activity's fields by resource id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. A second unbind throws.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.gantt.view.DateView;

public class ProjectListPostActivity_ViewBinding implements Unbinder {
  private ProjectListPostActivity target;

  public ProjectListPostActivity_ViewBinding(ProjectListPostActivity target) {
    // Delegates with the decor view as root; any id below that is missing from the current content
    // view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectListPostActivity_ViewBinding(ProjectListPostActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view is of another class, so all fourteen views must exist with these types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.panjang = Utils.findRequiredViewAsType(source, R.id.panjang, "field 'panjang'", EditText.class);
    target.tahun = Utils.findRequiredViewAsType(source, R.id.tahun, "field 'tahun'", EditText.class);
    target.sta_panjang = Utils.findRequiredViewAsType(source, R.id.sta_panjang, "field 'sta_panjang'", EditText.class);
    target.spinner_status = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinner_status'", Spinner.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    // province_id and bank_id are bound as TextView, not EditText, so the layout may declare
    // either, since EditText is a TextView subclass.
    target.province_id = Utils.findRequiredViewAsType(source, R.id.province_id, "field 'province_id'", TextView.class);
    target.bank_id = Utils.findRequiredViewAsType(source, R.id.bank_id, "field 'bank_id'", TextView.class);
    target.gps_location = Utils.findRequiredViewAsType(source, R.id.gps_location, "field 'gps_location'", ImageView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
    // start and end must be DateView instances from the gantt views package, not standard date
    // widgets.
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", DateView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", DateView.class);
  }

  @Override
  public void unbind() {
    ProjectListPostActivity target = this.target;
    // Reading target and then nulling it turns a repeated unbind into an immediate exception
    // instead of a second clearing pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not read these fields after unbind, since each is now null.
    target.toolbar = null;
    target.name = null;
    target.panjang = null;
    target.tahun = null;
    target.sta_panjang = null;
    target.spinner_status = null;
    target.location = null;
    target.province_id = null;
    target.bank_id = null;
    target.gps_location = null;
    target.photo = null;
    target.action_send = null;
    target.start = null;
    target.end = null;
  }
}
