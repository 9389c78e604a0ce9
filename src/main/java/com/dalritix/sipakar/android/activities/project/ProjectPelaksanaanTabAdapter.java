/*
 * Renders one shortcut tile in a FastAdapter list. SimpleItem holds a title and an icon string,
 * both set through chained with* builders. getViewHolder wraps the inflated _list_item_shortcut
 * view, and bindView writes the title and then chooses how to fill the icon. A value starting with
 * "http" is fetched by Glide as a bitmap and shown with rounded corners. A "res:" value is mapped
 * through a switch to a bundled drawable, and an empty value goes to Glide unchanged. unbindView
 * clears only the title when the view is recycled.
 */
package com.dalritix.sipakar.android.activities.project;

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

/**
 * Holds no state of its own; it only groups the nested SimpleItem.
 */
public class ProjectPelaksanaanTabAdapter
{
    /**
     * One list entry; each with* method returns this, so an item can be configured in one chained
     * expression.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, SimpleItem.ViewHolder>
    {
        /**
         * Icon source string; bindView dereferences it without a null check, so withIcon must be
         * called before the item is bound.
         */
        public StringHolder icon;
        public StringHolder title;
        /**
         * class_name, position and is_top are stored by their builders; bindView and unbindView
         * read none of them.
         */
        public StringHolder class_name;
        public int position = 0;
        public boolean is_top = false;
        /**
         * When true, icons loaded by Glide get colorPrimary multiplied over them; the res:
         * drawables are never tinted. No builder sets it, so it stays false unless assigned from
         * within the same package.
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

        public SimpleItem withPosition(int pos) {
            this.position = pos;
            return this;
        }

        public SimpleItem withIsTop(boolean is_top) {
            this.is_top = is_top;
            return this;
        }

        public SimpleItem withIcon(String Name) {
            this.icon = new StringHolder(Name);
            return this;
        }

        /**
         * Overload taking a string resource id; StringHolder keeps the id, and applyTo later sets
         * it on the TextView.
         */
        public SimpleItem withName(int NameRes) {
            this.title = new StringHolder(NameRes);
            return this;
        }

        @Override
        public int getType() {
            // FastAdapter uses this id as the view type, which decides which items can share
            // recycled holders.
            return R.id.item_shortcut;
        }

        /**
         * defines the layout which will be used for this item in the list
         *
         * @return the layout for this item
         */
        @Override
        public int getLayoutRes() {
            return  R.layout._list_item_shortcut;
        }

        /**
         * Inner rather than static class, so each holder keeps a reference to the SimpleItem whose
         * getViewHolder created it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            public LinearLayout button;
            protected View view;

            /**
             * our ViewHolder
             * @param view
             */
            public ViewHolder(View view) {
                super(view);
                this.title = (TextView) view.findViewById(R.id.title);
                this.icon = (ImageView) view.findViewById(R.id.icon);
                // button is looked up by the same id that getType returns, so the layout must
                // contain a view with item_shortcut; if none exists, findViewById leaves the field
                // null.
                this.button = (LinearLayout) view.findViewById(R.id.item_shortcut);
                this.view = view;
            }
        }

        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            // Final because the anonymous Glide targets below capture it to build the rounded
            // drawable and to look up the tint color.
            final Context ctx = viewHolder.itemView.getContext();

            //set the text for the name
            StringHolder.applyTo(this.title, viewHolder.title);

            if (icon.toString().length() > 0){
                String link = icon.toString().substring(0,4);
                if (link.equals("http")){
                    // Logs the icon URL at error level on every bind of a network icon.
                    Timber.e(icon.toString());
                    // An empty RequestOptions replaces the defaults of the request manager for
                    // ctx, so this load runs without any defaults set earlier on that manager.
                    RequestOptions requestOptions = new RequestOptions();
                    Glide.with(ctx)
                            .setDefaultRequestOptions(requestOptions)
                            .asBitmap()
                            .load(icon.toString())
                            .into(new BitmapImageViewTarget(viewHolder.icon) {
                                // Replaces the target's default bitmap handling. It runs when
                                // Glide delivers the bitmap, after bindView has returned. The
                                // bitmap is wrapped in a RoundedBitmapDrawable with a 5-pixel
                                // corner radius, which gives rounded corners rather than a circle,
                                // and the result is set on the ImageView.
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius(5f);
                                    viewHolder.icon.setImageDrawable(circularBitmapDrawable);
                                    // The filter sits on the ImageView and multiplies each pixel
                                    // by colorPrimary. A white pixel becomes exactly colorPrimary,
                                    // while a black pixel stays black.
                                    if (enable_tint_color){
                                        viewHolder.icon.setColorFilter(ContextCompat.getColor(ctx,
                                                R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                                    }
                                }
                            });
                }else if (link.equals("res:")) {
                    // Cancels any Glide load still pending on this recycled ImageView, so a bitmap
                    // requested by an earlier binding cannot later replace the bundled drawable
                    // set below.
                    Glide.with(ctx).clear(viewHolder.icon);
                    // "res:<name>" maps a known icon name to a bundled drawable
                    String name = icon.toString().split(":")[1];
                    // split(":")[1] is the text between the first and second colon, for example
                    // "res:ic_event" gives "ic_event". A name with no matching case sets no
                    // drawable, so the icon may be left empty or keep its previous image. Case
                    // labels need not equal drawable names:
                    // "ic_dashboard_photo" shows ic_photo_gallery, and both arrival-meeting names
                    // share one drawable.
                    switch (name)
                    {
                        // Other labels that resolve to differently named drawables are these.
                        // ic_dashboard_info shows ic_contract. ic_dashboard_review_project,
                        // ic_dashboard_survei_kapal, ic_dashboard_debit_note and
                        // ic_dashboard_satisfaction_note drop the dashboard part of the name.
                        // ic_dashboard_presensi_pendukung uses ic_dashboard_pendukung_presensi.
                        // Renaming a drawable therefore needs the matching case checked, because
                        // callers supply the label, not the drawable name.
                        case "ic_checklist":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_checklist));

                            break;
                        case "ic_sketsa":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_sketsa));

                            break;
                        case "ic_pengukuran":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_pengukuran));

                            break;
                        case "ic_dashboard_photo":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_photo_gallery));

                            break;
                        case "ic_problem":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_problem));

                            break;
                        case "ic_pelaksanaan":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_pelaksanaan));

                            break;
                        case "ic_more_h":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_more_h));

                            break;
                        case "ic_dashboard_review_project":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_review_project));

                            break;
                        case "ic_dashboard_survei_kapal":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_survei_kapal));

                            break;
                        case "ic_notification":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_notification));

                            break;
                        case "ic_dashboard_info":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_contract));

                            break;
                        case "ic_dashboard_wbs":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_wbs));

                            break;
                        case "ic_dashboard_resources":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_resources));

                            break;
                        case "ic_dashboard_transaction":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_transaction));

                            break;
                        case "ic_dashboard_ahsp":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_ahsp));

                            break;
                        case "ic_dashboard_schedule":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_schedule));

                            break;
                        case "ic_dashboard_specs":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_specs));

                            break;
                        case "ic_dashboard_ded":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_ded));

                            break;
                        case "ic_dashboard_document":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_document));

                            break;
                        case "ic_dashboard_s_curve":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_s_curve));

                            break;
                        case "ic_dashboard_report":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_report));

                            break;
                        case "ic_dashboard_member":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_member));

                            break;
                        case "ic_dashboard_arrival_meeting":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_arrival_meeting));

                            break;
                        case "ic_dashboard_debit_note":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_debit_note));

                            break;
                        case "ic_dashboard_satisfaction_note":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_satisfaction_note));

                            break;
                        case "ic_dashboard_kader":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_kader));

                            break;
                        case "ic_dashboard_penyuluh":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_penyuluh));

                            break;
                        case "ic_dashboard_chart":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_chart));

                            break;
                        case "ic_dashboard_sta":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_sta));

                            break;
                        case "ic_dashboard_bank":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_bank));

                            break;
                        case "ic_dashboard_file":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_file));

                            break;
                        case "ic_dashboard_presensi":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_presensi));

                            break;
                        case "ic_dashboard_presensi_pendukung":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_pendukung_presensi));

                            break;
                        case "ic_dashboard_gaji":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_gaji));

                            break;
                        case "ic_dashboard_assign_pekerja":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_dashboard_assign_pekerja));

                            break;
                        case "ic_arrival_meeting":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_arrival_meeting));

                            break;
                        case "ic_event":
                            viewHolder.icon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_event));

                            break;
                    }
                }
            }else {
                // Reached only for an empty icon string, because every non-empty value was handled
                // or skipped above. The empty string is passed to Glide unchanged, and any
                // delivered bitmap gets the same rounding and tint as on the http path. Unlike
                // that path, the request manager's defaults are not replaced here.
                Glide.with(ctx)
                        .asBitmap()
                        .load(icon.toString())
                        .into(new BitmapImageViewTarget(viewHolder.icon) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(ctx.getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(5f);
                                viewHolder.icon.setImageDrawable(circularBitmapDrawable);
                                if (enable_tint_color){
                                    viewHolder.icon.setColorFilter(ContextCompat.getColor(ctx,
                                            R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
                                }
                            }
                        });
            }


        }

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
            // Only the title is cleared. The icon keeps its last image and any color filter until
            // a later bindView sets a new one or a Glide clear removes it.
            holder.title.setText(null);
        }

        @Override
        public ViewHolder getViewHolder(View v) {
            // The new holder gets this item as its enclosing instance.
            return new ViewHolder(v);
        }
    }
}
