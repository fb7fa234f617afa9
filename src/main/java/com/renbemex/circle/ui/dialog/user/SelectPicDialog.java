package com.renbemex.circle.ui.dialog.user;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.renbemex.circle.R;

import o.d.d.c_2;
import o.d.d.i_2;

import app.base.BaseActivity;
import app.annotation.ClickListenerAnnotation;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup choosing between the camera and the photo picker.
 */
public class SelectPicDialog extends BasePopupWindow {
    private SelectPicListener listener;

    public interface SelectPicListener {
        void onPickPhoto();
        void onOpenCamera();
    }

    public void setListener(SelectPicListener listener) {
        this.listener = listener;
    }

    public SelectPicDialog(BaseActivity activity) {
        super(activity);
        initViews(activity);
    }

    private void initViews(BaseActivity context) {
        L0(R.layout.dialog_select_pic);
        A1(Gravity.BOTTOM);
        findViewById(R.id.iv_select_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                // Only the close button calls g() here.
                g();
            }
        });

        // The option buttons call only the listener and not g(). Any closing after a choice is
        // left to the listener.
        findViewById(R.id.tv_to_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                if (null != listener) {
                    listener.onOpenCamera();
                }
            }
        });

        findViewById(R.id.tv_select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                if (null != listener) {
                    listener.onPickPhoto();
                }
            }
        });
    }

    /**
     * Uses the same animation builders as VipTrialBuyDialog, so the two dialogs animate alike;
     * keep them in step.
     */
    @Override
    public Animation Z() {
        return c_2.a().e(i_2.v).h();
    }

    @Override
    public Animation d0() {
        return c_2.a().e(i_2.r).h();
    }
}
