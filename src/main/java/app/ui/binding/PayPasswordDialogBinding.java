/*
 * Binds R.layout.pay_password_dialog, whose root is a ShapeLinearLayout, to six children: a close
 * image, a PasswordView, a RecyclerView and three SmartTextView labels. inflate builds the tree
 * and hands it to bind. bind looks up each id in turn, then either builds the holder through the
 * private constructor or throws with the first id it could not find. The references are fixed once
 * the holder is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.PasswordView;
import com.renbemex.widget.view.SmartTextView;

public final class PayPasswordDialogBinding implements ViewBinding {


    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivPayClose;

    @NonNull
    public final PasswordView pwPayView;

    @NonNull
    public final RecyclerView rvPayList;

    @NonNull
    public final SmartTextView tvPayMoney;

    @NonNull
    public final SmartTextView tvPaySubTitle;

    @NonNull
    public final SmartTextView tvPayTitle;

    private PayPasswordDialogBinding(

        @NonNull ShapeLinearLayout rootView,

        @NonNull AppCompatImageView ivPayClose,

        @NonNull PasswordView pwPayView,

        @NonNull RecyclerView rvPayList,

        @NonNull SmartTextView tvPayMoney,

        @NonNull SmartTextView tvPaySubTitle,

        @NonNull SmartTextView tvPayTitle

    ) {
        this

            .rootView = rootView;
        this

            .ivPayClose = ivPayClose;
        this

            .pwPayView = pwPayView;
        this

            .rvPayList = rvPayList;
        this

            .tvPayMoney = tvPayMoney;
        this

            .tvPaySubTitle = tvPaySubTitle;
        this

            .tvPayTitle = tvPayTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static PayPasswordDialogBinding inflate(

        @NonNull LayoutInflater inflater,

        @Nullable ViewGroup parent,

        boolean attachToParent) {
        // Attach false makes inflate return the inflated root itself, which bind later casts to
        // ShapeLinearLayout. Passing true here would return parent instead.
        View root = inflater.inflate(R.layout.pay_password_dialog, parent, false);

        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }


    @NonNull
    public static PayPasswordDialogBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw after this block, and id keeps the failed id for the
        // message.
        missingId:
        {
            id = R.id.iv_pay_close;

            AppCompatImageView ivPayClose = rootView.findViewById(id);
            if (ivPayClose == null) {
                break missingId;
            }

            id = R.id.pw_pay_view;

            // A view with id pw_pay_view that is not a PasswordView fails here with
            // ClassCastException, not with the missing-view error.
            PasswordView pwPayView = rootView.findViewById(id);
            if (pwPayView == null) {
                break missingId;
            }

            id = R.id.rv_pay_list;

            RecyclerView rvPayList = rootView.findViewById(id);
            if (rvPayList == null) {
                break missingId;
            }

            id = R.id.tv_pay_money;

            SmartTextView tvPayMoney = rootView.findViewById(id);
            if (tvPayMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay_sub_title;

            SmartTextView tvPaySubTitle = rootView.findViewById(id);
            if (tvPaySubTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;

            SmartTextView tvPayTitle = rootView.findViewById(id);
            if (tvPayTitle == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a missing child is
            // reported before a wrong root type is.
            return new PayPasswordDialogBinding((ShapeLinearLayout) rootView

                , ivPayClose

                , pwPayView

                , rvPayList

                , tvPayMoney

                , tvPaySubTitle

                , tvPayTitle

            );
        }
        // Example: if tv_pay_money is absent, the first three lookups pass and id equals
        // R.id.tv_pay_money. The message then ends with that id's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));

    }

}
