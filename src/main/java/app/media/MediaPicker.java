/*
 * Wraps the PictureSelector library to take or pick one image and pass its path to a PathCallback,
 * with an optional ML Kit face check before the path is delivered. Each pick method builds a
 * selector chain with a compress engine and, where needed, the Glide image engine and a crop
 * engine; forResult then hands back the first LocalMedia of the result. When checkFace is true the
 * path goes through runFaceDetection, which decodes the file into a Bitmap and runs a FaceDetector
 * created on first use and shared through the singleton. The PathCallback fires only when a face
 * is found, and cancelled or empty picks produce no callback.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.EasyLog;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;

import java.util.ArrayList;
import java.util.List;

public class MediaPicker {
    /**
     * Created eagerly; the faceDetector field lives on this one object, so every caller of
     * getInstance shares a single detector.
     */
    private static final MediaPicker INSTANCE = new MediaPicker();
    /**
     * Stays null until the first face check, then is reused by every later check.
     */
    private FaceDetector faceDetector;

    private MediaPicker() {
    }

    // Accessor used by the picker callbacks to run face detection
    public static void runFaceDetectionFrom(MediaPicker picker, String path, FaceCheckCallback callback) {
        picker.runFaceDetection(path, callback);
    }

    public static MediaPicker getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the camera directly rather than the gallery, compresses the shot and reports the first
     * result's available path; a null callback or an empty result means nothing is reported.
     */
    public void pickImage(Context context, final PathCallback callback) {
        PictureSelector.create(context)
                .openCamera(PictureMimeType.getMimeType("image/*"))
                .setCompressEngine(new ImageCompressEngine())
                .setLanguage(-1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The whole result is logged before any check, so empty results are logged
                        // too.
                        EasyLog.print("result:" + result);

                        if (!result.isEmpty() && callback != null) {
                            String path = result.get(0).getAvailablePath();
                            callback.onResult(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Same camera flow as pickImage with a crop engine added. With checkFace false the path is
     * returned at once; otherwise it is returned only if runFaceDetection reports a face, and a
     * failed check leaves the callback uncalled, with the toast from runFaceDetection as the only
     * feedback.
     */
    public void pickCroppedImage(Context context, final boolean checkFace, final PathCallback callback) {
        PictureSelector.create(context)
                .openCamera(PictureMimeType.getMimeType("image/*"))
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine())
                .setLanguage(-1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        EasyLog.print("result:" + result);
                        if (!result.isEmpty() && callback != null) {
                            String path = result.get(0).getAvailablePath();
                            if (!checkFace) {
                                callback.onResult(path);
                                return;
                            }
                            // path is captured before the asynchronous check, so the inner
                            // callback can deliver that same value once detection finishes.
                            runFaceDetectionFrom(MediaPicker.this, result.get(0).getAvailablePath(), new FaceCheckCallback() {
                                @Override
                                public void onResult(boolean hasFace) {
                                    if (hasFace) {
                                        callback.onResult(path);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Queries image media through the selector's data source and forwards the whole list
     * unfiltered; callback must not be null, because it is invoked without the check the pick
     * methods make.
     */
    public void listAlbums(Context context, final MediaListCallback callback) {
        PictureSelector.create(context).dataSource(SelectMimeType.ofImage())
                .obtainMediaData(result -> {
                    EasyLog.print("onComplete result:" + result);
                    callback.onResult(result);
                });
    }

    public void listVideos(Context context, MediaListCallback callback) {
        PictureSelector.create(context).dataSource(SelectMimeType.ofAll())
                .setFilterVideoMaxSecond(60)
                .buildMediaLoader()
                .loadAllAlbum(new OnQueryAllAlbumListener<LocalMediaFolder>() {
                    @Override
                    public void onComplete(List<LocalMediaFolder> result) {
                        EasyLog.print("onComplete result:" + result);
                    }
                });

    }

    /**
     * Gallery picker limited to one image, with a camera entry shown in the grid; the first
     * result's available path is returned without a face check.
     */
    public void pickSingleImage(Context context, final PathCallback callback) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .isDisplayCamera(true)
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageCompressEngine())
                .setLanguage(-1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        EasyLog.print("result:" + result);
                        if (!result.isEmpty() && callback != null) {
                            String path = result.get(0).getAvailablePath();
                            callback.onResult(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Selection is limited to one image. The crop engine is attached only when crop is true, and
     * it must be set before forResult() starts the selector.
     */
    public void pickAlbumImage(Context context, final boolean checkFace, boolean crop, final PathCallback callback) {
        PictureSelectionModel selector = PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .isDisplayCamera(true)
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageCompressEngine())
                .setLanguage(-1);
        if (crop) {
            selector.setCropEngine(new ImageCropEngine());
        }
        selector.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                EasyLog.print("result:" + result);
                if (!result.isEmpty() && callback != null) {
                    LocalMedia photo = result.get(0);
                    // Content URIs are replaced by the real file path
                    String mediaUrl = photo.getAvailablePath().startsWith("content://") ? photo.getRealPath() : photo.getAvailablePath();
                    EasyLog.print("startSelectAlbum", "mediaUrl:" + mediaUrl + ",path:" + photo.getPath() + ",realPath:" + photo.getRealPath());
                    if (!checkFace) {
                        callback.onResult(mediaUrl);
                        return;
                    }
                    runFaceDetectionFrom(MediaPicker.this, mediaUrl, new FaceCheckCallback() {
                        @Override
                        public void onResult(boolean hasFace) {
                            if (hasFace) {
                                callback.onResult(mediaUrl);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void notifyFirstPath(List<LocalMedia> result, PathCallback callback) {
        if (!result.isEmpty() && callback != null) {
            LocalMedia photo = result.get(0);
            String path = !StringUtils.isEmpty(photo.getRealPath()) ? photo.getRealPath() : photo.getAvailablePath();
            callback.onResult(path);
        }
    }

    /**
     * Decodes photo as a file path into a Bitmap and runs ML Kit detection on it; callback gets
     * true only when at least one face is found, and false for a missing image, an empty face list
     * or a detection error, each with a toast.
     */
    private void runFaceDetection(String photo, FaceCheckCallback callback) {
        if (faceDetector == null) {
            // The builder sets no options, so ML Kit's default face detector settings apply.
            FaceDetectorOptions options = new FaceDetectorOptions.Builder().build();
            EasyLog.print("options", "options:" + options);
            faceDetector = FaceDetection.getClient(options);
        }

        Bitmap bitmap = ImageUtils.getBitmap(photo);
        // ImageUtils returns null when the path cannot be decoded; reporting false here means the
        // caller still gets an answer even though detection never starts.
        if (bitmap == null) {
            Toaster.show("图片不存在");
            callback.onResult(false);
            return;
        }
        // The second argument is the rotation in degrees; 0 means the bitmap is analysed exactly
        // as decoded.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        faceDetector.process(image)
                .addOnSuccessListener(faces -> {
                    // Any non-empty face list counts as a pass; the number of faces is not
                    // otherwise looked at.
                    boolean hasFace = true;
                    if (faces.isEmpty()) {
                        Toaster.show("未检测到人脸，请重新选择");
                        hasFace = false;
                    }
                    callback.onResult(hasFace);
                })
                .addOnFailureListener(e -> {
                    // A detection error is handled like finding no face: same toast, result false.
                    Toaster.show("未检测到人脸，请重新选择");
                    callback.onResult(false);
                });
    }

    public interface PathCallback {
        void onResult(String path);
    }

    public interface MediaListCallback {
        void onResult(List<LocalMedia> medias);
    }

    /**
     * Links runFaceDetection to the pick callbacks; its boolean decides whether the PathCallback
     * fires.
     */
    public interface FaceCheckCallback {
        void onResult(boolean hasFace);
    }
}
