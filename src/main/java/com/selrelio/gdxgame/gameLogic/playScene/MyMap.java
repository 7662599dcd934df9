package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The run's map: its layer and its scroll speed in pixels a frame. */
public class MyMap {
	/** Map pixels to one unit of distance. */
	public static final int UNIT = 60;

	private final MyMapLayer map;
	private final int speed = 6;

	public MyMap(long seed, int length, TextureRegion itemRegion, int itemKinds) {
		map = new MyMapLayer(seed, length > 0 ? length * UNIT : Float.MAX_VALUE, itemRegion, itemKinds);
	}

	public int getCurScorllSpeed() {
		return speed;
	}

	public MyMapLayer getMap() {
		return map;
	}
}
