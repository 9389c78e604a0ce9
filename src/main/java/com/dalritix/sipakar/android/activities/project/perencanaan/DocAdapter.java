/*
 * Binds one planning-document record to a list row in a FastAdapter-backed RecyclerView.
 * SimpleItem holds the record and an inflater, both set through its chained with* calls.
 * FastAdapter asks the item for a layout, builds a ViewHolder from the inflated row and calls
 * bindView to fill it. ViewHolder looks up every child view once, so rebinding a recycled row only
 * sets text and visibility. bindView reads the data and the inflater without checks, so withData
 * and withInflater must be called before the item is shown.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDocData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;

import java.util.List;

public class DocAdapter {

  //The viewHolder used for this item. This viewHolder is always reused by the RecyclerView
  public static class ViewHolder extends RecyclerView.ViewHolder {
    protected View view;
    public LinearLayout action_preview;
    public TextView filesize;
    public TextView datetime;
    public TextView name;
    public TextView sub_title;
    public CardView holder;
    public LinearLayout more;
    public LinearLayout action_download;
    public View badge_line;
    public FlexboxLayout holder_tree;

    public ViewHolder(View view) {
      super(view);
      this.action_preview = view.findViewById(R.id.action_preview);
      this.filesize = view.findViewById(R.id.filesize);
      this.datetime = view.findViewById(R.id.datetime);
      this.name = view.findViewById(R.id.name);
      this.sub_title = view.findViewById(R.id.sub_title);
      this.holder = view.findViewById(R.id.holder);
      this.action_download = view.findViewById(R.id.action_download);
      this.badge_line = view.findViewById(R.id.badge_line);
      this.more = view.findViewById(R.id.more_holder);
      this.holder_tree = view.findViewById(R.id.holder_tree);
      this.view = view;
    }
  }

  /**
   * Each instance is one row, and the with* setters return this so an item can be built and
   * configured in a single expression.
   */
  public static class SimpleItem extends AbstractItem<SimpleItem, ViewHolder> {

    public String id;
    public DtoProjectPerencanaanDocData data;
    public LayoutInflater inflater;
    private Context mContext;
    private boolean mIsDraggable = true;

    public SimpleItem withInflater(LayoutInflater Inflater) {
      this.inflater = Inflater;
      return this;
    }

    public SimpleItem withContext(Context Context) {
      this.mContext = Context;
      return this;
    }

    public SimpleItem withId(String Name) {
      this.id = Name;
      return this;
    }

    public String getId() {
      return id;
    }

    public SimpleItem withData(DtoProjectPerencanaanDocData Data) {
      this.data = Data;
      return this;
    }

    public DtoProjectPerencanaanDocData getData() {
      return data;
    }

    /**
     * FastAdapter uses this id as the item's view type, so rows of items that share it can reuse
     * each other's ViewHolders.
     */
    @Override
    public int getType() {
      return R.id.item_shortcut;
    }

    @Override
    public int getLayoutRes() {
      return R.layout.list_project_perencanaan_doc;
    }

    @Override
    public void bindView(ViewHolder viewHolder, List payloads) {
      //call super so the selection is already handled for you
      super.bindView(viewHolder, payloads);
      //bind our data

      viewHolder.name.setText(getData().getTitle());
      viewHolder.sub_title.setText(getData().getTask_name());
      // Only a can_modify of exactly "1" shows the more actions; "0", an empty string or any other
      // text hides them. Both branches set visibility because the row may have been bound to an
      // item with the other value.
      if (!getData().getCan_modify().equals("1")) {
        viewHolder.more.setVisibility(View.GONE);
      } else {
        viewHolder.more.setVisibility(View.VISIBLE);
      }

      // The holder is reused, so this clearing is needed: without it, a row last bound to an item
      // with three sub-tree entries would keep those three and append the new ones.
      viewHolder.holder_tree.removeAllViews();
      for (DtoProjectTaskData entry : getData().getSub_tree()) {
        // Each sub-tree entry becomes its own simple_text_item view showing the entry's name, so
        // two tasks yield two text views in the flex box.
        View rowView = inflater.inflate(R.layout.simple_text_item, null, false);
        TextView text = (TextView) rowView.findViewById(R.id.text);
        text.setText(entry.getName());
        viewHolder.holder_tree.addView(rowView);
      }

      viewHolder.filesize.setText(getData().getFilesize());
      viewHolder.datetime.setText(getData().getDate_added());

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
