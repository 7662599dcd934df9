/*
 * Holds shared rendering assets in static fields. load() builds the flipped default font only
 * once, but fetches the map-objects atlas again on every call.
 */
package com.selrelio.gdxgame.gameLogic.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.util.GAssetsManager;

public class MyAssets {

	public static BitmapFont font;
	public static TextureAtlas mapObjectsAtlas;

	public static void load() {
		if (font == null) {
			font = new BitmapFont(true);
		}
		mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
	}
}
