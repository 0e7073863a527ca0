/*
 * Base RecyclerView holder that fills its annotated views on construction, is then configured
 * through chained with... calls, and is bound per item. bind stores the item that a later click
 * passes to the item click listener together with the current adapter position. Attach and detach
 * hooks run only for holders given a FragmentManager, because that is where the attach listener is
 * registered.
 */
package com.gg.box.widget.recycler;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.lib.byte_ui.ActivityUtils;
import com.gg.box.listener.common.OnItemClickListener;

import java.util.List;

import ken.android.processor.ViewBinderProcessor;

@SuppressWarnings("rawtypes")
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected OnItemClickListener<T> itemClickListener = null;

    protected RecyclerView.Adapter mAdapter = null;

    protected int mViewType = 0;

    protected T item;

    protected FragmentManager mFragmentManager = null;

    protected Handler mHandler;

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public BaseViewHolder(View view, RecyclerView.Adapter mAdapter) {
        super(view);
        //fill in annotation views
        ViewBinderProcessor.getInstance().bind(this, view);
        this.mAdapter = mAdapter;
    }

    public BaseViewHolder<T> withFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        // Each call adds another listener, so calling this twice runs the hooks twice per attach.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                onViewAttached(view);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                onViewDetached(view);
            }
        });
        return this;
    }

    public BaseViewHolder<T> withViewType(int type) {
        mViewType = type;
        return this;
    }

    public Context getContext() {
        return ActivityUtils.getActivity(itemView.getContext());
    }

    protected Resources getResources() {
        return getContext().getResources();
    }

    protected String getString(int resId) {
        return getResources().getString(resId);
    }

    protected String getString(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    protected final <T extends View> T findViewById(int viewId) {
        return itemView.findViewById(viewId);
    }

    public boolean isFinishing() {
        return ActivityUtils.isFinishingActivity(ActivityUtils.getActivity(getContext()));
    }

    public void bind(T item, int position) {
        this.item = item;
        // Makes the row clickable; the click listener itself is installed only by
        // setClickListener.
        itemView.setClickable(true);
    }

    /**
     * ListAdapter calls this instead of bind when several items share one row; position is then
     * the exclusive end index of the group.
     */
    public void bindPayloads(List<T> items, int position) {
    }

    public void bindPayload(T item, int position) {

    }

    private void onItemClicked(View view) {
        dispatchItemClick(view);
    }

    public void setClickListener(T item) {
        itemView.setOnClickListener(v->onItemClicked(v));
    }

    /**
     * Uses getAdapterPosition at click time rather than the bound position, so the index reflects
     * moves since binding. The listener must have been supplied through withItemClickListener
     * before any click.
     */
    protected void dispatchItemClick(View view) {
        itemClickListener.onItemClick(view, getAdapterPosition(), item);
    }


    public BaseViewHolder<T> withItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    protected void onViewAttached(View view) {

    }

    protected void onViewDetached(View view) {

    }

}
