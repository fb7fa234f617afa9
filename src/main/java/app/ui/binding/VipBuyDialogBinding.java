/*
 * Binds the dialog_vip_buy layout to typed fields: two images, four numbered text views, buy and
 * close texts, an inner content layout and a banner container, all under a ConstraintLayout root.
 * bind resolves ten child IDs one by one and stops at the first that is absent. Only after all ten
 * are found does it cast the root and build the binding. inflate loads the layout and passes its
 * root to bind, so both entry points go through the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;

/**
 * Generated from R.layout.dialog_vip_buy.
 */
public final class VipBuyDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeLinearLayout bannerContainer;

    @NonNull
    public final TextView buyText;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView otherImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    /**
     * Parameter order does not match field order: the images come first, then thirdText,
     * fourthText, closeText, buyText, firstText and secondText. Six of the parameters are TextView
     * and two are ImageView, so reordering them in a call still compiles and quietly assigns views
     * to the wrong fields. bind must keep passing them in exactly this sequence.
     */
    private VipBuyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView secondImage,
            @NonNull ImageView otherImage,
            @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull TextView closeText, @NonNull TextView buyText, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull ShapeConstraintLayout contentLayout, @NonNull ShapeLinearLayout bannerContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.secondImage = secondImage;
        this.otherImage = otherImage;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.closeText = closeText;
        this.buyText = buyText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.bannerContainer = bannerContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipBuyDialogBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. When a find returns null, the break leaves the block
        // with id still naming that view, and it is turned into a resource name for the exception
        // message. For example, if textView39 and tv_buy are both missing, only textView39 is
        // reported, because it is checked earlier.
        int id;
        missingId: {
            id = R.id.imageView10;
            ImageView secondImage = view.findViewById(R.id.imageView10);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView otherImage = view.findViewById(R.id.imageView11);
            if (otherImage == null) {
                break missingId;
            }

            id = R.id.shapeConstraintLayout6;
            ShapeConstraintLayout contentLayout = view.findViewById(R.id.shapeConstraintLayout6);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.textView38;
            TextView firstText = view.findViewById(R.id.textView38);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.textView39;
            TextView secondText = view.findViewById(R.id.textView39);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.textView40;
            TextView thirdText = view.findViewById(R.id.textView40);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.textView41;
            TextView fourthText = view.findViewById(R.id.textView41);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView buyText = view.findViewById(R.id.tv_buy);
            if (buyText == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView closeText = view.findViewById(R.id.tv_close);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.vBannerAdContainer;
            ShapeLinearLayout bannerContainer = view.findViewById(R.id.vBannerAdContainer);
            if (bannerContainer == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups pass. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view
            // exception.
            return new VipBuyDialogBinding((ConstraintLayout) view, secondImage, otherImage, thirdText,
                    fourthText, closeText, buyText, firstText, secondText, contentLayout, bannerContainer);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VipBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout parameters without attaching the root.
        // Attachment, when requested, happens through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_vip_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
