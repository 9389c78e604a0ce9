/*
 * Defines a FastAdapter row that shows one planning resource as a single text line. The item
 * carries a DtoProjectPerencanaanResourcesData set through withData. bindView builds the label
 * from that object's name, unit code and cost.
 */
package com.dalritix.sipakar.android.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanResourcesData;

import java.util.List;

public class AdapterSimpleListVIewHargaSatuan {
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
     * withData must be called before the item is bound, because bindView dereferences getData()
     * without a check.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        public DtoProjectPerencanaanResourcesData data;
        public String id;
        public Context mContext;
        public String title;
        private boolean mIsDraggable = true;

        public SimpleItem withData(DtoProjectPerencanaanResourcesData d) {
            this.data = d;
            return this;
        }

        public SimpleItem withContext(Context context) {
            this.mContext = context;
            return this;
        }

        public DtoProjectPerencanaanResourcesData getData() {
            return data;
        }

        public String getId(){
            return id;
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
            // The label format is name(unit) - cost. For example, a resource named Sand with unit
            // m3 and cost 120 shows as Sand(m3) - 120. The leading empty string makes the whole
            // expression string concatenation, and any null reference field prints as the word
            // null.
            viewHolder.title.setText(""+getData().getResource_name() + "(" + getData().getUnit_code() + ") - " + getData().getCost() + "");
        }

        /**
         * Clears the label so a recycled holder shows no stale resource.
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
