/*
 * Binds R.layout.wait_dialog, a CardView root with one SmartTextView. inflate creates the tree and
 * defers to bind, which either returns a holder or throws when that single view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renbemex.circle.R;
import com.renbemex.widget.view.SmartTextView;

public final class WaitDialogBinding implements ViewBinding {


    @NonNull
    private final CardView rootView;

    @NonNull
    public final SmartTextView tvWaitMessage;

    private WaitDialogBinding(

        @NonNull CardView rootView,

        @NonNull SmartTextView tvWaitMessage

    ) {
        this

            .rootView = rootView;
        this

            .tvWaitMessage = tvWaitMessage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }


    @NonNull
    public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static WaitDialogBinding inflate(

        @NonNull LayoutInflater inflater,

        @Nullable ViewGroup parent,

        boolean attachToParent) {
        // Attach false makes inflate return the CardView root itself, which bind needs to cast.
        View root = inflater.inflate(R.layout.wait_dialog, parent, false);

        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }


    @NonNull
    public static WaitDialogBinding bind(@NonNull View rootView) {
        int id;
        // The block has only one lookup, so a break always means tv_wait_message was not found.
        missingId:
        {
            id = R.id.tv_wait_message;

            SmartTextView tvWaitMessage = rootView.findViewById(id);
            if (tvWaitMessage == null) {
                break missingId;
            }

            // The root is cast to CardView only after the child is found, so a missing child is
            // reported ahead of a wrong root type.
            return new WaitDialogBinding((CardView) rootView

                , tvWaitMessage

            );
        }
        // id can only be R.id.tv_wait_message at this point, so the message always names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));

    }

}
