/*
 * Turns a GActInterface callback into a scene2d Action that passes each frame's delta and the
 * owning actor to it; returning true ends the action.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GSimpleAction {

	public static Action simpleAction(final GSimpleAction.GActInterface act) {
		return new Action() {
			@Override
			public boolean act(float delta) {
				return act.run(delta, actor);
			}
		};
	}

	public static interface GActInterface {

		boolean run(float delta, Actor actor);
	}
}
