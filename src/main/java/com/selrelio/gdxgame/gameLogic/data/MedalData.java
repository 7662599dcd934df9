package com.selrelio.gdxgame.gameLogic.data;

public class MedalData {

	public int getFirstTraining() {
		return 0;
	}

	public int getMaxScore() {
		return 0;
	}

	public void saveMedalData(int arg0, int arg1) {
	}

	public void setTotalLand(int arg0) {
	}
}
