/*
 * Splits a strip region into one cell per character, sizes the actor to the current text, and
 * draws each character's cell from left to right. Hit testing and drawing both subtract the anchor
 * offset, so touches land on the drawn text.
 */
package com.selrelio.gdxgame.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;

/**
 * A number or text drawn from a strip image cut into equal cells: "0123456789" followed by the
 * extra characters. The anchor (0..8) says which point of the text sits at the actor's position.
 */
public class GNumSprite extends Actor {

	private final String chars;
	private final int spacing;
	private final int anchor;
	private TextureRegion[] cells;
	private int num;
	private String text;

	public GNumSprite(int imageId, int num, int spacing, byte anchor) {
		this(MyAssetsTools.getRegion(imageId), num, spacing, anchor);
	}

	public GNumSprite(TextureAtlas.AtlasRegion region, int num, int spacing, byte anchor) {
		this(region, String.valueOf(num), "", spacing, anchor);
		// The delegated constructor sets only the text, so num is stored here.
		this.num = num;
	}

	public GNumSprite(TextureAtlas.AtlasRegion region, String text, String extraChars, int spacing, int anchor) {
		// chars must be set before setAtlasRegion, which makes one cell per character.
		this.chars = "0123456789" + extraChars;
		this.spacing = spacing;
		this.anchor = anchor;
		setAtlasRegion(region);
		setText(text);
	}

	public GNumSprite(TextureAtlas.AtlasRegion region, int num, int anchor) {
		this(region, num, 0, (byte) anchor);
	}

	public int getNum() {
		return num;
	}

	public int getNumImageWidth() {
		// Cells plus the gaps between them: three characters of 20 px with spacing 2 give 3 × 22 −
		// 2 = 64.
		return text.length() * (cells[0].getRegionWidth() + spacing) - spacing;
	}

	public void setAtlasRegion(TextureAtlas.AtlasRegion region) {
		cells = new TextureRegion[chars.length()];
		// The region's U range is split evenly, so ten digits on a 200 px strip give 20 px cells.
		float du = (region.getU2() - region.getU()) / cells.length;
		for (int i = 0; i < cells.length; i++) {
			cells[i] = new TextureRegion(region);
			cells[i].setU(region.getU() + du * i);
			cells[i].setU2(region.getU() + du * (i + 1));
		}
		// Text is set only after construction; from then on the size follows the new cell size.
		if (text != null) {
			setText(text);
		}
	}

	public void setNum(int num) {
		this.num = num;
		setText(String.valueOf(num));
	}

	private void setText(String text) {
		this.text = text;
		setSize(getNumImageWidth(), cells[0].getRegionHeight());
	}

	/**
	 * anchor % 3 picks the column (0, 1, 2 for left, centre, right) and anchor / 3 picks the row,
	 * so anchor 4 shifts by half the width and half the height.
	 */
	private float offsetX() {
		return anchor % 3 * getWidth() / 2;
	}

	private float offsetY() {
		return anchor / 3 * getHeight() / 2;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return super.hit(x + offsetX(), y + offsetY(), touchable);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float cellWidth = cells[0].getRegionWidth();
		float x = -offsetX();
		for (int i = 0; i < text.length(); i++) {
			// Characters missing from chars draw nothing but still take a cell's width.
			int cell = chars.indexOf(text.charAt(i));
			if (cell >= 0) {
				batch.draw(cells[cell], getX() + x * getScaleX(), getY() - offsetY() * getScaleY(), 0, 0, cellWidth,
						getHeight(), getScaleX(), getScaleY(), 0);
			}
			x += cellWidth + spacing;
		}
	}
}
