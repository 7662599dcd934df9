/*
 * Draws one texture region with the actor's colour, origin, scale and rotation, placed by an
 * anchor and optionally cut to a clip area. It skips drawing when the actor is wholly off screen.
 * MyImgButton shares its static drawing and off-screen helpers.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;

public class MyImage extends Actor {

	/**
	 * Scratch vector reused by every off-screen test.
	 */
	private static final Vector2 tmp = new Vector2();
	private TextureRegion region;
	private TextureRegion clip;
	private boolean canDrawOutside;

	public MyImage(int id, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(id), x, y, anchor);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this.region = region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setTouchable(Touchable.disabled);
		// anchor % 3 picks left, centre or right and anchor / 3 picks top, middle or bottom.
		// Anchor 4 moves a 100x40 image given (200,100) to (150,80), centring it.
		setPosition(x - anchor % 3 * getWidth() / 2, y - anchor / 3 * getHeight() / 2);
	}

	public MyImage(String name) {
		this(name, 0, 0, 0);
	}

	public MyImage(String name, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(name), x, y, anchor);
	}

	public float getCenterX() {
		return getX() + getWidth() / 2;
	}

	public float getCenterY() {
		return getY() + getHeight() / 2;
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	/** Draws only the w x h texture area at (x, y) of the region's texture. */
	public void setClipArea(int x, float y, float w, float h) {
		// Coordinates are texture pixels, not relative to the region; the region's flips carry
		// over.
		clip = new TextureRegion(region.getTexture(), x, (int) y, (int) w, (int) h);
		clip.flip(region.isFlipX(), region.isFlipY());
	}

	public void setTextureRegion(TextureAtlas.AtlasRegion region) {
		this.region = region;
		// The actor keeps its old size.
		clip = null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!canDrawOutside && isOffScreen(this)) {
			return;
		}
		TextureRegion r = clip == null ? region : clip;
		// A clip draws at its own size, not the actor's.
		float w = clip == null ? getWidth() : clip.getRegionWidth();
		float h = clip == null ? getHeight() : clip.getRegionHeight();
		drawRegion(this, batch, r, w, h, getColor(), parentAlpha);
	}

	static void drawRegion(Actor actor, Batch batch, TextureRegion r, float w, float h, Color c, float parentAlpha) {
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(r, actor.getX(), actor.getY(), actor.getOriginX(), actor.getOriginY(), w, h, actor.getScaleX(),
				actor.getScaleY(), actor.getRotation());
	}

	/** Whether the actor's box lies wholly outside the screen. */
	static boolean isOffScreen(Actor actor) {
		// Two opposite corners in stage coordinates; min and max cover flips and negative scale.
		// An image at x = -120 with width 100 ends at -20, so it counts as off screen.
		actor.localToStageCoordinates(tmp.set(0, 0));
		float x0 = tmp.x, y0 = tmp.y;
		actor.localToStageCoordinates(tmp.set(actor.getWidth(), actor.getHeight()));
		return Math.max(x0, tmp.x) < 0 || Math.min(x0, tmp.x) > GStage.WIDTH || Math.max(y0, tmp.y) < 0
				|| Math.min(y0, tmp.y) > GStage.HEIGHT;
	}
}
