package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;

public class MyHit {

	public static void hint(String arg0, Color arg1, int arg2) {
	}
}
