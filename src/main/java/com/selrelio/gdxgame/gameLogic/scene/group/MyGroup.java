/*
 * Base group that turns off transform, calls the subclass init() from its constructor, skips act()
 * and run() while paused, and on free() calls exit(), detaches and clears its children.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class MyGroup extends Group {

	private boolean pause;

	public MyGroup() {
		setTransform(false);
		init();
	}

	public abstract void init();

	public abstract void exit();

	@Override
	public void act(float delta) {
		if (!pause) {
			super.act(delta);
			run(delta);
		}
	}

	public void run(float delta) {

	}

	public void free() {
		exit();
		remove();
		clear();
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

}
