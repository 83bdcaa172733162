// Stand-in for the EasyRecyclerView library's RecyclerArrayAdapter, written from the app's calls.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds a list of items and shows them after the header views, followed by a load-more footer
 * once setMore was called and there is at least one item.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER_FIRST = Integer.MIN_VALUE + 1;

    private final List<T> items = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener loadMoreListener;
    private int moreLayout;
    private int noMoreLayout;
    /** A load was asked for and no addAll has answered it yet. */
    private boolean loading;
    /** The last addAll added nothing: the footer stops asking. */
    private boolean noMore;

    /**
     * The context is ignored in this stub; the library's adapter keeps it and hands it out through
     * getContext.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        loading = false;
        noMore = collection.isEmpty();
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        loading = false;
        noMore = false;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    /** A page failed to load: the footer asks for it again the next time it is shown. */
    public void pauseMore() {
        loading = false;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        loadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setNoMore(int layoutRes) {
        noMoreLayout = layoutRes;
    }

    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isItem(position) ? 1 : maxCount;
            }
        };
    }

    private boolean hasFooter() {
        return moreLayout != 0 && !items.isEmpty();
    }

    private boolean isItem(int position) {
        return position >= headers.size() && position < headers.size() + items.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + items.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_FIRST + position;
        }
        if (!isItem(position)) {
            return TYPE_FOOTER;
        }
        return getViewType(position - headers.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footer);
        }
        if (viewType >= TYPE_HEADER_FIRST && viewType < TYPE_HEADER_FIRST + headers.size()) {
            View header = headers.get(viewType - TYPE_HEADER_FIRST).onCreateView(parent);
            if (header.getLayoutParams() == null) {
                // A header built with no parent takes the list's width, as the footer does.
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new BaseViewHolder(header);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - headers.size();
                    if (itemClickListener != null && position >= 0 && position < items.size()) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else if (isItem(position)) {
            holder.setData(getItem(position - headers.size()));
        } else {
            bindFooter((FrameLayout) holder.itemView);
        }
    }

    private void bindFooter(FrameLayout footer) {
        footer.removeAllViews();
        int layout = noMore ? noMoreLayout : moreLayout;
        if (layout != 0) {
            LayoutInflater.from(footer.getContext()).inflate(layout, footer, true);
        }
        if (!noMore && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
