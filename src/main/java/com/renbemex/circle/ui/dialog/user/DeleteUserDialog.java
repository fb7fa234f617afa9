/*
 * Masked two-button popup with a settable message. It maps tv_left to onLeft and tv_right to
 * onRight on a Listener and leaves dismissal to that listener. The listener is cleared in
 * onDestroy.
 */
package com.renbemex.circle.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renbemex.circle.R;

import razerdp.basepopup.BasePopupWindow;

public class DeleteUserDialog extends BasePopupWindow {

    private final TextView contentView;
    public Listener listener;

    public DeleteUserDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_delete_user);

        setOverlayMask(true);

        contentView = (TextView) findViewById(R.id.tv_content);

        // The buttons are not stored, so their labels come only from the dialog_delete_user
        // layout.
        findViewById(R.id.tv_left).setOnClickListener(this::handleLeftClick);
        findViewById(R.id.tv_right).setOnClickListener(this::handleRightClick);
    }

    /**
     * A null listener makes the tap do nothing; the popup stays open.
     */
    private void handleLeftClick(View v) {
        if (listener != null) {
            listener.onLeft(DeleteUserDialog.this);
        }
    }

    private void handleRightClick(View v) {
        if (listener != null) {
            listener.onRight(DeleteUserDialog.this);
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public interface Listener {
        void onLeft(DeleteUserDialog dialog);
        void onRight(DeleteUserDialog dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After destruction the field is null, so any late click reaches neither callback.
        listener = null;
    }
}
