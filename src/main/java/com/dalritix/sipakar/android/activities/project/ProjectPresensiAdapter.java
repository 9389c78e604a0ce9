/*
 * Defines the row view holder and the FastAdapter item for an attendance list. SimpleItem holds a
 * DtoProjectPresensiData record and a Context, both set through chained with-methods. bindView
 * fills the holder with the name, a Glide-loaded photo and the date, then tints the card by
 * whether post_data is present. withContext and withData must be called before the item is bound,
 * because binding reads both.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.holder.StringHolder;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;

import java.util.List;

public class ProjectPresensiAdapter {
    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again for every row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout holder_title;
        public TextView title;
        public ImageView photo;
        public TextView date;
        public ImageView more;
        public CardView card;

        protected View view;

        public ViewHolder(View view) {
            super(view);

            card = (CardView)view.findViewById(R.id.card);
            photo = (ImageView)view.findViewById(R.id.photo);
            holder_title = (LinearLayout)view.findViewById(R.id.holder_title);
            title = (TextView)view.findViewById(R.id.title);
            date = (TextView)view.findViewById(R.id.date);
            more = (ImageView)view.findViewById(R.id.more);

            this.view = view;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {

        public String id;
        public StringHolder title;
        public DtoProjectPresensiData data;
        private boolean mIsDraggable = true;
        private Context mContext;
        /**
         * Defaults to true until withOffline overrides it.
         */
        public boolean offline = true;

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

        public SimpleItem withData(DtoProjectPresensiData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return id;
        }

        public DtoProjectPresensiData getData() {
            return data;
        }

        /**
         * Throws a NullPointerException if withTitle was never called, because title starts as
         * null.
         */
        public String getTitle() {
            return title.toString();
        }

        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_presensi;
        }

        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);

            //set the text for the name
            viewHolder.title.setText(this.data.getFullname());

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bg_image_placeholder)
                    .fitCenter();

            // The placeholder drawable shows while the photo loads; fitCenter scales the image to
            // fit inside the view.
            Glide.with(mContext).load(getData().getPhoto()).apply(requestOptions).into(viewHolder.photo);

            viewHolder.date.setText(data.getDate());

            boolean offline = this.offline;

            // Null or empty post_data gives colorPrimary; any other value, such as a non-empty
            // JSON string, gives colorPrimaryDark.
            if(getData().getPost_data() != null && !getData().getPost_data().equals("")) {
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            }else {
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
        }

        void Function2(Integer count, Float ratio, CharSequence label) {

        }

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            // Only the title is cleared on unbind; the photo, date and card colour are overwritten
            // on the next bind anyway.
            holder.title.setText(null);
        }

        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }
    }
}
