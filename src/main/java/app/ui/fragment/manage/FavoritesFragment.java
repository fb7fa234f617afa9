/*
 * Shows the user's collected templates as a paged two-column grid. Outside edit mode, a tap opens
 * a preview of the whole list at the tapped item; in edit mode, items can be checked and deleted
 * together. onResume clears the selection, resets to page 1 and requests it through loadFavorites,
 * whose result bindFavoritesPage replaces or appends, and onLoadMore requests the next page.
 * selectedItems mirrors each item's selected flag through checks, selectAll and exitEditMode.
 * deleteSelected posts the comma-joined ids directly with EasyHttp before removing the items from
 * the adapter.
 */
package app.ui.fragment.manage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.CollectDelApi;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

import app.annotation.ClickHandler;
import app.data.IntentKeys;
import app.ui.adapter.TemplateAdapter;
import app.ui.binding.FragmentFavoritesBinding;
import app.ui.decoration.GridSpaceDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * description:收藏
 */
public class FavoritesFragment extends BaseSelectFragment<FragmentFavoritesBinding> {

    private final TemplateAdapter adapter = new TemplateAdapter();
    /**
     * Entries come from adapter.getItem and adapter.getData, so contains and remove match the
     * adapter's own items by equals.
     */
    private final List<TempApi.TempData> selectedItems = new ArrayList<>();
    /**
     * Page of the latest request, read when the response arrives; onLoadMore raises it, and a
     * failed later page lowers it back.
     */
    private int page = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void initWidgets() {
        // All list setup happens here, and onFirstResume is left empty.
        RecyclerView recyclerView = binding.favoritesList;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(16.0F), ConvertUtils.dp2px(3.0F)));

        adapter.setOnItemCheckedListener((position,isChecked) -> {
            onItemChecked(position,isChecked);
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @ClickHandler
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // While editing, a tap does nothing here, and selection goes through the check
                // listener instead.
                if (editMode){
                    return;
                }
                Intent intent = new Intent(getContext(), TempPreviewActivity.class);
                // FavoritesFragment.this is needed because the callback parameter named adapter
                // shadows the field.
                List<TempApi.TempData> templateList = FavoritesFragment.this.adapter.getData();
                // putParcelableArrayListExtra takes an ArrayList, so the cast requires adapter.getData()
                // to be one at runtime. The whole list and the tapped position go to the preview.
                intent.putParcelableArrayListExtra(IntentKeys.tempDataList, (ArrayList<TempApi.TempData>) templateList);
                intent.putExtra(IntentKeys.position,position);
                intent.putExtra(IntentKeys.fromType,2);
                startActivity(intent);
            }
        });
        // The same blank full-width footer as in the avatar grid, dp_70 tall, sits after the last
        // row.
        View footItem = new View(getContext());
        int height = getResources().getDimensionPixelOffset(R.dimen.dp_70);
        footItem.setLayoutParams( new ViewGroup.LayoutParams(-1, height));
        adapter.addFooterView(footItem);
        // This fragment is the load-more listener, so scrolling to the end calls onLoadMore.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * The contains check keeps each item in the selection at most once. All-selected is reported
     * only when the selected count reaches the size of adapter.getData(), and any uncheck reports false.
     */
    private void onItemChecked(int position,boolean isChecked) {
        if (isChecked){
            if (selectedItems.contains(adapter.getItem(position))){
                return;
            }
            selectedItems.add(adapter.getItem(position));

            if (selectedItems.size() == adapter.getData().size()){
                if (selectListener!= null){
                    selectListener.onAllSelectedChanged(true);
                }
            }
        }else {
            selectedItems.remove(adapter.getItem(position));
            if (selectListener!= null){
                selectListener.onAllSelectedChanged(false);
            }
        }
    }

    @Override
    public void onFirstResume() {

    }

    @Override
    public void onLoadMore() {
        // Raised before the request; a failure steps it back, so page 3 failing returns to 2 and a
        // retry asks for 3 again.
        page++;
        loadFavorites();
    }

    private void loadFavorites(){
        ApiUtil.getInstance().requestUserCollect(this,page, new ApiUtil.OnApiListener<TempApi.TempEntity>() {
            @Override
            public void onSuccess(TempApi.TempEntity data) {
                bindFavoritesPage(data);
            }

            @Override
            public void onFail(Exception e) {
                // A failure on page 1 ends in showEmptyState; a later page keeps the loaded items.
                if (page > 1){
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }else {
                    showEmptyState(adapter);
                }
                // The default handler runs only after the page state and the adapter have been
                // updated.
                ApiUtil.OnApiListener.super.onFail(e);
            }
        });
    }

    public static FavoritesFragment newInstance(){
        Bundle args = new Bundle();
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the avatar screen, resume also drops the selection and tells the listener that
        // not everything is selected, before reloading page 1 into an emptied list.
        page = 1;
        selectedItems.clear();
        if (selectListener!= null){
            selectListener.onAllSelectedChanged(false);
        }
        adapter.setList(new ArrayList<>());
        loadFavorites();
    }

    /**
     * Page 1 replaces the contents and reports emptiness; later pages append. An empty later page
     * calls loadMoreEnd() and returns without reaching loadMoreComplete().
     */
    private void bindFavoritesPage(TempApi.TempEntity data) {
        List<TempApi.TempData> list = data.getList();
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
    public FragmentFavoritesBinding createBinding() {
        return FragmentFavoritesBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void exitEditMode() {
        // Clears every item's flag and the selection list together so the two stay in step, then
        // redraws once.
        this.editMode = false;
        adapter.setEditMode(false);
        for (TempApi.TempData d: adapter.getData()){
            d.setSelected(false);
        }
        selectedItems.clear();
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void enterEditMode(){
        // Keeps the current selection; only the adapter mode and the rows change.
        this.editMode = true;
        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
    }

 @SuppressLint("NotifyDataSetChanged")
    @Override
    public void selectAll(boolean isAll){
        // Each item's flag is set and mirrored in selectedItems. With two items of which one is
        // checked, selectAll(true) adds only the other, giving two entries.
        for (TempApi.TempData d: adapter.getData()){
            d.setSelected(isAll);
            if (isAll && !selectedItems.contains(d)){
                selectedItems.add(d);
            }
            if (!isAll){
                selectedItems.remove(d);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSelected() {
        if (selectedItems.isEmpty()){
            showSelectItemsHint();
            return;
        }
        ((PostRequest) EasyHttp.post(this).api(new CollectDelApi().setIds(getSelectedIds()))).request(new com.hjq.http.listener.OnHttpListener<HttpData<Object>>() {
            // onStart and onEnd only pass through to the interface defaults.
            @Override
            public void onStart(Call call) {
                com.hjq.http.listener.OnHttpListener.super.onStart(call);
            }

            @Override
            public void onFail(Exception e) {
                // Only the failure toast is shown; the selection and the list are left unchanged,
                // so the same items can be deleted again.
                showDeleteFailed();
            }

            @Override
            public void onSucceed(HttpData<Object> data) {
                // Removes the deleted items from the adapter and empties the selection. It then
                // shows the empty view if nothing remains and stays in edit mode with a full
                // redraw.
                showDeleteSucceeded();
                for (TempApi.TempData d :
                        selectedItems) {
                    adapter.remove(d);
                }
                selectedItems.clear();
                checkEmptyState(adapter);
                enterEditMode();
            }

            @Override
            public void onEnd(Call call) {
                com.hjq.http.listener.OnHttpListener.super.onEnd(call);
            }
        });
    }

 @Override
    public String getSelectedIds(){
        // Comma-joined ids with no trailing comma, so ids 12 and 40 give "12,40", and a single id
        // has no comma.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < selectedItems.size(); i++) {
            if (i == selectedItems.size()-1){
                s.append(selectedItems.get(i).getId());
            }else {
                s.append(selectedItems.get(i).getId()).append(",");
            }
        }
        return s.toString();
    }

}
