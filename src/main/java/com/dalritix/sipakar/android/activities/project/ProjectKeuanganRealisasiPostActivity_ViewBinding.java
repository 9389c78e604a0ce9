/*
 * Looks up each required view of the realisasi post screen by resource id, stores it in the
 * activity's matching field, and clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view is set. The
 * two-argument one accepts any root. unbind works once per binding.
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

public class ProjectKeuanganRealisasiPostActivity_ViewBinding implements Unbinder {
  private ProjectKeuanganRealisasiPostActivity target;

  public ProjectKeuanganRealisasiPostActivity_ViewBinding(
      ProjectKeuanganRealisasiPostActivity target) {
    // Delegates with the decor view as the search root; if the content view is not set yet, the
    // ids are not found and the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectKeuanganRealisasiPostActivity_ViewBinding(
      ProjectKeuanganRealisasiPostActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // under source or the view is not of the given class, so a layout missing any of these seven
    // views fails here rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", DateView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    target.anggaran = Utils.findRequiredViewAsType(source, R.id.anggaran, "field 'anggaran'", EditText.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
    target.text_download = Utils.findRequiredViewAsType(source, R.id.text_download, "field 'text_download'", TextView.class);
    target.action_browse = Utils.findRequiredViewAsType(source, R.id.action_browse, "field 'action_browse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectKeuanganRealisasiPostActivity target = this.target;
    // Reading target and then nulling it makes a second unbind fail immediately instead of writing
    // into an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields no longer hold the views, so the activity must not touch
    // them.
    target.toolbar = null;
    target.date = null;
    target.notes = null;
    target.anggaran = null;
    target.action_send = null;
    target.text_download = null;
    target.action_browse = null;
  }
}
