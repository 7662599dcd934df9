package com.selrelio.gdxgame.gameLogic.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyAssetsTools {

	public static TextureAtlas.AtlasRegion getRegion(int arg0) {
		return null;
	}

	public static TextureAtlas.AtlasRegion getRegion(String arg0) {
		return null;
	}
}
