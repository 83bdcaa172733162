// Stand-in for the EasyRecyclerView library's list view, written from the app's calls.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress view and an empty view in its
 * place. After each change of the adapter it stops the refresh spinner and shows the list, or the
 * empty view when the adapter has nothing to show.
 */
public class EasyRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final SwipeRefreshLayout refreshLayout;
    private final FrameLayout progressHolder;
    private final FrameLayout emptyHolder;
    private RecyclerView.Adapter adapter;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressHolder = new FrameLayout(context);
        progressHolder.addView(new ProgressBar(context),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressHolder.setVisibility(GONE);
        addView(progressHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyHolder = new FrameLayout(context);
        emptyHolder.setVisibility(GONE);
        addView(emptyHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(adapter);
        showContent();
    }

    /** Sets the adapter and shows the progress view until the adapter's first change. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        // The progress view shows here even when the adapter already holds items; the library's
        // call shows it only for an empty adapter and shows the list otherwise.
        refreshLayout.setVisibility(GONE);
        emptyHolder.setVisibility(GONE);
        progressHolder.setVisibility(VISIBLE);
    }

    public void setProgressView(@LayoutRes int layout) {
        progressHolder.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, progressHolder, true);
    }

    public void setEmptyView(View emptyView) {
        emptyHolder.removeAllViews();
        emptyHolder.addView(emptyView);
    }

    public void showEmpty() {
        progressHolder.setVisibility(GONE);
        refreshLayout.setVisibility(GONE);
        emptyHolder.setVisibility(VISIBLE);
    }

    /** The app sets no error view, so an error shows the list as it is, with no spinner. */
    public void showError() {
        refreshLayout.setRefreshing(false);
        showRecycler();
    }

    public void showRecycler() {
        progressHolder.setVisibility(GONE);
        emptyHolder.setVisibility(GONE);
        refreshLayout.setVisibility(VISIBLE);
    }

    private void onDataChanged() {
        refreshLayout.setRefreshing(false);
        showContent();
    }

    private void showContent() {
        progressHolder.setVisibility(GONE);
        // Header rows count here, so a list with headers but no items keeps showing the list; the
        // library checks only the data count of a RecyclerArrayAdapter.
        if (adapter.getItemCount() == 0 && emptyHolder.getChildCount() > 0) {
            showEmpty();
        } else {
            emptyHolder.setVisibility(GONE);
            refreshLayout.setVisibility(VISIBLE);
        }
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colorRes) {
        refreshLayout.setColorSchemeResources(colorRes);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }
}
