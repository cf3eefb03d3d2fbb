/*
 * When run, loads the URL into the advertising screen's WebView; WebView calls belong on the UI
 * thread.
 */
package com.elrivo.activity;

class WebViewLoadTask implements Runnable
{
	final ActivityAdvertisingWebView view;
	private final String url;
	
	WebViewLoadTask(ActivityAdvertisingWebView view, String url)
	{
		this.view = view;
		this.url = url;
	}
	
	@Override
	public void run()
	{
		view.webView.loadUrl(url);
	}
}
