/*
 * Serializable bean holding one score entry: user name, soft name, score, area and rank, each read
 * and written through plain accessors.
 */
package com.elrivo.model;

import java.io.Serializable;

public class HeroesScoreModel implements Serializable{

	/**
	 * Fixed at 1 so serialized instances stay readable across builds as long as field changes
	 * remain compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String username;
	private String softname;
	private int score;
	private String area;
	private int rank;
	
	
	public String getArea() {
		return area;
	}
	public int getRank() {
		return rank;
	}
	public int getScore() {
		return score;
	}
	public String getSoftname() {
		return softname;
	}
	public String getUsername() {
		return username;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setSoftname(String softname) {
		this.softname = softname;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
