/*
 * Builds a modal panel: a touchable full-screen mask, a centred 733x332 panel with a background
 * image and a close button, and a clipped 319x117 window. The window shows a taller 319x324 group
 * holding six Item actors, which a vertical pan moves within set bounds. The close button removes
 * the whole group.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GClipGroup1;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

public class XiaoMiActivity extends MyGroup {
	GClipGroup1 center;
	Group floot;
	Group top;

	@Override
	public void exit() {

	}

	@Override
	public void init() {
		GShapeSprite beijing = new GShapeSprite();
		beijing.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		beijing.setColor(MyGamePlayData.mengBanColor);
		// Touchable, so the mask takes taps that would otherwise reach actors under the panel.
		beijing.setTouchable(Touchable.enabled);
		addActor(beijing);
		floot = new Group();
		floot.setSize(733, 332);
		// Centres the panel on (424, 240).
		floot.setPosition(424 - floot.getWidth() / 2, 240 - floot.getHeight() / 2);
		addActor(floot);

		MyImage bg = new MyImage("xiaomi03.png");
		floot.addActor(bg);
		top = new Group();
		top.setSize(319, 324);
		int len;
		Item item;

		center = new GClipGroup1();
		center.setSize(319, 117);
		center.setClip(0, 0, 319, 117);
		center.setPosition(192, 150);

		floot.addActor(center);
		len = 6;
		for (int i = 0; i < len; i++) {
			item = new Item(i);
			top.addActor(item);
			item.refresh();
		}

		center.addActor(top);
		center.addListener(new ActorGestureListener() {
			private float cy;

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				// Clamps top's y to between -(324 - 117) = -207 and 0 so the list always fills the
				// 117 px window; a drag that would push y to 30 stops at 0.
				cy = top.getY() + deltaY;
				if (cy > 0) {
					cy = 0;
				}
				if (cy < -(top.getHeight() - center.getHeight())) {
					cy = -(top.getHeight() - center.getHeight());
				}
				top.setY(cy);
			}

		});

		MyImgButton exit = new MyImgButton(21, 622, 60, "close", 4);
		exit.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Ignores the second and later taps of a multi-tap, so remove runs only once.
				if (getTapCount() > 1)
					return;
				remove();
			}
		});
		floot.addActor(exit);
	}

}
