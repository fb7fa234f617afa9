/*
 * Shows one finished piece of media and lets the user save it to the gallery, share it, or report
 * it. A works id of -1 in the intent means the media is rendered live through GPU filter views.
 * Any other id loads a stored work, either from a local file or from the server by id. mediaType
 * starts as the intent's path type and is replaced by the server's type once loadWorkInfo
 * succeeds. Every click, lifecycle and saving branch reads that current value. Types 4 and 5 are
 * saved by writing the filtered media to a new file, and other types reuse the server file, with
 * MMKV mapping each remote URL to its downloaded local path.
 */
package com.renbemex.circle.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.tencent.mmkv.MMKV;
import com.renbemex.circle.R;
import com.renbemex.circle.http.api.common.FinishedMedia;
import com.renbemex.circle.http.api.common.UserWorkData;
import com.renbemex.circle.http.api.config.AdConfigApi;
import com.renbemex.circle.http.api.user.UserWorkInfoApi;
import com.renbemex.circle.http.model.HttpData;

import common.app.base.track.ClickTracker;
import app.ui.binding.MakeFinishedBinding;
import app.config.AppConfig;
import app.data.AdConfigCache;
import app.data.DouyinShare;
import app.data.FilterFactory;
import app.data.FilterHelper;
import app.data.IntentKeys;
import app.data.MediaUtil;
import app.circle.main.data.user.UserManager;
import app.base.AdActivity;
import app.constant.PathConstants;
import app.media.BitmapSaver;
import app.media.ImageLoadUtils;
import app.media.VideoPlayer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MakeFinishedActivity extends AdActivity<MakeFinishedBinding> {

    /**
     * Set only by a successful loadWorkInfo, so it stays null on the filter and local-file paths.
     * Download and share for types other than 4 and 5 return early until it is set.
     */
    private UserWorkData workData;

    /**
     * Types 1 and 4 are the only ones that drive the player, so the lifecycle overrides gate on
     * them.
     */
    private int mediaType;

    /**
     * Assigned only when the intent carries a real works id; otherwise it stays 0 when passed to
     * the report screen.
     */
    private int mediaId;

    /**
     * Path or URL from the intent. It is the source for filter rendering, direct playback, the
     * output file's extension and the recovered title.
     */
    private String mediaUrl;

    /**
     * Its listener is attached in initData, and it is released in onDestroy only for types 1 and
     * 4.
     */
    private final VideoPlayer playerHelper = new VideoPlayer();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public MakeFinishedBinding createBinding() {
        return MakeFinishedBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initData() {
        FinishedMedia media = (FinishedMedia) getExtra(IntentKeys.finishedMedia);
        mediaType = media.getPathType();
        // The right title-bar view opens the report screen and is shown only for types 6 and 7.
        binding.titleBar.getRightView().setVisibility((mediaType == 6 || mediaType == 7) ? View.VISIBLE : View.GONE);
        mediaUrl = media.getMediaUrl();
        // Attached before any branch can call play, so buffering and ready changes from the first
        // playback already toggle the cover view.
        setupPlayerListener();

        // Type 5 and type 4 with a real id are local files shown directly. Any other type is
        // fetched from the server, and the filter views are hidden on all of these paths.
        if (media.getWorksId() == -1) {
            showFinishedMedia(media);
        } else {
            binding.defaultView.setVisibility(View.VISIBLE);
            binding.filterPlayerView.setVisibility(View.GONE);
            binding.filterView.setVisibility(View.GONE);
            mediaId = media.getWorksId();
            binding.shareTiktokText.setVisibility(View.VISIBLE);
            if (mediaType == 5) {
                showImageMedia();
            } else if (mediaType == 4) {
                showVideoMedia();
            } else {
                // Visibility uses the intent's type; loadWorkInfo may change mediaType later but
                // does not touch this view.
                binding.playerView.setVisibility(mediaType == 1 ? View.VISIBLE : View.GONE);
                loadWorkInfo(mediaId);
            }
        }
    }

    @Override
    public void initView() {
        // One click handler serves report, download and share, and onClick tells them apart by
        // view identity.
        setOnClickListener(binding.titleBar.getRightView(), binding.downloadText,
                binding.shareTiktokLayout, binding.titleBar.getRightView());
        getStatusBarConfig().statusBarDarkFont(false).init();
        loadAd();
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track(this, view);
        String source = "";
        // Types 4 and 5 never need workData because the on-screen filtered media is written to a
        // fresh file. Other types use the work's file URL, which is also the MMKV key for its
        // local copy, so a second save skips the download.
        if (view == binding.downloadText) {
            if (mediaType == 4) {
                saveFilteredVideo(false);
                return;
            } else if (mediaType == 5) {
                saveFilteredImage(false);
                return;
            }
            if (workData == null) {
                return;
            }
            source = workData.getFile();
            String localPath = MMKV.defaultMMKV().decodeString(source, "");
            // The cached path is used only while the file still exists. Otherwise it is downloaded
            // again, and onComplete overwrites the cache entry.
            if (!StringUtils.isEmpty(localPath) && new File(localPath).exists()) {
                // Types 6 and 7 go to the gallery as images, all other types as videos.
                if (mediaType == 6 || mediaType == 7) {
                    BitmapSaver.INSTANCE.saveImage(getContext(), localPath);
                } else {
                    BitmapSaver.INSTANCE.saveVideo(getContext(), localPath);
                }
                Toaster.show(getString(R.string.save_success_tip));
            } else {
                downloadVideo(source, false);
            }
        } else if (view == binding.shareTiktokLayout) {
            if (mediaType == 4) {
                saveFilteredVideo(true);
                return;
            } else if (mediaType == 5) {
                saveFilteredImage(true);
                return;
            }
            if (workData == null) {
                return;
            }

            source = workData.getFile();
            String localPath = MMKV.defaultMMKV().decodeString(source, "");
            // A recorded path is copied to the gallery as a video and then shared; with none
            // recorded, the file is downloaded first.
            if (!StringUtils.isEmpty(localPath)) {
                BitmapSaver.INSTANCE.saveVideo(getContext(), localPath);
                shareFile(localPath);
            } else {
                downloadVideo(source, true);
            }
        } else if (view == binding.titleBar.getRightView()) {
            ReportActivity.startForWork(this, mediaId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The type is read at each lifecycle call, so a type set by loadWorkInfo decides whether
        // the player is touched.
        if (mediaType == 1 || mediaType == 4) {
            playerHelper.onRelease();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaType == 1 || mediaType == 4) {
            playerHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaType == 1 || mediaType == 4) {
            playerHelper.onPause();
        }
    }

    /**
     * The title bar text names the download, and source is both the URL and the MMKV cache key.
     * The loading indicator stays up from the start until onError or onComplete; onStart,
     * onProgress and onEnd only log.
     */
    private void downloadVideo(String source, boolean isShare) {
        showLoading(false);
        String videoName = binding.titleBar.getTitle().toString();
        MediaUtil.getInstance().download(this, videoName, source, new com.hjq.http.listener.OnDownloadListener() {
            @Override
            public void onEnd(File file) {
                EasyLog.print("downloadVideo", "onEnd");
            }


            @Override
            public void onError(File file, Exception error) {
                EasyLog.print("downloadVideo", "onError err:" + error);
                hideLoading();
                Toaster.show(isShare ? getString(R.string.share_failed_tip) : getString(R.string.download_failed_tip));
            }

            @Override
            public void onComplete(File file) {
                EasyLog.print("downloadVideo", "onComplete file:" + file);
                if (mediaType == 6 || mediaType == 7) {
                    BitmapSaver.INSTANCE.saveImage(getContext(), file.getAbsolutePath());
                } else {
                    BitmapSaver.INSTANCE.saveVideo(getContext(), file.getAbsolutePath());
                }
                // A share sends the downloaded path to shareFile, while a plain save shows the
                // success toast and may open the first-save membership prompt.
                if (isShare) {
                    shareFile(file.getAbsolutePath());
                } else {
                    checkFirstMakeVipPrompt();
                    Toaster.show(getString(R.string.save_success_tip));
                }
                // The cache entry is written only after a completed download, so a failed one
                // leaves no stale path behind.
                MMKV.defaultMMKV().encode(source, file.getAbsolutePath());
                hideLoading();
                // Closes the screen after every completed download, whether it was a save or a
                // share.
                finish();
            }

            @Override
            public void onProgress(File file, int progress) {
                EasyLog.print("downloadVideo", "onProgress progress:" + progress);
            }

            @Override
            public void onStart(File file) {
                EasyLog.print("downloadVideo", "onStart");
            }
        });
    }

    /**
     * The name is title + "_Filter_Image_" + current millis + mediaUrl's extension. For example,
     * title "Sea", a .jpg source and millis 123 give "Sea_Filter_Image_123.jpg", which
     * showImageMedia later splits back to "Sea". Directory and file creation are checked first,
     * and either failure shows the save or share failure toast.
     */
    private void saveFilteredImage(boolean isShare) {
        showLoading(false);
        String videoName = mediaUrl;
        String fileName = binding.titleBar.getTitle() + "_Filter_Image_" +
                System.currentTimeMillis() + "." + FileUtils.getFileExtension(videoName);
        String videoFile = PathConstants.LOCAL_WORKS_PATH;
        if (!FileUtils.createOrExistsDir(videoFile)) {
            hideLoading();
            Toaster.show(isShare ? getString(R.string.share_failed_tip) : getString(R.string.save_failed_tip));
            return;
        }
        File file = new File(videoFile, fileName);
        if (!FileUtils.createOrExistsFile(file)) {
            hideLoading();
            Toaster.show(isShare ? getString(R.string.share_failed_tip) : getString(R.string.save_failed_tip));
            return;
        }

        try {
            // Renders the filter view's image with its current filter applied, so the file holds
            // the filtered pixels rather than the source.
            Bitmap bitmap = binding.filterView.getGPUImage().getBitmapWithFilterApplied();
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality, and the stream is flushed and closed before
            // the file is copied to the gallery.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            hideLoading();
            // The gallery copy is made for both save and share; a share then passes the local path
            // on.
            BitmapSaver.INSTANCE.saveImage(this, file.getAbsolutePath());
            if (isShare) {
                shareFile(file.getAbsolutePath());
            } else {
                Toaster.show(getString(R.string.save_success_tip));
                EasyLog.print("Save Bitmap", "The picture is save to your phone!");
                checkFirstMakeVipPrompt();
            }
        } catch (IOException error) {
            hideLoading();
            Toaster.show(isShare ? getString(R.string.share_failed_tip) : getString(R.string.save_failed_tip));
        }
    }

    /**
     * Buffering shows defaultView as a cover and ready hides it. Ended seeks back to 0 so the clip
     * can replay, and idle does nothing.
     */
    private void setupPlayerListener() {
        playerHelper.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        binding.defaultView.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        binding.defaultView.setVisibility(View.GONE);
                        break;
                    case Player.STATE_ENDED:
                        playerHelper.seekTo(0L);
                        break;
                    case Player.STATE_IDLE:
                    default:
                }
            }
        });
    }

    /**
     * On success, mediaType is replaced by the server type and the title is set. Type 1 plays the
     * file in playerView with the cover image loaded into defaultView, and other types load the
     * file itself as an image. Missing data leaves workData null, and a failure only logs.
     */
    private void loadWorkInfo(int id) {
        showLoading(false);
        EasyHttp.post(this)
                .api(new UserWorkInfoApi().setWorksId(id))
                .request(new OnHttpListener<HttpData<UserWorkData>>() {
                    @Override
                    public void onSucceed(HttpData<UserWorkData> data) {
                        hideLoading();
                        if (data != null && data.getData() != null) {
                            workData = data.getData();
                            mediaType = workData.getType();
                            binding.titleBar.setTitle(workData.getTitle());
                            if (mediaType == 1) {
                                playerHelper.play(binding.playerView, workData.getFile());
                                ImageLoadUtils.loadPlain(getContext(), workData.getCover(), binding.defaultView);
                            } else {
                                ImageLoadUtils.loadPlain(getContext(), workData.getFile(), binding.defaultView);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception error) {
                        hideLoading();
                        EasyLog.print(error.getMessage());
                    }
                });
    }

    private void playImageFilter(int filterId) {
        // The tag holds the filter id; any exception while loading is logged and swallowed,
        // leaving the view visible.
        binding.filterView.setTag(filterId);
        try {
            EasyLog.print("playImageFilter", "localMediaUrl:" + mediaUrl);
            binding.filterView.setVisibility(View.VISIBLE);
            FilterHelper.loadFileWithFilter(binding.filterView, mediaUrl, filterId);
        } catch (Exception error) {
            EasyLog.print("playImageFilter err:" + error);
        }
    }

    /**
     * Returns without doing anything if the helper has no player yet. The filter id kept in the
     * tag is read back by saveFilteredVideo, so the composed file uses the same filter as the
     * preview.
     */
    private void playVideoFilter(int filterId) {
        ExoPlayer player = playerHelper.getExoPlayer();
        if (player == null) {
            return;
        }
        binding.filterPlayerView.setTag(filterId);
        binding.filterPlayerView.setSimpleExoPlayer(player);
        binding.filterPlayerView.setGlFilter(FilterFactory.INSTANCE.getVideoFilter(filterId));
        FileDataSource.Factory dataSourceFactory = new FileDataSource.Factory();
        // DefaultDataSource chooses a reader by URI scheme and takes the FileDataSource factory as
        // its base source.
        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this, dataSourceFactory);
        player.setMediaSource(new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl))));
        player.prepare();
        player.play();
    }

    private void shareFile(String file) {
        // VERSION_CODES.R is Android 11 (API 30). Below it the raw path is shared; from it on, a
        // FileProvider content URI under the app's authority is built and read permission granted
        // to the receiving package first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            DouyinShare.INSTANCE.share(this, mediaType, file);
        } else {
            Uri uri = FileProvider.getUriForFile(this, "com.renbemex.circle.provider", new File(file));
            grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            DouyinShare.INSTANCE.share(this, mediaType, uri.toString());
        }
    }

    private void showFinishedMedia(FinishedMedia media) {
        int filterId = media.getFilterId();
        // INVISIBLE hides these views but keeps their layout space, unlike the GONE used for the
        // unused filter view.
        binding.defaultView.setVisibility(View.INVISIBLE);
        binding.playerView.setVisibility(View.INVISIBLE);
        binding.shareTiktokText.setVisibility(View.VISIBLE);
        // Only type 4 uses the filter player; every other type, including 5, goes through the
        // filter image view.
        if (mediaType == 4) {
            playVideoFilter(filterId);
            binding.filterPlayerView.setVisibility(View.VISIBLE);
            binding.filterView.setVisibility(View.GONE);
        } else {
            binding.filterView.setVisibility(View.VISIBLE);
            binding.filterPlayerView.setVisibility(View.GONE);
            playImageFilter(filterId);
        }
        binding.titleBar.setTitle(media.getTitle());
    }

    private void showImageMedia() {
        binding.playerView.setVisibility(View.GONE);
        // Recovers the title from a name built by saveFilteredImage. For example,
        // ".../Sea_Filter_Image_123.jpg" becomes "Sea_Filter_Image_123.jpg" and then "Sea".
        if (mediaUrl.contains("_Filter_Image")) {
            String str = mediaUrl;
            String fileName = str.substring(str.lastIndexOf("/") + 1);
            binding.titleBar.setTitle(fileName.split("_Filter_Image")[0]);
        }
        ImageLoadUtils.loadSizedCircle(getContext(), mediaUrl, binding.defaultView, 8, 100);
        // Download is hidden here, so only sharing remains for these stored images.
        binding.downloadText.setVisibility(View.GONE);
    }

    private void loadAd() {
        if (!AppConfig.INSTANCE.isAdEnabled()) {
            return;
        }
        AdConfigApi.AdData bannerAd = AdConfigCache.getInstance().getBannerAd();
        if (!UserManager.isVip() && bannerAd != null && bannerAd.getStatus() == 0) {
            // No action is taken for an available banner ad.
        }
    }

    private void showVideoMedia() {
        binding.playerView.setVisibility(View.VISIBLE);
        // Same title recovery for names built by saveFilteredVideo, splitting on "_Filter_Video".
        if (mediaUrl.contains("_Filter_Video")) {
            String str = mediaUrl;
            String fileName = str.substring(str.lastIndexOf("/") + 1);
            binding.titleBar.setTitle(fileName.split("_Filter_Video")[0]);
        }
        playerHelper.play(binding.playerView, mediaUrl);
        binding.downloadText.setVisibility(View.GONE);
        // defaultView is the cover that the player listener shows while buffering and hides once
        // ready.
        ImageLoadUtils.loadLocalFile(getContext(), mediaUrl, binding.defaultView, 8);
    }

    /**
     * The flag defaults to true and is cleared only when the prompt actually opens. A member, or a
     * user whose prompt is disabled by config, keeps the flag and can still get the prompt later.
     */
    private void checkFirstMakeVipPrompt() {
        boolean firstMake = MMKV.defaultMMKV().getBoolean("USER_FIRST_MAKE", true);
        if (!UserManager.isVip() && firstMake && AppConfig.INSTANCE.isVipEnabled()) {
            MMKV.defaultMMKV().putBoolean("USER_FIRST_MAKE", false);
            VipActivity.startVip(this);
        }
    }

    /**
     * Writes mediaUrl through the preview's filter into LOCAL_WORKS_PATH. For example, title
     * "Sea", an .mp4 source and millis 123 give ".../Sea_Filter_Video_123.mp4". Only the directory
     * is created up front, because the composer writes the output file itself.
     */
    private void saveFilteredVideo(boolean isShare) {
        showLoading(false);
        String videoName = mediaUrl;
        String videoFile = PathConstants.LOCAL_WORKS_PATH;
        String outputPath = videoFile + "/" + binding.titleBar.getTitle() + "_Filter_Video_" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(videoName);
        if (!FileUtils.createOrExistsDir(videoFile)) {
            hideLoading();
            Toaster.show(getString(isShare ? R.string.share_failed_tip : R.string.save_failed_tip));
            return;
        }
        // The cast assumes playVideoFilter ran with a player and stored a filter id here.
        Object tag = binding.filterPlayerView.getTag();
        GPUMp4Composer composer = new GPUMp4Composer(videoName, outputPath)
                .filter(FilterFactory.INSTANCE.getVideoFilter((int) tag))
                .listener(new GPUMp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        EasyLog.print("GPUMp4Composer", "onProgress:" + progress);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden on completion, cancellation and failure alike, so the
                        // indicator never stays up after composing ends.
                        hideLoading();
                        BitmapSaver.INSTANCE.saveVideo(getContext(), outputPath);
                        if (isShare) {
                            shareFile(outputPath);
                        } else {
                            EasyLog.print("GPUMp4Composer", "onCompleted");
                            Toaster.show(getString(R.string.save_success_tip));
                            checkFirstMakeVipPrompt();
                        }
                    }

                    @Override
                    public void onCanceled() {
                        EasyLog.print("GPUMp4Composer", "onCanceled");
                        hideLoading();
                    }

                    @Override
                    public void onFailed(Exception error) {
                        EasyLog.print("GPUMp4Composer", "onFailed err:" + error.getLocalizedMessage());
                        Toaster.show(getString(isShare ? R.string.share_failed_tip : R.string.save_failed_tip));
                        hideLoading();
                    }
                });
        // Results arrive only through the listener callbacks above, so the loading indicator stays
        // up after this call until one of them runs.
        composer.start();
    }
}
