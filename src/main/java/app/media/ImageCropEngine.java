/*
 * Opens a uCrop screen for one picked image, with a 1:1 aspect ratio, smooth drag-to-center, and
 * status bar and toolbar colours set to 0. Previews are loaded through an inner Glide-based
 * engine. The result comes back to the given fragment under requestCode.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

public class ImageCropEngine implements com.luck.picture.lib.engine.CropFileEngine {
    @Override
    public void onStartCrop(Fragment fragment, Uri currentUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {

        // dataSource is handed to UCrop as given.
        UCrop uCrop = UCrop.of(currentUri, destinationUri, dataSource);
        uCrop.setImageEngine(new UCropImageEngine());
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1.0F, 1.0F);
        options.isCropDragSmoothToCenter(true);
        // A colour int of 0 is fully transparent.
        options.setStatusBarColor(0);
        options.setToolbarColor(0);
        uCrop.withOptions(options);
        // The fragment must be attached, because getActivity() returns null otherwise and that
        // null is passed on to start.
        uCrop.start(fragment.getActivity(), fragment, requestCode);
    }

    private class UCropImageEngine implements com.yalantis.ucrop.UCropImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Loads through Glide without the context check that GlideImageEngine performs.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
        }
    }
}
