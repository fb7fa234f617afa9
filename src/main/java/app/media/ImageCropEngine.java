package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import e.a0.a.i_2;

import java.util.ArrayList;

/**
 * Every crop uses the same fixed options: 1.0F by 1.0F, then true, 0 and 0.
 */
public class ImageCropEngine implements e.s.a.a.n.d_2 {
    @Override
    public void a(Fragment fragment, Uri currentUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {

        e.a0.a.d_2 uCrop = e.a0.a.d_2.l(currentUri, destinationUri, dataSource);
        uCrop.m(new UCropImageEngine());
        e.a0.a.d_2.a_2 options = new e.a0.a.d_2.a_2();
        options.S(1.0F, 1.0F);
        options.c(true);
        options.K(0);
        options.M(0);
        uCrop.v(options);
        // The fragment must be attached, because getActivity() returns null otherwise and that
        // null is passed on to q.
        uCrop.q(fragment.getActivity(), fragment, requestCode);
    }

    private class UCropImageEngine implements i_2 {

        @Override
        public void a(Context context, String url, ImageView imageView) {
            // Loads through e.g.a.c_2 without the context check that GlideImageEngine performs.
            e.g.a.c_2.E(context).p(url).k1(imageView);
        }

        @Override
        public void b(Context context, Uri url, int maxWidth, int maxHeight, i_2.a_2<Bitmap> call) {
        }
    }
}
