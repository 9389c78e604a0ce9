/*
 * Builds a simpler member row for FastAdapter. It shows only the full name as a title, the email
 * as content and a circular photo, with no access badge, totals, chat button or "more" menu.
 * SimpleItem carries the member record and a Context through builder methods, and ViewHolder looks
 * up the three views once per inflated row. Both the context and the data must be set before
 * binding, because bindView dereferences them.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMemberData;

import java.util.List;

public class MemberPostAdapter {

  /**
   * Unlike MemberAdapter.SimpleItem, this item holds no logged-in user id, because nothing in its
   * row depends on who is viewing.
   */
  public static class SimpleItem extends AbstractItem<MemberPostAdapter.SimpleItem, MemberPostAdapter.ViewHolder> {

    public String id;

    public DtoProjectPerencanaanMemberData data;


    private boolean mIsDraggable = true;
    private Context mContext;

    public MemberPostAdapter.SimpleItem withContext(Context context) {
      this.mContext = context;
      return this;
    }

    public MemberPostAdapter.SimpleItem withId(String Name) {
      this.id = Name;
      return this;
    }


    public MemberPostAdapter.SimpleItem withData(DtoProjectPerencanaanMemberData Data) {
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
      // Returns the same view type id as MemberAdapter.SimpleItem but uses its own layout below.
      return R.id.item_shortcut;
    }

    @Override public int getLayoutRes() {
      return R.layout.list_project_perencanaan_member_post_list;
    }

    @Override public void bindView(final MemberPostAdapter.ViewHolder viewHolder, List payloads) {
      super.bindView(viewHolder, payloads);

      viewHolder.title.setText(getData().getFullname());
      viewHolder.content.setText(getData().getEmail());
      // Glide is bound to mContext, so a row bound before withContext is called fails at this
      // line.
      Glide.with(mContext)
        .asBitmap()
        .load(getData().getPhoto())
        .into(new BitmapImageViewTarget(viewHolder.image) {
          @Override
          protected void setResource(Bitmap resource) {
            RoundedBitmapDrawable circularBitmapDrawable =
              RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
            // Crops the loaded photo to a circle, using the shorter side as the diameter, before
            // it is set on the image view.
            circularBitmapDrawable.setCircular(true);
            viewHolder.image.setImageDrawable(circularBitmapDrawable);
          }
        });
    }

    @Override public void unbindView(MemberPostAdapter.ViewHolder holder) {
      super.unbindView(holder);
    }

    @Override public MemberPostAdapter.ViewHolder getViewHolder(View v) {
      return new MemberPostAdapter.ViewHolder(v);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public TextView title, content;
    public ImageView image;

    protected View view;

    /**
     * Finds the title, content and image views once, so binding a recycled row does no further
     * lookups.
     */
    public ViewHolder(View view) {
      super(view);
      this.title = (TextView) view.findViewById(R.id.title);
      this.content = (TextView) view.findViewById(R.id.content);
      this.image = (ImageView) view.findViewById(R.id.image);
      this.view = view;
    }
  }
}
