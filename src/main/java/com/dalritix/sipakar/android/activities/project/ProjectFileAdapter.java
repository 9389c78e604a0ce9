/*
 * Defines the row view holder and the FastAdapter item for a list of project files. ViewHolder
 * looks up the row's views once when it is created. SimpleItem is configured through chained
 * with-methods and keeps a DtoProjectFileData. On bind, SimpleItem writes the data's title and
 * filename into the holder, and it clears the title when the row is unbound.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectFileData;

import java.util.List;

public class ProjectFileAdapter {

    /**
     * Any of these fields is null if the inflated layout lacks the matching id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView filename;
        public LinearLayout holder_title;
        public LinearLayout action_download;
        public TextView title;
        public ImageView more;
        protected View view;



        public ViewHolder(View v) {
            super(v);
            filename = (TextView) v.findViewById(R.id.filename);
            holder_title = (LinearLayout) v.findViewById(R.id.holder_title);
            action_download = (LinearLayout) v.findViewById(R.id.action_download);
            title = (TextView) v.findViewById(R.id.title);
            more = (ImageView) v.findViewById(R.id.more);
            view = v;
        }
    }

    /**
     * Holds context, display title and file data set through the chained with-methods; id has no
     * setter here.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        private Context mContext;
        public String id;
        public StringHolder title;
        public DtoProjectFileData data;

        private boolean mIsDraggable = true;

        public SimpleItem withContext(final Context ctx) {
            this.mContext = ctx;
            return this;
        }

        public SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);
            return this;
        }

        public SimpleItem withData(DtoProjectFileData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return id;
        }

        public DtoProjectFileData getData() {
            return data;
        }

        /**
         * Only valid after withTitle, since title is null until then.
         */
        public String getTitle() {
            return title.toString();
        }

        /**
         * FastAdapter uses this value to tell view types apart when creating and recycling
         * holders.
         */
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_file;
        }

        /**
         * Text comes from data rather than the title holder, so withData must be called before the
         * item is bound.
         */
        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            viewHolder.title.setText(this.data.getTitle());
            viewHolder.filename.setText(this.data.getFilename());
        }

        void Function2(Integer count, Float ratio, CharSequence label) {
        };

        /**
         * Only the title is cleared; filename is simply overwritten on the next bind.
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
}
