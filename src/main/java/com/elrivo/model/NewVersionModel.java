/*
 * Version-check response with ret, msg and a url, filled only by reflection such as Gson.
 */
package com.elrivo.model;

public class NewVersionModel {

	private int ret;
	private String msg;
	private String url;
	public String getMsg() {
		return msg;
	}
	public int getRet() {
		return ret;
	}
	public String getUrl() {
		return url;
	}
}
