/*
 * A help screen whose rules text lives in one TextView built in code, so no layout resource is
 * needed; it closes with the others through ActivityBase.
 */
package com.elrivo.activity;

import android.os.Bundle;
import android.widget.TextView;

public class ActivityHelp extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("游戏说明\n\n"
				+ "点选一个棋子，再点一个空格，棋子会沿上下左右的空格走到那里，无路可走时不能移动。\n\n"
				+ "横、竖或斜向有五个或更多同色棋子连成一线即消去，每消去一个棋子得2分。\n\n"
				+ "没有消去时，棋盘下方的三个棋子会落到随机的空格上，棋盘放满时游戏结束。");
		setContentView(text);
	}
}
