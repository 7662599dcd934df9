/*
 * Shows the inferno-mode success screen and pays out one task reward. init marks the rank as over
 * in MyGamePlayData and builds the widgets in initUI. When fewer than three stars were earned and
 * isInfernoCostPass is false, it also lays a dimming mask and a MyInfernoPassCost panel on top.
 * initUI stacks the background, the score and gold from MySettlementData, three buttons, a reward
 * picked at random by addReward, and the star display for MyGamePlayData.finishNum into
 * rankSuccessEx. goOn fades that group out, then records the game over and opens MyInfernoMap,
 * while run calls MyUItools.screenShake.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyCustomerService;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene2.MyInfernoMap;

public class MyInfernoSuccess extends GScreen {

	/**
	 * Root group of every screen widget; goOn fades this whole group to alpha 0 before the screen
	 * changes.
	 */
	private GGroupEx rankSuccessEx;


	/**
	 * Particle parent for the star display, handed to MyRankSuccess.initStarNum.
	 */
	private GEffectGroup particleEffectGroup;


	/**
	 * A slot of 0 grants the first reward of MyRank.infernoTask, and any other value grants
	 * the second. The reward is added to MyData.gameData before anything is drawn, so every call
	 * pays out.
	 */
	private void addReward(int slot, GGroupEx ex) {
		MyImage reward = new MyImage(959, 424, 308, 4);
		byte rewardType = MyRank.infernoTask.getRewardType1();
		if (slot != 0) {
			rewardType = MyRank.infernoTask.getRewardType2();
		}

		// The count follows the same slot rule as rewardType, so the type and the amount always
		// come from the same reward.
		int num = slot == 0 ? MyRank.infernoTask.getRewardNum1() : MyRank.infernoTask
				.getRewardNum2();
		// A rewardType outside 0 to 9 falls to default, adds nothing to the game data and leaves
		// these starting values in place.
		int id_image = 0;
		String message = null;
		switch (rewardType) {
		case 0:
			message = "护盾";
			id_image = 706;
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + num);

			break;
		case 1:
			message = "开局冲刺";
			id_image = 703;
			MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly() + num);
			break;

		case 2:
			message = "死亡冲刺";
			id_image = 705;
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + num);

			break;

		case 3:
			message = "生命接力";

			id_image = 692;
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + num);
			break;
		case 4:

			message = "艾克斯碎片";
			id_image = 685;
			// Types 4 to 8 each add to one entry of the getRoleFrag array, but not in index order:
			// type 4 goes to index 0, 5 to 3, 6 to 2, 7 to 1 and 8 to 4.
			MyData.gameData.getRoleFrag()[0] += num;

			break;

		case 5:
			message = "赛罗碎片";

			id_image = 682;
			MyData.gameData.getRoleFrag()[3] += num;

			break;

		case 6:
			message = "贝利亚碎片";

			id_image = 686;
			MyData.gameData.getRoleFrag()[2] += num;

			break;

		case 7:

			message = "银河碎片";
			id_image = 683;
			MyData.gameData.getRoleFrag()[1] += num;

			break;

		case 8:

			message = "武装艾克斯碎片";
			id_image = 687;
			MyData.gameData.getRoleFrag()[4] += num;
			break;

		case 9:

			message = "金币";
			id_image = 684;
			MyData.gameData.addGold(num);

			break;

		default:
			break;
		}

		// The icon and the count sprite share x 424, at y 290 and 335, over the panel placed at
		// 424, 308.
		MyImage image = new MyImage(MyAssetsTools.getRegion(id_image), 424, 290, 4);

		// The count is drawn as text, so a num of 3 gives "x3".
		GNumSprite sprite = new GNumSprite(MyAssetsTools.getRegion(567), "x" + num, "x", 0, 4);
		sprite.setPosition(424, 335);
		// The hint fires on every call, before the actors are added to ex.
		MyHit.hint("恭喜，获得：" + message + "X" + num + "!~", Color.WHITE, 50);
		ex.addActor(reward);
		ex.addActor(image);
		ex.addActor(sprite);

	}

	private void initUI() {
		rankSuccessEx = new GGroupEx();
		particleEffectGroup = new GEffectGroup();

		// Both groups go on the map layer in this order, so the star particles draw over the
		// screen widgets.
		GStage.addToLayer(GLayer.map, rankSuccessEx);
		GStage.addToLayer(GLayer.map, particleEffectGroup);

		MyImage bg = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);

		MyImage scoreDi = new MyImage(809, 34, 20, 0);
		MyImage goldDi = new MyImage(759, 34, 46, 0);
		GNumSprite score = new GNumSprite(588, MySettlementData.getScore(), 0, (byte) 0);
		// Each number sits at its backing image's right edge and 2 units above its y, so moving
		// scoreDi or goldDi moves the number with it.
		score.setPosition(scoreDi.getX() + scoreDi.getWidth(), scoreDi.getY() + 2);
		GNumSprite goldV = new GNumSprite(588, MySettlementData.getGold(), 0, (byte) 0);
		goldV.setPosition(goldDi.getX() + goldDi.getWidth(), goldDi.getY() + 2);

		MyImage score_icon = new MyImage(810, 16, 22, 0);
		MyImage gold_icon = new MyImage(810, 16, 50, 0);

		MyImgButton goOn = new MyImgButton(39, 244, 408, "goOn", 4);
		MyImgButton goStrong = new MyImgButton(40, 604, 408, "goStrong", 4);
		MyImgButton kf = new MyImgButton(400, 766, 53, "kefu", 0);

		// Actors draw in the order they are added, so the background goes first and the buttons
		// and reward added later land above it.
		rankSuccessEx.addActor(bg);

		MyParticleTools.getUIp(54).create(424, 140, rankSuccessEx);
		MyRankSuccess.addThreeStarTopic(rankSuccessEx, 0, 0);
		rankSuccessEx.addActor(scoreDi);
		rankSuccessEx.addActor(goldDi);

		rankSuccessEx.addActor(score);
		rankSuccessEx.addActor(goldV);

		rankSuccessEx.addActor(score_icon);
		rankSuccessEx.addActor(gold_icon);

		rankSuccessEx.addActor(goOn);
		rankSuccessEx.addActor(goStrong);
		rankSuccessEx.addActor(kf);
		// Math.random() returns a value in [0, 1), and only values above 0.5 pick slot 0: 0.7
		// gives the first reward, while 0.3 or exactly 0.5 gives the second.
		addReward(Math.random() > 0.5 ? 0 : 1, rankSuccessEx);

		// Runs after addReward, so the star display is added above the reward.
		MyRankSuccess.initStarNum(MyGamePlayData.finishNum, rankSuccessEx, particleEffectGroup, 0);

		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						MyGameOver.gameOverRecord();

						MyInfernoSuccess.this.setScreen(new MyInfernoMap());

						return true;
					}
				});

				// The sequence runs the action only after the 0.5 second fade, so gameOverRecord
				// and the switch to MyInfernoMap happen once the group is invisible.
				rankSuccessEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), action));

			}
		});

		kf.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				MyCustomerService service = new MyCustomerService() {

					@Override
					public void setOrigin(Group root) {
						// Centres the service panel's origin on the kf button.
						root.setOrigin(kf.getX() + kf.getWidth() / 2, kf.getY() + kf.getHeight()
								/ 2);

					}
				};

				GStage.addToLayer(GLayer.ui, service);

			}
		});

		MyTools.getIntance().noService(kf);

		goStrong.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				MyGift.initAllGift(MyGift.gift.czlb, true);
			}
		});
	}

	@Override
	public void init() {
		MyUItools.setALLRun();

		// Set before initUI, so the flag is already true while those widgets are built.
		MyGamePlayData.isRankOver = true;

		initUI();
		GSound.playSound(20);
		// The pass-cost panel appears only when finishNum is below 3 and isInfernoCostPass is
		// false; for example, two stars without the pass show it, and three stars never do.
		if (MyGamePlayData.finishNum < 3 && !MyGamePlayData.isInfernoCostPass) {
			GShapeSprite mengban = new GShapeSprite();
			// The mask spans the whole stage and, at alpha 0.5, dims everything added before it.
			mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
			mengban.setColor(new Color(0, 0, 0, 0.5f));
			GEffectGroup group = new GEffectGroup();
			MyParticleTools.getUIp(20).create(424, 140, group);
			GStage.addToLayer(GLayer.map, mengban);
			GStage.addToLayer(GLayer.map, group);
			// The panel gets the next star count, so two stars pass 3.
			MyInfernoPassCost passCost = new MyInfernoPassCost(MyGamePlayData.finishNum + 1) {

				@Override
				public void mengbanremove() {

					// Removes both overlays created in init; the anonymous class can reach mengban
					// and group because they are effectively final locals.
					mengban.remove();
					mengban.clear();
					group.free();
				}

				@Override
				public void toSuccess() {
					// Replaces this screen with a fresh MyInfernoSuccess, so init and initUI run
					// again against the current game data.
					MyInfernoSuccess.this.setScreen(new MyInfernoSuccess());
				}
			};
			// The panel pops in about 424, 240, growing from half size to full size over 0.3
			// seconds with a fast-then-slow ease.
			passCost.setOrigin(424, 240);
			passCost.setScale(0.5f);
			passCost.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
			GStage.addToLayer(GLayer.map, passCost);
		}

	}

	@Override
	public void dispose() {

	}

	@Override
	public void run() {
		// The shake is the only work run does.
		MyUItools.screenShake();

	}
}
