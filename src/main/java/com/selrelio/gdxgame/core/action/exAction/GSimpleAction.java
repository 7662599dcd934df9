package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GSimpleAction {

	public static Action simpleAction(GSimpleAction.GActInterface arg0) {
		return null;
	}

	public static interface GActInterface {

		boolean run(float arg0, Actor arg1);
	}
}
