package org.anddev.andengine.entity.text;

/**
 * Stand-in for AndEngine's changeable text: keeps the text it shows.
 */
public class a extends org.anddev.andengine.entity.a.c {
	private String text;

	public a(float x, float y, String text) {
		super(x, y);
		this.text = text;
	}

	public void a(String text) {
		this.text = text;
	}

	public String a() {
		return text;
	}
}
