package com.selrelio.gdxgame.gameLogic.scene2;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;

public class MyEndLessReady extends GScreen {

	public MyEndLessReady(MyConstant.PlayMode arg0) {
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
