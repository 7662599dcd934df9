package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class GRes {

	public static String getSpinePath(String name) {
		return "spine/" + name;
	}

	public static FileHandle loadSpineJsonData(String name) {
		return getPlaceholder("skeleton.json");
	}

	/** Every file the game names resolves to the one placeholder of its kind. */
	public static FileHandle getPlaceholder(String file) {
		return Gdx.files.internal("placeholder/" + file);
	}
}
