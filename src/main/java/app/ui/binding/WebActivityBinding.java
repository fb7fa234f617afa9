/*
 * Binds the activity_web layout: a FrameLayout root holding a content container, back and finish
 * images, a more text, a title, an ad flag text and a divider view. bind looks up the seven
 * children in a fixed order and throws a NullPointerException naming the first missing ID;
 * otherwise it casts the root and builds the binding. Both inflate overloads inflate the layout
 * and then defer to bind, so a loaded layout always passes through the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

/**
 * Generated from R.layout.activity_web.
 */
public final class WebActivityBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView adFlagText;

    /**
     * Typed as plain View, so any widget carrying the view_line ID satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView finishImage;

    /**
     * Looked up under iv_more but typed as TextView. The element with that ID must be a TextView
     * or one of its subclasses, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView moreText;

    /**
     * backImage and finishImage share a type, as do the three TextView parameters, so swapped
     * arguments would compile and mislabel views. bind passes them in exactly this order.
     */
    private WebActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
            @NonNull ImageView backImage, @NonNull ImageView finishImage, @NonNull TextView moreText,
            @NonNull TextView titleText, @NonNull TextView adFlagText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.container = container;
        this.backImage = backImage;
        this.finishImage = finishImage;
        this.moreText = moreText;
        this.titleText = titleText;
        this.adFlagText = adFlagText;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebActivityBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Checked first, so a missing container is the only ID named in the error, even if
            // other views are missing too.
            id = R.id.container;
            LinearLayout container = view.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backImage = view.findViewById(R.id.iv_back);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            ImageView finishImage = view.findViewById(R.id.iv_finish);
            if (finishImage == null) {
                break missingId;
            }

            id = R.id.iv_more;
            TextView moreText = view.findViewById(R.id.iv_more);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView titleText = view.findViewById(R.id.toolbar_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvAdFlag;
            TextView adFlagText = view.findViewById(R.id.tvAdFlag);
            if (adFlagText == null) {
                break missingId;
            }

            id = R.id.view_line;
            View dividerView = view.findViewById(R.id.view_line);
            if (dividerView == null) {
                break missingId;
            }

            return new WebActivityBinding((FrameLayout) view, container, backImage, finishImage,
                    moreText, titleText, adFlagText, dividerView);
        }
        // getResourceName turns the numeric ID recorded before the failed lookup into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters; attachment is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
