/*
 * On ACTION_UP, posts a SaveGameTask to game.handler, which ends in
 * ActivityGame.showSavedGameToast; other actions trigger nothing.
 */
package com.elrivo.activity;

import android.view.MotionEvent;

final class GameButtonTouchHandler extends org.anddev.andengine.entity.c.b {
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 event, float touchX, float touchY) {
		switch (event.e()) {
		case MotionEvent.ACTION_UP:
			game.handler.post(new SaveGameTask(this));
			break;
		}
		// True comes back for every action, including the ones that trigger nothing.
		return true;
	}

	GameButtonTouchHandler(ActivityGame game, float x,
			float y, org.anddev.andengine.opengl.texture.b.d texture) {
		super(x, y, texture);
		this.game = game;
	}

	final ActivityGame game;
}
