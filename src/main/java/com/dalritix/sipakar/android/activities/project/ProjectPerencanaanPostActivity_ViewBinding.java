/*
 * Binds the activity's view fields: each required view is looked up in the activity's decor view
 * or a given root and assigned to its field, with the field name used in the error for a missing
 * or mistyped view. unbind clears the same fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;

public class ProjectPerencanaanPostActivity_ViewBinding implements Unbinder {
  private ProjectPerencanaanPostActivity target;

  public ProjectPerencanaanPostActivity_ViewBinding(ProjectPerencanaanPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectPerencanaanPostActivity_ViewBinding(ProjectPerencanaanPostActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    target.panjang = Utils.findRequiredViewAsType(source, R.id.panjang, "field 'panjang'", EditText.class);
    target.hok = Utils.findRequiredViewAsType(source, R.id.hok, "field 'hok'", EditText.class);
    target.anggaran = Utils.findRequiredViewAsType(source, R.id.anggaran, "field 'anggaran'", EditText.class);
    target.jangka_waktu = Utils.findRequiredViewAsType(source, R.id.jangka_waktu, "field 'jangka_waktu'", EditText.class);
    target.km_start = Utils.findRequiredViewAsType(source, R.id.km_start, "field 'km_start'", EditText.class);
    target.km_end = Utils.findRequiredViewAsType(source, R.id.km_end, "field 'km_end'", EditText.class);
    target.item_id = Utils.findRequiredViewAsType(source, R.id.item_id, "field 'item_id'", TextView.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
  }

  @Override
  public void unbind() {
    ProjectPerencanaanPostActivity target = this.target;
    // The target is cleared before the fields are nulled, so each binder can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notes = null;
    target.panjang = null;
    target.hok = null;
    target.anggaran = null;
    target.jangka_waktu = null;
    target.km_start = null;
    target.km_end = null;
    target.item_id = null;
    target.action_send = null;
  }
}
