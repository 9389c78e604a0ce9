/*
 * Renders one planning-detail record into the same list_perencanaan layout and item type used by
 * the planning list. bindView copies the record's name, hok, budget and length straight into their
 * TextViews. It adds none of the code suffix, budget formatting or unit that the planning row
 * adds. The ViewHolder here is a separate top-level class with the same view lookups.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDetailData;

import java.util.List;

public class ProjectPerencanaanDetailAdapter
{
    /**
     * withData must run before binding, because bindView dereferences data directly. getTitle
     * likewise needs withTitle first, and getId returns null unless the public id field is
     * assigned.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder>
    {

        public DtoProjectPerencanaanDetailData data;
        private Context mContext;
        public String id;
        public StringHolder title;
        private boolean mIsDraggable = true;
        void Function2(Integer val, Float va2, CharSequence val3) {
        }

        public SimpleItem withContext(Context context) {
            this.mContext = context;
            return this;
        }

        public SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);
            return this;
        }

        public SimpleItem withData(DtoProjectPerencanaanDetailData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return this.id;
        }

        public DtoProjectPerencanaanDetailData getData() {
            return this.data;

        }

        public String getTitle() {
            return this.title.toString();
        }

        @Override
        public int getType() {
            return R.id.item_shortcut ;
        }

        /**
         * defines the layout which will be used for this item in the list
         *
         * @return the layout for this item
         */
        @Override
        public int getLayoutRes() {
            return  R.layout.list_perencanaan;
        }


        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);

            // Values are shown exactly as the record returns them, with no joining or suffix, so
            // the budget appears unformatted unless getAnggaran already returns formatted text.
            viewHolder.title.setText(this.data.getItem_name());
            viewHolder.hok.setText(this.data.getHok());
            viewHolder.anggaran.setText(this.data.getAnggaran());
            viewHolder.panjang.setText(this.data.getPanjang());
        }

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            // Only the title is cleared on recycle; hok, anggaran and panjang keep their old text
            // until the item is bound again.
            holder.title.setText(null);
        }




        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }





    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView hok;
        public TextView panjang;
        public TextView anggaran;
        /**
         * holder_title and more are looked up for callers; bindView does not use them.
         */
        public LinearLayout holder_title;
        public TextView title;
        public ImageView more;
        protected View view;

        /**
         * our ViewHolder
         * @param view
         */
        public ViewHolder(View view) {
            super(view);
            this.hok = (TextView) view.findViewById(R.id.hok);
            this.anggaran = (TextView) view.findViewById(R.id.anggaran);
            this.panjang = (TextView) view.findViewById(R.id.panjang);
            this.holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
            this.title = (TextView) view.findViewById(R.id.title);
            this.more = (ImageView) view.findViewById(R.id.more);
            this.view = view;
        }
    }

}
