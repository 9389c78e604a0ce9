/*
 * Supplies the FastAdapter row item and view holder for picking from a list of
 * DtoProjectPerencanaanData records. SimpleItem holds one record, set through chained
 * with-methods. Its bindView shows item_name, hok, the formatted anggaran and panjang in the
 * holder's text views, and hides the more icon. ViewHolder finds each view once, when the row is
 * created.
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

public class ProjectAssignPekerjaPickerAdapter {
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        /**
         * Never set in this class, so getId returns null unless a caller assigns it.
         */
        public String id;
        public StringHolder title;
        public DtoProjectPerencanaanData data;
        private Context mContext;

         private boolean mIsDraggable = true;

        public SimpleItem withContext(Context context){

            this.mContext = context;
            return this;
        }

        public SimpleItem withTitle(String Name){

            this.title = new StringHolder(Name);
            return this;
        }

        public SimpleItem withData(DtoProjectPerencanaanData Data){

            this.data = Data;
            return this;
        }

        public String getId(){
            return this.id;
        }

        public DtoProjectPerencanaanData getData(){
            return this.data;
        }

        public String getTitle() {
            // Throws NullPointerException if withTitle was never called.
            return this.title.toString();
        }

         @Override
         public int getType() {
             return R.id.item_shortcut;
         }

         @Override
         public int getLayoutRes() {
             return R.layout.list_perencanaan;
         }

         @Override
         public void bindView(ViewHolder viewHolder, List payloads) {
             // data must be set through withData before binding, because bindView reads it without
             // a check.
             super.bindView(viewHolder, payloads);

             viewHolder.title.setText(this.data.getItem_name());
             viewHolder.hok.setText(this.data.getHok());
             // anggaran uses the preformatted value, while hok and panjang are shown exactly as
             // returned.
             viewHolder.anggaran.setText(this.data.getAnggaran_formatted());
             viewHolder.panjang.setText(this.data.getPanjang());
             // Hidden on every bind, so a recycled holder never shows the icon in this list.
             viewHolder.more.setVisibility(View.GONE);
         }

         @Override
         public void unbindView(ViewHolder holder) {
             super.unbindView(holder);
             // Only title is reset, and hok, anggaran and panjang are overwritten on the next
             // bind.
             holder.title.setText(null);
         }

         @Override
         public ViewHolder getViewHolder(View view) {
             return new ViewHolder(view);
         }

        void Function2(Integer v1, Float v2, CharSequence tex) {
            return;
        }
    }

public static class ViewHolder extends RecyclerView.ViewHolder {

         public TextView hok;
         public TextView anggaran;
         public TextView panjang;
         public LinearLayout holder_title;
         public TextView title;
       public ImageView more;

         protected View view;

         /**
          * Each view is looked up once; an id missing from list_perencanaan leaves its field null,
          * and a different view type makes the cast throw.
          */
         public ViewHolder(View view) {
             super(view);

             hok = (TextView) view.findViewById(R.id.hok);
             anggaran = (TextView) view.findViewById(R.id.anggaran);
             panjang = (TextView) view.findViewById(R.id.panjang);
                    holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
                    title = (TextView) view.findViewById(R.id.title);
             more = (ImageView) view.findViewById(R.id.more);

             this.view = view;
         }
     }
}
