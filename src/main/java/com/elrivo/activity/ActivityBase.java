/*
 * Base screen that stays registered with DoneNotifier from onCreate to onDestroy and finishes
 * itself on onDone, so one notification closes every open screen built on it. Subclasses must call
 * both super methods to keep that pairing.
 */
package com.elrivo.activity;

import android.app.Activity;
import android.os.Bundle;

import com.elrivo.event.DoneListener;
import com.elrivo.event.DoneNotifier;

/**
 * 所有界面的基类，收到完成事件(退出游戏)时关闭自己
 */
public class ActivityBase extends Activity implements DoneListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DoneNotifier.getInstance().addListener(this);
	}

	@Override
	protected void onDestroy() {
		DoneNotifier.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onDone() {
		finish();
	}
}
