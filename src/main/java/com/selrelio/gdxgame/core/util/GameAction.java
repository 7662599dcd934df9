package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

public class GameAction {

	public static void addAction(RunnableAction arg0) {
	}

	public static void clean() {
	}

	public static void delay(float arg0) {
	}

	public static void moveTo(float arg0, float arg1, float arg2) {
	}

	public static void rotateTo(int arg0, float arg1) {
	}

	public static void scaleTo(int arg0, int arg1, float arg2) {
	}

	public static void scaleTo(int arg0, int arg1, float arg2, Interpolation.ExpOut arg3) {
	}

	public static void setAction(int[] arg0, boolean arg1) {
	}

	public static void startAction(Actor arg0, boolean arg1, int arg2) {
	}
}
