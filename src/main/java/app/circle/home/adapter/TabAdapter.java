/*
 * Drives a row or grid of text tabs that keeps one selected index. Clicks reach onItemClick, which
 * ignores the current tab and otherwise moves the selection either directly or only when an
 * optional OnTabClickListener returns true, while setSelectedPosition moves it without asking the
 * listener. Both view holders render the selected tab in bold and with the selected state. A
 * registered data observer rebuilds the layout manager in grid mode whenever the tab count can
 * change, so the column count tracks the tab count, and it also shifts the selection when tabs are
 * removed.
 */
package app.circle.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.circle.R;

import app.base.BaseItemAdapter;
import app.circle.base.BaseTabAdapter;

public final class TabAdapter extends BaseTabAdapter<TabAdapter.TabData> implements BaseItemAdapter.OnItemClickListener {
    /**
     * View types accepted by the second constructor; getItemViewType returns the chosen one for
     * every position.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_ALT = TYPE_DEFAULT + 1;

    /**
     * Defaults to TYPE_DEFAULT in horizontal linear mode.
     */
    public TabAdapter(Context context) {
        this(context, TYPE_DEFAULT, false);
    }

    private final int viewType;
    private final boolean gridMode;

    /**
     * Index of the selected tab, starting at the first tab; the observer adjusts it when tabs are
     * removed but not when they are inserted.
     */
    private int selectedPosition = 0;
    @Nullable
    private OnTabClickListener selectListener;

    /**
     * Registers this adapter as its own item click listener and attaches the observer, so every
     * instance reacts to clicks and data changes without outside wiring.
     */
    public TabAdapter(Context context, int viewType, boolean grid) {
        super(context);
        this.viewType = viewType;
        gridMode = grid;
        //条目点击
        setOnItemClickListener(this);
        //条目观察
        registerAdapterDataObserver(new TabDataObserver());
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (selectedPosition == position) {
            return;
        }
        OnTabClickListener l;
        if ((l = selectListener) == null) {
            selectedPosition = position;
            // A full refresh redraws both the old and the new tab.
            notifyDataSetChanged();
        } else {
            // The listener may veto the selection change.
            if (l.onTabClick(recyclerView, position)) {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }

    public static class TabData {

        private final String title;

        public TabData(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    @NonNull
    public BaseItemAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_ALT maps to TabViewHolder and every other value to TabViewHolderAlt; both inflate
        // the same layout and bind the same way.
        switch (viewType) {
            case TYPE_ALT:
                return new TabViewHolder();
            default:
                return new TabViewHolderAlt();
        }
    }

    public void setOnTabClickListener(@Nullable OnTabClickListener listener) {
        selectListener = listener;
    }

    /**
     * Unlike a click, this bypasses the listener and redraws only the two affected rows; the first
     * notify must run before the index changes so the old tab loses its bold style.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    public interface OnTabClickListener {
        boolean onTabClick(RecyclerView recyclerView, int position);
    }

    public final class TabViewHolder extends BaseItemAdapter<?>.ItemViewHolder {

        private final ImageView line;
        private final TextView titleView;

        private TabViewHolder() {
            super(R.layout.tab_item_design);
            line = findViewById(R.id.v_tab_design_line);
            titleView = findViewById(R.id.tv_tab_design_title);
        }

        @Override
        public void bindTab(int position) {
            TabData item = getItem(position);
            titleView.setText(item.getTitle());
            // Typeface and selected state are both recomputed on every bind, so a recycled view
            // never keeps another tab's styling.
            if (TabAdapter.this.getSelectedPosition() == position) {
                titleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setTypeface(null, Typeface.NORMAL);
            }
            titleView.setSelected(TabAdapter.this.getSelectedPosition() == position);
        }
    }

    public final class TabViewHolderAlt extends BaseItemAdapter<?>.ItemViewHolder {

        private final ImageView line;
        private final TextView titleView;

        private TabViewHolderAlt() {
            super(R.layout.tab_item_design);
            line = findViewById(R.id.v_tab_design_line);
            titleView = findViewById(R.id.tv_tab_design_title);
        }

        @Override
        public void bindTab(int position) {
            TabData item = getItem(position);
            titleView.setText(item.getTitle());
            if (TabAdapter.this.getSelectedPosition() == position) {
                titleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setTypeface(null, Typeface.NORMAL);
            }
            titleView.setSelected(TabAdapter.this.getSelectedPosition() == position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        if (!gridMode) {
            return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        } else {
            // One column per tab puts all tabs in a single row; the floor of 1 keeps an empty
            // adapter from giving GridLayoutManager a span count of 0, which it rejects.
            int cols = getCount();
            if (cols < 1) {
                cols = 1;
            }
            return new GridLayoutManager(context, cols, GridLayoutManager.VERTICAL, false);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With no item animator, the notify calls used for selection changes redraw rows at once
        // instead of cross-fading.
        recyclerView.setItemAnimator(null);
    }

    public final class TabDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            updateLayoutManager();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // If the number of tabs remains the same.
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {

        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateLayoutManager();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // If the number of tabs remains the same.
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Example: with the selection at 5, removing 2 tabs from position 2 gives removedEnd
            // 4, so the selection becomes 3. With the selection at 3, inside that range, and 4
            // tabs left, it becomes min(2, 3) = 2 and that row is redrawn; a selection before
            // positionStart stays as it is.
            updateLayoutManager();
            final int selectedPosition = getSelectedPosition();
            final int removedEnd = positionStart + itemCount;
            if (selectedPosition >= removedEnd) {
                TabAdapter.this.selectedPosition = selectedPosition - itemCount;
            } else if (selectedPosition >= positionStart) {
                TabAdapter.this.selectedPosition = Math.max(0, Math.min(positionStart, getCount() - 1));
                if (getCount() > 0) {
                    notifyItemChanged(TabAdapter.this.selectedPosition);
                }
            }
        }

        /**
         * Replacing the layout manager is how the grid's column count is changed to the new tab
         * count.
         */
        private void updateLayoutManager() {
            // The linear mode is outflow, no need to update the layout manager.
            if (!gridMode) {
                return;
            }

            final RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return;
            }

            recyclerView.setLayoutManager(createLayoutManager(getContext()));
        }
    }
}
