package com.selrelio.gdxgame.gameLogic.data;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.gameLogic.playScene.MyRole;

public class MyGamePlayData {

	public static int baoXiangNum;
	public static int distance;
	public static MyConstant.MyInterface face;
	public static byte finishNum;
	public static int generalModeRankID;
	public static int huaFeiKaNum;
	public static boolean iWantToStrong;
	public static int infernoRankID;
	public static int isCaseA;
	public static boolean isCgFromMean;
	public static boolean isChangRanking;
	public static boolean[] isCunNanDu;
	public static boolean isFinishLoading;
	public static boolean isInfernoCostPass;
	public static boolean isMoveScreen;
	public static boolean isPlay;
	public static boolean isRankOver;
	public static boolean isReBegin;
	public static MyConstant.MapType mapType;
	public static Color mengBanColor;
	public static MyConstant.ModeType modeType;
	public static MyConstant.PlayMode playMode;
	public static MyConstant.GamePlayStatus playStatus;
	public static MyRole role;
	public static int role_playId;
	public static int score;
	public static int shujiaoFontNum1;
	public static int shujiaoFontNum2;
	public static int shujiaoFontNum3;
	public static int shujiaoFontNum4;

	public static boolean isButtonRightBottom() {
		return false;
	}

	public static boolean isCaseA() {
		return false;
	}

	public static boolean isCaseB() {
		return false;
	}

	public static boolean isCaseC() {
		return false;
	}

	public static boolean isCaseD() {
		return false;
	}

	public static boolean isCaseE() {
		return false;
	}

	public static boolean isCaseF() {
		return false;
	}

	public static boolean isDalayShowX() {
		return false;
	}

	public static boolean isLeftTopX() {
		return false;
	}

	public static boolean isShowBuyButton() {
		return false;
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
