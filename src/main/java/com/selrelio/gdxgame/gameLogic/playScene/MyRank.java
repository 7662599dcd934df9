package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.MyData;

public class MyRank extends GScreen {

	public static MyFail fail;
	public static MyData.GeneralModeTask generalModeTask;
	public static MyData.InfernoTask infernoTask;
	public static boolean isPause;
	public static MyMap playMap;

	public MyRank() {
	}

	public static void buyLiBaoFail() {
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
