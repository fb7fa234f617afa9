package app.media;

import com.blankj.utilcode.util.Utils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004",
d2 = {"Lcom/renbemex/remove/utils/EditVideoUtil;", "", "()V", "Companion", "removelibrary_release"},
k = 1,
mv = {1, 8, 0},
xi = 48
)
public final class VideoEditUtil {

    public static final int VIDEO_PICK_REQUEST_CODE_12 = 12;
    public static final int VIDEO_PICK_REQUEST_CODE_16 = 16;
    public static final int VIDEO_PICK_REQUEST_CODE_14 = 14;
    public static final int VIDEO_PICK_REQUEST_CODE_11 = 11;
    public static final int VIDEO_PICK_REQUEST_CODE_15 = 15;
    public static final int VIDEO_PICK_REQUEST_CODE_13 = 13;
    public static final int VIDEO_PICK_REQUEST_CODE_17 = 17;
    @NotNull
    public static final String VIDEO_PATH = "VIDEO_PATH";
    @NotNull
    public static final String PREVIEW_IMAGES_DIR = "PREVIEW_IMAGES_DIR";
    public static final int MIN_DURATION = 3;
    @NotNull
    public static final String PREVIEW_IMAGE_PREFIX = "previewImages";
    @NotNull
    public static final String VIDEO_2_IMAGES_PREFIX = "video2Images";
    @NotNull
    public static final String FORM_KEY = "FORM_KEY";
    @NotNull
    public static final String SAVED_VIDEO_PATH = "saved_video_path";
    @NotNull
    public static final VideoEditUtil.Companion Companion = new VideoEditUtil.Companion((DefaultConstructorMarker) null);
    @NotNull
    private static final String TEMP_DIR;
    @NotNull
    private static final String CHANGE_SPEED_DIR;
    @NotNull
    private static final String PREVIEW_8_DIR;
    @NotNull
    private static final String COVER_DIR;
    @NotNull
    private static final String VIDEO_2_IMAGES_DIR;
    @NotNull
    private static final String VIDEO_2_AUDIO_DIR;
    @NotNull
    private static final String AUDIO_MIX_VIDEO_DIR;
    @NotNull
    private static final String DIY_VIDEO_DIR;
    @NotNull
    private static final String FORMAT_CONVERT_DIR;
    @NotNull
    private static final String VIDEO_COMPRESS_DIR;
    @NotNull
    private static final String VIDEO_REVERSE_DIR;
    @NotNull
    private static final String REMOVE_WATER_MARK_DIR;
    @NotNull
    private static final String SIZE_CROP_DIR;
    @NotNull
    private static final String TIME_CROP_DIR;
    @NotNull
    private static final String FRAME_INNER_ENCODE_DIR;
    @NotNull
    private static final String VIEW_2_BITMAP_DIR;
    @NotNull
    private static final String WATER_MARKED_DIR;
    @NotNull
    private static final String BACKGROUND_DIR;
    @NotNull
    private static final String BACKGROUND_COLOR_DIR;

    public static final String getPreviewImageDir() {
        return PREVIEW_8_DIR;
    }

    public static final String getBackgroundDir() {
        return BACKGROUND_DIR;
    }

    public static final String getBackgroundColorDir() {
        return BACKGROUND_COLOR_DIR;
    }

    public static final String getWaterMarkedDir() {
        return WATER_MARKED_DIR;
    }

    public static final String getAudioMixVideoDir() {
        return AUDIO_MIX_VIDEO_DIR;
    }

    public static final String getChangeSpeedDir() {
        return CHANGE_SPEED_DIR;
    }

    public static final String getCoverDir() {
        return COVER_DIR;
    }

    public static final String getTempDir() {
        return TEMP_DIR;
    }

    public static final String getFormatConvertDir() {
        return FORMAT_CONVERT_DIR;
    }

    public static final String getFrameInnerEncodeDir() {
        return FRAME_INNER_ENCODE_DIR;
    }

    public static final String getRemoveWaterMarkDir() {
        return REMOVE_WATER_MARK_DIR;
    }

    public static final String getSizeCropDir() {
        return SIZE_CROP_DIR;
    }

    public static final String getTimeCropDir() {
        return TIME_CROP_DIR;
    }

    public static final String getVideo2AudioDir() {
        return VIDEO_2_AUDIO_DIR;
    }

    public static final String getVideo2ImagesDir() {
        return VIDEO_2_IMAGES_DIR;
    }

    public static final String getVideoCompressDir() {
        return VIDEO_COMPRESS_DIR;
    }

    public static final String getVideoReverseDir() {
        return VIDEO_REVERSE_DIR;
    }

    public static final String getView2BitmapDir() {
        return VIEW_2_BITMAP_DIR;
    }

    public static final String getDiyVideoDir() {
        return DIY_VIDEO_DIR;
    }

    public static final String getTextStickerDir() {
        return TEMP_DIR + File.separatorChar + "TextSticker";
    }

    static {
        TEMP_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir";
        CHANGE_SPEED_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "ChangeSpeedRateDir_" + System.currentTimeMillis();
        PREVIEW_8_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Preview8";
        COVER_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Cover";
        VIDEO_2_IMAGES_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Video2Images_" + System.currentTimeMillis();
        VIDEO_2_AUDIO_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Video2Audio";
        AUDIO_MIX_VIDEO_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "AudioMixVideo";
        DIY_VIDEO_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "DiyVideo";
        FORMAT_CONVERT_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "FormatConvert";
        VIDEO_COMPRESS_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "VideoCompress_" + System.currentTimeMillis();
        VIDEO_REVERSE_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "VideoReverse_" + System.currentTimeMillis();
        REMOVE_WATER_MARK_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "RemoveWaterMark_" + System.currentTimeMillis();
        SIZE_CROP_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "SizeCrop_" + System.currentTimeMillis();
        TIME_CROP_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "TimeCrop_" + System.currentTimeMillis();
        FRAME_INNER_ENCODE_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "FrameInnerEncode_" + System.currentTimeMillis();
        VIEW_2_BITMAP_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "View2Bitmap_" + System.currentTimeMillis();
        WATER_MARKED_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "WaterMarked_" + System.currentTimeMillis();
        BACKGROUND_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Background_" + System.currentTimeMillis();
        BACKGROUND_COLOR_DIR = "" + Utils.getApp().getExternalFilesDir("") + File.separatorChar + "FFmpegTempDir" + File.separatorChar + "Background_Color_" + System.currentTimeMillis();
    }

    @Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b&\n\u0002\u0010\b\n\u0002\b\u000f\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006R\u0011\u0010\t\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006R\u0011\u0010\u000b\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u0006R\u0011\u0010\r\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u0006R\u0011\u0010\u000f\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0006R\u0011\u0010\u0011\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0006R\u0011\u0010\u0013\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0006R\u0011\u0010\u0015\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0006R\u0011\u0010\u0017\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0006R\u0011\u0010\u0019\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u0006R\u0011\u0010\u001b\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\u0006R\u0011\u0010\u001d\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u0006R\u0011\u0010\u001f\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b \u0010\u0006R\u0011\u0010!\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010\u0006R\u0011\u0010#\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010\u0006R\u0011\u0010%\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010\u0006R\u0011\u0010'\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b(\u0010\u0006R\u000e\u0010)\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010*\u001a\u00020+X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010,\u001a\u00020+X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020+X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010.\u001a\u00020+X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010/\u001a\u00020+X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00100\u001a\u00020+X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00101\u001a\u00020+X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00102\u001a\u00020+X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00103\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00104\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u0011\u00105\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b6\u0010\u0006R\u000e\u00107\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00108\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u00109\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006:",
    d2 = {"Lcom/renbemex/remove/utils/EditVideoUtil$Companion;", "", "()V", "FFMPEG_TEMP_FILE_8_PREVIEW_IMAGE_DIR", "", "getFFMPEG_TEMP_FILE_8_PREVIEW_IMAGE_DIR", "()Ljava/lang/String;", "FFMPEG_TEMP_FILE_ADD_BACKGROUND", "getFFMPEG_TEMP_FILE_ADD_BACKGROUND", "FFMPEG_TEMP_FILE_ADD_BACKGROUND_COLOR_DIR", "getFFMPEG_TEMP_FILE_ADD_BACKGROUND_COLOR_DIR", "FFMPEG_TEMP_FILE_ADD_WATER_MARK_DIR", "getFFMPEG_TEMP_FILE_ADD_WATER_MARK_DIR", "FFMPEG_TEMP_FILE_AUDIO_MIX_VIDEO_DIR", "getFFMPEG_TEMP_FILE_AUDIO_MIX_VIDEO_DIR", "FFMPEG_TEMP_FILE_CHANGE_SPEED_DIR", "getFFMPEG_TEMP_FILE_CHANGE_SPEED_DIR", "FFMPEG_TEMP_FILE_COVER_DIR", "getFFMPEG_TEMP_FILE_COVER_DIR", "FFMPEG_TEMP_FILE_DIR", "getFFMPEG_TEMP_FILE_DIR", "FFMPEG_TEMP_FILE_FORMAT_CONVERT_DIR", "getFFMPEG_TEMP_FILE_FORMAT_CONVERT_DIR", "FFMPEG_TEMP_FILE_FRAME_INNER_ENCODE_DIR", "getFFMPEG_TEMP_FILE_FRAME_INNER_ENCODE_DIR", "FFMPEG_TEMP_FILE_REMOVE_WATER_MARK_DIR", "getFFMPEG_TEMP_FILE_REMOVE_WATER_MARK_DIR", "FFMPEG_TEMP_FILE_SIZE_CROP_DIR", "getFFMPEG_TEMP_FILE_SIZE_CROP_DIR", "FFMPEG_TEMP_FILE_TIME_CROP_DIR", "getFFMPEG_TEMP_FILE_TIME_CROP_DIR", "FFMPEG_TEMP_FILE_VIDEO_2_AUDIO_DIR", "getFFMPEG_TEMP_FILE_VIDEO_2_AUDIO_DIR", "FFMPEG_TEMP_FILE_VIDEO_2_IMAGES_DIR", "getFFMPEG_TEMP_FILE_VIDEO_2_IMAGES_DIR", "FFMPEG_TEMP_FILE_VIDEO_COMPRESS_DIR", "getFFMPEG_TEMP_FILE_VIDEO_COMPRESS_DIR", "FFMPEG_TEMP_FILE_VIDEO_REVERSE_DIR", "getFFMPEG_TEMP_FILE_VIDEO_REVERSE_DIR", "FFMPEG_TEMP_FILE_VIEW_2_BITMAP_DIR", "getFFMPEG_TEMP_FILE_VIEW_2_BITMAP_DIR", "FORM_KEY", "GET_VIDEO_TO_ADD_WATERMARK_REQUEST_CODE", "", "GET_VIDEO_TO_CHANGE_SPEED_REQUEST_CODE", "GET_VIDEO_TO_REMOVE_WATER_MARK_REQUEST_CODE", "GET_VIDEO_TO_REVERSE_REQUEST_CODE", "GET_VIDEO_TO_SIZE_CROP_REQUEST_CODE", "GET_VIDEO_TO_TIME_CROP_REQUEST_CODE", "GET_VIDEO_TO_VIDEO_COMPRESS_REQUEST_CODE", "MIN_DURATION", "PREVIEW_IMAGES_DIR", "PREVIEW_IMAGE_PREFIX", "PROGRESS_RESULT_DIR", "getPROGRESS_RESULT_DIR", "SAVED_VIDEO_PATH", "VIDEO_2_IMAGES_PREFIX", "VIDEO_PATH", "removelibrary_release"},
        k = 1,
        mv = {1, 8, 0},
        xi = 48
    )
    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final String getPreviewImageDir() {
            return VideoEditUtil.getPreviewImageDir();
        }

        @NotNull
        public final String getBackgroundDir() {
            return VideoEditUtil.getBackgroundDir();
        }

        @NotNull
        public final String getBackgroundColorDir() {
            return VideoEditUtil.getBackgroundColorDir();
        }

        @NotNull
        public final String getWaterMarkedDir() {
            return VideoEditUtil.getWaterMarkedDir();
        }

        @NotNull
        public final String getAudioMixVideoDir() {
            return VideoEditUtil.getAudioMixVideoDir();
        }

        @NotNull
        public final String getChangeSpeedDir() {
            return VideoEditUtil.getChangeSpeedDir();
        }

        @NotNull
        public final String getCoverDir() {
            return VideoEditUtil.getCoverDir();
        }

        @NotNull
        public final String getTempDir() {
            return VideoEditUtil.getTempDir();
        }

        @NotNull
        public final String getFormatConvertDir() {
            return VideoEditUtil.getFormatConvertDir();
        }

        @NotNull
        public final String getFrameInnerEncodeDir() {
            return VideoEditUtil.getFrameInnerEncodeDir();
        }

        @NotNull
        public final String getRemoveWaterMarkDir() {
            return VideoEditUtil.getRemoveWaterMarkDir();
        }

        @NotNull
        public final String getSizeCropDir() {
            return VideoEditUtil.getSizeCropDir();
        }

        @NotNull
        public final String getTimeCropDir() {
            return VideoEditUtil.getTimeCropDir();
        }

        @NotNull
        public final String getVideo2AudioDir() {
            return VideoEditUtil.getVideo2AudioDir();
        }

        @NotNull
        public final String getVideo2ImagesDir() {
            return VideoEditUtil.getVideo2ImagesDir();
        }

        @NotNull
        public final String getVideoCompressDir() {
            return VideoEditUtil.getVideoCompressDir();
        }

        @NotNull
        public final String getVideoReverseDir() {
            return VideoEditUtil.getVideoReverseDir();
        }

        @NotNull
        public final String getView2BitmapDir() {
            return VideoEditUtil.getView2BitmapDir();
        }

        @NotNull
        public final String getDiyVideoDir() {
            return VideoEditUtil.getDiyVideoDir();
        }

    }
}
