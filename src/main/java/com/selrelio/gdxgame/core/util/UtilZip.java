package com.selrelio.gdxgame.core.util;

public class UtilZip {

	public static void unzipToLocal(String arg0) {
	}
}
