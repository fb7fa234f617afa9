package com.renbemex.circle.ui.adapter;

/**
 * A list item's check box was ticked or cleared.
 */
public interface AvatarListener {
    void onItemChecked(int position, boolean isChecked);
}
