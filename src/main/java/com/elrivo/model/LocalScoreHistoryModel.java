/*
 * A plain holder for one local score entry: a player name, a date kept as text and an integer
 * score.
 */
package com.elrivo.model;

public class LocalScoreHistoryModel {

	private String username;
	private String date;
	private int score;
	public String getDate() {
		return date;
	}
	public int getScore() {
		return score;
	}
	public String getUsername() {
		return username;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public void setUsername(String username) {
		this.username = username;
	}
}
