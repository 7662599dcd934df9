/*
 * Loads every asset and the saved game data once in init, then run switches straight to the cover
 * screen, so the cover's assets already exist.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.data.MyData;

public class MyLoading extends GScreen {

	@Override
	public void init() {
		MyAssets.load();
		MyData.loadData();
	}

	@Override
	public void run() {
		setScreen(new MyCover());
	}

	@Override
	public void dispose() {
	}
}
