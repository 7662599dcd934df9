/*
 * Drives the menu screens (role and pet choice, shop, medals, rank list, activity centre, lottery,
 * world PK) and the parsing of qualifying data. Each test builds the screen with the base class's
 * open, advances frames with step, taps actors with press and reads the stage with find, shows and
 * screen. Where a choice must persist, MyData.loadData() reloads the save before the assertion, so
 * the value is checked on disk and not just in memory. Static switches such as isCaseA are
 * restored in finally blocks, because the tests share them.
 */
package com.selrelio.gdxgame.gameLogic.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyPet;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyRotary;
import com.selrelio.gdxgame.gameLogic.scene2.MyActivityCenter;
import com.selrelio.gdxgame.gameLogic.scene2.MyCharacterChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;
import com.selrelio.gdxgame.gameLogic.scene2.MyMedal;
import com.selrelio.gdxgame.gameLogic.scene2.MyPetChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyRankList;
import com.selrelio.gdxgame.gameLogic.scene2.MyShop;
import com.selrelio.gdxgame.gameLogic.scene2.MyTreasure;
import com.selrelio.gdxgame.gameLogic.scene2.MyWorldPk;

public class ChoicesFlowTest extends GdxTestBase {

	/**
	 * Returns the first actor of the given type with this name, and fails the test at once when
	 * none exists, so later steps never act on null.
	 */
	private <T extends Actor> T named(Class<T> type, String name) {
		for (T actor : find(type)) {
			if (name.equals(actor.getName())) {
				return actor;
			}
		}
		throw new AssertionError("no " + name);
	}

	private MyImgButton button(String name) {
		return named(MyImgButton.class, name);
	}

	/**
	 * Simulates a finger drag from the actor's centre. The centre is turned into stage coordinates
	 * and then screen coordinates, and the pointer moves in six equal steps with a frame between
	 * each. For dx -60, each step moves 10 pixels left.
	 */
	private void drag(Actor actor, float dx) {
		Stage stage = GStage.getStage();
		Vector2 s = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		stage.touchDown((int) s.x, (int) s.y, 0, Buttons.LEFT);
		for (int i = 1; i <= 6; i++) {
			stage.touchDragged((int) (s.x + dx * i / 6), (int) s.y, 0);
			step(1);
		}
		// The touch is released at the full offset, so the screen sees a finished drag.
		stage.touchUp((int) (s.x + dx), (int) s.y, 0, Buttons.LEFT);
	}

	@Test
	public void selectingTheCentredOwnedRoleSavesIt() {
		// Marks role 1 as bought so it can be selected. Setting lastFaceToRoleOrPet makes the back
		// bar return to the main menu.
		MyData.gameData.getRolePurchased()[1] = true;
		MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
		open(new MyCharacterChoice(true));
		step(1);
		// Dragging 60 pixels left and letting 60 frames pass lets the carousel settle, with
		// button1 centred at x 221 give or take 1.
		drag(named(MyImage.class, "button1"), -60);
		step(60);
		assertEquals(221, named(MyImage.class, "button1").getX(), 1);
		// Pressing the centred role saves it, and the reload confirms the save.
		press(named(MyImage.class, "button1"));
		MyData.loadData();
		assertEquals(1, MyData.gameData.getRoleSelectId());
		press(button("bar-1"));
		assertTrue(screen() instanceof MyMainMenu);
	}

	@Test
	public void aPetTogglesAndIsSaved() {
		MyData.gameData.addPet(3);
		open(new MyPetChoice());
		step(1);
		MyImage card = null;
		// Keeps the last touchable image found, which the test uses as the owned pet's card.
		for (MyImage image : find(MyImage.class)) {
			if (image.getTouchable() == Touchable.enabled) {
				card = image;
			}
		}
		press(card);
		MyData.loadData();
		assertEquals(3, MyData.gameData.getPetSelectId());
		// A second press deselects the pet, giving -1.
		press(card);
		assertEquals(-1, MyData.gameData.getPetSelectId());
	}

	@Test
	public void aShopItemCostsDiamondsAndAddsTheItem() {
		MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;
		open(new MyShop(0));
		step(1);
		// The first buy opens the purchase prompt, which is closed with 30 frames on each side for
		// its animations.
		press(button("buy0"));
		assertTrue(shows("购买20钻石"));
		step(30);
		press(button("close"));
		step(30);
		// Page 2's second item adds shields, and the reload shows the saved totals of 40 diamonds
		// and 3 shields.
		press(button("page2"));
		press(button("buy1"));
		MyData.loadData();
		assertEquals(40, MyData.gameData.getDiamond());
		assertEquals(3, MyData.gameData.getItem_shield());
		// With only 5 diamonds, a page-1 purchase leaves the balance unchanged and shows the
		// shortage message.
		MyData.gameData.setDiamond(5);
		press(button("page1"));
		press(button("buy0"));
		assertEquals(5, MyData.gameData.getDiamond());
		assertTrue(shows("钻石不足"));
		press(button("bar-1"));
		assertTrue(screen() instanceof MyMainMenu);
	}

	@Test
	public void theShopsDiamondPackBuildsItsCloseButtonInEveryGiftCase() {
		MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;
		MyImgButton last = null;
		try {
			// Goes through every isCaseA gift case, because the diamond pack builds its close
			// button in a different branch for each.
			for (int c : new int[] { 4, 5, 3, 2, 1, 0 }) {
				MyGamePlayData.isCaseA = c;
				open(new MyShop(0));
				step(1);
				press(button("buy0"));
				step(30);
				// The first argument is read before the assignment, so each case's close button is
				// compared with the previous case's; a new instance is expected every time.
				assertNotSame("case " + c, last, last = button("close"));
				press(last);
				step(30);
				// Closing must detach the shared gift group from the stage.
				assertNull(MyGift.allGroup.getStage());
			}
		} finally {
			// Restores the default case for later tests.
			MyGamePlayData.isCaseA = 0;
		}
	}

	@Test
	public void medalsShowTheirProgress() {
		// Medal 14 with progress 2 must show a 2/3 progress label.
		MyData.medalData.saveMedalData(14, 2);
		open(new MyMedal());
		step(1);
		assertTrue(shows("天命二  2/3"));
		press(button("back"));
		assertTrue(screen() instanceof MyMainMenu);
	}

	@Test
	public void theRankListMarksThePlayersRowInBothLists() {
		final boolean[] back = { false };
		MyData.medalData.setMaxScore(50000);
		MyGamePlayData.isChangRanking = true;
		MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
		// Overrides backToMenu to record the call in place of navigating, so the test can check
		// that the back button reaches it.
		MyRankList list = open(new MyRankList() {
			@Override
			public void backToMenu() {
				back[0] = true;
			}
		});
		step(1);
		// With a best score of 50000, the first list puts the player at index 4, ranked 5th.
		assertEquals(4, list.myRankListLocation);
		assertEquals(5, list.recordRankList[4]);
		// After switching lists, the player's row is index 3, holding the saved score.
		press(button("rank"));
		assertEquals(3, list.myRankListLocation);
		assertEquals(50000, list.recordScore[3]);
		int marked = 0;
		for (MyImage row : find(MyImage.class)) {
			if (row.getTextureRegion() == MyAssetsTools.getRegion(716)) {
				marked++;
				// Rows are 60 apart starting at y 117, so row index 3 sits at 297, and only that
				// row carries the marker region.
				assertEquals(3 * 60 + 117, row.getY(), 0);
			}
		}
		assertEquals(1, marked);
		press(button("back"));
		assertTrue(back[0]);
	}

	@Test
	public void activityCentreButtons() {
		open(new MyActivityCenter());
		step(30);
		press(button("bossChallenge"));
		assertTrue(shows("未开启"));
		// Twelve bill cards allow one exchange: it costs 10 cards, leaving 2 and a diamond balance
		// of 70, and the second exchange fails with the shortage message.
		MyData.gameData.setBillNum(12);
		press(button("goDirectExchange"));
		press(button("exchange"));
		assertEquals(2, MyData.gameData.getBillNum());
		assertEquals(70, MyData.gameData.getDiamond());
		press(button("exchange"));
		assertTrue(shows("话费卡不足"));
		press(button("close"));
		// Closing the exchange panel must remove the rotary group.
		assertTrue(find(MyRotary.class).isEmpty());
		// The activity centre is reopened before each further button, since every press leaves it.
		open(new MyActivityCenter());
		step(30);
		press(button("goLottery"));
		assertTrue(screen() instanceof MyTreasure);
		open(new MyActivityCenter());
		step(30);
		press(button("exit"));
		assertTrue(screen() instanceof MyMainMenu);
	}

	@Test
	public void tenDrawsGiveOneRarePetWhileAnyIsMissing() {
		// 270 diamonds pay for the ten-draw; at least 170 must be spent, leaving 100 or fewer.
		MyData.gameData.setDiamond(270);
		open(new MyTreasure());
		step(30);
		press(button("rightbuy"));
		MyData.loadData();
		assertTrue(MyData.gameData.getDiamond() <= 100);
		int rare = 0;
		for (int id : MyData.gameData.getPetHave()) {
			// Counts owned pets above four stars; exactly one must have been drawn.
			rare += MyPet.getPet(id).getStar() > 4 ? 1 : 0;
		}
		assertEquals(1, rare);
	}

	@Test
	public void worldPkButtonsLogAndItsBarLeadsToTheShopAndBack() {
		// Keeps the real System.out so it can be restored in finally, even when a press throws.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		open(new MyWorldPk());
		step(1);
		System.setOut(new PrintStream(log));
		try {
			for (String name : new String[] { "pk1", "pk2", "pk3", "pk4", "xunbao", "look" }) {
				press(button(name));
			}
		} finally {
			System.setOut(out);
		}
		// Whitespace is collapsed, so any separator or line break between the printed names still
		// matches.
		assertEquals("pk1 pk2 pk3 pk4 xunbao look", log.toString().trim().replaceAll("\\s+", " "));
		press(button("bar0"));
		assertTrue(screen() instanceof MyShop);
		press(button("bar-1"));
		assertTrue(screen() instanceof MyMainMenu);
	}

	@Test
	public void serverRowsBecomeQualifyingEntries() {
		// Parses three server rows: a two-column row gives a default entry (null name, score 0,
		// head 1), a head of "0" reads as 1, and "5" stays 5.
		UpDataQualifyingData.upDataPw(new String[][] { { "甲", "9" }, { "乙", "200", "0" }, { "丙", "300", "5" } });
		UpDataQualifyingData.QualifyingData[] data = UpDataQualifyingData.qualifyingPwsDatas;
		assertEquals("null 0 1", data[0].getPlayerName() + " " + data[0].getQualifyingTopScore() + " " + data[0].getHeadId());
		assertEquals("乙 200 1", data[1].getPlayerName() + " " + data[1].getQualifyingTopScore() + " " + data[1].getHeadId());
		assertEquals("丙 300 5", data[2].getPlayerName() + " " + data[2].getQualifyingTopScore() + " " + data[2].getHeadId());
		// An empty input keeps the same array instance in place.
		UpDataQualifyingData.upDataPw(new String[0][]);
		assertTrue(data == UpDataQualifyingData.qualifyingPwsDatas);
	}
}
