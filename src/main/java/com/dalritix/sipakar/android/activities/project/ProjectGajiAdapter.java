/*
 * Wraps each DtoProjectGajiData entry in a FastAdapter list row. A SimpleItem is built through the
 * chained with... setters. FastAdapter then inflates list_gaji from getLayoutRes, wraps the
 * inflated view with getViewHolder and fills it in bindView. ViewHolder looks up the row's child
 * views once per inflated row, so binding only has to set text. bindView reads data
 * unconditionally, so withData must be called before the item is displayed.
 */
package com.dalritix.sipakar.android.activities.project;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.holder.StringHolder;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectGajiData;

import java.util.List;

public class ProjectGajiAdapter {



    /**
     * Holds the looked-up child views of one list_gaji row so they can be reused when FastAdapter
     * recycles the row for another item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title,gaji;
        public ImageView more;
        public LinearLayout holder_title;


        protected View view;

        public ViewHolder(View view) {
            super(view);
            this.holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
            this.title = (TextView) view.findViewById(R.id.title);
            this.gaji = (TextView) view.findViewById(R.id.gaji);
            this.more = (ImageView) view.findViewById(R.id.more);

            this.view = view;
        }
    }

    /**
     * One list row backed by a DtoProjectGajiData entry; the data field, not title, supplies the
     * text that bindView shows.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        public String id;
        public StringHolder title;
        public DtoProjectGajiData data;
        private boolean mIsDraggable = true;

        private Context mContext;

        public SimpleItem withContext(Context context) {
            this.mContext = context;
            return this;
        }

        public SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);
            return this;
        }

        public SimpleItem withData(DtoProjectGajiData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return this.id;
        }

        public DtoProjectGajiData getData() {
            return this.data;
        }

        /**
         * Requires withTitle to have been called first, since title starts out null.
         */
        public String getTitle() {
            return this.title.toString();
        }

        /**
         * FastAdapter uses this id as the view type, so every item returning R.id.item_shortcut
         * can share recycled ViewHolders.
         */
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        /**
         * defines the layout which will be used for this item in the list
         */
        @Override
        public int getLayoutRes() {
            return R.layout.list_gaji;
        }

        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);

            // The label comes from the entry's type and the amount from its preformatted string,
            // so withTitle has no effect on what the row shows.
            viewHolder.title.setText(data.getType());
            viewHolder.gaji.setText(data.getGaji_formatted());
            // The more icon is hidden on every row because this list offers no per-row menu.
            viewHolder.more.setVisibility(View.GONE);
        }

        //reset the view here (this is an optional method, but recommended)
        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            // Only title is cleared; gaji is overwritten on the next bindView anyway.
            holder.title.setText(null);
        }

        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }
    }
}
