/*
 * Holds two static boolean flags, false until some code assigns them.
 */
package com.selrelio.abc;

public class GameSpecial {

	public static boolean isFShowTurntable;
	public static boolean isnoF;
}
