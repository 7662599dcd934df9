package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.util.GScreen;

public abstract class MyRankList extends GScreen {

	public static boolean bool_Rank;
	public static int[] challHead;
	public static int[] rankHead;
	public static String[] recordChallName;
	public static String[] recordRankName;
	public Group listGroup;
	public int myRankListLocation;
	public int[] recordRankList;
	public int[] recordScore;

	public MyRankList() {
	}

	public abstract void backToMenu();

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
