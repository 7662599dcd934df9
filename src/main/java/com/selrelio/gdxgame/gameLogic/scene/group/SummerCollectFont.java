/*
 * A panel that slides in, shows how many of each of four collected letters the player holds, and
 * trades one of each for 50 diamonds. init() draws each letter image with its count in columns 120
 * pixels apart from x 244. The group starts one screen height below and rises into place over 0.3
 * seconds; close plays the reverse motion and then removes the group. exchange() decrements the
 * array from getFontNum() and the on-screen counts together, then saves the record.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyData;

/**
 * Collect-word activity: the four letters gathered in EndlessFont runs; one of each is exchanged
 * for 50 diamonds.
 */
public class SummerCollectFont extends MyGroup {

	/**
	 * One count sprite per letter, indexed the same as getFontNum().
	 */
	private GNumSprite[] nums;

	@Override
	public void init() {
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		// Touchable so taps on the backdrop don't fall through to the screen below.
		bottom.setTouchable(Touchable.enabled);
		addActor(bottom);
		addActor(new MyImage(878, 424, 240, 4));
		nums = new GNumSprite[4];
		for (int i = 0; i < 4; i++) {
			// Regions sj1 to sj4 are the letter images; sj5 is the region the counts are drawn
			// with.
			addActor(new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj" + (i + 1)), 244 + i * 120, 200, 4));
			nums[i] = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyData.gameData.getFontNum()[i], 0, (byte) 4);
			nums[i].setPosition(244 + i * 120, 260);
			addActor(nums[i]);
		}
		addButton(893, 424, 360, "exchange");
		addButton(21, 736, 47, "close");
		// Starts a full screen height down so the moveTo below brings it up.
		setY(-GStage.HEIGHT);
		addAction(Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out));
	}

	private void addButton(int imageId, float x, float y, final String key) {
		MyImgButton button = new MyImgButton(imageId, x, y, key, 4);
		button.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (key.equals("close")) {
					// Slides out the way it came in, and removeActor() drops the group when the
					// move ends.
					addAction(Actions.sequence(Actions.moveTo(0, -GStage.HEIGHT, 0.3f, Interpolation.pow3Out), Actions.removeActor()));
				} else {
					exchange();
				}
			}
		});
		addActor(button);
	}

	private void exchange() {
		int[] fontNum = MyData.gameData.getFontNum();
		// All four counts must be at least 1 before anything changes; counts 2, 1, 0, 3 fail at
		// the third, and nothing is spent.
		for (int i = 0; i < fontNum.length; i++) {
			if (fontNum[i] < 1) {
				MyHit.hint("集齐四个字才能兑换！", Color.WHITE, 25);
				return;
			}
		}
		// Counts 2, 1, 1, 3 become 1, 0, 0, 2.
		for (int i = 0; i < fontNum.length; i++) {
			fontNum[i]--;
			nums[i].setNum(fontNum[i]);
		}
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50);
		GRecord.writeRecord(0, MyData.gameData);
		MyHit.hint("兑换成功，获得50钻石~~", Color.WHITE, 25);
	}

	@Override
	public void exit() {
	}
}
