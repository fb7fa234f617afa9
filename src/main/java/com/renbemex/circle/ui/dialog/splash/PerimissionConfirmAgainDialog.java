/*
 * Shows a popup with a settable message and two buttons, and tells a caller-supplied Listener
 * which button was tapped, passing the dialog itself so the caller decides whether to close it.
 * The layout must contain tv_left and tv_right, because the constructor calls setOnClickListener
 * on them directly.
 */
package com.renbemex.circle.ui.dialog.splash;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renbemex.circle.R;
import com.renbemex.circle.annotation.SingleClick;

import razerdp.basepopup.BasePopupWindow;

public class PerimissionConfirmAgainDialog extends BasePopupWindow {

    private final TextView contentView;
    /**
     * Public and read at tap time, so a listener set after construction still takes effect; while
     * it is null, taps on either button do nothing.
     */
    public Listener listener;

    public PerimissionConfirmAgainDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_permission_confirm_again);

        contentView = (TextView) findViewById(R.id.tv_content);


        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLeft(PerimissionConfirmAgainDialog.this);
                }
            }
        });

        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRight(PerimissionConfirmAgainDialog.this);
                }
            }
        });
    }


    /**
     * Returns this so it can be chained onto the constructor before the popup is shown.
     */
    public PerimissionConfirmAgainDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Writes straight to tv_content; it does not return the dialog, so it cannot be chained.
     */
    public void setContent(String content) {
        contentView.setText(content);
    }

    public interface Listener {
        void onLeft(PerimissionConfirmAgainDialog dialog);
        void onRight(PerimissionConfirmAgainDialog dialog);
    }
}
