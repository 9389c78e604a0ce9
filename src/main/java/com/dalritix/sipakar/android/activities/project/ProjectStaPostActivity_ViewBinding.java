/*
 * Looks up the activity's seven bound views in a root view and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;

public class ProjectStaPostActivity_ViewBinding implements Unbinder {
  private ProjectStaPostActivity target;

  public ProjectStaPostActivity_ViewBinding(ProjectStaPostActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectStaPostActivity_ViewBinding(ProjectStaPostActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is not in the layout
    // or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.km_start = Utils.findRequiredViewAsType(source, R.id.km_start, "field 'km_start'", EditText.class);
    target.m_start = Utils.findRequiredViewAsType(source, R.id.m_start, "field 'm_start'", EditText.class);
    target.km_end = Utils.findRequiredViewAsType(source, R.id.km_end, "field 'km_end'", EditText.class);
    target.m_end = Utils.findRequiredViewAsType(source, R.id.m_end, "field 'm_end'", EditText.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
  }

  @Override
  public void unbind() {
    ProjectStaPostActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.km_start = null;
    target.m_start = null;
    target.km_end = null;
    target.m_end = null;
    target.action_send = null;
    target.title = null;
  }
}
