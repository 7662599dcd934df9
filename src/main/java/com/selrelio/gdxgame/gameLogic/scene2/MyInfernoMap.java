/*
 * Shows one button per inferno task in a grid and opens MyInfernoReady for the tapped rank. Each
 * button is named with its 1-based rank id, which the group's single listener parses back on
 * touch-up. The number sprite drawn over each button is untouchable, so taps land on the button
 * beneath it. Back returns to the main menu, and the shop is told to return to InfernoMap.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;

/**
 * The inferno ranks, five to a row; each opens its ready screen.
 */
public class MyInfernoMap extends GScreen {
	private Group mapEx;
	private MyMenuBar menuBar;

	@Override
	public void init() {
		GStage.addToLayer(GLayer.bottom, new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0));
		mapEx = new Group();
		// Ids run from 1 to the task count, so an empty task list draws no buttons.
		for (int id = 1; id <= MyData.infernoTaskData.size(); id++) {
			// Example: id 7 is index 6, which is column 1 and row 1, giving x 284 and y 300.
			float x = 144 + (id - 1) % 5 * 140, y = 170 + (id - 1) / 5 * 130;
			MyImgButton rank = new MyImgButton(394, x, y, "" + id, 4);
			GNumSprite num = new GNumSprite(573, id, 0, (byte) 4);
			num.setPosition(x, y);
			num.setTouchable(Touchable.disabled);
			mapEx.addActor(rank);
			mapEx.addActor(num);
		}
		mapEx.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The sound plays for any touch on the group, button or not.
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (event.getTarget() instanceof MyImgButton) {
					// Only buttons carry numeric names, and the instanceof check keeps parseInt
					// away from other actors.
					setScreen(new MyInfernoReady(Integer.parseInt(event.getTarget().getName())));
				}
			}
		});

		menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				// Back leaves the inferno area for the main menu.
				setScreen(new MyMainMenu());
			}

			@Override
			public void goShop(int page) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoMap;
				setScreen(new MyShop(page));
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, mapEx);
		GStage.addToLayer(GLayer.map, menuBar);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		menuBar.free();
		mapEx.remove();
		mapEx.clear();
	}
}
