/*
 * A button actor that shows its up region, and while pressed shows either a down region or the up
 * region darkened to 70%. An input listener tracks the press. Positioning, off-screen skipping and
 * drawing come from MyImage's helpers.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;

public class MyImgButton extends Actor {

	private final TextureRegion up;
	private final TextureRegion down;
	private boolean pressed;
	private boolean canDrawOutside;
	private boolean canNotChangeColor;
	/**
	 * Darkening works on this copy, so the actor's own colour never changes.
	 */
	private final Color drawColor = new Color();

	public MyImgButton(int id, float x, float y, String name, int anchor) {
		this(MyAssetsTools.getRegion(id), x, y, name, anchor);
	}

	public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
		this(region, null, x, y, name, anchor);
	}

	public MyImgButton(TextureAtlas.AtlasRegion up, TextureAtlas.AtlasRegion down, int x, int y, String name, int anchor) {
		// The cast picks the private constructor; without it the call would match this one and
		// recurse.
		this(up, (TextureRegion) down, x, y, name, anchor);
	}

	private MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor) {
		this.up = up;
		this.down = down;
		setName(name);
		setSize(up.getRegionWidth(), up.getRegionHeight());
		setPosition(x - anchor % 3 * getWidth() / 2, y - anchor / 3 * getHeight() / 2);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, so touchUp comes here even when the finger
				// leaves.
				pressed = true;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				pressed = false;
			}
		});
	}

	public float getCenterX() {
		return getX() + getWidth() / 2;
	}

	public float getCenterY() {
		return getY() + getHeight() / 2;
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	public void setCanNotChangeColor(boolean canNotChangeColor) {
		this.canNotChangeColor = canNotChangeColor;
	}

	/** Pulses the button between its size and the given scale, to draw the eye. */
	public void standOut(float scale) {
		// Origin at the centre, so the pulse grows evenly around it.
		setOrigin(getWidth() / 2, getHeight() / 2);
		// Half a second out to the scale and half a second back, forever: standOut(1.1f) loops 1 →
		// 1.1 → 1 each second.
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!canDrawOutside && MyImage.isOffScreen(this)) {
			return;
		}
		drawColor.set(getColor());
		// The down region is drawn at the up region's size.
		if (pressed && down != null) {
			MyImage.drawRegion(this, batch, down, getWidth(), getHeight(), drawColor, parentAlpha);
			return;
		}
		if (pressed && !canNotChangeColor) {
			// White becomes 0.7 grey; alpha stays.
			drawColor.mul(0.7f, 0.7f, 0.7f, 1);
		}
		MyImage.drawRegion(this, batch, up, getWidth(), getHeight(), drawColor, parentAlpha);
	}
}
