/*
 * RecyclerView adapter over a list that can pack several items into one row. With mSpanSize above
 * 1, each adapter position covers mSpanSize consecutive items bound through bindPayloads;
 * otherwise each position binds one item through bind. View holders are built on a view from a
 * layout resource or createItemView, using a copy of the per-view-type holder template made by
 * reflection, or BindableViewHolder when none is registered. Bind paths catch and print exceptions
 * rather than passing them to RecyclerView.
 */
package com.gg.box.widget.recycler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.box.listener.common.OnItemClickListener;
import com.gg.box.widget.recycler.header.BindableViewHolder;

import java.util.List;

@SuppressWarnings("rawtypes")
public class ListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, and null until setItems; getItemCount and binding need it
     * set.
     */
    protected List<T> items = null;

    protected LayoutInflater mLayoutInflater = null;

    protected boolean visible = true;

    protected OnItemClickListener<T> itemClickListener = null;

    /**
     * Maps a view type to a holder that serves only as a template for its class; the registered
     * instance itself is never bound.
     */
    protected SparseArray<BaseViewHolder> viewTypeHolders = new SparseArray<>();

    protected Handler mHandler = null;

    protected Activity activity = null;

    protected FragmentManager mFragmentManager = null;

    public void setHandler(Handler handler) {
        mHandler = handler;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder<T>) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemPayload((BaseViewHolder<T>) holder, position, payloads);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Items per row. It is 1 here, so rows and items match unless a subclass raises it.
     */
    protected int mSpanSize = 1;

    public int getSpanSize() {
        return mSpanSize;
    }

    public ListAdapter setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public ListAdapter setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }


    @Override
    public int getItemCount() {
        int size = items.size();
        // Ceiling division: 7 items at span 3 give (7 + 2) / 3 = 3 rows, the last holding one
        // item, and an empty list gives 0.
        return (size + mSpanSize - 1) / mSpanSize;
    }

    public int getViewType(Context context, int position) {
        return 0;
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    public boolean onBackPressed() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public void bindItem(BaseViewHolder<T> holder, int position) {
        try {
            if (itemClickListener != null) {
                holder.withItemClickListener(itemClickListener);
            }
            if (mSpanSize > 1) {
                // For row 2 of 7 items at span 3: start 6, count min(3, 1) = 1, end 7. The last
                // row gets a one-item sublist, and position 7 is passed as the exclusive end
                // index.
                int start = mSpanSize * position;
                int count = Math.min(mSpanSize, items.size() - start);
                int end = start + count;
                holder.bindPayloads(items.subList(start, end), end);
            } else {
                holder.bind(getItem(position), position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseViewHolder<T> createItemViewHolder(ViewGroup parent, int viewType) {
        // getViewType is passed the view type, not a position, and returns a layout resource id.
        // Any positive value is inflated; otherwise createItemView, which returns null here, must
        // build the view.
        View itemView = getViewType(parent.getContext(), viewType) > 0 ? inflateView(parent.getContext(), getViewType(parent.getContext(), viewType), parent) : createItemView(parent.getContext(), viewType);
        // The holder is made from the template registered for the view type in viewTypeHolders;
        // with none registered, the view is shown as inflated, unbound.
        BaseViewHolder<T> holder = getHolderTemplate(itemView, viewType);
        if (holder == null) {
            holder = new BindableViewHolder(itemView, this);
        }
        holder.setHandler(mHandler);
        return holder;
    }

    public void bindItemPayload(BaseViewHolder<T> holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            // With no payloads, the base class falls back to onBindViewHolder(holder, position),
            // which gives a full bindItem.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            try {
                // Only the first payload is used and cast to T, and the click listener is not
                // reattached on this path.
                holder.bindPayload((T) payloads.get(0), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View createItemView(Context context, int viewType) {
        return null;
    }

    protected View inflateView(Context context, int layoutId, ViewGroup parent) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(context);
        }
        return mLayoutInflater.inflate(layoutId, parent, false);
    }

    public BaseViewHolder<T> getHolderTemplate(View view, int viewType) {
        BaseViewHolder holder = viewTypeHolders.get(viewType);
        if (holder == null) {
            return null;
        }
        // Each view gets a holder of its own, of the registered template's class.
        try {
            // The template's class needs a public (View, RecyclerView.Adapter) constructor;
            // without one, the ReflectiveOperationException becomes an IllegalStateException when
            // the holder is created.
            return holder.getClass().getConstructor(View.class, RecyclerView.Adapter.class).newInstance(view, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public ListAdapter<T> setItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
        return this;
    }

    public ListAdapter setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }
}
