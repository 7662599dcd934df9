package com.selrelio.gdxgame.gameLogic.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyAssets {

	public static BitmapFont font;
	public static TextureAtlas mapObjectsAtlas;

	public static void load() {
	}
}
