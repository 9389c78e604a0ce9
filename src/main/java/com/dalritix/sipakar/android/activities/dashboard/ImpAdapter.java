/*
 * Defines a FastAdapter list item that shows a title and an icon in a shortcut row. Callers build
 * an item through the chained with* methods, and bindView then chooses how to load the icon from
 * the start of the icon string. A string starting with "http" is loaded by Glide as a bitmap with
 * rounded corners, one starting with "res:" is matched by name to a bundled drawable, and an empty
 * string still goes through the same Glide path. The ViewHolder finds the title, icon and row
 * views once, and unbindView clears only the title.
 */
package com.dalritix.sipakar.android.activities.dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.materialize.holder.StringHolder;
import com.dalritix.sipakar.android.R;

import java.util.List;

import timber.log.Timber;

public class ImpAdapter {
    /**
     * withIcon must be called before the item is bound, since bindView reads icon without a null
     * check.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, SimpleItem.ViewHolder> {
        public StringHolder title;
        public StringHolder class_name;
        public StringHolder icon;
        public int position = 0;
        public boolean is_top = false;

        /**
         * When true, each Glide-loaded icon is multiplied with colorPrimary after it is set;
         * nothing in this class turns it on.
         */
        boolean enable_tint_color = false;

        private boolean mIsDraggable = true;

        public SimpleItem withClassName(String Name) {
            this.class_name = new StringHolder(Name);
            return this;
        }

        public SimpleItem withName(String Name) {
            this.title = new StringHolder(Name);
            return this;
        }

        public SimpleItem withPosition(int pos){
            this.position = pos;

            return this;
        }

        public SimpleItem withIsTop(boolean is_top){
            this.is_top = is_top;

            return this;
        }

        public SimpleItem withIcon(String Name) {
            this.icon = new StringHolder(Name);
            return this;
        }

        /**
         * Stores a string resource id instead of text; StringHolder.applyTo in bindView writes
         * either form into the TextView.
         */
        public SimpleItem withName(int NameRes) {
            this.title = new StringHolder(NameRes);
            return this;
        }

        @Override
        public int getType() {
            // The view type id FastAdapter uses to decide which rows may reuse each other's
            // ViewHolders.
            return R.id.item_shortcut;
        }

        @Override
        public int getLayoutRes() {
            return R.layout._list_item_shortcut;
        }

        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            final Context ctx = viewHolder.itemView.getContext();

            StringHolder.applyTo(title, viewHolder.title);

            // A non-empty icon must have at least four characters, because the prefix is taken
            // with substring(0, 4); a prefix other than "http" or "res:" sets nothing.
            if (icon.toString().length() > 0) {
                String path = icon.toString().substring(0, 4);
                if (path.equals("http")) {
                    // Every remote icon URL is logged through Timber at error level before
                    // loading.
                    Timber.e(icon.toString());

                    RequestOptions requestOptions = new RequestOptions();
                    Glide.with(ctx)
                            .setDefaultRequestOptions(requestOptions)
                            .asBitmap()
                            .load(icon.toString())
                            .into(new BitmapImageViewTarget(viewHolder.icon) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                                    // The radius is in pixels, so corners round the same amount
                                    // regardless of the bitmap's size.
                                    circularBitmapDrawable.setCornerRadius(5);
                                    viewHolder.icon.setImageDrawable(circularBitmapDrawable);
                                    if (enable_tint_color) {
                                        viewHolder.icon.setColorFilter(ContextCompat.getColor(ctx, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                                    }
                                }
                            });
                } else if (path.equals("res:")) {
                    // Cancels any Glide load still aimed at this recycled view and drops its tint,
                    // so an earlier row's image or color cannot land on top of the bundled
                    // drawable.
                    Glide.with(ctx).clear(viewHolder.icon);
                    viewHolder.icon.clearColorFilter();
                    // The name is the text after the first colon; for example
                    // "res:ic_dashboard_chat" gives "ic_dashboard_chat", which shows
                    // R.drawable.ic_dashboard_chat.
                    String value = icon.toString().split(":")[1];
                    // Names not listed here set no drawable, so the view may be left empty or keep
                    // whatever it showed before.
                    switch (value) {
                        case "ic_dashboard_chat":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_chat));
                            break;
                        case "ic_dashboard_chart":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_chart));
                            break;
                        case "ic_dashboard_penyuluh":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_penyuluh));
                            break;
                        case "ic_dashboard_kader":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_kader));
                            break;
                        case "ic_dashboard_media":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_media));
                            break;
                        case "ic_dashboard_video":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_video));
                            break;
                        // This name maps to the drawable ic_project_list, not to one named after
                        // the key.
                        case "ic_dashboard_project_list":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_project_list));
                            break;
                        case "ic_dashboard_berita":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_berita));
                            break;
                    }
                }
            } else {
                // Reached only for an empty icon string, which is passed to Glide with the same
                // rounded-corner target as a URL.
                Glide.with(ctx)
                        .asBitmap()
                        .load(icon.toString())
                        .into(new BitmapImageViewTarget(viewHolder.icon) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(5);
                                viewHolder.icon.setImageDrawable(circularBitmapDrawable);
                                if (enable_tint_color) {
                                    viewHolder.icon.setColorFilter(ContextCompat.getColor(ctx, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                                }
                            }
                        });
            }
        }

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            // Clears the text so a recycled row does not briefly show the previous item's title;
            // the icon is left as it was.
            holder.title.setText(null);
        }

        //Return the ViewHolder which will be used to hold your Views for this item. You can easily create a new instance of your ViewHolder
        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }

        /**
         * An inner class, so each holder keeps a reference to the SimpleItem whose getViewHolder
         * created it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            public LinearLayout button;

            protected View view;

            public ViewHolder(View view) {
                super(view);
                this.title = (TextView) view.findViewById(R.id.title);
                this.icon = view.findViewById(R.id.icon);
                // button is the row's root layout, found by the same id the item reports as its
                // type.
                this.button = view.findViewById(R.id.item_shortcut);
                this.view = view;
            }
        }
    }
}
