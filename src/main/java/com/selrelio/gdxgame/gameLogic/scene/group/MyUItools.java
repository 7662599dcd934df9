package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;
import com.selrelio.gdxgame.gameLogic.scene.spine.State;

public class MyUItools {

	/** Set by the drag listener once a touch has moved past its threshold, so a tap can ignore it. */
	public static boolean isDragged;
	/** Role fragments by id 0..4, as MyInfernoSuccess names and shows them. */
	private static final int[] FORG_IMG = { 685, 683, 686, 682, 687 };
	private static final String[] FORG_NAME = { "艾克斯碎片", "银河碎片", "贝利亚碎片", "赛罗碎片", "武装艾克斯碎片" };
	private static int shakeRange;
	private static int shakeTimes;

	public static void addActive(int value) {
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + value);
	}

	public static String getForgImgName(int id) {
		return PAK_ASSETS.imageNameStr[FORG_IMG[id]];
	}

	public static String getForgName(int id) {
		return FORG_NAME[id];
	}

	public static Player getMountSpine(int id) {
		return Player.createPlayer(PAK_ASSETS.SPINE_NAME[5 + id], true, State.run, false);
	}

	public static Player getRoleSpine(int id) {
		return Player.createPlayer(PAK_ASSETS.SPINE_NAME[id], true, State.stand, false);
	}

	/**
	 * Drags group along one axis (x when horizontal) by the touch, kept within the range where its
	 * length of content still fills the view; a move past minMove pixels counts as a drag.
	 */
	public static EventListener getMoveListener(final Group group, final int length, final int view,
			final int minMove, final boolean horizontal) {
		return new InputListener() {
			float start, groupStart;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isDragged = false;
				start = horizontal ? event.getStageX() : event.getStageY();
				groupStart = horizontal ? group.getX() : group.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float move = (horizontal ? event.getStageX() : event.getStageY()) - start;
				if (Math.abs(move) > minMove) {
					isDragged = true;
				}
				if (isDragged) {
					float to = MathUtils.clamp(groupStart + move, Math.min(0, view - length), 0);
					if (horizontal) {
						group.setX(to);
					} else {
						group.setY(to);
					}
				}
			}
		};
	}

	/** Shakes the whole stage once per frame for times frames, range pixels each way. */
	public static void toShakeScreen(int range, int times) {
		shakeRange = range;
		shakeTimes = times;
	}

	/** Called each frame by the screens that shake. */
	public static void screenShake() {
		Group root = GStage.getStage().getRoot();
		if (shakeTimes > 0) {
			shakeTimes--;
			root.setPosition(MathUtils.random(-shakeRange, shakeRange), MathUtils.random(-shakeRange, shakeRange));
		} else {
			root.setPosition(0, 0);
		}
	}

	/** Lets the run and everything held by a pause or a gift move again. */
	public static void setALLRun() {
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		MyRank.isPause = false;
	}
}
