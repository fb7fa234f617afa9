/*
 * Lists the user's works in a two-column staggered grid with paging and deletion. The page field
 * is shared: loadWorks requests the current page, renderWorks replaces the list on page 1 and
 * appends otherwise, onLoadMore increments it and a failed later page decrements it. The edit
 * button toggles checkable mode and the delete-all button; tapping an item's checkBox child
 * deletes that one work and removes it locally, while delete-all sends the ids from getSelectedIds
 * and reloads from page 1. Tapping an item opens MakeFinishedActivity with a FinishedMedia built
 * from it.
 */
package com.renbemex.circle.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.http.api.common.WorksDelApi;
import com.renbemex.circle.http.api.user.UserWorksApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.annotation.ClickListenerAnnotation;
import app.base.AdActivity;
import app.config.AppConfig;
import app.data.IntentKeys;
import app.ui.binding.UserWorkerActivityBinding;
import app.ui.adapter.WorkAdapter;
import app.ui.decoration.GridSpaceDecoration;

import java.util.ArrayList;

public class UserWorkerActivity extends AdActivity<UserWorkerActivityBinding> implements OnLoadMoreListener {
    private final WorkAdapter adapter = new WorkAdapter();
    /**
     * 1-based page index, sent as-is to requestUserWorks.
     */
    private int page = 1;
    private boolean editMode = false;

    @Override
    public UserWorkerActivityBinding createBinding() {
        return UserWorkerActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        getStatusBarConfig().statusBarDarkFont(AppConfig.INSTANCE.isStatusBarDarkFont()).init();
        loadWorks();
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.toolBar);
        setOnClickListener(binding.ivBack, binding.ivEdit, binding.tvDeleteall);

        // Adds 8dp spacing between grid items on both axes.
        binding.rcvUserWorker.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(8.0F)));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the scroll listener below re-balances spans itself.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rcvUserWorker.setHasFixedSize(true);
        // No item animator, so removals and list swaps apply without animation.
        binding.rcvUserWorker.setItemAnimator(null);
        binding.rcvUserWorker.setLayoutManager(layoutManager);
        binding.rcvUserWorker.setAdapter(adapter);
        binding.rcvUserWorker.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Holds the first visible position of each of the two spans.
                int[] fp = new int[2];
                layoutManager.findFirstVisibleItemPositions(fp);
                // When scrolling stops with position 1 first in either column, span assignments
                // are recomputed so the columns re-align near the top of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (fp[0] == 1 || fp[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // Only id, type and file are passed on to the detail screen.
                var intent = new Intent(UserWorkerActivity.this.getContext(), MakeFinishedActivity.class);
                var finishedMedia = new FinishedMedia();
                finishedMedia.setWorksId(adapter.getItem(position).getId());
                finishedMedia.setPathType(adapter.getItem(position).getType());
                finishedMedia.setMediaUrl(adapter.getItem(position).getFile());
                intent.putExtra(IntentKeys.finishedMedia, finishedMedia);
                UserWorkerActivity.this.startActivity(intent);
            }
        });

        // The lambda's adapter parameter shadows the field; onCheckBoxClick still reads items from
        // the field.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCheckBoxClick(adapter, view, position);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more triggers onLoadMore, which advances page before fetching.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void deleteSelectedWorks() {
        var request = new WorksDelApi().setIds(getSelectedIds());
        EasyHttp.post(this)
                .api(request)
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        Toaster.show("删除成功");
                        // Resetting to page 1 makes renderWorks replace the whole list instead of
                        // appending.
                        page = 1;
                        loadWorks();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("删除失败");
                    }
                });
    }

    private void deleteWork(String ids, int position) {
        // The item is captured before the request so removal targets that object even if positions
        // shift meanwhile.
        var item = adapter.getItem(position);
        var request = new WorksDelApi().setIds(ids);
        EasyHttp.post(this)
                .api(request)
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        Toaster.show("删除成功");
                        // Removes the item captured at click time locally, with no reload.
                        adapter.remove(item);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toaster.show("删除失败");
                    }
                });
    }

    private void onCheckBoxClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Only a tap on the checkBox child deletes; other child views are ignored.
        if (view.getId() == R.id.checkBox) {
            deleteWork(String.valueOf(adapter.getItem(i).getId()), i);
        }
    }

    private void loadWorks() {
        ApiUtil.getInstance().requestUserWorks(this, page, new ApiUtil.OnApiListener<UserWorksApi.UserWorkEntity>() {
            @Override
            public void onSuccess(UserWorksApi.UserWorkEntity data) {
                renderWorks(data);
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                // A failed later page undoes the increment so the next load-more retries it; for
                // example page 3 failing returns to 2, and the next onLoadMore asks for 3 again.
                if (page > 1) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    // A failed first page clears the list and shows the empty layout.
                    showEmptyView(adapter);
                }
            }
        });
    }

    private void renderWorks(UserWorksApi.UserWorkEntity data) {
        var list = data.getList();
        // Page 1 always replaces existing data; an empty result clears it and shows layout_empty,
        // then load-more completes normally.
        if (page == 1) {
            if (list.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.setEmptyView(R.layout.layout_empty);
            } else adapter.setList(list);
        } else {
            // An empty later page calls loadMoreEnd() and returns before both the append and loadMoreComplete().
            if (list.size() <= 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
                return;
            }
            // Later pages are appended after what is already shown.
            adapter.addData(list);
        }
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * Used when loading the first page fails, clearing the list and showing the empty view.
     */
    public void showEmptyView(BaseQuickAdapter<? extends Parcelable, BaseViewHolder> adapter) {
        adapter.setList(new ArrayList<>());
        adapter.setEmptyView(R.layout.layout_empty);
        // Ends load-more so no further page requests follow the empty state.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.ivEdit) {
            // Each press flips between edit and done, changing the label, delete-all visibility
            // and the adapter's checkable flag together.
            if (editMode) {
                editMode = false;
                binding.ivEdit.setText("编辑");
                binding.tvDeleteall.setVisibility(View.INVISIBLE);
                adapter.setCheckable(false);
            } else {
                editMode = true;
                binding.ivEdit.setText("完成");
                binding.tvDeleteall.setVisibility(View.VISIBLE);
                adapter.setCheckable(true);
            }
            // A full refresh is needed so every bound item redraws with the new checkable state.
            adapter.notifyDataSetChanged();
        } else if (v == binding.tvDeleteall) {
            deleteSelectedWorks();
        }
    }

    @Override
    public void onLoadMore() {
        page++;
        loadWorks();
    }

    /**
     * Joins the ids of every item in adapter.getData(), in order, with commas and no trailing comma. For
     * example, ids 3, 7 and 9 give "3,7,9".
     */
    public String getSelectedIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // The last index is appended without a comma; empty data returns an empty string.
            if (i == adapter.getData().size() - 1) {
                sb.append(adapter.getItem(i).getId());
            } else {
                sb.append(adapter.getItem(i).getId()).append(",");
            }
        }
        return sb.toString();
    }
}
