/*
 * Offers an app update: the dialog downloads an APK and hands it to the system installer. Callers
 * set the title, content, URL, MD5 and forced mode through chained setters before showing it; the
 * title also becomes part of the APK's file name. A tap on update starts an EasyHttp download. Its
 * listener mirrors progress on the button, the progress bar and one notification, then launches
 * installation when the download completes. The downloading and downloaded flags decide whether a
 * tap installs, is ignored or starts a new download. Forced mode hides the close button and keeps
 * the dialog non-cancelable.
 */
package app.ui.dialog;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.renbemex.circle.R;

import com.app.main.annotation.CheckPermission;
import app.annotation.ClickListenerAnnotation;
import com.app.main.annotation.Permissions;
import app.module.base.config.AppUtils;
import com.app.base.BaseDialogs.BaseDialog;
import com.app.base.style.DialogStyles;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;

/**
 * 更新对话框
 */
public final class UpdateDialogs {

    public static final class UpdateDialog extends BaseDialog<UpdateDialog> {

        private final TextView nameView;
        private final TextView contentView;

        private final ProgressBar progressBar;

        private final TextView updateButton;
        private final TextView closeButton;

        /**
         * Read in onEnd to decide whether cancelling is allowed again after a download.
         */
        private boolean forced;
        /**
         * True from onStart until onEnd; while true, update taps are ignored.
         */
        private boolean downloading;
        /**
         * Set only after a complete download; onStart clears it for each new attempt.
         */
        private boolean downloaded;
        private String downloadUrl;
        private String fileMd5;

        /**
         * Assigned in startDownload, which runs before downloaded can become true; both the
         * install intent and the file-exists check read it.
         */
        private File apkFile;

        public UpdateDialog(Context context) {
            super(context);
            setContentView(R.layout.update_dialog);
            setAnimStyle(DialogStyles.ANIM_UPDATE);
            // Starts non-cancelable; setForced(false) is what makes it cancelable.
            setCancelable(false);

            nameView = (TextView) findViewById(R.id.tv_update_name);
            contentView = (TextView) findViewById(R.id.tv_update_content);

            progressBar = (ProgressBar) findViewById(R.id.pb_update_progress);

            updateButton = (TextView) findViewById(R.id.tv_update_update);
            closeButton = (TextView) findViewById(R.id.tv_update_close);
            // Both buttons are routed to onClick, which tells them apart by identity.
            setOnClickListener(updateButton, closeButton);

            // Lets long release notes scroll inside the text view.
            contentView.setMovementMethod(new ScrollingMovementMethod());
        }

        public UpdateDialog setDownloadUrl(String url) {
            downloadUrl = url;
            return this;
        }

        public UpdateDialog setFileMd5(String md5) {
            fileMd5 = md5;
            return this;
        }

        public UpdateDialog setForced(boolean forced) {
            this.forced = forced;
            // GONE removes the close button entirely, so a forced update can only be installed.
            closeButton.setVisibility(forced ? View.GONE : View.VISIBLE);
            setCancelable(!forced);
            return this;
        }

        public UpdateDialog setContent(CharSequence content) {
            contentView.setText(content);
            // Null content hides the text view instead of leaving an empty block.
            contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
            return this;
        }

        public UpdateDialog setTitle(CharSequence title) {
            // The title text is also used in the APK name: a title of 2.1.0 produces the app name
            // followed by _v2.1.0.apk.
            nameView.setText(title);
            return this;
        }

        @ClickListenerAnnotation
        @Override
        public void onClick(View v) {
            if (v == closeButton) {
                // 关闭对话框
                dismiss();
            } else if (v == updateButton) {

                // If the APK is still on disk it is installed at once. If it was removed, control
                // falls through and the file is downloaded again.
                if (downloaded) {
                    // 检查文件是否存在，不存在则重新下载
                    if (apkFile.isFile()) {
                        install();
                        return;
                    }
                } else if (downloading) {
                    // 下载中请稍后
                    return;
                }

                // 检查并申请权限
                startDownload();
            }
        }

        /**
         * The annotations declare the storage and install-package permissions that must be checked
         * before this method runs.
         */
        @CheckPermission
        @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES})
        private void startDownload() {
            // 禁止触摸取消
            setCancelable(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            String notificationChannelId = "";
            // The app's uid serves as the notification id, so every progress update replaces the
            // same notification. The channel id stays empty below Android O, where channels do not
            // exist.
            int notificationId = getContext().getApplicationInfo().uid;

            // From Android O on, a low-importance channel without lights, vibration or sound is
            // registered before its id is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String appName = getString(R.string.update_notification_channel_name);
                NotificationChannel channel = new NotificationChannel(getString(R.string.update_notification_channel_id), appName, NotificationManager.IMPORTANCE_LOW);
                // 不要开启指示灯
                channel.enableLights(false);
                // 不要使用震动
                channel.enableVibration(false);
                // 震动设置，在没有关闭震动的情况下使用不会震动
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
                notificationChannelId = channel.getId();
            }

            // One builder is reused by onProgress and onComplete. setOnlyAlertOnce stops the
            // repeated updates from alerting again.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), notificationChannelId)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                    .setOnlyAlertOnce(true)
                    // 关闭震动和声音
                    .setVibrate(new long[]{0})
                    .setSound(null)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            // The APK goes into the app's own external Downloads directory.
            apkFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name) + "_v" + nameView.getText().toString() + ".apk");

            EasyHttp.download(getDialog())
                    .method(HttpMethod.GET)
                    .file(apkFile)
                    .url(downloadUrl)
                    .md5(fileMd5)
                    .listener(new OnDownloadListener() {
                        @Override
                        public void onComplete(File file) {
                            int flags;
                            // Android S and later require an explicit mutability flag on a
                            // PendingIntent; earlier versions use ONE_SHOT.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                flags = PendingIntent.FLAG_IMMUTABLE;
                            } else {
                                flags = PendingIntent.FLAG_ONE_SHOT;
                            }
                            PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 1, createInstallIntent(), flags);
                            // The finished notification shows 100 of 100, can be swiped away, and
                            // opens the installer when tapped.
                            notificationManager.notify(notificationId, builder.setContentText(String.format(getString(R.string.update_status_successful), 100))
                                    .setProgress(100, 100, false)
                                    .setContentIntent(pendingIntent)
                                    .setAutoCancel(true)
                                    .setOngoing(false)
                                    .build());
                            updateButton.setText(R.string.update_status_successful);
                            // Marked downloaded before installing, so a later tap reinstalls from
                            // the same file without downloading again.
                            downloaded = true;
                            install();
                        }

                        @Override
                        public void onError(File file, Exception e) {
                            // On failure the progress notification is removed and the file
                            // deleted. downloaded stays false, so the next tap starts over.
                            notificationManager.cancel(notificationId);
                            updateButton.setText(R.string.update_status_failed);
                            file.delete();
                        }

                        @Override
                        public void onEnd(File file) {
                            // Resets the progress UI whatever the outcome and re-enables
                            // cancelling only for non-forced updates. The close button stays
                            // hidden from onStart.
                            progressBar.setProgress(0);
                            progressBar.setVisibility(View.GONE);
                            downloading = false;
                            // 恢复触摸取消
                            if (!forced) {
                                setCancelable(true);
                            }
                        }

                        @Override
                        public void onProgress(File file, int progress) {
                            // The running-status string is formatted with the integer progress,
                            // which is also the bar value out of 100.
                            updateButton.setText(String.format(getString(R.string.update_status_running), progress));
                            progressBar.setProgress(progress);
                            notificationManager.notify(notificationId, builder.setContentText(String.format(getString(R.string.update_status_running), progress))
                                    .setProgress(100, progress, false)
                                    .setAutoCancel(false)
                                    .setOngoing(true)
                                    .build());
                        }

                        @Override
                        public void onStart(File file) {
                            // Hides the close button for the whole download so the dialog cannot
                            // be closed mid-transfer.
                            downloading = true;
                            downloaded = false;
                            closeButton.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            updateButton.setText(R.string.update_status_start);
                        }
                    })
                    .start();
        }

        private Intent createInstallIntent() {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(getContext(), AppUtils.getApplicationId() + ".provider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                fileUri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            // NEW_TASK allows the installer to start from a non-activity context such as a
            // dialog's or a PendingIntent's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        @Permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        private void install() {
            getContext().startActivity(createInstallIntent());
        }
    }
}
