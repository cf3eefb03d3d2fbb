package com.elrivo.activity;

final class ShowSearchFailed implements Runnable {
	public void run() {
		searcher.progressDialog.setMessage("搜索失败");
	}

	ShowSearchFailed(LoginRequestCallback loginrequestcallback) {
		searcher = loginrequestcallback;
	}

	final LoginRequestCallback searcher;
}
