package cn.domob.android.ads;

/**
 * Stand-in for Domob's ad listener.
 */
public interface ch {
	/** a landing page opens */
	void a();

	/** an ad arrived */
	void a(DomobAdView view);

	/** a landing page closes */
	void b();

	/** no ad arrived */
	void b(DomobAdView view);
}
