/*
 * Contract for the video tools. Most operations take paths and parameters and report through
 * OnFFmpegExecuteListener instead of returning a value; in FFmpegConsumer that listener receives
 * progress, then either a new file or a failure. A few methods answer directly: hasAudio,
 * getVideoDuration, the size pairs and the created bitmap files. Size pairs use Kotlin's Pair,
 * which Java code reads with getFirst() and getSecond().
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

import kotlin.Pair;

import app.media.CoreServiceImpl.OnFFmpegExecuteListener;

/**
 * The video tools' core service: ffmpeg commands on a video file, reported to the listener, and
 * the helpers around them (size, duration, audio, temp files, saving to the gallery).
 */
public interface ICoreService {
    /**
     * Reports through the listener; there is no return value to check.
     */
    void images2Video(String coverFilePath, Context context, float fps, String inputImagesPrefix, String suffix, OnFFmpegExecuteListener listener);

    void addWaterMark(Context context, String videoFilePath, String waterMarkFilePath, float waterMarkWidth, float waterMarkHeight, OnFFmpegExecuteListener listener);

    /**
     * colorFile takes the File that createBitmapByColor returns.
     */
    void addColorBackground(File colorFile, String videoFilePath, int fgVideoWidth, int fgVideoHeight, int xOffset, int yOffset, OnFFmpegExecuteListener listener);

    void getBigPreviewImages(String videoFilePath, OnFFmpegExecuteListener listener);

    void getCover(Context context, String videoFilePath, OnFFmpegExecuteListener listener);

    /**
     * Answers directly, so it needs no listener.
     */
    boolean hasAudio(String path);

    /**
     * Takes the same context, file and finishThis that SaveFilePermissionCallback is built from.
     */
    void saveFileToSdCard(Context context, File file, boolean finishThis);

    void sizeCrop(Context context, String videoFilePath, float x, float y, float width, float height, OnFFmpegExecuteListener listener);

    /**
     * Returns a File rather than a Bitmap; bitmapFormat picks its encoding.
     */
    File createBitmapByColor(Integer color, int width, int height, Bitmap.CompressFormat bitmapFormat);

    /**
     * Returns a Kotlin Pair of Integer, the same type that getVideoWidthHeight returns.
     */
    Pair<Integer, Integer> calculateNewPlayerSizeByVideoSize(int maxWidth, int maxHeight, String videoFilePath);

    void changeSpeedRate(Context context, String videoFilePath, float speedRate, OnFFmpegExecuteListener listener);

    void frameInnerEncode(Context context, String videoFilePath, OnFFmpegExecuteListener listener);

    void cleanTempFile();

    /**
     * bgVideoSize and fgVideoSize are integer pairs of the kind getVideoWidthHeight and
     * calculateNewPlayerSizeByVideoSize return.
     */
    void addDimBackground(String videoFilePath, int dimX, int dimY, Pair<Integer, Integer> bgVideoSize, Pair<Integer, Integer> fgVideoSize, int xOffset, int yOffset, OnFFmpegExecuteListener listener);

    /**
     * Read the two values with getFirst() and getSecond().
     */
    Pair<Integer, Integer> getVideoWidthHeight(String videoFilePath);

    void getPreviewImages(Context context, String videoFilePath, OnFFmpegExecuteListener listener);

    void videoReverse(String videoFilePath, OnFFmpegExecuteListener listener);

    void timeCrop(Context context, String videoFilePath, float startTime, float duration, OnFFmpegExecuteListener listener);

    void video2Images(Context context, String videoFilePath, OnFFmpegExecuteListener listener);

    /**
     * axis is a list of Float values, unlike the Pair arguments used by the other methods.
     */
    void removeWaterMark(Context context, String videoFilePath, List<Float> axis, OnFFmpegExecuteListener listener);

    /** The duration in milliseconds, or whole seconds with isSecond; 0 when it can't be read. */
    int getVideoDuration(String videoFilePath, boolean isSecond);

    void videoCompress(Context context, String videoFilePath, int crf, OnFFmpegExecuteListener listener);

    /**
     * Cover size and position are Float pairs, unlike the Integer size pairs used elsewhere.
     */
    void changeVideoCover(Context context, String videoFilePath, String coverImagePath, Pair<Float, Float> coverImageSize, Pair<Float, Float> coverImageAxis, OnFFmpegExecuteListener listener);

    void imageFormatConvert(Context context, String inputImagePath, String outputImagePath, Pair<Integer, Integer> widthAndHeight, OnFFmpegExecuteListener listener);

    /**
     * Like createBitmapByColor, this returns a File instead of a Bitmap.
     */
    File createBitmapByPicture(File picture, int width, int height);
}
