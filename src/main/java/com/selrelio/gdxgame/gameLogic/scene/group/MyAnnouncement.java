/*
 * Shows a full-screen mask with the announcement image, and calls free() when close is released.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

/**
 * The limited-time announcement: shown over the menu until closed.
 */
public class MyAnnouncement extends MyGroup {

	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// A touchable mask takes every touch, so nothing under the announcement reacts.
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		addActor(new MyImage(930, 424, 240, 4));
		MyImgButton close = new MyImgButton(21, 700, 60, "close", 4);
		close.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				free();
			}
		});
		addActor(close);
	}

	@Override
	public void exit() {
	}
}
