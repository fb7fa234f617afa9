/*
 * Shows the templates of one special, passed in as a Parcelable extra, in a paged two-column
 * staggered grid with feed ads mixed in. initView reads the special and sets its title; initData
 * builds the grid and asks for page 1 of that special's templates. Refresh and load-more change
 * pageIndex and call requestList again, and handleListData replaces or appends rows. Non-empty
 * pages then get ads: one request for every fourth item, each inserted where its anchor item sits
 * when the ad arrives. openPreview drops ad rows before opening the preview with this special's
 * id.
 */
package com.renbemex.circle.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.SpecialListApi;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.home.TempApi.TempData;
import com.renbemex.circle.http.api.util.ApiUtil;

import ad.provider.NativeExpressAdManager;
import app.annotation.ClickListenerAnnotation;
import app.base.AdActivity;
import app.config.AppConfig;
import app.data.AdConfigCache;
import app.data.IntentKeys;
import app.circle.main.data.user.UserManager;
import app.ui.binding.ActivityFilterBinding;
import app.circle.home.adapter.TemplateAdapter;
import app.ui.decoration.GridSpaceDecoration;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyLog;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialListActivity extends AdActivity<ActivityFilterBinding>
        implements OnRefreshLoadMoreListener {

    /**
     * Template rows and ad rows (item type 1) share this adapter; openPreview and insertExpressAd
     * both read its data.
     */
    private final TemplateAdapter adapter = new TemplateAdapter();
    private SpecialListApi.SpecialData specialData;
    /**
     * Starts at 1, goes up on load-more, back to 1 on refresh and down after a failed load.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        getStatusBarConfig().statusBarDarkFont(AppConfig.INSTANCE.isStatusBarDarkFont()).init();
        // The grid is built here, before requestList, so the adapter is attached before any data
        // arrives.
        setupRecycler();
        requestList();
    }

    @Override
    public void initView() {
        // The special must be in the intent; its title labels the screen, and its id is used by
        // requestList and openPreview.
        specialData = getIntent().getParcelableExtra(IntentKeys.specialData);
        binding.titleBar.setTitle(specialData.getTitle());
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void setupRecycler() {
        binding.rcvTemplate.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(8.0f), ConvertUtils.dp2px(8.0f)));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE leaves column rebalancing to the scroll listener below.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rcvTemplate.setHasFixedSize(true);
        // No animations, so ads inserted later appear at once.
        binding.rcvTemplate.setItemAnimator(null);
        binding.rcvTemplate.setLayoutManager(layoutManager);
        binding.rcvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Two slots, one for each span's first visible position.
                int[] mFirstVisibleItems = new int[2];
                layoutManager.findFirstVisibleItemPositions(mFirstVisibleItems);
                // Both span checks apply only once the scroll state is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (mFirstVisibleItems[0] == 1 ||
                        mFirstVisibleItems[1] == 1)) {
                    // When scrolling stops with item 1 first in either column, which happens at
                    // the top, the columns are laid out again so they line up.
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        binding.rcvTemplate.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                openPreview(position);
            }
        });
    }

    private void requestList() {
        // The current pageIndex is sent together with the special's id; success and failure arrive
        // through the listener.
        ApiUtil.getInstance().requestTempFirstPage(this, pageIndex, specialData.getId(), new ApiUtil.OnApiListener<TempApi.TempEntity>() {
            @Override
            public void onSuccess(TempApi.TempEntity data) {
                handleListData(data);
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                // Rolls back the load-more increment, so the same page is asked for again next
                // time; page 1 never drops lower.
                if (pageIndex > 1) pageIndex--;
                resetLoadingState();
            }
        });
    }

    private void resetLoadingState() {
        // The adapter shows this view only while it holds no rows.
        adapter.setEmptyView(R.layout.layout_empty);
        if (binding.smartRefreshLayout.isLoading()) {
            binding.smartRefreshLayout.finishLoadMore();
        }
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    private void handleListData(TempApi.TempEntity tempEntity) {
        List<TempData> list = tempEntity.getList();
        // Page 1 replaces everything, earlier ad rows included; later pages are appended.
        if (pageIndex == 1) {
            adapter.setList(list);
            binding.smartRefreshLayout.finishRefresh();
            if (list.isEmpty()) {
                adapter.setEmptyView(R.layout.layout_empty);
            } else {
                binding.smartRefreshLayout.finishRefresh();
            }
        } else {
            adapter.addData(list);
            // A page of fewer than 20 items ends paging: 7 items ends load-more, 20 keeps it open.
            if (list.size() < 20) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.smartRefreshLayout.finishLoadMore();
            }
        }
        // An empty page asks for no ads.
        if (list.isEmpty()) return;
        loadExpressAds(list);
    }

    private void openPreview(int position) {
        Intent intent = new Intent(getContext(), TempPreviewActivity.class);
        ArrayList<TempData> arrayList = new ArrayList<>();
        for (TempData item : adapter.getData()) {
            // Ad rows are left out, so the preview only sees templates.
            if (item.getItemType() == 1) continue;
            arrayList.add(item);
        }
        intent.putParcelableArrayListExtra(IntentKeys.tempDataList, arrayList);
        // Maps the adapter position to the filtered index: with [T0, T1, T2, T3, Ad, T4], position
        // 5 becomes 4.
        intent.putExtra(IntentKeys.position, arrayList.indexOf(adapter.getItem(position)));
        // fromType 1 marks a launch from a special, with the special's id as fromId.
        intent.putExtra(IntentKeys.fromType, 1);
        intent.putExtra(IntentKeys.fromId, specialData.getId());
        startActivity(intent);
    }

    private void loadExpressAds(List<TempData> tempDataList) {
        EasyLog.print("loadExpressAd", "tempDataList size:" + tempDataList.size());
        AdConfigApi.StreamAdData adData = AdConfigCache.getInstance().getStreamAd();
        // Ads are skipped for VIP users and when the cached feed-ad config is missing or its
        // status is not 1.
        if (UserManager.isVip() || adData == null || adData.getStatus() != 1) return;
        int width = ScreenUtils.getScreenWidth() / 2;
        // 每隔4条插入一条信息流广告，第一页的前4条不插入
        for (int i = 0; i < tempDataList.size(); i += 4) {
            // On page 1 only i = 0 is skipped, so anchors are 4, 8, 12 and so on; later pages
            // start at 0.
            if (pageIndex == 1 && i <= 3) continue;
            int finalI = i;
            // The ad arrives asynchronously; insertExpressAd finds the anchor again in the data as
            // it is at that time.
            NativeExpressAdManager.getInstance().loadExpressAd(width, ttNativeExpressAd ->
                    insertExpressAd(tempDataList, finalI, ttNativeExpressAd));
        }
    }

    private void insertExpressAd(List<TempData> tempDataList, int index, TTNativeExpressAd ad) {
        TempData tempData = tempDataList.get(index);
        // Earlier inserts shift the anchor and a refresh can remove it; indexOf gives the current
        // index or -1.
        int addIndex = adapter.getData().indexOf(tempData);
        EasyLog.print("loadExpressAd", "addIndex:" + addIndex);
        // The anchor is gone, so the ad is dropped.
        if (addIndex == -1) return;
        TempData expressData = new TempData();
        expressData.ttNativeExpressAd = ad;
        expressData.setItemType(1);
        // Inserting at the anchor's index puts the ad just before it.
        adapter.addData(addIndex, expressData);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page is raised first; onFail lowers it again if the request fails.
        pageIndex++;
        requestList();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Back to page 1, so the next result replaces the list.
        pageIndex = 1;
        requestList();
    }

    @Override
    public ActivityFilterBinding createBinding() {
        return ActivityFilterBinding.inflate(getLayoutInflater());
    }
}
