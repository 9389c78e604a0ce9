/*
 * Builds member rows for FastAdapter. SimpleItem carries a member record, a Context and the
 * logged-in user's id, each set by a builder method, and bindView fills a ViewHolder whose views
 * are looked up once per inflated row. The photo is loaded with Glide and drawn as a circle. The
 * "more" area shows only when can_modify is "1", and the chat button is hidden on the logged-in
 * user's own row. The context and data must be set before binding, because bindView dereferences
 * both.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMemberData;

import java.util.List;

public class MemberAdapter {

  public static class SimpleItem extends AbstractItem<MemberAdapter.SimpleItem, MemberAdapter.ViewHolder> {

    /**
     * user_id is the logged-in user's id, compared in bindView with the member's user id.
     */
    public String id, user_id;
    public DtoProjectPerencanaanMemberData data;

    private boolean mIsDraggable = true;
    private Context mContext;

    public MemberAdapter.SimpleItem withUserId(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public MemberAdapter.SimpleItem withContext(Context context) {
      this.mContext = context;
      return this;
    }

    public MemberAdapter.SimpleItem withId(String Name) {
      this.id = Name;
      return this;
    }

    public MemberAdapter.SimpleItem withData(DtoProjectPerencanaanMemberData Data) {
      this.data = Data;
      return this;
    }

    public String getId() {
      return id;
    }

    public DtoProjectPerencanaanMemberData getData() {
      return data;
    }

    @Override public int getType() {
      // Returns the same view type id as MemberPostAdapter.SimpleItem.
      return R.id.item_shortcut;
    }

    @Override public int getLayoutRes() {
      return R.layout.list_project_perencanaan_member;
    }

    @Override public void bindView(final MemberAdapter.ViewHolder viewHolder, List payloads) {
      super.bindView(viewHolder, payloads);

      //set data to the view
      viewHolder.name.setText(getData().getFullname());
      viewHolder.sub_title.setText(getData().getEmail());
      // Loads the photo as a bitmap so that setResource below can wrap it in a rounded drawable
      // instead of setting it directly.
      Glide.with(mContext)
        .asBitmap()
        .load(getData().getPhoto())
        .into(new BitmapImageViewTarget(viewHolder.image) {
          @Override
          protected void setResource(Bitmap resource) {
            RoundedBitmapDrawable circularBitmapDrawable =
              RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
            // setCircular crops the bitmap to a circle, using the shorter side as the diameter.
            circularBitmapDrawable.setCircular(true);
            viewHolder.image.setImageDrawable(circularBitmapDrawable);
          }
        });

      // Any value other than "1", for example "0", hides the "more" menu. A null value throws,
      // because equals is called on it.
      if (!getData().getCan_modify().equals("1")){
        viewHolder.more.setVisibility(View.GONE);
      }else{
        // VISIBLE is set explicitly because holders are recycled; a row reusing a hidden holder
        // would otherwise keep it GONE.
        viewHolder.more.setVisibility(View.VISIBLE);
      }

      viewHolder.badge_name.setText(getData().getAccess());
      // A total of 3 shows as "3 kegiatan", and a progress of 40 shows as "40%".
      viewHolder.total_kegiatan.setText(getData().getTotal_kegiatan() + " kegiatan");
      viewHolder.total_progress.setText(getData().getTotal_progress() + "%");
      // Reset to visible first for the same recycling reason, then hidden when the member is the
      // logged-in user.
      viewHolder.action_chat.setVisibility(View.VISIBLE);
      if (getData().getUser_id().equals(user_id)) {
        viewHolder.action_chat.setVisibility(View.GONE);
      }
    }

    @Override public void unbindView(MemberAdapter.ViewHolder holder) {
      super.unbindView(holder);
    }

    @Override public MemberAdapter.ViewHolder getViewHolder(View v) {
      return new MemberAdapter.ViewHolder(v);
    }
  }

  /**
   * Looks up every child view once per inflated row; bindView uses the name, text, image, "more"
   * and chat views.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    public TextView name, sub_title, total_kegiatan, total_progress, badge_name;
    public ImageView image;
    public LinearLayout badge, action_chat;
    public LinearLayout more;
    public View badge_line;
    protected View view;
    public CardView holder;

    public ViewHolder(View view) {
      super(view);
      this.name = (TextView) view.findViewById(R.id.name);
      this.total_kegiatan = (TextView) view.findViewById(R.id.total_kegiatan);
      this.total_progress = (TextView) view.findViewById(R.id.total_progress);
      this.image = (ImageView) view.findViewById(R.id.image);
      this.sub_title = (TextView) view.findViewById(R.id.sub_title);
      this.holder = (CardView) view.findViewById(R.id.holder);
      this.badge = (LinearLayout) view.findViewById(R.id.badge);
      this.badge_name = (TextView) view.findViewById(R.id.badge_name);
      this.badge_line = view.findViewById(R.id.badge_line);
      this.more = (LinearLayout) view.findViewById(R.id.more_holder);
      this.action_chat = (LinearLayout) view.findViewById(R.id.action_chat);

      this.view = view;
    }
  }
}
