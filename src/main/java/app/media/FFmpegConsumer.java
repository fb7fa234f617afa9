package app.media;

import java.io.File;

import common.log.Logger;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Hands one ffmpeg run's events to the core service's listener: progress, then the output file
 * (or directory) on finish, or a failure on error or cancel.
 */
public final class FFmpegConsumer extends RxFFmpegSubscriber {
    private final CoreServiceImpl.OnFFmpegExecuteListener listener;
    private final String outputPath;
    /** A speed change's output lasts 1/speedRate of the input, which progress is measured against. */
    private final float speedRate;

    public FFmpegConsumer(CoreServiceImpl.OnFFmpegExecuteListener listener, String outputPath) {
        this(listener, outputPath, 1f);
    }

    public FFmpegConsumer(CoreServiceImpl.OnFFmpegExecuteListener listener, String outputPath, float speedRate) {
        this.listener = listener;
        this.outputPath = outputPath;
        this.speedRate = speedRate;
    }

    @Override
    public void onFinish() {
        listener.onNewFileResult(new File(outputPath));
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        listener.onProgress(Math.min(100, (int) (progress * speedRate)));
    }

    @Override
    public void onCancel() {
        listener.onFailure();
    }

    @Override
    public void onError(String message) {
        Logger.error("ffmpeg err:" + message);
        listener.onFailure();
    }
}
