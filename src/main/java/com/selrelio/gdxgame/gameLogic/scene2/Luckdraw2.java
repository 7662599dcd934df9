/*
 * A single shared wheel panel: a tap on the free button or anywhere on the panel spins the pointer
 * once, grants three gifts and removes the panel from its parent. isRun blocks new touches while
 * the spin action runs.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;

public class Luckdraw2 extends Group {

	/**
	 * Created lazily by getLuckdraw and kept after ClearThis, which removes it from its parent but
	 * does not reset it.
	 */
	private static Luckdraw2 luckdraw;
	private Actor allbuy;
	private MyImgButton freeButton;
	private MyImage pointer;
	private boolean isRun;

	private void ClearThis() {
		remove();
	}

	// 指针旋转
	private void click() {
		isRun = true;
		pointer.setRotation(0);
		// The pointer is reset to 0 and then turned 2858 degrees with circleOut easing, so it
		// always ends at 2858 - 7*360 = 338 degrees. The spin lasts 3 seconds plus the time
		// MyTools supplies.
		pointer.addAction(Actions.sequence(Actions.rotateBy(2858, 3 + MyTools.getIntance().getZhuanPanTime(), Interpolation.circleOut),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						execute();
						isRun = false;
						ClearThis();
					}
				})));
	}

	// 执行结果
	private void execute() {
		MyGift.addThreeGift();
	}

	public static Luckdraw2 getLuckdraw() {
		if (luckdraw == null) {
			luckdraw = new Luckdraw2();
		}
		return luckdraw;
	}

	// 抽奖按键相应事件
	private void lottery() {
		click();
	}

	public void initUI() {
		addActor(new MyImage(PAK_ASSETS.imageNameStr[967], 0f, 0f, 0));
		allbuy = new Actor();
		// An invisible actor covering the whole stage, so a tap anywhere on the panel also starts
		// the spin.
		allbuy.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
		addActor(allbuy);
		addActor(new MyImage(563, 215f, 0f, 0));
		addActor(new MyImage(555, 265f, 82f, 0));// 光
		pointer = new MyImage(561, 333f, 131f, 0);
		// The pointer rotates about (90, 104) in its own coordinates.
		pointer.setOrigin(90, 104);
		addActor(pointer);
		freeButton = new MyImgButton(558, 334f, 148f, "", 0);
		addActor(freeButton);
		freeButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				lottery();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Refusing the touchDown while spinning stops ClickListener from ever calling
				// clicked, so a second spin cannot start.
				return isRun ? false : super.touchDown(event, x, y, pointer, button);
			}
		});

		allbuy.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				lottery();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return isRun ? false : super.touchDown(event, x, y, pointer, button);
			}
		});
	}
}
