/*
 * Drives endless and inferno screens by pressing their buttons and stepping frames. It checks
 * screen changes, play mode state, chest fragments, the rank list, the plot dialog and the pass
 * price.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyEndLessSettlement;
import com.selrelio.gdxgame.gameLogic.playScene.MyInfernoPassCost;
import com.selrelio.gdxgame.gameLogic.playScene.MyInfernoRankFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyInfernoSuccess;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;

public class EndlessFlowTest extends GdxTestBase {

	/**
	 * Returns the first MyImgButton with the given name, optionally under a parent of the given
	 * class. It fails the test if none is found.
	 */
	private MyImgButton button(String name, Class<?> parent) {
		for (MyImgButton b : find(MyImgButton.class)) {
			if (name.equals(b.getName()) && (parent == null || parent.isInstance(b.getParent()))) {
				return b;
			}
		}
		throw new AssertionError("no button " + name);
	}

	/**
	 * Sums every role fragment count, so that opened chests can be measured.
	 */
	private int frags() {
		int sum = 0;
		for (int f : MyData.gameData.getRoleFrag()) {
			sum += f;
		}
		return sum;
	}

	@Test
	public void endlessReadyFromActivityCentreRunsWithoutLengthAndComesBack() {
		open(new MyActivityCenter());
		stepSeconds(0.5f);
		press(button("goRushCharges", null));
		assertTrue(screen() instanceof MyEndLessReady);
		press(button("role", null));
		// Role and shop visits record EndLessBillReady, and exiting them returns to the ready
		// screen.
		assertEquals(MyConstant.MyInterface.EndLessBillReady, MyInterfaceControl.lastFaceToRoleOrPet);
		assertTrue(screen() instanceof MyCharacterChoice);
		MyInterfaceControl.exitRoleOrPet(screen());
		assertTrue(screen() instanceof MyEndLessReady);
		find(MyMenuBar.class).get(0).goShop(1);
		assertEquals(MyConstant.MyInterface.EndLessBillReady, MyInterfaceControl.lastFaceToshop);
		assertTrue(screen() instanceof MyShop);
		MyInterfaceControl.exitShop(screen());
		assertEquals(MyConstant.PlayMode.EndlessBill, MyGamePlayData.playMode);
		press(button("start", null));
		stepSeconds(2.5f);
		assertTrue(screen() instanceof MyRank);
		assertTrue(MyRank.isEndless());
		assertNull(MyRank.generalModeTask);
		// Steps one frame at a time for at most 18000 frames. Whenever MyRank.fail is set, it
		// calls buyJGLBFail on it. The cap makes a run that never settles fail the assertion
		// instead of hanging.
		for (int i = 0; i < 60 * 300 && !(screen() instanceof MyEndLessSettlement); i++) {
			step(1);
			if (MyRank.fail != null) {
				MyRank.fail.buyJGLBFail();
			}
		}
		assertTrue(screen() instanceof MyEndLessSettlement);
	}

	@Test
	public void endlessChestsOpenIntoFragmentsOnceEachAndANewBestGoesThroughTheRankList() {
		// The score is set 500 above the stored best, and baoXiangNum allows two chests.
		MyGamePlayData.modeType = MyConstant.ModeType.endLess;
		MyGamePlayData.playMode = MyConstant.PlayMode.EndlessFont;
		MyGamePlayData.baoXiangNum = 2;
		MyGamePlayData.score = MyData.medalData.getMaxScore() + 500;
		open(new MyEndLessSettlement());
		List<MyImage> chests = new ArrayList<MyImage>();
		for (MyImage image : find(MyImage.class)) {
			// Chests are the touchable images that have listeners; three are shown.
			if (image.getTouchable() == Touchable.enabled && image.getListeners().size > 0) {
				chests.add(image);
			}
		}
		assertEquals(3, chests.size());
		int before = frags();
		// Chest 0 is pressed twice, then the other two are pressed. The message appears, and two
		// openings add four fragments in total. Pressing chest 1 again adds nothing.
		press(chests.get(0));
		press(chests.get(0));
		press(chests.get(1));
		press(chests.get(2));
		assertTrue(shows("奔跑越远越有机会获得更好的宝箱"));
		stepSeconds(1.5f);
		assertEquals(before + 1 + 3, frags());
		press(chests.get(1));
		stepSeconds(1.5f);
		assertEquals(before + 4, frags());
		press(button("goOn", null));
		// The new best goes to MyRankList, which stores the settlement score at the player's
		// position. Going back keeps EndlessFont.
		MyRankList list = (MyRankList) screen();
		assertTrue(MyRankList.bool_Rank);
		assertEquals(MySettlementData.getScore(), list.recordScore[list.myRankListLocation]);
		list.backToMenu();
		assertTrue(screen() instanceof MyEndLessReady);
		assertEquals(MyConstant.PlayMode.EndlessFont, MyGamePlayData.playMode);
		// With no chests, goOn goes straight back to the ready screen.
		MyGamePlayData.baoXiangNum = 0;
		open(new MyEndLessSettlement());
		press(button("goOn", null));
		assertTrue(screen() instanceof MyEndLessReady);
	}

	@Test
	public void infernoPlotAdvancesOneElementPerTapThenClosesAndStartRunsTheTask() {
		open(new MyInfernoMap());
		press(button("1", null));
		assertTrue(screen() instanceof MyInfernoReady);
		assertEquals(1, MyGamePlayData.infernoRankID);
		MyInfernoPlot plot = find(MyInfernoPlot.class).get(0);
		MyData.PlotElement[] elements = MyData.plotData.get(0).plotElement;
		assertTrue(elements.length > 1);
		// Each pass waits five frames, expects that element's text on the same plot, and taps the
		// plain Actor inside it. The last one found is used. After the final tap, the plot leaves
		// the stage.
		for (int i = 0; i < elements.length; i++) {
			step(5);
			assertTrue(shows(elements[i].font));
			assertSame(plot, find(MyInfernoPlot.class).get(0));
			Actor tapArea = null;
			for (Actor actor : find(Actor.class)) {
				if (actor.getClass() == Actor.class && actor.isDescendantOf(plot)) {
					tapArea = actor;
				}
			}
			press(tapArea);
		}
		step(1);
		assertNull(plot.getStage());
		press(button("start", null));
		stepSeconds(2.5f);
		assertTrue(screen() instanceof MyRank);
		assertTrue(MyRank.isInferno());
		// The rank runs the very first inferno task object.
		assertSame(MyData.infernoTaskData.get(0), MyRank.infernoTask);
	}

	@Test
	public void passCostTakesTheStarsPriceOrOpensTheShortage() {
		MyRank.infernoTask = MyData.infernoTaskData.get(0);
		// Prices for finishNum 0, 1 and 2. Each pays from 300 diamonds, raises finishNum by one,
		// and closes the dialog on MyInfernoSuccess.
		int[] costs = { 88, 188, 288 };
		for (int f = 0; f < 3; f++) {
			MyGamePlayData.isInfernoCostPass = false;
			MyGamePlayData.finishNum = (byte) f;
			MyData.gameData.setDiamond(300);
			open(new MyInfernoRankFail());
			press(button("goOn", MyInfernoPassCost.class));
			assertEquals(300 - costs[f], MyData.gameData.getDiamond());
			assertEquals(f + 1, MyGamePlayData.finishNum);
			assertTrue(screen() instanceof MyInfernoSuccess);
			assertTrue(find(MyInfernoPassCost.class).isEmpty());
		}
		// With 187 diamonds against the 188 price, nothing is taken and the shortage text shows.
		// goStrong closes the dialog after 0.6 seconds and leaves the same screen.
		MyGamePlayData.isInfernoCostPass = false;
		MyGamePlayData.finishNum = 1;
		MyData.gameData.setDiamond(187);
		MyInfernoSuccess success = open(new MyInfernoSuccess());
		press(button("goOn", MyInfernoPassCost.class));
		assertEquals(187, MyData.gameData.getDiamond());
		assertSame(success, screen());
		assertTrue(shows("钻石不足"));
		press(button("goStrong", MyInfernoPassCost.class));
		stepSeconds(0.6f);
		assertTrue(find(MyInfernoPassCost.class).isEmpty());
		assertSame(success, screen());
	}
}
