package com.selrelio.gdxgame.gameLogic.scene2;

import com.selrelio.gdxgame.core.util.GScreen;

public class MyStoryModelReady extends GScreen {

	public static boolean isGo;
	public static MyStoryModelReady me;

	public MyStoryModelReady() {
	}

	public static boolean isGoRankShowGift(int arg0) {
		return false;
	}

	@Override
	public void init() {
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
