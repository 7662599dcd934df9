package com.selrelio.gdxgame.gameLogic.data;

/**
 * One main quest of data/mainQuest.json (MyData.MainQuestData, indexed by quest id from 1).
 */
public class MyMainQuest {

	private int type;
	private int target;
	private String info;
	private int goldNum;
	private int rewardsType;
	private int rewardsNum;

	public int getGoldNum() {
		return goldNum;
	}

	public String getInfo() {
		return info;
	}

	public int getRewardsNum() {
		return rewardsNum;
	}

	public int getRewardsType() {
		return rewardsType;
	}

	public int getTarget() {
		return target;
	}

	public int getType() {
		return type;
	}
}
