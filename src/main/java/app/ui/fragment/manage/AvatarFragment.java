/*
 * Shows the user's avatar history as a paged four-column grid with an edit mode in which items can
 * be checked and deleted together. onResume resets to page 1 and requests it through loadAvatars.
 * bindAvatarPage then replaces or appends the adapter contents, and onLoadMore asks for the next
 * page. The shared page counter and the selectedAvatars list tie these steps together. Checks,
 * selectAll and exitEditMode keep that list in step with each item's selected flag, and
 * deleteSelected sends the comma-joined ids before removing the items locally.
 */
package app.ui.fragment.manage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.http.api.util.ApiUtil;

import app.ui.adapter.AvatarAdapter;
import app.ui.binding.FragmentAvatarBinding;
import app.ui.decoration.GridSpaceDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.http.EasyLog;

import java.util.ArrayList;
import java.util.List;

public class AvatarFragment extends BaseSelectFragment<FragmentAvatarBinding>  {

    /**
     * One adapter instance lives as long as the fragment, and every load, selection and deletion
     * acts on its data list.
     */
    private final AvatarAdapter adapter = new AvatarAdapter();
    /**
     * Filled from adapter.getItem and adapter.getData, so its entries are the adapter's own items,
     * and contains and remove match them by equals.
     */
    private final List<UserAvatarApi.UserAvatarData> selectedAvatars = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1; bindAvatarPage and the failure path read
     * it when a response arrives, not when the request was sent.
     */
    private int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_avatar;
    }

    @Override
    public void initWidgets() {

    }

    @Override
    public void onFirstResume() {
        // The grid, decoration, check listener, footer and load-more hook are set up here rather
        // than in initWidgets, which is empty.
        RecyclerView recyclerView = binding.avatarList;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(16.0F), ConvertUtils.dp2px(3.0F)));

        adapter.setOnItemCheckedListener((position,isChecked) -> {
            onItemChecked(position,isChecked);
        });

        // A blank footer, full width (-1 is MATCH_PARENT) and dp_70 tall, sits after the last row.
        View footItem = new View(getContext());
        int height = getResources().getDimensionPixelOffset(R.dimen.dp_70);
        footItem.setLayoutParams( new ViewGroup.LayoutParams(-1, height));
        adapter.addFooterView(footItem);
        // The fragment itself is the load-more listener, so reaching the end of the list calls
        // onLoadMore.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * The contains check keeps each item in the selection at most once. All-selected is reported
     * only when the selected count reaches the size of adapter.getData(), and any uncheck reports false.
     */
    private void onItemChecked(int position, boolean isChecked) {
        if (isChecked){
            if (selectedAvatars.contains(adapter.getItem(position))){
                return;
            }
            selectedAvatars.add(adapter.getItem(position));

            if (selectedAvatars.size() == adapter.getData().size()){
                if (selectListener!= null){
                    selectListener.onAllSelectedChanged(true);
                }
            }
        }else {
            selectedAvatars.remove(adapter.getItem(position));
            if (selectListener!= null){
                selectListener.onAllSelectedChanged(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request; if that page fails, onFail steps it back, so
        // page 2 failing returns to 1 and the next load-more asks for 2 again.
        page++;
        loadAvatars();
    }

    @Override
    public void deleteSelected() {
        if (selectedAvatars.isEmpty()){
            showSelectItemsHint();
            return;
        }
        // Only reached with at least one selection; the ids go out as a single comma-separated
        // string.
        ApiUtil.getInstance().requestAvatarDelete(this, getSelectedIds(), new ApiUtil.OnApiListener<Object>() {
            @Override
            public void onFail(Exception e) {
                // The listener's default failure handling runs before the failure toast, and the
                // selection and list are left as they were.
                ApiUtil.OnApiListener.super.onFail(e);
                showDeleteFailed();
            }

            @Override
            public void onSuccess(Object data) {
                showDeleteSucceeded();
                // Each selected item is removed from the adapter before the selection is cleared.
                // checkEmptyState then shows the empty view if nothing is left, and enterEditMode
                // keeps the grid in edit mode with a full refresh.
                for (UserAvatarApi.UserAvatarData d :
                        selectedAvatars) {
                    adapter.remove(d);
                }
                selectedAvatars.clear();
                checkEmptyState(adapter);
                enterEditMode();
            }

        });
    }

    @Override
    public String getSelectedIds() {
        // Joins ids with commas and no trailing separator, so selected ids 3, 7 and 9 give
        // "3,7,9".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < selectedAvatars.size(); i++) {
            if (i == selectedAvatars.size()-1){
                s.append(selectedAvatars.get(i).getId());
            }else {
                s.append(selectedAvatars.get(i).getId()).append(",");
            }
        }
        return s.toString();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void selectAll(boolean isAll) {
        // Sets every item's flag and mirrors it in selectedAvatars, with the contains check
        // avoiding duplicates. With four items and one already checked, selectAll(true) leaves
        // exactly four entries, and a single notifyDataSetChanged then redraws all rows.
        for (UserAvatarApi.UserAvatarData d: adapter.getData()){
            d.setSelected(isAll);
            if (isAll && !selectedAvatars.contains(d)){
                selectedAvatars.add(d);
            }
            if (!isAll){
                selectedAvatars.remove(d);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void exitEditMode() {
        // Leaving edit mode unchecks every item and empties the selection, so re-entering starts
        // with nothing selected.
        this.editMode = false;
        adapter.setEditMode(false);
        for (UserAvatarApi.UserAvatarData d: adapter.getData()){
            d.setSelected(false);
        }
        selectedAvatars.clear();
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void enterEditMode() {
        // The current selection is kept; only the adapter's mode changes, and every row is
        // redrawn.
        this.editMode = true;
        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
    }

    private void loadAvatars(){
        ApiUtil.getInstance().requestUserAvatars(this,page, new ApiUtil.OnApiListener<UserAvatarApi.UserAvatarEntity>() {
            @Override
            public void onSuccess(UserAvatarApi.UserAvatarEntity data) {
                EasyLog.print("loadHistoryAvatar","end page:"+page+", userAvatarEntity size:"+data.getList().size());
                bindAvatarPage(data);
            }

            @Override
            public void onFail(Exception e) {
                // A failure on a later page marks load-more failed and steps the page back; a failure on page 1 ends in showEmptyState.
                ApiUtil.OnApiListener.super.onFail(e);
                if (page > 1){
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                showEmptyState(adapter);
            }
        });
    }

    /**
     * The arguments are an empty Bundle; the fragment takes no parameters.
     */
    public static AvatarFragment newInstance(){
        Bundle args = new Bundle();
        AvatarFragment fragment = new AvatarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts over from page 1 and empties the list before the request, so
        // returning to the fragment reloads the first page rather than appending to old data.
        page = 1;
        EasyLog.print("loadHistoryAvatar","onResume page:"+page);
        adapter.setList(new ArrayList<>());
        loadAvatars();
    }

    /**
     * Page 1 replaces the contents and reports emptiness; later pages append. An empty later page
     * calls loadMoreEnd() and returns without reaching loadMoreComplete().
     */
    private void bindAvatarPage(UserAvatarApi.UserAvatarEntity data) {
        List<UserAvatarApi.UserAvatarData> list = data.getList();
        if (page > 1){
            if (list.size() <= 0){
                adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }else {
                adapter.addData(list);
            }
        }else {
            if (selectListener!= null){
                selectListener.onEmptyChanged(list.isEmpty());
            }
            if (list.isEmpty()){
                adapter.setList(new ArrayList<>());
                adapter.setEmptyView(R.layout.layout_empty);
            }else {
                adapter.setList(list);
            }
        }
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public FragmentAvatarBinding createBinding() {
        return FragmentAvatarBinding.inflate(getLayoutInflater());
    }
}
