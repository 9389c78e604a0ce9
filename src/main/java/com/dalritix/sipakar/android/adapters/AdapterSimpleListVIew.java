/*
 * Defines a FastAdapter row that shows one line of text. SimpleItem keeps a title and id set
 * through chained with-methods, and bindView copies the title into the cached TextView.
 */
package com.dalritix.sipakar.android.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;

import java.util.List;

public class AdapterSimpleListVIew {
    /**
     * Finds the title and container views once, so binding only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout holder;
        protected View view;

        public ViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.holder = (LinearLayout) view.findViewById(R.id.holder);
            this.view = view;
        }
    }

    /**
     * The id travels with the item so that a caller handling a selection can read it back through
     * getId.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        public String title;
        public String id;
        public Context mContext;
        private boolean mIsDraggable = true;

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
            return R.layout.list_simple_item;
        }

        @Override
        public void bindView(final ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);

            final Context ctx = viewHolder.itemView.getContext();
            viewHolder.title.setText(this.title);
        }

        /**
         * Clears the text so a recycled holder shows nothing stale before it is bound again.
         */
        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            holder.title.setText(null);

        }

        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }
    }
}
