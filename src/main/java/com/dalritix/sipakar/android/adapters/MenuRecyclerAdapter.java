/*
 * Shows a list of MenuImp entries as icon-and-name rows in a plain RecyclerView adapter. The
 * adapter holds the caller's list by reference, so getItemCount reflects later changes to that
 * list. A click on a row's menu container reports the bound position to the OnItemClicked callback
 * registered through setOnClick.
 */
package com.dalritix.sipakar.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.interfaces.ChatItemClickListener;
import com.dalritix.sipakar.android.models.MenuImp;

import java.util.ArrayList;

public class MenuRecyclerAdapter extends RecyclerView.Adapter<MenuRecyclerAdapter.BaseViewHolder> {
    private Context context;
    private ChatItemClickListener itemClickListener;
    private ArrayList<MenuImp> dataList;
    private OnItemClicked onClick;

    /**
     * Must be called before a row can be tapped, because the click handler calls onClick without a
     * null check.
     */
    public void setOnClick(OnItemClicked onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the adapter position of the tapped row, which the caller can use to index its own
     * list.
     */
    public interface OnItemClicked {
        void onItemClick(int position);
    }

    public MenuRecyclerAdapter(Context context, ArrayList<MenuImp> menuItems) {
        this.context = context;
        this.dataList = menuItems;
    }

    /**
     * Every row returns the same type, so onCreateViewHolder ignores viewType and always builds a
     * MenuViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_menu_imp, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The listener uses the position as it was at bind time. Rows that move without being
        // rebound report their old index.
        if (holder instanceof MenuViewHolder) {
            ((MenuViewHolder) holder).holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClick.onItemClick(position);
                }
            });
            ((MenuViewHolder) holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MenuViewHolder extends BaseViewHolder {
        private ImageView userImage;
        private TextView userName, inviteText;
        private RelativeLayout holder;

        MenuViewHolder(View itemView) {
            super(itemView);
            userImage = (ImageView) itemView.findViewById(R.id.user_image);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            holder = (RelativeLayout) itemView.findViewById(R.id.holder_menu);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clickPosition = getAdapterPosition();
                }
            });
        }

        public void setData(MenuImp menu) {
            userName.setText(menu.name);
            // menu.icon goes through Integer.valueOf, so Glide loads it as a drawable resource id.
            // The placeholder is shown until that image loads.
            Glide.with(context).load(Integer.valueOf(menu.icon))
                    .apply(new RequestOptions().placeholder(R.drawable.yoohoo_placeholder))
                    .into(userImage);
            // Removes any compound drawables from the name text, so a recycled row shows none.
            userName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Common holder type for the adapter's generic parameter; MenuViewHolder is the subclass built
     * here.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
