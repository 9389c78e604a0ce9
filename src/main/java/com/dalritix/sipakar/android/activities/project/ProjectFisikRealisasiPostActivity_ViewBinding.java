/*
 * Finds the twelve views of ProjectFisikRealisasiPostActivity's form and assigns them to the
 * activity's fields; unbind sets them all back to null. The views are the toolbar, the hok, notes
 * and panjang text inputs, the DateView, the send button, the download label, the browse area,
 * three photo image views and the sta_id label. Binding must happen after the layout is inflated,
 * because every lookup is required and fails on a missing id.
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

public class ProjectFisikRealisasiPostActivity_ViewBinding implements Unbinder {
    private ProjectFisikRealisasiPostActivity target;

    public ProjectFisikRealisasiPostActivity_ViewBinding(ProjectFisikRealisasiPostActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectFisikRealisasiPostActivity_ViewBinding(ProjectFisikRealisasiPostActivity target, View source) {
        this.target = target;

        // Lookups run in this order. The first missing or wrongly typed view throws, and every
        // field after it stays unset.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.hok = Utils.findRequiredViewAsType(source, R.id.hok, "field 'hok'", EditText.class);
        // The date input is the DateView from the app's gantt view package, so the element with
        // this id in the layout must be that view or a subclass of it.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", DateView.class);
        target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
        target.panjang = Utils.findRequiredViewAsType(source, R.id.panjang, "field 'panjang'", EditText.class);
        target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
        target.text_download = Utils.findRequiredViewAsType(source, R.id.text_download, "field 'text_download'", TextView.class);
        target.action_browse = Utils.findRequiredViewAsType(source, R.id.action_browse, "field 'action_browse'", LinearLayout.class);
        target.photo_1 = Utils.findRequiredViewAsType(source, R.id.photo_1, "field 'photo_1'", ImageView.class);
        target.photo_2 = Utils.findRequiredViewAsType(source, R.id.photo_2, "field 'photo_2'", ImageView.class);
        target.photo_3 = Utils.findRequiredViewAsType(source, R.id.photo_3, "field 'photo_3'", ImageView.class);
        // sta_id is bound as a TextView, so the layout element with this id must be a TextView or
        // a subclass of it.
        target.sta_id = Utils.findRequiredViewAsType(source, R.id.sta_id, "field 'sta_id'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectFisikRealisasiPostActivity target = this.target;
        // Rejects a repeated unbind, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call is stopped by the check above.
        this.target = null;

        target.toolbar = null;
        target.hok = null;
        target.date = null;
        target.notes = null;
        target.panjang = null;
        target.action_send = null;
        target.text_download = null;
        target.action_browse = null;
        target.photo_1 = null;
        target.photo_2 = null;
        target.photo_3 = null;
        target.sta_id = null;
    }
}
