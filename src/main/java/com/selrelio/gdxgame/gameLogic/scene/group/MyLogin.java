/*
 * Builds a daily login reward panel of nine reward slots and marks the slot for the current day,
 * MyMainMenu.whatDay. Pressing the claim button slides the panel down. A polling action sees when
 * it has reached y = -500, then calls exit(), which clears the panel and moves the day counter
 * forward.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GameAction;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;

public class MyLogin extends MyGroup {

	/**
	 * Lets the anonymous listener and action reach the panel, since this inside them refers to
	 * those objects.
	 */
	MyLogin me;

	@Override
	public void exit() {
		clear();
		// Capped at 8 because whatDay indexes the nine-entry pos array in init(); from day 8 on,
		// the last slot stays marked.
		MyMainMenu.whatDay ++;
		if(MyMainMenu.whatDay >8){
			MyMainMenu.whatDay = 8;
		}
	}

	@Override
	public void init() {
		me = this;
		me.setSize(649, 404);
		me.setPosition(-20, -50);
		// Made touchable so taps on the background are handled by the panel rather than by what
		// lies behind it.
		MyImage bg = new MyImage(PAK_ASSETS.imageNameStr[967], 20, 50, 0);
		bg.setTouchable(Touchable.enabled);
		addActor(bg);
		MyImage treasureImage1 = new MyImage(854, 133, 80, 0);
		addActor(treasureImage1);
		int x = (int) treasureImage1.getX();
		int y = (int) treasureImage1.getY();
		MyImage treasureImage = new MyImage(849, x + 220, y - 10, 0);
		addActor(treasureImage);
		// Top-left anchor of each slot: five in the upper row and four in the lower row.
		float[][] pos = { { 234, 188 }, { 346, 188 }, { 458, 188 },
				{ 570, 188 }, { 682, 188 }, { 294, 323 }, { 406, 323 },
				{ 518, 323 }, { 630, 323 } };
		// Per slot, an image id and the count shown beside it.
		int[][] giftPic = { { 858, 1000 }, { 851, 1 }, { 856, 20 },
				{ 857, 3 }, { 858, 2000 }, { 856, 30 }, { 858, 3000 },
				{ 850, 3 }, { 856, 40 } };
		// Background image id for each slot; the last slot uses a different one.
		int day[] = { 859, 859, 860, 859, 859, 860, 859, 859, 852 };
		for (int i = 0; i < giftPic.length; i++) {
			MyImage image ;
			// If pet 18 is already owned, slot 1 shows image 855 with a count of 3 instead of its
			// usual reward.
			if(i==1){
				if(MyData.gameData.getPetHave().indexOf(18)!=-1){
					image = new MyImage(855,pos[i][0]-5,pos[i][1]+22,4);
				}else{
					image = new MyImage(giftPic[i][0], pos[i][0] - 5, pos[i][1] + 22, 4);
				}
			}else{
				image = new MyImage(giftPic[i][0], pos[i][0] - 5, pos[i][1] + 22, 4);
			}
			addActor(image);
			MyImage dayImage = new MyImage(day[i], pos[i][0] - 5, pos[i][1] - 24
					+ 90, 4);
			addActor(dayImage);
			// Only the first eight slots get a number (1 to 8); the ninth relies on its own day
			// image.
			if (i < giftPic.length - 1) {
				GNumSprite dayNum = new GNumSprite(MyAssetsTools.getRegion(568),
						i + 1, -3, (byte) 4);
				dayNum.setPosition(dayImage.getX(), dayImage.getY());
				addActor(dayNum);
			}
			int num = giftPic[i][1];
			// Keeps the count in step with the replacement image chosen for slot 1 above.
			if(i==1&&MyData.gameData.getPetHave().indexOf(18)!=-1){
				num = 3;
			}
			GNumSprite giftNum = new GNumSprite(MyAssetsTools.getRegion(567),
					"x" + num, "x", -3, 4);
			giftNum.setPosition(image.getX(), image.getY() + 20);
			addActor(giftNum);
		}
		MyImgButton lingqu = new MyImgButton(35, x + 326, y + 370, "lingqu", 4);
		lingqu.setCanDrawOutside(true);
		lingqu.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GameAction.clean();
				GameAction.moveTo(0, -500, 0.2f);
				// Moves the panel toward y = -500 over 0.2 seconds; the action added at the end of
				// init() detects the arrival.
				GameAction.startAction(me, true, 1);
				MyData.teach.teachPlayGame();
			}
		});
		addActor(lingqu);
		/** 特效 */
		GEffectGroup effect1 = new GEffectGroup();
		MyParticleTools.getUIp(86).create(lingqu.getX(), lingqu.getY(),
				effect1);
		addActor(effect1);

		MyImage back = new MyImage(861, x + 530, y + 120, 0);
		addActor(back);

		GEffectGroup effect2 = new GEffectGroup();
		MyParticleTools.getUIp(85).create(back.getX() + 115, back.getY() + 124,
				effect2);

		addActor(effect2);
		// Marks today's slot; with whatDay 0 it goes at pos[0] shifted by (-6, +21), that is (228,
		// 209).
		MyImage today = new MyImage(853, pos[MyMainMenu.whatDay][0] - 6,
				pos[MyMainMenu.whatDay][1] + 21, 4);
		addActor(today);
		// Runs every frame and returns true to end itself once the panel has slid to y = -500, so
		// exit() is called only once.
		me.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				boolean exit = false;
				if (me.getY() <= -500) {
					exit();
					exit = true;
				}
				return exit;
			}
		}));
	}
}
