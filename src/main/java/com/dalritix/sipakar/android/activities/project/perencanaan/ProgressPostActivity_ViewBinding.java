/*
 * Connects each view field of ProgressPostActivity to the view with the matching id, and clears
 * them all again on unbind. The one-argument constructor searches the activity's whole window; the
 * two-argument one searches under a given root view and assigns each field in turn. unbind nulls
 * the target reference first and then every field, so it can run only once per binding.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.gantt.view.DateView;

public class ProgressPostActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which marks the binding as
   * cleared.
   */
  private ProgressPostActivity target;

  public ProgressPostActivity_ViewBinding(ProgressPostActivity target) {
    // The decor view is the window's root, so the lookup covers every view in the activity's
    // layout, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressPostActivity_ViewBinding(ProgressPostActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has another type, and
    // the quoted field description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", DateView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", EditText.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
    target.task_name = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'task_name'", TextView.class);
    target.task_type = Utils.findRequiredViewAsType(source, R.id.task_type, "field 'task_type'", TextView.class);
    target.task_date = Utils.findRequiredViewAsType(source, R.id.task_date, "field 'task_date'", TextView.class);
    target.task_volume = Utils.findRequiredViewAsType(source, R.id.task_volume, "field 'task_volume'", TextView.class);
    target.task_volume_target = Utils.findRequiredViewAsType(source, R.id.task_volume_target, "field 'task_volume_target'", TextView.class);
    target.holder_info = Utils.findRequiredViewAsType(source, R.id.holder_info, "field 'holder_info'", LinearLayout.class);
    target.cb_checkbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cb_checkbox'", CheckBox.class);
    target.cb_volume = Utils.findRequiredViewAsType(source, R.id.cb_volume, "field 'cb_volume'", CheckBox.class);
    target.cb_cumulative = Utils.findRequiredViewAsType(source, R.id.cb_cumulative, "field 'cb_cumulative'", CheckBox.class);
    target.cb_persen = Utils.findRequiredViewAsType(source, R.id.cb_persen, "field 'cb_persen'", CheckBox.class);
    target.volume_holder = Utils.findRequiredViewAsType(source, R.id.volume_holder, "field 'volume_holder'", LinearLayout.class);
    target.volume_target_holder = Utils.findRequiredViewAsType(source, R.id.volume_target_holder, "field 'volume_target_holder'", LinearLayout.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
  }

  @Override
  public void unbind() {
    ProgressPostActivity target = this.target;
    // A second unbind lands here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views once the binding ends.
    target.toolbar = null;
    target.title = null;
    target.notes = null;
    target.date = null;
    target.value = null;
    target.item = null;
    target.task_name = null;
    target.task_type = null;
    target.task_date = null;
    target.task_volume = null;
    target.task_volume_target = null;
    target.holder_info = null;
    target.cb_checkbox = null;
    target.cb_volume = null;
    target.cb_cumulative = null;
    target.cb_persen = null;
    target.volume_holder = null;
    target.volume_target_holder = null;
    target.action_send = null;
  }
}
