/*
 * Shows the failure screen for a general-mode rank and offers retry, upgrade and exit paths.
 * initUI stacks the background, the buttons and three task panels into rankFailEx. addTask2 and
 * addTask3 each raise finishNum when their task in MySettlementData is done, and that total then
 * drives MyRankSuccess.initStarNum. reBegin charges diamonds unless the rank's isCunNanDu flag is
 * already set, while goStrong and goOn clear that flag, and each of these buttons fades the group
 * out before changing screen. dispose records the game over.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyCustomerService;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene2.MyCharacterChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelMap;

public class MyRankFail extends GScreen {
	/**
	 * Counts completed tasks for the star display; it starts at 0 for each screen and is raised
	 * only by addTask2 and addTask3, so it ends at 0, 1 or 2.
	 */
	private byte finishNum;
	private GGroupEx rankFailEx;

	/**
	 * Uses the same mark image, 769, that the other tasks show when unfinished, and never changes
	 * finishNum.
	 */
	private void addTask1() {
		MyImage image = new MyImage(741, 226, 207, 3);
		MyImage tb = new MyImage(769, 134, 248, 0);
		MyImage dp = new MyImage(767, 59, 210, 0);
		rankFailEx.addActor(image);
		rankFailEx.addActor(dp);
		rankFailEx.addActor(tb);

	}

	private void addTask2() {
		MyImage image = new MyImage(742, 366, 169, 0);
		MyImage tb;
		// A finished task shows mark 740 and adds a star; an unfinished one shows mark 769 and
		// adds none.
		if (MySettlementData.isGourdLegendTask2finish()) {
			tb = new MyImage(740, 354, 248, 0);
			finishNum += 1;
		} else {
			tb = new MyImage(769, 354, 248, 0);
		}

		GNumSprite jinbi = new GNumSprite(588,
				MySettlementData.getGourdLegendTask2Goal(), 0, (byte) 6);
		MyImage dp = new MyImage(767, 279, 210, 0);
		jinbi.setPosition(452, 199);
		rankFailEx.addActor(image);
		rankFailEx.addActor(dp);
		rankFailEx.addActor(tb);
		rankFailEx.addActor(jinbi);

	}

	private void addTask3() {
		// The task image comes from the type of MyRank.generalModeTask, not from a fixed region as
		// in the other two panels.
		MyImage image = new MyImage(MyAssetsTools.getRegion(MySettlementData
				.getGeneralTaskimgName(MyRank.generalModeTask.getType())), 710,
				180, 2);
		MyImage tb;
		if (MySettlementData.isGourdLegendTask3finish()) {
			tb = new MyImage(740, 574, 248, 0);
			finishNum += 1;
		} else {
			tb = new MyImage(769, 574, 248, 0);
		}
		GNumSprite jinbi = new GNumSprite(588,
				MySettlementData.getGourdLegendTask3Goal(), 0, (byte) 6);
		jinbi.setPosition(640, 209);
		MyImage dp = new MyImage(767, 499, 210, 0);
		rankFailEx.addActor(image);
		rankFailEx.addActor(dp);
		rankFailEx.addActor(tb);
		// The goal number is shown only when it is above 1, so a goal of 0 or 1 leaves just the
		// image and the mark.
		if (jinbi.getNum() > 1) {
			rankFailEx.addActor(jinbi);
		}

	}

	private void initUI() {
		rankFailEx = new GGroupEx();
		GStage.addToLayer(GLayer.map, rankFailEx);

		MyImage bg = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		MyImage center = new MyImage(739, 424, 255, 4);
		MyImgButton goOn = new MyImgButton(39, 136, 381, "goOn", 0);
		MyImgButton goStrong = new MyImgButton(40, 346, 381, "goStrong", 0);
		MyImgButton reBegin = new MyImgButton(41, 556, 381, "reBegin", 0);

		MyImgButton kf = new MyImgButton(400, 766, 53, "kefu", 0);
		MyImage fail_name = new MyImage(766, 684, 448, 4);

		rankFailEx.addActor(bg);
		rankFailEx.addActor(center);
		MyRankSuccess.addThreeStarTopic(rankFailEx, 47, 1);
		rankFailEx.addActor(goOn);
		rankFailEx.addActor(goStrong);
		rankFailEx.addActor(reBegin);
		rankFailEx.addActor(kf);
		rankFailEx.addActor(fail_name);

		// All three tasks must run before initStarNum so that finishNum holds its final count, for
		// example 1 when only task 2 is done.
		addTask1();
		addTask2();
		addTask3();
		// Passes null where the inferno screen passes a particle group, and uses the same offset
		// 47 as the addThreeStarTopic call above.
		MyRankSuccess.initStarNum(finishNum, rankFailEx, null, 47);
		reBegin.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Indexes isCunNanDu with generalModeRankID - 1, so rank IDs start at 1 and rank 1
				// uses index 0.
				if (!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]
						&& MyData.gameData.getDiamond() < 40) {
					MyGift.lackOf("钻石", MyGift.gift.czlb);

				} else {
					// Only an unflagged retry costs 40 diamonds; a player holding 55 keeps 15.
					if (!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()
								- 40);
					}
					// The flag stays set after paying, so further retries of this rank are free
					// until goStrong or goOn clears it.
					MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = true;

					Action action = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor actor) {

									// Set just before the new MyRank is created.
									MyGamePlayData.isReBegin = true;
									setScreen(new MyRank());
									return true;
								}
							});

					rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), action));

				}

			}
		});

		goStrong.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Clearing the flag means the next retry of this rank charges diamonds again.
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;
				Action action = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								// Records GeneralModeMap as the last interface before character
								// choice opens.
								MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;
								setScreen(new MyCharacterChoice(true));
								return true;
							}
						});

				rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), action));
			}
		});

		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Clears the flag just as goStrong does; the fade then leads to MyStoryModelMap.
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;
				Action action = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {

								setScreen(new MyStoryModelMap());
								return true;
							}
						});

				rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), action));
			}
		});

		kf.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyCustomerService service = new MyCustomerService() {
					@Override
					public void setOrigin(Group root) {
						// Centres the service panel's origin on the kf button.
						root.setOrigin(kf.getX() + kf.getWidth() / 2, kf.getY()
								+ kf.getHeight() / 2);
					}
				};
				GStage.addToLayer(GLayer.ui, service);

			}
		});

		MyTools.getIntance().noService(kf);

	}


	@Override
	public void init() {
		initUI();
	}

	@Override
	public void dispose() {
		// The game over is recorded when this screen is disposed, not on a button press as in
		// MyInfernoSuccess.
		MyGameOver.gameOverRecord();
	}

	@Override
	public void run() {

	}
}
