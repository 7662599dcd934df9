package com.selrelio.gdxgame.gameLogic.playScene;

public class MyFail {

	public static boolean isPause;

	public static void setPause() {
	}

	public void buyJGLBFail() {
	}
}
