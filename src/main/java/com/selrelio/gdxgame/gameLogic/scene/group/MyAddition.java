package com.selrelio.gdxgame.gameLogic.scene.group;

public abstract class MyAddition extends MyGroup {

	public MyAddition(int arg0, int arg1, int arg2) {
	}

	public void free() {
	}

	public abstract void mountButton();

	public abstract void petButton();

	public abstract void roleButton();

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
