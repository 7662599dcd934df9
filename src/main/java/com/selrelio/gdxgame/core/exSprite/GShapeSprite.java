/*
 * Draws a filled or outlined rectangle by stretching one 1x1 white texture tinted with the actor's
 * colour. The texture is static, made on the first draw and shared by every instance.
 */
package com.selrelio.gdxgame.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** A rectangle in the actor's colour, drawn through the batch with a white pixel. */
public class GShapeSprite extends Actor {

	private static Texture pixel;
	private boolean filled;

	public GShapeSprite() {
		// Never takes touches, so it can sit over other actors.
		setTouchable(Touchable.disabled);
	}

	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		this.filled = filled;
		setBounds(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (pixel == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			pixel = new Texture(pixmap);
			// Once the pixels are uploaded to the texture, the pixmap is no longer needed.
			pixmap.dispose();
		}
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = getWidth() * getScaleX(), h = getHeight() * getScaleY();
		if (filled) {
			batch.draw(pixel, getX(), getY(), w, h);
		} else {
			// Outline: four strips one pixel thick along the scaled edges.
			batch.draw(pixel, getX(), getY(), w, 1);
			batch.draw(pixel, getX(), getY() + h - 1, w, 1);
			batch.draw(pixel, getX(), getY(), 1, h);
			batch.draw(pixel, getX() + w - 1, getY(), 1, h);
		}
	}
}
