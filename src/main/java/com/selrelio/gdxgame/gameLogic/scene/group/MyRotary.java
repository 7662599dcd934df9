package com.selrelio.gdxgame.gameLogic.scene.group;

public class MyRotary extends MyGroup {

	public MyRotary() {
	}

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
