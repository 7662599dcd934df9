package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;

public class MyRole extends Group {

	public float getArea(int arg0) {
		return 0;
	}

	public boolean getDead() {
		return false;
	}

	public void run(MyMapLayer arg0) {
	}

	public void setDead(boolean arg0) {
	}

	public void toDown() {
	}

	public void toGlide() {
	}

	public void toMove() {
	}

	public void toSquat() {
	}
}
