package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GAssetsManager {

	public static TextureAtlas getSpineTextureAtlas(String arg0) {
		return null;
	}

	public static TextureAtlas getTextureAtlas(String arg0) {
		return null;
	}

	public static TextureRegion getTextureRegion(String arg0) {
		return null;
	}

	public static boolean isLoaded(String arg0) {
		return false;
	}

	public static void unloadSpineTexturleAtlas(String arg0) {
	}
}
