/*
 * Connects the views of a ProjectPekerjaPostActivity layout to the activity's fields and later
 * releases them. The constructors look up each view by id, check its class and assign it, so every
 * field is usable as soon as construction returns. unbind nulls the same fields and can run only
 * once, after which the binding is spent. The provinsi, kota, kecamatan and kelurahan spinners
 * come from ids prefixed sp_, while the other fields use ids matching their names.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.views.gantt.view.DateView;

public class ProjectPekerjaPostActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private ProjectPekerjaPostActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ProjectPekerjaPostActivity_ViewBinding(ProjectPekerjaPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectPekerjaPostActivity_ViewBinding(ProjectPekerjaPostActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fullname = Utils.findRequiredViewAsType(source, R.id.fullname, "field 'fullname'", EditText.class);
    target.no_hp = Utils.findRequiredViewAsType(source, R.id.no_hp, "field 'no_hp'", EditText.class);
    target.no_rek = Utils.findRequiredViewAsType(source, R.id.no_rek, "field 'no_rek'", EditText.class);
    target.no_ktp = Utils.findRequiredViewAsType(source, R.id.no_ktp, "field 'no_ktp'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.an_no_rek = Utils.findRequiredViewAsType(source, R.id.an_no_rek, "field 'an_no_rek'", EditText.class);
    target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
    // These four spinner fields take their views from sp_ ids instead of ids equal to the field
    // names.
    target.provinsi = Utils.findRequiredViewAsType(source, R.id.sp_provinsi, "field 'provinsi'", AppCompatSpinner.class);
    target.kota = Utils.findRequiredViewAsType(source, R.id.sp_kota, "field 'kota'", AppCompatSpinner.class);
    target.kecamatan = Utils.findRequiredViewAsType(source, R.id.sp_kecamatan, "field 'kecamatan'", AppCompatSpinner.class);
    target.kelurahan = Utils.findRequiredViewAsType(source, R.id.sp_kelurahan, "field 'kelurahan'", AppCompatSpinner.class);
    target.text_download = Utils.findRequiredViewAsType(source, R.id.text_download, "field 'text_download'", TextView.class);
    target.action_browse = Utils.findRequiredViewAsType(source, R.id.action_browse, "field 'action_browse'", LinearLayout.class);
    target.text_download_2 = Utils.findRequiredViewAsType(source, R.id.text_download_2, "field 'text_download_2'", TextView.class);
    target.action_browse_2 = Utils.findRequiredViewAsType(source, R.id.action_browse_2, "field 'action_browse_2'", LinearLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.ktp = Utils.findRequiredViewAsType(source, R.id.ktp, "field 'ktp'", ImageView.class);
    target.address_2 = Utils.findRequiredViewAsType(source, R.id.address_2, "field 'address_2'", EditText.class);
    target.kota_lahir = Utils.findRequiredViewAsType(source, R.id.kota_lahir, "field 'kota_lahir'", EditText.class);
    target.ibu_kandung = Utils.findRequiredViewAsType(source, R.id.ibu_kandung, "field 'ibu_kandung'", EditText.class);
    target.kode_pos = Utils.findRequiredViewAsType(source, R.id.kode_pos, "field 'kode_pos'", EditText.class);
    // tanggal_lahir binds to the DateView class from this app's gantt views package, not to a
    // platform widget.
    target.tanggal_lahir = Utils.findRequiredViewAsType(source, R.id.tanggal_lahir, "field 'tanggal_lahir'", DateView.class);
    target.spinner_kelamin = Utils.findRequiredViewAsType(source, R.id.spinner_kelamin, "field 'spinner_kelamin'", Spinner.class);
    target.suket_domisili = Utils.findRequiredViewAsType(source, R.id.suket_domisili, "field 'suket_domisili'", ImageView.class);
  }

  /**
   * target is cleared before any field is touched, so a second call throws IllegalStateException
   * instead of repeating the work.
   */
  @Override
  public void unbind() {
    ProjectPekerjaPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's view tree be released once the binding is
    // cleared.
    target.toolbar = null;
    target.fullname = null;
    target.no_hp = null;
    target.no_rek = null;
    target.no_ktp = null;
    target.address = null;
    target.an_no_rek = null;
    target.action_send = null;
    target.provinsi = null;
    target.kota = null;
    target.kecamatan = null;
    target.kelurahan = null;
    target.text_download = null;
    target.action_browse = null;
    target.text_download_2 = null;
    target.action_browse_2 = null;
    target.photo = null;
    target.ktp = null;
    target.address_2 = null;
    target.kota_lahir = null;
    target.ibu_kandung = null;
    target.kode_pos = null;
    target.tanggal_lahir = null;
    target.spinner_kelamin = null;
    target.suket_domisili = null;
  }
}
