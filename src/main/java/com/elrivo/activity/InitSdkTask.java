/*
 * Runs on the thread started by ActivityLogin.initSystem. It initializes AppBootstrap, then loads
 * the game list, passing the login handler, whose what-0 messages store a list in DataCache.
 */
package com.elrivo.activity;

import com.calbedor.commonframework.util.AppBootstrap;
import com.calbedor.commonframework.util.EncodedStringTable;

class InitSdkTask implements Runnable
{
	final ActivityLogin owner;
	
	InitSdkTask(ActivityLogin owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		AppBootstrap.init(owner);
		AppBootstrap.loadGameList(owner, EncodedStringTable.defaultCount, owner.handler);
	}
}
