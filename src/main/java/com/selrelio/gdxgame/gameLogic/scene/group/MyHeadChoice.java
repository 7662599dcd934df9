package com.selrelio.gdxgame.gameLogic.scene.group;

public class MyHeadChoice extends MyGroup {

	public MyHeadChoice() {
	}

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
