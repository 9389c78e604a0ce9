/*
 * Defines the row used by the user picker list, in which SimpleItem wraps one User and shows its
 * full name and email on a card from the list_project_user_picker layout. Items are built with
 * chained with setters that return the same item, and FastAdapter then calls getViewHolder,
 * bindView and unbindView as rows are shown and recycled.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.User;

import java.util.List;

/**
 * Only groups the row's view holder and item types.
 */
public class UserPickerAdapter {

    /**
     * Looks up the row's views once per inflated row, so binding only sets their text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView sub_title;
        public CardView holder;
        protected View view;

        public ViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.name);
            this.sub_title = (TextView) view.findViewById(R.id.sub_title);
            this.holder = (CardView) view.findViewById(R.id.holder);
            this.view = view;
        }
    }

    /**
     * The item passes its own type to AbstractItem so the with setters can be chained.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        public LayoutInflater inflater;
        private Context mContext;
        public String id;
        public User data;

        private boolean mIsDraggable = true;

        public SimpleItem() {
        }

        public SimpleItem withInflater(LayoutInflater inflater) {
            this.inflater = inflater;
            return this;
        }

        public SimpleItem withContext(Context ctx) {
            this.mContext = ctx;
            return this;
        }

        public SimpleItem withId(String id) {
            this.id = id;
            return this;
        }

        public SimpleItem withData(User dt) {
            this.data = dt;
            return this;
        }

        public String getId() {
            return id;
        }

        public User getData() {
            return data;
        }

        /**
         * FastAdapter uses this value as the view type, so all SimpleItems share one pool of
         * recycled views.
         */
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        //define the layout form item just like you do in an adapter
        @Override
        public int getLayoutRes() {
            return R.layout.list_project_user_picker;
        }

        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            //call super so the selection is already handled for you
            super.bindView(viewHolder, payloads);
            // The user must have been set with withData before binding, because both text fields
            // read it.
            viewHolder.name.setText(getData().getFullname());
            viewHolder.sub_title.setText(getData().getEmail());
        }

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
        }

        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }

    }
}
