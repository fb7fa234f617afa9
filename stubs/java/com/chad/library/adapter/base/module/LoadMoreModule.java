/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's LoadMoreModule (not served by any registry): an
 * adapter that implements it gets a BaseLoadMoreModule when it is built.
 */
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreModule {
    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
