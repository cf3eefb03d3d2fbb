/*
 * Runnable that sets the search-done message on the searcher's progress dialog, which must already
 * exist.
 */
package com.elrivo.activity;

final class ShowSearchDone implements Runnable {
	public void run() {
		searcher.progressDialog.setMessage("搜索完成");
	}

	ShowSearchDone(LoginRequestCallback searcher) {
		this.searcher = searcher;
	}

	final LoginRequestCallback searcher;
}
