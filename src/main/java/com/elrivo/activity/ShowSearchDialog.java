/*
 * Runnable that creates and shows a new search progress dialog on the searcher's owner, replacing
 * any earlier one in the shared field, and attaches a SearchCancelKeyListener built from this task
 * and the url.
 */
package com.elrivo.activity;

import android.app.ProgressDialog;

final class ShowSearchDialog implements Runnable {
	public void run() {
		searcher.progressDialog = new ProgressDialog(searcher.owner);
		searcher.progressDialog.setMessage("搜索中...");
		searcher.progressDialog.show();
		searcher.progressDialog.setOnKeyListener(new SearchCancelKeyListener(
				this, url));
	}

	ShowSearchDialog(LoginRequestCallback searcher, String url) {
		this.searcher = searcher;
		this.url = url;
	}

	final LoginRequestCallback searcher;
	private final String url;
}
