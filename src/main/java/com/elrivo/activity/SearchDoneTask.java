/*
 * Changes the text of GameSearchCallback's open progress dialog to the search-complete message;
 * the dialog must already exist.
 */
package com.elrivo.activity;

class SearchDoneTask implements Runnable
{

	final GameSearchCallback owner;
	SearchDoneTask(GameSearchCallback owner){
		this.owner = owner;
	}
	@Override
	public void run()
	{
		owner.progressDialog.setMessage("搜索完成");
	}
}
