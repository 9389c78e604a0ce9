/*
 * Provides FastAdapter list items for realisasi keuangan entries, along with the view holder they
 * bind to. A SimpleItem is configured through chained with... setters. FastAdapter then inflates
 * list_realisasi_keuangan, builds a ViewHolder that looks up its child views once, and calls
 * bindView to fill in the amount, date, notes, attachment button and card colour from the item's
 * DtoProjectKeuanganRealisasiData. unbindView clears the title before the holder is reused.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ProjectKeuanganRealisasiAdapter {
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        private boolean mIsDraggable = true;
        /**
         * Needed by bindView to resolve the card colours, so withContext must be called before the
         * item is bound.
         */
        private Context mContext;
        void Function2(Integer i, Float aFloat, CharSequence charSequence) {
        }
        public StringHolder title;
        public String id;
        public DtoProjectKeuanganRealisasiData data;
        public boolean offline = true;


        /**
         * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed
         * into the primitive field.
         */
        public SimpleItem withOffline(Boolean Offline) {
            this.offline = Offline;
            return this;
        }


        public SimpleItem withContext(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);
            return this;
        }

        public SimpleItem withData(DtoProjectKeuanganRealisasiData Data) {
            this.data = Data;
            return this;
        }


        public String getId() {
            return this.id;
        }

        public DtoProjectKeuanganRealisasiData getData() {
            return this.data;
        }

        /**
         * Throws NullPointerException if withTitle was never called, since title starts out null.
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
            return R.layout.list_realisasi_keuangan;
        }

        /**
         * Requires withData to have been called, because every branch reads getData() without a
         * null check.
         */
        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);

            if(getData().getAnggaran_formatted() != null) {
                viewHolder.anggaran.setText(data.getAnggaran_formatted());
            }else{
                Locale localeID = new Locale("in", "ID");
                NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(localeID);
                viewHolder.anggaran.setText(formatRupiah.format(Double.parseDouble(getData().getAnggaran())));
            }
            // When the date is null the title is left as it is, which relies on unbindView having
            // cleared it so another row's date is not shown.
            if(getData().getDate() != null) {
                viewHolder.title.setText(data.getDate());
            }
            if(getData().getNotes() != null) {
                viewHolder.notes.setText(getData().getNotes());
            }else{
                viewHolder.notes.setText(null);
            }

            // Hidden first so that a null file and an empty file both leave the button hidden;
            // only a non-empty file value shows it.
            viewHolder.action_absensi.setVisibility(View.GONE);
            if(getData().getFile() != null) {
                if(getData().getFile().equals("")) {
                    viewHolder.action_absensi.setVisibility(View.GONE);
                }else{
                    viewHolder.action_absensi.setVisibility(View.VISIBLE);
                }
            }

            // For example, post_data of null or "" gives colorPrimary, and any other string such
            // as "x" gives colorPrimaryDark.
            if(getData().getPost_data() == null || getData().getPost_data().equals("")) {
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
            else{
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            }

        }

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
     * Looks up each child view once at construction so bindView can reuse the references for every
     * row this holder displays.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView more;
        public TextView title;
        public TextView notes;
        public LinearLayout action_absensi;
        public LinearLayout holder_title;
        public TextView anggaran;

        protected View view;

        public ViewHolder(View view) {
            super(view);

            card = (CardView) view.findViewById(R.id.card);
            action_absensi = (LinearLayout) view.findViewById(R.id.action_absensi);
            anggaran = (TextView) view.findViewById(R.id.anggaran);
            holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
            title = (TextView) view.findViewById(R.id.title);
            more = (ImageView) view.findViewById(R.id.more);
            notes = (TextView) view.findViewById(R.id.notes);
            this.view = view;
        }
    }



}
