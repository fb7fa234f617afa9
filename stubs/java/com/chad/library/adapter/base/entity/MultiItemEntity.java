/* Stand-in for BaseRecyclerViewAdapterHelper 3.x's MultiItemEntity (not served by any registry). */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
