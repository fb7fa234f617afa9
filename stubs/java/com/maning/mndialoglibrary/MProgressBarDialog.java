/*
 * Stand-in for MNProgressDialog's MProgressBarDialog (com.maning.mndialoglibrary, not served by
 * any registry): a small dialog with a progress bar and a message.
 */
package com.maning.mndialoglibrary;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MProgressBarDialog {

    public static final int MProgressBarDialog_Style_Horizontal = 0;
    public static final int MProgressBarDialog_Style_Circle = 1;

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView messageView;

    private MProgressBarDialog(Builder builder) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(builder.cornerRadius * density);
        content.setBackground(background);
        // With the circle style this is the platform's default ProgressBar, a spinner whose style
        // is indeterminate-only, so it keeps spinning and setProgress shows no amount.
        progressBar = builder.style == MProgressBarDialog_Style_Horizontal
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        progressBar.setMax(100);
        progressBar.setIndeterminate(false);
        content.addView(progressBar, new LinearLayout.LayoutParams((int) (200 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, padding / 2, 0, 0);
        content.addView(messageView);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showProgress(int progress, String message, boolean animate) {
        if (!dialog.isShowing()) dialog.show();
        if (animate) {
            ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progress).setDuration(300).start();
        } else {
            progressBar.setProgress(progress);
        }
        messageView.setText(message);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private int style = MProgressBarDialog_Style_Horizontal;
        private float cornerRadius;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public MProgressBarDialog build() {
            return new MProgressBarDialog(this);
        }
    }
}
