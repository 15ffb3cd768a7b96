/*
 * Generic RecyclerView adapter base holding a mutable item list and an optional click listener;
 * subclasses bind rows through ItemViewHolder, whose shared clickListener maps a clicked row back
 * to its item by adapter position.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class  BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    public List<T> items;

    public Context mContext;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
        this.items = new ArrayList<>();
    }
    public ItemViewOnClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // items is public and may be replaced or set to null, which counts as an empty list.
        return items == null ? 0 : items.size();
    }

    public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            new SparseArray<View>();
        }

        public View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the row is unbound or
                    // awaiting layout, so the range check below drops such clicks instead of
                    // indexing out of bounds.
                    int position = getAdapterPosition();
                    if (itemClickListener != null) {
                        if (items != null && position < items.size() && position >= 0) {
                            itemClickListener.OnItemViewOnClick(view, items.get(position), ItemViewHolder.this);
                        }
                    }

            }
        };
    }


    public interface ItemViewOnClickListener<T> {

        void OnItemViewOnClick(View v, T data, RecyclerView.ViewHolder viewHolder);
    }

    public interface ItemFooterViewOnClickListener<T> {
        void OnItemFooterViewOnClick(View v, RecyclerView.ViewHolder viewHolder);
    }

}
