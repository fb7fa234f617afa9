/*
 * Base screen for AI features: it lets the user pick a face photo, checks whether an AI preview
 * may run, and uploads the photo to object storage with temporary credentials. The picker result
 * is stored in resultPath. startPreviewFlow then either requests upload credentials straight away
 * (mode TYPE_NORMAL) or first asks the server whether preview uses remain (TYPE_ALT). When none
 * remain, checkFreeQuota closes the page, offers a reward ad through a dialog, or sends the user
 * to the VIP page, based on a per-day ad counter kept in MMKV. Watching the ad or updating user
 * info sets mode to TYPE_NORMAL and restarts the flow. Subclasses react through onPhotoStarted,
 * onPhotoPicked and onUploaded, and registerLaunchers must run before openMediaPicker.
 */
package app.ai.preview;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.AiCountApi;
import com.renbemex.circle.http.api.common.AiPreApi;
import com.renbemex.circle.http.api.common.AuthEntity;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.config.CommonConfigApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.ui.activity.MediaActivity;
import com.renbemex.circle.ui.activity.user.VipActivity;
import com.renbemex.circle.ui.dialog.user.MakeMoreDialog;

import app.base.AdActivity;
import app.callback.BoolCallback;
import app.circle.main.data.user.UserManager;
import app.data.AdConfigCache;
import app.media.ImageLoadUtils;

import ad.provider.AdCallback;
import ad.provider.AdCallbackUtils;
import ad.provider.AdLoader;
import ad.provider.CheckedAdCount;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;

public abstract class BaseAiActivity<VB extends ViewBinding> extends AdActivity<VB> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ALT = 1;
    private static final int TYPE_LIMIT = 2;

    // TYPE_NORMAL uploads directly, TYPE_ALT checks the preview quota first
    public int mode = TYPE_ALT;
    /**
     * Path returned by the media picker. startPreviewFlow uploads this value, so it stays null
     * until a picker result carrying data arrives.
     */
    public String resultPath;
    private MakeMoreDialog makeMoreDialog;
    /**
     * Set in registerLaunchers and dereferenced by openMediaPicker, so it is null until
     * registration has run.
     */
    private ActivityResultLauncher<Intent> photoLauncher;
    /**
     * Feed-ad config, read once when the activity object is built. Its enabled flag decides
     * whether the reward-ad route exists, and its first item id picks the ad to load.
     */
    private final AdConfigApi.AdData adData = AdConfigCache.getInstance().getFeedAd();
    /**
     * AI config, read at construction and possibly null. When it is null, checkFreeQuota never
     * offers the ad dialog and recordCheckedAdCount does nothing.
     */
    private final CommonConfigApi.AiData aiData = AdConfigCache.getInstance().getAiData();

    public static void onAiCountLoaded(AiCountApi.AiCountData data) {
    }

    /**
     * Only TYPE_ALT asks the server for the AI count. The result goes to AiCountListener, which
     * passes it to the static onAiCountLoaded.
     */
    public void requestAiCount(int type) {
        if (mode == TYPE_ALT) {
            ApiUtil.getInstance()
                    .requestAiCount(this, type, AiCountListener.INSTANCE);
        }
    }

    /**
     * Asks the server for the preview quota and reports true only when the maximum exceeds the
     * count already used. For example, max 3 with 2 used gives true, and 3 used gives false. A
     * null response, null data and a failed request all report false.
     */
    public void checkAiPreview(BoolCallback callback) {
        ((com.hjq.http.request.PostRequest) com.hjq.http.EasyHttp.post(this).api(new AiPreApi())).request(new com.hjq.http.listener.OnHttpListener<HttpData<AiPreApi.AiPreData>>() {
            @Override
            public void onSucceed(HttpData<AiPreApi.AiPreData> result) {
                if (result != null && result.getData() != null) {
                    AiPreApi.AiPreData data = result.getData();
                    boolean value = false;
                    if (data.getAiMaxNum() > data.getAiYetNum()) {
                        value = true;
                    }
                    callback.onResult(value);
                    return;
                }
                callback.onResult(false);
            }

            @Override
            public void onFail(Exception e) {
                callback.onResult(false);
            }
        });
    }

    /**
     * Opens the media screen for a single face photo rather than a video. The chosen path comes
     * back through photoLauncher to onPhotoResult.
     */
    public void openMediaPicker() {
        Intent intent = new Intent(getContext(), MediaActivity.class);
        intent.putExtra("KEY_IS_VIDEO", false);
        intent.putExtra("KEY_IS_FACE", true);

        photoLauncher.launch(intent);
    }

    /**
     * Posts the upload to the UI thread, so it runs there whatever thread the auth callback used.
     */
    public void onAuthReady(String path, AuthEntity data) {
        runOnUiThread(() -> uploadAfterAuth(data, path));
    }

    /**
     * Requests upload credentials. AuthCallback keeps the path, so the answer reaches onAuthReady
     * with the matching file.
     */
    public void requestAuthAndUpload(String onPath) {
        ApiUtil.getInstance().requestUploadAuth(this, 2, new AuthCallback(this, onPath));
    }

    /**
     * Called on every picker result, including a cancelled one, before any path is read.
     */
    public abstract void onPhotoStarted();

    /**
     * Receives the picked path, which is null when the result Intent lacks the RESULT_PATH extra.
     */
    public abstract void onPhotoPicked(String path);

    /**
     * Receives the public URL of the uploaded photo, built from ImageLoadUtils.baseUrl plus the
     * object key.
     */
    public abstract void onUploaded(String url);

    /**
     * TYPE_NORMAL skips the server check and treats the preview as allowed. Any other mode asks
     * checkAiPreview first.
     */
    public void startPreviewFlow() {
        if (mode == TYPE_NORMAL) {
            onPreviewChecked(true);
        } else {
            checkAiPreview(checked -> onPreviewChecked(checked));
        }
    }

    private void onPhotoResult(ActivityResult result) {
        onPhotoStarted();

        // A cancelled picker returns no Intent, so resultPath keeps its previous value.
        if (result.getData() == null) {
            return;
        }

        resultPath = result.getData().getStringExtra("RESULT_PATH");
        onPhotoPicked(resultPath);
    }

    private void uploadAfterAuth(AuthEntity data, String path) {
        uploadPhoto(data, path);
    }

    private void uploadOnUi(String path, AuthEntity data) {
        runOnUiThread(() -> uploadPhoto(data, path));
    }

    /**
     * A true check shows loading and uploads the stored resultPath. A false check goes to the
     * quota handling.
     */
    private void onPreviewChecked(boolean texture) {
        if (texture) {
            showLoading(false);
            requestAuthAndUpload(resultPath);
        } else {
            checkFreeQuota();
        }
    }

    /**
     * Decides what happens once the server reports no preview uses left.
     */
    public void checkFreeQuota() {
        boolean vip = UserManager.isVip();
        boolean everyday = AdConfigCache.getInstance().isEnabled(adData);

        // A user without VIP and without a reward ad to watch has no way to earn more, so the page
        // closes.
        if (!vip && !everyday) {
            com.hjq.toast.Toaster.show(getString(R.string.today_free_count_used_up));

            finish();

            return;
        }

        // The stored counter holds a date and a count. A counter from an earlier day counts as
        // zero, so the daily ad limit starts over each day.
        CheckedAdCount countCache = MMKV.defaultMMKV().decodeParcelable("CHECKED_AD_COUNT_EVERYDAY",
                CheckedAdCount.class);
        // Dates are compared as formatted yyyy-MM-dd strings, so only the calendar day matters,
        // not the time.
        String currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");

        int localAdCount = 0;
        if (countCache != null && countCache.getDate().equals(currentDate)) {
            localAdCount = countCache.getCount();
        }
        // With an AI ad max of 3 and 2 ads watched today, the dialog offers another ad. At 3, or
        // when aiData is null, the user is told the free count is used up and sent to the VIP
        // page.
        if (aiData != null && localAdCount < aiData.getAiAdMax()) {
            showMakeMoreDialog();
        } else {
            com.hjq.toast.Toaster.show(getString(R.string.today_free_count_used_up));

            VipActivity.startVipWithFlag(getContext(), true);
        }
    }

    /**
     * Updates today's watched-ad count in MMKV. A missing entry or one from another day starts at
     * 1, and a same-day entry below aiAdMax goes up by one, e.g. 2 becomes 3 with a max of 5.
     */
    private void recordCheckedAdCount() {
        if (aiData == null) {
            return;
        }
        CheckedAdCount countCache = MMKV.defaultMMKV().decodeParcelable("CHECKED_AD_COUNT_EVERYDAY",
                CheckedAdCount.class);
        String currentDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");

        int adCount = 0;
        if (countCache == null) {
            countCache = new CheckedAdCount();
            adCount = 1;
        } else if (countCache.getDate().equals(currentDate)) {
            if (countCache.getCount() < aiData.getAiAdMax()) {
                adCount = countCache.getCount() + 1;
            }
        } else {
            adCount = 1;
        }
        // The date is always rewritten, so the next read on the same day finds this count.
        countCache.setDate(currentDate);
        countCache.setCount(adCount);

        MMKV.defaultMMKV().encode("CHECKED_AD_COUNT_EVERYDAY", countCache);
    }

    /**
     * The dialog shows the reward-ad option only when the feed ad is enabled. A user info update
     * sets mode to TYPE_NORMAL, so the restarted flow skips the server quota check.
     */
    private void showMakeMoreDialog() {
        makeMoreDialog = new MakeMoreDialog(getContext(), AdConfigCache.getInstance().isEnabled(adData));

        makeMoreDialog.showPopupWindow();

        makeMoreDialog.setListener(new MakeMoreDialog.MakeMoreListener() {

            @Override
            public void onAdClick() {
                showRewardAd();
            }

            @Override
            public void onUserInfoUpdated() {
                mode = TYPE_NORMAL;
                startPreviewFlow();
            }

            @Override
            public void onClose() {

            }
        });
    }

    private void showRewardAd() {
        // Without ad config nothing can be shown, so the dialog simply closes.
        if (adData == null) {
            makeMoreDialog.dismiss();
            return;
        }

        AdLoader adLoader = new AdLoader(
                AdConfigCache.getInstance().getFirstItemId(adData));
        adLoader.load(this, new AdCallback() {
            @Override
            public void onLoaded() {
                AdCallbackUtils.notifyFailed(this);
            }

            @Override
            public void onFailed() {
                makeMoreDialog.dismiss();
                hideLoading();
            }

            @Override
            public void onShown() {
                AdCallbackUtils.notifyLoaded(this);
                recordCheckedAdCount();
                mode = TYPE_NORMAL;
                startPreviewFlow();
            }

            @Override
            public void onClicked() {
                AdCallbackUtils.notifyClosed(this);
            }

            @Override
            public void onClosed() {
                makeMoreDialog.dismiss();
            }
        });
    }

    /**
     * Registration must happen before the activity is started, as the Activity Result API
     * requires, and before openMediaPicker uses the launcher.
     */
    @Override
    public void registerLaunchers() {
        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPhotoResult(result));
    }

    /**
     * Builds an OSS client from the STS key id, secret and token in the auth entity and uploads
     * the file asynchronously. A null auth entity only hides the loading indicator, so the user
     * sees no message.
     */
    private void uploadPhoto(AuthEntity data, String path) {
        if (data == null) {
            hideLoading();
            return;
        }
        AuthEntity.Credentials credentials = data.getCredentials();
        String keyId = credentials.getAccessKeyId();
        String keyS = credentials.getAccessKeySecret();
        String token = credentials.getSecurityToken();

        com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider credentialProvider = new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider(keyId, keyS, token);

        com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
        // Both timeouts are 60 seconds (60 * 1000 ms), and a failed request is retried at most
        // twice.
        conf.setConnectionTimeout(60 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();

        File file = new File(path);
        String fileName = file.getName();

        // The object key is a plain concatenation of the server directory and the local file name,
        // e.g. dir a/ with b.jpg gives a/b.jpg. The same key later builds the public URL.
        String objectName = data.getDir() + fileName;
        String endpoint = data.getEndpoint();
        OSSClient oss = new OSSClient(this, endpoint, credentialProvider, conf);

        PutObjectRequest putObjectRequest = new PutObjectRequest(data.getBucket(),
                objectName, path);
        // Upload progress is only written to the log, never shown to the user.
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> com.hjq.http.EasyLog.print("PutObject",
                "currentSize: " + currentSize + " totalSize: " + totalSize));

        oss.asyncPutObject(putObjectRequest,
                new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                    com.alibaba.sdk.android.oss.ServiceException serviceException) {
                        // Hides loading and shows a generic toast, then a second toast with the
                        // server's raw message when the storage service itself rejected the
                        // request.
                        com.hjq.http.EasyLog.print("hideDialog", "onFailure");
                        hideLoading();
                        com.hjq.toast.Toaster.show("上传图片异常，请稍后再试");
                        // 请求异常。
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等。
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常。
                            com.hjq.http.EasyLog.print("serviceException", serviceException.getRawMessage());
                            com.hjq.toast.Toaster.show(serviceException.getRawMessage());
                        }
                    }

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        com.hjq.http.EasyLog.print("onSuccess result:" + result);
                        // Loading is not hidden on this path, so onUploaded receives the URL while
                        // the indicator is still shown.
                        String url = ImageLoadUtils.baseUrl + objectName;

                        onUploaded(url);
                    }
                });
    }

}
