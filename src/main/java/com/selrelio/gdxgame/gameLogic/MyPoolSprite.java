package com.selrelio.gdxgame.gameLogic;

/** An animation sprite: the animation's frame region, centred on (x, y). */
public class MyPoolSprite extends MyImage {

	private MyPoolSprite(String actionName, int x, int y) {
		super(actionName, x, y, 4);
	}

	public static MyPoolSprite getInstance(String animationPack, String actionName, int x, int y, Object listener,
			int index, boolean loop) {
		return new MyPoolSprite(actionName, x, y);
	}
}
