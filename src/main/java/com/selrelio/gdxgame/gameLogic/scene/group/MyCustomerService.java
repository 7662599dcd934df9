package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class MyCustomerService extends MyGroup {

	public MyCustomerService() {
	}

	public abstract void setOrigin(Group arg0);

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
