package com.selrelio.gdxgame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.scene2.LogoScreen;
import com.selrelio.gdxgame.gameLogic.scene2.MyAiYouXiLogo;
import com.selrelio.gdxgame.gameLogic.scene2.MyCover;
import com.selrelio.gdxgame.gameLogic.scene2.MyLoadAssets;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;
import com.selrelio.gdxgame.gameLogic.scene2.MyZhongGao;

public class StartJobsTest extends GdxTestBase {

	@Test
	public void logoThenLoadingThenCover() {
		assertTrue(screen() instanceof LogoScreen);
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
			main.create();
			assertTrue(screen() instanceof MyZhongGao);
			stepSeconds(1.1f);
			assertTrue(screen() instanceof MyAiYouXiLogo);
			stepSeconds(2.1f);
			stepSeconds(10);
			assertTrue(screen() instanceof MyCover);
		} finally {
			MySwitch.isZhongGao = false;
			MySwitch.isOperatorsLOGO = false;
		}
	}

	@Test
	public void touchOnTheCoverOpensTheMainMenu() {
		open(new MyCover());
		step(2);
		touch(300, 200);
		step(1);
		assertTrue(screen() instanceof MyMainMenu);
	}
}
