/*
 * Holds the player's saved progress and settings in one mutable object, which GRecord writes and
 * reads as a record. The field defaults and the constructor set up a new player: 1000 gold, 50
 * diamonds, 10 power, rank 1 open and role 0 owned. Getters for arrays and for the pet list return
 * the live objects, so writes through them change the saved state directly. write() and read()
 * must agree value by value: the leading int and name, then the int block, the booleans, the
 * fixed-length arrays, and last the pet list with its count first.
 */
package com.selrelio.gdxgame.gameLogic.data;

import com.selrelio.gdxgame.core.util.GRecord;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The player's saved state, record 0. A new object is a new player.
 */
public class GameData implements GRecord.RecordWriter, GRecord.RecordReader {

	/** Rank arrays are indexed by rank id - 1; rankOpen[i] is 1 once rank i + 1 is open (rank i passed). */
	public static final int RANK_NUM = 21;

	/**
	 * Public as well as behind its getter and setter. It is the first value in the saved layout.
	 */
	public int isCahoZhiFail;

	/**
	 * Must stay non-null, since write() stores it with writeUTF.
	 */
	private String playerName = "";
	private int head;
	/**
	 * read() overwrites these starting amounts whenever a save exists.
	 */
	private int gold = 1000;
	private int diamond = 50;
	private int power = 10;
	private int item_shield, item_openfly, item_deathFly, item_relay;
	private int bossTicket, bossEndLessBallNum;
	private int dayPay, spendRMB, activeValue;
	private int landingDays, firstlandingYear, firstlandingMounth, firstlandingDay;
	/**
	 * Quest ids start at 1, matching MyData.MainQuestData, which is indexed from 1.
	 */
	private int mainQusetId = 1, mainQusetFinishNum;
	private int moonFreeTurntable, moonTurntable, dailyShowTurntable;
	private int myPwsScore, myPwsDistance;
	/**
	 * -1 means no mount or no pet is chosen. PlayerAbility only adds a mount or pet bonus when its
	 * id is 0 or more.
	 */
	private int roleSelectId = 0, mountSelectId = -1, petSelectId = -1;
	private int billNum;
	private boolean music = true, sound = true, showButton = true, fluency, operation;
	private boolean VIP, takenGiftToday, getPower1, getPower2, updataJCHD;
	private boolean getVipLibao, getSJlibao, getTYlibao, getXSlibao;
	/**
	 * Each array's length is part of the saved layout, because write() and read() loop over whole
	 * arrays with no length prefix. Changing a length shifts every later value in the record.
	 */
	private int[] rankOpen = new int[RANK_NUM];
	private int[] rankStar = new int[RANK_NUM];
	private int[] rankScore = new int[RANK_NUM];
	private boolean[] rolePurchased = new boolean[5];
	private int[] roleLev = new int[5];
	private int[] roleFrag = new int[5];
	private boolean[] mountPurchased = new boolean[5];
	private int[] mountLev = new int[5];
	private int[] summerPaylGet = new int[4];
	private int[] fontNum = new int[4];
	/**
	 * Holds pet ids in the order they were added, with no repeats because addPet() checks first.
	 * It is the only part saved with a count.
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();

	/**
	 * Opens rank 1 and owns role 0, so the default roleSelectId of 0 points at a role the player
	 * has.
	 */
	public GameData() {
		rankOpen[0] = 1;
		rolePurchased[0] = true;
	}

	/**
	 * A negative num takes gold away.
	 */
	public void addGold(int num) {
		gold += num;
	}

	/**
	 * Boxes id for contains(), so an id already in the list is ignored and the list acts as an
	 * ordered set.
	 */
	public void addPet(int id) {
		if (!petHave.contains(id)) {
			petHave.add(id);
		}
	}

	public int getActiveValue() {
		return activeValue;
	}

	/** Bill cards collected in EndlessBill runs. */
	public int getBillNum() {
		return billNum;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public int getBossTicket() {
		return bossTicket;
	}

	public int getDayPay() {
		return dayPay;
	}

	public int getDiamond() {
		return diamond;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	/** Letters 1..4 collected in EndlessFont runs, at index 0..3. */
	public int[] getFontNum() {
		// Returns the live array. MyGameOver adds the letters of an endless run into it in place
		// before saving.
		return fontNum;
	}

	public int getGold() {
		return gold;
	}

	public int getHead() {
		return head;
	}

	public int getIsCahoZhiFail() {
		return isCahoZhiFail;
	}

	public int getItem_deathFly() {
		return item_deathFly;
	}

	public int getItem_openfly() {
		return item_openfly;
	}

	public int getItem_relay() {
		return item_relay;
	}

	public int getItem_shield() {
		return item_shield;
	}

	public int getLandingDays() {
		return landingDays;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public int getMainQusetId() {
		return mainQusetId;
	}

	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}

	public int getMoonTurntable() {
		return moonTurntable;
	}

	public int[] getMountLev() {
		return mountLev;
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	public int getMountSelectId() {
		return mountSelectId;
	}

	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public int getPower() {
		return power;
	}

	/**
	 * Returns the live array. MyGameOver opens the next rank by writing into it.
	 */
	public int[] getRankOpen() {
		return rankOpen;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public int[] getRoleFrag() {
		return roleFrag;
	}

	public int[] getRoleLev() {
		return roleLev;
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public int[] getSummerPaylGet() {
		return summerPaylGet;
	}

	public boolean isFluency() {
		return fluency;
	}

	public boolean isGetPower1() {
		return getPower1;
	}

	public boolean isGetPower2() {
		return getPower2;
	}

	public boolean isGetSJlibao() {
		return getSJlibao;
	}

	public boolean isGetVipLibao() {
		return getVipLibao;
	}

	public boolean isMusic() {
		return music;
	}

	public boolean isOperation() {
		return operation;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public boolean isSound() {
		return sound;
	}

	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}

	public boolean isUpdataJCHD() {
		return updataJCHD;
	}

	public boolean isVIP() {
		return VIP;
	}

	public void setActiveValue(int activeValue) {
		this.activeValue = activeValue;
	}

	public void setBillNum(int billNum) {
		this.billNum = billNum;
	}

	public void setBossTicket(int bossTicket) {
		this.bossTicket = bossTicket;
	}

	public void setDailyShowTurntable(int dailyShowTurntable) {
		this.dailyShowTurntable = dailyShowTurntable;
	}

	public void setDayPay(int dayPay) {
		this.dayPay = dayPay;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}

	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}

	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public void setGetPower1(boolean getPower1) {
		this.getPower1 = getPower1;
	}

	public void setGetPower2(boolean getPower2) {
		this.getPower2 = getPower2;
	}

	public void setGetSJlibao(boolean getSJlibao) {
		this.getSJlibao = getSJlibao;
	}

	public void setGetTYlibao(boolean getTYlibao) {
		this.getTYlibao = getTYlibao;
	}

	public void setGetVipLibao(boolean getVipLibao) {
		this.getVipLibao = getVipLibao;
	}

	public void setGetXSlibao(boolean getXSlibao) {
		this.getXSlibao = getXSlibao;
	}

	public void setHead(int head) {
		this.head = head;
	}

	public void setIsCahoZhiFail(int isCahoZhiFail) {
		this.isCahoZhiFail = isCahoZhiFail;
	}

	public void setItem_deathFly(int item_deathFly) {
		this.item_deathFly = item_deathFly;
	}

	public void setItem_openfly(int item_openfly) {
		this.item_openfly = item_openfly;
	}

	public void setItem_relay(int item_relay) {
		this.item_relay = item_relay;
	}

	public void setItem_shield(int item_shield) {
		this.item_shield = item_shield;
	}

	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
	}

	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		this.mainQusetFinishNum = mainQusetFinishNum;
	}

	public void setMainQusetId(int mainQusetId) {
		this.mainQusetId = mainQusetId;
	}

	public void setMoonFreeTurntable(int moonFreeTurntable) {
		this.moonFreeTurntable = moonFreeTurntable;
	}

	public void setMoonTurntable(int moonTurntable) {
		this.moonTurntable = moonTurntable;
	}

	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public void setMyPwsDistance(int myPwsDistance) {
		this.myPwsDistance = myPwsDistance;
	}

	public void setMyPwsScore(int myPwsScore) {
		this.myPwsScore = myPwsScore;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public void setSpendRMB(int spendRMB) {
		this.spendRMB = spendRMB;
	}

	public void setTakenGiftToday(boolean takenGiftToday) {
		this.takenGiftToday = takenGiftToday;
	}

	public void setVIP(boolean VIP) {
		this.VIP = VIP;
	}

	/** The saved layout: read() takes the fields back in this same order. */
	public void write(DataOutputStream out) throws IOException {
		// These two come before the int block, so read() takes them before head. With an empty
		// name and no pets, the whole record is 29 ints, a 2-byte UTF length, 14 booleans, 86
		// array ints, 10 array booleans and the pet count: 116 + 2 + 14 + 344 + 10 + 4 = 490
		// bytes.
		out.writeInt(isCahoZhiFail);
		out.writeUTF(playerName);
		// The order of this array literal is the saved order. A new int field must take the same
		// position here and in read().
		for (int v : new int[] { head, gold, diamond, power, item_shield, item_openfly, item_deathFly, item_relay,
				bossTicket, bossEndLessBallNum, dayPay, spendRMB, activeValue, landingDays, firstlandingYear,
				firstlandingMounth, firstlandingDay, mainQusetId, mainQusetFinishNum, moonFreeTurntable,
				moonTurntable, dailyShowTurntable, myPwsScore, myPwsDistance, roleSelectId, mountSelectId,
				petSelectId, billNum }) {
			out.writeInt(v);
		}
		// Fourteen flags, one byte each, in the same order that read() assigns them.
		for (boolean b : new boolean[] { music, sound, showButton, fluency, operation, VIP, takenGiftToday,
				getPower1, getPower2, updataJCHD, getVipLibao, getSJlibao, getTYlibao, getXSlibao }) {
			out.writeBoolean(b);
		}
		// The arrays are written back to back: 21 ints each for the three rank arrays, 5 each for
		// roleLev, roleFrag and mountLev, and 4 each for the last two.
		for (int[] a : new int[][] { rankOpen, rankStar, rankScore, roleLev, roleFrag, mountLev, summerPaylGet,
				fontNum }) {
			for (int v : a) {
				out.writeInt(v);
			}
		}
		for (boolean[] a : new boolean[][] { rolePurchased, mountPurchased }) {
			for (boolean b : a) {
				out.writeBoolean(b);
			}
		}
		// The count comes first so that read() knows how many ids follow.
		out.writeInt(petHave.size());
		for (int id : petHave) {
			out.writeInt(id);
		}
	}

	/**
	 * Reads the values in exactly the order write() produced them. If the stream ends early,
	 * readInt or readBoolean throws EOFException, and the fields read up to that point have
	 * already been replaced.
	 */
	public void read(DataInputStream in) throws IOException {
		isCahoZhiFail = in.readInt();
		playerName = in.readUTF();
		head = in.readInt();
		gold = in.readInt();
		diamond = in.readInt();
		power = in.readInt();
		item_shield = in.readInt();
		item_openfly = in.readInt();
		item_deathFly = in.readInt();
		item_relay = in.readInt();
		bossTicket = in.readInt();
		bossEndLessBallNum = in.readInt();
		dayPay = in.readInt();
		spendRMB = in.readInt();
		activeValue = in.readInt();
		landingDays = in.readInt();
		firstlandingYear = in.readInt();
		firstlandingMounth = in.readInt();
		firstlandingDay = in.readInt();
		mainQusetId = in.readInt();
		mainQusetFinishNum = in.readInt();
		moonFreeTurntable = in.readInt();
		moonTurntable = in.readInt();
		dailyShowTurntable = in.readInt();
		myPwsScore = in.readInt();
		myPwsDistance = in.readInt();
		roleSelectId = in.readInt();
		mountSelectId = in.readInt();
		petSelectId = in.readInt();
		billNum = in.readInt();
		music = in.readBoolean();
		sound = in.readBoolean();
		showButton = in.readBoolean();
		fluency = in.readBoolean();
		operation = in.readBoolean();
		VIP = in.readBoolean();
		takenGiftToday = in.readBoolean();
		getPower1 = in.readBoolean();
		getPower2 = in.readBoolean();
		updataJCHD = in.readBoolean();
		getVipLibao = in.readBoolean();
		getSJlibao = in.readBoolean();
		getTYlibao = in.readBoolean();
		getXSlibao = in.readBoolean();
		// Fills the existing arrays in place rather than replacing them, so array references that
		// the getters handed out earlier stay valid.
		for (int[] a : new int[][] { rankOpen, rankStar, rankScore, roleLev, roleFrag, mountLev, summerPaylGet,
				fontNum }) {
			for (int i = 0; i < a.length; i++) {
				a[i] = in.readInt();
			}
		}
		for (boolean[] a : new boolean[][] { rolePurchased, mountPurchased }) {
			for (int i = 0; i < a.length; i++) {
				a[i] = in.readBoolean();
			}
		}
		// Clears the list first so that a repeated read does not add to the pets already held. A
		// count of 0 or less reads no ids.
		petHave.clear();
		for (int n = in.readInt(); n > 0; n--) {
			petHave.add(in.readInt());
		}
	}
}
