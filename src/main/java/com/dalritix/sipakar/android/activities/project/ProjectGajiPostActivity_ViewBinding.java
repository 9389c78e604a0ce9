/*
 * Assigns the activity's six @BindView fields from its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. findRequiredViewAsType
 * throws if an id is missing or the view has another type. unbind nulls every field and may be
 * called only once.
 */
package com.dalritix.sipakar.android.activities.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalritix.sipakar.android.R;

public class ProjectGajiPostActivity_ViewBinding implements Unbinder {
    private ProjectGajiPostActivity target;

    public ProjectGajiPostActivity_ViewBinding(ProjectGajiPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectGajiPostActivity_ViewBinding(ProjectGajiPostActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pekerja = Utils.findRequiredViewAsType(source, R.id.pekerja, "field 'pekerja'", EditText.class);
        target.tukang = Utils.findRequiredViewAsType(source, R.id.tukang, "field 'tukang'", EditText.class);
        target.kepala_tukang = Utils.findRequiredViewAsType(source, R.id.kepala_tukang, "field 'kepala_tukang'", EditText.class);
        target.mandor = Utils.findRequiredViewAsType(source, R.id.mandor, "field 'mandor'", EditText.class);
        target.action_send = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'action_send'", Button.class);
    }

    @Override
    public void unbind() {
        ProjectGajiPostActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a repeated call is detected even if
        // unbinding the fields fails partway.
        this.target = null;

        target.toolbar = null;
        target.pekerja = null;
        target.tukang = null;
        target.kepala_tukang = null;
        target.mandor = null;
        target.action_send = null;
    }
}
