/*
 * Shows a blocking progress dialog with an optional message; it cannot be dismissed by touching
 * outside or by the back key.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.renbemex.circle.R;

import com.app.base.BaseDialogs.BaseDialog;

/**
 * @desc : 等待对话框
 */
public final class WaitDialogs {

    public static final class WaitDialog extends BaseDialog<WaitDialog> {

        private final TextView messageView;

        public WaitDialog(Context context) {
            super(context);
            setContentView(R.layout.wait_dialog);
            setAnimStyle(android.R.style.Animation_Toast);
            setCanceledOnTouchOutside(false);
            // Both cancel paths are turned off, so only code can close the dialog.
            setCancelable(false);

            messageView = (TextView) findViewById(R.id.tv_wait_message);
        }

        public WaitDialog setMessageResource(@StringRes int resId) {
            return setMessage(getString(resId));
        }

        public WaitDialog setMessage(CharSequence message) {
            messageView.setText(message);
            // A null message hides the text view, leaving only the progress indicator.
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
