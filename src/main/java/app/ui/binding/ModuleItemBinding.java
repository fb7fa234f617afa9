/*
 * Binds the module list item layout: an icon, a hot tag, a description and a name inside a
 * ConstraintLayout root. bind finds the four children by ID, stops at the first one that is
 * missing, and otherwise builds the binding. inflate inflates item_module and then calls bind. The
 * root layout is stored twice, as the private rootView and the public itemLayout, so both refer to
 * one object.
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

import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;

/**
 * Generated from R.layout.item_module.
 */
public final class ModuleItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeTextView hotTag;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    /**
     * Parameter order differs from field order, with iconImage coming before itemLayout. bind
     * passes the root as both the first and the third argument. The two TextView parameters are
     * interchangeable to the compiler, so swapping descText and nameText in the call would compile
     * and attach the wrong views to each field.
     */
    private ModuleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage, @NonNull ConstraintLayout itemLayout, @NonNull ShapeTextView hotTag,
            @NonNull TextView descText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.hotTag = hotTag;
        this.descText = descText;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.iv_module;
            ImageView iconImage = view.findViewById(R.id.iv_module);
            if (iconImage == null) {
                break missingId;
            }

            // The cast runs only after the icon lookup succeeds. A missing iv_module is therefore
            // reported before any ClassCastException from a root that is not a ConstraintLayout.
            ConstraintLayout itemLayout = (ConstraintLayout) view;

            id = R.id.tv_hot;
            ShapeTextView hotTag = view.findViewById(R.id.tv_hot);
            if (hotTag == null) {
                break missingId;
            }

            id = R.id.tv_module_desc;
            TextView descText = view.findViewById(R.id.tv_module_desc);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_module_name;
            TextView nameText = view.findViewById(R.id.tv_module_name);
            if (nameText == null) {
                break missingId;
            }

            return new ModuleItemBinding(itemLayout, iconImage, itemLayout, hotTag, descText, nameText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only lends layout parameters; with attachToParent true, a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
