/*
 * Plain bean pairing a model string with an integer score through getters and setters.
 */
package com.elrivo.model;

public class LookUpRankModel {
	private String model;
	private int score;
	public String getModel() {
		return model;
	}
	public int getScore() {
		return score;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setScore(int score) {
		this.score = score;
	}
}
