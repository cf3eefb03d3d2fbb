/*
 * Data for one saved game: a date, a count and a list of step entries. Gson converts it to JSON by
 * field name and back again.
 */
package com.elrivo.record;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史纪录对象解析类
 * 该类会被gson转换成json保存在Database中　因此请修改该类注意失败风险
 *
 */
public class GameRecord {
	
	private String date;
	private int count;
	private List<PlayerStats> steps;
	
	public String getDate() {
		return date;
	}
	
	public void setCount(int count) {
		this.count = count;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	/**
	 * The field is declared as a List, which Gson fills when reading the JSON back.
	 */
	public void setSteps(ArrayList<PlayerStats> steps) {
		this.steps =  steps;
	}

	public int getCount() {
		return count;
	}
	
	public List<PlayerStats> getSteps() {
		return steps;
	}
	
}
