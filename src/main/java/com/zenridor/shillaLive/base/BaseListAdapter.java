/*
 * Drives a RecyclerView from a list of items plus one extra value of any type, which subclasses
 * read through getExtra. Subclasses choose a view type for each item, and that value is used
 * directly as the layout resource to inflate, so every view type must be a layout id. Each holder
 * that createViewHolder returns must implement ItemBinder, because binding casts the holder to it
 * and passes in the item and its position. A click on a bound row goes to the single
 * OnItemClickListener set on the adapter, if one is set.
 */
package com.zenridor.shillaLive.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, R> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items;
    private R extra;
    /**
     * Whatever this returns reaches onCreateViewHolder as viewType. For example, returning a row
     * layout id causes that layout to be inflated for the item.
     */
    protected abstract int getItemType(int position, T item);
    public abstract RecyclerView.ViewHolder createViewHolder(View view, int viewType);
    private OnItemClickListener onItemClickListener;

    public BaseListAdapter(List<T> itemList, R extra) {
        super();
        this.items=itemList;
        this.extra=extra;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        return this.createViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.getItemType(position, this.items.get(position));
    }

    /**
     * Swaps in the new list reference and reports a whole-data-set change rather than item-level
     * changes.
     */
    public final void setItems(ArrayList<T> listItems) {
        this.items=listItems;
        this.notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseListAdapter.ItemBinder)holder).bind(this.items.get(position), position);
        View view = holder.itemView;
        // The listener is set again on every bind and captures the position the row was bound at,
        // which is the position onItemClick receives.
        view.setOnClickListener(it -> dispatchClick(this, holder, position, it));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemBinder<T> {
        void bind(T item, int position);
    }

    // Forwards a click on an item view to the registered listener, if any.
    private static final void dispatchClick(BaseListAdapter<?, ?> adapter, RecyclerView.ViewHolder holder, int position, View it) {
        if (adapter.getOnItemClickListener() != null) {
            OnItemClickListener listener = adapter.getOnItemClickListener();
            View itemView = holder.itemView;
            listener.onItemClick(itemView, position);
        }

    }


    public final List<T> getItems() {
        return this.items;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final R getExtra() {
        return this.extra;
    }
}
