/*
 * Wraps another RecyclerView adapter and puts at most one header row before its items and at most
 * one footer row after them. The header, if set, takes position 0, the wrapped items follow
 * shifted by the header count, and the footer comes last. Wrapped view types are raised by
 * TYPE_ITEM so they never clash with the header and footer types. The wrapped adapter's change
 * events are re-posted at shifted positions through wrappedObserver. That observer is only
 * subscribed when the RecyclerView registers, so setWrappedAdapter must come before the adapter is
 * attached.
 */
package com.gg.box.widget.recycler.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gg.gamebox.R;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 类型
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    /**
     * Wrapped types are shifted up by TYPE_ITEM, so a wrapped type 0 becomes 2 and cannot collide
     * with TYPE_FOOTER 0 or TYPE_HEADER 1.
     */
    private static final int TYPE_HEADER = 1;  //说明是带有Header的
    private static final int TYPE_ITEM = 2;  //说明是不带有header和footer的
    private RecyclerView.Adapter mAdapter;
    private HeaderLayout headerLayout;
    private FooterLayout footerLayout;
    /**
     * Compared against RecyclerView.VERTICAL in onCreateViewHolder; any other value selects the
     * horizontal header and footer layouts.
     */
    private int orientation;
    /**
     * Passes the wrapped adapter's change notifications on at list positions, past the header.
     */
    private final RecyclerView.AdapterDataObserver wrappedObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // A whole-set change needs no position shift and is passed on unchanged.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // With a header set, a wrapped change at position 3 is posted here at position 4.
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
        }
    };

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setHeaderLayout(HeaderLayout headerView) {
        this.headerLayout = headerView;
    }

    public void setFooterLayout(FooterLayout footerLayout) {
        this.footerLayout = footerLayout;
    }

    public void setWrappedAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getItemCount() {
        // With a header, 5 wrapped items and a footer this is 1 + 5 + 1 = 7; with neither header
        // nor footer it equals the wrapped count.
        return getHeaderCount() + getWrappedItemCount() + getFooterCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HeaderFooterAdapter.TYPE_FOOTER:
                FooterLayout footerView;
                // The vertical layout is inflated against the parent without attaching, so it gets
                // RecyclerView layout params; the horizontal layout is inflated with no parent.
                if (RecyclerView.VERTICAL == orientation) {
                    footerView = (FooterLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_footer, parent, false);
                } else {
                    footerView = (FooterLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_footer_horizontal, null);
                }
                // The one footerLayout instance is moved into each new container. A view can have
                // only one parent, so addView would throw unless it is detached from the previous
                // container first.
                if (footerLayout.getParent() != null) {
                    ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
                }
                footerView.addView(footerLayout);
                // The holder's bind does nothing, so the row shows whatever footerLayout currently
                // holds.
                holder = new BindableViewHolder(footerView, this);
                break;
            case HeaderFooterAdapter.TYPE_HEADER:
                HeaderLayout headView;
                if (RecyclerView.VERTICAL == orientation) {
                    headView = (HeaderLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_header, parent, false);
                } else {
                    headView = (HeaderLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycle_header_horizontal, null);
                }
                // Same detach-then-add as for the footer, applied to the single shared
                // headerLayout.
                if (headerLayout.getParent() != null) {
                    ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
                }
                headView.addView(headerLayout);
                holder = new BindableViewHolder(headView, this);
                break;

            default:
                if (mAdapter != null) {
                    // Undoes the TYPE_ITEM shift so the wrapped adapter receives its own view type
                    // numbers.
                    holder = mAdapter.onCreateViewHolder(parent, viewType - TYPE_ITEM);        //注意type值为什么要减2，因为我的type的值默认是从2开始的。
                } else {
                    // Without a wrapped adapter the row is an empty plain View.
                    holder = new BindableViewHolder(new View(parent.getContext()), this);
                }
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//注意因为onbindView不会管其他两个因此此处手动控制。 从0开始

        // Header and footer rows are never bound, since their content lives in the shared layouts;
        // only types at or above TYPE_ITEM reach the wrapped adapter.
        int viewtype = getItemViewType(position);
        // With a header, position 1 maps to wrapped position 0; without one, positions are
        // unchanged.
        int newposition = getHeaderCount() > 0 ? position - getHeaderCount() : position;
        if (viewtype >= HeaderFooterAdapter.TYPE_ITEM) {
            if (mAdapter != null) {
                mAdapter.onBindViewHolder(holder, newposition);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and 5 wrapped items: position 0 is the header, 1 to 5 are wrapped items,
        // and 6 is the footer.
        if (position < getHeaderCount()) {
            return HeaderFooterAdapter.TYPE_HEADER;
        } else if (position >= (getHeaderCount() + getWrappedItemCount())) {
            return HeaderFooterAdapter.TYPE_FOOTER;
        } else {
            // This branch needs a wrapped count above zero, which only happens when mAdapter is
            // set.
            return mAdapter.getItemViewType(position - getHeaderCount()) + TYPE_ITEM;
        }
    }

    public boolean isHeaderPosition(int position) {
        // These check the count first, so with no header (or no footer) the answer is false for
        // every position.
        return (getHeaderCount() != 0) && (position < getHeaderCount());
    }

    public boolean isFooterPosition(int position) {
        return (getFooterCount() != 0) && (position >= getHeaderCount() + getWrappedItemCount());
    }

    public int getHeaderCount() {
        return (headerLayout != null ? 1 : 0);
    }

    private int getWrappedItemCount() {
        return (mAdapter != null ? mAdapter.getItemCount() : 0);
    }

    public int getFooterCount() {
        return (footerLayout != null ? 1 : 0);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The wrapped adapter's change notifications reach the RecyclerView through
        // wrappedObserver, shifted past the header.
        if (mAdapter != null) {
            // Only an adapter that is set at this moment is observed; one passed to
            // setWrappedAdapter later is not.
            mAdapter.registerAdapterDataObserver(wrappedObserver);
        }
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        if (mAdapter != null) {
            // Mirrors registration, so the wrapped adapter stops forwarding once the RecyclerView
            // detaches.
            mAdapter.unregisterAdapterDataObserver(wrappedObserver);
        }
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so an item gets a new id whenever a row is inserted or
        // removed above it.
        return position;
    }
}
