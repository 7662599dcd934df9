package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyPoolSprite extends Actor {

	public static MyPoolSprite getInstance(String arg0, String arg1, int arg2, int arg3, Object arg4, int arg5, boolean arg6) {
		return null;
	}
}
