package com.selrelio.gdxgame.gameLogic.scene.group;

public class MyExit extends MyGroup {

	public MyExit() {
	}

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
