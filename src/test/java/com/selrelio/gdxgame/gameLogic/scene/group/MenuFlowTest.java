/*
 * Tests the main menu's start-up rules and its pop-ups and buttons: the daily login streak and
 * rewards, power added in a meal window, quests, settings, navigation, exit, the turntable, the
 * lucky draw, customer service, the activity panels and medal counters. dated() sets up the save's
 * last-login date and streak before menu() opens the screen, and localHour() fakes the local hour
 * through the default time zone. The @After method puts the static switches, flags and time zone
 * back, because every test reads them. Results that must persist are checked after
 * MyData.loadData() reloads the save.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.selrelio.abc.GameSpecial;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.GamePreferences;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankCg;
import com.selrelio.gdxgame.gameLogic.scene2.*;

public class MenuFlowTest extends GdxTestBase {

	/**
	 * Captured when the class loads, so the real default zone can be restored after localHour
	 * changes it.
	 */
	static final TimeZone ZONE = TimeZone.getDefault();

	/** A named save last entered daysAgo days ago on streak day landingDays. */
	static GameData dated(int daysAgo, int landingDays) {
		// Moves today's date back by daysAgo through Calendar, so month and year boundaries are
		// handled.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -daysAgo);
		// Writes to the live MyData.gameData and returns it, so callers can chain further setters
		// before opening the menu.
		GameData d = MyData.gameData;
		d.setFirstlandingYear(c.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so 1 is added to store a month from 1 to 12.
		d.setFirstlandingMounth(c.get(Calendar.MONTH) + 1);
		d.setFirstlandingDay(c.get(Calendar.DATE));
		d.setLandingDays(landingDays);
		d.setPlayerName("p");
		return d;
	}

	/**
	 * Opens the menu and runs one frame, so its start-up logic and pop-ups are in place before any
	 * assertion.
	 */
	MyMainMenu menu() {
		MyMainMenu menu = open(new MyMainMenu());
		step(1);
		return menu;
	}

	/**
	 * Searches the whole stage tree by name and fails with that name when the actor is missing.
	 */
	Actor named(String name) {
		Actor actor = GStage.getStage().getRoot().findActor(name);
		assertNotNull(name, actor);
		return actor;
	}

	/**
	 * Finds a button by its exact centre. The fail call throws, so the return after it is never
	 * reached.
	 */
	MyImgButton at(float x, float y) {
		for (MyImgButton b : find(MyImgButton.class)) {
			if (b.getCenterX() == x && b.getCenterY() == y) {
				return b;
			}
		}
		fail("no button at " + x + "," + y);
		return null;
	}

	<T extends Actor> T one(Class<T> type) {
		// Asserts exactly one instance of the type, with the class name in the failure message,
		// and then returns it.
		assertEquals(type.getSimpleName(), 1, find(type).size());
		return find(type).get(0);
	}

	/** The game reads the hour in the default time zone: this one makes it the hour given now. */
	static void localHour(int hour) {
		// The offset is the wanted hour minus the current time of day in UTC, so local time reads
		// exactly that hour now. For example, at 09:30 UTC an hour of 13 gives an offset of +3.5
		// hours.
		TimeZone.setDefault(new SimpleTimeZone((int) (hour * 3600000L - System.currentTimeMillis() % 86400000L), "test"));
	}

	/**
	 * Resets every static switch that any test changes, so no test sees another's settings.
	 */
	@After
	public void plainSwitches() {
		TimeZone.setDefault(ZONE);
		MyGamePlayData.isCaseA = 0;
		MySwitch.openActivity = false;
		MyTools.getIntance().xiaoMi = false;
		MyTools.getIntance().zhuanPan = false;
		MyTools.getIntance().service = true;
		MyMainMenu.isLand = false;
		GameSpecial.isFShowTurntable = false;
	}

	@Test
	public void dailyLoginAdvancesTheStreakAndAwardsOnce() {
		// Yesterday's login on streak day 2, with a dayPay of 30, sets up the first entry of a new
		// day.
		dated(1, 2).setDayPay(30);
		int shield = MyData.gameData.getItem_shield();
		// That entry clears dayPay, advances the streak to 3, adds 3 shields and shows the login
		// pop-up.
		menu();
		assertEquals(0, MyData.gameData.getDayPay());
		assertEquals(3, MyData.gameData.getLandingDays());
		assertEquals(shield + 3, MyData.gameData.getItem_shield());
		one(MyLogin.class);
		// A second entry on the same day gives nothing more and shows neither pop-up.
		menu();
		assertEquals(shield + 3, MyData.gameData.getItem_shield());
		assertTrue(find(MyLogin.class).isEmpty());
		assertTrue(find(MyHeadChoice.class).isEmpty());
	}

	@Test
	public void aNewPlayerPicksAHeadAndAName() {
		// A save without a name opens the head choice; the picked head 5 and the typed name are
		// saved when the player confirms.
		menu();
		MyHeadChoice choice = one(MyHeadChoice.class);
		press(choice.findActor("head5"));
		one(TextField.class).setText("Tester");
		press(choice.findActor("yes"));
		assertNull(choice.getStage());
		MyData.loadData();
		assertEquals("Tester", MyData.gameData.getPlayerName());
		assertEquals(5, MyData.gameData.getHead());
	}

	@Test
	public void powerIsAddedOnceInsideAMealWindow() {
		// Hour 13 falls inside a meal window and adds 5 power; hour 10 adds none. dated() resets
		// the save before each hour.
		for (int hour : new int[] { 13, 10 }) {
			localHour(hour);
			int power = dated(1, 0).getPower();
			menu();
			assertEquals(power + (hour == 13 ? 5 : 0), MyData.gameData.getPower());
			// Reopening in the same hour must not add power again.
			menu();
			assertEquals(power + (hour == 13 ? 5 : 0), MyData.gameData.getPower());
		}
	}

	@Test
	public void menuBarCountersMissionSettingsAndShop() {
		// Opening rank 1 makes the quest marker visible, and the gold label follows a gold change
		// after one frame.
		dated(0, 0).getRankOpen()[1] = 1;
		menu();
		assertTrue(MyMenuBar.pointImage.isVisible());
		MyData.gameData.addGold(123);
		step(1);
		assertEquals(MyData.gameData.getGold(), MyMenuBar.gold.getNum());

		// Claiming the first main quest adds 200 gold and 5 diamonds, moves to quest 2 and hides
		// the marker.
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond();
		press(named("bar-2"));
		MyMainQuestGroup quest = one(MyMainQuestGroup.class);
		stepSeconds(0.5f);
		press(quest.findActor("getButton"));
		stepSeconds(0.5f);
		assertEquals(gold + 200, MyData.gameData.getGold());
		assertEquals(diamond + 5, MyData.gameData.getDiamond());
		assertEquals(2, MyData.gameData.getMainQusetId());
		assertFalse(MyMenuBar.pointImage.isVisible());
		press(quest.findActor("g0tButton"));
		stepSeconds(0.5f);
		assertNull(quest.getStage());
		// With VIP and enough gold, the VIP claim on quest 2 adds 4 shields and moves on to quest
		// 3.
		MyData.gameData.setVIP(true);
		MyData.gameData.addGold(3000);
		int shield = MyData.gameData.getItem_shield();
		press(named("bar-2"));
		stepSeconds(0.5f);
		press(one(MyMainQuestGroup.class).findActor("vipGetButton"));
		stepSeconds(0.5f);
		assertEquals(shield + 4, MyData.gameData.getItem_shield());
		assertEquals(3, MyData.gameData.getMainQusetId());

		press(one(MyMainQuestGroup.class).findActor("g0tButton"));
		stepSeconds(0.5f);
		// The settings bar opens the settings group and bar1 switches to the shop.
		press(named("bar-3"));
		one(MyGameSet.class);
		press(named("bar1"));
		step(1);
		assertTrue(screen() instanceof MyShop);
	}

	@Test
	public void settingsFlipShowAndSave() {
		dated(0, 0);
		menu();
		press(named("bar-3"));
		MyGameSet set = one(MyGameSet.class);
		stepSeconds(0.5f);
		boolean operationOff = false;
		// An image with region 355 must be on screen when the settings open under default data.
		for (MyImage image : find(MyImage.class)) {
			operationOff |= image.getTextureRegion() == MyAssetsTools.getRegion(355);
		}
		assertTrue(operationOff);
		// Records the music calls so the last call after the music button can be checked.
		List<String> music = musicCalls();
		GSound.initMusic("gamebg.mp3");
		press(set.findActor("button1"));
		assertEquals("pause", music.get(music.size() - 1));
		for (String name : new String[] { "button2", "button3", "button4", "caozuo" }) {
			press(set.findActor(name));
		}
		// After toggling, button1 has moved to x 268, give or take 1.
		assertEquals(268, set.findActor("button1").getX(), 1);
		int shapes = find(GShapeSprite.class).size();
		// Confirming closes the settings and removes exactly one shape sprite.
		press(set.findActor("yes"));
		stepSeconds(0.5f);
		assertNull(GStage.getStage().getRoot().findActor("yes"));
		assertEquals(shapes - 1, find(GShapeSprite.class).size());
		MyData.loadData();
		GameData d = MyData.gameData;
		// The saved flags end up with music, buttons and sound off and fluency and operation on.
		assertFalse(d.isMusic() || d.isShowButton() || d.isSound());
		assertTrue(d.isFluency() && d.isOperation());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		Class<?>[] screens = { MyStoryModelMap.class, MyInfernoMap.class, MyActivityCenter.class, MyMedal.class,
				MyCover.class, MyRankCg.class, MyRankList.class, MyWorldPk.class, MyShop.class };
		// Buttons menu0 to menu8 each open their screen, and the menu is rebuilt on fresh data
		// each time.
		for (int i = 0; i < screens.length; i++) {
			dated(0, 0);
			menu();
			press(named("menu" + i));
			step(1);
			// Compares the class itself when it directly extends GScreen, and otherwise its
			// superclass, so a subclassed screen still matches its base.
			assertEquals(screens[i], screen().getClass().getSuperclass() == GScreen.class
					? screen().getClass() : screen().getClass().getSuperclass());
		}
		// Leaves an endless-bill mode and rank ID 2 behind, to show that menu5 resets them: it
		// must start a general-mode rank with task index 1.
		MyGamePlayData.playMode = MyConstant.PlayMode.EndlessBill;
		MyRank.infernoTask = MyData.infernoTaskData.get(0);
		MyGamePlayData.generalModeRankID = 2;
		MyRank.generalModeTask = MyData.generalModeTaskData.get(2);
		menu();
		press(named("menu5"));
		stepSeconds(2.5f);
		assertTrue(screen() instanceof MyRank);
		assertEquals(MyConstant.PlayMode.GeneralMode, MyGamePlayData.playMode);
		assertSame(MyData.generalModeTaskData.get(1), MyRank.generalModeTask);
		Class<?>[] choices = { MyCharacterChoice.class, MyCharacterChoice.class, MyPetChoice.class };
		for (int i = 0; i < choices.length; i++) {
			// With rank 1 closed, each addition button shows the not-open message; after the rank
			// opens, the same button leads to its choice screen.
			dated(0, 0).getRankOpen()[1] = 0;
			menu();
			press(named("addition" + i));
			step(1);
			assertTrue(shows("未开启"));
			MyData.gameData.getRankOpen()[1] = 1;
			press(named("addition" + i));
			stepSeconds(0.5f);
			assertEquals(choices[i], screen().getClass());
		}
	}

	@Test
	public void exitAsksThenSavesAndQuits() {
		dated(0, 0);
		menu();
		press(named("bar-1"));
		MyExit exit = one(MyExit.class);
		press(exit.findActor("no"));
		assertNull(exit.getStage());
		press(named("bar-1"));
		MyData.gameData.setDiamond(777);
		// Replaces Gdx.app with a proxy that records exit and forwards every other call to the
		// real application, so the test process is not stopped.
		final Application app = Gdx.app;
		final boolean[] quit = { false };
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> {
					if (method.getName().equals("exit")) {
						return quit[0] = true;
					}
					return method.invoke(app, args);
				});
		try {
			press(one(MyExit.class).findActor("yes"));
		} finally {
			// Put back in finally so later tests get the real application even if the press
			// throws.
			Gdx.app = app;
		}
		assertTrue(quit[0]);
		MyData.loadData();
		// Quitting must have saved the diamonds set just before.
		assertEquals(777, MyData.gameData.getDiamond());
	}

	@Test
	public void turntableFirstSpinIsFreeThenNeedsPaidSpins() {
		// isCaseA 1 is set so that a button at (420, 90) opens the turntable.
		MyGamePlayData.isCaseA = 1;
		GameData d = dated(0, 0);
		menu();
		press(at(420, 90));
		Turntable table = one(Turntable.class);
		step(30);
		// Sums gold, diamonds and relays, so any prize type counts as a gain.
		int before = d.getGold() + d.getDiamond() + d.getItem_relay();
		press(spinArea(table));
		stepSeconds(8);
		MyData.loadData();
		d = MyData.gameData;
		assertEquals(1, d.getMoonFreeTurntable());
		assertTrue(d.getGold() + d.getDiamond() + d.getItem_relay() > before);
		// After the free spin is used, a second spin only shows the message about needing a
		// purchase.
		press(spinArea(table));
		step(1);
		assertTrue(shows("消费任意一次即可获得一次抽奖机会！"));

		// With isFShowTurntable on, one paid spin is available, and using it saves 0.
		GameSpecial.isFShowTurntable = true;
		d.setMoonTurntable(1);
		menu();
		press(at(420, 90));
		table = one(Turntable.class);
		step(30);
		press(spinArea(table));
		stepSeconds(20);
		MyData.loadData();
		assertEquals(0, MyData.gameData.getMoonTurntable());
	}

	/**
	 * Returns the first child of the turntable's first group whose class is exactly Actor, which
	 * serves as its spin area, or null when there is none.
	 */
	static Actor spinArea(Group table) {
		for (Actor a : ((Group) table.getChildren().get(0)).getChildren()) {
			if (a.getClass() == Actor.class) {
				return a;
			}
		}
		return null;
	}

	@Test
	public void luckDrawShowsOnceAndEndsInTheGiftOffer() throws Exception {
		// Clears the private static isonce through reflection so the lucky draw can appear again
		// in this test run.
		java.lang.reflect.Field once = MyMainMenu.class.getDeclaredField("isonce");
		once.setAccessible(true);
		once.set(null, false);
		MyGamePlayData.isCaseA = 1;
		MyTools.getIntance().zhuanPan = true;
		dated(0, 0);
		menu();
		Luckdraw2 draw = one(Luckdraw2.class);
		// Child 1 is pressed; four seconds later the draw is gone and the gift offer is on stage,
		// and a reopened menu does not show it again.
		press(draw.getChildren().get(1));
		stepSeconds(4);
		assertNull(draw.getStage());
		assertNotNull(MyGift.allGroup.getStage());
		menu();
		assertTrue(find(Luckdraw2.class).isEmpty());
	}

	@Test
	public void customerServiceGrowsFromItsButtonAndCloses() {
		dated(0, 0);
		menu();
		// The panel must scale from the kefu button's horizontal centre, reaching full size within
		// half a second.
		Actor kefu = named("kefu");
		press(kefu);
		MyCustomerService service = one(MyCustomerService.class);
		assertEquals(kefu.getX() + kefu.getWidth() / 2, service.getOriginX(), 0.01f);
		stepSeconds(0.5f);
		assertEquals(1, service.getScaleX(), 0.01f);
		press(service.findActor("close"));
		stepSeconds(0.5f);
		assertNull(service.getStage());
		// With service off, the rebuilt menu hides the kefu button.
		MyTools.getIntance().service = false;
		menu();
		assertFalse(named("kefu").isVisible());
	}

	@Test
	public void rebateClaimsAReachedTierOnce() {
		// isCaseA 1, the open activity switch and a dayPay of 50 make the button at (62, 360) open
		// the rebate panel.
		MyGamePlayData.isCaseA = 1;
		MySwitch.openActivity = true;
		dated(0, 0).setDayPay(50);
		int gold = MyData.gameData.getGold();
		menu();
		press(at(62, 360));
		List<Actor> claims = new ArrayList<Actor>();
		// Claimable tiers are the touchable images with listeners; there must be two.
		for (MyImage image : find(MyImage.class)) {
			if (image.isTouchable() && image.getListeners().size > 0) {
				claims.add(image);
			}
		}
		// Claiming the first tier adds 5000 gold and makes it untouchable; the save then holds 2
		// and 1 in summerPaylGet.
		assertEquals(2, claims.size());
		press(claims.get(0));
		assertEquals(gold + 5000, MyData.gameData.getGold());
		assertFalse(claims.get(0).isTouchable());
		MyData.loadData();
		assertEquals(2, MyData.gameData.getSummerPaylGet()[0]);
		assertEquals(1, MyData.gameData.getSummerPaylGet()[1]);
	}

	@Test
	public void collectedLettersExchangeForDiamonds() {
		MyGamePlayData.isCaseA = 1;
		MySwitch.openActivity = true;
		GameData d = dated(0, 0);
		int[] letters = d.getFontNum();
		// Counts of 1, 1, 1 and 2 make up one full set, so exactly one exchange can succeed.
		letters[0] = letters[1] = letters[2] = 1;
		letters[3] = 2;
		int diamond = d.getDiamond();
		menu();
		press(at(430, 360));
		SummerCollectFont font = one(SummerCollectFont.class);
		step(30);
		// The first exchange spends one of each letter for 50 diamonds, leaving 0, 0, 0, 1; the
		// second shows the message about needing all four.
		press(font.findActor("exchange"));
		press(font.findActor("exchange"));
		step(1);
		assertTrue(shows("集齐四个字才能兑换！"));
		MyData.loadData();
		assertEquals(diamond + 50, MyData.gameData.getDiamond());
		assertArrayEquals(new int[] { 0, 0, 0, 1 }, MyData.gameData.getFontNum());
	}

	@Test
	public void xiaomiNoticeAndActivityClaimOnce() {
		MyGamePlayData.isCaseA = 1;
		// The xiaoMi notice claim adds 3 relays, and the activity claim adds 1 more, saved as +4
		// in total.
		MyTools.getIntance().xiaoMi = true;
		GamePreferences prefs = GamePreferences.getIntance();
		try {
			GameData d = dated(0, 0);
			d.getRankOpen()[1] = 1;
			int relay = d.getItem_relay();
			menu();
			press(one(XiaoMiGongGao.class).findActor("gonggaolingqu"));
			assertEquals(relay + 3, d.getItem_relay());
			press(named("ss"));
			press(one(XiaoMiActivity.class).findActor("lingqu"));
			MyData.loadData();
			assertEquals(relay + 4, MyData.gameData.getItem_relay());
			// Once claimed, the notice does not open again, the activity flag is set in
			// preferences and its claim button is hidden.
			menu();
			assertTrue(find(XiaoMiGongGao.class).isEmpty());
			press(named("ss"));
			assertTrue(prefs.isIsxiaomihuodong0());
			assertFalse(named("lingqu").isVisible());
		} finally {
			// Preferences are stored apart from GameData, so their flags are cleared here or the
			// next run would start as claimed.
			prefs.setIsgonggaolingqu(false);
			prefs.setIsxiaomihuodong0(false);
		}
	}

	@Test
	public void announcementOnceTheNewbieGiftWasOffered() {
		MyGamePlayData.isCaseA = 1;
		MySwitch.openActivity = true;
		dated(0, 0);
		// After the newbie gift has been offered, the announcement shows on the first menu entry
		// only.
		MyData.teach.setXslb(true);
		menu();
		MyAnnouncement announcement = one(MyAnnouncement.class);
		press(announcement.findActor("close"));
		assertNull(announcement.getStage());
		menu();
		assertTrue(find(MyAnnouncement.class).isEmpty());
	}

	@Test
	public void medalsCountEachEntryAndTheStreakRestartsOnDayZero() {
		menu();
		// A first entry counts 1 for medals 1 and 11.
		assertEquals(1, MyData.medalData.getProgress(1));
		assertEquals(1, MyData.medalData.getProgress(11));
		// A login yesterday on streak day 4 raises medals 11 and 36 to 2.
		dated(1, 4);
		menu();
		assertEquals(2, MyData.medalData.getProgress(11));
		assertEquals(2, MyData.medalData.getProgress(36));
		// A three-day gap on streak day 5 puts medal 11 back to 1.
		dated(3, 5);
		menu();
		assertEquals(1, MyData.medalData.getProgress(11));
	}
}
