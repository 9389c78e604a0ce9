/*
 * Defines the list row for one progress document. SimpleItem holds a
 * DtoProjectPerencanaanProgressDocData and binds its title, filename and notes into a ViewHolder.
 * The ViewHolder looks up the row's views once, when it is created. The more area is shown only
 * when the document's can_modify is "1". ProgressDocActivity builds items with withContext and
 * withData and reaches the holder's more and action_download views through its click hooks.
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

import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressDocData;

import java.util.List;

public class ProgressDocAdapter {

    public static class SimpleItem extends AbstractItem<SimpleItem, ProgressDocAdapter.ViewHolder> {

        /**
         * The document shown by this row; bindView and ProgressDocActivity's filter and click
         * hooks all read it through getData, so it must be set with withData before the row is
         * bound.
         */
        public DtoProjectPerencanaanProgressDocData data;
        public LayoutInflater inflater;
        private Context mContext;
        public String id;
        private boolean mIsDraggable = true;

        public SimpleItem() {

        }

        public ProgressDocAdapter.SimpleItem withInflater(LayoutInflater inflater) {
            this.inflater = inflater;
            return this;
        }

        public ProgressDocAdapter.SimpleItem withContext(Context context) {
            mContext = context;
            return this;
        }

        public ProgressDocAdapter.SimpleItem withId(String Name) {
            this.id = Name;
            return this;
        }

        /**
         * Returns this item, so the calls can be chained as the activity does with
         * withContext(...).withData(...).
         */
        public ProgressDocAdapter.SimpleItem withData(DtoProjectPerencanaanProgressDocData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return id;
        }

        public DtoProjectPerencanaanProgressDocData getData() {
            return data;
        }

        //The type of this item
        @Override
        public int getType() {
            // View type id for FastAdapter; every SimpleItem returns the same value, so all rows
            // share one layout and one pool of recycled holders.
            return R.id.item_shortcut;
        }

        //The layout to be used for this type of item
        @Override
        public int getLayoutRes() {
            return R.layout.list_project_perencanaan_progress_doc;
        }

        //The logic to bind your data to the view
        @Override
        public void bindView(ProgressDocAdapter.ViewHolder viewHolder, List payloads) {
            //call super so the selection is already handled for you
            super.bindView(viewHolder, payloads);

            viewHolder.name.setText(getData().getTitle());
            // Only the exact string "1" shows the more area; "0" or any other value hides it,
            // which also removes edit and delete for that row in ProgressDocActivity.
            if (!getData().getCan_modify().equals("1")) {
                viewHolder.more.setVisibility(View.GONE);
            } else {
                viewHolder.more.setVisibility(View.VISIBLE);
            }


            // The download row shows the filename that ProgressDocActivity also uses as the saved
            // file's name.
            viewHolder.text_download.setText(getData().getFilename());

            viewHolder.description.setText(getData().getNotes());
        }

        //reset the view here (this is an optional method, but recommended)
        @Override
        public void unbindView(ProgressDocAdapter.ViewHolder holder) {
            super.unbindView(holder);
        }

        @Override
        public ProgressDocAdapter.ViewHolder getViewHolder(View v) {
            // FastAdapter calls this with the inflated list_project_perencanaan_progress_doc
            // layout to create a holder.
            return new ProgressDocAdapter.ViewHolder(v);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected View view;
        public TextView description;
        public TextView name;
        public TextView text_download;
        public CardView holder;
        public View badge_line;
        public LinearLayout more;
        public LinearLayout action_download;
        public ImageView cover;

        /**
         * Resolves each row view once per holder, so binding a recycled holder needs no further
         * lookups.
         */
        public ViewHolder(View view) {
            super(view);
            text_download = (TextView) view.findViewById(R.id.text_download);
            description = (TextView) view.findViewById(R.id.description);
            name = (TextView) view.findViewById(R.id.name);
            holder = (CardView) view.findViewById(R.id.holder);
            badge_line = view.findViewById(R.id.badge_line);
            more = (LinearLayout) view.findViewById(R.id.more_holder);
            cover = (ImageView) view.findViewById(R.id.cover);
            action_download = (LinearLayout) view.findViewById(R.id.action_download);

            this.view = view;
        }
    }
}
