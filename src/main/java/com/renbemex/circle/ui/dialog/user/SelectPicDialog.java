/*
 * Bottom sheet that lets the user choose between taking a photo and picking one from the gallery.
 * Each choice is reported through the listener, and the sheet slides in from and out to the bottom
 * edge.
 */
package com.renbemex.circle.ui.dialog.user;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.renbemex.circle.R;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import app.base.BaseActivity;
import app.annotation.ClickListenerAnnotation;

import razerdp.basepopup.BasePopupWindow;

public class SelectPicDialog extends BasePopupWindow {
    /**
     * Stays null until setListener is called. Taps on the option buttons before then do nothing.
     */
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

    /**
     * Runs from the constructor, so the layout and handlers exist as soon as the dialog is built
     * and before it is shown.
     */
    private void initViews(BaseActivity context) {
        setContentView(R.layout.dialog_select_pic);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.iv_select_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @ClickListenerAnnotation
            public void onClick(View v) {
                // Only the close button calls dismiss() here.
                dismiss();
            }
        });

        // The option buttons call only the listener and not dismiss(). Any closing after a choice is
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

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides the content down out of view when dismissing, which mirrors the show animation
        // below.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides the content up from the bottom edge when showing.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }
}
