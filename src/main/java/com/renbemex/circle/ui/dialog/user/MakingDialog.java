/*
 * Bottom popup with a masked overlay that shows the progress of a making task and a feed ad
 * attached at construction. The caller pushes progress through updateProgress and learns of a
 * cancel tap through the listener. The dialog does not dismiss itself on cancel, so closing it is
 * left to the caller.
 */
package com.renbemex.circle.ui.dialog.user;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbemex.circle.R;
import com.renbemex.circle.widget.CircleProgressBar;

import app.base.BaseActivity;
import ad.provider.FeedAdDelegate;

import razerdp.basepopup.BasePopupWindow;

public class MakingDialog extends BasePopupWindow {
    private MakingCancelListener listener;
    private final TextView progressText;
    private final CircleProgressBar progressBar;

    public interface MakingCancelListener {
        void onCancel();
    }

    public void setListener(MakingCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false instead of the library default.
        return false;
    }

    public MakingDialog(BaseActivity context) {
        super(context);
        setContentView(R.layout.dialog_making);
        setPopupGravity(Gravity.BOTTOM);
        setOverlayMask(true);
        progressBar = findViewById(R.id.progress_making_bar);
        progressText = findViewById(R.id.tv_making_progress);
        findViewById(R.id.textView29).setOnClickListener(this::onCancelClick);

        LinearLayout bannerAdContainer = findViewById(R.id.vBannerAdContainer);
        FeedAdDelegate adDelegate = new FeedAdDelegate();
        adDelegate.attachViews(context, bannerAdContainer);

    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void updateProgress(int progress) {
        // The bar and the text get the same integer. The text shows the bare number, e.g. 42
        // displays as "42" with no unit added.
        progressBar.setProgress(progress);
        progressText.setText(String.valueOf(progress));
    }
}
