package com.selrelio.gdxgame.core.util;

public class GTools {

	public static int getRandom(int arg0, int arg1) {
		return 0;
	}
}
