/*
 * Provides the FastAdapter list row for project realisation progress. SimpleItem holds one
 * DtoProjectRealisasiData and, when bound, fills a ViewHolder with three ring progress views,
 * percent labels and total-over-target text for hok, panjang and anggaran. ViewHolder finds every
 * widget in the list_realisasi layout once, so binding only sets values.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.util.List;

public class ProjectRealisasiAdapter {

    /**
     * Configured with the chained with… setters. bindView reads data without a null check, so
     * withData must be called before the item is shown.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {

        private Context mContext;
        private boolean mIsDraggable = true;

        public String id;
        public StringHolder title;
        public DtoProjectRealisasiData data;

        public SimpleItem withContext(Context context) {
            this.mContext = context;

            return this;
        }
        public SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);

            return this;
        }
        public SimpleItem withData(DtoProjectRealisasiData Data) {
            this.data = Data;

            return this;
        }

        public String getId(){
            return id;
        }

        public DtoProjectRealisasiData getData(){
            return data;
        }

        /**
         * title stays null until withTitle is called, so calling this first throws
         * NullPointerException.
         */
        public String getTitle(){
            return title.toString();
        }

        /**
         * FastAdapter uses this id as the item's view type when it creates and reuses view
         * holders.
         */
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_realisasi;
        }

        /**
         * Each progress string must parse as a whole number. A progress_hok of "45" sets the ring
         * to 45 and the label to "45%", while "45.5" or null throws during binding. The text rows
         * join total and target, so total_hok 12 with hok 30 shows "12/30".
         */
        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            viewHolder.title.setText(data.getItem_name());

            viewHolder.hok.setPercent(Integer.parseInt(data.getProgress_hok()));
            viewHolder.panjang.setPercent(Integer.parseInt(data.getProgress_panjang()));
            viewHolder.anggaran.setPercent(Integer.parseInt(data.getProgress_anggaran()));

            viewHolder.hok_label.setText(data.getProgress_hok()+"%");
            viewHolder.panjang_label.setText(data.getProgress_panjang()+"%");
            viewHolder.anggaran_label.setText(data.getProgress_anggaran()+"%");


            viewHolder.hok_text.setText(data.getTotal_hok() +"/"+data.getHok());
            viewHolder.panjang_text.setText(data.getTotal_panjang() +"/"+data.getPanjang());
            viewHolder.anggaran_text.setText(data.getTotal_anggaran() +"/"+data.getAnggaran());
        }

        /**
         * Only the title is cleared here. The rings and other labels keep their old values until
         * the next bindView overwrites them.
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


    /**
     * Holds references to one row's widgets. The more button and the three action layouts are
     * found here but are not set by bindView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ColorfulRingProgressView hok;
        public ColorfulRingProgressView anggaran;
        public ColorfulRingProgressView panjang;

        public TextView hok_label;
        public TextView anggaran_label;
        public TextView panjang_label;

        public TextView hok_text;
        public TextView anggaran_text;
        public TextView panjang_text;

        public LinearLayout holder_title;
        public TextView title;

        public ImageView more;

        public LinearLayout action_fisik;
        public LinearLayout action_keuangan;
        public LinearLayout action_presensi;

        protected View view;


        /**
         * findViewById returns null for an id missing from the inflated layout. The matching field
         * then stays null, and bindView throws when it uses that field.
         */
        public ViewHolder (View view) {
            super(view);

            this.hok = view.findViewById(R.id.progress_hok);
            this.anggaran = view.findViewById(R.id.progress_anggaran);
            this.panjang = view.findViewById(R.id.progress_panjang);

            this.hok_label = view.findViewById(R.id.progress_hok_label);
            this.anggaran_label = view.findViewById(R.id.progress_anggaran_label);
            this.panjang_label = view.findViewById(R.id.progress_panjang_label);

            this.hok_text = view.findViewById(R.id.hok);
            this.anggaran_text = view.findViewById(R.id.anggaran);
            this.panjang_text = view.findViewById(R.id.panjang);

            this.holder_title = view.findViewById(R.id.holder_title);
            this.title = view.findViewById(R.id.title);

            this.more = view.findViewById(R.id.more);

            this.action_fisik = view.findViewById(R.id.action_fisik);
            this.action_keuangan = view.findViewById(R.id.action_keuangan);
            this.action_presensi = view.findViewById(R.id.action_presensi);

            this.view = view;
        }

    }

}
