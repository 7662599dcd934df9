package com.selrelio.gdxgame.gameLogic.scene.group;

public class SummerCollectFont extends MyGroup {

	public SummerCollectFont() {
	}

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
