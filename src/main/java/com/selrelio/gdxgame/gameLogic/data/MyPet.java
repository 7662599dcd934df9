package com.selrelio.gdxgame.gameLogic.data;

import java.util.ArrayList;

public class MyPet {

	public static ArrayList<MyPet> petData;

	public static MyPet getPet(int arg0) {
		return null;
	}

	public int getCoinPercent() {
		return 0;
	}

	public int getEscalatorTime() {
		return 0;
	}

	public int getFlyCionMultiple() {
		return 0;
	}

	public int getId() {
		return 0;
	}

	public int getLv() {
		return 0;
	}

	public int getMagnetTime() {
		return 0;
	}

	public String getName() {
		return null;
	}

	public int getPowerTime() {
		return 0;
	}

	public int getRushTime() {
		return 0;
	}

	public int getScorePercent() {
		return 0;
	}

	public int getStar() {
		return 0;
	}
}
