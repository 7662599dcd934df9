/*
 * Builds a settings panel with four on/off toggles (music, show-button, sound, fluency), an
 * operation switch and a confirm button, all backed by MyData.gameData. Each toggle's initial look
 * (marker image, knob position, base image) comes from its stored flag when the panel is built.
 * One InputListener on the panel group sorts taps by the button's name, flips the matching flag,
 * updates the visuals and saves the whole data object with GRecord.writeRecord(0, ...). The panel
 * starts one stage height off, slides to y=10 in 0.3 s, and on "yes" slides back and removes
 * itself and its backdrop.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

public class MyGameSet extends MyGroup {

	/**
	 * Base images behind each toggle: region 359 while the flag is true, 363 while it is false,
	 * swapped by the listener.
	 */
	MyImage musicBase;
	MyImage showButtonBase;
	MyImage soundBase;
	MyImage fluencyBase;
	/**
	 * Holds every panel actor, so one MoveToAction on it moves the whole panel in and out.
	 */
	private GGroupEx set;

	@Override
	public void init() {
		initSet();
	}

	private void initSet() {
		set = new GGroupEx();
		this.addActor(set);
		// Starts at -GStage.HEIGHT so the moveDown at the end of this method slides it in to y=10.
		set.setPosition(0, -GStage.HEIGHT);

		// Full-stage rectangle in mengBanColor, added to the GLayer.map layer rather than to set,
		// so it stays still while the panel animates.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);

		MyImage bg = new MyImage(MyAssetsTools.getRegion(358), 113, 28, 0);
		set.addActor(bg);
		bg = new MyImage(MyAssetsTools.getRegion(357), 335, 37, 0);
		set.addActor(bg);

		MyImage system_1 = new MyImage(MyAssetsTools.getRegion(350), 191, 125, 0);
		MyImage system_2 = new MyImage(MyAssetsTools.getRegion(349), 429, 125, 0);
		MyImage system_3 = new MyImage(MyAssetsTools.getRegion(348), 191, 182, 0);
		MyImage system_4 = new MyImage(MyAssetsTools.getRegion(351), 429, 182, 0);
		set.addActor(system_1);
		set.addActor(system_2);
		set.addActor(system_3);
		set.addActor(system_4);

		MyImage openOrClose;
		MyImgButton button;
		// Layout depends on the stored flag: true puts the marker (361) at x=281 and the knob at
		// x=332; false puts the marker (362) at x=324 and the knob at x=268. The listener reuses
		// these x values when toggling, so the two must be changed together.
		if (MyData.gameData.isMusic()) {
			openOrClose = new MyImage(MyAssetsTools.getRegion(361), 281, 129, 0);
			button = new MyImgButton(MyAssetsTools.getRegion(360), MyAssetsTools.getRegion(360), 332, 117, "button1", 0);
			musicBase = new MyImage(MyAssetsTools.getRegion(359), 272, 120, 0);
		} else {
			openOrClose = new MyImage(MyAssetsTools.getRegion(362), 324, 129, 0);
			button = new MyImgButton(MyAssetsTools.getRegion(360), MyAssetsTools.getRegion(360), 268, 117, "button1", 0);
			musicBase = new MyImage(MyAssetsTools.getRegion(363), 272, 120, 0);
		}

		MyImage openOrClose_2;
		MyImgButton button_2;
		// Same pattern in the right column: true gives marker x=567 and knob x=618, false gives
		// marker x=606 and knob x=548.
		if (MyData.gameData.isShowButton()) {
			openOrClose_2 = new MyImage(MyAssetsTools.getRegion(361), 567, 129, 0);
			button_2 = new MyImgButton(MyAssetsTools.getRegion(360), 618, 117, "button2", 0);
			showButtonBase = new MyImage(MyAssetsTools.getRegion(359), 554, 120, 0);
		} else {
			openOrClose_2 = new MyImage(MyAssetsTools.getRegion(362), 606, 129, 0);
			button_2 = new MyImgButton(MyAssetsTools.getRegion(360), 548, 117, "button2", 0);
			showButtonBase = new MyImage(MyAssetsTools.getRegion(363), 554, 120, 0);
		}

		MyImage openOrClose_3;
		MyImgButton button_3;
		// Second row (y 187/172) repeats the left-column x values for the sound flag.
		if (MyData.gameData.isSound()) {
			openOrClose_3 = new MyImage(MyAssetsTools.getRegion(361), 281, 187, 0);
			button_3 = new MyImgButton(MyAssetsTools.getRegion(360), 332, 172, "button3", 0);
			soundBase = new MyImage(MyAssetsTools.getRegion(359), 272, 177, 0);
		} else {
			openOrClose_3 = new MyImage(MyAssetsTools.getRegion(362), 324, 187, 0);
			button_3 = new MyImgButton(MyAssetsTools.getRegion(360), 268, 172, "button3", 0);
			soundBase = new MyImage(MyAssetsTools.getRegion(363), 272, 177, 0);
		}

		MyImage openOrClose_4;
		MyImgButton button_4;
		if (MyData.gameData.isFluency()) {
			openOrClose_4 = new MyImage(MyAssetsTools.getRegion(361), 567, 187, 0);
			button_4 = new MyImgButton(MyAssetsTools.getRegion(360), 618, 172, "button4", 0);
			fluencyBase = new MyImage(MyAssetsTools.getRegion(359), 554, 177, 0);
		} else {
			openOrClose_4 = new MyImage(MyAssetsTools.getRegion(362), 606, 187, 0);
			button_4 = new MyImgButton(MyAssetsTools.getRegion(360), 548, 172, "button4", 0);
			fluencyBase = new MyImage(MyAssetsTools.getRegion(363), 554, 177, 0);
		}

		MyImage botton_activity = new MyImage(MyAssetsTools.getRegion(352), 272, 277, 0);
		// The operation switch shows 354 when isOperation() is true and 355 otherwise; its button
		// never moves, and only this base image changes.
		MyImage base = new MyImage(MyAssetsTools.getRegion(MyData.gameData.isOperation() ? 354 : 355), 408, 270, 0);
		MyImgButton button5 = new MyImgButton(MyAssetsTools.getRegion(353), MyAssetsTools.getRegion(353), 470, 263, "caozuo", 0);
		MyImgButton yesButton = new MyImgButton(MyAssetsTools.getRegion(46), MyAssetsTools.getRegion(46), 354, 331, "yes", 0);
		// Add order sets draw order, so in each toggle the base is drawn first, then the knob,
		// with the marker on top.
		set.addActor(musicBase);
		set.addActor(button);
		set.addActor(openOrClose);
		set.addActor(showButtonBase);
		set.addActor(button_2);
		set.addActor(openOrClose_2);
		set.addActor(soundBase);
		set.addActor(button_3);
		set.addActor(openOrClose_3);
		set.addActor(fluencyBase);
		set.addActor(button_4);
		set.addActor(openOrClose_4);
		set.addActor(botton_activity);
		set.addActor(base);
		set.addActor(button5);

		set.addActor(yesButton);
		// Scene2d bubbles touch events from the children up to set, so this single listener
		// handles every button.
		set.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				boolean result = false;
				// Returning true only for MyImgButton targets is what makes scene2d send touchUp
				// to this listener, so touches on plain images are ignored. The click sound plays
				// on press and again on release.
				if (event.getTarget() instanceof MyImgButton) {
					GSound.playSound(69);
					result = true;
				}
				return result;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {

				// Only the first pointer is handled, so a second finger lifting does nothing.
				if (event.getPointer() != 0) {
					return;
				}
				Actor target = event.getTarget();
				// Buttons are told apart by the name string given to their constructors; each
				// branch below plays the click, updates the visuals, flips the flag and saves.
				if (target.getName().equals("button1")) {
					GSound.playSound(69);
					// Visuals are chosen from the old value before the flip: true means switch to
					// the off layout and pause the music.
					if (MyData.gameData.isMusic()) {
						openOrClose.setTextureRegion(MyAssetsTools.getRegion(362));
						openOrClose.setWidth(MyAssetsTools.getRegion(362).getRegionWidth());
						openOrClose.setHeight(MyAssetsTools.getRegion(362).getRegionHeight());
						openOrClose.setPosition(324, 129);
						button.setPosition(268, 118);
						musicBase.setTextureRegion(MyAssetsTools.getRegion(363));
						GSound.pauseMusic();
					} else {
						openOrClose.setTextureRegion(MyAssetsTools.getRegion(361));
						openOrClose.setWidth(MyAssetsTools.getRegion(361).getRegionWidth());
						openOrClose.setHeight(MyAssetsTools.getRegion(361).getRegionHeight());
						openOrClose.setPosition(281, 129);
						button.setPosition(332, 118);
						musicBase.setTextureRegion(MyAssetsTools.getRegion(359));
						GSound.playMusic();
					}
					// Flips the flag only after the visuals, then writes the whole gameData to
					// record slot 0.
					MyData.gameData.setMusic(!MyData.gameData.isMusic());
					GRecord.writeRecord(0, MyData.gameData);
				}

				if (target.getName().equals("button2")) {
					GSound.playSound(69);
					// Same old-value check as the music toggle, but only the visuals change here
					// with no audio call.
					if (MyData.gameData.isShowButton()) {
						openOrClose_2.setTextureRegion(MyAssetsTools.getRegion(362));
						openOrClose_2.setWidth(MyAssetsTools.getRegion(362).getRegionWidth());
						openOrClose_2.setHeight(MyAssetsTools.getRegion(362).getRegionHeight());
						openOrClose_2.setPosition(606, 129);
						button_2.setPosition(548, 118);
						showButtonBase.setTextureRegion(MyAssetsTools.getRegion(363));
					} else {
						openOrClose_2.setTextureRegion(MyAssetsTools.getRegion(361));
						openOrClose_2.setWidth(MyAssetsTools.getRegion(361).getRegionWidth());
						openOrClose_2.setHeight(MyAssetsTools.getRegion(361).getRegionHeight());
						openOrClose_2.setPosition(567, 129);
						button_2.setPosition(618, 118);
						showButtonBase.setTextureRegion(MyAssetsTools.getRegion(359));
					}
					MyData.gameData.setShowButton(!MyData.gameData.isShowButton());
					GRecord.writeRecord(0, MyData.gameData);
				}

				if (target.getName().equals("button3")) {
					GSound.playSound(69);
					// Only visuals are switched here; nothing in this file mutes effects based on
					// the sound flag.
					if (MyData.gameData.isSound()) {
						openOrClose_3.setTextureRegion(MyAssetsTools.getRegion(362));
						openOrClose_3.setWidth(MyAssetsTools.getRegion(362).getRegionWidth());
						openOrClose_3.setHeight(MyAssetsTools.getRegion(362).getRegionHeight());
						openOrClose_3.setPosition(324, 187);
						button_3.setPosition(268, 172);
						soundBase.setTextureRegion(MyAssetsTools.getRegion(363));
					} else {
						openOrClose_3.setTextureRegion(MyAssetsTools.getRegion(361));
						openOrClose_3.setWidth(MyAssetsTools.getRegion(361).getRegionWidth());
						openOrClose_3.setHeight(MyAssetsTools.getRegion(361).getRegionHeight());
						openOrClose_3.setPosition(281, 187);
						button_3.setPosition(332, 172);
						soundBase.setTextureRegion(MyAssetsTools.getRegion(359));
					}
					MyData.gameData.setSound(!MyData.gameData.isSound());
					GRecord.writeRecord(0, MyData.gameData);
				}

				if (target.getName().equals("button4")) {
					GSound.playSound(69);
					// Mirrors the show-button toggle using the second-row y values.
					if (MyData.gameData.isFluency()) {
						openOrClose_4.setTextureRegion(MyAssetsTools.getRegion(362));
						openOrClose_4.setWidth(MyAssetsTools.getRegion(362).getRegionWidth());
						openOrClose_4.setHeight(MyAssetsTools.getRegion(362).getRegionHeight());
						openOrClose_4.setPosition(606, 187);
						button_4.setPosition(548, 172);
						fluencyBase.setTextureRegion(MyAssetsTools.getRegion(363));
					} else {
						openOrClose_4.setTextureRegion(MyAssetsTools.getRegion(361));
						openOrClose_4.setWidth(MyAssetsTools.getRegion(361).getRegionWidth());
						openOrClose_4.setHeight(MyAssetsTools.getRegion(361).getRegionHeight());
						openOrClose_4.setPosition(567, 187);
						button_4.setPosition(618, 172);
						fluencyBase.setTextureRegion(MyAssetsTools.getRegion(359));
					}
					MyData.gameData.setFluency(!MyData.gameData.isFluency());
					GRecord.writeRecord(0, MyData.gameData);
				}

				if (target.getName().equals("caozuo")) {
					GSound.playSound(69);
					// Here the flag is flipped first and the texture is chosen from the new value;
					// a new false gives 355. This is the same mapping as the initial choice.
					MyData.gameData.setOperation(!MyData.gameData.isOperation());

					if (!MyData.gameData.isOperation()) {
						base.setTextureRegion(MyAssetsTools.getRegion(355));
					} else {
						base.setTextureRegion(MyAssetsTools.getRegion(354));
					}
					GRecord.writeRecord(0, MyData.gameData);
				}

				if (target.getName().equals("yes")) {
					GSound.playSound(69);
					// Reverses the entrance, moving back to -GStage.HEIGHT over 0.3 s.
					MoveToAction moveUp = Actions.moveTo(0, -GStage.HEIGHT, 0.3f, Interpolation.pow3Out);
					// Sits in a sequence, so removal runs only after moveUp finishes; returning
					// true ends the action after one run.
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.map, set);
							GStage.removeActor(GLayer.map, mengban);
							return true;
						}
					});
					set.addAction(Actions.sequence(moveUp, remove));
					// Saves on close as well, even when nothing was toggled.
					GRecord.writeRecord(0, MyData.gameData);
				}

			}
		});
		// The entrance animation starts last, after every child and the listener are in place.
		MoveToAction moveDown = Actions.moveTo(0, 10, 0.3f, Interpolation.pow3Out);
		set.addAction(moveDown);
	}

	/**
	 * Left empty; free() in MyGroup calls it before detaching the group.
	 */
	@Override
	public void exit() {

	}

}
