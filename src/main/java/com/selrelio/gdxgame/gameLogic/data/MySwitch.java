/*
 * Holds channel switches as static fields left at Java's defaults, false and 0, until other code
 * assigns them.
 */
package com.selrelio.gdxgame.gameLogic.data;

/**
 * Channel switches, plain defaults.
 */
public class MySwitch {

	/** GMain starts with the health notice (MyZhongGao) instead of LogoScreen. */
	public static boolean isZhongGao;

	public static boolean eGame;
	/**
	 * Defaults to 0 like every int here.
	 */
	public static int giftType;
	public static boolean isBaidu;
	public static boolean isDX_New;
	public static boolean isExit;
	public static boolean isJinLi;
	public static boolean isLianTong;
	public static boolean isMengGongChang;
	public static boolean isOperatorsLOGO;
	public static boolean isPPS;
	public static boolean isParentMM;
	/**
	 * A separate flag from MyFail.isPause, which guards the revive offer.
	 */
	public static boolean isPause;
	/**
	 * Defaults to 0 like every int here.
	 */
	public static int isSimId;
	public static boolean isTongChang;
	public static boolean isYd;
	public static boolean isatmkpcr3_gqb;
	public static boolean isxinshoulibaoprice;
	public static boolean openActivity;
	public static boolean test;
}
