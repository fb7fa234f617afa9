/*
 * Lists search-history keywords, one per row. Tapping a row's delete area passes that row's
 * position to the registered OnDeleteListener. The adapter never removes the item itself, so the
 * listener must update the data.
 */
package app.ui.adapter.search;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import app.annotation.ClickListenerAnnotation;

/**
 * 历史记录
 */

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private OnDeleteListener deleteListener;

    public SearchHistoryAdapter() {
        super(R.layout.item_history_key);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_history_key, item);
        // A fresh click listener replaces the old one on each bind. The position is read when the
        // click happens, so it stays correct after items shift.
        holder.getView(R.id.fl_history_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View view) {
                // With no listener registered, a delete tap does nothing.
                if (deleteListener != null) {
                    deleteListener.onDelete(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the layout position of the row whose delete area was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
