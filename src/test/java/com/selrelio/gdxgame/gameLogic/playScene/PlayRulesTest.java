/*
 * Checks the play-scene rules of story ranks through the shared static state in MyRank, MyRankUI,
 * MyGamePlayData and MySettlementData: the coin goal and its two settlement checks, whether every
 * rank's map can meet both goals, the settings that move the jump control and change what
 * collecting leaves behind, the left-edge death rule, and the set-up of map scrolling. Each test
 * opens a rank through PlayFlowTest.startRank and then reads or writes those statics directly. Any
 * change to the isCunNanDu flags is undone at the end of the test, because later tests read the
 * same arrays.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelTarget;

public class PlayRulesTest extends GdxTestBase {

	/**
	 * Counts the RepeatAction instances on the map layer, so a test can tell whether a looping
	 * action was added again.
	 */
	int repeats() {
		int n = 0;
		for (Action a : MyRank.playMap.getMap().getActions()) {
			if (a instanceof RepeatAction) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void fewerCoinsTaskIsDoneBelowItsTargetWhichReducedDifficultyDoubles() {
		// Rank 9 without isCunNanDu[8]: goal2 is 30, and task 3 holds only while finish2 stays
		// below it, so 29 passes.
		MyGamePlayData.isCunNanDu[8] = false;
		open(PlayFlowTest.startRank(9));
		assertEquals(30, MyRankUI.goal2);
		MyRankUI.finish2 = 29;
		assertTrue(MySettlementData.isGourdLegendTask3finish());
		MyImage coin = new MyImage(927, 0, 0, 0);
		coin.setName("coin");
		MyRank.playMap.getMap().addActor(coin);
		// Collecting one coin raises finish2 from 29 to 30, which reaches the goal and so fails
		// this kind of task.
		MyRank.collect(coin);
		assertEquals(30, MyRankUI.finish2);
		assertFalse(MySettlementData.isGourdLegendTask3finish());
		MyGamePlayData.isCunNanDu[8] = true;
		open(PlayFlowTest.startRank(9));
		assertEquals(60, MyRankUI.goal2);
		// With isCunNanDu[8] set, goal2 doubles from 30 to 60, and goal1 becomes (250 + 840 + 1) /
		// 2 = 545 under integer division.
		assertEquals((250 + 70 * 12 + 1) / 2, MyRankUI.goal1);
		// The story target screen for rank 9 must show the doubled goal 60 in one of its number
		// sprites.
		open(new MyStoryModelTarget(9));
		boolean shown = false;
		for (GNumSprite num : find(GNumSprite.class)) {
			shown |= num.getNum() == 60;
		}
		assertTrue(shown);
		MyGamePlayData.isCunNanDu[0] = true;
		// Rank 1 with isCunNanDu[0] is a reach-the-goal task: 4 of 5 fails and 5 of 5 passes, the
		// opposite of rank 9's rule.
		open(PlayFlowTest.startRank(1));
		assertEquals(5, MyRankUI.goal2);
		MyRankUI.finish2 = 4;
		assertFalse(MySettlementData.isGourdLegendTask3finish());
		MyRankUI.finish2 = 5;
		assertTrue(MySettlementData.isGourdLegendTask3finish());
		// Resets both flags because they are static and would change the goals that later tests
		// see.
		MyGamePlayData.isCunNanDu[8] = MyGamePlayData.isCunNanDu[0] = false;
	}

	/**
	 * Returns the change in the map's child count caused by collecting one coin. The coin is added
	 * before the count is taken, so -1 means it was removed with nothing put in its place, and 0
	 * means the count came out unchanged.
	 */
	int collectCoin() {
		MyMapLayer map = MyRank.playMap.getMap();
		MyImage coin = new MyImage(927, 0, 0, 0);
		coin.setName("coin");
		map.addActor(coin);
		int before = map.getChildren().size;
		MyRank.collect(coin);
		return map.getChildren().size - before;
	}

	/**
	 * Returns the first actor named "jump", or null when there is none.
	 */
	Actor jump() {
		for (Actor a : find(Actor.class)) {
			if ("jump".equals(a.getName())) {
				return a;
			}
		}
		return null;
	}

	@Test
	public void everyStoryRanksMapHoldsWhatItsGoalsAsk() {
		StringBuilder shortfalls = new StringBuilder();
		// Plays ranks 1 to 20 and gathers every failure into one string, so a single run lists all
		// the ranks that fall short.
		for (int id = 1; id <= 20; id++) {
			MyGamePlayData.isCunNanDu[id - 1] = false;
			open(PlayFlowTest.startRank(id));
			MyMapLayer map = MyRank.playMap.getMap();
			// The map is walked up to ten units before the task length.
			int end = (MyRank.generalModeTask.getLength() - 10) * MyMap.UNIT;
			boolean fewerCoins = MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.jinBiShaoYu;
			// Scrolls the map one unit at a time and updates it at each step, so every stretch of
			// the map spawns its coins and items before they are collected.
			for (int x = 0; x <= end; x += MyMap.UNIT) {
				map.setX(-x);
				map.updata().act(0);
				// Iterates over a copy of the children because collecting removes actors from the
				// map.
				for (Actor thing : map.getChildren().toArray()) {
					// String.valueOf turns a null name into "null", so unnamed actors fall through
					// without throwing.
					String name = String.valueOf(thing.getName());
					boolean coin = name.equals("coin");
					// Collects coins and items only up to the end plus a margin of 220 and the
					// role's width. On a fewer-coins task it stops taking coins at goal2 - 1; for
					// example, with a goal of 30 it stops at 29.
					if ((coin || name.startsWith("item")) && thing.getX() < end + 220 + MyRole.WIDTH
							&& !(coin && fewerCoins && MyRankUI.finish2 == MyRankUI.goal2 - 1)) {
						MyRank.collect(thing);
					}
				}
			}
			// Sets the distance and the score the way a finished run would, so both settlement
			// checks read final values.
			MyGamePlayData.distance = end / MyMap.UNIT;
			MyRankUI.finish1 = MySettlementData.getScore();
			if (!MySettlementData.isGourdLegendTask2finish() || !MySettlementData.isGourdLegendTask3finish()) {
				shortfalls.append(" rank " + id + ": " + MyRankUI.finish1 + "/" + MyRankUI.goal1 + ", " + MyRankUI.finish2 + "/" + MyRankUI.goal2);
			}
		}
		assertEquals("", shortfalls.toString());
	}

	@Test
	public void settingsFlagsSwapHideControlsAndDropEffects() {
		// Under default settings the jump control sits right of x 424, is fully opaque, and
		// collecting a coin leaves the child count unchanged.
		open(PlayFlowTest.startRank(1));
		assertTrue(jump().getX() > 424);
		assertEquals(1, jump().getColor().a, 0);
		assertEquals(0, collectCoin());
		MyData.gameData.setOperation(true);
		MyData.gameData.setShowButton(false);
		MyData.gameData.setFluency(true);
		// Reopens the rank after changing the three settings and checks the rebuilt screen: the
		// jump control is left of 424 and transparent, and collecting a coin now only removes it.
		open(PlayFlowTest.startRank(1));
		assertTrue(jump().getX() < 424);
		assertEquals(0, jump().getColor().a, 0);
		assertEquals(-1, collectCoin());
	}

	@Test
	public void roleDiesOffTheLeftEdgeOnlyOnceTheMapScrolls() {
		open(PlayFlowTest.startRank(1));
		MyRole role = MyGamePlayData.role;
		MyRoleRun roleRun = new MyRoleRun();
		// While the map scrolls, x -29 is the last position that survives and -30 kills the role.
		role.setX(-29);
		MyGamePlayData.isMoveScreen = true;
		roleRun.runRole(16);
		assertFalse(role.getDead());
		role.setX(-30);
		roleRun.runRole(16);
		assertTrue(role.getDead());
		role.setDead(false);
		// With scrolling off, even x -100 does not kill the role.
		role.setX(-100);
		MyGamePlayData.isMoveScreen = false;
		roleRun.runRole(16);
		assertFalse(role.getDead());
	}

	@Test
	public void mapScrollingIsSetUpOnceAtX220() {
		open(PlayFlowTest.startRank(1));
		// Forty frames from the start are enough for the role to reach the point where scrolling
		// switches on and its two repeat actions are added.
		step(40);
		assertTrue(MyGamePlayData.isMoveScreen);
		assertEquals(2, repeats());
		MyRoleRun roleRun = new MyRoleRun();
		// Further runRole calls add no repeat actions, with scrolling on or off, so the set-up
		// happens only once.
		roleRun.runRole(16);
		assertEquals(2, repeats());
		MyGamePlayData.isMoveScreen = false;
		roleRun.runRole(16);
		assertEquals(2, repeats());
		float x = MyRank.playMap.getMap().getX();
		step(1);
		// Each frame moves the map left by exactly the current scroll speed.
		assertEquals(x - MyRank.playMap.getCurScorllSpeed(), MyRank.playMap.getMap().getX(), 0);
	}
}
