/*
 * Turns each file record into a FastAdapter row. SimpleItem holds one
 * DtoProjectPerencanaanFileData and the Context set through withContext. bindView writes the
 * title, task name, notes, size, date and cover image into a ViewHolder that looks up the row's
 * views once. FileActivity builds these items from list responses and binds its more and download
 * hooks to the ViewHolder's more and action_download views.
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
import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFileData;

import java.util.List;

public class FileAdapter {

    /**
     * One list row. withData and withContext must both be called before the row is bound, because
     * bindView reads the data and passes the context to Glide.
     */
    public static class SimpleItem extends AbstractItem<FileAdapter.SimpleItem, FileAdapter.ViewHolder> {
        public String id;
        public LayoutInflater inflater;
        public DtoProjectPerencanaanFileData data;
        private Context mContext;

        private boolean mIsDraggable = true;

        public SimpleItem() {

        }

        public SimpleItem withInflater(LayoutInflater mInflater) {
            this.inflater = mInflater;
            return this;
        }

        public SimpleItem withContext(Context context) {
            mContext = context;
            return this;
        }

        public SimpleItem withId(String Name) {
            this.id = Name;
            return this;
        }

        public SimpleItem withData(DtoProjectPerencanaanFileData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return id;
        }

        public DtoProjectPerencanaanFileData getData() {
            return data;
        }

        @Override
        public int getType() {
            // View type id that FastAdapter uses to tell row kinds apart. Every SimpleItem returns
            // the same id, so all rows share and recycle one layout.
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_project_perencanaan_progress_file;
        }

        @Override
        public void bindView(FileAdapter.ViewHolder holder, List payloads) {
            super.bindView(holder, payloads);

            holder.name.setText(getData().getTitle());
            holder.sub_title.setText(getData().getTask_name());

            // The more menu appears only when can_modify is exactly "1"; any other value hides it.
            // Both branches set visibility because a recycled holder keeps the state of the row it
            // showed before.
            if (!getData().getCan_modify().equals("1")) {
                holder.more.setVisibility(View.GONE);
            } else {
                holder.more.setVisibility(View.VISIBLE);
            }

            // A non-empty file value is loaded by Glide as the cover, showing a placeholder while
            // it loads and fitting the image inside the view. An empty value hides the cover.
            if (!getData().getFile().equals("")) {
                Glide.with(mContext)
                        .load(getData().getFile())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bg_image_placeholder)
                                .fitCenter())
                        .into(holder.cover);
                holder.cover.setVisibility(View.VISIBLE);

            } else {
                holder.cover.setVisibility(View.GONE);
            }

            holder.description.setText(getData().getNotes());

            holder.filesize.setText(getData().getFilesize());
            holder.datetime.setText(getData().getDate_added());

        }

        @Override
        public void unbindView(FileAdapter.ViewHolder holder) {
            super.unbindView(holder);

        }

        @Override
        public FileAdapter.ViewHolder getViewHolder(View v) {
            return new FileAdapter.ViewHolder(v);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected View view;

        public FlexboxLayout holder_tree;

        public TextView sub_title, filesize, datetime;
        public TextView name, description;

        public ImageView cover;


        public View badge_line;

        public LinearLayout more;

        public CardView holder;

        public LinearLayout action_download;

        /**
         * Looks up each child view once per inflated row, so bindView and FileActivity's hooks can
         * reach the views directly.
         */
        public ViewHolder(View view) {
            super(view);
            this.filesize = (TextView) view.findViewById(R.id.filesize);
            this.datetime = (TextView) view.findViewById(R.id.datetime);

            this.name = (TextView) view.findViewById(R.id.name);
            this.description = (TextView) view.findViewById(R.id.description);

            this.sub_title = (TextView) view.findViewById(R.id.sub_title);

            this.holder = (CardView) view.findViewById(R.id.holder);

            this.action_download = (LinearLayout) view.findViewById(R.id.action_download);

            this.badge_line = view.findViewById(R.id.badge_line);

            this.more = (LinearLayout) view.findViewById(R.id.more_holder);
            this.holder_tree = (FlexboxLayout) view.findViewById(R.id.holder_tree);

            this.cover = (ImageView) view.findViewById(R.id.cover);

            this.view = view;
        }
    }

}
