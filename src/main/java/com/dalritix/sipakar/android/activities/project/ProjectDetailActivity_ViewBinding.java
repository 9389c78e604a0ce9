/*
 * Assigns and releases ProjectDetailActivity's view fields for ButterKnife. The one-argument
 * constructor searches the whole window's decor view. The two-argument constructor looks up each
 * id in source and stores the typed view in the matching activity field; findRequiredViewAsType
 * throws when a view is absent or of another type. unbind clears the same fields and works only
 * once.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // The decor view covers the whole window, so any view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when the view cannot be found
    // or cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.provinsi = Utils.findRequiredViewAsType(source, R.id.provinsi, "field 'provinsi'", TextView.class);
    target.hok = Utils.findRequiredViewAsType(source, R.id.progress_hok, "field 'hok'", ColorfulRingProgressView.class);
    target.panjang = Utils.findRequiredViewAsType(source, R.id.progress_panjang, "field 'panjang'", ColorfulRingProgressView.class);
    target.anggaran = Utils.findRequiredViewAsType(source, R.id.progress_anggaran, "field 'anggaran'", ColorfulRingProgressView.class);
    target.hok_label = Utils.findRequiredViewAsType(source, R.id.progress_hok_label, "field 'hok_label'", TextView.class);
    target.panjang_label = Utils.findRequiredViewAsType(source, R.id.progress_panjang_label, "field 'panjang_label'", TextView.class);
    target.anggaran_label = Utils.findRequiredViewAsType(source, R.id.progress_anggaran_label, "field 'anggaran_label'", TextView.class);
    target.satker = Utils.findRequiredViewAsType(source, R.id.satker, "field 'satker'", TextView.class);
    target.ppk = Utils.findRequiredViewAsType(source, R.id.ppk, "field 'ppk'", TextView.class);
    target.panjang_detail = Utils.findRequiredViewAsType(source, R.id.panjang_detail, "field 'panjang_detail'", TextView.class);
    target.hok_detail = Utils.findRequiredViewAsType(source, R.id.hok_detail, "field 'hok_detail'", TextView.class);
    target.keuangan_detail = Utils.findRequiredViewAsType(source, R.id.keuangan_detail, "field 'keuangan_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here; a new bound view needs a line in both
    // places to stay consistent.
    target.mRecyclerView = null;
    target.toolbar = null;
    target.name = null;
    target.category = null;
    target.provinsi = null;
    target.hok = null;
    target.panjang = null;
    target.anggaran = null;
    target.hok_label = null;
    target.panjang_label = null;
    target.anggaran_label = null;
    target.satker = null;
    target.ppk = null;
    target.panjang_detail = null;
    target.hok_detail = null;
    target.keuangan_detail = null;
  }
}
