/*
 * Defines a FastAdapter row with a tick/untick toggle. The ViewHolder caches the row's views, and
 * SimpleItem keeps a title, id and checked flag, which are set through chained with-methods.
 * bindView draws the row from the checked flag and attaches a click listener. That listener flips
 * both the visuals and the item's own checked field, so callers can read the user's choice back
 * from each item.
 */
package com.dalritix.sipakar.android.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;

import java.util.List;

public class AdapterSimpleListPekerjaVIew {
    /**
     * Looks up each child view by id once, at construction, so later binds only set values on the
     * cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView checked, unchecked;
        public TextView title;
        public LinearLayout holder, holder_pekerja;
        protected View view;

        public ViewHolder(View view) {
            super(view);
            this.checked = (ImageView) view.findViewById(R.id.checked);
            this.unchecked = (ImageView) view.findViewById(R.id.unchecked);
            this.title = (TextView) view.findViewById(R.id.title);
            this.holder = (LinearLayout) view.findViewById(R.id.holder);
            this.holder_pekerja = (LinearLayout) view.findViewById(R.id.holder_pekerja);
            this.view = view;
        }
    }

    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        public String title;
        public String id;
        public Context mContext;
        private boolean mIsDraggable = true;
        /**
         * Starts false and is flipped by the row's click listener, so it always holds the current
         * on-screen choice for this item.
         */
        public boolean checked = false;

        public SimpleItem withContext(Context context) {
            this.mContext = context;
            return this;
        }

        public String getId(){
            return id;
        }

        public String getTitle() {
            return title;
        }

        public SimpleItem withTitle(String name) {
            this.title = name;
            return this;
        }

        public SimpleItem withChecked(boolean check) {
            this.checked = check;
            return this;
        }

        public SimpleItem withId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Used as the RecyclerView view type for this item.
         */
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_simple_item_pekerja;
        }

        @Override
        public void bindView(final ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);

            final Context ctx = viewHolder.itemView.getContext();
            viewHolder.title.setText(this.title);

            // A recycled holder may still show the previous item's icon, so both icons are hidden
            // before exactly one is shown again.
            viewHolder.checked.setVisibility(View.GONE);
            viewHolder.unchecked.setVisibility(View.GONE);

            // Unchecked rows get the unchecked icon on white; checked rows get the checked icon on
            // md_green_200.
            if (!checked) {
                viewHolder.unchecked.setVisibility(View.VISIBLE);
                viewHolder.holder_pekerja.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white));
            } else {
                viewHolder.checked.setVisibility(View.VISIBLE);
                viewHolder.holder_pekerja.setBackgroundColor(ContextCompat.getColor(ctx, R.color.md_green_200));
            }

            // Tapping the row toggles the checked state and its appearance
            viewHolder.holder_pekerja.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener changes this item's field, not just the views, so the new state
                    // survives a later rebind. Each bind replaces the listener, so a recycled
                    // holder always toggles the item it currently shows. For example, a tap on an
                    // unchecked row shows the checked icon, turns the row green and sets checked
                    // to true.
                    if (checked) {
                        viewHolder.unchecked.setVisibility(View.VISIBLE);
                        viewHolder.checked.setVisibility(View.GONE);
                        viewHolder.holder_pekerja.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white));
                        checked = false;
                    }else {
                        viewHolder.checked.setVisibility(View.VISIBLE);
                        viewHolder.unchecked.setVisibility(View.GONE);
                        viewHolder.holder_pekerja.setBackgroundColor(ContextCompat.getColor(ctx, R.color.md_green_200));
                        checked = true;
                    }
                }
            });
        }

        /**
         * Only the title is cleared here; the icons and background are reset by the next bindView.
         */
        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            holder.title.setText(null);

            Context ctx = holder.itemView.getContext();
        }

        /**
         * Wraps the view inflated from getLayoutRes.
         */
        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }
    }
}
