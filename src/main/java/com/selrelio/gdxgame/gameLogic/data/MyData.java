/*
 * Loads the static game tables from JSON on the classpath and restores the saved records into
 * static fields that the rest of the game reads. Order matters inside loadData(): the tables and
 * the ability and pet data come first, then the three records, and playerAbility last, because its
 * constructor reads gameData, the ability table and MyPet.petData. libGDX Json fills the table
 * classes field by field by name.
 */
package com.selrelio.gdxgame.gameLogic.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.gameLogic.scene2.MyTeachGroup;
import java.util.ArrayList;

/**
 * The game's tables (data/*.json) and saved records: record 0 gameData, 1 medalData, 2 teach.
 */
public class MyData {

	/**
	 * Loads the tables and reads the saved records; a record that is not there starts as a new
	 * player's.
	 */
	public static void loadData() {
		// Each call reads one data/<name>.json file as a list of the given class.
		MainQuestData = table("mainQuest", MyMainQuest.class);
		generalModeTaskData = table("generalModeTask", GeneralModeTask.class);
		lotteryData = table("lottery", Lottery.class);
		luckData = table("luck", LuckType.class);
		infernoTaskData = table("infernoTask", InfernoTask.class);
		plotData = table("plot", PlotData.class);
		MyPet.petData = table("pets", MyPet.class);
		// Medals and abilities are kept as raw JsonValue trees and read by key, not mapped onto
		// classes.
		MedalData.medals = new JsonReader().parse(file("medals"));
		PlayerAbility.table = new JsonReader().parse(file("ability"));

		// When readRecord reports no usable record, a fresh object replaces the one it may have
		// partly filled, so a bad or missing save starts as a new player.
		gameData = new GameData();
		if (!GRecord.readRecord(0, gameData)) {
			gameData = new GameData();
		}
		medalData = new MedalData();
		if (!GRecord.readRecord(1, medalData)) {
			medalData = new MedalData();
		}
		// Record 2 follows the same pattern: a fresh teach group replaces the read one whenever
		// readRecord returns false.
		teach = new MyTeachGroup(false, false, false, false, false, false);
		if (!GRecord.readRecord(2, teach)) {
			teach = new MyTeachGroup(false, false, false, false, false, false);
		}
		// Built last because its constructor reads the selected role, mount and pet. The bonuses
		// are fixed at this moment, so a later change of selection needs a new PlayerAbility.
		playerAbility = new PlayerAbility();
	}

	/**
	 * For example, "pets" resolves to data/pets.json on the classpath.
	 */
	private static FileHandle file(String name) {
		return Gdx.files.classpath("data/" + name + ".json");
	}

	/**
	 * Json returns a raw ArrayList, hence the unchecked cast; type tells Json which class to build
	 * for each element.
	 */
	@SuppressWarnings("unchecked")
	private static <T> ArrayList<T> table(String name, Class<T> type) {
		return new Json().fromJson(ArrayList.class, type, file(name));
	}

	/** Indexed by quest id (from 1). */
	public static ArrayList<MyMainQuest> MainQuestData;
	public static GameData gameData;
	/** Indexed by rank id (from 1). */
	public static ArrayList<MyData.GeneralModeTask> generalModeTaskData;
	/** Indexed by lottery id (from 1). */
	public static ArrayList<MyData.Lottery> lotteryData;
	/** Indexed by luck type (1..6 items, 7 pets). */
	public static ArrayList<MyData.LuckType> luckData;
	/** Indexed by inferno rank id - 1. */
	public static ArrayList<MyData.InfernoTask> infernoTaskData;
	/** Indexed by inferno rank id - 1. */
	public static ArrayList<MyData.PlotData> plotData;
	public static MedalData medalData;
	public static PlayerAbility playerAbility;
	public static MyTeachGroup teach;

	public static class GeneralModeTask {

		/**
		 * Json reads this enum from the constant's name in generalModeTask.json.
		 */
		private MyJudgeTask.generalModeTaskType type;
		private int target;
		private int score;
		private int length;
		private int drop;
		private int[] dropType;
		private int[] dropNum;
		private int[] dropTypeProbability;

		public int getDrop() {
			return drop;
		}

		public int[] getDropNum() {
			return dropNum;
		}

		public int[] getDropType() {
			return dropType;
		}

		public int[] getDropTypeProbability() {
			return dropTypeProbability;
		}

		public int getLength() {
			return length;
		}

		public int getScore() {
			return score;
		}

		public int getTarget() {
			return target;
		}

		public MyJudgeTask.generalModeTaskType getType() {
			return type;
		}
	}

	public static class Lottery {

		private int id;
		private int type;
		private int num;
		private int percentMin;
		private int percentMax;
		private String info;
		private String image;

		private Lottery() {
		}

		public Lottery(int id, int type, int num, int percentMin, int percentMax, int weight, String info,
				String image, boolean vip) {
			this.id = id;
			this.type = type;
			this.num = num;
			this.percentMin = percentMin;
			this.percentMax = percentMax;
			this.info = info;
			this.image = image;
		}

		public int getId() {
			return id;
		}

		public String getImage() {
			return image;
		}

		public String getInfo() {
			return info;
		}

		public int getNum() {
			return num;
		}

		public int getPercentMax() {
			return percentMax;
		}

		public int getPercentMin() {
			return percentMin;
		}

		public int getType() {
			return type;
		}
	}

	public static class LuckType {

		public MyData.Luck[] luck;
		public int percentMax;
		public int percentMin;
	}

	public static class PlotData {

		public MyData.PlotElement[] plotElement;
	}

	public static class InfernoTask {

		private byte rewardType1;
		private int rewardNum1;
		private byte rewardType2;
		private int rewardNum2;

		public int getRewardNum1() {
			return rewardNum1;
		}

		public int getRewardNum2() {
			return rewardNum2;
		}

		public byte getRewardType1() {
			return rewardType1;
		}

		public byte getRewardType2() {
			return rewardType2;
		}
	}

	public static class Luck {

		public int chanceMax;
		public int chanceMin;
		public int luckPetId;
		public int num;
	}

	public static class PlotElement {

		public String font;
		public String imgname;
		public byte imgtype;
		public String name;
		public byte weizhi;
	}
}
