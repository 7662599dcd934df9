package com.selrelio.gdxgame.gameLogic.playScene;

public class MyMap {

	public int getCurScorllSpeed() {
		return 0;
	}

	public MyMapLayer getMap() {
		return null;
	}
}
