package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import e.f.a.d.g0;
import e.f.a.d.k1;
import e.p.d.c_2;
import com.hjq.toast.Toaster;
import e.s.a.a.j.m_2;
import e.s.a.a.j.q_2;
import e.s.a.a.k.g_2;
import e.s.a.a.k.i_2;
import e.s.a.a.o.a_2;
import e.s.a.a.o.b_2;
import e.s.a.a.q.c0;
import e.s.a.a.q.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton. It holds one lazily built face detector that is reused for every
 * detection call.
 */
public class MediaPicker {
    private static final MediaPicker INSTANCE = new MediaPicker();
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

    public void pickImage(Context context, final PathCallback callback) {
        q_2.a(context)
                .i(g_2.b("image/*"))
                .u(new ImageCompressEngine())
                .z(-1)
                .d(new c0<a_2>() {
                    @Override
                    public void a(ArrayList<a_2> result) {
                        c_2.c("result:" + result);

                        // A null callback or an empty result does nothing. Only the first selected
                        // item is used.
                        if (!result.isEmpty() && callback != null) {
                            String path = result.get(0).g();
                            callback.onResult(path);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    public void pickCroppedImage(Context context, final boolean checkFace, final PathCallback callback) {
        q_2.a(context)
                .i(g_2.b("image/*"))
                .u(new ImageCompressEngine())
                .w(new ImageCropEngine())
                .z(-1)
                .d(new c0<a_2>() {
                    @Override
                    public void a(ArrayList<a_2> result) {
                        c_2.c("result:" + result);
                        if (!result.isEmpty() && callback != null) {
                            String path = result.get(0).g();
                            // With checkFace set, the callback fires only when a face is found.
                            // When no face is found it is never called, and the user sees a toast
                            // instead.
                            if (!checkFace) {
                                callback.onResult(path);
                                return;
                            }
                            runFaceDetectionFrom(MediaPicker.this, result.get(0).g(), new FaceCheckCallback() {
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

    public void listAlbums(Context context, final MediaListCallback callback) {
        q_2.a(context).e(i_2.c())
                .j(result -> {
                    c_2.c("onComplete result:" + result);
                    // The list is passed on unchanged, without a null or empty check.
                    callback.onResult(result);
                });
    }

    public void listVideos(Context context, MediaListCallback callback) {
        q_2.a(context).e(i_2.a())
                .m(60)
                .b()
                .j(new t<b_2>() {
                    @Override
                    public void a(List<b_2> result) {
                        c_2.c("onComplete result:" + result);
                    }
                });

    }

    public void pickSingleImage(Context context, final PathCallback callback) {
        q_2.a(context)
                .j(i_2.c())
                .n0(GlideImageEngine.getInstance())
                .m(true)
                .t0(1)
                .a0(new ImageCompressEngine())
                .q0(-1)
                .e(new c0<a_2>() {
                    @Override
                    public void a(ArrayList<a_2> result) {
                        c_2.c("result:" + result);
                        if (!result.isEmpty() && callback != null) {
                            String path = result.get(0).g();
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
     * it must be set before e() starts the selector.
     */
    public void pickAlbumImage(Context context, final boolean checkFace, boolean crop, final PathCallback callback) {
        m_2 selector = q_2.a(context)
                .j(i_2.c())
                .n0(GlideImageEngine.getInstance())
                .m(true)
                .t0(1)
                .a0(new ImageCompressEngine())
                .q0(-1);
        if (crop) {
            selector.c0(new ImageCropEngine());
        }
        selector.e(new c0<a_2>() {
            @Override
            public void a(ArrayList<a_2> result) {
                c_2.c("result:" + result);
                if (!result.isEmpty() && callback != null) {
                    a_2 photo = result.get(0);
                    // Content URIs are replaced by the real file path
                    String mediaUrl = photo.g().startsWith("content://") ? photo.C() : photo.g();
                    c_2.d("startSelectAlbum", "mediaUrl:" + mediaUrl + ",path:" + photo.A() + ",realPath:" + photo.C());
                    if (!checkFace) {
                        callback.onResult(mediaUrl);
                        return;
                    }
                    runFaceDetectionFrom(MediaPicker.this, result.get(0).g(), new FaceCheckCallback() {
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

    private void notifyFirstPath(List<a_2> result, PathCallback callback) {
        if (!result.isEmpty() && callback != null) {
            a_2 photo = result.get(0);
            String path = !k1.g(photo.C()) ? photo.C() : photo.g();
            callback.onResult(path);
        }
    }

    private void runFaceDetection(String photo, FaceCheckCallback callback) {
        // Built once with default options and then kept, so repeated checks do not create new
        // clients.
        if (faceDetector == null) {
            FaceDetectorOptions options = new FaceDetectorOptions.Builder().build();
            c_2.d("options", "options:" + options);
            faceDetector = FaceDetection.getClient(options);
        }

        Bitmap bitmap = g0.Y(photo);
        // A missing bitmap is treated as "no face", so the caller always gets exactly one answer.
        if (bitmap == null) {
            Toaster.show("图片不存在");
            callback.onResult(false);
            return;
        }
        // Rotation 0 tells the detector the bitmap is already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        faceDetector.process(image)
                .addOnSuccessListener(faces -> {
                    boolean hasFace = true;
                    // Any detected face counts. The number of faces and their positions are not
                    // checked.
                    if (faces.isEmpty()) {
                        Toaster.show("未检测到人脸，请重新选择");
                        hasFace = false;
                    }
                    callback.onResult(hasFace);
                })
                .addOnFailureListener(e -> {
                    Toaster.show("未检测到人脸，请重新选择");
                    callback.onResult(false);
                });
    }

    public interface PathCallback {
        void onResult(String path);
    }

    public interface MediaListCallback {
        void onResult(List<a_2> medias);
    }

    public interface FaceCheckCallback {
        void onResult(boolean hasFace);
    }
}
