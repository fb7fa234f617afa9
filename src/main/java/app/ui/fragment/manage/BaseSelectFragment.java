/*
 * Base for the manage fragments that list items with edit mode, multi-select and delete.
 * Subclasses supply the mode switches, select-all, delete and id joining. The hosting screen
 * registers a SelectListener to hear about emptiness and all-selected changes, and every call to
 * it here checks for null first. Shared helpers show the delete toasts and switch an adapter to
 * its empty layout.
 */
package app.ui.fragment.manage;

import android.os.Parcelable;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;

import app.ui.base.BaseBindingFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.Toaster;

import java.util.ArrayList;

public abstract class BaseSelectFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements OnLoadMoreListener {

    /**
     * Set true by enterEditMode and false by exitEditMode in the subclasses.
     */
    public boolean editMode;
    public SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public abstract void exitEditMode();

    public abstract void enterEditMode();

    public abstract void selectAll(boolean isAll);

    public abstract void deleteSelected();

    public abstract String getSelectedIds();

    public void showSelectItemsHint(){
        Toaster.show("请选择删除项");
    }

    public void showDeleteFailed(){
        Toaster.show("删除失败");
    }

    public void showDeleteSucceeded(){
        Toaster.show("删除成功");
    }

    /**
     * Acts only when adapter.getData() is empty and never reports false, so a listener told true stays
     * there until a first-page load reports again.
     */
    public void checkEmptyState(BaseQuickAdapter<? extends Parcelable, BaseViewHolder> adapter) {
        if (adapter.getData().isEmpty()) {
            if (selectListener != null) {
                selectListener.onEmptyChanged(true);
            }
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    /**
     * Unlike checkEmptyState, it acts unconditionally: it clears the list and also ends load-more,
     * so no further pages are requested after a first-page failure.
     */
    public void showEmptyState(BaseQuickAdapter<? extends Parcelable, BaseViewHolder> adapter) {
        if (selectListener != null) {
            selectListener.onEmptyChanged(true);
        }
        adapter.setList(new ArrayList<>());
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    // 定义回调接口
    public interface SelectListener {
        // 当空表状态发生变化时回调
        void onEmptyChanged(boolean isEmpty);
        // 当全选状态发生变化时回调
        void onAllSelectedChanged(boolean isAllSelected);
    }

}
