package com.calbedor.commonframework.util;

/**
 * Stand-in for the maker's table of encoded settings: how many games the game list asks for.
 */
public class EncodedStringTable {
	public static int defaultCount = 10;
}
