/*
 * Lays out the story map as a grid of rank buttons, one per entry of generalModeTaskData after
 * index 0, using the open and star arrays of MyData.gameData. Each button carries a number sprite
 * and three stars that ignore touches, so taps land on the button named "rank" + id. A tap reads
 * the open flag again: an open rank goes to MyStoryModelTarget and a locked one shows a hint. The
 * menu bar returns to the main menu or opens the shop with this map as the return point, and init
 * ends by advancing the tutorial.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;

/**
 * The story map: one button a rank of the general-mode task table, with its stars. An open rank
 * opens its target screen; a locked one says so.
 */
public class MyStoryModelMap extends GScreen {
	private Group mapEx;

	/** Rank 1 stands at (63, 113), where the newbie gift's tutorial step points. */
	private static float rankX(int id) {
		// Ranks sit seven to a row, 120 apart: id 8 wraps to x 63 and id 9 gives 183.
		return 63 + (id - 1) % 7 * 120;
	}

	private static float rankY(int id) {
		// Rows sit 110 apart: ids 1 to 7 are at y 113 and ids 8 to 14 at y 223.
		return 113 + (id - 1) / 7 * 110;
	}

	private void addRank(int id) {
		float x = rankX(id), y = rankY(id);
		// The save arrays are 0-based while rank ids start at 1, hence id - 1. A value of 1 means
		// open, and the button image follows it.
		boolean open = MyData.gameData.getRankOpen()[id - 1] == 1;
		mapEx.addActor(new MyImgButton(open ? 653 : 654, x, y, "rank" + id, 4));
		GNumSprite num = new GNumSprite(573, id, 0, (byte) 4);
		num.setPosition(x, y);
		// The number is disabled for touch, as the stars are below, so the hit goes to the button
		// and its name reaches the listener.
		num.setTouchable(Touchable.disabled);
		mapEx.addActor(num);
		int stars = MyData.gameData.getRankStar()[id - 1];
		for (int i = 0; i < 3; i++) {
			// Stars below the saved count use the lit image, so 2 stars give lit, lit, unlit. The
			// three stars sit 30 apart around x, scaled to 40%.
			MyImage star = new MyImage(i < stars ? 680 : 681, x - 30 + i * 30, y + 45, 4);
			star.setScale(0.4f);
			star.setTouchable(Touchable.disabled);
			mapEx.addActor(star);
		}
	}

	@Override
	public void init() {
		GStage.addToLayer(GLayer.bottom, new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0));
		mapEx = new Group();
		// id starts at 1 and stops before size(), so entry 0 gets no button: 22 entries draw ranks
		// 1 to 21, and the id later indexes the task list directly.
		for (int id = 1; id < MyData.generalModeTaskData.size(); id++) {
			addRank(id);
		}
		mapEx.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Actor target = event.getTarget();
				// Releases on anything not named "rank..." are ignored, though touchDown already
				// played the sound.
				if (target.getName() == null || !target.getName().startsWith("rank")) {
					return;
				}
				int id = Integer.parseInt(target.getName().substring(4));
				// Openness is read from the save at tap time, not from the button image.
				if (MyData.gameData.getRankOpen()[id - 1] == 1) {
					setScreen(new MyStoryModelTarget(id));
				} else {
					MyHit.hint("关卡未开启！", new Color(1, 1, 1, 1), 25);
				}
			}
		});

		MyMenuBar menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				setScreen(new MyMainMenu());
			}

			@Override
			public void goShop(int page) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.GeneralModeMap;
				setScreen(new MyShop(page));
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, mapEx);
		GStage.addToLayer(GLayer.map, menuBar);

		// The tutorial that led here from the menu goes on with the newbie gift; its buy leads to rank 1.
		if (MyData.teach.isPlayGame() && !MyData.teach.isXslb()) {
			// Only one branch runs. The gift is offered once the game has been played but isXslb
			// is still false. After that, until the first rank is played, the pointer goes to rank
			// 1's position.
			MyGift.getGift(MyGift.gift.xslb, true);
		} else if (MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()) {
			MyData.teach.teach(rankX(1), rankY(1));
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
