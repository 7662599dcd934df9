package com.selrelio.gdxgame.gameLogic.playScene;

import java.util.Random;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;

/**
 * The run's ground segments, gaps, obstacles, coins and items, in map coordinates. The group
 * moves left while the map scrolls; segments are added ahead of the screen and dropped behind it.
 */
public class MyMapLayer extends Group {
	public static final int GROUND_Y = 400;

	private final Random random;
	private final float hazardEndX;
	private final TextureRegion itemRegion;
	private final int itemKinds;
	private float endX;

	/**
	 * hazardEndX: no gap, obstacle, coin or item on a segment that starts past this map x.
	 * itemKinds: 0 no task items, else the number of kinds (the kind is kept in the item's name,
	 * "item1".."itemN").
	 */
	public MyMapLayer(long seed, float hazardEndX, TextureRegion itemRegion, int itemKinds) {
		random = new Random(seed);
		this.hazardEndX = hazardEndX;
		this.itemRegion = itemRegion;
		this.itemKinds = itemKinds;
		addGround(0, 900);
		generate();
	}

	@Override
	public void act(float delta) {
		if (MyRank.isRunning()) {
			super.act(delta);
		}
	}

	/** The Action repeated every frame once the map scrolls: it keeps ground ahead of the screen. */
	public Action updata() {
		return new Action() {
			@Override
			public boolean act(float delta) {
				generate();
				return true;
			}
		};
	}

	private void generate() {
		float left = -getX();
		for (int i = getChildren().size - 1; i >= 0; i--) {
			Actor a = getChildren().get(i);
			if (a.getX() + a.getWidth() < left - 100) {
				a.remove();
			}
		}
		while (endX < left + GStage.WIDTH + 200) {
			boolean hazard = endX < hazardEndX;
			if (hazard && random.nextInt(3) > 0) {
				endX += 90 + random.nextInt(50);
			}
			float width = 300 + random.nextInt(300);
			float x = endX;
			addGround(x, width);
			if (hazard) {
				addOnSegment(x, width);
			}
		}
	}

	private void addGround(float x, float width) {
		add("ground", MyAssetsTools.getRegion("083"), x, GROUND_Y, width, GStage.HEIGHT - GROUND_Y);
		endX = x + width;
	}

	private void addOnSegment(float x, float width) {
		float obstacleX = x + width * 2 / 3;
		switch (random.nextInt(3)) {
		case 0:
			add("block", MyAssetsTools.getRegion(929), obstacleX, GROUND_Y - 50, 40, 50);
			break;
		case 1:
			add("bar", MyAssetsTools.getRegion(929), obstacleX, 200, 60, GROUND_Y - 55 - 200);
			break;
		}
		for (float coinX = x + 20; coinX < x + width - 40; coinX += 30) {
			if (coinX < obstacleX - 40 || coinX > obstacleX + 80) {
				add("coin", MyAssetsTools.getRegion(927), coinX, GROUND_Y - 60, 24, 24);
			}
		}
		if (itemKinds > 0) {
			add("item" + (1 + random.nextInt(itemKinds)), itemRegion, x + width / 3, GROUND_Y - 100, 30, 30);
		}
	}

	private void add(String name, TextureRegion region, float x, float y, float width, float height) {
		MyImage image = new MyImage(region, x, y, 0);
		image.setName(name);
		image.setBounds(x, y, width, height);
		addActor(image);
	}
}
