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

import e.f.a.d.k1;
import e.f.a.d.l0;
import e.f.a.d.v;
import e.p.d.b_2;
import e.p.d.c_2;
import e.p.d.l.e_2;
import com.hjq.toast.Toaster;
import e.s.a.a.j.q_2;
import e.s.a.a.k.i_2;
import e.s.a.a.o.a_2;
import e.s.a.a.q.c0;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.AdActivity;
import app.annotation.ClickListenerAnnotation;
import app.ui.binding.ActivityReportBinding;
import common.app.base.track.ClickTracker;
import app.ui.adapter.PhotoAdapter;
import lib.app.core.view.decoration.GridSpaceDecoration;
import app.media.GlideImageEngine;
import app.media.ImageCompressEngine;

/**
 * Collects report text and images, uploads the images to OSS with temporary STS credentials, then
 * posts the report with the uploaded object keys.
 */
public class ReportActivity extends AdActivity<ActivityReportBinding> {

    private static final String EXTRA_WORK_ID = "WORK_ID";

    // Joins the object key and the image index; only the part before it is uploaded.
    public static String SEPARATOR = "&&##&&ACMEAPP&&";
    private final PhotoAdapter imageAdapter = new PhotoAdapter();
    private final ArrayList<a_2> selectedMedia = new ArrayList<>();
    private volatile int uploadedCount = 0;
    private List<String> uploadedKeys;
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
                v.w(14.0F),
                v.w(14.0F)
        ));

        // The grid always holds at least one item. This empty a_2 is added again whenever the
        // selection becomes empty.
        a_2 placeholder = new a_2();
        imageAdapter.addData(placeholder);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @ClickListenerAnnotation
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The current selection is passed in so the picker opens with it, and its result
                // replaces the selection rather than adding to it.
                q_2.b(ReportActivity.this)
                        .j(i_2.c())
                        .n0(GlideImageEngine.getInstance())
                        .m(true)
                        .t0(3)
                        .a1(ReportActivity.getSelectedMedia(ReportActivity.this))
                        .a0(new ImageCompressEngine())
                        .e(new c0<a_2>() {
                            @Override
                            public void a(ArrayList<a_2> result) {
                                // An empty result resets both lists and restores the placeholder.
                                // Otherwise selectedMedia and the adapter hold the same items in
                                // the same order, which the removal listener relies on.
                                if(result.size() == 0){
                                    ReportActivity.getImageAdapter(ReportActivity.this).u1(null);
                                    ReportActivity.getSelectedMedia(ReportActivity.this).clear();
                                    a_2 placeholder = new a_2();
                                    ReportActivity.getImageAdapter(ReportActivity.this).addData(placeholder);
                                }else{
                                    ReportActivity.getSelectedMedia(ReportActivity.this).clear();
                                    ReportActivity.getSelectedMedia(ReportActivity.this).addAll(result);
                                    ReportActivity.getImageAdapter(ReportActivity.this).u1(result);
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
                // The same position is removed from both lists to keep them index-aligned.
                ReportActivity.getSelectedMedia(ReportActivity.this).remove(position);
                ReportActivity.getImageAdapter(ReportActivity.this).J0(position);

                if(ReportActivity.getImageAdapter(ReportActivity.this).getData().isEmpty()){
                    ReportActivity.getImageAdapter(ReportActivity.this).u1(null);
                    ReportActivity.getSelectedMedia(ReportActivity.this).clear();
                    a_2 placeholder = new a_2();
                    ReportActivity.getImageAdapter(ReportActivity.this).addData(placeholder);
                }
            }

        });
    }

    @Override
    public void onRightClick(View view) {
        ClickTracker.track(this, view);
        String content = binding.etReport.getText().toString();
        // Rejected only when k1.g holds for the text and no image is selected. Text alone is
        // posted at once with an empty image string; images are uploaded first.
        if(k1.g(content) && selectedMedia.isEmpty()){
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
        showLoading(false);
        requestUploadAuth();
    }

    /**
     * Loading is shown in submitWithImages and is hidden on every exit here, including a response
     * without data.
     */
    private void requestUploadAuth(){
        b_2.j(this).a(new UploadAuthApi()
                .setPathType(0))
                .s(new e_2<HttpData<AuthEntity>>() {
                    @Override
                    public void N0(HttpData<AuthEntity> data) {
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

        // The reason is read from the text field at send time, not when the button was pressed.
        b_2.j(this).a(new ReportApi()
                .setObjId(workId)
                .setReason(binding.etReport.getText().toString())
                .setImgs(s)
                .setType(workId == 0 ? 1: 2))
                .s(new e_2<HttpData<String>>(){

                    @Override
                    public void N0(HttpData<String> result) {
                        hideLoading();
                        c_2.c("report onSucceed:" + result.getData());
                        Toaster.show("提交成功");
                        finish();
                    }
                    @Override
                    public void onFail(Exception e) {
                        hideLoading();
                        c_2.c("report onFail:" + e);
                        Toaster.show("提交失败，请重新提交");
                    }
                });
    }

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
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken()
        );

        ClientConfiguration config = new ClientConfiguration();
        // Sets 60-second connect and socket timeouts, at most five parallel requests and two
        // retries per request.
        config.setConnectionTimeout(60 * 1000);
        config.setSocketTimeout(60 * 1000);
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(2);
        OSSLog.enableLog();

        StringBuilder keysBuilder = new StringBuilder();

        for (int index = 0; index < selectedMedia.size(); index++) {
            a_2 photo = selectedMedia.get(index);
            if (photo == null) continue;

            String path = photo.k();
            String fileName = new File(path).getName();
            // The index suffix travels with the key but is never part of the object name. For
            // prefix "r/", file "a.jpg" and index 1, the upload key is "r/a.jpg".
            String objectKey = authEntity.getKeyPrefix() + fileName + SEPARATOR + index;
            uploadedKeys = new ArrayList<>();

            OSSClient client = new OSSClient(this, authEntity.getEndpoint(), provider, config);
            PutObjectRequest put = new PutObjectRequest(authEntity.getBucket(), objectKey.split(SEPARATOR)[0], path);
            put.setProgressCallback((request, currentSize, totalSize) ->
                    q.a.b_2.q("PutObject")
                            .a("currentSize: " + currentSize + " totalSize: " + totalSize));

            // Uploads are asynchronous, so keys are collected in the order uploads complete, not
            // in selection order.
            client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                // A failed upload does not increment uploadedCount, so the count never reaches the
                // selection size and the report is not posted for this attempt.
                @Override
                public void onFailure(PutObjectRequest request, ClientException ce, ServiceException se) {
                    c_2.d("hideDialog", "onFailure");
                    hideLoading();
                    Toaster.show("上传图片异常，请稍后再试");
                    if (ce != null) ce.printStackTrace();
                    if (se != null) {
                        q.a.b_2.q("ErrorCode").d(se.getErrorCode());
                        q.a.b_2.q("RequestId").d(se.getRequestId());
                        q.a.b_2.q("HostId").d(se.getHostId());
                        q.a.b_2.q("RawMessage").d(se.getRawMessage());
                        Toaster.show(se.getRawMessage());
                    }
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    ReportActivity.incrementUploadedCount(ReportActivity.this);
                    String[] parts = objectKey.split(SEPARATOR);
                    if (parts.length >= 2) {
                        String key = parts[0];
                        String suffix = parts[1];
                        ReportActivity.getUploadedKeys(ReportActivity.this).add(key);
                        // Submit the report once every selected image has been uploaded.
                        if (ReportActivity.getUploadedCount(ReportActivity.this) == ReportActivity.getSelectedMedia(ReportActivity.this).size()) {
                            // Keys are joined with commas and the trailing comma is dropped; e.g.
                            // "r/a.jpg" and "r/b.jpg" give "r/a.jpg,r/b.jpg".
                            for(int i = 0; i < ReportActivity.getUploadedKeys(ReportActivity.this).size(); i ++){
                                keysBuilder.append(ReportActivity.getUploadedKeys(ReportActivity.this).get(i)).append(",");
                            }

                            ReportActivity.submitReport(ReportActivity.this, keysBuilder.substring(0, keysBuilder.length() - 1));
                            // The counter goes back to 0 after posting, so a later submission
                            // counts from zero.
                            ReportActivity.setUploadedCount(ReportActivity.this, 0);
                        } else {
                            l0.o("-----");
                        }
                    } else {
                        // Without a separator in the key, nothing is added to uploadedKeys, and
                        // the report carries whatever keysBuilder already holds.
                        if (ReportActivity.getUploadedCount(ReportActivity.this) == ReportActivity.getSelectedMedia(ReportActivity.this).size()) {
                            ReportActivity.setUploadedCount(ReportActivity.this, 0);
                            ReportActivity.submitReport(ReportActivity.this, keysBuilder.toString());
                        }
                    }
                }
            });
        }
    }

    public static PhotoAdapter getImageAdapter(ReportActivity activity) {
        return activity.imageAdapter;
    }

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

    /**
     * Returns the value before the increment; callers ignore it.
     */
    public static int incrementUploadedCount(ReportActivity activity) {
        return activity.uploadedCount++;
    }

    public static List getUploadedKeys(ReportActivity activity) {
        return activity.uploadedKeys;
    }

    public static void submitReport(ReportActivity activity, String keys) {
        activity.postReport(keys);
    }
}
