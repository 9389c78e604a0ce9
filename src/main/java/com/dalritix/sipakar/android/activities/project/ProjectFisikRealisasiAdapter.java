/*
 * Supplies FastAdapter list rows for DtoProjectFisikRealisasiData records. A SimpleItem is built
 * with chained with* calls. Its bindView copies the record's hok, panjang, date, notes and sta
 * name into a ViewHolder, and feeds the non-empty photo strings into a new MainSliderAdapter for
 * the row's Slider. It also tints the card by whether post data is pending. ViewHolder only caches
 * the views of list_realisasi_fisik, and MainSliderAdapter serves the photo list by position.
 */
package com.dalritix.sipakar.android.activities.project;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.holder.StringHolder;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class ProjectFisikRealisasiAdapter {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public LinearLayout action_absensi, action_presensi, holder_title;
        public Slider slider;
        public TextView hok, panjang;
        public ImageView more;
        public TextView title, notes, sta;

        protected View view;

        /**
         * Looks up every child view once, when the row view is created, so binding only sets
         * values.
         */
        public ViewHolder(View view) {
            super(view);
            this.card = (CardView) view.findViewById(R.id.card);
            this.action_absensi = (LinearLayout) view.findViewById(R.id.action_absensi);
            this.action_presensi = (LinearLayout) view.findViewById(R.id.action_presensi);
            this.slider = (Slider) view.findViewById(R.id.slider);
            this.hok = (TextView) view.findViewById(R.id.hok);
            this.panjang = (TextView) view.findViewById(R.id.panjang);


            this.holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
            this.title = (TextView) view.findViewById(R.id.title);
            this.notes = (TextView) view.findViewById(R.id.notes);
            this.more = (ImageView) view.findViewById(R.id.more);
            this.sta = (TextView) view.findViewById(R.id.sta);
            this.view = view;
        }
    }

    /**
     * One row. withData and withContext must both be called before the row is bound, because
     * bindView reads data and mContext without null checks.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {

        private boolean mIsDraggable = true;
        public String id;
        private Context mContext;
        public boolean offline = true;
        public StringHolder title;
        public DtoProjectFisikRealisasiData data;

        /**
         * Unboxes the Boolean argument, so passing null throws NullPointerException.
         */
        public SimpleItem withOffline (Boolean status){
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

        public SimpleItem withData(DtoProjectFisikRealisasiData Data) {
            this.data = Data;
            return this;
        }


        public String getId() {
            return this.id;
        }

        public DtoProjectFisikRealisasiData getData() {
            return this.data;
        }

        /**
         * Throws NullPointerException if withTitle was never called, since title starts as null.
         */
        public String getTitle() {
            return this.title.toString();
        }


        /**
         * FastAdapter uses this as the view type. Every SimpleItem returns the same value, so all
         * rows share holders of one layout.
         */
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_realisasi_fisik;
        }

        /**
         * The row's date, not the title holder, is shown in the title view.
         */
        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);

            viewHolder.hok.setText(data.getHok());
            viewHolder.panjang.setText(data.getPanjang());
            viewHolder.title.setText(data.getDate());

            // A new adapter is created on every bind, so a recycled row never keeps photos from an
            // earlier record.
            MainSliderAdapter sliderAdapter = new MainSliderAdapter();

            // Each photo getter must return non-null, because equals is called on it; an empty
            // string marks a missing photo. For example, photos "a", "" and "c" give the list [a,
            // c] and a slider with two slides.
            ArrayList<String> list = new ArrayList<String>();
            if (!getData().getPhoto_1().equals("")) {
                list.add(getData().getPhoto_1());
            }
            if (!getData().getPhoto_2().equals("")) {
                list.add(getData().getPhoto_2());
            }
            if (!getData().getPhoto_3().equals("")) {
                list.add(getData().getPhoto_3());
            }
            sliderAdapter.datas = list;
            viewHolder.slider.setAdapter(sliderAdapter);

            viewHolder.notes.setText(getData().getNotes());
            viewHolder.sta.setText(getData().getSta_name());

            Boolean status = this.offline;
            // Items with pending post data are shown in the darker color
            if (getData().getPost_data() != null && !getData().getPost_data().equals("")) {
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            } else {
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
        }

        void Function2 (Integer val, Float va2, CharSequence val3){}

        /**
         * Only the title text is cleared; the other views keep their values until the next
         * bindView overwrites them.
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

    /**
     * Serves the photo strings to the Slider. bindView replaces datas as a whole before the
     * adapter is set.
     */
    public static class MainSliderAdapter extends SliderAdapter {
        ArrayList<String> datas = new ArrayList<String>();

        @Override
        public int getItemCount() {
            // An empty list gives a count of zero, so the slider shows no slides.
            return this.datas.size();
        }

        @Override
        public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
            viewHolder.bindImageSlide(this.datas.get(position));
        }
    }
}
