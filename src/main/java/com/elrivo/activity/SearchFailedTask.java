/*
 * Changes the text of GameSearchCallback's open progress dialog to the search-failed message; the
 * dialog must already exist.
 */
package com.elrivo.activity;

class SearchFailedTask implements Runnable
{

	final GameSearchCallback owner;
	SearchFailedTask(GameSearchCallback owner){
		this.owner = owner;
	}
	@Override
	public void run()
	{
		owner.progressDialog.setMessage("搜索失败");
	}
}
