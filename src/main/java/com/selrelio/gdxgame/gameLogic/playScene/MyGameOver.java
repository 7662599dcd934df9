package com.selrelio.gdxgame.gameLogic.playScene;

public class MyGameOver {

	public static void gameOverRecord() {
	}
}
