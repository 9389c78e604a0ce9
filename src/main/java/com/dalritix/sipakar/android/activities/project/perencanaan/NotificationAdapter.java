/*
 * Defines the FastAdapter row used by the notification list and the view holder it binds into.
 * NotificationActivity builds each SimpleItem with withContext and withData; FastAdapter then
 * inflates list_project_notification, creates a ViewHolder through getViewHolder and calls
 * bindView to fill it. bindView reads every displayed value from the attached
 * DtoProjectNotificationData, so both the context and the data must be set before the item is
 * bound.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectNotificationData;

import java.util.List;

public class NotificationAdapter {
    public static class SimpleItem extends AbstractItem<NotificationAdapter.SimpleItem, NotificationAdapter.ViewHolder> {

        /**
         * Used for Glide and for resolving colours and resources while binding; the constructor
         * does not set it, so withContext must be called first.
         */
        private Context mContext;
        public String id;
        public DtoProjectNotificationData data;

        private boolean mIsDraggable = true;


        public NotificationAdapter.SimpleItem withContext(Context context) {
            this.mContext = context;
            return this;
        }

        public NotificationAdapter.SimpleItem withId(String Name) {
            this.id = Name;
            return this;
        }

        public NotificationAdapter.SimpleItem withData(DtoProjectNotificationData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return id;

        }

        public DtoProjectNotificationData getData() {
            return data;
        }

        @Override
        public int getType() {
            // FastAdapter uses this id to tell item kinds apart; every notification row returns
            // the same value, so their view holders can be reused for one another.
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_project_notification;
        }

        @Override
        public void bindView(NotificationAdapter.ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            viewHolder.avatar_name.setText(getData().getFullname());
            viewHolder.title.setText(getData().getTitle());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The content is HTML; from Android N the legacy mode flag is passed, while older
                // versions use the single-argument fromHtml.
                viewHolder.content.setText(Html.fromHtml(getData().getContent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                viewHolder.content.setText(Html.fromHtml(getData().getContent()));
            }
            // Loads the sender photo as a bitmap so setResource can wrap it before it reaches the
            // ImageView.
            Glide.with(mContext)
                    .asBitmap()
                    .load(getData().getPhoto())
                    .into(new BitmapImageViewTarget(viewHolder.avatar_photo) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            // The radius 5.0f is in pixels, so the photo gets slightly rounded
                            // corners, not a full circle.
                            circularBitmapDrawable.setCornerRadius(5.0f);
                            viewHolder.avatar_photo.setImageDrawable(circularBitmapDrawable);
                        }
                    });


            // Only the exact string "1" marks a notification as read and gives a white card; "0",
            // an empty string or any other value gives the grey background.
            if (getData().getIs_read().equals("1")) {
                viewHolder.holder_notification.setBackgroundColor(ContextCompat.getColor(mContext, R.color.md_white_1000));
            } else {
                viewHolder.holder_notification.setBackgroundColor(ContextCompat.getColor(mContext, R.color.md_grey_200));

            }


            // The date is shown exactly as the string held in the data object, without formatting.
            viewHolder.time.setText(getData().getDate_added());


        }


        @Override
        public void unbindView(NotificationAdapter.ViewHolder holder) {
            super.unbindView(holder);
        }

        @Override
        public NotificationAdapter.ViewHolder getViewHolder(View v) {
            return new NotificationAdapter.ViewHolder(v);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView time, content, avatar_name, title;
        public ImageView avatar_photo;
        public CardView holder_notification;
        protected View view;

        /**
         * Looks up each child view once when the row layout is inflated, so bindView only has to
         * set values.
         */
        public ViewHolder(View view) {
            super(view);
            this.time = view.findViewById(R.id.time);
            this.avatar_name = view.findViewById(R.id.avatar_name);
            this.content = view.findViewById(R.id.content);
            this.title = view.findViewById(R.id.title);
            this.avatar_photo = view.findViewById(R.id.avatar_photo);
            this.holder_notification = view.findViewById(R.id.holder_notification);
            this.view = view;


        }
    }
}
