/*
 * Holds three int values; they are public fields and also have accessors, and getObject's
 * reflection fills only public fields.
 */
package com.elrivo.record;

public class PlayerStats {
	
	public int first;
	public int second;
	public int third;
	
	public int getFirst() {
		return first;
	}
	public void setFirst(int first) {
		this.first = first;
	}
	public int getSecond() {
		return second;
	}
	public void setSecond(int second) {
		this.second = second;
	}
	public int getThird() {
		return third;
	}
	public void setThird(int third) {
		this.third = third;
	}
}
