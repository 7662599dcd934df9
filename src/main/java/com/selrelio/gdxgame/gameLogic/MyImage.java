package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyImage extends Actor {

	public MyImage(int arg0, float arg1, float arg2, int arg3) {
	}

	public MyImage(TextureRegion arg0, float arg1, float arg2, int arg3) {
	}

	public MyImage(String arg0) {
	}

	public MyImage(String arg0, float arg1, float arg2, int arg3) {
	}

	public int getCenterX() {
		return 0;
	}

	public int getCenterY() {
		return 0;
	}

	public TextureRegion getTextureRegion() {
		return null;
	}

	public void setCanDrawOutside(boolean arg0) {
	}

	public void setClipArea(int arg0, float arg1, float arg2, float arg3) {
	}

	public void setTextureRegion(TextureAtlas.AtlasRegion arg0) {
	}
}
