/*
 * A modal dialog that trades bill cards for diamonds at a fixed 10 cards for 20 diamonds. init()
 * puts a full-screen touchable dim rectangle under the panel so taps don't reach the screen below.
 * One listener on the whole group routes button taps: the button named close frees the dialog, and
 * the other button exchanges. exchange() checks the balance, updates both counts, saves the record
 * and refreshes the card counter.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

/**
 * 直接兑换：无尽话费模式里收集的话费卡换钻石
 */
public class MyRotary extends MyGroup {

	/**
	 * COST and DIAMOND also build the label and the success text, so changing them keeps the
	 * wording in step.
	 */
	private static final int COST = 10;
	private static final int DIAMOND = 20;

	private GNumSprite billNum;

	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// Touchable so it absorbs every tap outside the panel.
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		addActor(new MyImage(694, 424, 230, 4));
		addActor(new MyImage(780, 380, 180, 4));
		billNum = new GNumSprite(576, MyData.gameData.getBillNum(), 0, (byte) 4);
		billNum.setPosition(480, 180);
		addActor(billNum);
		Label content = new Label(COST + "张话费卡兑换" + DIAMOND + "钻石", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		content.setPosition(330, 230);
		addActor(content);
		addActor(new MyImgButton(80, 424, 320, "exchange", 4));
		addActor(new MyImgButton(21, 640, 110, "close", 4));
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only buttons start a touch; returning false for the dim or panel means touchUp
				// fires only after a button press.
				if (event.getTarget() instanceof MyImgButton) {
					GSound.playSound(69);
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// There are only two buttons, so any name other than close means the exchange
				// button.
				if (event.getTarget().getName().equals("close")) {
					free();
				} else {
					exchange();
				}
			}
		});
	}

	private void exchange() {
		// Example: 9 cards shows the shortage hint and changes nothing; 25 cards become 15 and
		// diamonds rise by 20.
		if (MyData.gameData.getBillNum() < COST) {
			MyHit.hint("话费卡不足！~", Color.WHITE, 50);
			return;
		}
		MyData.gameData.setBillNum(MyData.gameData.getBillNum() - COST);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + DIAMOND);
		// Saved once, after both counts have changed.
		GRecord.writeRecord(0, MyData.gameData);
		billNum.setNum(MyData.gameData.getBillNum());
		MyHit.hint("兑换成功，获得钻石x" + DIAMOND, Color.WHITE, 50);
	}

	@Override
	public void exit() {
	}
}
