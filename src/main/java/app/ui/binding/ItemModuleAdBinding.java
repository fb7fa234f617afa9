/*
 * Wraps the LinearLayout root of R.layout.item_module_ad and exposes it twice, as getRoot and as
 * container, which are the same object. bind looks up no child ids, so any non-null LinearLayout
 * binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;

import java.util.Objects;

/**
 * <p>desc  : item_module_ad
 */
public final class ItemModuleAdBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final LinearLayout container;

    private ItemModuleAdBinding(

        @NonNull LinearLayout rootView,

        @NonNull LinearLayout container

    ) {
        this

            .rootView = rootView;
        this

            .container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemModuleAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemModuleAdBinding inflate(

        @NonNull LayoutInflater inflater,

        @Nullable ViewGroup parent,

        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_module_ad, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    @NonNull
    public static ItemModuleAdBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a NullPointerException whose message is rootView, before
        // either cast runs.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException for any other root class. container is therefore always
        // identical to getRoot().
        LinearLayout container = (LinearLayout) rootView;


        return new ItemModuleAdBinding((LinearLayout) rootView


            , container

        );

    }

}
