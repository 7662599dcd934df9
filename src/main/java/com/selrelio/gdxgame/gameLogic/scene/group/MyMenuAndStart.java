package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class MyMenuAndStart extends MyGroup {

	public Group chooseStoryAndActivity;
	public Group sixMenuGroup;
	public Group storyAndActivityEffectGroup;
	public Group storyAndActivityGroup;

	public MyMenuAndStart() {
	}

	public void free() {
	}

	public abstract void goToPkWorld();

	public abstract void goToShop();

	public void moveToAction(float arg0, float arg1, float arg2, Actor arg3, boolean arg4, int arg5) {
	}

	public abstract void rankList();

	public abstract void toActivity();

	public abstract void toCG();

	public abstract void toGourdLegendMap();

	public abstract void toInfernoMap();

	public abstract void toMedal();

	public abstract void toTeach();

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
