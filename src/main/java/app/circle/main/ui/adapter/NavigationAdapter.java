/*
 * Holds navigation entries as a BaseTabAdapter and listens to its own row clicks. A tap on a
 * different item asks the OnNavSelectListener. Only when the listener returns true, or none is
 * set, does selectItem move the selection and rebind the rows. Each holder marks its icon and
 * title selected when its position equals selectedPosition. If the RecyclerView has no layout
 * manager, a grid with one span per item lays them out in a single row.
 */
package app.circle.main.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.circle.R;

import app.base.BaseItemAdapter;
import app.circle.base.BaseTabAdapter;
import app.ui.binding.HomeNavigationItemBinding;

/**
 * Bottom navigation bar: one column per item; the selected item shows its icon and title
 * selected. A tap selects the item when the listener (if any) accepts it.
 */
public final class NavigationAdapter extends BaseTabAdapter<NavigationAdapter.NavItem>
        implements BaseItemAdapter.OnItemClickListener {

    /**
     * Starts at 0, so the first item shows as selected before any tap.
     */
    private int selectedPosition = 0;
    @Nullable
    private OnNavSelectListener navSelectListener;

    public NavigationAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
    }

    public void setOnNavSelectListener(@Nullable OnNavSelectListener listener) {
        navSelectListener = listener;
    }

    public void selectItem(int position) {
        selectedPosition = position;
        // Rebinds every row, so both the previously selected row and the new one update their
        // state.
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Tapping the already selected item does nothing and never reaches the listener.
        if (position == selectedPosition) {
            return;
        }
        // A listener that returns false leaves the current selection and highlighting unchanged.
        if (navSelectListener == null || navSelectListener.onNavSelected(position)) {
            selectItem(position);
        }
    }

    @NonNull
    @Override
    public BaseItemAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The span count is taken when the adapter attaches, so items added afterwards do not
        // change it. Math.max keeps it at 1 or more for an empty list, since GridLayoutManager
        // rejects a span count below 1.
        return new GridLayoutManager(context, Math.max(1, getCount()));
    }

    public static class NavItem {

        private final String title;
        private final Drawable icon;

        public NavItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }
    }

    public interface OnNavSelectListener {
        boolean onNavSelected(int position);
    }

    private final class NavViewHolder extends BaseItemAdapter<?>.ItemViewHolder {

        private final HomeNavigationItemBinding binding;

        private NavViewHolder() {
            super(R.layout.home_navigation_item);
            binding = HomeNavigationItemBinding.bind(itemView);
        }

        @Override
        public void bindTab(int position) {
            // Reads from the backing list by the bound position. The title and icon fields are
            // private to NavItem but readable here within the outer class.
            NavItem item = getItem(position);
            binding.navigationIcon.setImageDrawable(item.icon);
            binding.navigationTitle.setText(item.title);
            binding.navigationIcon.setSelected(position == selectedPosition);
            binding.navigationTitle.setSelected(position == selectedPosition);
        }
    }
}
