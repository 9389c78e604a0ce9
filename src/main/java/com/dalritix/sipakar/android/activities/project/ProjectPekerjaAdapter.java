/*
 * Describes one worker row for a FastAdapter list: SimpleItem holds a DtoProjectPekerjaData record
 * plus the Context needed for image loading, and ViewHolder caches the row's child views. An item
 * is configured through its chained with-methods. FastAdapter then inflates list_project_pekerja,
 * wraps it through getViewHolder and calls bindView. bindView copies the record's name, region
 * names, no_ktp and no_rek into the text views and loads the file_ktp image with Glide.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPekerjaData;

import java.util.List;

public class ProjectPekerjaAdapter {

    public static class SimpleItem extends AbstractItem<ProjectPekerjaAdapter.SimpleItem, ProjectPekerjaAdapter.ViewHolder> {

        /**
         * Set only by withTitle; getTitle dereferences it, so withTitle must run before getTitle
         * is called.
         */
        public StringHolder title;
        public DtoProjectPekerjaData data;
        public String id;

        /**
         * Set by withContext and handed to Glide in bindView, so it must be set before the item is
         * bound.
         */
        private Context mContext;

        private boolean mIsDraggable = true;

        void Function2(Integer val, Float va2, CharSequence val3) {
        }

        public ProjectPekerjaAdapter.SimpleItem withContext(Context context) {
            this.mContext = context;
            return this;
        }

        /**
         * Each with-method stores its argument and returns this, so an item can be built in one
         * chained expression.
         */
        public ProjectPekerjaAdapter.SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);
            return this;
        }

        public ProjectPekerjaAdapter.SimpleItem withData(DtoProjectPekerjaData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return this.id;
        }

        public DtoProjectPekerjaData getData() {
            return this.data;
        }


        public String getTitle() {
            return title.toString();
        }

        /**
         * FastAdapter uses this id as the item's view type, so every SimpleItem shares one type
         * and its recycled views.
         */
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_project_pekerja;
        }

        /**
         * Every text field reads from data, so withData must have been called before binding; the
         * title row shows the record's full name, not the title holder.
         */
        @Override
        public void bindView(ProjectPekerjaAdapter.ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);

            //bind our data
            //set the text for the name
            viewHolder.title.setText(data.getFullname());
            viewHolder.provinsi.setText(data.getProvince_name());
            viewHolder.kota.setText(data.getKota_name());
            viewHolder.kecamatan.setText(data.getKecamatan_name());
            viewHolder.kelurahan.setText(data.getKelurahan_name());
            viewHolder.no_ktp.setText(data.getNo_ktp());
            viewHolder.no_rek.setText(data.getNo_rek());

            // Shows the placeholder drawable until the file_ktp image loads, then scales the image
            // with fitCenter inside the photo view.
            Glide.with(mContext).load(getData().getFile_ktp())
                    .apply(new RequestOptions().placeholder(R.drawable.bg_image_placeholder).fitCenter()).into(viewHolder.photo);

        }

        /**
         * Only the title text is reset here; the other text fields are overwritten on the next
         * bindView.
         */
        @Override
        public void unbindView(ProjectPekerjaAdapter.ViewHolder holder) {
            super.unbindView(holder);
            holder.title.setText(null);
        }

        @Override
        public ProjectPekerjaAdapter.ViewHolder getViewHolder(View v) {
            return new ProjectPekerjaAdapter.ViewHolder(v);
        }
    }

    //The viewholder used for this item
    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected View view;
        public TextView title;
        public ImageView photo;
        public TextView provinsi;
        public TextView kota;
        public TextView kecamatan;
        public TextView kelurahan;
        public TextView no_ktp;
        public TextView no_rek;
        public LinearLayout holder_title;
        public TextView upload_ktp;
        public ImageView more;


        /**
         * Each child view is looked up once here so that rebinding a recycled row needs no further
         * tree searches; an id missing from the layout leaves its field null.
         */
        public ViewHolder(View view) {
            super(view);

            this.holder_title = view.findViewById(R.id.holder_title);
            this.title = view.findViewById(R.id.title);
            this.provinsi = view.findViewById(R.id.provinsi);
            this.kota = view.findViewById(R.id.kota);
            this.kecamatan = view.findViewById(R.id.kecamatan);
            this.kelurahan = view.findViewById(R.id.kelurahan);

            this.no_rek = view.findViewById(R.id.no_rek);
            this.no_ktp = view.findViewById(R.id.no_ktp);
            this.upload_ktp = view.findViewById(R.id.upload);
            this.photo = view.findViewById(R.id.photo);
            this.more = view.findViewById(R.id.more);


            this.view = view;
        }
    }
}
