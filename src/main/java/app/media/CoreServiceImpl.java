/*
 * Runs video and image edits by building ffmpeg argument arrays with WaterMarkCommandGenerator,
 * executing them through RxFFmpegInvoke, and subscribing an FFmpegConsumer that carries the
 * caller's OnFFmpegExecuteListener. Most command methods follow one order: take the input's
 * extension, name a fixed output file in the operation's own working directory, create that
 * directory and empty it, then run the command. If either directory step fails, no command runs
 * and the listener hears nothing. Some directories are shared by two methods, so one call wipes
 * the other's last output. The metadata helpers read the file synchronously with
 * MediaMetadataRetriever and always release it in finally.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.ColorInt;
import androidx.fragment.app.FragmentActivity;

import common.log.Logger;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * CoreServiceImpl:核心接口实现类
 */
public final class CoreServiceImpl implements ICoreService {

    /**
     * Writes its output into the frames directory that video2Images fills, and reuses whatever
     * frames are already there.
     */
    @Override
    public void images2Video(@Nullable String coverFilePath, @NotNull Context context, float fps, @NotNull String inputImagesPrefix, @NotNull String suffix, @NotNull OnFFmpegExecuteListener listener) {
        // A non-null cover is copied over the names video2Images gives its first two frames
        // (video2Images1.png and video2Images2.png), so with that prefix the cover replaces the
        // opening frames. Each name is deleted first, so nothing old is left under it before the
        // copy.
        if (coverFilePath != null) {
            FileUtils.delete(VideoEditUtil.Companion.getVideo2ImagesDir() + File.separator + "video2Images1.png");
            FileUtils.delete(VideoEditUtil.Companion.getVideo2ImagesDir() + File.separator + "video2Images2.png");
            FileUtils.copy(coverFilePath, VideoEditUtil.Companion.getVideo2ImagesDir() + File.separatorChar + "video2Images1.png");
            FileUtils.copy(coverFilePath, VideoEditUtil.Companion.getVideo2ImagesDir() + File.separatorChar + "video2Images2.png");
        }
        // Unlike the other commands, this one runs without the FileUtils.createOrExistsDir/deleteAllInDir check, so any frames
        // already in the directory stay in place for the command. The output goes into the same
        // directory as the frames.
        final String newFilePath = new StringBuilder().append(VideoEditUtil.Companion.getVideo2ImagesDir()).append(File.separatorChar).append("NewVideo").append(suffix).toString();
        String[] command = WaterMarkCommandGenerator.instance.createVideoByImagesCommand(fps, inputImagesPrefix, newFilePath);
        // Results reach the caller only through the listener inside FFmpegConsumer, which is built
        // with the output path. The method itself returns nothing.
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new FFmpegConsumer(listener, newFilePath));
    }

    @Override
    public void addWaterMark(@NotNull Context context, @NotNull String videoFilePath, @NotNull String waterMarkFilePath, float waterMarkWidth, float waterMarkHeight, @NotNull OnFFmpegExecuteListener listener) {
        // The extension is taken from the last '.' and keeps the dot, so "/sdcard/clip.mp4" gives
        // ".mp4" and the output is "WaterMarkNewVideo.mp4". A path with no '.' makes lastIndexOf
        // return -1, and substring(-1) throws StringIndexOutOfBoundsException before any file
        // work.
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        final String newFilePath = new StringBuilder().append("WaterMarkNewVideo").append(extension).toString();
        // The output name is fixed, and the directory is emptied before every run, so only the
        // latest watermark result is kept.
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getWaterMarkedDir()).append(File.separator).append(newFilePath).toString();
        // Every command in this class except images2Video runs only when both FileUtils.createOrExistsDir and deleteAllInDir return
        // true for its directory. Otherwise the listener is never called.
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getWaterMarkedDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getWaterMarkedDir())) {
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getAddImageWaterMarkCommand(videoFilePath, waterMarkFilePath, waterMarkWidth, waterMarkHeight, outputFilePath)).subscribe(new FFmpegConsumer(listener, outputFilePath));
        }

    }

    /**
     * Calls hasAudio synchronously on the calling thread before building the command, so the
     * generator knows whether the input has an audio stream. The result goes to the background
     * directory under the same name that addDimBackground uses. A call to either method deletes
     * the other's earlier output.
     */
    @Override
    public void addColorBackground(@NotNull File colorFile, @NotNull String videoFilePath, int fgVideoWidth, int fgVideoHeight, int xOffset, int yOffset, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("WaterMarkNewVideo").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getBackgroundDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getBackgroundDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getBackgroundDir())) {
            // The colour image goes in as an absolute path. fgVideoWidth, fgVideoHeight, xOffset
            // and yOffset pass through unchanged.
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.addColorBackground(videoFilePath, colorFile.getAbsolutePath(), hasAudio(videoFilePath), fgVideoWidth, fgVideoHeight, xOffset, yOffset, outputFilePath)).subscribe(
                    new FFmpegConsumer(listener, outputFilePath));
        }
    }

    /**
     * Uses the same preview directory and file pattern as getPreviewImages, so either call clears
     * the other's frames.
     */
    @Override
    public void getBigPreviewImages(@NotNull String videoFilePath, @NotNull OnFFmpegExecuteListener listener) {
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getPreviewImageDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getPreviewImageDir())) {
            // The %d in the pattern lets ffmpeg number each frame. That is why the subscriber gets
            // the directory rather than a single file.
            String newFilePathPrefix = new StringBuilder().append(VideoEditUtil.Companion.getPreviewImageDir()).append(File.separatorChar).append("previewImages%d.png").toString();
            // the command takes the duration in seconds
            String[] command = WaterMarkCommandGenerator.instance.getPreviewImagesCommand(videoFilePath, newFilePathPrefix, getVideoDuration(videoFilePath, true));
            // The duration in seconds is cut down by integer division, so 59,999 ms becomes 59. If
            // the metadata can't be read, getVideoDuration passes 0.
            RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(new FFmpegConsumer(listener, VideoEditUtil.Companion.getPreviewImageDir()));
        }
    }

    @Override
    public void getCover(@NotNull Context context, @NotNull String videoFilePath ,@NotNull OnFFmpegExecuteListener listener) {
        // Writes a single image, newCoverFile.png, into the cover directory. changeVideoCover
        // empties that same directory, so calling it deletes this result.
        String coverFilePath = new StringBuilder().append(VideoEditUtil.Companion.getCoverDir()).append(File.separator).append("newCoverFile.png").toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getCoverDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getCoverDir())) {
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getCoverCommand(videoFilePath, coverFilePath)).subscribe(new FFmpegConsumer(listener, coverFilePath));
        }
    }

    /**
     * Returns true whenever METADATA_KEY_HAS_AUDIO yields any non-null value. This method has no
     * catch block, unlike the other metadata readers, so a failure in setDataSource reaches the
     * caller. That includes addColorBackground, addDimBackground and videoReverse, which then
     * throw before starting ffmpeg.
     */
    @Override
    public boolean hasAudio(@NotNull String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            boolean b = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) != null;
            return b;
        } finally {
            // The retriever is released on both the return path and the exception path.
            releaseRetriever(mmr);
        }
    }

    /**
     * release can throw. Catching and logging here keeps the finally blocks from replacing the
     * real return value or the real exception with a release error.
     */
    private static void releaseRetriever(MediaMetadataRetriever mmr) {
        try {
            mmr.release();
        } catch (Exception e) {
            Logger.error("releaseRetriever e:" + e);
        }
    }

    @Override
    public void saveFileToSdCard(@NotNull Context context, @NotNull File file, boolean finishThis) {
        // The context must be a FragmentActivity, or the cast throws ClassCastException. The
        // permission check gets the storage permission group, and the file and finishThis go to
        // SaveFilePermissionCallback, which is handed the result.
        PermissionUtil.INSTANCE.checkPermission((FragmentActivity) context, PermissionUtil.INSTANCE.getStorage(), new SaveFilePermissionCallback(context, file, finishThis));
    }

    @Override
    public void sizeCrop(@NotNull Context context, @NotNull String videoFilePath, float x, float y, float width, float height, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("SizeCropNewFile").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getSizeCropDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getSizeCropDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getSizeCropDir())) {
            // The parameters arrive as x, y, width, height, but the generator takes width, height,
            // x, y. Keep this order if either signature changes.
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getCropSizeCommand(videoFilePath, width, height, x, y, outputFilePath)).subscribe(
                    new FFmpegConsumer(listener, outputFilePath));
        }
    }

    /**
     * 生成纯色背景的图片文件
     * @param color 为null时背景透明
     */
    @Override
    @Nullable
    public File createBitmapByColor(@ColorInt @Nullable Integer color, int width, int height, @NotNull Bitmap.CompressFormat bitmapFormat) {
        // The file always gets a ".png" name from the current millisecond, whatever bitmapFormat
        // is. It goes in the background-colour directory, which cleanTempFile empties.
        File backgroundColor = new File(VideoEditUtil.Companion.getBackgroundColorDir(), System.currentTimeMillis() + ".png");
        // When FileUtils.createOrExistsFile returns false, nothing is drawn and null is returned.
        if (FileUtils.createOrExistsFile(backgroundColor)) {
            // A new ARGB_8888 bitmap starts fully transparent, which is why a null colour gives a
            // transparent image. width and height must be positive, or createBitmap throws
            // IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (color != null) {
                bitmap.eraseColor(color);
            }
            // The return value of ImageUtils.save is not checked, so the File is returned once
            // createOrExistsFile has succeeded.
            ImageUtils.save(bitmap, backgroundColor, bitmapFormat);
            return backgroundColor;
        }
        return null;
    }

    /**
     * 保存宽高比
     * @param maxWidth 目标宽
     * @param maxHeight 目标高
     * @return 宽高
     */
    @Override
    @NotNull
    public Pair<Integer, Integer> calculateNewPlayerSizeByVideoSize(int maxWidth, int maxHeight, @NotNull String videoFilePath) {
        // The size comes from getVideoWidthHeight, so rotated videos are measured as displayed. An
        // unreadable file is measured as 540x720.
        Pair<Integer, Integer> videoSize = getVideoSize(videoFilePath);
        int w = videoSize.getFirst();
        int h = videoSize.getSecond();

        // 计算宽度和高度的比例
        float widthRatio = videoSize.getFirst().floatValue() / videoSize.getSecond().floatValue();
        // Both ratios are computed from the original size and kept fixed for all the steps below,
        // so each rounded step is taken from the source aspect and not from an earlier rounded
        // value.
        float heightRatio = videoSize.getSecond().floatValue() / videoSize.getFirst().floatValue();

        // 检查宽度和高度是否超过目标
        if (w <= maxWidth && h <= maxHeight) {
            // 宽高都不足，增大其中一项直到到达最大边界值
            if (h > w) {
                // Portrait case, growing one pixel of height per step. The new width comes from
                // the old height, so width lags height by one step. Example with 540x720 and a
                // 1080x1920 limit (ratio 0.75): at h=1441 the new width is (int)1080.75 = 1080,
                // which is accepted. At h=1442 the new width is (int)1081.5 = 1081, which exceeds
                // the limit and stops the loop. The result is 1080x1442.
                while (h <= maxHeight) {
                    int newH = h + 1;
                    int newW = (int) (h * widthRatio);
                    if (newW <= maxWidth && newH <= maxHeight) {
                        w = newW;
                        h = newH;
                    } else break;
                }
            } else {
                // Landscape or square case, mirroring the loop above. Width grows by one, and
                // height comes from the old width times heightRatio. The loop stops at the first
                // step that would exceed either limit.
                while (w <= maxWidth) {
                    int newW = w + 1;
                    int newH = (int) (w * heightRatio);
                    if (newW <= maxWidth && newH <= maxHeight) {
                        w = newW;
                        h = newH;
                    } else break;
                }
            }
        } else {
            // 宽高超过目标，按比例减小其中一项到不超过最大边界值
            while (w > maxWidth) {
                w = w - 1;
                h = (int) (w * heightRatio);
            }
            // Shrinking height here can also lower w again, so both sides end at or under their
            // limits. The loops step one pixel at a time, so their cost grows with the size
            // difference.
            while (h > maxHeight) {
                h = h - 1;
                w = (int) (h * widthRatio);
            }
        }
        return new Pair<>(w, h);
    }

    @Override
    public void changeSpeedRate(@NotNull Context context, @NotNull String videoFilePath, float speedRate, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("newVideoFile").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getChangeSpeedDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getChangeSpeedDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getChangeSpeedDir())) {
            // This is the only command here whose FFmpegConsumer also gets the speed rate, besides
            // the listener and output path.
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.changeSpeedRate(videoFilePath, speedRate, outputFilePath)).subscribe(new FFmpegConsumer(listener, outputFilePath, speedRate));
        }

    }

    /**
     * Follows the shared pattern: a fixed output name with the input's extension, in a directory
     * emptied before the run.
     */
    @Override
    public void frameInnerEncode(@NotNull Context context, @NotNull String videoFilePath, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("FrameInnerEncodeNewFile").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getFrameInnerEncodeDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getFrameInnerEncodeDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getFrameInnerEncodeDir())) {
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getFrameInnerEncodeCommand(videoFilePath, outputFilePath)).subscribe(new
                    FFmpegConsumer(listener, outputFilePath));
        }
    }

    /**
     * Empties each working directory without removing the directories themselves, and ignores
     * every result. It includes audio, audio-mix, view-bitmap and text-sticker directories that no
     * method here writes to. The text-sticker getter is called on VideoEditUtil directly, not
     * through Companion.
     */
    @Override
    public void cleanTempFile() {
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getChangeSpeedDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getPreviewImageDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getCoverDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getVideo2ImagesDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getVideo2AudioDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getAudioMixVideoDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getFormatConvertDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getVideoCompressDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getVideoReverseDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getRemoveWaterMarkDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getSizeCropDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getTimeCropDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getFrameInnerEncodeDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getView2BitmapDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getWaterMarkedDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getBackgroundDir());
        FileUtils.deleteAllInDir(VideoEditUtil.Companion.getBackgroundColorDir());
        FileUtils.deleteAllInDir(VideoEditUtil.getTextStickerDir());
    }

    /**
     * Shares the background directory and the "WaterMarkNewVideo" name with addColorBackground.
     * hasAudio runs synchronously first, and the two size pairs pass to the generator unchanged.
     */
    @Override
    public void addDimBackground(@NotNull String videoFilePath, int dimX, int dimY, @NotNull Pair<Integer, Integer> bgVideoSize, @NotNull Pair<Integer, Integer> fgVideoSize, int xOffset, int yOffset,
                                 @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("WaterMarkNewVideo").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getBackgroundDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getBackgroundDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getBackgroundDir())) {
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.addDimBackground(videoFilePath, hasAudio(videoFilePath), dimX, dimY, bgVideoSize, fgVideoSize, xOffset, yOffset, outputFilePath)).subscribe(
                    new FFmpegConsumer(listener, outputFilePath));
        }
    }

    /**
     * Same result as getVideoWidthHeight, including its 540x720 fallback.
     */
    @NotNull
    public final Pair<Integer, Integer> getVideoSize(@NotNull String videoFilePath) {
        return getVideoWidthHeight(videoFilePath);
    }

    @Override
    @NotNull
    public Pair<Integer, Integer> getVideoWidthHeight(@NotNull String videoFilePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoFilePath);
            // A missing key gives null, and Integer.parseInt(null) throws NumberFormatException.
            // That exception, like any setDataSource failure, is caught below and leads to the
            // default size.
            int width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // Width and height are swapped for 90 and 270 degree rotation, so the display size is
            // returned. For example, a clip stored as 1920x1080 with rotation 90 gives (1080,
            // 1920). The return inside try still runs the finally release.
            if (rotation == 90 || rotation == 270) {
                return new Pair<>(height, width);
            }
            return new Pair<>(width, height);
        } catch (Exception e) {
            Logger.error("getVideoWidthHeight e:" + e);
        } finally {
            releaseRetriever(mmr);
        }
        // 获取失败使用默认值
        return new Pair<>(540, 720);
    }

    /**
     * Shares the preview directory and previewImages%d.png pattern with getBigPreviewImages. It
     * passes a fixed 1 where that method passes the duration in seconds.
     */
    @Override
    public void getPreviewImages(@NotNull Context context, @NotNull String videoFilePath, @NotNull OnFFmpegExecuteListener listener) {
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getPreviewImageDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getPreviewImageDir())) {
            String newFilePathPrefix = new StringBuilder().append(VideoEditUtil.Companion.getPreviewImageDir()).append(File.separatorChar).append("previewImages%d.png").toString();
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getBigPreviewImage(videoFilePath, newFilePathPrefix, 1)).subscribe(new FFmpegConsumer(listener, VideoEditUtil.Companion.getPreviewImageDir()));
        }
    }

    @Override
    public void videoReverse(@NotNull String videoFilePath, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));

        String newFilePath = new StringBuilder().append("ReverseNewVideo").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getVideoReverseDir()).append(File.separator).append(newFilePath).toString();

        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getVideoReverseDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getVideoReverseDir())) {
            // Whether the input has audio is checked synchronously first, and the answer is passed
            // to the generator. An exception from hasAudio stops the method before ffmpeg starts.
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.reverseCommand(videoFilePath, hasAudio(videoFilePath), outputFilePath)).subscribe(new FFmpegConsumer(listener, outputFilePath));
        }
    }

    @Override
    public void timeCrop(@NotNull Context context, @NotNull String videoFilePath, float startTime, float duration, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("TimeCropNewFile").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getTimeCropDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getTimeCropDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getTimeCropDir())) {
            // The generator takes the output path before startTime and duration, in a different
            // order from this method's parameters.
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getTimeCropImage(videoFilePath, outputFilePath, startTime, duration)).subscribe(
                    new FFmpegConsumer(listener, outputFilePath));
        }
    }

    @Override
    public void video2Images(@NotNull Context context, @NotNull String videoFilePath, @NotNull OnFFmpegExecuteListener listener) {
        // Emptying this directory also removes any cover copies that images2Video placed there.
        // The subscriber gets the directory because ffmpeg writes numbered frames into it.
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getVideo2ImagesDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getVideo2ImagesDir())) {
            String newFilePathPrefix = new StringBuilder().append(VideoEditUtil.Companion.getVideo2ImagesDir()).append(File.separatorChar).append("video2Images%d.png").toString();
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getVideo2ImagesCommand(videoFilePath, newFilePathPrefix)).subscribe(new FFmpegConsumer(listener, VideoEditUtil.Companion.getVideo2ImagesDir()));
        }
    }

    @Override
    public void removeWaterMark(@NotNull Context context, @NotNull String videoFilePath, @NotNull List<Float> axis, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("RemoveWaterMarkNewVideo").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getRemoveWaterMarkDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getRemoveWaterMarkDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getRemoveWaterMarkDir())) {
            // The axis list is passed to the generator as is. Its layout is set by
            // getRemoveWaterMarkCommand.
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getRemoveWaterMarkCommand(videoFilePath, outputFilePath, axis)).subscribe(new FFmpegConsumer(listener, outputFilePath));
        }
    }

    @Override
    public int getVideoDuration(@NotNull String videoFilePath, boolean isSecond) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoFilePath);
            // METADATA_KEY_DURATION is in milliseconds. With isSecond set, integer division cuts
            // it down, so 2,999 ms becomes 2 and anything under 1,000 ms becomes 0.
            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return isSecond ? duration / 1000 : duration;
        } catch (Exception e) {
            Logger.error("getVideoDuration err:" + e);
        } finally {
            releaseRetriever(mmr);
        }
        // Reached only after an exception, so 0 stands for both an unreadable file and a truly
        // zero-length one.
        return 0;
    }

    @Override
    public void videoCompress(@NotNull Context context, @NotNull String videoFilePath, int crf, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("CompressedNewVideo").append(extension).toString();
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getVideoCompressDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getVideoCompressDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getVideoCompressDir())) {
            // crf is passed to the generator unchanged, with no range check.
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getVideoCompressCommand(videoFilePath, outputFilePath, crf)).subscribe(new FFmpegConsumer(listener, outputFilePath));
        }
    }

    @Override
    public void changeVideoCover(@NotNull Context context, @NotNull String videoFilePath, @NotNull String coverImagePath, @NotNull Pair<Float, Float> coverImageSize, @NotNull Pair<Float, Float> coverImageAxis, @NotNull OnFFmpegExecuteListener listener) {
        String extension = videoFilePath.substring(videoFilePath.lastIndexOf("."));
        String newFilePath = new StringBuilder().append("WaterMarkNewVideo").append(extension).toString();
        // The output goes into the cover directory, which is emptied first. That also deletes any
        // newCoverFile.png produced by getCover.
        String outputFilePath = new StringBuilder().append(VideoEditUtil.Companion.getCoverDir()).append(File.separator).append(newFilePath).toString();
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getCoverDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getCoverDir())) {
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getChangeCoverCommand(videoFilePath, coverImagePath, coverImageSize, coverImageAxis, outputFilePath)).subscribe(new FFmpegConsumer(listener, outputFilePath));
        }
    }

    @Override
    public void imageFormatConvert(@NotNull Context context, @NotNull String inputImagePath, @NotNull String outputImagePath, @NotNull Pair<Integer, Integer> widthAndHeight, @NotNull OnFFmpegExecuteListener listener) {
        // The format-convert directory is emptied, but the image is written to the caller's
        // outputImagePath, which need not lie inside it. The subscriber is handed that caller
        // path.
        if (FileUtils.createOrExistsDir(VideoEditUtil.Companion.getFormatConvertDir()) && FileUtils.deleteAllInDir(VideoEditUtil.Companion.getFormatConvertDir())) {
            RxFFmpegInvoke.getInstance().runCommandRxJava(WaterMarkCommandGenerator.instance.getJpg2PngCommand(inputImagePath, outputImagePath, widthAndHeight)).subscribe(new FFmpegConsumer(listener, outputImagePath));
        }
    }

    /**
     * 图片转换为纯色背景(宽高比不不变，缝隙填充)
     */
    @Override
    @Nullable
    public File createBitmapByPicture(@NotNull File picture, int width, int height) {
        final File backgroundColor = new File(VideoEditUtil.Companion.getBackgroundColorDir(), System.currentTimeMillis() + ".png");
        if (FileUtils.createOrExistsFile(backgroundColor)) {
            // ImageUtils.scale with recycle true resizes the decoded bitmap to exactly width x
            // height and recycles the source. The result is always saved as PNG under a name taken
            // from the current millisecond.
            ImageUtils.save(ImageUtils.scale(ImageUtils.getBitmap(picture), width, height, true), backgroundColor, Bitmap.CompressFormat.PNG);
            return backgroundColor;
        }
        return null;
    }

    /**
     * Callback contract for the asynchronous commands. It is passed to FFmpegConsumer together
     * with the output file or directory path.
     */
    static public interface OnFFmpegExecuteListener {
        void onFailure();

        void onNewFileResult(@NotNull File newFile);

        void onProgress(int progress);
    }
    public static final int HIGH_QUALITY = 40;

    public static final int NORMAL_QUALITY = 32;

    public static final int LOW_QUALITY = 20;

    static public interface OnVideoInfoListener {
        void onFpsReceived(float fps);
    }
}
