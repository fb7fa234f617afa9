/*
 * Turns one inflated view tree into a holder whose public final fields point at its named child
 * views, so callers reach each view without their own lookups. Both inflate overloads end in bind.
 * bind looks up each id in a fixed order and passes every result to the private constructor, which
 * is the only way an instance is made. A holder keeps only references set once in that
 * constructor, so nothing in it changes after bind returns. getRoot hands back the same root that
 * bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.renbemex.circle.R;
import com.renbemex.circle.widget.SpecialTextView;

/**
 * Holds the views of R.layout.activity_vip. The root must be a ConstraintLayout, and all eighteen
 * bound views, including the two Group helpers and the StyledPlayerView, must exist or bind
 * throws.
 */
public final class ActivityVipBinding implements ViewBinding {


    /**
     * Typed as ConstraintLayout so getRoot can return the concrete class. bind gets this type by
     * casting the root, so a root of any other class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnVipSubmit;

    @NonNull
    public final CheckBox cbAgreement;

    /**
     * This is a child found through R.id.constraintLayout, not the root. It is a separate object
     * from rootView unless the root itself carries that id, because findViewById checks the view
     * it is called on before its descendants.
     */
    @NonNull
    public final ShapeConstraintLayout constraintLayout;

    @NonNull
    public final Group groupAlipay;

    @NonNull
    public final Group groupWepay;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final AppCompatImageView ivVipBack;

    @NonNull
    public final ImageView ivVipBg;

    @NonNull
    public final ShapeTextView ivVipCustomer;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final RecyclerView rvVipPackage;

    @NonNull
    public final ConstraintLayout slAlipay;

    @NonNull
    public final ConstraintLayout slWepay;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final ShapeTextView tvAlipay;

    @NonNull
    public final ShapeTextView tvAutoManage;

    @NonNull
    public final SpecialTextView tvVipAgreement;

    @NonNull
    public final TextView tvWepay;

    /**
     * Private, so every instance comes from bind, which has already rejected any null lookup. The
     * constructor only stores the references and checks nothing itself.
     */
    private ActivityVipBinding(

        @NonNull ConstraintLayout rootView,

        @NonNull TextView btnVipSubmit,

        @NonNull CheckBox cbAgreement,

        @NonNull ShapeConstraintLayout constraintLayout,

        @NonNull Group groupAlipay,

        @NonNull Group groupWepay,

        @NonNull ImageView imageView4,

        @NonNull AppCompatImageView ivVipBack,

        @NonNull ImageView ivVipBg,

        @NonNull ShapeTextView ivVipCustomer,

        @NonNull StyledPlayerView playerView,

        @NonNull RecyclerView rvVipPackage,

        @NonNull ConstraintLayout slAlipay,

        @NonNull ConstraintLayout slWepay,

        @NonNull Toolbar toolBar,

        @NonNull ShapeTextView tvAlipay,

        @NonNull ShapeTextView tvAutoManage,

        @NonNull SpecialTextView tvVipAgreement,

        @NonNull TextView tvWepay

    ) {
        this

            .rootView = rootView;
        this

            .btnVipSubmit = btnVipSubmit;
        this.cbAgreement = cbAgreement;
        this

            .constraintLayout = constraintLayout;
        this

            .groupAlipay = groupAlipay;
        this

            .groupWepay = groupWepay;
        this

            .imageView4 = imageView4;
        this

            .ivVipBack = ivVipBack;
        this

            .ivVipBg = ivVipBg;
        this

            .ivVipCustomer = ivVipCustomer;
        this

            .playerView = playerView;
        this

            .rvVipPackage = rvVipPackage;
        this

            .slAlipay = slAlipay;
        this

            .slWepay = slWepay;
        this

            .toolBar = toolBar;
        this

            .tvAlipay = tvAlipay;
        this

            .tvAutoManage = tvAutoManage;
        this

            .tvVipAgreement = tvVipAgreement;
        this

            .tvWepay = tvWepay;
    }

    /**
     * Returns the exact view passed to bind. On the inflate path that is the top view of the
     * layout just inflated.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * Passes a null parent, so the root's XML layout attributes are not turned into LayoutParams.
     * The caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
     * When it is false, parent is used only while inflating.
     */
    @NonNull
    public static ActivityVipBinding inflate(

        @NonNull LayoutInflater inflater,

        @Nullable ViewGroup parent,

        boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's own top view and not
        // parent, which is what bind needs to cast. A non-null parent still supplies LayoutParams
        // built from the root's layout attributes.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);

        if (attachToParent) {
            // The root joins parent before bind runs. If bind then throws for a missing view, the
            // tree is already in parent.
            parent.addView(root);
        }

        return bind(root);
    }


    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it names the view that was not
        // found, and the code after the block reports it.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below it. Only a run in
        // which every lookup succeeds reaches the return inside the block.
        missingId:
        {
            id = R.id.btn_vip_submit;

            // findViewById searches rootView and its descendants. The declared type of the
            // variable adds a cast, so a view with this id but an unrelated class throws
            // ClassCastException and never reaches the null check.
            TextView btnVipSubmit = rootView.findViewById(id);
            if (btnVipSubmit == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox cbAgreement = rootView.findViewById(id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.constraintLayout;

            ShapeConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.group_alipay;

            Group groupAlipay = rootView.findViewById(id);
            if (groupAlipay == null) {
                break missingId;
            }

            id = R.id.group_wepay;

            Group groupWepay = rootView.findViewById(id);
            if (groupWepay == null) {
                break missingId;
            }

            id = R.id.imageView4;

            ImageView imageView4 = rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.iv_vip_back;

            AppCompatImageView ivVipBack = rootView.findViewById(id);
            if (ivVipBack == null) {
                break missingId;
            }

            id = R.id.iv_vip_bg;

            ImageView ivVipBg = rootView.findViewById(id);
            if (ivVipBg == null) {
                break missingId;
            }

            id = R.id.iv_vip_customer;

            ShapeTextView ivVipCustomer = rootView.findViewById(id);
            if (ivVipCustomer == null) {
                break missingId;
            }

            id = R.id.player_view;

            StyledPlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.rv_vip_package;

            RecyclerView rvVipPackage = rootView.findViewById(id);
            if (rvVipPackage == null) {
                break missingId;
            }

            id = R.id.sl_alipay;

            ConstraintLayout slAlipay = rootView.findViewById(id);
            if (slAlipay == null) {
                break missingId;
            }

            id = R.id.sl_wepay;

            ConstraintLayout slWepay = rootView.findViewById(id);
            if (slWepay == null) {
                break missingId;
            }

            id = R.id.toolBar;

            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_alipay;

            ShapeTextView tvAlipay = rootView.findViewById(id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tv_auto_manage;

            ShapeTextView tvAutoManage = rootView.findViewById(id);
            if (tvAutoManage == null) {
                break missingId;
            }

            id = R.id.tv_vip_agreement;

            SpecialTextView tvVipAgreement = rootView.findViewById(id);
            if (tvVipAgreement == null) {
                break missingId;
            }

            // Last lookup. The order of the lookups decides only which id is reported when several
            // are missing, because the first failure stops the block.
            id = R.id.tv_wepay;

            TextView tvWepay = rootView.findViewById(id);
            if (tvWepay == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The root is then cast to
            // ConstraintLayout.
            return new ActivityVipBinding((ConstraintLayout) rootView

                , btnVipSubmit

                , cbAgreement

                , constraintLayout

                , groupAlipay

                , groupWepay

                , imageView4

                , ivVipBack

                , ivVipBg

                , ivVipCustomer

                , playerView

                , rvVipPackage

                , slAlipay

                , slWepay

                , toolBar

                , tvAlipay

                , tvAutoManage

                , tvVipAgreement

                , tvWepay

            );
        }
        // Example: if btn_vip_submit is found but cb_agreement is not, id still holds
        // R.id.cb_agreement. getResourceName then gives a name of the form
        // package:id/cb_agreement, and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind, so a caller never
        // receives a partly filled holder.
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));

    }

}
