/*
 * Builds the top bar of the menu screens: three counters, each an icon, a number and a shop
 * button, whose numbers run() refreshes from the game data every frame. Each button carries an
 * action code. The non-negative shop pages go to the abstract goShop(); the negative codes for
 * back, mission and settings are handled here. init() must run before initBackAndMission(),
 * because the latter adds into allGroup. The counter fields are static, so run() updates whatever
 * counters the last init() created.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.data.MyData;

/**
 * Top bar of the menu screens: power, gold and diamond counters with their shop buttons, and from
 * initBackAndMission() the back, mission and settings buttons.
 */
public abstract class MyMenuBar extends MyGroup {

	/**
	 * Shop page numbers handed to goShop(). They stay non-negative so they never clash with the
	 * negative codes below.
	 */
	public static final int SHOP_DIAMOND = 0, SHOP_GOLD = 1, SHOP_POWER = 2;
	private static final int BACK = -1, MISSION = -2, SET = -3;

	/**
	 * Static, so each init() overwrites them; they refer to the last bar built.
	 */
	public static GNumSprite diamond;
	public static GNumSprite gold;
	public static MyImage pointImage;
	public static GNumSprite power;
	public Group allGroup;

	public abstract void exchangeMenu();

	public abstract void goShop(int page);

	@Override
	public void init() {
		allGroup = new Group();
		addActor(allGroup);
		allGroup.addActor(new MyImage(870, 424, 0, 1));
		// Counters sit at x 230, 420 and 610. Within each one the number is 65 pixels right of the
		// icon and the shop button 135 pixels right of it.
		power = addCounter(665, 230, MyData.gameData.getPower(), SHOP_POWER);
		gold = addCounter(704, 420, MyData.gameData.getGold(), SHOP_GOLD);
		diamond = addCounter(695, 610, MyData.gameData.getDiamond(), SHOP_DIAMOND);
	}

	public void initBackAndMission() {
		addButton(871, 35, 26, BACK);
		addButton(874, 95, 26, MISSION);
		// The marker on the mission button is shown only if isFinishMainQuest() is true when the
		// bar is built; run() does not refresh it.
		pointImage = new MyImage(868, 115, 10, 4);
		pointImage.setVisible(MyMainQuestGroup.isFinishMainQuest());
		allGroup.addActor(pointImage);
		addButton(869, 810, 26, SET);
	}

	private GNumSprite addCounter(int icon, float x, int num, int page) {
		allGroup.addActor(new MyImage(icon, x, 26, 4));
		GNumSprite counter = new GNumSprite(568, num, 0, (byte) 4);
		counter.setPosition(x + 65, 26);
		allGroup.addActor(counter);
		addButton(862, x + 135, 26, page);
		return counter;
	}

	private void addButton(int imageId, float x, float y, final int action) {
		MyImgButton button = new MyImgButton(imageId, x, y, "bar" + action, 4);
		button.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				press(action);
			}
		});
		allGroup.addActor(button);
	}

	private void press(int action) {
		switch (action) {
		case BACK:
			// Clears the teach overlay before the screen changes, so it does not stay on the next
			// screen.
			MyData.teach.removeTeach();
			exchangeMenu();
			break;
		case MISSION:
			// The mission panel goes on the ui layer, while settings below goes on the map layer.
			GStage.addToLayer(GLayer.ui, new MyMainQuestGroup());
			break;
		case SET:
			GStage.addToLayer(GLayer.map, new MyGameSet());
			break;
		default:
			goShop(action);
			break;
		}
	}

	@Override
	public void run(float delta) {
		// Polled every frame rather than notified, so any change to the power, gold or diamond
		// values shows on the next frame.
		power.setNum(MyData.gameData.getPower());
		gold.setNum(MyData.gameData.getGold());
		diamond.setNum(MyData.gameData.getDiamond());
	}

	@Override
	public void exit() {
	}
}
