/*
 * Supplies the FastAdapter row item and view holder for a list of DtoProjectAssignPekerjaData
 * records. SimpleItem holds one record plus a Context, both set through chained with-methods. Its
 * bindView writes fullname, pekerja_type, no_ktp, the formatted gaji and item_name into the
 * ViewHolder's text views. At the same time, Glide loads file_ktp into the photo view. ViewHolder
 * looks up every view once, when the row is created.
 */
package com.dalritix.sipakar.android.activities.project;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.holder.StringHolder;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectAssignPekerjaData;

import java.util.List;

public class ProjectAssignPekerjaAdapter {
 public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        /**
         * Nothing in this class sets this field, so getId returns null unless a caller assigns the
         * public field.
         */
        public String id;
        /**
         * Read only by getTitle, while bindView shows the record's fullname instead.
         */
        public StringHolder title;
        public DtoProjectAssignPekerjaData data;
        /**
         * bindView passes this to Glide.with, so withContext must be called before the item is
         * bound.
         */
        private Context mContext;

         private boolean mIsDraggable = true;

        /**
         * Returns this so the with-methods can be chained while an item is built.
         */
        public SimpleItem withContext(Context context){

            this.mContext = context;
            return this;
        }

        public SimpleItem withTitle(String Name){

            this.title = new StringHolder(Name);
            return this;
        }

        public SimpleItem withData(DtoProjectAssignPekerjaData Data){

            this.data = Data;
            return this;
        }

        public String getId(){
            return this.id;
        }

        public DtoProjectAssignPekerjaData getData(){
            return this.data;
        }

        /**
         * Throws NullPointerException if withTitle was never called, because title starts as null.
         */
        public String getTitle() {
            return this.title.toString();
        }

         @Override
         public int getType() {
             return R.id.item_shortcut;
         }

         @Override
         public int getLayoutRes() {
             return R.layout.list_assign_pekerja;
         }

         @Override
         public void bindView(ViewHolder viewHolder, List payloads) {
             super.bindView(viewHolder, payloads);

             viewHolder.title.setText(this.data.getFullname());
             viewHolder.type.setText(this.data.getPekerja_type());
             viewHolder.no_ktp.setText(this.data.getNo_ktp());
             viewHolder.gaji.setText(this.data.getGaji_formatted());

             // Glide loads file_ktp into photo asynchronously, shows the placeholder until the
             // image arrives, and scales it to fit inside the view.
             Glide.with(this.mContext)
                     .load(this.getData().getFile_ktp())
                     .apply(new RequestOptions()
                             .placeholder(R.drawable.bg_image_placeholder)
                             .fitCenter())
                     .into(viewHolder.photo);
             viewHolder.item_name.setText(this.data.getItem_name());
         }

         @Override
         public void unbindView(ViewHolder holder) {
             super.unbindView(holder);
             // Only title is reset here, and the other views are overwritten on the next bindView.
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

/**
 * Caches the row's views so each findViewById runs once per holder rather than on every bind; a
 * missing id leaves its field null.
 */
public static class ViewHolder extends RecyclerView.ViewHolder {

         public LinearLayout holder_title;
         public TextView title;
         public TextView no_ktp;
         public TextView type;
       public ImageView more;
     public ImageView photo;
     public TextView gaji;
     public TextView item_name;

         protected View view;

         public ViewHolder(View view) {
             super(view);

                    holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
                    title = (TextView) view.findViewById(R.id.title);
                    no_ktp = (TextView) view.findViewById(R.id.no_ktp);
                    type = (TextView) view.findViewById(R.id.type);
             more = (ImageView) view.findViewById(R.id.more);
             gaji = (TextView) view.findViewById(R.id.gaji);
             item_name = (TextView) view.findViewById(R.id.item_name);
             photo = (ImageView) view.findViewById(R.id.photo);

             this.view = view;
         }
     }
}
