/*
 * Shows the quit question over a touch-blocking mask. The no button calls free(); yes saves the
 * game record and then quits.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;

/**
 * Asks whether to quit; yes saves and quits, no closes the question.
 */
public class MyExit extends MyGroup {

	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		addActor(new MyImage(MyAssetsTools.getRegion(666), 424, 240, 4));
		Label label = new Label("是否退出游戏?", new Label.LabelStyle(MyAssets.font, new Color(0x0C2E5BFF)));
		// The label is centred on x 424 using its own width.
		label.setPosition(424 - label.getWidth() / 2, 186);
		addActor(label);
		MyImgButton no = new MyImgButton(78, 315, 278, "no", 4);
		MyImgButton yes = new MyImgButton(79, 534, 278, "yes", 4);
		no.addListener(new MyInputListener() {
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
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The record is written before quitting so current progress is kept.
				GRecord.writeRecord(0, MyData.gameData);
				// MySwitch.isExit decides whether quitting goes through GMain.payInter.exit() or
				// Gdx.app.exit().
				if (MySwitch.isExit) {
					GMain.payInter.exit();
				} else {
					Gdx.app.exit();
				}
			}
		});
		addActor(no);
		addActor(yes);
	}

	@Override
	public void exit() {
	}
}
