/*
 * Shows the eight heads in a 4 by 2 grid with a frame over the chosen one and a name field.
 * Tapping a head records its index and moves the frame onto it. Yes saves the head index and the
 * trimmed name to the record, then calls free().
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

/**
 * A new player picks one of the eight heads of the rank list and types a name; yes saves both.
 */
public class MyHeadChoice extends MyGroup {

	/**
	 * The saved head is the index into this table, not the image id.
	 */
	private static final int[] HEAD_IMG = { 332, 333, 338, 339, 340, 341, 342, 343 };

	/**
	 * Defaults to 0, matching the frame's start position at 244, 150, so head 0 is saved if none
	 * is tapped.
	 */
	private int head;
	private MyImage frame;
	private TextField name;

	@Override
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		addActor(new MyImage(931, 424, 240, 4));
		for (int i = 0; i < HEAD_IMG.length; i++) {
			// There are four columns 120 apart and two rows 100 apart. For example, i = 5 lands at
			// x 364, y 250.
			addButton(HEAD_IMG[i], 244 + i % 4 * 120, 150 + i / 4 * 100, "head" + i);
		}
		frame = new MyImage(932, 244, 150, 4);
		addActor(frame);
		name = new TextField("", new TextField.TextFieldStyle(MyAssets.font, Color.WHITE, null, null, null));
		// The name is limited to 8 characters.
		name.setMaxLength(8);
		name.setBounds(334, 315, 180, 30);
		addActor(name);
		addButton(46, 424, 400, "yes");
	}

	private void addButton(int imageId, final float x, final float y, final String key) {
		MyImgButton button = new MyImgButton(imageId, x, y, key, 4);
		button.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float tx, float ty, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float tx, float ty, int pointer, int button) {
				if (key.equals("yes")) {
					MyData.gameData.setHead(head);
					MyData.gameData.setPlayerName(name.getText().trim());
					GRecord.writeRecord(0, MyData.gameData);
					free();
				} else {
					// The key "head5" gives substring(4) = "5", so head becomes 5.
					head = Integer.parseInt(key.substring(4));
					// Centres the frame on the tapped button's position.
					frame.setPosition(x - frame.getWidth() / 2, y - frame.getHeight() / 2);
				}
			}
		});
		addActor(button);
	}

	@Override
	public void exit() {
	}
}
