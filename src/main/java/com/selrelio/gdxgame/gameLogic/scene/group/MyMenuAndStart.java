/*
 * Builds the menu's button panel: three large buttons stacked at x 648 and six small ones in a row
 * at y 440, with a particle effect on the first large button. Every button gets the same listener
 * pattern, which plays a sound on touch-down and on touch-up passes its index to press(). press()
 * turns that index into a call to an abstract navigation hook, which the concrete menu supplies.
 * Large buttons take indices 0 to 2 and small ones 3 to 8, so press() depends on the offsets used
 * by both loops.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GameAction;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;

/**
 * Right side of the main menu: story, inferno and activity buttons, and the row of six menu
 * buttons at the bottom.
 */
public abstract class MyMenuAndStart extends MyGroup {

	public Group chooseStoryAndActivity;
	public Group sixMenuGroup;
	public Group storyAndActivityEffectGroup;
	public Group storyAndActivityGroup;

	public abstract void goToPkWorld();

	public abstract void goToShop();

	public abstract void rankList();

	public abstract void toActivity();

	public abstract void toCG();

	public abstract void toGourdLegendMap();

	public abstract void toInfernoMap();

	public abstract void toMedal();

	public abstract void toTeach();

	@Override
	public void init() {
		chooseStoryAndActivity = new Group();
		chooseStoryAndActivity.addActor(new MyImage(910, 648, 218, 4));
		storyAndActivityGroup = new Group();
		storyAndActivityEffectGroup = new GEffectGroup();
		sixMenuGroup = new Group();
		// Button i gets image 911 + i and index i, so y 118 maps to toGourdLegendMap, y 218 to
		// toInfernoMap and y 318 to toActivity.
		int[] bigY = { 118, 218, 318 };
		for (int i = 0; i < bigY.length; i++) {
			addButton(storyAndActivityGroup, 911 + i, 648, bigY[i], i);
		}
		// The effect is anchored at the first large button's position, 648 by 118.
		MyParticleTools.getUIp(86).create(648, 118, storyAndActivityEffectGroup);
		// Images 914 to 919 get indices 3 to 8, and index 8 falls into press()'s default branch,
		// goShop().
		int[] smallX = { 310, 400, 490, 620, 710, 800 };
		for (int i = 0; i < smallX.length; i++) {
			addButton(sixMenuGroup, 914 + i, smallX[i], 440, 3 + i);
		}
		// Add order is draw order: the backdrop sits under the large buttons, the particle effect
		// over them, and the small row comes last.
		addActor(chooseStoryAndActivity);
		addActor(storyAndActivityGroup);
		addActor(storyAndActivityEffectGroup);
		addActor(sixMenuGroup);
	}

	private void addButton(Group group, int imageId, float x, float y, final int index) {
		MyImgButton button = new MyImgButton(imageId, x, y, "menu" + index, 4);
		button.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				press(index);
			}
		});
		group.addActor(button);
	}

	private void press(int index) {
		switch (index) {
		case 0:
			toGourdLegendMap();
			break;
		case 1:
			toInfernoMap();
			break;
		case 2:
			toActivity();
			break;
		case 3:
			toMedal();
			break;
		case 4:
			toCG();
			break;
		case 5:
			// The teach run is rank 1 of the story, whatever mode the last run left behind.
			MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
			MyGamePlayData.generalModeRankID = 1;
			MyRank.generalModeTask = null;
			MyRank.infernoTask = null;
			toTeach();
			break;
		case 6:
			rankList();
			break;
		case 7:
			goToPkWorld();
			break;
		// Only index 8, the last small button, reaches this branch.
		default:
			goToShop();
			break;
		}
	}

	/**
	 * The three static GameAction calls form one sequence: reset, queue a single moveTo, then
	 * start it on actor. mode and type pass through unchanged.
	 */
	public void moveToAction(float x, float y, float duration, Actor actor, boolean mode, int type) {
		GameAction.clean();
		GameAction.moveTo(x, y, duration);
		GameAction.startAction(actor, mode, type);
	}

	@Override
	public void exit() {
	}
}
