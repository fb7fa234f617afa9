/*
 * Tracks one selected tab in a grid of title rows and redraws every row when that choice changes.
 * Taps reach onItemClick because the constructor registers the adapter as its own item-click
 * listener. An optional TabSelectListener can refuse a tap. onBindView then highlights the row
 * whose position equals selectedPosition. setSelectedPosition changes the choice directly and
 * never asks the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.circle.R;

import com.app.main.core.BaseTabAdapter;
import com.app.base.BaseItemAdapter;

public final class TabAdapter extends BaseTabAdapter<TabAdapter.TabItem>
        implements BaseItemAdapter.OnItemClickListener {

    /** 当前选中的 tab 位置 */
    private int selectedPosition = 0;
    /** 选择监听器 */
    @Nullable
    private TabSelectListener tabSelectListener;

    public TabAdapter(Context context) {
        super(context);
        // Without this registration, taps would never reach onItemClick and the selection could
        // not change by touch.
        setOnItemClickListener(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Columns come from the base class's getSpanCount; rows run top to bottom in normal order.
        return new GridLayoutManager(context, getSpanCount(), GridLayoutManager.VERTICAL, false);
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        int old = selectedPosition;
        // A tap on the tab that is already selected returns early, so the listener is not asked
        // and nothing is redrawn.
        if (old == position) {
            return;
        }
        if (tabSelectListener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
        } else {
            // The listener can veto the change: with tab 0 selected, a tap on 2 that gets false
            // back leaves 0 selected and skips the redraw.
            if (tabSelectListener.onTabSelected(position)) {
                selectedPosition = position;
                // A full refresh rebinds both the old and the new row, so the old highlight clears
                // and the new one appears.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取当前选中的位置
     * @return 位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置 tab 选择事件监听器
     * @param l 监听器
     */
    public void setTabSelectListener(@Nullable TabSelectListener l) {
        tabSelectListener = l;
    }

    /**
     * 强制设置位置
     * @param position 位置
     */
    public void setSelectedPosition(int position) {
        // There is no equality check and no listener call. A position outside the item range
        // leaves no row highlighted.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Tab 每一项
     */
    public static class TabItem {
        /** 每一项的标题 */
        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * tab 布局
     */
    public final class TabViewHolder extends BaseItemAdapter<BaseItemAdapter<?>.ItemViewHolder>.ItemViewHolder {

        private final TextView line;
        private final TextView titleView;

        /**
         * The private constructor means only this adapter's onCreateViewHolder builds holders; as
         * an inner class, each holder reads the adapter's selectedPosition.
         */
        private TabViewHolder() {
            super(R.layout.item_user_tab);
            line = (TextView) findViewById(R.id.v_tab_design_line);
            titleView = (TextView) findViewById(R.id.tv_tab_design_title);
        }

        @Override
        public void onBindView(int position) {
            TabItem item = TabAdapter.this.getItem(position);
            titleView.setText(item.getTitle());
            titleView.setSelected(selectedPosition == position);
            if (selectedPosition == position) {
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // The selected row shows its underline; other rows hide it with INVISIBLE, which
                // keeps the line's space in the layout.
                line.setVisibility(View.VISIBLE);
            } else {
                titleView.setTypeface(Typeface.DEFAULT);
                line.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Tab 选择事件
     */
    public interface TabSelectListener {
        /**
         * 选择 Tab，返回是否可以选中
         * @param position 位置
         * @return 是否
         */
        boolean onTabSelected(int position);
    }
}
