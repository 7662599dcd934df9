/*
 * Holds the current run and screen state as static fields shared by gameplay and menu code. score,
 * finishNum, generalModeRankID, huaFeiKaNum and the four letter counters feed MyGameOver when a
 * run is recorded. Each isCase* check compares isCaseA with one value, so for any value outside
 * 0..5 all six return false. The remaining layout switches return fixed values.
 */
package com.selrelio.gdxgame.gameLogic.data;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.gameLogic.playScene.MyRole;

/**
 * State of the current run and screen flow, plus the gift layout switches. isCaseA is the
 * channel's gift case 0..5; isCaseA() .. isCaseF() tell which one it is.
 */
public class MyGamePlayData {

	public static int baoXiangNum;
	public static int distance;
	public static MyConstant.MyInterface face;
	/**
	 * Held as a byte. MyGameOver saves it as the rank's star count, keeping the higher of the old
	 * and new values, and MyFail sets it to 0 when an inferno run fails.
	 */
	public static byte finishNum;
	/**
	 * Rank ids start at 1. MyGameOver subtracts 1 to index GameData's rank arrays, so rank id 1
	 * uses index 0.
	 */
	public static int generalModeRankID = 1;
	public static int huaFeiKaNum;
	public static boolean iWantToStrong;
	public static int infernoRankID = 1;
	/**
	 * The default is 0, so isCaseA() is true until something sets another value.
	 */
	public static int isCaseA;
	public static boolean isCgFromMean;
	public static boolean isChangRanking;
	/** Reduced difficulty bought, by rank id - 1. */
	public static boolean[] isCunNanDu = new boolean[GameData.RANK_NUM];
	public static boolean isFinishLoading;
	public static boolean isInfernoCostPass;
	public static boolean isMoveScreen;
	public static boolean isPlay;
	public static boolean isRankOver;
	public static boolean isReBegin;
	public static MyConstant.MapType mapType;
	/**
	 * Black at 70% alpha.
	 */
	public static Color mengBanColor = new Color(0, 0, 0, 0.7f);
	public static MyConstant.ModeType modeType;
	public static MyConstant.PlayMode playMode;
	public static MyConstant.GamePlayStatus playStatus;
	public static MyRole role;
	public static int role_playId;
	public static int score;
	/**
	 * The four counters are added into GameData.fontNum[0..3] in that order when an endless run is
	 * recorded.
	 */
	public static int shujiaoFontNum1;
	public static int shujiaoFontNum2;
	public static int shujiaoFontNum3;
	public static int shujiaoFontNum4;

	/**
	 * Like the other fixed switches below, it returns one constant whatever the run state is.
	 */
	public static boolean isButtonRightBottom() {
		return false;
	}

	public static boolean isCaseA() {
		return isCaseA == 0;
	}

	public static boolean isCaseB() {
		return isCaseA == 1;
	}

	public static boolean isCaseC() {
		return isCaseA == 2;
	}

	public static boolean isCaseD() {
		return isCaseA == 3;
	}

	public static boolean isCaseE() {
		return isCaseA == 4;
	}

	public static boolean isCaseF() {
		return isCaseA == 5;
	}

	public static boolean isDalayShowX() {
		return false;
	}

	public static boolean isLeftTopX() {
		return false;
	}

	public static boolean isShowBuyButton() {
		return true;
	}

	public static boolean isShowCancleButton() {
		return false;
	}

	public static boolean isShowPrice() {
		return false;
	}

	public static boolean isShowV() {
		return false;
	}

	public static boolean isTouchAnyBuy() {
		return false;
	}

	public static boolean isTransparent() {
		return false;
	}
}
