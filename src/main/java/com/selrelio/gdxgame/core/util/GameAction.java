package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Array;

/** Collects actions, then plays them on an actor in sequence or all at once, a number of times. */
public class GameAction {

	private static final Array<Action> actions = new Array<Action>();

	public static void addAction(RunnableAction action) {
		actions.add(action);
	}

	public static void clean() {
		actions.clear();
	}

	public static void delay(float duration) {
		actions.add(Actions.delay(duration));
	}

	public static void moveTo(float x, float y, float duration) {
		actions.add(Actions.moveTo(x, y, duration));
	}

	public static void rotateTo(int rotation, float duration) {
		actions.add(Actions.rotateTo(rotation, duration));
	}

	public static void scaleTo(int x, int y, float duration) {
		actions.add(Actions.scaleTo(x, y, duration));
	}

	public static void scaleTo(int x, int y, float duration, Interpolation.ExpOut interpolation) {
		actions.add(Actions.scaleTo(x, y, duration, interpolation));
	}

	/** Joins the collected actions at the indexes into one, in sequence or at once, in the first one's place. */
	public static void setAction(int[] indexes, boolean sequence) {
		ParallelAction group = sequence ? Actions.sequence() : Actions.parallel();
		for (int index : indexes) {
			group.addAction(actions.get(index));
		}
		for (Action action : group.getActions()) {
			actions.removeValue(action, true);
		}
		actions.insert(indexes[0], group);
	}

	/** Plays the collected actions on the actor, in sequence or at once, repeat times over. */
	public static void startAction(Actor actor, boolean sequence, int repeat) {
		ParallelAction group = sequence ? Actions.sequence() : Actions.parallel();
		for (Action action : actions) {
			group.addAction(action);
		}
		actor.addAction(repeat > 1 ? Actions.repeat(repeat, group) : group);
	}
}
