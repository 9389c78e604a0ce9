package com.dalritix.sipakar.android.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.activities.auth.ProfileActivity;
import com.dalritix.sipakar.android.activities.dashboard.ImpActivity;
import com.dalritix.sipakar.android.activities.project.ProjectListActivity;
import com.dalritix.sipakar.android.utils.Static;

/**
 * Base of the screens that share the bottom menu (Dashboard / Paket / Setting). The four result
 * callbacks of BaseActivity stay abstract; every subclass implements them.
 */
public abstract class ExtendActivity extends BaseActivity {

    /**
     * Puts the bottom menu under the screen's own layout, so the layouts need no change. Call it
     * after setContentView. Each entry is a Button whose id is the Static.ID_MENU_* value and whose
     * text is the Static.MENU_* name. The entry of the screen that is showing is drawn bold and does
     * nothing when tapped.
     */
    protected void setupMenuBottom() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0
                || content.findViewById(R.id.menu_bottom_bar) != null) {
            return;
        }

        // The page keeps its views (and their ButterKnife bindings); it only moves into a column
        // whose last row is the menu.
        View page = content.getChildAt(0);
        content.removeView(page);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(page, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout bar = (LinearLayout) inflater.inflate(R.layout.menu_bottom_bar, column, false);
        addMenu(inflater, bar, Static.ID_MENU_DASHBOARD, Static.MENU_DASHBOARD, ImpActivity.class);
        addMenu(inflater, bar, Static.ID_MENU_PAKET, Static.MENU_PAKET, ProjectListActivity.class);
        addMenu(inflater, bar, Static.ID_MENU_SETTING, Static.MENU_SETTING, ProfileActivity.class);
        column.addView(bar);

        content.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void addMenu(LayoutInflater inflater, LinearLayout bar, int id, String name,
                         final Class<?> target) {
        Button button = (Button) inflater.inflate(R.layout.menu_bottom_item, bar, false);
        button.setId(id);
        button.setText(name);
        final boolean current = target == getClass();
        if (current) {
            button.setTypeface(button.getTypeface(), Typeface.BOLD);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (current) {
                    return;
                }
                // An instance already in the back stack is brought back instead of stacking a
                // new one on top.
                Intent intent = new Intent(ExtendActivity.this, target);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        bar.addView(button);
    }
}
