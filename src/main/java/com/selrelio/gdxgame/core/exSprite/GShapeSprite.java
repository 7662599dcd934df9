package com.selrelio.gdxgame.core.exSprite;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class GShapeSprite extends Actor {

	public GShapeSprite() {
	}

	public void createRectangle(boolean arg0, float arg1, float arg2, float arg3, float arg4) {
	}
}
