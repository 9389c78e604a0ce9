/*
 * Provides the FastAdapter list row for a project STA entry. SimpleItem holds one
 * DtoProjectStaData and an offline flag; bindView writes the start and end positions and the title
 * into a ViewHolder and shows or hides the more button from the flag. ViewHolder finds the
 * list_sta widgets once per row.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;

import java.util.List;

public class ProjectStaAdapter {

    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {

        private Context mContext;
        private boolean mIsDraggable = true;

        public String id;
        public StringHolder title;
        public DtoProjectStaData data;

        /**
         * Defaults to true, which hides the more button. withOffline(false) must be called for the
         * button to appear.
         */
        public boolean offline = true;

        /**
         * Unboxes the Boolean, so passing null throws NullPointerException.
         */
        public SimpleItem withOffline(Boolean status) {
            this.offline = status;

            return this;
        }

        public SimpleItem withContext(Context context) {
            this.mContext = context;

            return this;
        }
        public SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);

            return this;
        }
        public SimpleItem withData(DtoProjectStaData Data) {
            this.data = Data;

            return this;
        }

        public String getId(){
            return id;
        }

        public DtoProjectStaData getData(){
            return data;
        }

        public String getTitle(){
            return title.toString();
        }

        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_sta;
        }

        /**
         * Positions show as kilometre plus metre. km_start 12 with m_start 300 puts "12 + 300" in
         * the panjang view, and the end position goes to the hok view. data must be set, or
         * binding throws.
         */
        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            viewHolder.panjang.setText(data.getKm_start()+" + "+data.getM_start());
            viewHolder.hok.setText(data.getKm_end()+" + "+data.getM_end());
            viewHolder.title.setText(data.getTitle());

            // Visibility is set on every bind in both branches, because a reused row could still
            // hold the previous item's state.
            if(offline){
                viewHolder.more.setVisibility(View.GONE);
            }else{
                viewHolder.more.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Clears only the title; the position texts are overwritten on the next bind.
         */
        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);

            holder.title.setText(null);
        }

        void Function2(Integer count, Float ratio, CharSequence label) {
        }

        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView hok;
        public TextView panjang;

        public LinearLayout holder_title;
        public TextView title;

        public ImageView more;

        protected View view;


        public ViewHolder (View view) {
            super(view);

            this.hok = view.findViewById(R.id.hok);
            this.panjang = view.findViewById(R.id.panjang);

            this.holder_title = view.findViewById(R.id.holder_title);
            this.title = view.findViewById(R.id.title);

            this.more = view.findViewById(R.id.more);

            this.view = view;
        }

    }

}
