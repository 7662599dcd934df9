package com.selrelio.gdxgame.gameLogic.scene.group;

public class MyAnnouncement extends MyGroup {

	public MyAnnouncement() {
	}

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
