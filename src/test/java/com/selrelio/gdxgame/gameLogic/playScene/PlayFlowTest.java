/*
 * Plays through story mode by pressing named actors. It covers the rank map, the tutorial steps
 * around rank 1, the ready screen, the run itself (movement, jump, glide, squat, pickups,
 * obstacles and the finish), pause, failure and retry, and the win box. startRank creates a run by
 * setting the static fields MyRank reads, and helpers place things on the map or move it to force
 * events. Saved state is checked by calling MyData.loadData() and reading the reloaded data.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyExit;
import com.selrelio.gdxgame.gameLogic.scene2.MyCharacterChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;
import com.selrelio.gdxgame.gameLogic.scene2.MyPetChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelMap;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelReady;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelTarget;

public class PlayFlowTest extends GdxTestBase {

	@After
	public void plainCase() {
		// Resets the static case switch some tests set, so it does not leak into later tests.
		MyGamePlayData.isCaseA = 0;
	}

	/**
	 * First actor with the name; fails the test if none is found.
	 */
	Actor named(String name) {
		for (Actor a : find(Actor.class)) {
			if (name.equals(a.getName())) {
				return a;
			}
		}
		throw new AssertionError("no " + name);
	}

	/**
	 * Sends only the release at the actor's centre, converted to screen coordinates, to end a
	 * press held with fingerDown.
	 */
	void touchUp(Actor actor) {
		Vector2 p = GStage.getStage().stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		GStage.getStage().touchUp((int) p.x, (int) p.y, 0, Buttons.LEFT);
	}

	/**
	 * Sets the static mode, rank id and task MyRank reads on creation, clears the endless task,
	 * and returns an MyRank that is not yet opened.
	 */
	static MyRank startRank(int id) {
		MyGamePlayData.generalModeRankID = id;
		MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		MyRank.generalModeTask = MyData.generalModeTaskData.get(id);
		MyRank.infernoTask = null;
		return new MyRank();
	}

	/**
	 * Places a 30 by 50 image on the ground, 10 pixels ahead of the role. Subtracting map.getX()
	 * turns the role's x into map coordinates, since the map scrolls by moving left. The next step
	 * meets the image, and tests use its name (coin, item1, block) to get different effects.
	 */
	void putOnRole(String name) {
		MyMapLayer map = MyRank.playMap.getMap();
		MyImage thing = new MyImage(927, 0, 0, 0);
		thing.setName(name);
		thing.setBounds(MyGamePlayData.role.getX() - map.getX() + 10, MyMapLayer.GROUND_Y - 50, 30, 50);
		map.addActor(thing);
	}

	/**
	 * Moves the map to 10 units short of the task's length, at MyMap.UNIT pixels per unit; the
	 * step after it reaches the end.
	 */
	void reachLength() {
		MyRank.playMap.getMap().setX(-(MyRank.generalModeTask.getLength() - 10) * MyMap.UNIT);
		step(1);
	}

	/**
	 * Kills the role, checks the fail pause, waits 30 steps and presses close, ending on
	 * MyRankFail.
	 */
	void dieAndClose() {
		MyGamePlayData.role.setDead(true);
		step(1);
		assertTrue(MyFail.isPause);
		step(30);
		press(named("close"));
		stepSeconds(0.5f);
		assertTrue(screen() instanceof MyRankFail);
	}

	@Test
	public void storyMapOpensOpenRanksSaysLockedOnesAndGoesBack() {
		// Rank 1 is open with 2 stars and rank 2 is locked; the map then shows region 680 exactly
		// twice.
		MyData.gameData.getRankOpen()[0] = 1;
		MyData.gameData.getRankOpen()[1] = 0;
		MyData.gameData.getRankStar()[0] = 2;
		open(new MyStoryModelMap());
		int lit = 0;
		for (MyImage image : find(MyImage.class)) {
			lit += image.getTextureRegion() == MyAssetsTools.getRegion(680) ? 1 : 0;
		}
		assertEquals(2, lit);
		// A locked rank only shows 未开启 and the map stays current.
		press(named("rank2"));
		assertTrue(shows("未开启"));
		assertTrue(screen() instanceof MyStoryModelMap);
		press(named("rank1"));
		assertTrue(screen() instanceof MyStoryModelTarget);
		open(new MyStoryModelMap());
		// bar-1 leads from the map back to the main menu.
		press(named("bar-1"));
		assertTrue(screen() instanceof MyMainMenu);
	}

	@Test
	public void afterTheLoginTutorialTheMapOffersTheNewbieGiftThenHighlightsRank1() {
		// With the play tutorial done, the map offers the newbie gift. Buying it adds 1500 gold
		// and marks the gift done, and then rank 1 can be pressed.
		MyData.teach.setPlayGame(true);
		open(new MyStoryModelMap());
		step(30);
		int gold = MyData.gameData.getGold();
		press(named("buy"));
		assertEquals(gold + 1500, MyData.gameData.getGold());
		assertTrue(MyData.teach.isXslb());
		step(30);
		press(named("rank1"));
		assertTrue(screen() instanceof MyStoryModelTarget);
	}

	@Test
	public void afterRank1TheRoleAndPetStepsFreeTheTargetWhichReducesDifficultyOnceAndBegins() {
		// Tutorial flags up to just after rank 1, plus 100 diamonds to pay for the difficulty cut.
		MyData.teach.setPlayGame(true);
		MyData.teach.setXslb(true);
		MyData.teach.setPlayFisrtRank(true);
		MyData.gameData.setDiamond(100);
		MyGamePlayData.isCunNanDu[0] = false;
		open(new MyStoryModelTarget(1));
		step(30);
		press(named("begin"));
		stepSeconds(0.5f);
		assertTrue(screen() instanceof MyStoryModelReady);
		assertEquals(MyConstant.PlayMode.GeneralMode, MyGamePlayData.playMode);
		press(named("role"));
		assertTrue(screen() instanceof MyCharacterChoice);
		// The reload shows that reaching the role screen from the ready screen saved the role
		// step.
		MyData.loadData();
		assertTrue(MyData.teach.isRoleUp());

		open(new MyStoryModelTarget(1));
		step(30);
		// Two presses cost 40 in total, leaving 100 - 40 = 60, and isCunNanDu[0] is set for rank
		// 1.
		press(named("cutDown"));
		press(named("cutDown"));
		assertEquals(60, MyData.gameData.getDiamond());
		assertTrue(MyGamePlayData.isCunNanDu[0]);
		// bar-2 and then g0tButton complete the main-quest step.
		press(named("bar-2"));
		step(30);
		press(named("g0tButton"));
		step(30);
		assertTrue(MyData.teach.isMainQuest());
		press(named("bar-1"));
		stepSeconds(0.5f);
		assertTrue(screen() instanceof MyStoryModelMap);
		MyData.teach.setMainQuest(false);
		open(new MyMainMenu());
		open(new MyMainMenu());
		press(named("bar-2"));
		step(30);
		press(named("g0tButton"));
		step(30);
		press(named("bar-1"));
		// The exit dialog that bar-1 opens from the menu is answered no before menu0 leads to the
		// story map.
		press(find(MyExit.class).get(0).findActor("no"));
		press(named("menu0"));
		stepSeconds(0.5f);
		assertTrue(screen() instanceof MyStoryModelMap);

		open(new MyStoryModelTarget(1));
		step(30);
		press(named("begin"));
		stepSeconds(0.5f);
		// The pet step is reached from the ready screen and saved like the role step.
		press(named("pet"));
		assertTrue(screen() instanceof MyPetChoice);
		MyData.loadData();
		assertTrue(MyData.teach.isPet());
		open(new MyStoryModelTarget(1));
		step(30);
		press(named("bar-1"));
		stepSeconds(0.5f);
		assertTrue(screen() instanceof MyStoryModelMap);
	}

	@Test
	public void readyTakesItemsAndStartsThroughTheCgOrTheGift() {
		MyGamePlayData.generalModeRankID = 1;
		MyData.gameData.setItem_shield(1);
		open(new MyStoryModelReady());
		// With one shield in stock, choosing item1 moves it into the run: the stock drops to 0 and
		// the role's shield becomes 1.
		press(named("item1"));
		// Start goes through MyRankCg, which gives way to MyRank within 2.5 s.
		press(named("start"));
		assertTrue(screen() instanceof MyRankCg);
		stepSeconds(2.5f);
		assertTrue(screen() instanceof MyRank);
		assertEquals(0, MyData.gameData.getItem_shield());
		assertEquals(1, MyGamePlayData.role.shield);

		// With isCaseA at 1, starting rank 2 first shows a 温馨提示 dialog, and closing it continues
		// to MyRankCg.
		MyGamePlayData.isCaseA = 1;
		MyGamePlayData.generalModeRankID = 2;
		open(new MyStoryModelReady());
		press(named("start"));
		assertTrue(screen() instanceof MyStoryModelReady);
		assertTrue(shows("温馨提示"));
		press(named("close"));
		stepSeconds(0.5f);
		assertTrue(screen() instanceof MyRankCg);
	}

	@Test
	public void roleRunsMapScrollsCoinsCountObstaclesKillAndTheLengthWins() {
		MyData.gameData.getRolePurchased()[1] = true;
		MyData.gameData.setRoleSelectId(1);
		open(startRank(1));
		MyRole role = MyGamePlayData.role;
		MyMapLayer map = MyRank.playMap.getMap();
		step(20);
		// For the first 20 steps the role crosses the screen while the map stays at 0. After 40
		// steps the map scrolls instead, and the role holds near x 220.
		assertTrue(role.getX() > 40 && role.getX() < 220);
		assertEquals(0, map.getX(), 0);
		step(20);
		assertTrue(MyGamePlayData.isMoveScreen);
		assertTrue(map.getX() < 0);
		assertEquals(220, role.getX(), 6);

		press(named("jump"));
		step(5);
		// A smaller y is higher here: five steps after the jump, the role is more than 30 above
		// GROUND_Y - HEIGHT.
		assertTrue(role.getY() < MyMapLayer.GROUND_Y - MyRole.HEIGHT - 30);
		fingerDown(named("glide"));
		step(1);
		assertEquals("glide", role.getName());
		float y = role.getY();
		step(1);
		// While gliding, the role sinks exactly 2 per step.
		assertEquals(y + 2, role.getY(), 0.01f);
		touchUp(named("glide"));
		step(1);
		assertEquals("run", role.getName());
		step(40);
		assertTrue(role.isOnGround());

		fingerDown(named("squat"));
		step(1);
		// Area value 3 equals HEIGHT when standing and HEIGHT / 2 while squatting.
		assertEquals(MyRole.HEIGHT / 2, role.getArea(3), 0);
		touchUp(named("squat"));
		step(1);
		assertEquals(MyRole.HEIGHT, role.getArea(3), 0);

		int score = MyGamePlayData.score;
		putOnRole("coin");
		step(1);
		// A coin adds 10 to the score, and item1 adds one to MyRankUI.finish2.
		assertEquals(score + 10, MyGamePlayData.score);
		putOnRole("item1");
		int items = MyRankUI.finish2;
		step(1);
		assertEquals(items + 1, MyRankUI.finish2);

		int distance = MyGamePlayData.distance;
		step(30);
		assertTrue(MyGamePlayData.distance > distance);

		// With the score and the second goal met before the length is reached, the win gives 3
		// stars.
		MyGamePlayData.score = MyRank.generalModeTask.getScore();
		MyRankUI.finish2 = MyRankUI.goal2;
		reachLength();
		assertTrue(screen() instanceof MyRankSuccess);
		assertEquals(3, MyGamePlayData.finishNum);

		open(startRank(1));
		step(40);
		// A block in front of the role kills it and brings up the fail pause.
		putOnRole("block");
		step(1);
		assertTrue(MyGamePlayData.role.getDead());
		assertTrue(MyFail.isPause);
	}

	@Test
	public void pauseResumesAfterTheCountdownOrLeavesForTheMenu() {
		open(startRank(1));
		step(40);
		press(named("pause"));
		assertEquals(MyConstant.GamePlayStatus.ST_PAUSE, MyGamePlayData.playStatus);
		float x = MyRank.playMap.getMap().getX();
		step(30);
		// While paused, the map does not move.
		assertEquals(x, MyRank.playMap.getMap().getX(), 0);
		press(named("go"));
		// go starts a countdown: still paused at 2.8 s, running by 3.1 s, and the pause panel is
		// gone.
		stepSeconds(2.8f);
		assertEquals(MyConstant.GamePlayStatus.ST_PAUSE, MyGamePlayData.playStatus);
		stepSeconds(0.3f);
		assertEquals(MyConstant.GamePlayStatus.ST_RUN, MyGamePlayData.playStatus);
		assertTrue(find(MyGamePause.class).isEmpty());
		step(2);
		assertTrue(MyRank.playMap.getMap().getX() < x);

		int gold = MyData.gameData.getGold();
		// Leaving through menu and yes with score 100000 still adds at least 1000 gold.
		MyGamePlayData.score = 100000;
		press(named("pause"));
		press(named("menu"));
		press(named("yes"));
		assertTrue(screen() instanceof MyMainMenu);
		assertTrue(MyData.gameData.getGold() >= gold + 1000);
	}

	@Test
	public void failOffersReviveThenRetryCostsFortyDiamondsOncePerRank() {
		// 100 diamonds and no difficulty cut yet for rank 1.
		MyData.gameData.setDiamond(100);
		MyGamePlayData.isCunNanDu[0] = false;
		open(startRank(1));
		step(2);
		dieAndClose();
		// The first retry costs 40 diamonds and the second retry of the same rank costs none,
		// leaving 60; goOn then leads to the story map.
		press(named("reBegin"));
		stepSeconds(0.6f);
		assertTrue(screen() instanceof MyRank);
		assertEquals(60, MyData.gameData.getDiamond());
		dieAndClose();
		press(named("reBegin"));
		stepSeconds(0.6f);
		assertTrue(screen() instanceof MyRank);
		assertEquals(60, MyData.gameData.getDiamond());
		dieAndClose();
		press(named("goOn"));
		stepSeconds(0.6f);
		assertTrue(screen() instanceof MyStoryModelMap);
	}

	/**
	 * Sum of gold, diamonds, the four items and all fragments. It shows whether anything was
	 * credited, whatever a box holds.
	 */
	int wealth() {
		GameData d = MyData.gameData;
		int sum = d.getGold() + d.getDiamond() + d.getItem_openfly() + d.getItem_shield() + d.getItem_relay() + d.getItem_deathFly();
		for (int f : d.getRoleFrag()) {
			sum += f;
		}
		return sum;
	}

	@Test
	public void winOpensOneBoxCreditedOnceAndTheRunIsRecorded() {
		// Rank 2 is locked, so the reload can show that winning rank 1 opened it.
		MyData.gameData.getRankOpen()[1] = 0;
		open(startRank(1));
		step(40);
		reachLength();
		int stars = MyGamePlayData.finishNum;
		// The run's gold, credited only by gameOverRecord below.
		int runGold = MySettlementData.getGold();
		press(named("goOn"));
		stepSeconds(0.6f);
		assertTrue(screen() instanceof MyOpenBox);
		int before = wealth();
		// box1's centre is read before box0 is pressed, then touched 6 steps later as a second
		// choice; only one box may pay.
		Actor other = named("box1");
		Vector2 at = GStage.getStage().stageToScreenCoordinates(
				other.localToStageCoordinates(new Vector2(other.getWidth() / 2, other.getHeight() / 2)));
		press(named("box0"));
		step(6);
		touch((int) at.x, (int) at.y);
		stepSeconds(0.5f);
		int opened = wealth();
		assertTrue(opened > before);
		MyImage pressed = null;
		for (MyImage image : find(MyImage.class)) {
			// The box showing region 378 is taken as the pressed one and must sit at x 153.
			pressed = image.getTextureRegion() == MyAssetsTools.getRegion(378) ? image : pressed;
		}
		assertEquals(153, pressed.getX(), 0);
		// Pressing the caption beside that box must not credit anything again.
		for (Label caption : find(Label.class)) {
			if (caption.getParent() == pressed.getParent()) {
				press(caption);
				break;
			}
		}
		step(30);
		assertEquals(opened, wealth());
		press(named("return"));
		assertFalse(screen() instanceof MyOpenBox);
		// gameOverRecord adds the run's gold and saves the rank. After the reload, rank 2 is open
		// and rank 1 holds the stars and the score.
		MyGameOver.gameOverRecord();
		assertEquals(opened + runGold, wealth());
		MyData.loadData();
		assertEquals(1, MyData.gameData.getRankOpen()[1]);
		assertEquals(stars, MyData.gameData.getRankStar()[0]);
		assertEquals(MySettlementData.getScore(), MyData.gameData.getRankScore()[0]);
	}
}
