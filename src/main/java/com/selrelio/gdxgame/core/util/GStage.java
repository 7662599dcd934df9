package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class GStage {

	public static void addToLayer(GLayer arg0, Actor arg1) {
	}

	public static void clearAllLayers() {
	}

	public static int getDelta() {
		return 0;
	}

	public static void removeActor(GLayer arg0, Actor arg1) {
	}
}
