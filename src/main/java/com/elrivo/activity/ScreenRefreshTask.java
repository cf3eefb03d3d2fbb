package com.elrivo.activity;

class ScreenRefreshTask implements Runnable
{
	final GameButtonTouchHandlerX owner;
	
	ScreenRefreshTask(GameButtonTouchHandlerX owner){
		this.owner = owner;
	}
	@Override
	public void run()
	{
		owner.game.confirmRestart();
	}
}
