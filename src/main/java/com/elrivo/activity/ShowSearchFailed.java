/*
 * Runnable that sets the search-failed message on the searcher's progress dialog, which must
 * already exist.
 */
package com.elrivo.activity;

final class ShowSearchFailed implements Runnable {
	public void run() {
		searcher.progressDialog.setMessage("搜索失败");
	}

	ShowSearchFailed(LoginRequestCallback searcher) {
		this.searcher = searcher;
	}

	final LoginRequestCallback searcher;
}
