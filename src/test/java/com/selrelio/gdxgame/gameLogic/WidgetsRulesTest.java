/*
 * Checks layout and input rules of the game's widgets using small blank textures: MyImage anchors,
 * touch-up delivery on MyImgButton, GNumSprite digit layout and drawing, and GameAction's queued
 * actions run in sequence or together. Drawing is observed through a Batch proxy that records each
 * region draw.
 */
package com.selrelio.gdxgame.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.GameAction;

public class WidgetsRulesTest extends GdxTestBase {

	/**
	 * A blank RGBA texture of the given size, wrapped as an AtlasRegion covering all of it.
	 */
	private AtlasRegion region(int width, int height) {
		return new AtlasRegion(new Texture(new Pixmap(width, height, Pixmap.Format.RGBA8888)), 0, 0, width, height);
	}

	@Test
	public void anchorsPlaceTheImageCornerCentreOrFarCorner() {
		AtlasRegion r = region(40, 20);
		// Anchor 0 puts the given point at the top-left, 4 at the centre and 8 at the far corner.
		// For a 40 by 20 region at (100, 100), anchor 4 gives (100 - 20, 100 - 10) = (80, 90) and
		// anchor 8 gives (60, 80).
		MyImage topLeft = new MyImage(r, 100, 100, 0);
		MyImage centre = new MyImage(r, 100, 100, 4);
		MyImage bottomRight = new MyImage(r, 100, 100, 8);
		assertEquals(100, topLeft.getX(), 0);
		assertEquals(100, topLeft.getY(), 0);
		assertEquals(80, centre.getX(), 0);
		assertEquals(90, centre.getY(), 0);
		assertEquals(60, bottomRight.getX(), 0);
		assertEquals(80, bottomRight.getY(), 0);
	}

	@Test
	public void touchUpRunsOnceWhateverTouchDownReturned() {
		final int[] ups = new int[2];
		// Button 0's listener refuses touchDown and button 1's accepts it; each must still receive
		// exactly one touchUp from press.
		for (int i = 0; i < 2; i++) {
			final int index = i;
			MyImgButton button = new MyImgButton(region(40, 20), 100, 100, "b" + i, 0);
			button.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int b) {
					return index == 1;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int b) {
					ups[index]++;
				}
			});
			GStage.addToLayer(GLayer.most, button);
			press(button);
			// Removed, so the next button is the only one on the layer.
			button.remove();
		}
		assertEquals(1, ups[0]);
		assertEquals(1, ups[1]);
	}

	@Test
	public void numberDrawsItsDigitCellsAroundTheAnchor() {
		// The strip holds 11 cells of 10 pixels: digits 0 to 9, then "/" at x 100, as the drawn
		// region offsets show.
		GNumSprite num = new GNumSprite(region(110, 12), "3/5", "/", -2, 4);
		num.setPosition(200, 50);
		// Three cells of 10 less two gaps of 2 gives 26.
		assertEquals(3 * 10 - 2 * 2, num.getNumImageWidth());
		final List<float[]> drawn = new ArrayList<float[]>();
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] { Batch.class },
				(proxy, method, args) -> {
					if (method.getName().equals("draw") && args[0] instanceof TextureRegion) {
						TextureRegion cell = (TextureRegion) args[0];
						drawn.add(new float[] { cell.getRegionX(), (Float) args[1], (Float) args[2] });
					}
					return null;
				});
		num.draw(batch, 1);
		assertEquals(3, drawn.size());
		// Each row is region x, draw x, draw y. Anchor 4 centres the 26 by 12 text on (200, 50).
		// The first cell is at 200 - 13 = 187, the next at 187 + 10 - 2 = 195, then 203, and y is
		// 50 - 6 = 44.
		float[][] want = { { 30, 187, 44 }, { 100, 195, 44 }, { 50, 203, 44 } };
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				assertEquals(want[i][j], drawn.get(i)[j], 0.01f);
			}
		}
		num.setNum(42);
		assertEquals(42, num.getNum());
		// Two digits: 2 * 10 - 2 = 18.
		assertEquals(18, num.getWidth(), 0);
	}

	@Test
	public void gameActionPlaysInSequenceOrAtOnce() {
		final boolean[] ran = new boolean[1];
		Actor seq = new Actor();
		// GameAction collects actions in static state between clean() and startAction(), so
		// clean() comes first.
		GameAction.clean();
		GameAction.moveTo(10, 0, 0.2f);
		GameAction.addAction(Actions.run(() -> ran[0] = true));
		GameAction.startAction(seq, true, 1);
		// true runs the queued actions in sequence. After 0.1 s the move is half done and the run
		// action, queued second, has not fired.
		seq.act(0.1f);
		assertFalse(ran[0]);
		seq.act(0.15f);
		assertEquals(10, seq.getX(), 0);
		// The move ends at 0.25 s, but the run action fires only on the next act. After that, the
		// sequence is no longer on the actor.
		seq.act(0.01f);
		assertTrue(ran[0]);
		assertEquals(0, seq.getActions().size);

		Actor par = new Actor();
		GameAction.clean();
		GameAction.moveTo(10, 0, 0.2f);
		GameAction.scaleTo(2, 2, 0.2f);
		// false runs both actions together, so both have finished after 0.21 s.
		GameAction.startAction(par, false, 1);
		par.act(0.21f);
		assertEquals(10, par.getX(), 0);
		assertEquals(2, par.getScaleX(), 0);
	}
}
