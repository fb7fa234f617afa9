/*
 * Base for RecyclerView adapters whose view holders are inner classes. Each holder inflates its
 * own layout with the adapter's context and current RecyclerView, and onBindViewHolder hands the
 * position to the holder's bindTab. The adapter remembers the RecyclerView only while attached. It
 * installs a layout manager from createLayoutManager only when none is set, and it routes row
 * clicks to the listener along with that RecyclerView.
 */
package app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders inflate their own layout and bind themselves by position;
 * a click on a row goes to the OnItemClickListener.
 */
public abstract class BaseItemAdapter<VH extends BaseItemAdapter<?>.ItemViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private OnItemClickListener itemClickListener;

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The layout manager set when the RecyclerView has none; null leaves it unset.
     */
    @Nullable
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindTab(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager already set on the RecyclerView is kept. createLayoutManager is
        // consulted only when none exists.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager manager = createLayoutManager(context);
            if (manager != null) {
                recyclerView.setLayoutManager(manager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared so the holder constructor and click callbacks never see a RecyclerView this
        // adapter has left.
        this.recyclerView = null;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public abstract class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ItemViewHolder(@LayoutRes int layoutRes) {
            // The RecyclerView serves only as the parent for layout params, with attachToRoot
            // false. A holder created while the adapter is detached inflates with no parent, so
            // the root's layout_ attributes are dropped.
            super(LayoutInflater.from(context).inflate(layoutRes, recyclerView, false));
            itemView.setOnClickListener(this);
        }

        public abstract void bindTab(int position);

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(@IdRes int id) {
            return (V) itemView.findViewById(id);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION marks a row being removed or not yet bound to this adapter. Clicks on
            // such rows are ignored.
            int position = getBindingAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(recyclerView, itemView, position);
            }
        }
    }
}
