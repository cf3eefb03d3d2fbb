/*
 * Score-upload response carrying only ret and msg, read-only.
 */
package com.elrivo.model;

public class UpDataScoreResponseModel {

	private int ret;
	private String msg;
	public String getMsg() {
		return msg;
	}
	public int getRet() {
		return ret;
	}
}
