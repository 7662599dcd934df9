package com.selrelio.gdxgame.gameLogic.data;

public class PlayerAbility {

	public float getGoldBonus() {
		return 0;
	}

	public int getGoldMultiple() {
		return 0;
	}

	public int getScoreBonus() {
		return 0;
	}

	public boolean isCanGilde() {
		return false;
	}
}
