/*
 * Shows a two-column staggered grid of templates for one type id, optionally filtered by a
 * keyword, with pull-to-refresh and load-more. The shared page counter drives every request:
 * refresh resets it to 1, load-more increments it, and a failure steps it back. requestData picks
 * the endpoint, and results come back through onSuccess into handleTempData, which replaces or
 * appends items and then asks for native express ads to interleave. Ad entries are marked with
 * item type 1 and are removed again before the list is handed to the preview screen.
 */
package app.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import co.view.materialintro.view.MaterialIntroView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyLog;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import ad.provider.NativeExpressAdManager;
import app.annotation.ClickListenerAnnotation;
import app.ui.base.BaseBindingFragment;
import app.http.callback.ApiCallbackHelper;
import app.circle.main.data.user.UserManager;
import app.ui.decoration.GridSpaceDecoration;
import app.ui.binding.TempFragmentBinding;
import app.circle.home.adapter.TemplateAdapter;
import app.data.AdConfigCache;
import app.data.IntentKeys;

import java.util.ArrayList;
import java.util.List;

public class TempListFragment extends BaseBindingFragment<TempFragmentBinding> implements
        OnRefreshLoadMoreListener, ApiUtil.OnApiListener<TempApi.TempEntity> {
    private static final String KEY_TYPE_ID = "TYPE_ID";
    private static final String KEY_KEYWORD = "KEYWORD";

    private final TemplateAdapter tempAdapter = new TemplateAdapter();
    /**
     * One-based. Page 1 replaces the grid contents and later pages append to them.
     */
    private int page = 1;
    private int typeId;
    /**
     * Null when the fragment was created without a keyword, which selects the plain type request.
     */
    private String keyword;
    /**
     * Set only when the host is a HomeActivity, and used after a preview launched for a result
     * returns.
     */
    private HomeActivity homeActivity;
    private ActivityResultLauncher<Intent> previewLauncher;

    /**
     * Stores the type id in the arguments, read back in initWidgets.
     */
    public static TempListFragment newInstance(int typeId) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE_ID, typeId);
        TempListFragment fragment = new TempListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TempListFragment newInstance(int typeId, String keyword) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE_ID, typeId);
        args.putString(KEY_KEYWORD, keyword);
        TempListFragment fragment = new TempListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onFirstResume, so the grid is configured just before the first request.
     */
    private void setupRecycler() {
        binding.templateList.addItemDecoration(
                new GridSpaceDecoration(ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(8.0F))
        );

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
        );
        // With GAP_HANDLING_NONE the manager does not close column gaps on its own. The scroll
        // listener below triggers a reassignment instead.
        layoutManager.setGapStrategy(
                StaggeredGridLayoutManager.GAP_HANDLING_NONE
        );
        binding.templateList.setHasFixedSize(true);
        // No item animator, so ads inserted into the middle of the list do not animate the
        // surrounding items.
        binding.templateList.setItemAnimator(null);
        binding.templateList.setLayoutManager(layoutManager);
        // Checks both columns after each scroll-state change and reassigns spans when scrolling
        // stops with position 1 at the top of either column.
        binding.templateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑回顶部附近时重新计算各列的分配
                int[] firstPositions = new int[2];
                layoutManager.findFirstVisibleItemPositions(firstPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        binding.templateList.setAdapter(tempAdapter);
        tempAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Anonymous users are sent to login instead of the preview.
                if (!UserManager.isLogin()) {
                    routeTo(LoginActivity.class);
                    return;
                }
                openPreview(position, false);
            }
        });
    }

    /**
     * Both requests receive this fragment as the listener, so results land in onSuccess or onFail.
     */
    private void requestData() {
        // An empty or null keyword uses the plain type request.
        if (StringUtils.isEmpty(keyword)) {
            ApiUtil.getInstance().requestTempNextPage(this, page, typeId, this);
        } else {
            ApiUtil.getInstance().requestTempWithKeyword(this, page, typeId, keyword, this);
        }
    }

    /**
     * Expects a non-null list from the entity.
     */
    private void handleTempData(TempApi.TempEntity tempEntity) {
        final List<TempApi.TempData> tempDataList = tempEntity.getList();
        // A first page replaces everything, including any earlier ads, and shows the empty layout
        // when there are no items.
        if (page == 1) {
            tempAdapter.setList(tempDataList);
            binding.refreshLayout.finishRefresh();
            if (tempDataList.isEmpty()) {
                tempAdapter.setEmptyView(R.layout.layout_empty);
            } else {
                binding.refreshLayout.finishRefresh();
            }
        } else {
            tempAdapter.addData(tempDataList);
            // A short page is treated as the last one. Example: 13 items on page 3 disables
            // further load-more, while 20 items keeps it enabled.
            if (tempDataList.size() < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore();
            }
        }

        // Runs for each page, whether first or later, with only that page's items.
        loadExpressAds(tempDataList);
    }


    /**
     * Requests ads only for non-VIP users when the cached stream-ad config exists and has status
     * 1. Each ad is half the screen wide, the width of one column.
     */
    private void loadExpressAds(List<TempApi.TempData> tempDataList) {
        EasyLog.print("loadExpressAd", "tempDataList size:" + tempDataList.size());
        AdConfigApi.StreamAdData streamAdData = AdConfigCache.getInstance().getStreamAd();
        if (!UserManager.isVip() && streamAdData != null && streamAdData.getStatus() == 1) {
            int expressWidth = ScreenUtils.getScreenWidth() / 2;
            // Anchors are every fourth item of the page. Example: with 20 items, page 1 requests
            // ads at 4, 8, 12 and 16, skipping 0; page 2 also requests one at 0, for five in
            // total.
            for (int i = 0; i < tempDataList.size(); i += 4) {
                // 第一页，前4项不加信息流广告
                if (page == 1 && i <= 3) {
                    continue;
                }

                // Copied into an effectively final local so the asynchronous callback sees this
                // iteration's index.
                final int adIndex = i;
                NativeExpressAdManager.getInstance().loadExpressAd(expressWidth, ttNativeExpressAd -> addExpressAd(tempDataList, adIndex, ttNativeExpressAd));
            }
        }
    }

    /**
     * Runs when an ad arrives, possibly after earlier ads have already shifted positions, so the
     * anchor is found again in the adapter's current data.
     */
    private void addExpressAd(List<TempApi.TempData> tempDataList, int adIndex, TTNativeExpressAd ttNativeExpressAd) {
        TempApi.TempData speedItemData = tempDataList.get(adIndex);
        // The adapter also holds earlier pages and ads, so adIndex within the page cannot be used
        // directly. Example: with one ad already inserted, the anchor at page index 8 on page 1
        // sits at adapter position 9.
        int addIndex = tempAdapter.getData().indexOf(speedItemData);
        EasyLog.print("loadExpressAd", "addIndex:" + addIndex);
        // If the anchor item is not found in the current data, this ad is dropped.
        if (addIndex == -1) {
            return;
        }

        // Item type 1 marks this entry as an ad, both for the adapter and for the filter in
        // openPreview.
        TempApi.TempData adItemData = new TempApi.TempData();
        adItemData.ttNativeExpressAd = ttNativeExpressAd;
        adItemData.setItemType(1);

        // Inserted at the anchor's position, so the ad appears just before that template.
        tempAdapter.addData(addIndex, adItemData);
        EasyLog.print("loadExpressAd", "tempAdapter size:" + tempAdapter.getItemCount());
    }

    /**
     * Failure path: shows the empty layout and stops whichever of the load-more or refresh
     * indicators is running.
     */
    private void finishRefresh() {
        tempAdapter.setEmptyView(R.layout.layout_empty);
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
    }

    public TempListFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_temp;
    }

    /**
     * Both the grid setup and the first request wait until the first resume.
     */
    @Override
    public void onFirstResume() {
        setupRecycler();
        requestData();
    }

    /**
     * Reads the arguments written by newInstance before any request can run in onFirstResume.
     */
    @Override
    public void initWidgets() {
        typeId = getIntByKey(KEY_TYPE_ID);
        keyword = getString(KEY_KEYWORD);

        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public TempFragmentBinding createBinding() {
        return TempFragmentBinding.inflate(getLayoutInflater());
    }

    /**
     * Resets to page 1, so the response replaces the list.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    /**
     * Advances the page before requesting. onFail undoes this if the request fails.
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page++;
        requestData();
    }

    @Override
    public void onSuccess(TempApi.TempEntity data) {
        handleTempData(data);
    }

    @Override
    public boolean isFailure(HttpData<TempApi.TempEntity> tempDataHttpData) {
        return ApiCallbackHelper.isFailure(this, tempDataHttpData);
    }

    /**
     * Example: if loading page 3 fails, page goes back to 2, so the next load-more asks for page 3
     * again. Page 1 is never decremented.
     */
    @Override
    public void onFail(Exception e) {
        ApiCallbackHelper.onFail(this, e);
        if (page > 1) page--;
        finishRefresh();
    }

    /**
     * Keeps a typed reference to the host only when it is a HomeActivity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    /**
     * Registers the result launcher here. openPreview uses it only when it is called with
     * forResult set to true.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        previewLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                activityResult -> {
                    onPreviewResult(activityResult);
                }
        );
    }

    /**
     * Ignores the result data and only asks HomeActivity to show its slot-screen ad.
     */
    private void onPreviewResult(ActivityResult activityResult) {
        homeActivity.showSlotScreenAd();
    }

    /**
     * Shows a one-time guide over the make-it button of the first grid item, controlled by
     * SHOW_FIRST_MANAGE_WORK in the SETTING store, which defaults to true.
     */
    private void showManageTip() {
        MMKV kv = MMKV.mmkvWithID("SETTING");

        // Once the flag is false, the guide never shows again.
        if (!kv.getBoolean("SHOW_FIRST_MANAGE_WORK", true)) {
            return;
        }

        if (tempAdapter == null) {
            return;
        }

        // Returns null when item 0 has no bound view yet, and the guide is then skipped without
        // changing the flag.
        View itemView = tempAdapter.getViewByPosition(0, R.id.parent_temp);
        if (itemView == null) {
            return;
        }

        TextView tvMakeIt = itemView.findViewById(R.id.tv_template_make_it);
        if (tvMakeIt == null) {
            return;
        }

        EasyLog.print("showMaterialIntroViewForManageTemp", "view  = " + tvMakeIt + ", childCount:" + binding.templateList.getChildCount());
        // The flag is cleared before the guide appears, so it shows at most once even if it is
        // never dismissed.
        kv.putBoolean("SHOW_FIRST_MANAGE_WORK", false);
        new MaterialIntroView.Builder(getActivity())
                .enableDotAnimation(true)
                .enableIcon(true)
                .setFocusGravity(co.view.materialintro.shape.FocusGravity.CENTER)
                .setFocusType(co.view.materialintro.shape.Focus.NORMAL)
                .setDelayMillis(0)
                .enableFadeAnimation(true)
                .enableInfoText(true)
                .setInfoText("点击这里可以制作作品哦")
                .setShape(co.view.materialintro.shape.ShapeType.RECTANGLE)
                .setTarget(tvMakeIt)
                .dismissOnTouch(false)
                .setUsageId("SHOW_FIRST_MANAGE_TEMP")
                .setListener(usageId -> {
                    // Opens item 0's preview through the result launcher, so returning from it
                    // triggers onPreviewResult.
                    openPreview(0, true);
                })
                .show();
    }

    /**
     * Converts an adapter position, which counts ads, into a position in the ad-free list.
     * Example: for [t0, t1, t2, t3, AD, t4], index 5 is t4, which becomes position 4.
     */
    private void openPreview(int index, boolean forResult) {
        Intent intent = new Intent(getContext(), TempPreviewActivity.class);
        // 排除广告项
        ArrayList<TempApi.TempData> tempDataList = new ArrayList<>();
        for (TempApi.TempData tempData :
                tempAdapter.getData()) {
            // Item type 1 entries are ads and are left out of the list passed to the preview.
            if (tempData.getItemType() == 1) {
                continue;
            }
            tempDataList.add(tempData);
        }
        intent.putParcelableArrayListExtra(IntentKeys.tempDataList, tempDataList);
        // The position is found by identity of the clicked item in the filtered list, so an ad at
        // index would give -1.
        intent.putExtra(IntentKeys.position, tempDataList.indexOf(tempAdapter.getItem(index)));
        intent.putExtra(IntentKeys.fromType, 0);
        intent.putExtra(IntentKeys.fromId, typeId);
        intent.putExtra(IntentKeys.keyword, this.keyword);
        // The result launcher is used only for the guided first preview, while normal item clicks
        // start the activity directly.
        if (forResult) {
            previewLauncher.launch(intent);
        } else {
            startActivity(intent);
        }
    }
}
