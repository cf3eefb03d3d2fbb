/*
 * Annotation type declaring one required String element, a.
 */
package com.google.gson.a;

public @interface a_2 
{
	String a();
}
