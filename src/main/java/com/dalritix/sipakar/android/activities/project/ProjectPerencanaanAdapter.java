/*
 * Turns one planning record into a row of the list_perencanaan layout for a FastAdapter list.
 * SimpleItem carries the record set by withData. bindView copies the record's fields into the four
 * TextViews that the top-level ViewHolder looks up once at creation. unbindView clears only the
 * title.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanData;

import java.util.List;

public class ProjectPerencanaanAdapter
{
    /**
     * withData must be called before the item is bound, since bindView reads data without a null
     * check; withTitle is needed only before getTitle.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder>
    {

        public DtoProjectPerencanaanData data;
        private Context mContext;
        /**
         * No method here assigns id, so getId returns null unless a caller sets the public field
         * directly.
         */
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

        public SimpleItem withData(DtoProjectPerencanaanData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return this.id;
        }

        public DtoProjectPerencanaanData getData() {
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

            // String concatenation joins name and code with one space, so "Galian" and "A.1" give
            // "Galian A.1", and a null getter result appears as the text "null". The budget uses
            // the formatted value, and the length is followed by its unit code, so "12" and "m"
            // give "12 m".
            viewHolder.title.setText(this.data.getItem_name()+" "+this.data.getItem_code());
            viewHolder.hok.setText(this.data.getHok());
            viewHolder.anggaran.setText(this.data.getAnggaran_formatted());
            viewHolder.panjang.setText(this.data.getPanjang()+" "+this.data.getUnit_code());
        }

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            // hok, anggaran and panjang keep their old text until the next bindView overwrites
            // them.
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
         * holder_title and more are looked up here but bindView leaves them untouched.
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
