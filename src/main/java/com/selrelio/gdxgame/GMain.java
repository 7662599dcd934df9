package com.selrelio.gdxgame;

public class GMain {

	public static boolean isHuaWei;
	public static PayInter payInter;
}
