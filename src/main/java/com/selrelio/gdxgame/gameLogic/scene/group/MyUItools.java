package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;

public class MyUItools {

	public static boolean isDragged;

	public static void addActive(int arg0) {
	}

	public static String getForgImgName(int arg0) {
		return null;
	}

	public static String getForgName(int arg0) {
		return null;
	}

	public static Player getMountSpine(int arg0) {
		return null;
	}

	public static EventListener getMoveListener(Group arg0, int arg1, int arg2, int arg3, boolean arg4) {
		return null;
	}

	public static Player getRoleSpine(int arg0) {
		return null;
	}

	public static void screenShake() {
	}

	public static void setALLRun() {
	}

	public static void toShakeScreen(int arg0, int arg1) {
	}
}
