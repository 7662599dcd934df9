package com.selrelio.gdxgame.gameLogic.scene2;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.data.MyData;

public class MyLoadAssets extends GScreen {

	public static int timeZ;

	@Override
	public void init() {
		MyAssets.load();
		MyData.loadData();
	}

	@Override
	public void run() {
		// The rest of the load time LogoScreen began to count down, in milliseconds.
		timeZ -= GStage.getDelta();
		if (timeZ <= 0) {
			setScreen(new MyCover());
		}
	}

	@Override
	public void dispose() {
	}
}
