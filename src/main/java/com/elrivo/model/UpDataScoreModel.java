/*
 * Plain bean with five string fields and an integer score, all exposed through getters and setters
 * and holding no logic.
 */
package com.elrivo.model;

public class UpDataScoreModel {

	/**
	 * The capital U lets setUsername assign it without this, since the parameter name differs only
	 * in case.
	 */
	private String Username;
	private String softname;
	private String subname;
	private String area;
	private String model;
	private int score;
	public String getArea() {
		return area;
	}
	public String getModel() {
		return model;
	}
	public int getScore() {
		return score;
	}
	public String getSoftname() {
		return softname;
	}
	public String getSubname() {
		return subname;
	}
	public String getUsername() {
		return Username;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setSoftname(String softname) {
		this.softname = softname;
	}
	public void setSubname(String subname) {
		this.subname = subname;
	}
	public void setUsername(String username) {
		Username = username;
	}
}
