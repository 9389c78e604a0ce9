/*
 * Defines the FastAdapter item and view holder for one progress file row. SimpleItem wraps a file
 * record and, in bindView, writes its title and notes, shows the more button only when the record
 * may be modified, and loads a cover image with Glide when a file path is present. ViewHolder
 * looks up the row's views once, in its constructor. ProgressFileActivity builds items with
 * withContext and withData and attaches its click hook to the holder's more view.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFileData;

import java.util.List;

public class ProgressFileAdapter {

    public static class SimpleItem extends AbstractItem<ProgressFileAdapter.SimpleItem, ProgressFileAdapter.ViewHolder> {
        /**
         * Glide uses this context in bindView, so withContext must be called before a row that has
         * a file is bound.
         */
        private Context mContext;
        private boolean mIsDraggable = true;

        public LayoutInflater inflater;
        public DtoProjectPerencanaanProgressFileData data;
        public String id;

        public ProgressFileAdapter.SimpleItem withInflater(LayoutInflater inflater) {
            this.inflater = inflater;
            return this;
        }

        public SimpleItem withContext(Context context) {
            this.mContext = context;
            return this;
        }

        public ProgressFileAdapter.SimpleItem withId(String id) {
            this.id = id;
            return this;
        }


        public ProgressFileAdapter.SimpleItem withData(DtoProjectPerencanaanProgressFileData data) {
            this.data = data;
            return this;
        }

        public String getId() {
            return id;
        }

        public DtoProjectPerencanaanProgressFileData getData() {
            return data;
        }

        @Override
        public int getType() {
            // This resource id serves as the view type that FastAdapter uses to group and reuse
            // this row's holders.
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_project_perencanaan_transaction_file;
        }

        @Override
        public void bindView(ProgressFileAdapter.ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            // getData must already have been set through withData, since every line here reads
            // from it.
            viewHolder.name.setText(getData().getTitle());

            // The more button appears only when getCan_modify is exactly "1". Any other value
            // hides it, which also removes access to edit and delete.
            if (!getData().getCan_modify().equals("1")) {
                viewHolder.more.setVisibility(View.GONE);
            } else {
                viewHolder.more.setVisibility(View.VISIBLE);
            }

            // An empty file string hides the cover entirely. Otherwise Glide shows a placeholder
            // and then the image scaled to fit.
            if (!getData().getFile().equals("")) {
                Glide
                        .with(mContext)
                        .load(getData().getFile())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_image_placeholder)
                                .fitCenter())
                        .into(viewHolder.cover);
                viewHolder.cover.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cover.setVisibility(View.GONE);
            }


            viewHolder.description.setText(getData().getNotes());
        }

        @Override
        public void unbindView(ProgressFileAdapter.ViewHolder holder) {
            super.unbindView(holder);
        }

        @Override
        public ProgressFileAdapter.ViewHolder getViewHolder(View v) {
            return new ProgressFileAdapter.ViewHolder(v);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView description;
        public TextView name;
        public CardView holder;
        public View badge_line;
        public LinearLayout more;
        public ImageView cover;

        protected View view;

        public ViewHolder(View view) {
            super(view);
            this.description = (TextView) view.findViewById(R.id.description);
            this.name = (TextView) view.findViewById(R.id.name);
            this.holder = (CardView) view.findViewById(R.id.holder);
            this.badge_line = view.findViewById(R.id.badge_line);
            // more_holder is the view returned by the activity's click hook, so this lookup must
            // match that row layout id.
            this.more = (LinearLayout) view.findViewById(R.id.more_holder);
            this.cover = (ImageView) view.findViewById(R.id.cover);
            this.view = view;
        }
    }
}
