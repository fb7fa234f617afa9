/*
 * Holds typed references to the close icon, tab list, title and pager of the address dialog
 * layout, whose root must be a ShapeLinearLayout. Callers can inflate the layout through either
 * inflate overload or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each child by ID and builds the instance only when all four are found. Once built, every
 * field is final and non-null, so the binding can be kept for the life of the view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;

/**
 * Generated from R.layout.address_dialog.
 */
public final class AddressDialogBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot; it is the same view object that was handed to
     * bind.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 pager;

    private AddressDialogBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatImageView closeImage, @NonNull RecyclerView tabList,
            @NonNull AppCompatTextView titleText, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.tabList = tabList;
        this.titleText = titleText;
        this.pager = pager;
    }

    @NonNull
    @Override
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressDialogBinding bind(@NonNull View view) {
        // Tracks the ID being looked up. When a lookup returns null, the break leaves the labelled
        // block with id still set, and that ID's resource name goes into the exception. The
        // lookups run in a fixed order, so only the first missing view is reported.
        int id;
        missingId: {
            id = R.id.iv_address_closer;
            AppCompatImageView closeImage = view.findViewById(R.id.iv_address_closer);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.rv_address_tab;
            RecyclerView tabList = view.findViewById(R.id.rv_address_tab);
            if (tabList == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            AppCompatTextView titleText = view.findViewById(R.id.tv_address_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vp_address_pager;
            ViewPager2 pager = view.findViewById(R.id.vp_address_pager);
            if (pager == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root that is not a
            // ShapeLinearLayout throws ClassCastException here rather than the missing-view
            // exception.
            return new AddressDialogBinding((ShapeLinearLayout) view, closeImage, tabList, titleText,
                    pager);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching the root.
        // Attachment, when asked for, is done by addView, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.address_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
