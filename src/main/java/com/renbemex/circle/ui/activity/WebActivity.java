/*
 * Opens one page in a WebView placed under the title bar, with the title and address taken from
 * the intent that start builds. The back arrow and the system back key both step back through the
 * page history before leaving, while the close button finishes at once. The WebView is made in
 * initView and released in onDestroy.
 */
package com.renbemex.circle.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.base.AdActivity;
import app.data.IntentKeys;
import app.ui.binding.WebActivityBinding;

/**
 * 网页：标题栏下的 WebView；返回先退网页历史，关闭直接结束页面
 */
public final class WebActivity extends AdActivity<WebActivityBinding> {

    private WebView webView;

    /**
     * The title goes under IntentKeys.title and the page under "url"; initView reads both back
     * with the same keys.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(IntentKeys.title, title);
        intent.putExtra("url", url);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public WebActivityBinding createBinding() {
        return WebActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setOnClickListener(binding.backImage, binding.finishImage);
        binding.titleText.setText(getString(IntentKeys.title));
        webView = new WebView(this);
        // 页面在标题栏和分隔线下面占满剩余空间，链接在本页内打开
        binding.container.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString("url"));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backImage) {
            // Goes through onBackPressed so the arrow gets the same history handling as the system
            // back key.
            onBackPressed();
        } else if (v == binding.finishImage) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only once the page has no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView created in initView before the activity goes away.
        webView.destroy();
        super.onDestroy();
    }
}
