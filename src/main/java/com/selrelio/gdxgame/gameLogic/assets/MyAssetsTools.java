/*
 * Looks up atlas regions through GAssetsManager by name, or by an index into
 * PAK_ASSETS.imageNameStr, which must lie in 0..967.
 */
package com.selrelio.gdxgame.gameLogic.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.util.GAssetsManager;

public class MyAssetsTools {

	public static TextureAtlas.AtlasRegion getRegion(int id) {
		return getRegion(PAK_ASSETS.imageNameStr[id]);
	}

	public static TextureAtlas.AtlasRegion getRegion(String name) {
		return GAssetsManager.getTextureRegion(name);
	}
}
