/*
 * Collects a report of text and up to three images and posts it to ReportApi, either about a work
 * or, without a work id, as a general report. Images are picked in the PictureSelector gallery;
 * while any are selected the grid lists them in the order of selectedMedia, and otherwise it shows
 * one empty placeholder. On submit, text alone is posted at once. With images, the activity asks
 * UploadAuthApi for temporary storage credentials and uploads each compressed image to OSS. The
 * report is posted only after every upload has succeeded, with the object keys joined by commas.
 */
package com.renbemex.circle.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.renbemex.circle.http.api.common.AuthEntity;
import com.renbemex.circle.http.api.common.ReportApi;
import com.renbemex.circle.http.api.common.UploadAuthApi;
import com.renbemex.circle.http.model.HttpData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.AdActivity;
import app.annotation.ClickListenerAnnotation;
import app.ui.binding.ActivityReportBinding;
import common.app.base.track.ClickTracker;
import app.ui.adapter.PhotoAdapter;
import app.ui.decoration.GridSpaceDecoration;
import app.media.GlideImageEngine;
import app.media.ImageCompressEngine;

public class ReportActivity extends AdActivity<ActivityReportBinding> {

    /**
     * Intent extra key for the reported work's id; startForWork writes it and initView reads it.
     */
    private static final String EXTRA_WORK_ID = "WORK_ID";

    // Joins the object key and the image index; only the part before it is uploaded.
    public static String SEPARATOR = "&&##&&ACMEAPP&&";
    private final PhotoAdapter imageAdapter = new PhotoAdapter();
    /**
     * Images picked in the gallery, never the placeholder. While it is non-empty the grid holds
     * the same items at the same positions, so a grid position indexes this list too.
     */
    private final ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Number of uploads finished in the current batch, compared with selectedMedia.size() to
     * detect the last one. It is volatile and updated under the activity's lock because OSS
     * callbacks run off the main thread.
     */
    private volatile int uploadedCount = 0;
    /**
     * Keys of successfully uploaded objects in completion order; the list is recreated for each
     * submit.
     */
    private List<String> uploadedKeys;
    /**
     * Sent as the report's object id; 0 selects report type 1.
     */
    private int workId;

    @Override
    public ActivityReportBinding createBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // start() puts no WORK_ID extra, so that path gets whatever getInt returns for a
        // missing key. postReport sends type 1 when the id is 0.
        workId = getInt(EXTRA_WORK_ID);

        binding.rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhotos.setAdapter(imageAdapter);
        binding.rvPhotos.addItemDecoration(new GridSpaceDecoration(
                ConvertUtils.dp2px(14.0F),
                ConvertUtils.dp2px(14.0F)
        ));

        // The grid always holds at least one item. This empty LocalMedia is added again whenever the
        // selection becomes empty.
        LocalMedia placeholder = new LocalMedia();
        imageAdapter.addData(placeholder);

        // Any cell opens the gallery, not only the placeholder. The current selection is passed
        // in, so it shows as already checked and counts toward the limit of 3.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PictureSelector.create(ReportActivity.this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.getInstance())
                        .isDisplayCamera(true)
                        .setMaxSelectNum(3)
                        .setSelectedData(ReportActivity.getSelectedMedia(ReportActivity.this))
                        .setCompressEngine(new ImageCompressEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // An empty result clears both lists and restores the single
                                // placeholder, so the grid never goes empty.
                                if(result.size() == 0){
                                    ReportActivity.getImageAdapter(ReportActivity.this).setList(null);
                                    ReportActivity.getSelectedMedia(ReportActivity.this).clear();
                                    LocalMedia placeholder = new LocalMedia();
                                    ReportActivity.getImageAdapter(ReportActivity.this).addData(placeholder);
                                }else{
                                    // Otherwise the gallery result replaces the selection rather
                                    // than extending it, and the grid shows the same images in the
                                    // same order.
                                    ReportActivity.getSelectedMedia(ReportActivity.this).clear();
                                    ReportActivity.getSelectedMedia(ReportActivity.this).addAll(result);
                                    ReportActivity.getImageAdapter(ReportActivity.this).setList(result);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The same position is removed from both lists, which relies on them being in
                // step. Removing the last image triggers the placeholder restore below.
                ReportActivity.getSelectedMedia(ReportActivity.this).remove(position);
                ReportActivity.getImageAdapter(ReportActivity.this).removeAt(position);

                if(ReportActivity.getImageAdapter(ReportActivity.this).getData().isEmpty()){
                    ReportActivity.getImageAdapter(ReportActivity.this).setList(null);
                    ReportActivity.getSelectedMedia(ReportActivity.this).clear();
                    LocalMedia placeholder = new LocalMedia();
                    ReportActivity.getImageAdapter(ReportActivity.this).addData(placeholder);
                }
            }

        });
    }

    @Override
    public void onRightClick(View view) {
        ClickTracker.track(this, view);
        String content = binding.etReport.getText().toString();
        // Rejected only when StringUtils.isEmpty holds for the text and no image is selected. Text alone is
        // posted at once with an empty image string; images are uploaded first.
        if(StringUtils.isEmpty(content) && selectedMedia.isEmpty()){
            Toaster.show("请填充举报的内容或者图片");
            return;
        }
        if (selectedMedia.isEmpty()) {
            postReport("");
        } else {
            submitWithImages();
        }
    }
    private void submitWithImages() {
        // The loading indicator stays up across the auth request and all uploads. hideLoading is
        // called on each failure and after the report request returns.
        showLoading(false);
        requestUploadAuth();
    }

    private void requestUploadAuth(){
        // The AuthEntity in the reply supplies the credentials, endpoint, bucket and dir used by
        // uploadImages. An empty reply hides loading and shows a toast; a request error only hides
        // loading.
        EasyHttp.post(this).api(new UploadAuthApi()
                .setPathType(0))
                .request(new OnHttpListener<HttpData<AuthEntity>>() {
                    @Override
                    public void onSucceed(HttpData<AuthEntity> data) {
                        if (data == null || data.getData() == null) {
                            hideLoading();
                            Toaster.show("生成失败");
                            return;
                        }
                        AuthEntity authEntity = data.getData();
                        ReportActivity.startUploadWithAuth(ReportActivity.this, authEntity);
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideLoading();
                    }
                });
    }
    private void postReport(String s) {

        // The reason is read from the text field while the request is built, so it is the text at
        // send time. s is the comma-joined list of uploaded keys, or empty for a text-only report.
        EasyHttp.post(this).api(new ReportApi()
                .setObjId(workId)
                .setReason(binding.etReport.getText().toString())
                .setImgs(s)
                .setType(workId == 0 ? 1: 2))
                .request(new OnHttpListener<HttpData<String>>(){

                    @Override
                    public void onSucceed(HttpData<String> result) {
                        // Success finishes the screen. Failure keeps it open with its text and
                        // images, so the user can submit again, which repeats every upload.
                        hideLoading();
                        EasyLog.print("report onSucceed:" + result.getData());
                        Toaster.show("提交成功");
                        finish();
                    }
                    @Override
                    public void onFail(Exception e) {
                        hideLoading();
                        EasyLog.print("report onFail:" + e);
                        Toaster.show("提交失败，请重新提交");
                    }
                });
    }

    /**
     * Opens a report that is not tied to a work; no WORK_ID extra is added.
     */
    public static void start(Context c) {
        c.startActivity(new Intent(c, ReportActivity.class));
    }

    public static void startForWork(Context c, int workId) {
        Intent i = new Intent(c, ReportActivity.class);
        i.putExtra(EXTRA_WORK_ID, workId);
        c.startActivity(i);
    }

    private void uploadImages(AuthEntity authEntity){
        if (authEntity == null) {
            hideLoading();
            return;
        }

        AuthEntity.Credentials credentials = authEntity.getCredentials();
        // One STS credential provider and one configuration are shared by the clients created for
        // each image below.
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken()
        );

        ClientConfiguration config = new ClientConfiguration();
        // Uses 60 s connection and socket timeouts, at most 5 concurrent requests, and 2 retries
        // per request on error.
        config.setConnectionTimeout(60 * 1000);
        config.setSocketTimeout(60 * 1000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(2);
        OSSLog.enableLog();

        // Local builder captured by every callback of this batch; it is filled once, when the last
        // upload completes.
        StringBuilder keysBuilder = new StringBuilder();
        uploadedKeys = new ArrayList<>();
        // The counter and key list start fresh for each submission.
        uploadedCount = 0;

        for (int index = 0; index < selectedMedia.size(); index++) {
            LocalMedia photo = selectedMedia.get(index);
            if (photo == null) continue;

            // The compressed file is uploaded, which relies on the compression engine set in the
            // gallery having produced this path.
            String path = photo.getCompressPath();
            String fileName = new File(path).getName();
            // Example: dir "report/", file "a.jpg" and index 1 give "report/a.jpg" + SEPARATOR +
            // "1". Splitting on SEPARATOR yields "report/a.jpg" as the uploaded key and "1" as the
            // index. SEPARATOR contains no regex metacharacters, so split matches it literally.
            String objectKey = authEntity.getDir() + fileName + SEPARATOR + index;

            // A separate client is built for each image, all with the same endpoint, credentials
            // and configuration.
            OSSClient client = new OSSClient(this, authEntity.getEndpoint(), provider, config);
            PutObjectRequest put = new PutObjectRequest(authEntity.getBucket(), objectKey.split(SEPARATOR)[0], path);
            put.setProgressCallback((request, currentSize, totalSize) ->
                    timber.log.Timber.tag("PutObject")
                            .d("currentSize: " + currentSize + " totalSize: " + totalSize));

            // Each upload starts without waiting for the previous one, so completions can arrive
            // in any order.
            client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onFailure(PutObjectRequest request, ClientException ce, ServiceException se) {
                    EasyLog.print("hideDialog", "onFailure");
                    hideLoading();
                    Toaster.show("上传图片异常，请稍后再试");
                    if (ce != null) ce.printStackTrace();
                    if (se != null) {
                        timber.log.Timber.tag("ErrorCode").e(se.getErrorCode());
                        timber.log.Timber.tag("RequestId").e(se.getRequestId());
                        timber.log.Timber.tag("HostId").e(se.getHostId());
                        timber.log.Timber.tag("RawMessage").e(se.getRawMessage());
                        Toaster.show(se.getRawMessage());
                    }
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Uploads finish on the SDK's threads: count, keys and post go one at a time.
                    synchronized (ReportActivity.this) {
                    ReportActivity.incrementUploadedCount(ReportActivity.this);
                    String[] parts = objectKey.split(SEPARATOR);
                    // parts[0] is the object key without the separator and index.
                    if (parts.length >= 2) {
                        String key = parts[0];
                        String suffix = parts[1];
                        ReportActivity.getUploadedKeys(ReportActivity.this).add(key);
                        // Submit the report once every selected image has been uploaded.
                        if (ReportActivity.getUploadedCount(ReportActivity.this) == ReportActivity.getSelectedMedia(ReportActivity.this).size()) {
                            for(int i = 0; i < ReportActivity.getUploadedKeys(ReportActivity.this).size(); i ++){
                                keysBuilder.append(ReportActivity.getUploadedKeys(ReportActivity.this).get(i)).append(",");
                            }

                            ReportActivity.submitReport(ReportActivity.this, keysBuilder.substring(0, keysBuilder.length() - 1));
                            ReportActivity.setUploadedCount(ReportActivity.this, 0);
                        } else {
                            LogUtils.e("-----");
                        }
                    } else {
                        if (ReportActivity.getUploadedCount(ReportActivity.this) == ReportActivity.getSelectedMedia(ReportActivity.this).size()) {
                            ReportActivity.setUploadedCount(ReportActivity.this, 0);
                            ReportActivity.submitReport(ReportActivity.this, keysBuilder.toString());
                        }
                    }
                    }
                }
            });
        }
    }

    public static PhotoAdapter getImageAdapter(ReportActivity activity) {
        return activity.imageAdapter;
    }

    /**
     * Static accessors that let the anonymous listeners reach this activity's private state.
     */
    public static ArrayList getSelectedMedia(ReportActivity activity) {
        return activity.selectedMedia;
    }

    public static void startUploadWithAuth(ReportActivity activity, AuthEntity auth) {
        activity.uploadImages(auth);
    }

    public static int getUploadedCount(ReportActivity activity) {
        return activity.uploadedCount;
    }

    public static int setUploadedCount(ReportActivity activity, int value) {
        activity.uploadedCount = value;
        return activity.uploadedCount;
    }

    public static int incrementUploadedCount(ReportActivity activity) {
        // Post-increment returns the old value, for example 0 while the field becomes 1; callers
        // ignore the result.
        return activity.uploadedCount++;
    }

    public static List getUploadedKeys(ReportActivity activity) {
        return activity.uploadedKeys;
    }

    public static void submitReport(ReportActivity activity, String keys) {
        activity.postReport(keys);
    }
}
