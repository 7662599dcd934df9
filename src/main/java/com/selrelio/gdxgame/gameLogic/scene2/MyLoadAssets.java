package com.selrelio.gdxgame.gameLogic.scene2;

import com.selrelio.gdxgame.core.util.GScreen;

public class MyLoadAssets extends GScreen {

	public static int timeZ;

	public MyLoadAssets() {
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
