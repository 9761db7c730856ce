package com.aldalio.android.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldalio.android.R;
import com.aldalio.android.framework.ActivityFramework;
import com.aldalio.android.storage.SharedPreferencesProvider;

/**
 * Chat with the service: extra "data" is the service's WhatsApp number; without it the page of the
 * submitted check (the stored share_url) opens.
 */
public class ChatActivity extends ActivityFramework {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String number = getIntent().getStringExtra("data");
        webView.loadUrl(number != null ? "https://wa.me/" + number.replaceAll("[^0-9]", "")
                : SharedPreferencesProvider.getInstance().get_pref_share_url(mActivity));
    }
}
