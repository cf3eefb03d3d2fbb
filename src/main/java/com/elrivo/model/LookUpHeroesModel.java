/*
 * Plain bean carrying three strings, Model, softname and subname, with getters and setters.
 */
package com.elrivo.model;

public class LookUpHeroesModel {

	/**
	 * Capitalised field; setModel assigns it without this because the parameter differs only in
	 * case.
	 */
	private String Model;
	private String softname;
	private String subname;
	public String getModel() {
		return Model;
	}
	public String getSoftname() {
		return softname;
	}
	public String getSubname() {
		return subname;
	}
	public void setModel(String model) {
		Model = model;
	}
	public void setSoftname(String softname) {
		this.softname = softname;
	}
	public void setSubname(String subname) {
		this.subname = subname;
	}
}
