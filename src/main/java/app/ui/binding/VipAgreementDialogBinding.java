/*
 * Binds R.layout.dialog_vip_agreement, rooted at a ShapeConstraintLayout, to four TextViews.
 * inflate creates the tree and defers to bind. bind finds each id in order and throws with the
 * first missing one, so a holder always has all four references set. The root is cast only after
 * every child lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.renbemex.circle.R;

public final class VipAgreementDialogBinding implements ViewBinding {


    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView textView46;

    @NonNull
    public final TextView tvVipAgreement;

    @NonNull
    public final TextView tvVipAgreementAgree;

    @NonNull
    public final TextView tvVipAgreementCancel;

    private VipAgreementDialogBinding(

        @NonNull ShapeConstraintLayout rootView,

        @NonNull TextView textView46,

        @NonNull TextView tvVipAgreement,

        @NonNull TextView tvVipAgreementAgree,

        @NonNull TextView tvVipAgreementCancel

    ) {
        this

            .rootView = rootView;
        this

            .textView46 = textView46;
        this

            .tvVipAgreement = tvVipAgreement;
        this

            .tvVipAgreementAgree = tvVipAgreementAgree;
        this

            .tvVipAgreementCancel = tvVipAgreementCancel;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static VipAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static VipAgreementDialogBinding inflate(

        @NonNull LayoutInflater inflater,

        @Nullable ViewGroup parent,

        boolean attachToParent) {
        // Attach false makes inflate return the layout's own root, which bind casts to
        // ShapeConstraintLayout. A non-null parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.dialog_vip_agreement, parent, false);

        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }

        return bind(root);
    }


    @NonNull
    public static VipAgreementDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.textView46;

            TextView textView46 = rootView.findViewById(id);
            if (textView46 == null) {
                break missingId;
            }

            // The same id name is bound as a SpecialTextView in ActivityVipBinding. Here any
            // TextView passes, because the lookup is limited to this dialog's tree.
            id = R.id.tv_vip_agreement;

            TextView tvVipAgreement = rootView.findViewById(id);
            if (tvVipAgreement == null) {
                break missingId;
            }

            // The ids here use two styles, tv_vip_agreement and tvVipAgreementAgree. Each one must
            // match the layout exactly as written.
            id = R.id.tvVipAgreementAgree;

            TextView tvVipAgreementAgree = rootView.findViewById(id);
            if (tvVipAgreementAgree == null) {
                break missingId;
            }

            id = R.id.tvVipAgreementCancel;

            TextView tvVipAgreementCancel = rootView.findViewById(id);
            if (tvVipAgreementCancel == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. A root that is not a
            // ShapeConstraintLayout then throws ClassCastException.
            return new VipAgreementDialogBinding((ShapeConstraintLayout) rootView

                , textView46

                , tvVipAgreement

                , tvVipAgreementAgree

                , tvVipAgreementCancel

            );
        }
        // Example: if tvVipAgreementCancel alone is missing, the first three lookups pass and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));

    }

}
