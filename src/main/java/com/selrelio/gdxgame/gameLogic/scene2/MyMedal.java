/*
 * Builds the medal screen once in init: a backdrop, then one icon and one progress label per medal
 * from MyData.medalData, all inside a group that drags vertically, plus a back button. run does
 * nothing, so the progress shown is what the data held when the screen opened. The back button
 * plays a sound on press and opens the main menu on release, and dispose detaches the group and
 * the backdrop.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MedalData;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;

/**
 * 勋章：每个勋章的进度/目标，上下拖动；达成的点亮
 */
public class MyMedal extends GScreen {

	private MyImage blackGround;
	private Group allGroup;

	@Override
	public void init() {
		blackGround = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		GStage.addToLayer(GLayer.map, blackGround);
		allGroup = new Group();
		Group medalGroup = new Group();
		MedalData medal = MyData.medalData;
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font, Color.WHITE);
		// Medal ids run from 1 to getMedalNum inclusive, and each row sits 50 below the last, so
		// medal 1 is at y 90 and medal 3 at y 190.
		for (int id = 1; id <= medal.getMedalNum(); id++) {
			int y = 40 + id * 50;
			MyImage icon = new MyImage(810 + id, 200, y, 4);
			// Medals still below target are drawn at 40% alpha, and progress equal to the target
			// counts as reached.
			if (medal.getProgress(id) < medal.getTarget(id)) {
				icon.setColor(1, 1, 1, 0.4f);
			}
			medalGroup.addActor(icon);
			Label label = new Label(medal.getName(id) + "  " + medal.getProgress(id) + "/" + medal.getTarget(id), style);
			label.setPosition(260, y - 10);
			medalGroup.addActor(label);
		}
		// The length reaches 50 past the last row: with 4 medals the last row is at y 240 and the
		// length is 290. The drag listener gets the same value that sizes the group.
		int length = 90 + medal.getMedalNum() * 50;
		medalGroup.setSize(GStage.WIDTH, length);
		medalGroup.addListener(MyUItools.getMoveListener(medalGroup, length, GStage.HEIGHT, 5, false));
		allGroup.addActor(medalGroup);

		MyImgButton back = new MyImgButton(21, 752, 24, "back", 0);
		back.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// touchDown must return true, or the stage sends no matching touchUp and the back
				// button would never switch screens.
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setScreen(new MyMainMenu());
			}
		});
		allGroup.addActor(back);
		GStage.addToLayer(GLayer.map, allGroup);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		allGroup.remove();
		allGroup.clear();
		blackGround.remove();
	}
}
