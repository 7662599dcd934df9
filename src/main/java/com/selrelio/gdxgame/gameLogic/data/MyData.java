package com.selrelio.gdxgame.gameLogic.data;

import com.selrelio.gdxgame.gameLogic.scene2.MyTeachGroup;
import java.util.ArrayList;

public class MyData {

	public static void loadData() {
	}

	public static ArrayList<MyMainQuest> MainQuestData;
	public static GameData gameData;
	public static ArrayList<MyData.GeneralModeTask> generalModeTaskData;
	public static ArrayList<MyData.Lottery> lotteryData;
	public static ArrayList<MyData.LuckType> luckData;
	public static MedalData medalData;
	public static PlayerAbility playerAbility;
	public static MyTeachGroup teach;

	public static class GeneralModeTask {

		public int getDrop() {
			return 0;
		}

		public int[] getDropNum() {
			return null;
		}

		public int[] getDropType() {
			return null;
		}

		public int[] getDropTypeProbability() {
			return null;
		}

		public int getLength() {
			return 0;
		}

		public int getScore() {
			return 0;
		}

		public int getTarget() {
			return 0;
		}

		public MyJudgeTask.generalModeTaskType getType() {
			return null;
		}
	}

	public static class Lottery {

		public Lottery(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, String arg6, String arg7, boolean arg8) {
		}

		public int getId() {
			return 0;
		}

		public String getImage() {
			return null;
		}

		public String getInfo() {
			return null;
		}

		public int getNum() {
			return 0;
		}

		public int getPercentMax() {
			return 0;
		}

		public int getPercentMin() {
			return 0;
		}

		public int getType() {
			return 0;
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

		public int getRewardNum1() {
			return 0;
		}

		public int getRewardNum2() {
			return 0;
		}

		public byte getRewardType1() {
			return 0;
		}

		public byte getRewardType2() {
			return 0;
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
