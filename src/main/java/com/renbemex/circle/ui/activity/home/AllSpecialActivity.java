/*
 * Shows a paged two-column grid of specials fetched from SpecialListApi, with pull-to-refresh and
 * load-more. The shared state is pageIndex: onRefresh resets it to 1, onLoadMore advances it, and
 * requestList posts that page with a page size of 20. A response goes to showSpecials, which
 * replaces the list for page 1 and appends for later pages. A failure goes to finishWithFailure,
 * which ends the spinner and undoes the page advance. Tapping an item opens SpecialListActivity
 * with that item attached.
 */
package com.renbemex.circle.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.SpecialListApi;
import com.renbemex.circle.http.model.HttpData;

import app.annotation.ClickListenerAnnotation;
import app.base.AdActivity;
import app.config.AppConfig;
import app.data.IntentKeys;
import app.ui.binding.AllSpecialBinding;
import app.circle.home.adapter.SpecialAdapter;
import app.ui.decoration.GridSpaceDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AllSpecialActivity extends AdActivity<AllSpecialBinding> implements OnRefreshLoadMoreListener {

    /**
     * Page the next request asks for, starting at 1. It is moved before each request and stepped
     * back when a later page fails.
     */
    private int pageIndex = 1;
    private final SpecialAdapter adapter = new SpecialAdapter();

    @Override
    public AllSpecialBinding createBinding() {
        return AllSpecialBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        getStatusBarConfig().statusBarDarkFont(AppConfig.INSTANCE.isStatusBarDarkFont()).init();

        requestList();
    }


    /**
     * Sends the current pageIndex with 20 items per page. A null body or null data object is
     * handled the same way as a network error.
     */
    private void requestList() {
        EasyHttp.post(this)
                .api(new SpecialListApi()
                        .setPage(pageIndex)
                        .setPageSize(20))
                .request(new OnHttpListener<HttpData<SpecialListApi.SpecialEntity>>() {
                    @Override
                    public void onSucceed(HttpData<SpecialListApi.SpecialEntity> data) {
                        if (data == null || data.getData() == null) {
                            finishWithFailure();
                            return;
                        }
                        showSpecials(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        finishWithFailure();
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                });
    }

    /**
     * Ends whichever indicator is active: refresh for page 1, load-more otherwise. For a later
     * page it also decrements pageIndex, so if loading page 3 fails the index returns to 2 and the
     * next load-more asks for page 3 again.
     */
    private void finishWithFailure() {
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh();
        } else {
            pageIndex--;
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Page 1 replaces the adapter's contents and shows the empty layout when the list is empty,
     * while later pages are appended. A later page shorter than the page size of 20 is taken as
     * the last one. For example, 13 items ends load-more with no more data, while exactly 20
     * leaves load-more enabled.
     */
    private void showSpecials(HttpData<SpecialListApi.SpecialEntity> data) {
        List<SpecialListApi.SpecialData> list = data.getData().getList();
        if (pageIndex == 1) {
            adapter.setList(list);
            binding.refreshLayout.finishRefresh();
            if (list.isEmpty()) {
                adapter.setEmptyView(R.layout.layout_empty);
            } else {
                binding.refreshLayout.finishRefresh();
            }
        } else {
            adapter.addData(list);
            if (list.size() < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void initView() {
        binding.recyclerView.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(16.0F), ConvertUtils.dp2px(8.0F)));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), SpecialListActivity.class);
                // AllSpecialActivity.this is needed because the listener's parameter named adapter
                // shadows the field. The clicked item is passed under IntentKeys.specialData.
                intent.putExtra(IntentKeys.specialData, AllSpecialActivity.this.adapter.getItem(position));
                startActivity(intent);
            }
        });

        // The activity handles both gestures itself, so refresh and load-more share the same
        // pageIndex field.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page, so showSpecials will replace the list
        // rather than append to it.
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        pageIndex++;
        requestList();
    }
}
