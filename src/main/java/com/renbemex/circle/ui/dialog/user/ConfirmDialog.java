/*
 * Builds a masked confirmation popup whose message, tip and button labels are set through
 * chainable setters. The left tap is forwarded to one Listener as onCancel and the right tap as
 * onConfirm. Neither tap closes the popup itself; the listener receives the dialog and can dismiss
 * it. The listener is dropped in onDestroy, so no callbacks arrive after the popup is destroyed.
 */
package com.renbemex.circle.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renbemex.circle.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmDialog extends BasePopupWindow {

    private final TextView contentView;
    private final TextView leftView;
    private final TextView rightView;
    private final TextView tipView;
    public Listener listener;

    public ConfirmDialog(final Context context) {
        super(context);

        setContentView(R.layout.dialog_confirm);

        setOverlayMask(true);

        contentView = (TextView) findViewById(R.id.tv_content);
        leftView = (TextView) findViewById(R.id.tv_left);
        rightView= (TextView) findViewById(R.id.tv_right);

        tipView = (TextView) findViewById(R.id.tv_tip);

        // Both handlers read listener when the tap happens, so a null listener means the tap is
        // ignored.
        leftView.setOnClickListener(this::handleLeftClick);
        rightView.setOnClickListener(this::handleRightClick);
    }

    private void handleLeftClick(View v) {
        if (listener != null) {
            listener.onCancel(ConfirmDialog.this);
        }
    }

    private void handleRightClick(View v) {
        if (listener != null) {
            listener.onConfirm(ConfirmDialog.this);
        }
    }


    /**
     * Unlike the text setters, this returns void, so it has to be a separate statement rather than
     * part of a chain.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ConfirmDialog setLeftText(String text) {
        leftView.setText(text);
        return this;
    }

    public ConfirmDialog setRightText(String text) {
        rightView.setText(text);
        return this;
    }

    public ConfirmDialog setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    /**
     * tv_tip is looked up in the constructor like the other views, so the layout must contain it
     * for this setter to work.
     */
    public ConfirmDialog setTipText(String text) {
        tipView.setText(text);
        return this;
    }

    public interface Listener {
        void onCancel(ConfirmDialog dialog);
        void onConfirm(ConfirmDialog dialog);
    }

    /**
     * Clearing the field after super.onDestroy() releases the caller's listener and turns any
     * later tap handler into a no-op.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        listener = null;
    }
}
