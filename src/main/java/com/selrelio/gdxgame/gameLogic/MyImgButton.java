package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyImgButton extends Actor {

	public MyImgButton(int arg0, float arg1, float arg2, String arg3, int arg4) {
	}

	public MyImgButton(TextureRegion arg0, float arg1, float arg2, String arg3, int arg4) {
	}

	public MyImgButton(TextureAtlas.AtlasRegion arg0, TextureAtlas.AtlasRegion arg1, int arg2, int arg3, String arg4, int arg5) {
	}

	public float getCenterX() {
		return 0;
	}

	public float getCenterY() {
		return 0;
	}

	public void setCanDrawOutside(boolean arg0) {
	}

	public void setCanNotChangeColor(boolean arg0) {
	}

	public void standOut(float arg0) {
	}
}
