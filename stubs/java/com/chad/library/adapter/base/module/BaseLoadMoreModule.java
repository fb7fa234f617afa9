/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseLoadMoreModule (not served by any
 * registry): the load-more row at the end of the list; binding it asks the listener for more.
 */
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {

    private static final int COMPLETE = 0, LOADING = 1, FAIL = 2, END = 3;

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loadEndMoreGone;
    private int status = COMPLETE;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        setEnableLoadMore(true);
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean value) {
        boolean had = hasLoadMoreView();
        enableLoadMore = value;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            baseQuickAdapter.notifyItemRemoved(baseQuickAdapter.getItemCount());
        } else if (!had && has) {
            status = COMPLETE;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public boolean hasLoadMoreView() {
        if (loadMoreListener == null || !enableLoadMore) return false;
        if (status == END && loadEndMoreGone) return false;
        return !baseQuickAdapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        return baseQuickAdapter.getItemCount() - 1;
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        status = COMPLETE;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        int position = getLoadMoreViewPosition();
        loadEndMoreGone = gone;
        status = END;
        if (gone) {
            baseQuickAdapter.notifyItemRemoved(position);
        } else {
            baseQuickAdapter.notifyItemChanged(position);
        }
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        status = FAIL;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Called by the adapter on a new list: load more starts over. */
    public void reset() {
        if (loadMoreListener != null) {
            status = COMPLETE;
            loadEndMoreGone = false;
        }
    }

    /** Called by the adapter for every bound row: the last row asks for the next page. */
    public void autoLoadMore(int position) {
        // Loading starts only when the very last row is bound. The library can start earlier
        // through its preLoadNumber setting, and its isAutoLoadMore switch can turn this off.
        if (!hasLoadMoreView() || position < baseQuickAdapter.getItemCount() - 1 || status != COMPLETE) return;
        invokeLoadMoreListener();
    }

    private void invokeLoadMoreListener() {
        status = LOADING;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
        if (recyclerView != null) {
            recyclerView.post(() -> {
                if (loadMoreListener != null) loadMoreListener.onLoadMore();
            });
        } else {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * A bare TextView with fixed captions stands in for the library's own load-more view layout,
     * and this stub has no way to set a custom load-more view.
     */
    public View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only a click in the FAIL state retries here, while the library's load-more view also
        // starts loading when clicked in the complete state.
        view.setOnClickListener(v -> {
            if (status == FAIL) {
                invokeLoadMoreListener();
                baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
            }
        });
        return view;
    }

    public void convertLoadMoreView(View view) {
        String text = status == LOADING ? "加载中…" : status == FAIL ? "加载失败，点击重试" : status == END ? "没有更多了" : "";
        ((TextView) view).setText(text);
    }
}
