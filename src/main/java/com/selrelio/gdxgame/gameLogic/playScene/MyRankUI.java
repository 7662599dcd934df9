package com.selrelio.gdxgame.gameLogic.playScene;

public class MyRankUI {

	public static int finish1;
	public static int finish2;
	public static int glidePressedIndex;
	public static int glideTime;
	public static int goal1;
	public static int goal2;
	public static int squatPressedIndex;
}
