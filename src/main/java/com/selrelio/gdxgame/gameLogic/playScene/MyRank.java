/*
 * Sets up and drives one run. init resets the shared play state and picks the task, map seed, item
 * kinds and goals from the mode, then builds the map, role and controls and puts them on their
 * stage layers. Each frame, run steps the role, derives distance and the counters, and ends the
 * run in a win or a death. The static fields are shared with the role, map layer and controls:
 * isRunning gates their act, and collect is called when the role touches a coin or item. takeItem
 * must be set before init, which spends those items once and clears the flags.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import java.util.Arrays;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.PlayerAbility;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;

/**
 * The run of every mode: story (generalModeTask), inferno (infernoTask set) and endless
 * (playMode EndlessBill / EndlessFont, no length). Each ends in its mode's result screen.
 */
public class MyRank extends GScreen {

	public static MyFail fail;
	public static MyData.GeneralModeTask generalModeTask;
	public static MyData.InfernoTask infernoTask;
	/** Set while a gift opened during play holds the run. */
	public static boolean isPause;
	public static MyMap playMap;
	/** Items the next run takes: start dash, shield, life relay, final dash. */
	public static final boolean[] takeItem = new boolean[4];

	/**
	 * True when the task counts coins, so collect adds each coin to finish2. It is static because
	 * collect is static.
	 */
	private static boolean coinTask;

	private MyData.GeneralModeTask task;
	private MyRoleRun roleRun;
	private MyRankUI ui;
	private int length;
	/**
	 * Extra lives from the life relay and final dash items. die spends one before it opens the
	 * fail offer.
	 */
	private int lives;
	/**
	 * Set by win so that neither run nor pause acts after the result screen is chosen.
	 */
	private boolean over;

	public static boolean isEndless() {
		return MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill
				|| MyGamePlayData.playMode == MyConstant.PlayMode.EndlessFont;
	}

	public static boolean isInferno() {
		// A leftover infernoTask is ignored in the endless modes.
		return !isEndless() && infernoTask != null;
	}

	/** Whether the run moves this frame: not paused, not held by a gift or the fail offer. */
	public static boolean isRunning() {
		return MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN && !isPause;
	}

	/** A gift opened during play was closed or not paid: the run goes on. */
	public static void buyLiBaoFail() {
		isPause = false;
	}

	@Override
	public void init() {
		MyGamePlayData.isPlay = true;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		MyGamePlayData.isMoveScreen = false;
		MyGamePlayData.isRankOver = false;
		MyGamePlayData.isReBegin = false;
		MyGamePlayData.iWantToStrong = false;
		MyGamePlayData.isInfernoCostPass = false;
		MyGamePlayData.score = MyGamePlayData.distance = MyGamePlayData.finishNum = 0;
		MyGamePlayData.baoXiangNum = MyGamePlayData.huaFeiKaNum = 0;
		MyGamePlayData.shujiaoFontNum1 = MyGamePlayData.shujiaoFontNum2 = 0;
		MyGamePlayData.shujiaoFontNum3 = MyGamePlayData.shujiaoFontNum4 = 0;
		MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
		MyGamePause.gamePuse = false;
		MyFail.isPause = false;
		isPause = false;
		MyGameOver.newRun();
		MyData.playerAbility = new PlayerAbility();
		// When no task was chosen, this falls back to a story rank of at least 1. The id must be
		// at least 1 because isCunNanDu is read at id - 1.
		if (!isEndless() && infernoTask == null && generalModeTask == null) {
			MyGamePlayData.generalModeRankID = Math.max(1, MyGamePlayData.generalModeRankID);
			generalModeTask = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
			MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		}

		TextureRegion itemRegion = null;
		int itemKinds = 1;
		// Endless keeps this time-based seed, so each endless map differs. Story and inferno
		// replace it with a fixed seed per rank, so a rank always builds the same map.
		long seed = System.nanoTime();
		coinTask = false;
		MyRankUI.goal1 = MyRankUI.goal2 = 0;
		// An inferno rank runs the story row of its id: its own table holds only the rewards.
		task = isInferno() ? MyData.generalModeTaskData.get(MyGamePlayData.infernoRankID) : generalModeTask;
		if (isEndless()) {
			// EndlessFont spreads items over four kinds, and collect reads the kind's digit to
			// pick a counter. EndlessBill uses a single kind.
			itemKinds = MyGamePlayData.playMode == MyConstant.PlayMode.EndlessFont ? 4 : 1;
			itemRegion = MyAssetsTools.getRegion(576);
		} else {
			// Inferno seeds are offset by 100 from the rank id. For example, inferno rank 3 gets
			// seed 103, while story rank 3 gets seed 3.
			seed = isInferno() ? 100 + MyGamePlayData.infernoRankID : MyGamePlayData.generalModeRankID;
			length = task.getLength();
			MyJudgeTask.generalModeTaskType type = task.getType();
			// For example, a score of 500 with length 30 gives a goal of 500 + 20 * 12 = 740.
			int goal1 = task.getScore() + (length - 10) * 12;
			int goal2 = task.getTarget();
			if (!isInferno() && MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
				// Halving rounds up, so 741 becomes 371. For jinBiShaoYu the target is a ceiling,
				// since win counts it met while finish2 < goal2, so it is doubled instead.
				goal1 = goal1 / 2 + goal1 % 2;
				goal2 = type == MyJudgeTask.generalModeTaskType.jinBiShaoYu ? goal2 * 2 : goal2 / 2 + goal2 % 2;
			}
			MyRankUI.goal1 = goal1;
			MyRankUI.goal2 = goal2;
			coinTask = type == MyJudgeTask.generalModeTaskType.jinBi || type == MyJudgeTask.generalModeTaskType.jinBiShaoYu
					|| type == MyJudgeTask.generalModeTaskType.feiBi;
			// Coin tasks and the no-mount-no-pet task get no items: itemKinds is 0 and itemRegion
			// stays null.
			if (coinTask || type == MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu) {
				itemKinds = 0;
			} else {
				itemRegion = MyAssetsTools.getRegion(MySettlementData.getGeneralTaskimgName(type));
			}
		}
		// The map's hazard length is length - 10 units, the same distance at which run calls win.
		// For example, length 30 ends hazards at 20 * 60 = 1200 px and wins at distance 20. A 0
		// here gives an endless map.
		playMap = new MyMap(seed, length > 0 ? length - 10 : 0, itemRegion, itemKinds);
		MyRole role = new MyRole(MyGamePlayData.role_playId);
		MyGamePlayData.role = role;
		roleRun = new MyRoleRun();
		// The MyRankUI constructor zeroes finish1 and finish2, so finish2 must be preset after it,
		// not before.
		ui = new MyRankUI(this, length > 0);
		if (task != null && task.getType() == MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu) {
			// With neither a mount nor a pet selected (both ids below 0), the goal starts met.
			// Otherwise it starts one short.
			boolean alone = MyData.gameData.getMountSelectId() < 0 && MyData.gameData.getPetSelectId() < 0;
			MyRankUI.finish2 = alone ? MyRankUI.goal2 : MyRankUI.goal2 - 1;
		}
		// Runs after the role exists because it writes the role's invincible and shield.
		useItems(role);

		GStage.addToLayer(GLayer.bottom, new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0));
		GStage.addToLayer(GLayer.map, playMap.getMap());
		GStage.addToLayer(GLayer.sprite, role);
		GStage.addToLayer(GLayer.ui, ui);
	}

	private void useItems(MyRole role) {
		GameData data = MyData.gameData;
		// Each flag spends an item only if one is in stock. A start dash gives 180 frames of
		// invincibility.
		if (takeItem[0] && data.getItem_openfly() > 0) {
			data.setItem_openfly(data.getItem_openfly() - 1);
			role.invincible = 180;
		}
		if (takeItem[1] && data.getItem_shield() > 0) {
			data.setItem_shield(data.getItem_shield() - 1);
			role.shield = 1;
		}
		if (takeItem[2] && data.getItem_relay() > 0) {
			data.setItem_relay(data.getItem_relay() - 1);
			lives++;
		}
		if (takeItem[3] && data.getItem_deathFly() > 0) {
			data.setItem_deathFly(data.getItem_deathFly() - 1);
			lives++;
		}
		// The flags are cleared so the next run must choose again, and the record is saved with
		// the spent stock.
		Arrays.fill(takeItem, false);
		GRecord.writeRecord(0, data);
	}

	/** A coin or item the role touched. */
	static void collect(Actor thing) {
		thing.remove();
		// The particle burst is skipped in fluency mode, but the sound and score still count.
		if (!MyData.gameData.isFluency()) {
			MyParticleTools.getGAp(2).create(thing.getX(), thing.getY(), playMap.getMap());
		}
		GSound.playSound(1);
		// A coin is worth 10 and returns early. Any other name is an item worth 50.
		if ("coin".equals(thing.getName())) {
			MyGamePlayData.score += 10;
			if (coinTask) {
				MyRankUI.finish2++;
			}
			return;
		}
		MyGamePlayData.score += 50;
		if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
			MyGamePlayData.huaFeiKaNum++;
		} else if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessFont) {
			// Index 4 of "item3" is '3'. The default case takes kind 4.
			switch (thing.getName().charAt(4)) {
			case '1':
				MyGamePlayData.shujiaoFontNum1++;
				break;
			case '2':
				MyGamePlayData.shujiaoFontNum2++;
				break;
			case '3':
				MyGamePlayData.shujiaoFontNum3++;
				break;
			default:
				MyGamePlayData.shujiaoFontNum4++;
				break;
			}
		} else {
			MyRankUI.finish2++;
		}
	}

	@Override
	public void run() {
		// Nothing advances after the run is over, or while it is paused or held.
		if (over || !isRunning()) {
			return;
		}
		roleRun.runRole(GStage.getDelta());
		// The map's x grows negative as it scrolls left. For example, x = -1250 gives 1250 / 60 =
		// 20 after truncation.
		MyGamePlayData.distance = (int) (-playMap.getMap().getX() / MyMap.UNIT);
		MyRankUI.finish1 = MySettlementData.getScore();
		if (isEndless()) {
			// One chest per 100 units, capped at 3, so distance 250 gives 2.
			MyGamePlayData.baoXiangNum = Math.min(3, MyGamePlayData.distance / 100);
		}
		ui.update();
		// Win is tested before death, so reaching the end in the frame the role dies still counts
		// as a win.
		if (length > 0 && MyGamePlayData.distance >= length - 10) {
			win();
		} else if (MyGamePlayData.role.getDead()) {
			die();
		}
	}

	/**
	 * Inferno scores 1 goal for finishing, plus 1 for the score goal and 1 for the second goal, so
	 * finishNum is 1 to 3. For jinBiShaoYu the second goal is met while finish2 stays below goal2.
	 */
	private void win() {
		over = true;
		MyFail.setPause();
		MyGamePlayData.isRankOver = true;
		if (isInferno()) {
			int goals = 1;
			if (MyRankUI.goal1 <= MyRankUI.finish1) {
				goals++;
			}
			if (task.getType() == MyJudgeTask.generalModeTaskType.jinBiShaoYu ? MyRankUI.goal2 > MyRankUI.finish2
					: MyRankUI.goal2 <= MyRankUI.finish2) {
				goals++;
			}
			MyGamePlayData.finishNum = (byte) goals;
			setScreen(new MyInfernoSuccess());
		} else {
			setScreen(new MyRankSuccess());
		}
	}

	/**
	 * A stored life revives the role at once. Only when none is left is the fail offer created.
	 */
	private void die() {
		if (lives > 0) {
			lives--;
			MyGamePlayData.role.revive();
			return;
		}
		fail = new MyFail(this);
	}

	/**
	 * Puts the role back on the track and sets the status back to ST_RUN so isRunning lets the run
	 * move again.
	 */
	void revive() {
		MyGamePlayData.role.revive();
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
	}

	/**
	 * Ignored once the run is over, while the fail offer is up, or while not running. The pause
	 * menu's toMean leaves for the main menu.
	 */
	void pause() {
		if (over || MyFail.isPause || !isRunning()) {
			return;
		}
		new MyGamePause() {
			@Override
			public void toMean() {
				MyRank.this.setScreen(new MyMainMenu());
			}
		};
	}

	@Override
	public void dispose() {
		// Clears the play flags so screens shown after the run do not see it as running or paused.
		MyGamePlayData.isPlay = false;
		MyGamePause.gamePuse = false;
		MyFail.isPause = false;
	}
}
