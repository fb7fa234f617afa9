/*
 * Keeps items in an ArrayList and reports its size as the item count. Items are only appended, and
 * each addItem notifies a single inserted row.
 */
package app.circle.base;

import android.content.Context;

import app.base.BaseItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseItemAdapter over a list of items (tabs, navigation entries).
 */
public abstract class BaseTabAdapter<D> extends BaseItemAdapter<BaseItemAdapter<?>.ItemViewHolder> {

    private final List<D> items = new ArrayList<>();

    public BaseTabAdapter(Context context) {
        super(context);
    }

    public void addItem(D item) {
        items.add(item);
        // For example, the third item added is reported as inserted at position 2.
        notifyItemInserted(items.size() - 1);
    }

    public D getItem(int position) {
        // Throws for a position outside 0 to getCount() minus 1.
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }
}
