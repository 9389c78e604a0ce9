/*
 * Turns progress entries into FastAdapter rows. Each row shows the task name, unit, volume, date
 * and value, a flexbox of sub-tree task names, an image slider of the entry's files, and the
 * creator's photo and name. SimpleItem holds one entry plus the context and inflater given by the
 * activity, and bindView copies the entry's fields into a ViewHolder that looks up its child views
 * once. MainSliderAdapter feeds the entry's file list to the slider, one slide per file.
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
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFileData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class ProgressAdapter {
    public static class MainSliderAdapter extends SliderAdapter {
        /**
         * Set directly by SimpleItem.bindView before the adapter is attached; the empty default
         * gives zero slides.
         */
        ArrayList<DtoProjectPerencanaanProgressFileData> datas = new ArrayList<>();

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
            // Each slide shows the file value of the entry at that position, loaded by whichever
            // loader was registered through Slider.init.
            viewHolder.bindImageSlide(datas.get(position).getFile());

        }
    }
    /**
     * The with* setters return the item itself so calls can be chained. The context and the
     * inflater must both be set before the item is bound, because bindView uses them.
     */
    public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {
        public String id;
        public DtoProjectPerencanaanProgressData data;
        private boolean mIsDraggable = true;
        public LayoutInflater inflater;

        private Context mContext;

        public SimpleItem withInflater(LayoutInflater inflater) {
            this.inflater = inflater;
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

        public SimpleItem withData(DtoProjectPerencanaanProgressData Data) {
            this.data = Data;
            return this;
        }

        public String getId() {
            return id;
        }

        public DtoProjectPerencanaanProgressData getData() {
            return data;
        }
        //The unique ID for this type of item
        @Override
        public int getType() {
            return R.id.item_shortcut;
        }

        //The layout to be used for this type of item
        @Override
        public int getLayoutRes() {
            return R.layout.list_project_perencanaan_progress;
        }

        @Override
        public void bindView(ViewHolder viewHolder, List payloads) {
            super.bindView(viewHolder, payloads);
            viewHolder.name.setText(getData().getTask_name());
            // The more view is shown only when can_modify equals exactly "1"; any other value,
            // such as "0", hides it.
            if (!getData().getCan_modify().equals("1")) {
                viewHolder.more.setVisibility(View.GONE);
            } else {
                viewHolder.more.setVisibility(View.VISIBLE);
            }
            viewHolder.unit.setText(getData().getTask_unit());
            viewHolder.volume_progress.setText(getData().getVolume_progress());
            // The volume block is made visible on every bind; nothing in this class hides it.
            viewHolder.holder_volume.setVisibility(View.VISIBLE);

            // A new slider adapter is built on every bind and given this entry's file list.
            MainSliderAdapter adapter = new MainSliderAdapter();
            adapter.datas = getData().getFiles();

            viewHolder.slider.setAdapter(adapter);
            // With zero files the slider is hidden, so rows without files take no room for images.
            if (getData().getFiles().size() <= 0) {
                viewHolder.slider.setVisibility(View.GONE);
            } else {
                viewHolder.slider.setVisibility(View.VISIBLE);
            }
            viewHolder.date.setText(getData().getDate());
            viewHolder.value.setText(getData().getValue());

            // A recycled holder still carries the previous row's sub-tree views, so they are
            // removed before one text view is added for each sub-tree task.
            viewHolder.holder_tree.removeAllViews();
            for (DtoProjectTaskData data : getData().getSub_tree()) {
                // Inflated without a parent; addView below attaches it to the flexbox.
                View v = inflater.inflate(R.layout.simple_text_item, null, false);
                TextView text = (TextView) v.findViewById(R.id.text);
                text.setText(data.getName());
                viewHolder.holder_tree.addView(v);
            }


            // Glide shows the placeholder until the creator's photo loads, then scales the photo
            // with fitCenter.
            Glide.with(mContext)
                    .load(getData().getUser_photo())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bg_image_placeholder)
                            .fitCenter())
                    .into(viewHolder.user_creator);
            viewHolder.user_name.setText(getData().getUser_name());
        }

        @Override
        public void unbindView(ViewHolder holder) {
            super.unbindView(holder);
        }

        //The viewHolder used for this item. This viewHolder is always reused by the FastAdapter to render all items of the same type.
        @Override
        public ViewHolder getViewHolder(View v) {
            return new ViewHolder(v);
        }
    }


    /**
     * Looks up each child view once, when the holder is created, so bindView and the click hooks
     * in ProgressActivity can reach them without searching again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Slider slider;
        public TextView name;
        public TextView volume_progress;
        public TextView unit;
        public CardView holder;
        public FlexboxLayout holder_tree;
        public TextView date;
        public TextView value;
        public TextView sub_title;
        public View badge_line;
        public LinearLayout action_photo;
        public LinearLayout action_file;
        public LinearLayout holder_volume;
        public LinearLayout more;
        public ImageView user_creator;
        public TextView user_name;

        protected View view;

        public ViewHolder(View view) {
            super(view);
            this.slider = (Slider) view.findViewById(R.id.slider);
            this.name = (TextView) view.findViewById(R.id.name);
            this.sub_title = (TextView) view.findViewById(R.id.sub_title);
            this.date = (TextView) view.findViewById(R.id.date);
            this.value = (TextView) view.findViewById(R.id.value);
            this.holder = (CardView) view.findViewById(R.id.holder);
            this.badge_line = view.findViewById(R.id.badge_line);
            this.action_photo = (LinearLayout) view.findViewById(R.id.action_photo);
            this.action_file = (LinearLayout) view.findViewById(R.id.action_file);
            // The field named more holds the view with id more_holder, which the more hook in
            // ProgressActivity binds to.
            this.more = (LinearLayout) view.findViewById(R.id.more_holder);
            this.holder_tree = (FlexboxLayout) view.findViewById(R.id.holder_tree);

            this.volume_progress = (TextView) view.findViewById(R.id.volume_progress);
            this.holder_volume = (LinearLayout) view.findViewById(R.id.holder_volume);
            this.unit = (TextView) view.findViewById(R.id.unit);
            this.user_creator = (ImageView) view.findViewById(R.id.user_creator);
            this.user_name = (TextView) view.findViewById(R.id.user_name);
            this.view = view;
        }
    }
}
