/*
 * Shows a swipeable pager of templates above a row of face photos, and turns a tap on make into
 * one of five actions chosen by the current template's type. The template list comes in through
 * the intent and grows through refresh and load-more. Page selection keeps position, templateType
 * and tmpId in step with the visible page and plays only that page. Faces come from the server's
 * default list, or from a local photo that is uploaded to OSS with server-issued STS credentials
 * and then registered as an avatar. Before an action runs, a server pre-check and a daily
 * reward-ad count stored in MMKV decide whether to go ahead, offer an ad, or open the VIP page;
 * aiCount 0 marks a run that skips the pre-check.
 */
package com.renbemex.circle.ui.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.AiPreApi;
import com.renbemex.circle.http.api.common.AiStyleEntity;
import com.renbemex.circle.http.api.common.AuthEntity;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.http.api.common.GenerateHumanAnimeStyleApi;
import com.renbemex.circle.http.api.common.ImageFaceFusionApi;
import com.renbemex.circle.http.api.common.VideoFaceFusionApi;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.MediaActivity;
import com.renbemex.circle.ui.activity.login.LoginActivity;
import com.renbemex.circle.ui.activity.user.MakeFinishedActivity;
import com.renbemex.circle.ui.activity.user.MakingActivity;
import com.renbemex.circle.ui.activity.user.VipActivity;
import com.renbemex.circle.ui.dialog.user.MakeMoreDialog;
import com.renbemex.circle.ui.dialog.user.SelectPicDialog;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import common.app.base.track.ClickTracker;
import ad.provider.AdCallback;
import ad.provider.CheckedAdCount;
import ad.provider.AdLoader;
import app.annotation.ClickListenerAnnotation;
import app.base.AdActivity;
import app.ui.binding.TempPreviewBinding;
import app.data.AdConfigCache;
import app.data.IntentKeys;
import app.circle.main.data.user.UserManager;
import app.circle.main.task.TaskManager;
import app.circle.home.adapter.CirclePicAdapter;
import app.ui.adapter.TemplatePreviewAdapter;
import app.callback.BoolCallback;
import app.media.ImageLoadUtils;
import app.media.MediaPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements refresh and load-more for the template pager; the view binding comes from
 * createBinding.
 */
public class TempPreviewActivity extends AdActivity<TempPreviewBinding> implements OnRefreshLoadMoreListener {

    private static final String TAG = TempPreviewActivity.class.getSimpleName();
    /**
     * Face choices in the horizontal row; selectedAvatarIndex points into this adapter's data.
     */
    private final CirclePicAdapter avatarAdapter = new CirclePicAdapter();
    /**
     * Pages of the ViewPager2; it also holds the per-page players, which lifecycle calls and page
     * changes pause and resume by index.
     */
    private final TemplatePreviewAdapter templateAdapter = new TemplatePreviewAdapter();
    /**
     * Index of the page on screen, set by bindTemplateInfo and onPageSelected; currentTempData and
     * the player calls all read it.
     */
    private int position = -1;
    /**
     * Last page number requested; load-more raises it before the request and a failure lowers it
     * again.
     */
    private int page = 1;
    /**
     * Values of the intent's fromType: 0 loads pages by fromId, with a keyword search when a
     * keyword is given; 1 uses the first-page request; any other value loads the user's
     * collections.
     */
    private static final int SOURCE_LIST = 0;
    private static final int SOURCE_FIRST_PAGE = 1;
    /**
     * Holds the intent's list at start, then each page the server returns; setupPager hands it to
     * the adapter.
     */
    private List<TempApi.TempData> dataList;
    private int sourceType;
    private int fromId;
    private String keyword;
    private ActivityResultLauncher<Intent> videoLauncher;
    private ActivityResultLauncher<Intent> imageLauncher;
    private ActivityResultLauncher<Intent> avatarLauncher;
    /**
     * Read once when the activity object is built; when it is null, showRewardAd only closes the
     * dialog.
     */
    private final AdConfigApi.AdData feedAd;
    private SelectPicDialog selectPicDialog;
    private MakeMoreDialog makeMoreDialog;
    /**
     * Source of aiAdMax, the daily limit on reward ads; when it is null, the quota check goes to
     * the VIP page and recordAdViewed stores nothing.
     */
    private final CommonConfigApi.AiData aiData;
    /**
     * Id of the template last bound by bindTemplateInfo, sent with the collect and fusion
     * requests.
     */
    private int tmpId;

    {
        // Both configs are read in the instance initializer, so the final fields are set before
        // any lifecycle call.
        feedAd = AdConfigCache.getInstance().getFeedAd();
        aiData = AdConfigCache.getInstance().getAiData();
    }

    /**
     * Type of the bound template: 1 runs requestVideoFusion, 2 requestImageFusion, 3
     * requestAnimeStyle, 4 opens the video picker, 5 the image picker; it also decides whether the
     * face row shows.
     */
    private int templateType;
    /**
     * -1 means no face is chosen; startMake blocks types 1 to 3 until one is.
     */
    private int selectedAvatarIndex = -1;
    /**
     * Local paths already taken for upload, so the same file is not sent twice; a failed upload
     * removes its path so it can be tried again.
     */
    private final List<String> pathList = new ArrayList<>();
    /**
     * Kept so setupPager can unregister the old callback before adding a new one; otherwise each
     * page-1 reload would stack another listener.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    // 传给制作接口的 Ai 次数标记，默认为 1
    private int aiCount = 1;

    /**
     * Clears the collect mark on the title bar and on the current template item, so the mark stays
     * right when the user swipes back to this page.
     */
    private void handleCollectCanceled(Object response) {
        Toaster.show("已取消收藏");
        binding.titleBar.getRightView().setSelected(false);
        TempApi.TempData tempData = currentTempData();
        if (tempData == null) return;
        tempData.setIsCollect(0);
    }

    /**
     * Picker result for type 4; the chosen file goes straight to the finished screen, and a
     * cancelled pick with no data does nothing.
     */
    private void onVideoPicked(ActivityResult result) {
        if (result == null || result.getData() == null) {
            return;
        }
        openMakeFinishedWithPath(result.getData().getStringExtra("RESULT_PATH"));
    }

    /**
     * Picker result for type 5, handled the same way as the video pick.
     */
    private void onImagePicked(ActivityResult result) {
        if (result == null || result.getData() == null) {
            return;
        }
        openMakeFinishedWithPath(result.getData().getStringExtra("RESULT_PATH"));
    }

    /**
     * Result of the face gallery picker; the path joins the upload flow in acceptLocalMedia.
     */
    private void onAvatarPicked(ActivityResult result) {
        if (result == null || result.getData() == null) {
            return;
        }
        acceptLocalMedia(result.getData().getStringExtra("RESULT_PATH"));
    }

    /**
     * Entry point for any new local face, from the gallery or the camera. It closes the pick
     * dialog, rejects repeats, unselects the current face and starts the upload; once the upload
     * is registered, the new face is inserted at index 0 and selected.
     */
    private void acceptLocalMedia(String availablePath) {
        EasyLog.print("acceptLocalMedia availablePath:" + availablePath);
        if (selectPicDialog != null && selectPicDialog.isShowing()) {
            selectPicDialog.dismiss();
        }
        if (pathList.contains(availablePath)) {
            Toaster.show("已添加，无需重复添加");
        } else {
            pathList.add(availablePath);
            if (selectedAvatarIndex != -1) {
                avatarAdapter.getItem(selectedAvatarIndex).setSelected(false);
                avatarAdapter.notifyItemChanged(selectedAvatarIndex);
            }
            requestUpload(availablePath);
        }
    }

    /**
     * Fills the face row from the default list and preselects the first entry; an empty list
     * leaves the index at -1.
     */
    private void showAvatars(UserAvatarApi.UserAvatarEntity response) {
        List<UserAvatarApi.UserAvatarData> userAvatarData = response.getList();
        if (userAvatarData.isEmpty()) return;
        selectedAvatarIndex = 0;
        userAvatarData.get(0).setSelected(true);
        avatarAdapter.setList(response.getList());
    }

    /**
     * Each of these five callbacks takes the answer of checkAiPreCondition: true runs its action,
     * false moves on to the daily ad quota check.
     */
    private void runImageFusionIfAllowed(boolean allowed) {
        if (allowed) {
            requestImageFusion();
        } else {
            checkTodayQuota();
        }
    }

    private void runAnimeIfAllowed(boolean allowed) {
        if (allowed) {
            requestAnimeStyle();
        } else {
            checkTodayQuota();
        }
    }

    private void openImagePickerIfAllowed(boolean allowed) {
        if (allowed) {
            openImagePicker();
        } else {
            checkTodayQuota();
        }
    }

    private void openVideoPickerIfAllowed(boolean allowed) {
        if (allowed) {
            openVideoPicker();
        } else {
            checkTodayQuota();
        }
    }

    private void runVideoFusionIfAllowed(boolean allowed) {
        if (allowed) {
            requestVideoFusion();
        } else {
            checkTodayQuota();
        }
    }

    /**
     * Builds the new entry already selected and puts it first, whether the row is empty or not, so
     * selectedAvatarIndex 0 points at it.
     */
    private void addAvatarToList(String avatarUrl, Object response) {
        EasyLog.print("avatarAdd onSucceed:" + response);
        UserAvatarApi.UserAvatarData avatarData = new UserAvatarApi.UserAvatarData();
        avatarData.setSelected(true);
        avatarData.setAvatar(avatarUrl);
        selectedAvatarIndex = 0;
        if (avatarAdapter.getData().isEmpty()) {
            ArrayList<UserAvatarApi.UserAvatarData> arrayList = new ArrayList<>();
            arrayList.add(avatarData);
            avatarAdapter.setList(arrayList);
        } else {
            avatarAdapter.addData(0, avatarData);
        }
    }

    /**
     * Sets the collect mark on the title bar and on the current template item.
     */
    private void handleCollectSuccess(Object response) {
        Toaster.show("收藏成功");
        binding.titleBar.getRightView().setSelected(true);
        TempApi.TempData tempData = currentTempData();
        if (tempData == null) return;
        tempData.setIsCollect(1);
    }

    /**
     * Pull to refresh restarts at page 1; handleTempList then rebuilds the pager at the first
     * item.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        loadTemplates();
    }

    /**
     * The page is raised before the request; tempListListener lowers it on failure so the same
     * page is asked for again.
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        page++;
        loadTemplates();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_preview;
    }

    @Override
    public void initData() {
        // Asynchronous: showAvatars runs when the default faces arrive.
        loadDefaultAvatars();
        getStatusBarConfig().statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        setOnClickListener(binding.ivPicAdd, binding.titleBar.getRightView(), binding.tvMakeItNow);
        setupAvatarList();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The caller must pass the list and start index; the list's size sets the page number
        // below.
        dataList = getIntent().getParcelableArrayListExtra(IntentKeys.tempDataList);
        position = getInt(IntentKeys.position);
        sourceType = getInt(IntentKeys.fromType);
        fromId = getInt(IntentKeys.fromId);
        keyword = getString(IntentKeys.keyword);
        // 每页 20 条
        page = (dataList.size() + 19) / 20;
        // The page number is a ceiling division: 45 items give (45 + 19) / 20 = 3, so the first
        // load-more asks for page 4. The pager then opens at the tapped index.
        setupPager(position);
        // One launcher per picker flow, each sending its result to its own handler.
        videoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onVideoPicked(result));
        imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onImagePicked(result));
        avatarLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onAvatarPicked(result));
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);
        // The add-photo button opens the face picker, the title bar's right view toggles collect,
        // and the make button starts the action.
        if (view == binding.ivPicAdd) {
            showSelectPicDialog();
            return;
        }
        if (view == binding.titleBar.getRightView()) {
            toggleCollect();
            return;
        }
        if (view == binding.tvMakeItNow) {
            startMake();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        templateAdapter.releasePlayer(position);
    }

    /**
     * Lifecycle calls touch only the player of the page on screen; onPageSelected pauses the other
     * pages.
     */
    @Override
    public void onPause() {
        super.onPause();
        EasyLog.print("TemplatePreviewAdapter", "onPause onPause position:" + position);
        templateAdapter.pausePlayer(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        EasyLog.print("TemplatePreviewAdapter", "onResume onResume position:" + position);
        templateAdapter.resumePlayer(position);
    }

    @Override
    public TempPreviewBinding createBinding() {
        return TempPreviewBinding.inflate(getLayoutInflater());
    }

    private void loadDefaultAvatars() {
        ApiUtil.getInstance().requestDefaultUserAvatars(this, this::showAvatars);
    }

    /**
     * Asks for upload credentials for this template type, then starts the OSS upload on the UI
     * thread with them; key is the local file path.
     */
    private void requestUpload(String key) {
        ApiUtil.getInstance().requestUploadAuth(this, templateType, authEntity -> runOnUiThread(() -> uploadImage(authEntity, key)));
    }

    /**
     * Repeats the kind of request that filled the first list, with page and fromId, so new pages
     * continue that same list.
     */
    private void loadTemplates() {
        if (sourceType == SOURCE_LIST) {
            if (StringUtils.isEmpty(keyword)) {
                ApiUtil.getInstance().requestTempNextPage(this, page, fromId, tempListListener);
            } else {
                ApiUtil.getInstance().requestTempWithKeyword(this, page, fromId, keyword, tempListListener);
            }
            return;
        }
        if (sourceType == SOURCE_FIRST_PAGE) {
            ApiUtil.getInstance().requestTempFirstPage(this, page, fromId, tempListListener);
            return;
        }
        ApiUtil.getInstance().requestUserCollect(this, page, tempListListener);
    }

    /**
     * Dispatches on templateType. With aiCount 1 the server pre-check must pass first; with
     * aiCount 0, set after a shown reward ad or the dialog's user-info update, the action runs
     * directly. Any other type does nothing.
     */
    private void runSelectedAction() {
        if (templateType == 1) {
            if (aiCount == 0) {
                requestVideoFusion();
            } else {
                checkAiPreCondition(this::runVideoFusionIfAllowed);
            }
        } else if (templateType == 2) {
            if (aiCount == 0) {
                requestImageFusion();
            } else {
                checkAiPreCondition(this::runImageFusionIfAllowed);
            }
        } else if (templateType == 3) {
            if (aiCount == 0) {
                requestAnimeStyle();
            } else {
                checkAiPreCondition(this::runAnimeIfAllowed);
            }
        } else if (templateType == 4) {
            if (aiCount == 0) {
                openVideoPicker();
            } else {
                checkAiPreCondition(this::openVideoPickerIfAllowed);
            }
        } else if (templateType == 5) {
            if (aiCount == 0) {
                openImagePicker();
            } else {
                checkAiPreCondition(this::openImagePickerIfAllowed);
            }
        }
    }

    /**
     * Non-VIP users with no reward ad to watch are told so and the screen closes. Everyone else may
     * watch reward ads up to aiAdMax per day. A stored record from another day counts as 0. With
     * aiAdMax 3 and three ads already logged today, the VIP page opens instead of the dialog. A
     * missing aiData config always leads to the VIP page.
     */
    private void checkTodayQuota() {
        boolean vip = UserManager.isVip();
        // True when the feed ad config is enabled, meaning a reward ad can be offered.
        boolean availableCount = AdConfigCache.getInstance().isEnabled(feedAd);

        if (!vip && !availableCount) {
            Toaster.show(getString(R.string.today_free_count_used_up));
            finish();
            return;
        }

        // Same key and date format as recordAdViewed, so both read and write one daily record.
        CheckedAdCount adCheckRecord = MMKV.defaultMMKV().decodeParcelable("CHECKED_AD_COUNT_EVERYDAY", CheckedAdCount.class);
        String currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");

        int todayAdCount = adCheckRecord != null && adCheckRecord.getDate().equals(currentDate)
                ? adCheckRecord.getCount()
                : 0;

        if (aiData == null || todayAdCount >= aiData.getAiAdMax()) {
            Toaster.show(getString(R.string.today_free_count_used_up));
            VipActivity.startVipWithFlag(getContext(), true);
        } else {
            showMakeMoreDialog();
        }
    }

    /**
     * 上传头像
     */
    private void showSelectPicDialog() {
        // Only types 1 to 3 use a face; for 4 and 5 the header is hidden and the tap does nothing.
        if (templateType != 2 && templateType != 1 && templateType != 3) {
            return;
        }

        // The dialog is created once and reused; its listener is set again on every show.
        if (selectPicDialog == null) {
            selectPicDialog = new SelectPicDialog(TempPreviewActivity.this);
        }

        selectPicDialog.showPopupWindow();

        selectPicDialog.setListener(new SelectPicDialog.SelectPicListener() {
            @Override
            public void onPickPhoto() {
                Intent intent = new Intent(getContext(), MediaActivity.class);
                intent.putExtra("KEY_IS_VIDEO", false);
                intent.putExtra("KEY_IS_FACE", true);
                // KEY_IS_FACE asks MediaActivity for a face picture; the result comes back through
                // onAvatarPicked.
                avatarLauncher.launch(intent);
            }

            @Override
            public void onOpenCamera() {
                // The camera flow returns a cropped image path directly instead of going through a
                // launcher.
                MediaPicker.getInstance().pickCroppedImage(TempPreviewActivity.this.getContext(), true, path -> acceptLocalMedia(path));
            }

        });
    }


    /**
     * The checks run in order: login, then a busy task manager for types 1 and 2, then a chosen
     * face for types 1 to 3. Only after they pass does aiCount go back to 1, so the run goes
     * through the server pre-check.
     */
    private void startMake() {
        // 校验登录状态
        if (!UserManager.isLogin()) {
            routeTo(LoginActivity.class);
            return;
        }
        if (!TaskManager.getInstance().isIdle() && (templateType == 1 || templateType == 2)) {
            Toaster.show("当前存在任务，请稍后重试");
            return;
        }

        if (-1 == selectedAvatarIndex && (templateType == 1 || templateType == 2 || templateType == 3)) {
            Toaster.show(getString(R.string.please_select_a_face));
            return;
        }


        // 重置 Ai 次数标记
        aiCount = 1;

        // 立即制作
        runSelectedAction();
    }

    /**
     * Runs only after an action that went through the pre-check (aiCount 1), and asks the server
     * for the count for the current template's type.
     */
    private void loadAiCount() {
        if (aiCount != 1) {
            return;
        }
        TempApi.TempData tempData = currentTempData();
        if (tempData == null) return;
        ApiUtil.getInstance().requestAiCount(this, tempData.getType(), aiCountData -> {
        });
    }

    /**
     * A failed page ends the running refresh or load-more, and a later page is asked for again
     * the next time.
     */
    private final ApiUtil.OnApiListener<TempApi.TempEntity> tempListListener = new ApiUtil.OnApiListener<TempApi.TempEntity>() {
        @Override
        public void onSuccess(TempApi.TempEntity data) {
            handleTempList(data);
        }

        @Override
        public void onFail(Exception e) {
            ApiUtil.OnApiListener.super.onFail(e);
            // Example: a failed load of page 4 sets page back to 3, so the next load-more asks for
            // page 4 again.
            if (page > 1) page--;
            if (binding.smartRefreshLayout.isLoading()) binding.smartRefreshLayout.finishLoadMore();
            if (binding.smartRefreshLayout.isRefreshing()) binding.smartRefreshLayout.finishRefresh();
        }
    };

    /**
     * Handles both refresh and load-more results: page 1 replaces the pager contents, and later
     * pages are appended.
     */
    private void handleTempList(TempApi.TempEntity response) {
        dataList = response.getList();

        // Ends whichever of refresh or load-more is running; the adapter keeps the items it
        // already has.
        if (dataList.isEmpty()) {
            // 没有更多数据了
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        if (page == 1) {
            // Rebuilds the pager at index 0 with the new first page in place of the old items.
            setupPager(0);
            binding.smartRefreshLayout.finishRefresh();
        } else {
            templateAdapter.addData(dataList);
            // A short page is taken as the last one: 12 items stop load-more, while 20 leave it
            // on.
            if (dataList.size() < 20) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.smartRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Asks the server whether AI uses remain. The answer is true only when the maximum exceeds the
     * used count, so a maximum of 5 with 5 used gives false. An empty body or a failed request
     * also gives false, which leads to checkTodayQuota.
     */
    private void checkAiPreCondition(BoolCallback listener) {
        com.hjq.http.EasyHttp.post(this)
                .api(new AiPreApi())
                .request(new com.hjq.http.listener.OnHttpListener<HttpData<AiPreApi.AiPreData>>() {
                    @Override
                    public void onSucceed(HttpData<AiPreApi.AiPreData> preAiEntity) {
                        if (preAiEntity == null || preAiEntity.getData() == null) {
                            listener.onResult(false);
                            return;
                        }
                        AiPreApi.AiPreData aiPreData = preAiEntity.getData();
                        listener.onResult(aiPreData.getAiMaxNum() > aiPreData.getAiYetNum());
                    }

                    @Override
                    public void onFail(Exception exception) {
                        listener.onResult(false);
                    }
                });
    }

    private void showTemplateAt(int pos) {
        // Binds the header first so position and templateType match the page, then jumps there
        // without animation.
        bindTemplateInfo(pos);
        binding.vpTemplate.setCurrentItem(pos, false);
    }

    private void addAvatar(String imageUrl) {
        ApiUtil.getInstance().requestAvatarAdd(this, imageUrl, response -> addAvatarToList(imageUrl, response));
    }

    /**
     * Sets the pager up from dataList and opens it at pos; it is called at start with the tapped
     * index and after a page-1 reload with 0.
     */
    private void setupPager(int pos) {
        position = 0;
        binding.vpTemplate.setAdapter(templateAdapter);
        // Drops the previous callback so page changes are handled once.
        if (pageChangeCallback != null) {
            binding.vpTemplate.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                EasyLog.print(TAG, "previousPosition:" + TempPreviewActivity.this.position + ",position:" + position);

            }

            @Override
            public void onPageSelected(int newPos) {
                super.onPageSelected(newPos);
                // Binds first so position and type follow the page, then plays the new page and
                // pauses every other page in the adapter.
                bindTemplateInfo(newPos);
                position = newPos;
                for (int index = 0; index < templateAdapter.getData().size(); index++) {
                    // 当前页面播放
                    if (index == newPos) {
                        EasyLog.print(TAG, "onResume registerOnPageChangeCallback position:" + TempPreviewActivity.this.position);
                        templateAdapter.resumePlayer(newPos);
                    } else {
                        // 其他页面的暂停播放
                        templateAdapter.pausePlayer(index);
                    }

                }
            }
        };
        binding.vpTemplate.registerOnPageChangeCallback(pageChangeCallback);

        templateAdapter.setList(dataList);
        showTemplateAt(pos);
    }

    /**
     * The anime result is complete at once, so the finished screen opens with its works id after
     * the count request.
     */
    private void onAiMakeResult(AiStyleEntity.AiMakeResult aiMakeResult) {
        loadAiCount();
        openMakeFinished(aiMakeResult.getWorksId());
    }

    /**
     * Horizontal row; a tap moves the selection mark from the old index to the tapped one and
     * redraws both items.
     */
    private void setupAvatarList() {
        LinearLayoutManager picLayoutManager = new LinearLayoutManager(getContext());
        picLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcvSelectPic.setLayoutManager(picLayoutManager);
        binding.rcvSelectPic.setAdapter(avatarAdapter);

        avatarAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (selectedAvatarIndex != -1) {
                    avatarAdapter.getItem(selectedAvatarIndex).setSelected(false);
                    avatarAdapter.notifyItemChanged(selectedAvatarIndex);
                }
                selectedAvatarIndex = position;
                avatarAdapter.getItem(selectedAvatarIndex).setSelected(true);
                avatarAdapter.notifyItemChanged(selectedAvatarIndex);
            }
        });
    }

    /**
     * Stores position, then copies id, type, title and collect state from that template into the
     * screen. Types 4 and 5 hide the face header and 1 to 3 show it. If there is no item at that
     * index, only position changes.
     */
    private void bindTemplateInfo(int newPos) {
        position = newPos;
        TempApi.TempData tempData = currentTempData();
        if (tempData == null) return;

        tmpId = tempData.getId();
        templateType = tempData.getType();
        binding.titleBar.setTitle(tempData.getTitle());
        binding.titleBar.getRightView().setSelected(tempData.getIsCollect() == 1);


        if (templateType == 5 || templateType == 4) {
            binding.groupHeader.setVisibility(View.INVISIBLE);
        } else if (templateType == 3 || templateType == 2 || templateType == 1) {
            binding.groupHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one to today's count of watched reward ads in MMKV. With no record, or one from another
     * day, the count starts at 1; a record from today that is under aiAdMax goes up by one, so 2
     * with a maximum of 3 becomes 3.
     */
    private void recordAdViewed() {
        if (aiData == null) return;
        CheckedAdCount adCheckRecord = MMKV.defaultMMKV().decodeParcelable("CHECKED_AD_COUNT_EVERYDAY", CheckedAdCount.class);
        int count = 0;
        String date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");

        if (adCheckRecord == null) {
            adCheckRecord = new CheckedAdCount();
            count = 1;
        } else {
            if (adCheckRecord.getDate().equals(date)) {
                if (adCheckRecord.getCount() < aiData.getAiAdMax()) {
                    count = adCheckRecord.getCount() + 1;
                }
            } else {
                count = 1;
            }
        }

        adCheckRecord.setDate(date);
        adCheckRecord.setCount(count);
        MMKV.defaultMMKV().encode("CHECKED_AD_COUNT_EVERYDAY", adCheckRecord);
    }

    private void toggleCollect() {
        // The selected state of the right view is the collect state the user sees;
        // bindTemplateInfo and the two handlers keep it in step.
        if (binding.titleBar.getRightView().isSelected()) {
            // 已是选中状态，再次点击取消收藏
            deleteCollect(tmpId);
        } else {
            addCollect(tmpId);
        }
    }

    /**
     * Built fresh on every call, and passed whether a reward ad can be watched.
     */
    private void showMakeMoreDialog() {
        boolean availableCount = AdConfigCache.getInstance().isEnabled(feedAd);

        // availableCount tells the dialog whether to offer the reward ad.
        makeMoreDialog = new MakeMoreDialog(getContext(), availableCount);
        makeMoreDialog.showPopupWindow();

        makeMoreDialog.setListener(new MakeMoreDialog.MakeMoreListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onUserInfoUpdated() {
                // Runs the chosen action again with aiCount 0, skipping the pre-check.
                aiCount = 0;
                runSelectedAction();
            }


            @Override
            public void onAdClick() {
                // Watching an ad is the way to get one more run; showRewardAd reruns the action
                // itself once the ad shows.
                showRewardAd();
            }
        });
    }

    private void addCollect(int tmpId) {
        ApiUtil.getInstance().requestCollectAdd(this, tmpId, this::handleCollectSuccess);
    }

    /**
     * Loads the first ad item from the feed config. The dialog closes when the ad fails or is
     * closed; when the ad is shown, the view is counted and the action reruns with aiCount 0.
     */
    private void showRewardAd() {
        if (feedAd == null) {
            makeMoreDialog.dismiss();
            return;
        }

        AdLoader adLoader = new AdLoader(AdConfigCache.getInstance().getFirstItemId(feedAd));
        adLoader.load(this, new AdCallback() {
            @Override
            public void onFailed() {
                makeMoreDialog.dismiss();
                hideLoading();
            }

            @Override
            public void onClosed() {
                makeMoreDialog.dismiss();
            }

            @Override
            public void onShown() {
                AdCallback.super.onShown();
                // The view is counted when the ad shows, so closing the ad early still uses one
                // from the daily quota.
                recordAdViewed();

                aiCount = 0;
                runSelectedAction();
            }
        });
    }

    private void deleteCollect(int tmpId) {
        ApiUtil.getInstance().requestCollectDelete(this, tmpId, this::handleCollectCanceled);
    }

    /**
     * Opens the finished screen by works id alone; this is the anime flow's way out.
     */
    private void openMakeFinished(int worksId) {
        hideLoading();
        Intent intent = new Intent(this, MakeFinishedActivity.class);
        FinishedMedia finishedMedia = new FinishedMedia();
        finishedMedia.setWorksId(worksId);
        intent.putExtra(IntentKeys.finishedMedia, finishedMedia);
        startActivity(intent);
    }

    private void openImagePicker() {
        Intent intent = new Intent(getContext(), MediaActivity.class);
        intent.putExtra("KEY_IS_VIDEO", false);
        imageLauncher.launch(intent);
    }

    /**
     * Used by types 4 and 5: builds the media from the picked file path and the current template,
     * then opens the finished screen while this activity stays open.
     */
    private void openMakeFinishedWithPath(String url) {
        EasyLog.print("onSelectedPic url:" + url);
        FinishedMedia finishedMedia = buildFinishedMedia(url);
        Intent intent = new Intent(this, MakeFinishedActivity.class);
        intent.putExtra(IntentKeys.finishedMedia, finishedMedia);
        startActivity(intent);
    }


    private void openVideoPicker() {
        Intent intent = new Intent(getContext(), MediaActivity.class);
        intent.putExtra("KEY_IS_VIDEO", true);
        videoLauncher.launch(intent);
    }

    /**
     * Uploads the local face to OSS with the STS credentials, endpoint, bucket and directory in
     * authEntity. A null authEntity frees the path for another try. On success the file's URL is
     * registered as an avatar; on failure the path is freed and the errors are shown.
     */
    private void uploadImage(AuthEntity authEntity, String availablePath) {
        if (authEntity == null) {
            pathList.remove(availablePath);
            hideLoading();
            return;
        }
        AuthEntity.Credentials credentials = authEntity.getCredentials();
        com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider credentialProvider = new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider(credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getSecurityToken());

        // OSS配置
        com.alibaba.sdk.android.oss.ClientConfiguration config = new com.alibaba.sdk.android.oss.ClientConfiguration();
        // Timeouts are in milliseconds, so 60 * 1000 is one minute.
        config.setConnectionTimeout(60 * 1000); // 连接超时
        config.setSocketTimeout(60 * 1000); // Socket超时
        config.setMaxConcurrentRequest(5); // 错误重试次数
        config.setMaxErrorRetry(2); // 最大并发请求数
        com.alibaba.sdk.android.oss.common.OSSLog.enableLog();

        String originalFileName = new File(availablePath).getName();
        // The object key is the server-given prefix plus the local file name. For example, prefix
        // "u/7/" and "a.jpg" give "u/7/a.jpg". The same key, joined to baseUrl, is registered as
        // the avatar after success.
        String ossPath = authEntity.getDir() + originalFileName;

        com.alibaba.sdk.android.oss.OSSClient ossClient = new com.alibaba.sdk.android.oss.OSSClient(this, authEntity.getEndpoint(), credentialProvider, config);

        PutObjectRequest request = new PutObjectRequest(authEntity.getBucket(), ossPath, availablePath);

        request.setProgressCallback((request1, currentSize, totalSize) ->
                EasyLog.print("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize));

        ossClient.asyncPutObject(request, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                EasyLog.print("onSuccess result:" + result);
                // baseUrl plus the object key forms the URL stored as the new avatar.
                addAvatar(ImageLoadUtils.baseUrl + ossPath);
            }

            @Override
            public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                EasyLog.print("hideDialog", "onFailure");
                // pathList is changed on the UI thread elsewhere, so the removal is posted there
                // too.
                runOnUiThread(() -> pathList.remove(availablePath));
                hideLoading();

                Toaster.show("上传图片异常，请稍后再试");
                // 请求异常
                if (clientException != null) {
                    // 客户端异常，例如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务端异常
                    EasyLog.print("serviceException", serviceException.getRawMessage());
                    // The raw service message is shown after the generic toast.
                    Toaster.show(serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Sends the selected face URL and the current template id, or id 0 if no template is bound;
     * startMake has already made sure a face is chosen for type 3.
     */
    private void requestAnimeStyle() {
        // 人脸图片
        String avatar = avatarAdapter.getItem(selectedAvatarIndex).getAvatar();
        TempApi.TempData currentTempData = currentTempData();
        int materialId = 0;


        if (currentTempData != null) {
            materialId = currentTempData.getId();
        }

        // The loading view stays up until a result arrives; on success openMakeFinished hides it.
        showLoading(false);
        com.hjq.http.EasyHttp.post(this)
                .api(new GenerateHumanAnimeStyleApi().setTmpId(materialId).setFaceImg(avatar))

                .request(new com.hjq.http.listener.OnHttpListener<HttpData<AiStyleEntity.AiMakeResult>>() {

                    @Override
                    public void onSucceed(HttpData<AiStyleEntity.AiMakeResult> aiStyleEntity) {
                        if (aiStyleEntity == null || aiStyleEntity.getData() == null) {
                            hideLoading();
                            Toaster.show("生成失败");
                            return;
                        }

                        onAiMakeResult(aiStyleEntity.getData());
                    }

                    @Override
                    public void onFail(Exception exception) {
                        Toaster.show("生成失败，err:" + exception.getLocalizedMessage());
                        hideLoading();
                    }


                });
    }

    /**
     * Starts video fusion on the server with tmpId, the selected face and aiCount. On success the
     * making screen opens with the template's cover and title and the works id, and this screen
     * closes.
     */
    private void requestVideoFusion() {
        TempApi.TempData tempData = currentTempData();
        if (tempData == null) return;
        showLoading(false);
        String avatar = avatarAdapter.getItem(selectedAvatarIndex).getAvatar();

        ApiUtil.getInstance().requestVideoFaceFusion(this, tmpId, avatar, aiCount, new ApiUtil.OnApiListener<VideoFaceFusionApi.ImageFaceFusionResult>() {
            @Override
            public void onSuccess(VideoFaceFusionApi.ImageFaceFusionResult response) {
                loadAiCount();
                Intent intent = new Intent(TempPreviewActivity.this, MakingActivity.class);
                intent.putExtra(IntentKeys.cover, tempData.getCover());
                intent.putExtra(IntentKeys.title, tempData.getTitle());
                intent.putExtra(IntentKeys.worksId, response.getWorksId());
                startActivity(intent);

                finish();
            }

            @Override
            public void onFail(Exception exception) {
                ApiUtil.OnApiListener.super.onFail(exception);
                hideLoading();
                Toaster.show("制作失败：" + exception.getLocalizedMessage());
            }
        });
    }

    /**
     * Callers treat a null result as no template bound and stop.
     */
    private TempApi.TempData currentTempData() {
        return templateAdapter.getItem(position);
    }

    /**
     * pathType carries templateType (4 or 5 on this path), and aiCount records whether the
     * pre-check was skipped; the filter id and title are added only when a template is bound.
     */
    @NonNull
    private FinishedMedia buildFinishedMedia(String url) {
        FinishedMedia finishedMedia = new FinishedMedia();
        finishedMedia.setPathType(templateType);
        finishedMedia.setMediaUrl(url);
        finishedMedia.setAiCount(aiCount);
        TempApi.TempData currentTempData = currentTempData();

        if (currentTempData != null) {
            finishedMedia.setFilterId(currentTempData.getMaterialId());
            finishedMedia.setTitle(currentTempData.getTitle());
        }
        return finishedMedia;
    }

    /**
     * Same flow as requestVideoFusion, but for images; no loading view is shown, and a failure
     * shows only a generic toast.
     */
    private void requestImageFusion() {

        TempApi.TempData tempData = currentTempData();
        if (tempData == null) return;
        String avatar = avatarAdapter.getItem(selectedAvatarIndex).getAvatar();
        ApiUtil.getInstance().requestImageFaceFusion(this, tmpId, avatar, aiCount, new ApiUtil.OnApiListener<ImageFaceFusionApi.ImageFaceFusionResult>() {
            @Override
            public void onSuccess(ImageFaceFusionApi.ImageFaceFusionResult response) {
                loadAiCount();
                Intent intent = new Intent(TempPreviewActivity.this, MakingActivity.class);
                intent.putExtra(IntentKeys.worksId, response.getWorksId());
                intent.putExtra(IntentKeys.cover, tempData.getCover());
                intent.putExtra(IntentKeys.title, tempData.getTitle());
                startActivity(intent);

                finish();
            }

            @Override
            public void onFail(Exception exception) {
                ApiUtil.OnApiListener.super.onFail(exception);
                Toaster.show("制作失败");
            }
        });
    }

}
