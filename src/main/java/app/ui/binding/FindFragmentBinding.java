/*
 * Gives typed access to the countdown, circle image, corner image and switch button of the find
 * fragment layout, whose root is a LinearLayout. Both inflate overloads inflate the layout and
 * then delegate to bind. bind checks the four IDs one after another and either returns a fully
 * populated binding or throws. The one-argument inflate passes no parent, so the root gets no
 * layout parameters from a container and is not attached anywhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.CountdownView;
import com.renbemex.widget.view.SwitchButton;

/**
 * Generated from R.layout.find_fragment.
 */
public final class FindFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final AppCompatImageView circleImage;

    @NonNull
    public final AppCompatImageView cornerImage;

    @NonNull
    public final SwitchButton switchButton;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private FindFragmentBinding(@NonNull LinearLayout rootView, @NonNull CountdownView countdownView,
            @NonNull AppCompatImageView circleImage, @NonNull AppCompatImageView cornerImage,
            @NonNull SwitchButton switchButton) {
        this.rootView = rootView;
        this.countdownView = countdownView;
        this.circleImage = circleImage;
        this.cornerImage = cornerImage;
        this.switchButton = switchButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindFragmentBinding bind(@NonNull View view) {
        // Holds the ID currently being searched for, so the thrown NullPointerException carries
        // the resource name of the first missing view. For example, if both cv_find_countdown and
        // sb_find_switch are absent, only cv_find_countdown is named, because it is checked first.
        int id;
        missingId: {
            id = R.id.cv_find_countdown;
            CountdownView countdownView = view.findViewById(R.id.cv_find_countdown);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.iv_find_circle;
            AppCompatImageView circleImage = view.findViewById(R.id.iv_find_circle);
            if (circleImage == null) {
                break missingId;
            }

            id = R.id.iv_find_corner;
            AppCompatImageView cornerImage = view.findViewById(R.id.iv_find_corner);
            if (cornerImage == null) {
                break missingId;
            }

            id = R.id.sb_find_switch;
            SwitchButton switchButton = view.findViewById(R.id.sb_find_switch);
            if (switchButton == null) {
                break missingId;
            }

            // The root is never looked up, only cast; a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return new FindFragmentBinding((LinearLayout) view, countdownView, circleImage,
                    cornerImage, switchButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here. Attaching is done separately
        // by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.find_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
