/*
 * Annotation type declaring one required double element, a.
 */
package com.google.gson.a;

public @interface b
{
	double a();
}
