/*
 * Checks the endless-mode settlement screens. MyInfernoSuccess grants one of a task's two rewards,
 * with reward codes 0 to 9 mapped to items, fragments and gold. MyEndLessSettlement shows one
 * rating image chosen by score thresholds. Rewards are measured as the change in holdings between
 * just before and just after the success screen opens.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

public class EndlessRulesTest extends GdxTestBase {

	/**
	 * An InfernoTask whose four reward getters return the given values.
	 */
	private static MyData.InfernoTask task(final int type1, final int num1, final int type2, final int num2) {
		return new MyData.InfernoTask() {
			@Override
			public byte getRewardType1() {
				return (byte) type1;
			}

			@Override
			public int getRewardNum1() {
				return num1;
			}

			@Override
			public byte getRewardType2() {
				return (byte) type2;
			}

			@Override
			public int getRewardNum2() {
				return num2;
			}
		};
	}

	/** shield, start dash, final dash, relay, fragments 0..4, gold. */
	private static int[] holdings() {
		GameData d = MyData.gameData;
		int[] f = d.getRoleFrag();
		return new int[] { d.getItem_shield(), d.getItem_openfly(), d.getItem_deathFly(), d.getItem_relay(), f[0], f[1],
				f[2], f[3], f[4], d.getGold() };
	}

	/**
	 * Sets the task and three finished stars, opens the success screen, and returns the change in
	 * each holding, in holdings() order.
	 */
	private int[] winWith(MyData.InfernoTask task) {
		MyRank.infernoTask = task;
		MyGamePlayData.finishNum = 3;
		int[] before = holdings();
		open(new MyInfernoSuccess());
		int[] after = holdings();
		for (int i = 0; i < after.length; i++) {
			after[i] -= before[i];
		}
		return after;
	}

	@Test
	public void infernoSuccessGrantsOneOfTheTwoRewardsByCode() {
		// The index in holdings() each reward code fills. Codes 0 to 3 are the four items and 9 is
		// gold. Codes 4 to 8 are fragments, with 5 and 7 crossed: code 5 adds to fragment 3 and
		// code 7 to fragment 1.
		int[] slot = { 0, 1, 2, 3, 4, 7, 6, 5, 8, 9 };
		for (int code = 0; code < 10; code++) {
			int[] expected = new int[10];
			expected[slot[code]] = 2;
			// Both rewards are the same, so whichever one is picked, that one slot gains 2.
			assertArrayEquals("code " + code, expected, winWith(task(code, 2, code, 2)));
		}
		boolean[] seen = new boolean[2];
		// With different rewards, exactly one is granted per win. Over 30 wins, each must come up
		// at least once.
		for (int i = 0; i < 30; i++) {
			int[] got = winWith(task(0, 1, 9, 7));
			assertTrue(got[0] == 1 ^ got[9] == 7);
			seen[got[0] == 1 ? 0 : 1] = true;
		}
		assertTrue(seen[0] && seen[1]);
	}

	@Test
	public void endlessRatingFollowsTheScoreThresholds() {
		// Score and the only rating region that must show. 100000 and up gives 777, 50000 to 99999
		// gives 776, 10000 to 49999 gives 778, and below 10000 gives 779.
		int[][] cases = { { 100000, 777 }, { 99999, 776 }, { 50000, 776 }, { 49999, 778 }, { 10000, 778 }, { 9999, 779 } };
		MyGamePlayData.playMode = MyConstant.PlayMode.EndlessBill;
		// With distance 0, the settled score equals the raw score, as the first check in the loop
		// confirms.
		MyGamePlayData.distance = 0;
		for (int[] c : cases) {
			MyGamePlayData.score = c[0];
			assertEquals(c[0], MySettlementData.getScore());
			open(new MyEndLessSettlement());
			for (int id = 776; id <= 779; id++) {
				boolean shown = false;
				for (MyImage image : find(MyImage.class)) {
					shown |= image.getTextureRegion() == MyAssetsTools.getRegion(id);
				}
				assertEquals(c[0] + " -> " + id, id == c[1], shown);
			}
		}
	}
}
