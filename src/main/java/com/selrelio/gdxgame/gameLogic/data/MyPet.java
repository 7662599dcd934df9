package com.selrelio.gdxgame.gameLogic.data;

import java.util.ArrayList;

/**
 * One pet of the table data/pets.json; petData is indexed by pet id. Percent and time values are
 * the pet's bonuses, 0 where it has none.
 */
public class MyPet {

	public static ArrayList<MyPet> petData;

	private int id;
	private String name;
	private int lv;
	private int star;
	private int coinPercent;
	private int scorePercent;
	private int flyCionMultiple;
	private int magnetTime;
	private int powerTime;
	private int rushTime;
	private int escalatorTime;

	public static MyPet getPet(int id) {
		return petData.get(id);
	}

	public int getCoinPercent() {
		return coinPercent;
	}

	public int getEscalatorTime() {
		return escalatorTime;
	}

	public int getFlyCionMultiple() {
		return flyCionMultiple;
	}

	public int getId() {
		return id;
	}

	public int getLv() {
		return lv;
	}

	public int getMagnetTime() {
		return magnetTime;
	}

	public String getName() {
		return name;
	}

	public int getPowerTime() {
		return powerTime;
	}

	public int getRushTime() {
		return rushTime;
	}

	public int getScorePercent() {
		return scorePercent;
	}

	public int getStar() {
		return star;
	}
}
