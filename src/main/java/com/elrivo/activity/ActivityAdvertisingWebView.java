/*
 * A full-screen WebView that loads the "url" extra set by ActivityAdvertising; onCreate already
 * runs on the UI thread, so runOnUiThread runs WebViewLoadTask at once.
 */
package com.elrivo.activity;

import android.os.Bundle;
import android.webkit.WebView;

public class ActivityAdvertisingWebView extends ActivityBase {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		runOnUiThread(new WebViewLoadTask(this, getIntent().getStringExtra("url")));
	}
}
