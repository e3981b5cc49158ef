/*
 * Reads a title and a URL from preferences, shows the title and loads the URL in a WebView; the
 * back view closes the screen.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

/** Shows the page stored under "myUrl", titled with the notification's title. */
public class UrlActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.<TextView>findViewById(R.id.tv_title).setText(PreferenceUtil.getString("notifyTitle", ""));
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // With no stored value, an empty URL is loaded.
        webView.loadUrl(PreferenceUtil.getString("myUrl", ""));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
