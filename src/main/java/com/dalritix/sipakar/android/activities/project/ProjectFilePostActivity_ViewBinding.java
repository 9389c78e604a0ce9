/*
 * Wires the seven annotated views of ProjectFilePostActivity by id and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, so a missing view or one of the wrong type
 * stops binding with an error that names the field.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.gantt.view.DateView;

public class ProjectFilePostActivity_ViewBinding implements Unbinder {
  private ProjectFilePostActivity target;

  public ProjectFilePostActivity_ViewBinding(ProjectFilePostActivity target) {
    // Without an explicit source view, the activity's decor view is searched, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectFilePostActivity_ViewBinding(ProjectFilePostActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.text_download = Utils.findRequiredViewAsType(source, R.id.text_download, "field 'text_download'", TextView.class);
    target.action_browse = Utils.findRequiredViewAsType(source, R.id.action_browse, "field 'action_browse'", LinearLayout.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", DateView.class);
  }

  @Override
  public void unbind() {
    ProjectFilePostActivity target = this.target;
    // A second unbind throws because target is already null; the first one clears all seven view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.action_send = null;
    target.title = null;
    target.text_download = null;
    target.action_browse = null;
    target.notes = null;
    target.date = null;
  }
}
