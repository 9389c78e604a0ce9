/*
 * Assigns each of the activity's bound view fields by looking its id up in a root view and
 * checking its type, and clears them all on unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.gantt.view.DateView;

public class ProjectPresensiFilePostActivity_ViewBinding implements Unbinder {
  private ProjectPresensiFilePostActivity target;

  public ProjectPresensiFilePostActivity_ViewBinding(ProjectPresensiFilePostActivity target) {
    // The whole window is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectPresensiFilePostActivity_ViewBinding(ProjectPresensiFilePostActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.text_download = Utils.findRequiredViewAsType(source, R.id.text_download, "field 'text_download'", TextView.class);
    target.action_browse = Utils.findRequiredViewAsType(source, R.id.action_browse, "field 'action_browse'", LinearLayout.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", DateView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectPresensiFilePostActivity target = this.target;
    // A second unbind throws; the target is cleared first so the views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.action_send = null;
    target.title = null;
    target.text_download = null;
    target.action_browse = null;
    target.notes = null;
    target.date = null;
    target.photo = null;
  }
}
