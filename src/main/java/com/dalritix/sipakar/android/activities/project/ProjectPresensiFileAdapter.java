/*
 * Shows one presensi file entry as a card in a FastAdapter list, with a view holder that caches
 * the card's child views. An item is built by chaining the with... setters, each of which returns
 * the same item. Data and context must be set before the adapter binds the item. On binding, the
 * card shows the entry's title and date. Its background is the darker primary colour when the
 * entry has non-empty post data, and the primary colour otherwise.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData;

import java.util.List;

public class ProjectPresensiFileAdapter
{
    /**
     * Each child view is looked up by id once, when the holder is created, so binding only sets
     * text and colour on the cached references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView filename;
        public LinearLayout holder_title;
        public LinearLayout action_download;
        public TextView title;
        public ImageView more;

        protected View view;

        public ViewHolder(View view) {
            super(view);

            this.card = (CardView) view.findViewById(R.id.card);
            this.filename = (TextView) view.findViewById(R.id.filename);
            this.holder_title = (LinearLayout) view.findViewById(R.id.holder_title);
            this.action_download = (LinearLayout) view.findViewById(R.id.action_download);
            this.title = (TextView) view.findViewById(R.id.title);
            this.more = (ImageView) view.findViewById(R.id.more);

            this.view = view;
        }
    }


    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder>
    {
        public String id;
        public StringHolder title;
        public DtoProjectPresensiFileData data;
        public boolean offline = true;
        private boolean mIsDraggable = true;
        private Context mContext;

        /**
         * A null Boolean would throw when it is unboxed into the primitive field.
         */
        public SimpleItem withOffline(Boolean status) {
            this.offline = status;

            return this;
        }

        /**
         * bindView resolves the card colours through this context, so it must be set before the
         * item is shown.
         */
        public SimpleItem withContext(Context context)
        {
            this.mContext = context;
            return this;
        }

        /**
         * The name is wrapped in a StringHolder, and getTitle reads it back, so getTitle needs
         * this to have been called first.
         */
        public SimpleItem withTitle(String Name) {
            this.title = new StringHolder(Name);

            return this;
        }

        public SimpleItem withData(DtoProjectPresensiFileData Data) {
            this.data = Data;

            return this;
        }

        //The unique ID for this type of item
        public String getId() {
            return this.id;
        }

        public DtoProjectPresensiFileData getData() {
            return this.data;
        }

        public String getTitle() {
            return this.title.toString();
        }


        //The Id which will be used for the ItemAdapter
        @Override
        public int getType() {
            // Every instance returns the same id, so the adapter treats all these items as one
            // view type and can reuse their holders.
            return R.id.item_shortcut;
        }

        //The layout to be used for this type of item
        @Override
        public int getLayoutRes() {
            return R.layout.list_file;
        }

        //Bind data to the created viewHolder
        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            //call super so the selection is already handled for you
            super.bindView(viewHolder, payloads);


            //bind your data to the view items
            viewHolder.title.setText(this.data.getTitle());
            // The filename view is filled with the entry's date, not a file name.
            viewHolder.filename.setText(this.data.getDate());

            // Entries with post data get the darker card colour
            if(getData().getPost_data() != null && !getData().getPost_data().equals(""))
            {
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            }
            else
            {
                // This branch runs when post data is null or empty. Both branches set a colour
                // because a recycled holder would otherwise keep the previous item's colour.
                viewHolder.card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }

        }

        void Function2(Integer n, Float n2, CharSequence cs) {

        }

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            // Only the title is cleared here; the other views are overwritten on the next bind.
            holder.title.setText(null);

        }


        @Override
        public ViewHolder getViewHolder(View v) {
            // The adapter passes in the inflated list_file layout to be wrapped in a holder.
            return new ViewHolder(v);
        }
    }
}
