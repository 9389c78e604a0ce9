/*
 * Defines a FastAdapter item for one dashboard row, filled from a DtoDashboardData. bindView
 * writes a title and sets three ring progress views (hok, panjang, anggaran), each with a percent
 * label and a realised-over-total detail. withData must be called before binding, because bindView
 * reads data without a null check. ViewHolder is a separate static nested class that finds all of
 * the row's views once.
 */
package com.dalritix.sipakar.android.activities.project;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.holder.StringHolder;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoDashboardData;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.util.List;

public class DashboardAdapter {

    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        public String id;
        public StringHolder title;
        public DtoDashboardData data;

        private boolean mIsDraggable = true;

        private Context mContext;

        public SimpleItem withContext(Context context){
            this.mContext = context;
            return this;
        }

        public SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);
            return this;
        }

        public SimpleItem withData(DtoDashboardData Data){
            this.data = Data;
            return this;
        }

        /**
         * id has no builder method, so this returns null unless the public field was set directly.
         */
        public String getId(){
            return id;
        }

        public DtoDashboardData getData(){
            return data;
        }

        /**
         * Requires withTitle to have been called, otherwise title is null here.
         */
        public String getTitle(){
            return title.toString();
        }

        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_dashboard;
        }

        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            // The PPK name takes priority; only when it is null does the row show the item name.
            if(data.getPpk_name() == null) {
                viewHolder.title.setText(data.getItem_name());
            } else {
                viewHolder.title.setText(data.getPpk_name());
            }
            // Each progress string must be plain integer text, because parseInt throws on values
            // such as "45.5", an empty string or null; for example "72" sets the ring to 72 and
            // the label to "72%".
            viewHolder.hok.setPercent(Integer.parseInt(data.getProgress_hok()));
            viewHolder.panjang.setPercent(Integer.parseInt(data.getProgress_panjang()));
            viewHolder.anggaran.setPercent(Integer.parseInt(data.getProgress_anggaran()));

            viewHolder.hok_label.setText(data.getProgress_hok()+"%");
            viewHolder.panjang_label.setText(data.getProgress_panjang()+"%");
            viewHolder.anggaran_label.setText(data.getProgress_anggaran()+"%");

            // The realised and total values are joined around a line break, so 120 and 300 show as
            // "120/" over "300".
            viewHolder.panjang_detail.setText(data.getRealisasi_panjang()+"/\n"+data.getTotal_panjang());
            viewHolder.hok_detail.setText(data.getRealisasi_hok()+"/\n"+data.getTotal_hok());
            viewHolder.anggaran_detail.setText(data.getRealisasi_anggaran()+"/\n"+data.getTotal_anggaran());

        }

        void Function2(Integer val, Float va2, CharSequence val3) {}

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            // Only the title is reset; rings and labels keep their values until the next bindView
            // overwrites them.
            holder.title.setText(null);
        }

        //Return the ViewHolder which will be used to hold your Views for this item. You can easily create a new instance of your ViewHolder
        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ColorfulRingProgressView hok;
        public ColorfulRingProgressView anggaran;
        public ColorfulRingProgressView panjang;
        public LinearLayout holder_title;
        public TextView title;
        public TextView sub_title;
        public TextView hok_label;
        public TextView anggaran_label;
        public TextView panjang_label;
        public TextView hok_detail;
        public TextView anggaran_detail;
        public TextView panjang_detail;

        protected View view;

        public ViewHolder(View view) {
            super(view);
            this.hok = (ColorfulRingProgressView) view.findViewById(R.id.progress_hok);
            this.anggaran = (ColorfulRingProgressView) view.findViewById(R.id.progress_anggaran);
            this.panjang = (ColorfulRingProgressView) view.findViewById(R.id.progress_panjang);
            this.holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
            this.title = (TextView) view.findViewById(R.id.title);
            this.sub_title = (TextView) view.findViewById(R.id.sub_title);
            this.hok_label = (TextView) view.findViewById(R.id.progress_hok_label);
            this.anggaran_label = (TextView) view.findViewById(R.id.progress_anggaran_label);
            this.panjang_label = (TextView) view.findViewById(R.id.progress_panjang_label);
            this.hok_detail = (TextView) view.findViewById(R.id.hok_detail);
            // anggaran_detail is bound to the view with id keuangan_detail.
            this.anggaran_detail = (TextView) view.findViewById(R.id.keuangan_detail);
            this.panjang_detail = (TextView) view.findViewById(R.id.panjang_detail);

            this.view = view;
        }
    }
}
