/*
 * Changes settings, gold, an item count, a difficulty cut, the play tutorial and a medal through
 * the game's screens and data calls. It then reloads with MyData.loadData() and checks that each
 * value came back from storage.
 */
package com.selrelio.gdxgame.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGameSet;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelTarget;

public class DataSavesTest extends GdxTestBase {

	/**
	 * Returns the first actor with the given name and fails the test if there is none.
	 */
	private Actor named(String name) {
		for (Actor actor : find(Actor.class)) {
			if (name.equals(actor.getName())) {
				return actor;
			}
		}
		throw new AssertionError("no " + name);
	}

	@Test
	public void goldDiamondsItemsSettingsTutorialAndMedalsComeBackAfterARestart() {
		GStage.addToLayer(GLayer.top, new MyGameSet());
		stepSeconds(0.5f);
		// button3 in the settings panel turns sound off while music stays on, as the checks after
		// the reload show.
		press(named("button3"));
		MyData.gameData.addGold(234);
		MyData.gameData.setItem_shield(3);
		open(new MyStoryModelTarget(1));
		stepSeconds(0.5f);
		press(named("cutDown"));
		MyData.teach.teachPlayGame();
		MyData.medalData.setTotalLand(0);
		// The land total is reset to 0, then medal 11 is saved twice; after the reload its
		// progress reads 2.
		MyData.medalData.saveMedalData(11, 1);
		MyData.medalData.saveMedalData(11, 1);

		MyData.loadData();
		assertFalse(MyData.gameData.isSound());
		assertTrue(MyData.gameData.isMusic());
		// The 234 added on top of 1000.
		assertEquals(1234, MyData.gameData.getGold());
		assertEquals(10, MyData.gameData.getDiamond());
		assertEquals(3, MyData.gameData.getItem_shield());
		assertTrue(MyData.teach.isPlayGame());
		// Taking the play tutorial does not mark the newbie gift done.
		assertFalse(MyData.teach.isXslb());
		assertEquals(2, MyData.medalData.getProgress(11));
	}
}
