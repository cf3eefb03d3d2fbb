/*
 * When run, calls the game's confirmRestart, reaching the game through the
 * RestartButtonTouchHandler that created this task.
 */
package com.elrivo.activity;

class ScreenRefreshTask implements Runnable
{
	final RestartButtonTouchHandler owner;
	
	ScreenRefreshTask(RestartButtonTouchHandler owner){
		this.owner = owner;
	}
	@Override
	public void run()
	{
		owner.game.confirmRestart();
	}
}
