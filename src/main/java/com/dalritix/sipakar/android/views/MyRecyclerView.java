package com.dalritix.sipakar.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows an empty view whenever its adapter holds no items, and hides it
 * otherwise. The adapter is observed, so every change of its items updates the empty view.
 */
public class MyRecyclerView extends RecyclerView {

    private View emptyView;
    private ImageView emptyImageView;
    private TextView emptyTextView;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void setEmptyImageView(ImageView emptyImageView) {
        this.emptyImageView = emptyImageView;
        checkIfEmpty();
    }

    /**
     * Drawable shown in the empty image view.
     */
    public void setEmptyImage(int drawableRes) {
        if (emptyImageView != null) {
            emptyImageView.setImageResource(drawableRes);
        }
    }

    public void setEmptyTextView(TextView emptyTextView) {
        this.emptyTextView = emptyTextView;
        checkIfEmpty();
    }

    /**
     * Shows the empty views (view, image and text) when the adapter is missing or holds no items.
     */
    private void checkIfEmpty() {
        Adapter adapter = getAdapter();
        int visibility = (adapter == null || adapter.getItemCount() == 0) ? VISIBLE : GONE;
        for (View view : new View[]{emptyView, emptyImageView, emptyTextView}) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
