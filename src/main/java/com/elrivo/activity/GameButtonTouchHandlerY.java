package com.elrivo.activity;

import android.view.MotionEvent;

final class GameButtonTouchHandlerY extends org.anddev.andengine.entity.c.b {
	@Override
	public boolean a(org.anddev.andengine.c.a.a_2 touchevent, float touchX, float touchY) {
		switch (touchevent.e()) {
		case MotionEvent.ACTION_UP:
			game.handler.post(new RunButtonMUpdate(this));
			break;
		}
		return true;
	}

	GameButtonTouchHandlerY(ActivityGame activitygame, float paramFloat1,
			float paramFloat2, org.anddev.andengine.opengl.texture.b.d paramd) {
		super(paramFloat1, paramFloat2, paramd);
		game = activitygame;
	}

	final ActivityGame game;
}
