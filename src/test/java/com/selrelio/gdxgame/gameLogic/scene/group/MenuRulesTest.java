/*
 * Checks the main menu's daily rules against the shared MyData.gameData: the private day-gap
 * helper, the login streak and its rewards, the meal-time power gift, turntable spin counts,
 * summer rebate tiers, the drag listener and main quest completion. Date-driven tests set the
 * stored date through MenuFlowTest helpers, open a fresh MyMainMenu and then read the data back.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Json;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyMainQuest;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;

public class MenuRulesTest extends GdxTestBase {

	/**
	 * Calls the private MyMainMenu.checkDay through reflection. GregorianCalendar months are
	 * zero-based, hence nowMonth - 1, while the stored date is passed one-based, so (2025, 2, 1)
	 * means 1 February 2025.
	 */
	int checkDay(int nowYear, int nowMonth, int nowDay, int year, int month, int day) throws Exception {
		Method m = MyMainMenu.class.getDeclaredMethod("checkDay", Calendar.class, int.class, int.class, int.class);
		m.setAccessible(true);
		return (Integer) m.invoke(new MyMainMenu(), new GregorianCalendar(nowYear, nowMonth - 1, nowDay), year, month, day);
	}

	@Test
	public void checkDayCountsAcrossMonthAndYearEnds() throws Exception {
		// Same day gives 0. Across a year end, 30 December 2024 to 2 January 2025 gives 3, and
		// February is checked in a common and a leap year. A 29-day gap, a gap of over a year, or
		// an all-zero stored date gives 100.
		assertEquals(0, checkDay(2025, 6, 15, 2025, 6, 15));
		assertEquals(1, checkDay(2025, 2, 1, 2025, 1, 31));
		assertEquals(1, checkDay(2024, 12, 1, 2024, 11, 30));
		assertEquals(3, checkDay(2025, 1, 2, 2024, 12, 30));
		assertEquals(1, checkDay(2025, 3, 1, 2025, 2, 28));
		assertEquals(1, checkDay(2028, 3, 1, 2028, 2, 29));
		assertEquals(2, checkDay(2028, 3, 1, 2028, 2, 28));
		assertEquals(100, checkDay(2025, 3, 1, 2025, 1, 31));
		assertEquals(100, checkDay(2025, 1, 1, 2023, 12, 31));
		assertEquals(100, checkDay(2025, 1, 1, 0, 0, 0));
	}

	@Test
	public void streakResetsAfterAGapCapsAtEightAndIgnoresLaterDates() {
		// d is read after the later dated calls, so those calls change the same GameData. A gap of
		// three days resets the streak to 0 and pays 1000 gold. One day later with a streak of 8,
		// the streak stays 8 and 40 diamonds are paid. A date one day ahead keeps 4 and pays
		// nothing.
		GameData d = MenuFlowTest.dated(3, 5);
		int gold = d.getGold();
		open(new MyMainMenu());
		assertEquals(0, d.getLandingDays());
		assertEquals(gold + 1000, d.getGold());
		int diamond = MenuFlowTest.dated(1, 8).getDiamond();
		open(new MyMainMenu());
		assertEquals(8, d.getLandingDays());
		assertEquals(diamond + 40, d.getDiamond());
		gold = MenuFlowTest.dated(-1, 4).getGold();
		open(new MyMainMenu());
		assertEquals(4, d.getLandingDays());
		assertEquals(gold, d.getGold());
	}

	@Test
	public void aClaimedMealWindowGivesNoMorePowerThatDay() {
		// At hour 13 with GetPower1 already set, opening the menu must leave power unchanged. The
		// finally block restores the JVM-wide default zone so that later tests do not run on the
		// shifted clock.
		MenuFlowTest.localHour(13);
		try {
			GameData d = MenuFlowTest.dated(0, 0);
			d.setGetPower1(true);
			int power = d.getPower();
			open(new MyMainMenu());
			assertEquals(power, d.getPower());
		} finally {
			TimeZone.setDefault(MenuFlowTest.ZONE);
		}
	}

	@Test
	public void turntableCountsFreeAndPaidSpins() {
		GameData d = MenuFlowTest.dated(0, 0);
		d.setMoonTurntable(2);
		open(new MyMainMenu());
		// The first spin raises the free count to 1 and keeps both paid spins. The second spin
		// raises it to 2 and takes one paid spin. The first table is removed so only one stays on
		// the layer.
		Turntable table = spin();
		assertEquals(1, d.getMoonFreeTurntable());
		assertEquals(2, d.getMoonTurntable());
		table.remove();
		table = spin();
		assertEquals(2, d.getMoonFreeTurntable());
		assertEquals(1, d.getMoonTurntable());
		assertEquals(1, table.lotteryTime.getNum());
	}

	/**
	 * Waits 30 frames, presses the spin area, waits 60 frames and presses again, then lets eight
	 * seconds pass before the caller reads the counters.
	 */
	Turntable spin() {
		Turntable table = new Turntable();
		GStage.addToLayer(GLayer.top, table);
		step(30);
		press(MenuFlowTest.spinArea(table));
		step(60);
		press(MenuFlowTest.spinArea(table));
		stepSeconds(8);
		return table;
	}

	@Test
	public void rebateTiersFollowTodaysPayAndStayClaimed() {
		GameData d = MyData.gameData;
		d.setDayPay(80);
		d.getSummerPaylGet()[1] = 2;
		SummerRebate rebate = new SummerRebate();
		// With pay at 80, tiers 0 and 2 become 1, tier 3 stays 0, and the 2 already set on tier 1
		// is kept. Only the two tiers set to 1 get a touchable button, which is the last child of
		// each row.
		assertArrayEquals(new int[] { 1, 2, 1, 0 }, d.getSummerPaylGet());
		int claimable = 0;
		for (Actor a : ((Group) ((Group) rebate.rabateGroup.getChildren().get(3)).getChildren().get(0)).getChildren()) {
			Actor button = ((Group) a).getChildren().peek();
			claimable += button.isTouchable() ? 1 : 0;
		}
		assertEquals(2, claimable);
		// A pay of 29 reaches no tier, so a cleared tier 0 stays 0.
		d.setDayPay(29);
		d.getSummerPaylGet()[0] = 0;
		new SummerRebate();
		assertEquals(0, d.getSummerPaylGet()[0]);
	}

	@Test
	public void rebateListDragsWithinItsBoundsAndTapsAreNotDrags() {
		Group list = new Group();
		list.addListener(MyUItools.getMoveListener(list, 320, 270, 5, false));
		GStage.addToLayer(GLayer.ui, list);
		// A move of 3 units, from 100 to 97, is not yet a drag. Moving to -100 is a drag and stops
		// at -50. Moving to 300 stops at 0.
		touch(list, InputEvent.Type.touchDown, 100);
		touch(list, InputEvent.Type.touchDragged, 97);
		assertFalse(MyUItools.isDragged);
		assertEquals(0, list.getY(), 0);
		touch(list, InputEvent.Type.touchDragged, -100);
		assertTrue(MyUItools.isDragged);
		assertEquals(-50, list.getY(), 0);
		touch(list, InputEvent.Type.touchDragged, 300);
		assertEquals(0, list.getY(), 0);
	}

	/**
	 * Fires a built event at the actor with no stage hit test; x is fixed at 10.
	 */
	void touch(Actor actor, InputEvent.Type type, float y) {
		InputEvent event = new InputEvent();
		event.setStage(GStage.getStage());
		event.setType(type);
		event.setStageX(10);
		event.setStageY(y);
		actor.fire(event);
	}

	boolean finished(int id) {
		MyData.gameData.setMainQusetId(id);
		return MyMainQuestGroup.isFinishMainQuest();
	}

	@Test
	public void questProgressFollowsItsType() {
		GameData d = MyData.gameData;
		// Each check reads the current data, so every change above it counts. Quest 4 is not done
		// with 3 and 6 stars and is done once rank 7 adds 1.
		assertFalse(finished(1));
		d.getRankOpen()[1] = 1;
		assertTrue(finished(1));
		assertFalse(finished(2));
		d.addGold(3000 - d.getGold());
		assertTrue(finished(2));
		d.getRankStar()[0] = 3;
		d.getRankStar()[5] = 6;
		assertFalse(finished(4));
		d.getRankStar()[7] = 1;
		assertTrue(finished(4));
		assertFalse(finished(5));
		d.addPet(18);
		assertTrue(finished(5));
		// A parsed type-5 quest with target 3 stays finished whether role level is 3 or 0.
		// Rewritten as type 19, it follows mountPurchased[0].
		MyData.MainQuestData.set(1, new Json().fromJson(MyMainQuest.class, "{type:5,target:3}"));
		d.getRoleLev()[2] = 3;
		assertTrue(finished(1));
		d.getRoleLev()[2] = 0;
		assertTrue(finished(1));
		MyData.MainQuestData.set(1, new Json().fromJson(MyMainQuest.class, "{type:19,target:1}"));
		assertFalse(finished(1));
		d.getMountPurchased()[0] = true;
		assertTrue(finished(1));
	}
}
