package com.selrelio.gdxgame.core.util;

public class GSound {

	public static void initMusic(String arg0) {
	}

	public static void pauseMusic() {
	}

	public static void playMusic() {
	}

	public static void playSound(int arg0) {
	}

	public static void stopMusic() {
	}
}
