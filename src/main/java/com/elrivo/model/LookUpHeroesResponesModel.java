/*
 * Score-board query response with ret, msg and the HeroesScoreModel rows; it has no setters, so
 * only reflection such as Gson fills it.
 */
package com.elrivo.model;

import java.util.List;

public class LookUpHeroesResponesModel {

	private int ret;
	private String msg;
	private List<HeroesScoreModel> data;
	public List<HeroesScoreModel> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public int getRet() {
		return ret;
	}
}
