/*
 * Shows one media type's templates in a two-column staggered grid, with pull-to-refresh, paging
 * and feed ads mixed into the list. initView reads the media type, sets the title and builds the
 * grid, and initData asks for page 1. onRefresh and onLoadMore change pageIndex before each
 * requestList. A successful result goes to handleListData, which replaces or appends the rows and
 * then calls loadExpressAds for that page alone. Each ad that arrives later is placed by
 * insertExpressAd into the adapter data it shares with openPreview, which drops ad rows again
 * before opening the preview.
 */
package com.renbemex.circle.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.renbemex.circle.R;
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

public class FilterActivity extends AdActivity<ActivityFilterBinding>
        implements OnRefreshLoadMoreListener {

    /**
     * Holds template rows and ad rows together; ad rows carry item type 1, so any code that walks
     * getData() must allow for them.
     */
    private final TemplateAdapter adapter = new TemplateAdapter();
    /**
     * pageIndex starts at 1, goes up on load-more, goes back to 1 on refresh and steps back after
     * a failed request; mediaType comes from the launching intent.
     */
    private int pageIndex = 1, mediaType;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        // With no extra the type is 5, the image filter title; 4 gives the video filter title, and
        // any other value leaves the title bar's own title in place.
        mediaType = getIntent().getIntExtra(IntentKeys.moduleType, 5);
        if (mediaType == 5) {
            binding.titleBar.setTitle(getString(R.string.image_filter));
        } else if (mediaType == 4) {
            binding.titleBar.setTitle(getString(R.string.video_filter));
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both gaps are 8 dp, turned into pixels for the current screen density.
        binding.rcvTemplate.addItemDecoration(new GridSpaceDecoration(ConvertUtils.dp2px(8.0f), ConvertUtils.dp2px(8.0f)));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns by itself;
        // the scroll listener below asks for that by hand.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.rcvTemplate.setHasFixedSize(true);
        // With no item animator, ad rows that are inserted later show at once, without change
        // animations.
        binding.rcvTemplate.setItemAnimator(null);
        binding.rcvTemplate.setLayoutManager(layoutManager);
        binding.rcvTemplate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // One slot for each of the two spans; each slot receives the first visible adapter
                // position in that column.
                int[] mFirstVisibleItems = new int[2];
                layoutManager.findFirstVisibleItemPositions(mFirstVisibleItems);
                // Both span checks apply only once the scroll state is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (mFirstVisibleItems[0] == 1 ||
                        mFirstVisibleItems[1] == 1)) {
                    // When scrolling stops near the top, for example with item 0 heading span 0
                    // and item 1 heading span 1, column assignments are recomputed so both columns
                    // line up again.
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        binding.rcvTemplate.setAdapter(adapter);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // position counts ad rows too; openPreview turns it into an index among templates
                // only.
                openPreview(position);
            }
        });
    }

    @Override
    public void initData() {
        getStatusBarConfig().statusBarDarkFont(AppConfig.INSTANCE.isStatusBarDarkFont()).init();

        // pageIndex is still 1 here, so this first request fills the list from the start.
        requestList();
    }

    private void requestList() {
        // The current pageIndex and mediaType are read when the request is built; the result
        // arrives later through the listener.
        ApiUtil.getInstance().requestTempNextPage(this, pageIndex, mediaType, new ApiUtil.OnApiListener<TempApi.TempEntity>() {
            @Override
            public void onSuccess(TempApi.TempEntity data) {
                handleListData(data);
            }

            @Override
            public void onFail(Exception e) {
                ApiUtil.OnApiListener.super.onFail(e);
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again: page 3 fails, pageIndex drops to 2, and the next load-more asks for
                // 3. Page 1 stays at 1.
                if (pageIndex > 1) pageIndex--;
                resetLoadingState();
            }
        });
    }

    private void resetLoadingState() {
        // The empty view is set on every failure; the adapter shows it only while it has no rows.
        adapter.setEmptyView(R.layout.layout_empty);
        // Whichever indicator is running is stopped, so a failed load leaves neither spinner
        // stuck.
        if (binding.smartRefreshLayout.isLoading()) {
            binding.smartRefreshLayout.finishLoadMore();
        }
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    private void handleListData(TempApi.TempEntity tempEntity) {
        List<TempData> list = tempEntity.getList();
        // Page 1 replaces the whole list, ad rows included; later pages append after the rows
        // already there.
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
            // A page shorter than 20 items is treated as the last one, so 13 items ends load-more
            // for good, and 20 leaves it open.
            if (list.size() < 20) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.smartRefreshLayout.finishLoadMore();
            }
        }
        // Only this page's list is passed, so ad anchors are counted inside the new page and never
        // across the whole adapter.
        loadExpressAds(list);
    }

    private void openPreview(int position) {
        Intent intent = new Intent(getContext(), TempPreviewActivity.class);
        ArrayList<TempData> arrayList = new ArrayList<>();
        for (TempData item : adapter.getData()) {
            // Type 1 rows are the ads made by insertExpressAd; the preview gets templates only.
            if (item.getItemType() == 1) continue;
            arrayList.add(item);
        }
        intent.putParcelableArrayListExtra(IntentKeys.tempDataList, arrayList);
        // Maps the tapped adapter position to its place in the filtered list. With data [T0, T1,
        // T2, T3, Ad, T4], tapping position 5 (T4) sends index 4.
        intent.putExtra(IntentKeys.position, arrayList.indexOf(adapter.getItem(position)));
        // fromType 0 marks a launch from this screen, with the media type as fromId; the special
        // list sends 1 and its special's id.
        intent.putExtra(IntentKeys.fromType, 0);
        intent.putExtra(IntentKeys.fromId, mediaType);
        startActivity(intent);
    }

    private void loadExpressAds(List<TempData> tempDataList) {
        EasyLog.print("loadExpressAd", "tempDataList size:" + tempDataList.size());
        AdConfigApi.StreamAdData adData = AdConfigCache.getInstance().getStreamAd();
        // No ads for VIP users, when no feed-ad config is cached, or when its status is anything
        // but 1.
        if (UserManager.isVip() || adData == null || adData.getStatus() != 1) return;
        // Half of ScreenUtils.getScreenWidth(), matching the two spans.
        int width = ScreenUtils.getScreenWidth() / 2;
        // 每隔4条插入一条信息流广告，第一页的前4条不插入
        for (int i = 0; i < tempDataList.size(); i += 4) {
            // The step of 4 means i = 0 is the only index skipped here. On page 1 the anchors are
            // 4, 8, 12 and 16 of a 20-item page, which makes four ad requests; later pages start
            // at 0, which makes five.
            if (pageIndex == 1 && i <= 3) continue;
            // A copy that is effectively final, so the lambda can capture it.
            int finalI = i;
            // The callback runs whenever the ad is ready. By then pageIndex or the adapter data
            // may have changed, which is why insertExpressAd looks up the anchor again.
            NativeExpressAdManager.getInstance().loadExpressAd(width, ttNativeExpressAd ->
                    insertExpressAd(tempDataList, finalI, ttNativeExpressAd));
        }
    }

    /**
     * The anchor is looked up again in adapter.getData() when the ad arrives. Earlier inserts may have
     * shifted it, and a refresh may have removed it. When it is gone (-1), the ad is dropped.
     */
    private void insertExpressAd(List<TempData> tempDataList, int index, TTNativeExpressAd ad) {
        TempData tempData = tempDataList.get(index);
        // indexOf matches items with TempData.equals against what the adapter holds at the moment
        // the ad arrives.
        int addIndex = adapter.getData().indexOf(tempData);
        EasyLog.print("loadExpressAd", "addIndex:" + addIndex);
        if (addIndex == -1) return;
        TempData expressData = new TempData();
        expressData.ttNativeExpressAd = ad;
        expressData.setItemType(1);
        // Inserting at the anchor's index pushes the anchor down by one, so the ad sits just
        // before it.
        adapter.addData(addIndex, expressData);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The page is raised before the request is sent; onFail lowers it again if the request
        // fails.
        pageIndex++;
        requestList();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Back to page 1, so handleListData replaces the list rather than appending to it.
        pageIndex = 1;
        requestList();
    }

    @Override
    public ActivityFilterBinding createBinding() {
        return ActivityFilterBinding.inflate(getLayoutInflater());
    }
}
