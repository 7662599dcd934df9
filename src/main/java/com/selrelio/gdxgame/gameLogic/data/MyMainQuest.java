package com.selrelio.gdxgame.gameLogic.data;

public class MyMainQuest {

	public int getGoldNum() {
		return 0;
	}

	public String getInfo() {
		return null;
	}

	public int getRewardsNum() {
		return 0;
	}

	public int getRewardsType() {
		return 0;
	}

	public int getTarget() {
		return 0;
	}

	public int getType() {
		return 0;
	}
}
