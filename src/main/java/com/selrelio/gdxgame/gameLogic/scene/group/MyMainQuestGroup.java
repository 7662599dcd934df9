/*
 * Builds a main-quest panel: a dimming rectangle plus a card showing the current quest's text,
 * progress bar, count, gold and item rewards, and claim buttons. The constructor calls initAssets,
 * which adds the overlay, calls init to build the card, then slides the group from y -500 up to 0.
 * init reads the quest id from the shared MyData.gameData and refreshes progress through
 * mainQuestTypeMap. It enables claiming only when isFinishMainQuest reports the target reached. A
 * claim runs getReward, which credits rewards, advances the stored id, resets progress and writes
 * the record; init then rebuilds the card for the next quest.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.GameAction;
import com.selrelio.gdxgame.core.util.StatisticsTotal;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyMainQuest;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;

import java.util.HashMap;
import java.util.Map;

/**
 * 主线任务面板
 */
public class MyMainQuestGroup extends Group {
	/**
	 * Id of the quest on the card, set by init and never below 1; getReward stores id + 1 as the
	 * next quest.
	 */
	int id;// 主线任务id
	/**
	 * Quest entry for id; getReward reads its info, so init must run before any claim.
	 */
	MyMainQuest mainQuest;

	public MyMainQuestGroup() {
		initAssets();
	}

	/**
	 * type is a multiplier, 1 for the normal claim and 2 for VIP. Example: goldNum 100,
	 * rewardsType 1, rewardsNum 5, type 2 adds 200 gold and 10 diamonds and hints "金币x200,钻石x10".
	 * For a rewardsType outside 1..5 only gold is added, and the hint omits the item part because
	 * itemText stays empty.
	 */
	private void getReward(int type, int rewardsType, int goldNum, int rewardsNum) {
		String itemText = "";
		switch (rewardsType) {
		case 1:
			itemText = ",钻石x";
			// Only diamond, power and gold also refresh the menu bar counters; the item rewards
			// change stored data alone.
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + rewardsNum * type);
			MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			break;
		case 2:
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + rewardsNum * type);
			itemText = ",终极冲刺x";
			break;
		case 3:
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + rewardsNum * type);
			itemText = ",防护盾x";
			break;
		case 4:
			MyData.gameData.setPower(MyData.gameData.getPower() + rewardsNum * type);
			itemText = ",能量x";
			MyMenuBar.power.setNum(MyData.gameData.getPower());
			break;
		case 5:
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + rewardsNum * type);
			itemText = ",生命接力x";
			break;
		default:
			break;
		}
		MyData.gameData.addGold(goldNum * type);
		MyMenuBar.gold.setNum(MyData.gameData.getGold());
		System.out.println("aaaaaaa+" + goldNum * type + itemText + rewardsNum * type);

		MyHit.hint("金币x" + goldNum * type + (itemText.isEmpty() ? "" : itemText + rewardsNum * type), new Color(1, 1, 1, 1), 25);

		// The id and the reset count are stored first because isFinishMainQuest below reads the
		// new quest.
		MyData.gameData.setMainQusetId(id + 1);
		MyData.gameData.setMainQusetFinishNum(0);
		GRecord.writeRecord(0, MyData.gameData);

		// The marker shows when the next quest already counts as finished, for example a quest
		// whose progress is the current gold.
		if (MyMenuBar.pointImage != null) {
			if (isFinishMainQuest()) {
				MyMenuBar.pointImage.setVisible(true);
			} else {
				MyMenuBar.pointImage.setVisible(false);
			}
		}

		// 统计
		Map<String, Object> map = new HashMap<String, Object>();
		// mainQuest is still the claimed quest here, since init has not rerun yet.
		map.put("任务描述", mainQuest.getInfo());
		StatisticsTotal.statistics(0, "完成任务", map);
	}

	// 是否完成主线任务
	public static boolean isFinishMainQuest() {
		// Static, so it can be checked without a panel; it recomputes progress before comparing. A
		// stored id of 0 is treated as quest 1.
		boolean boo = true;
		mainQuestTypeMap(Math.max(1, MyData.gameData.getMainQusetId()));
		MyMainQuest quest = MyData.MainQuestData.get(Math.max(1, MyData.gameData.getMainQusetId()));

		int target = quest.getTarget();
		int finishNum = MyData.gameData.getMainQusetFinishNum();
		switch (quest.getType()) {
		case 1:
		case 15:
			target = 1;
			break;
		default:
			break;
		}
		// Integer division: target 10 with finishNum 7 gives 0, so not finished; 10 or 25 gives at
		// least 1, so finished.
		if (finishNum / target < 1) {
			boo = false;
		}
		return boo;
	}

	// 任务完成数记录
	public static void mainQuestTypeMap(int id) {
		// Types derived from saved state overwrite the stored progress; other types keep it
		// unchanged. The record is written on every call.
		MyMainQuest quest = MyData.MainQuestData.get(Math.max(1, id));
		int mainQusetFinishNum = MyData.gameData.getMainQusetFinishNum();
		switch (quest.getType()) {
		case 1:
			// For type 1 the target is an index into rankOpen, which is why callers force the
			// target to 1.
			mainQusetFinishNum = MyData.gameData.getRankOpen()[quest.getTarget()];
			break;
		case 3:
			mainQusetFinishNum = MyData.gameData.getPetHave().size();
			break;
		case 5:
			// The loop starts from the stored count, so the result is the larger of that count and
			// the highest role level; type 6 does the same with mount levels.
			for (int j = 0; j < MyData.gameData.getRoleLev().length; j++) {
				if (MyData.gameData.getRoleLev()[j] > mainQusetFinishNum) {
					mainQusetFinishNum = MyData.gameData.getRoleLev()[j];
				}
			}
			break;
		case 6:
			for (int j = 0; j < MyData.gameData.getMountLev().length; j++) {
				if (MyData.gameData.getMountLev()[j] > mainQusetFinishNum) {
					mainQusetFinishNum = MyData.gameData.getMountLev()[j];
				}
			}
			break;
		case 11:
			// Unlike types 5 and 6, this starts from zero, giving the sum of all rank stars.
			mainQusetFinishNum = 0;
			for (int j = 0; j < MyData.gameData.getRankStar().length; j++) {
				mainQusetFinishNum += MyData.gameData.getRankStar()[j];
			}
			break;
		case 19:
			// Only the first mount slot is checked.
			if (MyData.gameData.getMountPurchased()[0]) {
				mainQusetFinishNum = 1;
			} else {
				mainQusetFinishNum = 0;
			}
			break;
		case 20:
			// Progress is the current gold, so spending gold can lower it.
			mainQusetFinishNum = MyData.gameData.getGold();
			break;
		default:
			break;
		}
		MyData.gameData.setMainQusetFinishNum(mainQusetFinishNum);
		GRecord.writeRecord(0, MyData.gameData);
	}

	/**
	 * Slides the panel down 500 over 0.2 s, then removes and clears it and removes the tutorial
	 * overlay. When the role-up tutorial is done and the main-quest one is not, it marks that
	 * step, writes record 2 and starts teach step 35, 26.
	 */
	public void exitGroup() {

		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float deta, Actor actor) {
				MyMainQuestGroup.this.remove();
				MyMainQuestGroup.this.clear();
				MyData.teach.removeTeach();
				if (MyData.teach.isRoleUp() && !MyData.teach.isMainQuest()) {
					MyData.teach.setMainQuest(true);
					GRecord.writeRecord(2, MyData.teach);
					MyData.teach.teach(35, 26);
				}
				return true;
			}
		});
		// The removal action sits after the move in the outer sequence, so the panel leaves only
		// once the slide ends.
		addAction(Actions.sequence(

		Actions.sequence(Actions.moveBy(0, -500, 0.2f))

				, action));
	}

	/**
	 * Builds the quest card; it runs again after every claim.
	 */
	public void init() {

		id = Math.max(1, MyData.gameData.getMainQusetId());

		// 家长模式mark
		if (MySwitch.isParentMM && MyData.MainQuestData.get(id).getType() == 12) {
			MyData.gameData.setMainQusetId(id + 1);
			id = id + 1;
		}

		// Progress is refreshed here so that the count read below is current.
		mainQuestTypeMap(id);

		mainQuest = MyData.MainQuestData.get(id);

		final int rewardsType = mainQuest.getRewardsType();
		final int goldNum = mainQuest.getGoldNum();

		final int rewardsNum = mainQuest.getRewardsNum();

		int target = mainQuest.getTarget();

		int mainQuestNum = MyData.gameData.getMainQusetFinishNum();

		// The same target override as isFinishMainQuest, so a type-1 quest displays as, for
		// example, "1/1".
		switch (mainQuest.getType()) {
		case 1:
		case 15:
			target = 1;
			break;
		default:
			break;
		}

		final Group taskgGroup = new Group();
		taskgGroup.setSize(GStage.WIDTH, GStage.HEIGHT);
		taskgGroup.setPosition(taskgGroup.getX() - 40, taskgGroup.getY() - 30);

		// 底
		final MyImage image1 = new MyImage(MyAssetsTools.getRegion(873), 224, 116, 0);
		// 第几次领取与奖励d
		final MyImage image2 = new MyImage(MyAssetsTools.getRegion(872), image1.getX() + 159, image1.getY() + 158 - 172, 0);
		// 标题图片心
		final MyImage image4 = new MyImage(MyAssetsTools.getRegion(875), image1.getX() + 22, image1.getY() + 50, 0);
		// 领取
		final MyImage image3 = new MyImage(MyAssetsTools.getRegion(877), image1.getX() + 246, image1.getY() + 50, 0);
		// 完成度
		final GNumSprite finishNum = new GNumSprite(MyAssetsTools.getRegion(867), mainQuestNum + "/" + target,
				"/", -2, 0);
		finishNum.setPosition(image1.getX() + 124, image1.getY() + 185);
		// 任务完成度
		final MyImage image5 = new MyImage(MyAssetsTools.getRegion(876), image1.getX() + 22, image1.getY() + 180, 0);
		// 底框
		final MyImage image6 = new MyImage(MyAssetsTools.getRegion(865), image1.getX() + 37, image1.getY() + 233, 0);
		// 进度
		final MyImage image7 = new MyImage(MyAssetsTools.getRegion(864), image1.getX() + 38, image1.getY() + 233, 0);
		// The bar is clipped to progress over target; the float cast avoids integer division.
		// Example: 3 of 4 on a 200-wide bar gives 150. The width is capped at the full bar when
		// progress exceeds the target.
		image7.setClipArea(MyAssetsTools.getRegion(864).getRegionX(),
				MyAssetsTools.getRegion(864).getRegionY() - MyAssetsTools.getRegion(864).getRegionHeight(),
				Math.min(image7.getWidth(), (float) mainQuestNum / target * image7.getWidth()), image7.getHeight());

		// 金币图标
		final MyImage image10 = new MyImage(MyAssetsTools.getRegion(704), image1.getX() + 315, image1.getY() + 121,
				4);

		// 金币数量num
		final GNumSprite goldNum1 = new GNumSprite(MyAssetsTools.getRegion(567), "x" + goldNum, "x", 0, 4);
		goldNum1.setPosition(image10.getX(), image10.getY() + 25);
		// 奖励图片id
		int rewardImageId = 695;
		switch (rewardsType) {
		case 1:
			rewardImageId = 695;
			break;
		case 2:
			rewardImageId = 705;
			break;
		case 3:
			rewardImageId = 706;
			break;
		case 4:
			rewardImageId = 665;
			break;
		case 5:
			rewardImageId = 692;
			break;
		default:
			break;
		}
		// 奖励图标
		final MyImage image9 = new MyImage(rewardImageId, image1.getX() + 402, image1.getY() + 120, 4);
		// 奖励数量num
		final GNumSprite dNum = new GNumSprite(MyAssetsTools.getRegion(567), "x" + rewardsNum, "x", 0, 4);
		dNum.setPosition(image9.getX(), image9.getY() + 25);

		String info = mainQuest.getInfo();

		final Label label = new Label(info, new Label.LabelStyle(MyAssets.font, new Color(Color.BLACK)));
		label.setColor(0, 0, 0, 1);
		label.setWrap(true);
		label.setWidth(160);
		label.setAlignment(Align.topLeft);
		label.setPosition(image1.getX() + 48, image1.getY() + 92);

		// vip领取vip
		final MyImgButton vipBut = new MyImgButton(MyAssetsTools.getRegion(37), image1.getX() + 364, image1.getY() + 200,
				"vipGetButton", 4);

		final MyImage vipimage = new MyImage(MyAssetsTools.getRegion(866), vipBut.getX(), vipBut.getY() + 47, 4);
		// 动画粒子
		final GEffectGroup effect = new GEffectGroup();
		MyParticleTools.getUIp(45).create(vipBut.getX() + 20, vipBut.getY() + 80, effect);
		// 领取
		final MyImgButton getBut = new MyImgButton(MyAssetsTools.getRegion(38), vipBut.getX() + 20, vipBut.getY() + 80,
				"getButton", 4);

		final MyImgButton mainQuestBut = new MyImgButton(MyAssetsTools.getRegion(21), image1.getX() + 480, image1.getY() + 14,
				"g0tButton", 4);

		taskgGroup.addActor(image1);
		taskgGroup.addActor(image2);
		taskgGroup.addActor(image4);
		taskgGroup.addActor(label);
		taskgGroup.addActor(image3);
		taskgGroup.addActor(image5);
		taskgGroup.addActor(image6);
		taskgGroup.addActor(image7);
		taskgGroup.addActor(finishNum);

		taskgGroup.addActor(image10);
		taskgGroup.addActor(goldNum1);
		taskgGroup.addActor(image9);
		taskgGroup.addActor(dNum);
		taskgGroup.addActor(getBut);
		taskgGroup.addActor(effect);
		// In parent mode the VIP button is not added, though it still gets its styling and
		// listener.
		if (!MySwitch.isParentMM) {
			// 家长模式mark
			taskgGroup.addActor(vipBut);
			taskgGroup.addActor(vipimage);
		}
		taskgGroup.addActor(mainQuestBut);

		// An unfinished quest greys and disables both buttons and hides the particle effect; a
		// finished one makes the VIP button stand out.
		if (!isFinishMainQuest()) {

			getBut.setColor(0.8f, 0.8f, 0.8f, 1);
			getBut.setTouchable(Touchable.disabled);
			vipBut.setColor(0.8f, 0.8f, 0.8f, 1);
			vipBut.setTouchable(Touchable.disabled);
			effect.setVisible(false);
		} else {

			vipBut.standOut(1.1f);
		}

		addActor(taskgGroup);

		getBut.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Plays a particle burst on the top layer, then grants the reward 0.1 s later; the
				// actions run on taskgGroup.
				SequenceAction sequenceAction = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float deta, Actor actor) {
						GEffectGroup group = new GEffectGroup();
						MyParticleTools.getUIp(90).create(429, 246, group);
						GStage.addToLayer(GLayer.top, group);
						return true;
					}
				}), Actions.delay(0.1f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float deta, Actor actor) {

						MyMainQuestGroup.this.getReward(1, rewardsType, goldNum, rewardsNum);

						// The old card is removed, init adds a fresh card to this group, and
						// clearing the old card afterwards drops its remaining children and
						// actions.
						taskgGroup.remove();
						MyMainQuestGroup.this.init();
						taskgGroup.clear();

						// 统计
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("普通领取", "普通领取");
						StatisticsTotal.statistics(0, "领取任务奖励", map);

						return true;
					}
				}));

				taskgGroup.addAction(sequenceAction);

			}
		});

		// VIP双倍领取
		vipBut.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Non-VIP players get the VIP gift offer and no reward.
				if (MyData.gameData.isVIP()) {

					// The empty first step keeps the same timing as the normal claim but without
					// the particle burst.
					SequenceAction sequenceAction = Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float deta, Actor actor) {
							return true;
						}
					}), Actions.delay(0.1f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float deta, Actor actor) {

							MyMainQuestGroup.this.getReward(2, rewardsType, goldNum, rewardsNum);
							taskgGroup.remove();
							MyMainQuestGroup.this.init();
							taskgGroup.clear();

							// 统计
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("VIP领取", "VIP领取");
							StatisticsTotal.statistics(0, "领取任务奖励", map);

							return true;
						}
					}));

					taskgGroup.addAction(sequenceAction);
				} else {
					System.err.println("没有购买VIP");

					MyGift.getGift(MyGift.gift.viptq, true);

				}

			}
		});

		// The close button slides the panel out through exitGroup.
		mainQuestBut.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyMainQuestGroup.this.exitGroup();
			}
		});
	}

	public void initAssets() {
		GShapeSprite mengBan = new GShapeSprite();
		// The 848 by 1440 overlay is added before init, so it is drawn behind the card.
		mengBan.createRectangle(true, 0, 0, 848f, 1440f);
		mengBan.setColor(MyGamePlayData.mengBanColor);
		addActor(mengBan);
		init();
		// The group starts 500 below the screen and GameAction then moves it to 0 over 0.2 s.
		setPosition(0, -500);
		GameAction.clean();
		GameAction.moveTo(0, 0, 0.2F);
		GameAction.startAction(this, true, 1);
	}
}
