/*
 * Subclass of an andengine entity. Its override of a posts a LookupHeroesTask to the game's
 * handler when event.e() equals MotionEvent.ACTION_UP.
 */
package com.elrivo.activity;

import android.view.MotionEvent;

class GameTouchSprite extends org.anddev.andengine.entity.c.b
{
	final ActivityGame game;
	
	GameTouchSprite(ActivityGame owner,float x,float y,org.anddev.andengine.opengl.texture.b.d texture){
		super(x,y,texture);
		this.game = owner;
		
	}
	
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 event, float x, float y)
	{
		switch(event.e())
		{
			case MotionEvent.ACTION_UP:
				game.handler.post(new LookupHeroesTask(this));
				break;
		}
		// Returns true for every event value, including those it ignores.
		return true;
	}
}
