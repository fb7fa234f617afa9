/*
 * Shows a progress screen while a work is generated on the server, and polls its status until it
 * ends. initData records the start time in TaskManager, prepares the progress dialog and starts an
 * interval that calls queryWorkStatus on the main thread every two seconds; each poll raises
 * pollCount and posts UserWorkInfoApi for workId. Status 1 moves the bar and dialog by ten percent
 * per poll and status 2 opens MakeFinishedActivity. Status 3, an empty reply, a request error or a
 * minute since the start all end in onGenerationFailed. Back or the title bar's left view hands
 * the task over through exitToHome.
 */
package com.renbemex.circle.ui.activity.user;

import android.content.Intent;
import android.view.View;

import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.http.api.common.UserWorkData;
import com.renbemex.circle.http.api.user.UserWorkInfoApi;
import com.renbemex.circle.http.model.HttpData;
import com.renbemex.circle.service.TaskService;
import com.renbemex.circle.ui.activity.home.HomeActivity;
import com.renbemex.circle.ui.dialog.user.MakingDialog;

import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import common.app.base.track.ClickTracker;
import app.base.AdActivity;
import app.data.IntentKeys;
import app.ui.binding.MakingActivityBinding;
import app.circle.main.task.TaskManager;
import app.media.ImageLoadUtils;

public class MakingActivity extends AdActivity<MakingActivityBinding> {
    /**
     * Polls start at 0 ms and repeat at this delay, so about 30 requests fit before the 60000 ms
     * limit in queryWorkStatus.
     */
    private static final int POLL_INTERVAL_MS = 2000;

    /**
     * Number of status requests sent so far; refreshProgressView shows it times ten as the
     * percentage, so 3 polls read as 30%.
     */
    private int pollCount = 0;
    private MakingDialog progressDialog;
    /**
     * Holds the cover extra from the intent; it is loaded into the cover image and saved as the
     * cover by exitToHome.
     */
    private String taskId;
    private String title;
    private int workId;
    private Disposable pollDisposable;

    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void disposePolling() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * Only creates the dialog; it is first shown by updateDialogProgress. Its listener leaves
     * through exitToHome, the same path as the back button.
     */
    private void showProgressDialog() {
        progressDialog = new MakingDialog(this);
        progressDialog.setListener(this::exitToHome);
    }

    private void onPollTick(Long tick) throws Exception {
        queryWorkStatus(workId);
    }

    /**
     * Needs progressDialog to exist; initData guarantees this by calling showProgressDialog before
     * postProgressUpdate(0). The first update also makes the dialog visible.
     */
    private void updateDialogProgress(int progress) {
        if (!progressDialog.isShowing()) {
            progressDialog.showPopupWindow();
        }
        progressDialog.updateProgress(progress);
    }

    private void queryWorkStatus(int workId) {
        long now = System.currentTimeMillis();
        // Give up once the task has been running for a minute.
        if (now - TaskManager.getInstance().startTime >= 60000) {
            onGenerationFailed();
            return;
        }
        // Counted before the request is sent, so the count includes requests whose reply has not
        // arrived yet.
        pollCount++;
        EasyHttp.post(this).api(new UserWorkInfoApi().setWorksId(workId)).request(new OnHttpListener<HttpData<UserWorkData>>() {
            @Override
            public void onSucceed(HttpData<UserWorkData> data) {
                if (data == null || data.getData() == null) {
                    notifyFailed(MakingActivity.this);
                } else {
                    UserWorkData work = data.getData();
                    // The server status is mirrored into TaskManager before this screen acts on
                    // it.
                    TaskManager.getInstance().setTaskStatus(work.getStatus());
                    if (work.getStatus() == 1) {
                        EasyLog.print("doing result:" + work);
                        // The bar stops moving once nine polls have been sent. With replies in
                        // order, the last value shown is 8 × 10 = 80%, and only status 2 takes it
                        // to 100%.
                        if (getPollCount(MakingActivity.this) >= 9) {
                            return;
                        }
                        notifyProgressChanged(MakingActivity.this);
                    } else if (work.getStatus() == 2) {
                        notifySucceeded(MakingActivity.this, workId);
                    } else if (work.getStatus() == 3) {
                        notifyFailed(MakingActivity.this);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                notifyFailed(MakingActivity.this);
            }
        });
    }

    private void refreshProgressView() {
        // Example: a pollCount of 4 gives 40 on the bar, "40%" in the text and 40 in the dialog.
        binding.progressBar.setProgress(pollCount * 10);
        binding.progressText.setText(String.format(Locale.getDefault(), "%d%%", pollCount * 10));
        postProgressUpdate(pollCount * 10);
    }

    private void exitToHome() {
        // Polling stops first, so no later status reply can finish or redirect this activity. Work
        // id, cover and title then go into TaskManager before TaskService starts and home opens
        // with the task flag set to true.
        disposePolling();
        TaskManager.getInstance().saveWorkId(workId);
        TaskManager.getInstance().saveCover(taskId);
        TaskManager.getInstance().saveTitle(title);
        this.startService(new Intent(this, TaskService.class));
        HomeActivity.startHomeWithTask(this, true);
        finish();
    }

    /**
     * Sets every progress display to 100 whatever pollCount is. It then stops polling and replaces
     * this screen with MakeFinishedActivity, passing a FinishedMedia that carries only the work
     * id.
     */
    private void onGenerationSucceeded(int workId) {
        binding.progressBar.setProgress(100);
        binding.progressText.setText("100%");
        postProgressUpdate(100);
        dismissDialog();
        disposePolling();
        Toaster.show(getString(R.string.completed));
        Intent intent = new Intent(this, MakeFinishedActivity.class);
        FinishedMedia media = new FinishedMedia();
        media.setWorksId(workId);
        intent.putExtra(IntentKeys.finishedMedia, media);
        startActivity(intent);
        finish();
    }

    private void onGenerationFailed() {
        Toaster.show(getString(R.string.failed));
        dismissDialog();
        disposePolling();
        // Stores 3, the value the server reports for a failed work in queryWorkStatus.
        TaskManager.getInstance().setTaskStatus(3);
        finish();
    }

    @Override
    public MakingActivityBinding createBinding() {
        return MakingActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Callers on any thread can use this, because the dialog change is posted to the UI thread.
     */
    public void postProgressUpdate(int progress) {
        runOnUiThread(() -> updateDialogProgress(progress));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        workId = getInt(IntentKeys.worksId, -1);
        taskId = getIntent().getStringExtra(IntentKeys.cover);
        title = getString(IntentKeys.title);
        ImageLoadUtils.loadPlain(getContext(), taskId, binding.coverImage);
        // Start time for the one-minute limit in queryWorkStatus; it must be set before polling
        // starts.
        TaskManager.getInstance().startTime = System.currentTimeMillis();
        binding.titleBar.setTitle(title);
        // Clears any earlier interval, so a repeated initData does not leave two polls running.
        disposePolling();
        showProgressDialog();
        postProgressUpdate(0);
        // Poll the work status right away and then every two seconds.
        pollDisposable = Observable.interval(0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> queryWorkStatus(workId));
    }

    @Override
    public void initView() {
        setOnClickListener(binding.titleBar.getLeftView());
    }

    @Override
    public void onBackPressed() {
        exitToHome();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(this, v);
        if (v == binding.titleBar.getLeftView()) {
            exitToHome();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
        disposePolling();
    }

    /**
     * Static bridges that let the HTTP listener reach this activity's private handlers and
     * pollCount.
     */
    public static void notifyFailed(MakingActivity activity) {
        activity.onGenerationFailed();
    }

    public static int getPollCount(MakingActivity activity) {
        return activity.pollCount;
    }

    public static void notifyProgressChanged(MakingActivity activity) {
        activity.refreshProgressView();
    }

    public static void notifySucceeded(MakingActivity activity, int workId) {
        activity.onGenerationSucceeded(workId);
    }
}
