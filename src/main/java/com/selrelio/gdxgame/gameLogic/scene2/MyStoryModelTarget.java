/*
 * Builds the screen shown before a general-mode rank starts. init stores the rank id in
 * MyGamePlayData, adds the background and menu bar, looks up the rank's task, and builds a panel
 * group that slides up from one screen height below. The panel shows the drop icons and gold
 * reward, the three task goals and a VIP gift button. A button that costs 40 diamonds halves the
 * score goal and either halves or doubles the target, and it marks the rank in
 * MyGamePlayData.isCunNanDu so later visits show the reduced values. Both exits slide the panel
 * down and only then switch screens.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankSuccess;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;

public class MyStoryModelTarget extends GScreen {
	/**
	 * Copied into MyGamePlayData.generalModeRankID in init. Per-rank arrays are then indexed with
	 * id - 1, so the id is 1-based.
	 */
	private int generalModeRankID;

	/**
	 * Panel that holds all task actors. init slides it in, and both exit paths slide it out, so
	 * anything added elsewhere will not move with it.
	 */
	private Group taskEx;
	/**
	 * Set in init before initTask, and read by addFlag, addTask and addVIP, so those must run
	 * after the lookup.
	 */
	private MyData.GeneralModeTask task;

	public MyStoryModelTarget(int generalModeRankID) {
		this.generalModeRankID = generalModeRankID;
	}

	/**
	 * Adjacent drops with the same image are drawn once. skipped counts the skipped entries so the
	 * remaining icons stay packed in a 3-wide grid (54 px apart, rows 50 px apart). For example,
	 * images A, A, B give A at (124, 250) and B at (178, 250). Duplicates that are not next to
	 * each other are still drawn twice.
	 */
	private void addFlag() {
		String lastImg = null;
		int skipped = 0;
		for (int i = 0; i < task.getDropType().length; i++) {
			String img = MyUItools.getForgImgName(task.getDropType()[i]);
			if (lastImg != null && lastImg.equals(img)) {
				skipped++;
				continue;
			} else {
				lastImg = img;
				MyImage daXiao = new MyImage(
						MyAssetsTools.getRegion(img),//图片名
						124 + (i - skipped) % 3 * 54,//屏幕坐标
						250 + (i - skipped) / 3 * 50, 0);//屏幕坐标
				daXiao.setScale(0.8f);
				taskEx.addActor(daXiao);
			}

		}
		// Reward row: a label image, the drop amount as a number sprite, and a gold icon placed at
		// the number's right edge minus 6 px so it follows the digits whatever their count.
		MyImage suoQu = new MyImage(928, 126, 202, 0);
		GNumSprite suoQuGold = new GNumSprite(573, task.getDrop(), 0, (byte) 0);
		suoQuGold.setPosition(224, 202);
		suoQuGold.setScale(0.8f);

		MyImage gold = new MyImage(927, suoQuGold.getX()
				+ suoQuGold.getNumImageWidth() - 6, suoQuGold.getY(), 0);

		taskEx.addActor(suoQu);
		taskEx.addActor(suoQuGold);
		taskEx.addActor(gold);
	}

	private void addTask() {
		// Particle effects for the diamond button go into this separate map-layer group instead of
		// taskEx, so they stay put while the panel slides.
		final GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.map, group);

		MyImage zhiQieImgDi1 = new MyImage(929, 314, 194, 0);
		MyImage zhiQieImgDi2 = new MyImage(929, 314, 194 + 34, 0);
		MyImage zhiQieImgDi3 = new MyImage(929, 314, 194 + 34 + 34, 0);
		MyImage duHao = new MyImage(923, 330, 310, 0);
		MyImgButton cutDown = new MyImgButton(MyAssetsTools.getRegion(44),
				424, 354, "cutDown", 4);
		MyImage daqiImg = new MyImage(921, 360, 204, 0);
		MyImage zhucan = new MyImage(914, 360, 240, 0);
		MyImage daoju = new MyImage(MyAssetsTools.getRegion(getTask3ImgName(task.getType())), 360, 240 + 32, 0);
		// First goal is the task length minus 10. For example, length 30 shows 20.
		final GNumSprite daqiFen = new GNumSprite(573, task.getLength() - 10, 0, (byte) 0);
		daqiFen.setPosition(428, 205);
		daqiFen.setScale(0.7f);
		final GNumSprite zhucanFen;
		// Score goal is score + 12 per length unit over 10. For example, score 100 and length 30
		// give 340. On an already reduced rank it uses region 568 and is halved rounding up (n/2 +
		// n%2), so 340 gives 170 and 25 gives 13.
		if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
			zhucanFen = new GNumSprite(568, task.getScore() + (task.getLength() - 10) * 12, -3, (byte) 0);
			zhucanFen.setNum(zhucanFen.getNum()/2 + zhucanFen.getNum()%2);
		} else {
			zhucanFen = new GNumSprite(573, task.getScore() + (task.getLength() - 10) * 12, 0, (byte) 0);
		}
		zhucanFen.setPosition(430, 240);
		zhucanFen.setScale(0.7f);
		final GNumSprite daojiuCi;
		if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
			daojiuCi = new GNumSprite(568, task.getTarget(), 0, (byte) 0);
			// Reduced target: jinBiShaoYu tasks double it and all other types halve it, rounding
			// up. For example, 7 becomes 14 or 4.
			daojiuCi.setNum(task.getType() == MyJudgeTask.generalModeTaskType.jinBiShaoYu ? daojiuCi.getNum() * 2 : daojiuCi.getNum()/2 + daojiuCi.getNum()%2);
		} else {
			daojiuCi = new GNumSprite(573, task.getTarget(), 0, (byte) 0);
		}
		// The horizontal shift depends on task type, so the number clears that type's icon.
		daojiuCi.setPosition(430 + getTask3ImgOffx(task.getType()), 240 + 32);
		daojiuCi.setScale(0.7f);

		cutDown.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Needs at least 40 diamonds. They are deducted and saved to record slot 0 before
				// any goal changes, and the menu bar count is refreshed.
				if (MyData.gameData.getDiamond() >= 40) {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
					GRecord.writeRecord(0, MyData.gameData);
					MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
					MyParticleTools.getUIp(95).create(zhucanFen.getX(), zhucanFen.getY() + daqiFen.getHeight() / 2, group);
					// Uses the same round-up halving as the entry path in init, so buying now and
					// revisiting later show the same value.
					zhucanFen.setNum(zhucanFen.getNum()/2 + zhucanFen.getNum()%2);
					if (daojiuCi != null) {
						MyParticleTools.getUIp(95).create(daojiuCi.getX(), daojiuCi.getY() + daojiuCi.getHeight() / 2, group);
						if (task.getType() != MyJudgeTask.generalModeTaskType.jinBiShaoYu) {
							if (daojiuCi != null) {
								daojiuCi.setNum(daojiuCi.getNum()/2 + daojiuCi.getNum()%2);
							}
						} else {
							if (daojiuCi != null) {
								daojiuCi.setNum(daojiuCi.getNum() * 2);
							}
						}
						// Region 568 is the same look used on entry for reduced ranks.
						daojiuCi.setAtlasRegion(MyAssetsTools.getRegion(568));
					}
					zhucanFen.setAtlasRegion(MyAssetsTools.getRegion(568));
					// Marking the rank makes a later visit to this screen show the reduced goals
					// and the disabled button.
					MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = true;
					// clear() drops the button's listeners, so the reduction can be bought only
					// once per rank.
					cutDown.setCanNotChangeColor(true);
					cutDown.clear();
				} else {
					// Not enough diamonds: opens the lack-of-diamonds gift prompt and changes
					// nothing.
					MyGift.lackOf("钻石", MyGift.gift.czlb);
				}
			}
		});
		// Ranks that are already reduced get the button disabled on entry, matching the state
		// right after buying.
		if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
			cutDown.setCanNotChangeColor(true);
			cutDown.clear();
		}

		taskEx.addActor(zhiQieImgDi1);
		taskEx.addActor(zhiQieImgDi2);
		taskEx.addActor(zhiQieImgDi3);
		taskEx.addActor(duHao);
		taskEx.addActor(cutDown);
		taskEx.addActor(daqiImg);
		taskEx.addActor(zhucan);
		taskEx.addActor(daoju);
		taskEx.addActor(daqiFen);
		taskEx.addActor(zhucanFen);
		taskEx.addActor(daojiuCi);

		// These two task types have no countable target, so their number is hidden while their
		// icon still shows.
		if (task.getType() == MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu || task.getType() == MyJudgeTask.generalModeTaskType.Boss) {
			daojiuCi.setVisible(false);
		}
	}

	private void addVIP() {
		MyImage vipImgA1 = new MyImage(919, 564, 184, 0);
		MyImage vipImgA2 = new MyImage(924, 564 + 82, 184, 0);
		MyImage vipImgB1 = new MyImage(925, 564, 184 + 71, 0);
		MyImage vipImgB2 = new MyImage(926, 564 + 82, 184 + 71, 0);
		final MyImgButton vip = new MyImgButton(MyAssetsTools.getRegion(45),
				636, 352, "vip", 4);
		vip.standOut(1.15f);

		taskEx.addActor(vipImgA1);
		taskEx.addActor(vipImgA2);
		taskEx.addActor(vipImgB1);
		taskEx.addActor(vipImgB2);
		taskEx.addActor(vip);

		vip.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// A VIP who has not claimed yet gets the gift once: +1 boss ticket, +2 diamonds,
				// +1000 gold, +3 shields and pet 30. The claim is saved to record slot 0 before
				// the button is disabled.
				if (MyData.gameData.isVIP()) {
					if (!MyData.gameData.isGetVipLibao()) {
						MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
						MyData.gameData.addGold(1000);
						MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
						MyData.gameData.setGetVipLibao(true);
						// The pet is added only when it is missing, so a second copy is never
						// added.
						if (MyData.gameData.getPetHave().indexOf(30) == -1) {
							MyData.gameData.addPet(30);
						}
						MyMenuBar.gold.setNum(MyData.gameData.getGold());
						MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
						GRecord.writeRecord(0, MyData.gameData);
						MyHit.hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3",
								new Color(1, 1, 1, 1), 25);
						vip.setCanNotChangeColor(true);
						vip.clear();
					}
				} else {
					// Non-VIP: if isCaseA is 0, only a text hint appears. Any other value opens
					// the VIP gift offer.
					if (MyGamePlayData.isCaseA == 0) {
						MyHit.hint("未购买vip！", new Color(1, 1, 1, 1), 25);
					} else {
						MyGift.initAllGift(MyGift.gift.viptq, true);
					}
				}
			}
		});
		// An already claimed gift shows the button greyed and without listeners from the start.
		if (MyData.gameData.isGetVipLibao()) {
			vip.setCanNotChangeColor(true);
			vip.setColor(0.8f, 0.8f, 0.8f, 1);
			vip.clear();
		}

	}

	/**
	 * Maps a task type to the icon file drawn beside the target number. Types without a case keep
	 * the initial value.
	 */
	private String getTask3ImgName(MyJudgeTask.generalModeTaskType type) {
		String imgName = "";
		switch (type) {
		case Boss:
			imgName = "task9.png";
			break;
		case huoDeDaoJu:
			imgName = "task10.png";
			break;
		case lanJieDaoDan:
			imgName = "task11.png";
			break;
		case bonus:
			imgName = "task12.png";
			break;
		case feiBi:
			imgName = "task13.png";
			break;
		case jinBi:
			imgName = "task14.png";
			break;
		case zhuaBaoXiang:
			imgName = "task16.png";
			break;
		case jinBiShaoYu:
			imgName = "task17.png";
			break;
		case leiJiChongCi:
			imgName = "task18.png";
			break;
		case shaGuai:
			imgName = "task19.png";
			break;
		case hulu:
			imgName = "task20.png";
			break;
		case buYongZuoQiHeChongWu:
			imgName = "task22.png";
			break;
		}
		return imgName;
	}

	/**
	 * Horizontal shift of the target number so it sits after its icon. Types without a case, such
	 * as Boss, leiJiChongCi and buYongZuoQiHeChongWu, get 0.
	 */
	private float getTask3ImgOffx(MyJudgeTask.generalModeTaskType type) {
		float offx = 0;
		switch (type) {
		case bonus:
			offx = -24;
			break;
		case feiBi:
			offx = 20;
			break;
		case huoDeDaoJu:
			offx = 20;
			break;
		case jinBi:
			offx = 20;
			break;
		case zhuaBaoXiang:
			offx = 20;
			break;
		case jinBiShaoYu:
			offx = 35;
			break;
		case shaGuai:
			offx = 20;
			break;
		case lanJieDaoDan:
			offx = 20;
			break;
		case hulu:
			offx = 20;
			break;
		}
		return offx;
	}

	private void initTask() {
		taskEx = new Group();
		// The panel starts one full screen height below and moves to 0 over 0.3 s with pow3Out
		// easing.
		taskEx.setPosition(0, -GStage.HEIGHT);
		MoveToAction moveTo = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		taskEx.addAction(moveTo);
		GStage.addToLayer(GLayer.map, taskEx);

		initTaskGroup();
	}

	private void initTaskGroup() {
		MyImage taskImgDi1 = new MyImage(908, 424, 274, 4);
		MyImage taskImgDi2 = new MyImage(907, 424, 166, 4);
		final MyImgButton begin = new MyImgButton(
				MyAssetsTools.getRegion(28), 424, 440, "begin", 4);

		MyRankSuccess.addThreeStarTopic(taskEx, 10, 2);

		taskEx.addActor(taskImgDi1);
		taskEx.addActor(taskImgDi2);
		taskEx.addActor(begin);
		addFlag();
		addTask();
		addVIP();

		// Star count for this rank comes from rankStar at index id - 1.
		MyRankSuccess.initStarNum(MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1], taskEx, null, 10);
		begin.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("开始游戏");
				GSound.playSound(69);
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Sets the global play settings that the next screen reads. Ranks that are
				// multiples of 5 use boss mode.
				MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
				MyGamePlayData.mapType = MyConstant.MapType.ground;
				// every fifth rank is a boss rank
				if (MyGamePlayData.generalModeRankID%5 == 0) {
					MyGamePlayData.playMode = MyConstant.PlayMode.bossMode;
				} else {
					MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
				}
				// The screen change runs as the second action of a sequence, so it happens only
				// after the panel's 0.3 s slide-out has finished.
				MoveByAction moveBy = Actions.moveBy(0, -GStage.HEIGHT, 0.3f, Interpolation.pow3Out);
				Action changeScreen = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						setScreen(new MyStoryModelReady());
						return false;
					}
				});
				taskEx.addAction(Actions.sequence(moveBy, changeScreen));

				// Removes any tutorial overlay so it does not stay over the next screen.
				MyData.teach.removeTeach();
			}
		});
	}

	@Override
	public void dispose() {

	}

	@Override
	public void init() {
		// Must come first, because the task lookup, isCunNanDu and rankStar all read this global.
		MyGamePlayData.generalModeRankID = generalModeRankID;

		MyImage backImg = new MyImage(PAK_ASSETS.imageNameStr[967],
				0, 0, 0);

		MyMenuBar myMenuBar = new MyMenuBar() {//上边栏

			@Override
			public void exchangeMenu() {
				// Back button: the same slide-out as the begin button, then it goes to the rank
				// map screen.
				MoveByAction moveBy = Actions.moveBy(0, -GStage.HEIGHT, 0.3f, Interpolation.pow3Out);
				Action changeScreen = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						setScreen(new MyStoryModelMap());
						return false;
					}
				});
				taskEx.addAction(Actions.sequence(moveBy, changeScreen));
			}

			@Override
			public void goShop(int i) {
				// Records this screen as the one the shop was opened from before switching.
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.GeneralModeTarget;
				setScreen(new MyShop(i));
			}

		};
		myMenuBar.initBackAndMission();

		GStage.addToLayer(GLayer.bottom, backImg);
		GStage.addToLayer(GLayer.map, myMenuBar);

		// The task map is keyed by the rank id itself, not by id - 1.
		task = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
		initTask();

		// Each tutorial condition highlights (424, 442), next to the begin button at (424, 440).
		// If several conditions hold, each teach call replaces the previous overlay, so only one
		// shows.
		if (MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()) {
			MyData.teach.teach(424, 442);
		}
		if (MyData.teach.isPlayFisrtRank() && !MyData.teach.isRoleUp()) {
			MyData.teach.teach(424, 442);
		}
		if (MyData.teach.isMainQuest() && !MyData.teach.isPet()) {
			MyData.teach.teach(424, 442);
		}
	}

	@Override
	public void run() {

	}
}
