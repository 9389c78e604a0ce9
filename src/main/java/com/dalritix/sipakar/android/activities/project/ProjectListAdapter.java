/*
 * Supplies the FastAdapter item and view holder for one project row in the list. Callers build a
 * SimpleItem through the chained with methods and must set context and data before the adapter
 * binds it. bindView then fills the holder's views from the data object: text, a Glide-loaded
 * photo and three progress rings. It shows or hides the action views from the two offline flags.
 * ViewHolder looks up all row views once per inflated layout, so recycled rows reuse those
 * references.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.util.List;

/**
 * Only a container for the two static nested classes; it has no state of its own.
 */
public class ProjectListAdapter {


    /**
     * list item showing a single project
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        /**
         * Must be set through withContext before the item is bound, because bindView hands it to
         * Glide.
         */
        private Context mContext;
        private boolean mIsDraggable = true;

        public StringHolder title;
        public String id;
        public DtoProjectListData data;
        /**
         * Both flags default to true, so an item built without withOffline or withOfflineReady
         * hides more and download and shows upload and the offline badge.
         */
        public boolean offline = true;
        public boolean offline_ready = true;

        public SimpleItem withContext(Context context) {
            this.mContext = context;
            return this;
        }

        /**
         * The Boolean is unboxed on assignment, so passing null throws NullPointerException; the
         * same applies to withOfflineReady.
         */
        public SimpleItem withOffline(Boolean data){
            this.offline = data;
            return this;
        }

        public SimpleItem withOfflineReady(Boolean data){
            this.offline_ready = data;
            return this;
        }

        /**
         * bindView shows the name from data, not this title, so this value is only read back
         * through getTitle.
         */
        public SimpleItem withTitle(String Name){
            this.title = new StringHolder(Name);
            return this;
        }

        /**
         * Required before binding, because bindView dereferences data for every view without a
         * null check.
         */
        public SimpleItem withData(DtoProjectListData data){
            this.data = data;
            return this;
        }

        public String getId() {
            return this.id;
        }

        public DtoProjectListData getData(){
            return this.data;
        }

        /**
         * Throws NullPointerException if withTitle was never called, because title starts out
         * null.
         */
        public String getTitle(){
            return this.title.toString();
        }

        /**
         * defines the type defining this item. must be unique. preferably an id
         *
         * @return the type
         */
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        /**
         * defines the layout which will be used for this item in the list
         *
         * @return the layout for this item
         */
        @Override
        public int getLayoutRes() {
            return R.layout.list_project;
        }

        void Function2(Integer val1, Float val2, CharSequence text1) {

        }



        /**
         * binds the data of this item onto the viewHolder
         *
         * @param viewHolder the viewHolder of this item
         */
        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            // Lets the base item apply its own state to the holder before the row's fields are
            // filled.
            super.bindView(viewHolder, payloads);

            viewHolder.title.setText(data.getName());
            viewHolder.category.setText(data.getStatus());
            viewHolder.last_update_datetime.setText(data.getLast_update_datetime());
            // Shows the placeholder drawable while the file loads and scales the result with
            // fitCenter into the photo view.
            Glide.with(mContext)
                    .load(getData().getFile())
                    .apply(new RequestOptions()
                    .placeholder(R.drawable.bg_image_placeholder)
                    .fitCenter())
                    .into(viewHolder.photo);

            // Each progress string must be a plain integer: "45" sets the ring to 45, while "45.5"
            // or null makes parseInt throw NumberFormatException and stops binding the rest of the
            // row.
            viewHolder.hok.setPercent(Integer.parseInt(data.getProgress_hok()));
            viewHolder.panjang.setPercent(Integer.parseInt(data.getProgress_panjang()));
            viewHolder.anggaran.setPercent(Integer.parseInt(data.getProgress_anggaran()));
            // The labels use the raw string rather than the parsed value, so "045" gives a ring at
            // 45 but the label "045%".
            viewHolder.hok_label.setText(data.getProgress_hok()+"%");
            viewHolder.panjang_label.setText(data.getProgress_panjang()+"%");
            viewHolder.anggaran_label.setText(data.getProgress_anggaran()+"%");
            // project_type shows the same status value already written to category.
            viewHolder.project_type.setText(data.getStatus());

            viewHolder.satker.setText(data.getSatker_name());
            viewHolder.ppk.setText(data.getPpk_name());

            // Both branches set visibility explicitly because a recycled holder keeps whatever the
            // previous item left; setting only one state would leak it to later rows.
            if (offline){
                viewHolder.more.setVisibility(View.GONE);
                viewHolder.action_download.setVisibility(View.GONE);
            } else {
                viewHolder.more.setVisibility(View.VISIBLE);
                viewHolder.action_download.setVisibility(View.VISIBLE);
            }

            // Independent of the offline flag: with both flags true, more and download are hidden
            // while upload and the badge are visible.
            if (offline_ready){
                viewHolder.action_upload.setVisibility(View.VISIBLE);
                viewHolder.offline_ready.setVisibility(View.VISIBLE);
            } else {
                viewHolder.offline_ready.setVisibility(View.GONE);
                viewHolder.action_upload.setVisibility(View.GONE);
            }
        }

        /**
         * unbinds this item if it was bound to a ViewHolder
         *
         * @param holder the viewHolder of this item
         */
        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);

            // Only the title is cleared; the other views keep the previous values until the next
            // bindView overwrites them.
            holder.title.setText(null);
        }

        /**
         * creates the ViewHolder for this item
         */
        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }
    }

    /**
     * our ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected View view;
        public TextView title;
        public ImageView photo;
        public TextView category;
        public TextView last_update_datetime;
        public TextView project_type;
        public ColorfulRingProgressView hok, anggaran;
        public ColorfulRingProgressView panjang;
        public TextView hok_label, anggaran_label;
        public TextView panjang_label;
        public LinearLayout holder_title;
        public ImageView more;
        public TextView satker;
        public TextView ppk;
        public TextView action_download,action_upload;
        public TextView offline_ready;

        public ViewHolder(View view) {
            super(view);
            this.project_type = view.findViewById(R.id.project_type);
            this.hok = (ColorfulRingProgressView) view.findViewById(R.id.progress_hok);
            this.anggaran = (ColorfulRingProgressView) view.findViewById(R.id.progress_anggaran);
            this.panjang = (ColorfulRingProgressView) view.findViewById(R.id.progress_panjang);
            this.hok_label = (TextView) view.findViewById(R.id.progress_hok_label);
            this.anggaran_label = (TextView) view.findViewById(R.id.progress_anggaran_label);
            this.panjang_label = (TextView) view.findViewById(R.id.progress_panjang_label);
            this.holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
            this.title = (TextView) view.findViewById(R.id.title);
            this.category = view.findViewById(R.id.category);
            this.last_update_datetime = view.findViewById(R.id.last_update_datetime);
            this.photo = (ImageView) view.findViewById(R.id.photo);
            this.more = view.findViewById(R.id.more);
            this.satker = view.findViewById(R.id.satker);
            this.ppk = view.findViewById(R.id.ppk);
            this.action_download = view.findViewById(R.id.action_download);
            this.action_upload = view.findViewById(R.id.action_upload);
            this.offline_ready = view.findViewById(R.id.offline_ready);
            this.view = view;
        }

    }
}
