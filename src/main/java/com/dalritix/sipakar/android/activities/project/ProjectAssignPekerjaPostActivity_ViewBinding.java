/*
 * Binds ProjectAssignPekerjaPostActivity's toolbar, the pekerja_id and item_id text views, the
 * send button and the type spinner, and clears them on unbind. The one-argument constructor
 * searches the window's decor view. unbind may run only once.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;

public class ProjectAssignPekerjaPostActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private ProjectAssignPekerjaPostActivity target;

  @UiThread
  public ProjectAssignPekerjaPostActivity_ViewBinding(ProjectAssignPekerjaPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectAssignPekerjaPostActivity_ViewBinding(ProjectAssignPekerjaPostActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing under source or the view has another type, so the
    // layout must declare all five ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pekerja_id = Utils.findRequiredViewAsType(source, R.id.pekerja_id, "field 'pekerja_id'", TextView.class);
    target.item_id = Utils.findRequiredViewAsType(source, R.id.item_id, "field 'item_id'", TextView.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
    target.spinner_type = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinner_type'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAssignPekerjaPostActivity target = this.target;
    // Throws on a second call rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once unbound.
    target.toolbar = null;
    target.pekerja_id = null;
    target.item_id = null;
    target.action_send = null;
    target.spinner_type = null;
  }
}
