package com.selrelio.gdxgame.gameLogic.data;

import com.selrelio.gdxgame.core.util.GRecord;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class GameData implements GRecord.RecordWriter, GRecord.RecordReader {

	public int isCahoZhiFail;

	public void addGold(int arg0) {
	}

	public void addPet(int arg0) {
	}

	public int getBossEndLessBallNum() {
		return 0;
	}

	public int getBossTicket() {
		return 0;
	}

	public int getDayPay() {
		return 0;
	}

	public int getDiamond() {
		return 0;
	}

	public int getFirstlandingDay() {
		return 0;
	}

	public int getFirstlandingMounth() {
		return 0;
	}

	public int getFirstlandingYear() {
		return 0;
	}

	public int getGold() {
		return 0;
	}

	public int getIsCahoZhiFail() {
		return 0;
	}

	public int getItem_deathFly() {
		return 0;
	}

	public int getItem_openfly() {
		return 0;
	}

	public int getItem_relay() {
		return 0;
	}

	public int getItem_shield() {
		return 0;
	}

	public int getLandingDays() {
		return 0;
	}

	public int getMainQusetFinishNum() {
		return 0;
	}

	public int getMainQusetId() {
		return 0;
	}

	public int getMoonFreeTurntable() {
		return 0;
	}

	public int getMoonTurntable() {
		return 0;
	}

	public int[] getMountLev() {
		return null;
	}

	public boolean[] getMountPurchased() {
		return null;
	}

	public int getMountSelectId() {
		return 0;
	}

	public ArrayList<Integer> getPetHave() {
		return null;
	}

	public int getPetSelectId() {
		return 0;
	}

	public String getPlayerName() {
		return null;
	}

	public int getPower() {
		return 0;
	}

	public int[] getRankOpen() {
		return null;
	}

	public int[] getRankScore() {
		return null;
	}

	public int[] getRankStar() {
		return null;
	}

	public int[] getRoleFrag() {
		return null;
	}

	public int[] getRoleLev() {
		return null;
	}

	public boolean[] getRolePurchased() {
		return null;
	}

	public int getRoleSelectId() {
		return 0;
	}

	public int getSpendRMB() {
		return 0;
	}

	public int[] getSummerPaylGet() {
		return null;
	}

	public boolean isFluency() {
		return false;
	}

	public boolean isGetPower1() {
		return false;
	}

	public boolean isGetPower2() {
		return false;
	}

	public boolean isGetSJlibao() {
		return false;
	}

	public boolean isGetVipLibao() {
		return false;
	}

	public boolean isMusic() {
		return false;
	}

	public boolean isOperation() {
		return false;
	}

	public boolean isShowButton() {
		return false;
	}

	public boolean isSound() {
		return false;
	}

	public boolean isTakenGiftToday() {
		return false;
	}

	public boolean isUpdataJCHD() {
		return false;
	}

	public boolean isVIP() {
		return false;
	}

	public void setActiveValue(int arg0) {
	}

	public void setBossTicket(int arg0) {
	}

	public void setDailyShowTurntable(int arg0) {
	}

	public void setDayPay(int arg0) {
	}

	public void setDiamond(int arg0) {
	}

	public void setFirstlandingDay(int arg0) {
	}

	public void setFirstlandingMounth(int arg0) {
	}

	public void setFirstlandingYear(int arg0) {
	}

	public void setFluency(boolean arg0) {
	}

	public void setGetPower1(boolean arg0) {
	}

	public void setGetPower2(boolean arg0) {
	}

	public void setGetSJlibao(boolean arg0) {
	}

	public void setGetTYlibao(boolean arg0) {
	}

	public void setGetVipLibao(boolean arg0) {
	}

	public void setGetXSlibao(boolean arg0) {
	}

	public void setIsCahoZhiFail(int arg0) {
	}

	public void setItem_deathFly(int arg0) {
	}

	public void setItem_openfly(int arg0) {
	}

	public void setItem_relay(int arg0) {
	}

	public void setItem_shield(int arg0) {
	}

	public void setLandingDays(int arg0) {
	}

	public void setMainQusetFinishNum(int arg0) {
	}

	public void setMainQusetId(int arg0) {
	}

	public void setMoonFreeTurntable(int arg0) {
	}

	public void setMoonTurntable(int arg0) {
	}

	public void setMusic(boolean arg0) {
	}

	public void setMyPwsDistance(int arg0) {
	}

	public void setMyPwsScore(int arg0) {
	}

	public void setOperation(boolean arg0) {
	}

	public void setPetSelectId(int arg0) {
	}

	public void setPower(int arg0) {
	}

	public void setShowButton(boolean arg0) {
	}

	public void setSound(boolean arg0) {
	}

	public void setTakenGiftToday(boolean arg0) {
	}

	public void write(DataOutputStream arg0) throws IOException {
	}

	public void read(DataInputStream arg0) throws IOException {
	}
}
