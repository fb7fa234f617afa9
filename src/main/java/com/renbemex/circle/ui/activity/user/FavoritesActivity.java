/*
 * Shows the signed-in user's favorite templates in a two-column paged grid where each entry can be
 * opened in a preview or deleted. initData starts the presenter with the user token and requests
 * page 1. The load-more module then raises the shared page counter and requests further pages, and
 * bindEntity either replaces the list (page 1) or appends to it. The edit icon switches an edit
 * mode that shows the delete-all text and tells the adapter to redraw. Deleting one item removes
 * it locally after the server confirms, while delete-all resets to page 1 and reloads.
 */
package com.renbemex.circle.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.CollectDelApi;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

import app.annotation.ClickListenerAnnotation;
import app.circle.main.data.user.UserManager;
import app.data.IntentKeys;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import app.http.callback.ApiCallbackHelper;
import app.ui.adapter.TemplateAdapter;
import app.base.AdActivity;
import app.ui.binding.FavoritesBinding;
import app.ui.decoration.GridSpaceDecoration;
import common.app.base.track.ClickTracker;
import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends AdActivity<FavoritesBinding> implements OnLoadMoreListener {
    private final TemplateAdapter adapter = new TemplateAdapter();
    /**
     * One-based index of the last requested page, shared by onLoadMore, loadPage, bindEntity and
     * the failure handler; the value on a callback is read when the response arrives, not when it
     * was sent.
     */
    private int page = 1;
    /**
     * Mirrors the adapter's edit flag and decides which way the edit icon toggles.
     */
    private boolean editMode = false;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        // Must run before loadPage so the presenter carries the current user token.
        getPresenter().setToken(UserManager.getToken()).load();

        loadPage();
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.toolbar);
        setOnClickListener(binding.backIcon, binding.editIcon, binding.deleteAllText);

        // Two columns; the decoration spacing is given in dp and converted to pixels.
        final int spanCount = 2;
        binding.favoriteList.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        binding.favoriteList.setAdapter(adapter);
        binding.favoriteList.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(16.0F), ConvertUtils.dp2px(3.0F)));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), TempPreviewActivity.class);
                // The whole loaded list and the tapped index are passed, so the preview can move
                // across every loaded favorite starting from the tapped one; fromType is set to a
                // fixed value of 2.
                List<TempApi.TempData> datas = FavoritesActivity.this.adapter.getData();
                intent.putParcelableArrayListExtra(IntentKeys.tempDataList, (ArrayList<? extends Parcelable>) datas);
                intent.putExtra(IntentKeys.position, position);
                intent.putExtra(IntentKeys.fromType, 2);
                startActivity(intent);
            }
        });

        // Child clicks are routed through onCheckBoxClick, which only acts on the checkBox view.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onCheckBoxClick(adapter, view, position));

        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * A tap on an item's checkBox deletes that one item at once; taps on other child views are
     * ignored.
     */
    private void onCheckBoxClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.checkBox) {
            deleteItem(String.valueOf(this.adapter.getItem(position).getId()), position);
        }
    }

    @Override
    public void onLoadMore() {
        // For example, with page 1 shown this requests page 2; on failure onFail lowers it back to
        // 1, so the next load-more asks for page 2 again.
        page++;
        loadPage();
    }

    private void loadPage() {
        ApiUtil.getInstance().requestUserCollect(this, page, new ApiUtil.OnApiListener<TempApi.TempEntity>() {
            @Override
            public void onSuccess(TempApi.TempEntity result) {
                bindEntity(result);
            }

            @Override
            public boolean isFailure(HttpData<TempApi.TempEntity> httpData) {
                // Lets the shared helper decide whether a response that arrived counts as a
                // failure, so it is handled by onFail rather than onSuccess.
                return ApiCallbackHelper.isFailure(this, httpData);
            }

            @Override
            public void onFail(Exception e) {
                // On failure of the first page the list is cleared and shown as empty. A later
                // page keeps the loaded items and can be retried.
                if (page > 1) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    showEmpty(adapter);
                }
                ApiCallbackHelper.onFail(this, e);
            }
        });
    }

    @Override
    public FavoritesBinding createBinding() {
        return FavoritesBinding.inflate(getLayoutInflater());
    }

    /**
     * Page 1 replaces the list, showing the empty layout when no items come back, and later pages
     * append. A later page that returns no items ends paging, with loadMoreEnd, and returns early
     * so loadMoreComplete is not called. The page number is not lowered, so paging stays ended
     * until a reload.
     */
    private void bindEntity(TempApi.TempEntity entity) {
        List<TempApi.TempData> data = entity.getList();
        if (page == 1) {
            if (data.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.setEmptyView(R.layout.layout_empty);
            } else {
                adapter.setList(data);
            }
        } else {
            if (data.size() > 0) {
                adapter.addData(data);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
        }

        // Reached for page 1 and for non-empty later pages, and re-arms load-more for the next
        // scroll.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);
        if (view == binding.backIcon) {
            finish();
        } else if (view == binding.editIcon) {
            if (editMode) {
                editMode = false;
                binding.editIcon.setText("编辑");
                binding.deleteAllText.setVisibility(View.INVISIBLE);
                adapter.setEditMode(false);
            } else {
                editMode = true;
                binding.editIcon.setText("完成");
                binding.deleteAllText.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
            }
            // Every item view is rebound so each one picks up the new edit flag.
            adapter.notifyDataSetChanged();
        } else if (view == binding.deleteAllText) {
            deleteSelected();
        }
    }

    private void deleteSelected() {
        // Sends the ids of every loaded item, as joined by getSelectedIds, in one delete request.
        EasyHttp.post(this)
                .api(new CollectDelApi().setIds(getSelectedIds()))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        Toaster.show("删除成功");
                        // Resetting to page 1 makes bindEntity replace the list instead of
                        // appending to it.
                        page = 1;
                        loadPage();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("删除失败");
                    }
                });
    }

    private void deleteItem(String id, int position) {
        // The item is read before the request is sent, because positions can shift while it is in
        // flight.
        TempApi.TempData item = adapter.getItem(position);
        EasyHttp.post(this)
                .api(new CollectDelApi().setIds(id))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        Toaster.show("删除成功");
                        // The item captured at click time is removed, only after the server
                        // confirms the delete.
                        adapter.remove(item);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("删除失败");
                    }
                });
    }

    /**
     * Joins the ids of all items in the list, separated by commas.
     */
    public String getSelectedIds() {
        // Ids are appended in list order with a comma between them and none at the end; for ids 5,
        // 9 and 12 the result is "5,9,12". An empty list gives "".
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == adapter.getData().size() - 1) {
                selectedIds.append(adapter.getItem(i).getId());
            } else {
                selectedIds.append(adapter.getItem(i).getId());
                selectedIds.append(",");
            }
        }
        return selectedIds.toString();
    }

    public void showEmpty(BaseQuickAdapter<? extends Parcelable, BaseViewHolder> adapter) {
        // Clears the items, shows the shared empty layout and ends load-more, so no further pages
        // are requested.
        adapter.setList(new ArrayList<>());
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.getLoadMoreModule().loadMoreEnd();
    }
}
