/*
 * Builds argument arrays for the ffmpeg command-line tool, one method per editing operation such
 * as removing or adding watermarks, cropping, changing speed, reversing, compressing and
 * extracting frames or audio. Every method only concatenates its parameters into option and
 * filter-graph strings and returns a new array; nothing is run, checked or stored here, so the
 * caller must pass the array to an ffmpeg runner. Some arrays begin with the program name "ffmpeg"
 * and others begin straight with options, so the runner each one goes to must match that shape.
 * The class holds no state, so calls may come in any order.
 */
package app.media;

import common.log.Logger;

import kotlin.Pair;

/**
 * Builds ffmpeg argument arrays for the video editing features.
 */
public final class WaterMarkCommandGenerator {
    /**
     * Single shared instance; with the private constructor below, this is the only way to reach
     * the builders.
     */
    public static final WaterMarkCommandGenerator instance = new WaterMarkCommandGenerator();
    
    private WaterMarkCommandGenerator() {
        super();
    }
    
    /**
     * Float parameters print with Java's float formatting, so x=10, y=20, width=100, height=50
     * yields "delogo=x=10.0:y=20.0:w=100.0:h=50.0".
     */
    public final java.lang.String[] getRemoveWaterMarkCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath, float x, float y, float waterMarkWidth, float waterMarkHeight) {
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-vf",
                "delogo=x=" + x + ":y=" + y + ":w=" + waterMarkWidth + ":h=" + waterMarkHeight, outputFilePath};
    }
    
    /**
     * Removes several regions; {@code axis} holds x, y, width and height for each region in turn.
     */
    public final java.lang.String[] getRemoveWaterMarkCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath, java.util.List<java.lang.Float> axis) {
        // The size check only writes a log message and does not return, so building continues
        // whatever the size.
        if (axis.size() % 4 > 0) {
            Logger.log("\u5750\u6807\u6570\u636e\u4e0d\u5bf9\uff0c\u5e94\u8be5\u662f4\u7684\u500d\u6570\uff1a\u5176\u4e2d\u5305\u62ec x\u4f4d\u7f6e\uff0cy\u4f4d\u7f6e\uff0c\u5bbd\uff0c\u9ad8");
        }
        java.lang.String filters = "";
        // Each region of four values adds its own comma-prefixed delogo filter, so ffmpeg applies
        // them one after another; axis [10,20,100,50, 0,0,30,30] yields
        // "delogo=x=10.0:y=20.0:w=100.0:h=50.0,delogo=x=0.0:y=0.0:w=30.0:h=30.0" once the first
        // comma is dropped.
        for (int index = 0; index < axis.size(); index += 4) {
            filters = filters + ",delogo=x=" + axis.get(index) + ":y=" + axis.get(index + 1) + ":w="
                    + axis.get(index + 2) + ":h=" + axis.get(index + 3);
        }
        // Drop the leading comma
        java.lang.String videoFilter = filters.substring(1, filters.length());
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-vf", videoFilter, outputFilePath};
    }
    
    /**
     * Placing -ss after the input makes it an output option, so ffmpeg decodes up to the offset in
     * seconds and then writes a single frame because of -vframes 1.
     */
    private final java.lang.String[] getVideoImageByTimeOffsetCommand(java.lang.String sourceVideoFilePath, java.lang.String outputFilePath, int timeOffset) {
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-ss", java.lang.String.valueOf(timeOffset),
                "-vframes", "1", outputFilePath};
    }
    
    /**
     * With an input but no output, ffmpeg only prints the input's stream details.
     */
    public final java.lang.String[] getVideoInfoCommand(java.lang.String sourceVideoFilePath) {
        return new java.lang.String[]{"-i", sourceVideoFilePath};
    }
    
    public final java.lang.String[] reverseCommand(java.lang.String sourceVideoFilePath, boolean hasAudio,
            java.lang.String outputFilePath) {
        // With audio, plain -vf and -af reverse both streams; without audio, a filter graph maps
        // just the reversed video so no audio stream is expected.
        if (hasAudio) {
            return new java.lang.String[]{"ffmpeg", "-y", "-i", sourceVideoFilePath, "-vf", "reverse", "-af",
                    "areverse", "-preset", "superfast", outputFilePath};
        }
        return new java.lang.String[]{"ffmpeg", "-y", "-i", sourceVideoFilePath, "-filter_complex",
                "[0:v]reverse[v]", "-map", "[v]", "-preset", "superfast", outputFilePath};
    }
    
    /**
     * The foreground video is scaled to the given size and overlaid at the offsets onto the second
     * input, stream [1:0], which serves as the background.
     */
    public final java.lang.String[] addColorBackground(java.lang.String sourceVideoFilePath,
            java.lang.String sourceColorFilePath, boolean hasAudio, int fgVideoWidth, int fgVideoHeight, int xOffset,
            int yOffset, java.lang.String outputFilePath) {
        // This branch also passes the source audio through a volume filter and maps it; the other
        // branch maps only the video.
        if (hasAudio) {
            return new java.lang.String[]{"ffmpeg", "-y", "-i", sourceVideoFilePath, "-i", sourceColorFilePath,
                    "-filter_complex", "[0:v]scale=" + fgVideoWidth + ":" + fgVideoHeight
                    + "[out1];[1:0]scale[out3];[0:a]volume[out2];[out3][out1]overlay=" + xOffset + ":" + yOffset
                    + "[out4]", "-map", "[out4]", "-map", "[out2]", outputFilePath};
        }
        return new java.lang.String[]{"ffmpeg", "-y", "-i", sourceVideoFilePath, "-i", sourceColorFilePath,
                "-filter_complex", "[0:v]scale=" + fgVideoWidth + ":" + fgVideoHeight
                + "[out1];[1:0]scale[out3];[out3][out1]overlay=" + xOffset + ":" + yOffset + "[out4]", "-map",
                "[out4]", outputFilePath};
    }
    
    /**
     * The first Pair value is used as the width and the second as the height for both sizes.
     */
    public final java.lang.String[] addDimBackground(java.lang.String sourceVideoFilePath, boolean hasAudio,
            int dimX, int dimY, Pair<java.lang.Integer, java.lang.Integer> bgVideoSize,
            Pair<java.lang.Integer, java.lang.Integer> fgVideoSize, int xOffset, int yOffset,
            java.lang.String outputFilePath) {
        // split duplicates the one input: copy [a] is cropped to the background size, blurred and
        // scaled to form the backdrop, and copy [b] is scaled to the foreground size and overlaid
        // at the offsets.
        java.lang.String videoFilter = "split[a][b];[a]crop=w=" + bgVideoSize.getFirst() + ":h="
                + bgVideoSize.getSecond() + ",avgblur=sizeX=" + dimX + ":sizeY=" + dimY + ",scale="
                + bgVideoSize.getFirst() + ":" + bgVideoSize.getSecond() + "[main];[b]scale="
                + fgVideoSize.getFirst() + ":" + fgVideoSize.getSecond() + "[child];[main][child]overlay=x="
                + xOffset + ":y=" + yOffset;
        return new java.lang.String[]{"ffmpeg", "-i", sourceVideoFilePath, "-vf", videoFilter, outputFilePath};
    }
    
    public final java.lang.String[] changeSpeedRate(java.lang.String sourceVideoFilePath, float speedRate,
            java.lang.String outputFilePath) {
        // atempo only accepts 0.5..2.0, so chain two filters outside that range
        java.lang.String audioFilter;
        // A rate of 0.25 gives "atempo=0.5,atempo=0.5" and a rate of 4 gives
        // "atempo=2.0,atempo=2.0"; the two factors multiply back to the requested rate.
        if (speedRate < 0.5F) {
            audioFilter = "atempo=0.5,atempo=" + (speedRate / 0.5F);
        } else if (speedRate > 2.0F) {
            audioFilter = "atempo=2.0,atempo=" + (speedRate / 2.0F);
        } else {
            audioFilter = "atempo=" + speedRate;
        }
        // setpts scales timestamps by the inverse rate, so a rate of 4 gives "0.25*PTS" and video
        // plays four times as fast, matching the audio tempo.
        return new java.lang.String[]{"ffmpeg", "-y", "-i", sourceVideoFilePath, "-filter_complex",
                "[0:v]setpts=" + (1 / speedRate) + "*PTS[v];[0:a]" + audioFilter + "[a]", "-map", "[v]", "-map",
                "[a]", "-preset", "superfast", outputFilePath};
    }
    
    public final java.lang.String[] createVideoByImagesCommand(float fps, java.lang.String imagePrefix,
            java.lang.String outputFilePath) {
        // Frames are read as imagePrefix followed by 0, 1, 2 and so on plus ".png", and yuv420p is
        // forced so the H.264 output is widely playable.
        return new java.lang.String[]{"ffmpeg", "-y", "-r", java.lang.String.valueOf(fps), "-start_number", "0", "-i",
                imagePrefix + "%d.png", "-c:v", "libx264", "-vf", "fps=" + fps + ",format=yuv420p", outputFilePath};
    }
    
    public final java.lang.String[] getAddBackgroundCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath, int dimX, int dimY, int bgVideoWidth, int bgVideoHeight,
            int fgVideoWidth, int fgVideoHeight, int xOffset, int yOffset) {
        // Unlike the crop in addDimBackground, the whole frame is blurred and stretched; the graph
        // refers to [0:a], so the source must carry an audio stream.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-filter_complex",
                "[0:v]avgblur=sizeX=" + dimX + ":sizeY=" + dimY + ",scale=" + bgVideoWidth + ":" + bgVideoHeight
                + "[out1];[0:v]scale=" + fgVideoWidth + "x" + fgVideoHeight + "[out2];[out1][out2]overlay=x="
                + xOffset + ":y=" + yOffset + "[out3];[0:a]volume[out4]", "-map", "[out3]", "-map", "[out4]",
                outputFilePath};
    }
    
    public final java.lang.String[] getAddImageWaterMarkCommand(java.lang.String sourceVideoFilePath,
            java.lang.String sourceImageFilePath, float waterMarkWidth, float waterMarkHeight,
            java.lang.String outputFilePath) {
        // The movie source loads the image inside the filter graph, scales it, and overlays it at
        // the top-left corner, 0:0, of the default [in] video.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-vf",
                "movie=" + sourceImageFilePath + ",scale=" + waterMarkWidth + ":" + waterMarkHeight
                + "[watermark];[in][watermark]overlay=0:0[out]", outputFilePath};
    }
    
    public final java.lang.String[] getAudioByVideoCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath) {
        // -vn drops video and the audio is stream-copied, so the output container must accept the
        // source audio codec.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-acodec", "copy", "-vn", outputFilePath};
    }
    
    public final java.lang.String[] getBigPreviewImage(java.lang.String sourceVideoFilePath,
            java.lang.String outputFileFormat, int count) {
        // -r sets the output frame rate, so count images are written per second of video into the
        // named output.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-r", java.lang.String.valueOf(count),
                outputFileFormat};
    }
    
    public final java.lang.String[] getChangeCoverCommand(java.lang.String sourceVideoFilePath,
            java.lang.String coverImage, Pair<java.lang.Float, java.lang.Float> coverImageSize,
            Pair<java.lang.Float, java.lang.Float> coverImageAxis, java.lang.String outputFilePath) {
        // The enable expression keeps the scaled cover visible only for t between 0 and 0.2
        // seconds, while audio is copied unchanged.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-i", coverImage, "-filter_complex",
                "[1]scale=" + coverImageSize.getFirst() + ":" + coverImageSize.getSecond() + "[b];[0][b] overlay="
                + coverImageAxis.getFirst() + ":" + coverImageAxis.getSecond() + ":enable='between(t,0,0.2)'",
                "-pix_fmt", "yuv420p", "-c:a", "copy", outputFilePath};
    }
    
    /**
     * Same chaining as changeSpeedRate, but the setpts factor uses double division, and the array
     * has no leading "ffmpeg".
     */
    public final java.lang.String[] getChangeSpeedCommand(java.lang.String sourceVideoFilePath, float speedRate,
            java.lang.String outputFilePath) {
        // atempo only accepts 0.5..2.0, so chain two filters outside that range
        java.lang.String audioFilter = "atempo=" + speedRate;
        if (speedRate < 0.5F) {
            audioFilter = "atempo=0.5,atempo=" + (speedRate / 0.5F);
        } else if (speedRate > 2.0F) {
            audioFilter = "atempo=2.0,atempo=" + (speedRate / 2.0F);
        }
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-filter_complex",
                "[0:v]setpts=" + (1.0 / speedRate) + "*PTS[v];[0:a]" + audioFilter + "[a]", "-map", "[v]", "-map",
                "[a]", "-preset", "superfast", outputFilePath};
    }
    
    public final java.lang.String[] getCoverCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath) {
        // Grabs the frame one second in.
        return getVideoImageByTimeOffsetCommand(sourceVideoFilePath, outputFilePath, 1);
    }
    
    public final java.lang.String[] getCropSizeCommand(java.lang.String sourceVideoFilePath, float outputFileWidth,
            float outputFileHeight, float x, float y, java.lang.String outputFilePath) {
        // The crop string takes the order width, height, x, y; "-strict -2" lets ffmpeg use
        // encoders it marks as experimental.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-vf",
                "crop=" + outputFileWidth + ":" + outputFileHeight + ":" + x + ":" + y, "-threads", "5", "-preset",
                "ultrafast", "-strict", "-2", outputFilePath};
    }
    
    public final java.lang.String[] getFrameInnerEncodeCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath) {
        // -intra encodes every frame as a keyframe and -qscale 0 asks for the highest quality,
        // trading size for frame-exact seeking.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-strict", "-2", "-qscale", "0", "-intra",
                outputFilePath};
    }
    
    public final java.lang.String[] getGetCoverCommand(java.lang.String videoFilePath,
            java.lang.String outputFilePath) {
        // Unlike getCoverCommand this sets no frame count, and it forces the image2 muxer.
        return new java.lang.String[]{"-y", "-i", videoFilePath, "-ss", "1", "-f", "image2", outputFilePath};
    }
    
    public final java.lang.String[] getJpg2PngCommand(java.lang.String sourceImageFilePath,
            java.lang.String outputImageFilePath, Pair<java.lang.Integer, java.lang.Integer> widthAndHeight) {
        // The size is written as "WxH", with the first Pair value as the width; the output format
        // follows the output file's extension.
        return new java.lang.String[]{"-y", "-i", sourceImageFilePath, "-s",
                widthAndHeight.getFirst() + "x" + widthAndHeight.getSecond(), outputImageFilePath};
    }
    
    public final java.lang.String[] getPreviewImagesCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFileFormat, int videoDuration) {
        // Aims at about eight thumbnails over the whole video: a 40-second video gives a rate of
        // 0.2, one frame every five seconds.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-r",
                java.lang.String.valueOf(8.0F / videoDuration), "-s", "100x100", outputFileFormat};
    }
    
    public final java.lang.String[] getTimeCropImage(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath, float startTime, float duration) {
        // With -vcodec and -acodec copy nothing is re-encoded, so the cut points fall on keyframes
        // rather than the exact start time.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-ss", java.lang.String.valueOf(startTime),
                "-t", java.lang.String.valueOf(duration), "-vcodec", "copy", "-acodec", "copy", outputFilePath};
    }
    
    public final java.lang.String[] getVideo2ImagesCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath) {
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, outputFilePath};
    }
    
    public final java.lang.String[] getVideoAddAudioCommand(java.lang.String sourceVideoFilePath,
            java.lang.String sourceAudioFilePath, java.lang.String outputFilePath) {
        // Only video is stream-copied; with no -map, ffmpeg's default stream selection chooses
        // which audio ends up in the output.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-i", sourceAudioFilePath, "-vcodec", "copy",
                outputFilePath};
    }
    
    public final java.lang.String[] getVideoCompressCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath, int crf) {
        // With libx264 a lower crf means higher quality and larger files, and the audio is
        // re-encoded to MP3.
        return new java.lang.String[]{"-y", "-i", sourceVideoFilePath, "-c:v", "libx264", "-crf",
                java.lang.String.valueOf(crf), "-preset", "superfast", "-acodec", "libmp3lame", outputFilePath};
    }
    
    /**
     * Uses the default CRF of 23.
     */
    public final java.lang.String[] getVideoCompressCommand(java.lang.String sourceVideoFilePath,
            java.lang.String outputFilePath) {
        return getVideoCompressCommand(sourceVideoFilePath, outputFilePath, 23);
    }
    
    public final java.lang.String getVideoInfo(java.lang.String sourceVideoFilePath) {
        // Returns one space-joined string instead of an array, so a path containing spaces would
        // not stay a single argument if split on spaces.
        return "-i " + sourceVideoFilePath;
    }
}
