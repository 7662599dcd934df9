/*
 * Builds the run's buttons and number counters, and copies the run state into the counters each
 * time update is called. The static fields are shared with the run: goal1 and goal2 must be set
 * before construction, since the goal numbers are read once there. finish1 and finish2 are written
 * by the run and its collect. The constructor zeroes the finish and press fields, so anything
 * preset for the run must be written after it.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

/**
 * The run's controls (jump, glide, squat, pause) and counters. The operation flag swaps the sides
 * of the controls; with show-button off they take touches unseen.
 */
public class MyRankUI extends Group {
	/** How long one press of glide lasts, in milliseconds. */
	public static final int GLIDE_TIME = 2000;

	public static int finish1;
	public static int finish2;
	/**
	 * 1 while the glide button is held, else 0.
	 */
	public static int glidePressedIndex;
	/**
	 * Set to GLIDE_TIME on press and to 0 on release.
	 */
	public static int glideTime;
	public static int goal1;
	public static int goal2;
	public static int squatPressedIndex;

	private final GNumSprite scoreNum, goldNum, distanceNum, finish1Num, finish2Num;

	public MyRankUI(final MyRank rank, boolean showGoals) {
		finish1 = finish2 = glidePressedIndex = glideTime = squatPressedIndex = 0;
		boolean swap = MyData.gameData.isOperation();
		// The operation flag puts jump and glide at x 90 and squat at 758; otherwise the sides are
		// reversed.
		float jumpX = swap ? 90 : 758, otherX = swap ? 758 : 90;
		addButton(new MyImgButton(54, jumpX, 420, "jump", 4), new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Taps while paused or held do not jump.
				if (MyRank.isRunning()) {
					MyGamePlayData.role.jump();
				}
				// Returning true keeps the touch, which the squat and glide listeners need in
				// order to get their touchUp.
				return true;
			}
		});
		addButton(new MyImgButton(43, otherX, 420, "squat", 4), new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				squatPressedIndex = 1;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				squatPressedIndex = 0;
			}
		});
		// The glide button exists only when the player's ability allows gliding.
		if (MyData.playerAbility.isCanGilde()) {
			addButton(new MyImgButton(35, jumpX, 320, "glide", 4), new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					glidePressedIndex = 1;
					glideTime = GLIDE_TIME;
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					glidePressedIndex = 0;
					glideTime = 0;
				}
			});
		}
		// The pause button acts on release, not on press.
		addButton(new MyImgButton(36, 810, 40, "pause", 4), new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				rank.pause();
			}
		});
		scoreNum = addNum(20, 10);
		goldNum = addNum(20, 40);
		distanceNum = addNum(20, 70);
		finish1Num = addNum(300, 10);
		finish2Num = addNum(300, 40);
		// Goal counters are shown only when the run has a length; endless runs hide them.
		finish1Num.setVisible(showGoals);
		finish2Num.setVisible(showGoals);
		// Goals are fixed for the run, so their numbers are set once and never updated.
		GNumSprite goal1Num = addNum(400, 10), goal2Num = addNum(400, 40);
		goal1Num.setNum(goal1);
		goal2Num.setNum(goal2);
		goal1Num.setVisible(showGoals);
		goal2Num.setVisible(showGoals);
	}

	private void addButton(MyImgButton button, MyInputListener listener) {
		// With show-button off, every button except pause becomes fully transparent but still
		// takes touches.
		if (!MyData.gameData.isShowButton() && !"pause".equals(button.getName())) {
			button.getColor().a = 0;
		}
		button.addListener(listener);
		addActor(button);
	}

	private GNumSprite addNum(float x, float y) {
		GNumSprite num = new GNumSprite(588, 0, 0, (byte) 0);
		num.setPosition(x, y);
		addActor(num);
		return num;
	}

	/**
	 * Called by the run every frame it advances.
	 */
	public void update() {
		scoreNum.setNum(MySettlementData.getScore());
		goldNum.setNum(MySettlementData.getGold());
		distanceNum.setNum(MyGamePlayData.distance);
		finish1Num.setNum(finish1);
		finish2Num.setNum(finish2);
	}
}
