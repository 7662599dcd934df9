package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.files.FileHandle;

public class GRes {

	public static String getSpinePath(String arg0) {
		return null;
	}

	public static FileHandle loadSpineJsonData(String arg0) {
		return null;
	}
}
