/*
 * Drives the start-up screens frame by frame and checks which screen is current at each point: the
 * logo, then asset loading, then the cover, and from the cover a touch into the main menu. The
 * second test turns on two MySwitch flags and rebuilds the game with main.create() for each value
 * of isTongChang. A finally block resets all three flags, so later tests start from the plain
 * flow.
 */
package com.selrelio.gdxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.scene2.LogoScreen;
import com.selrelio.gdxgame.gameLogic.scene2.MyAiYouXiLogo;
import com.selrelio.gdxgame.gameLogic.scene2.MyCover;
import com.selrelio.gdxgame.gameLogic.scene2.MyLoadAssets;
import com.selrelio.gdxgame.gameLogic.scene2.MyLoading;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;
import com.selrelio.gdxgame.gameLogic.scene2.MyZhongGao;

public class StartFlowTest extends GdxTestBase {

	@Test
	public void logoThenLoadingThenCover() {
		assertTrue(screen() instanceof LogoScreen);
		// The logo lasts exactly 100 steps: after 99 it is still current, and the 100th step moves
		// to MyLoadAssets.
		step(99);
		assertTrue(screen() instanceof LogoScreen);
		step(1);
		assertTrue(screen() instanceof MyLoadAssets);
		stepSeconds(10);
		assertTrue(screen() instanceof MyCover);
	}

	@Test
	public void noticeThenOperatorLogoThenLoadingThenCover() {
		MySwitch.isZhongGao = true;
		MySwitch.isOperatorsLOGO = true;
		try {
			for (boolean tongChang : new boolean[] { false, true }) {
				MySwitch.isTongChang = tongChang;
				main.create();
				assertTrue(screen() instanceof MyZhongGao);
				stepSeconds(1.1f);
				assertTrue(screen() instanceof MyAiYouXiLogo);
				// This test does not fix how long the operator logo lasts, so it steps until the
				// screen changes, with 200 steps as the upper bound.
				for (int i = 0; i < 200 && screen() instanceof MyAiYouXiLogo; i++) {
					step(1);
				}
				// isTongChang picks the screen after the logo: true leads to MyLoadAssets and
				// false to MyLoading.
				assertEquals(tongChang ? MyLoadAssets.class : MyLoading.class, screen().getClass());
				stepSeconds(10);
				assertTrue(screen() instanceof MyCover);
			}
		} finally {
			MySwitch.isZhongGao = false;
			MySwitch.isOperatorsLOGO = false;
			MySwitch.isTongChang = false;
		}
	}

	@Test
	public void touchOnTheCoverOpensTheMainMenu() {
		// The list is read after each open(), so its last entry is the music call made by the
		// cover just opened, for the current music setting.
		List<String> music = musicCalls();
		MyData.gameData.setMusic(false);
		open(new MyCover());
		assertEquals("pause", music.get(music.size() - 1));
		MyData.gameData.setMusic(true);
		open(new MyCover());
		assertEquals("play", music.get(music.size() - 1));
		step(2);
		touch(300, 200);
		step(1);
		assertTrue(screen() instanceof MyMainMenu);
	}
}
