package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.gameLogic.MyImage;

public abstract class MyMenuBar extends MyGroup {

	public static GNumSprite diamond;
	public static GNumSprite gold;
	public static MyImage pointImage;
	public static GNumSprite power;
	public Group allGroup;

	public MyMenuBar() {
	}

	public abstract void exchangeMenu();

	public void free() {
	}

	public abstract void goShop(int arg0);

	public void initBackAndMission() {
	}

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
