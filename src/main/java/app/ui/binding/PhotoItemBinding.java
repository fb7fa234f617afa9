/*
 * Binds the photo grid item: a ShapeRelativeLayout root holding a corner photo image, a delete
 * icon and an add-photo image. bind checks all three child IDs in order and throws for the first
 * missing one, and both inflate overloads end in bind. The root is exposed twice, through getRoot
 * and the public photoContainer field, and both point at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.CornerImageView;

/**
 * Generated from R.layout.item_photo.
 */
public final class PhotoItemBinding implements ViewBinding {

    @NonNull
    private final ShapeRelativeLayout rootView;

    @NonNull
    public final ShapeRelativeLayout photoContainer;

    @NonNull
    public final CornerImageView photoImage;

    @NonNull
    public final ShapeImageView deleteImage;

    @NonNull
    public final AppCompatImageView addPhotoImage;

    /**
     * The three child parameters each have a distinct type, so swapped arguments among them would
     * not compile. rootView and photoContainer share a type and both receive the root.
     */
    private PhotoItemBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull ShapeRelativeLayout photoContainer, @NonNull CornerImageView photoImage,
            @NonNull ShapeImageView deleteImage, @NonNull AppCompatImageView addPhotoImage) {
        this.rootView = rootView;
        this.photoContainer = photoContainer;
        this.photoImage = photoImage;
        this.deleteImage = deleteImage;
        this.addPhotoImage = addPhotoImage;
    }

    @NonNull
    @Override
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The cast runs before any lookup. A root of the wrong type therefore throws
            // ClassCastException even when all three child IDs are present, and missing children
            // are reported only for a root of the right type.
            ShapeRelativeLayout photoContainer = (ShapeRelativeLayout) view;
            // Lookups go imgAddPhoto, then imgDelete, then imgPhoto. If both imgDelete and
            // imgPhoto are missing, only imgDelete appears in the error.
            id = R.id.imgAddPhoto;
            AppCompatImageView addPhotoImage = view.findViewById(R.id.imgAddPhoto);
            if (addPhotoImage == null) {
                break missingId;
            }

            id = R.id.imgDelete;
            ShapeImageView deleteImage = view.findViewById(R.id.imgDelete);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.imgPhoto;
            CornerImageView photoImage = view.findViewById(R.id.imgPhoto);
            if (photoImage == null) {
                break missingId;
            }

            return new PhotoItemBinding((ShapeRelativeLayout) view, photoContainer, photoImage,
                    deleteImage, addPhotoImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters only. Attachment is done by
        // addView afterwards, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
