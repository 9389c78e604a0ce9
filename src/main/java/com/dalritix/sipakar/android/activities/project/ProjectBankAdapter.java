/*
 * Supplies the FastAdapter row item and view holder for a list of DtoProjectBankData records.
 * SimpleItem holds one record, set through chained with-methods, and bindView shows only its
 * bank_name in the title view of list_bank. ViewHolder looks up holder_title, title and more once,
 * when the row is created.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectBankData;

import java.util.List;

public class ProjectBankAdapter {
 public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        /**
         * Never set in this class, so getId returns null unless a caller assigns it.
         */
        public String id;
        public StringHolder title;
        /**
         * Must be set through withData before the item is bound, because bindView reads it
         * directly.
         */
        public DtoProjectBankData data;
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

        public SimpleItem withData(DtoProjectBankData Data){

            this.data = Data;
            return this;
        }

        public String getId(){
            return this.id;
        }

        public DtoProjectBankData getData(){
            return this.data;
        }

        public String getTitle() {
            // Throws NullPointerException if withTitle was never called, because title starts as
            // null.
            return this.title.toString();
        }

         @Override
         public int getType() {
             return R.id.item_shortcut;
         }

         @Override
         public int getLayoutRes() {
             return R.layout.list_bank;
         }

         @Override
         public void bindView(ViewHolder viewHolder, List payloads) {
             super.bindView(viewHolder, payloads);

             // The row shows the record's bank_name, not the title set by withTitle.
             viewHolder.title.setText(this.data.getBank_name());
         }

         @Override
         public void unbindView(ViewHolder holder) {
             super.unbindView(holder);
             // Cleared so a recycled holder does not show the previous bank name before its next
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

         public LinearLayout holder_title;
         public TextView title;
       public ImageView more;

         protected View view;

         /**
          * Each view is looked up once per holder, and an id missing from list_bank leaves its
          * field null.
          */
         public ViewHolder(View view) {
             super(view);

                    holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
                    title = (TextView) view.findViewById(R.id.title);
             more = (ImageView) view.findViewById(R.id.more);

             this.view = view;
         }
     }
}
