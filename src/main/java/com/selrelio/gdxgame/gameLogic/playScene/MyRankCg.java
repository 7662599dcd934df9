/*
 * Plays a short animated intro and then opens MyRank. init stops the music, loads the mapObjects
 * atlas into MyAssets.mapObjectsAtlas and lays a row of tiles. An animation group then slides in
 * from the left, holds, and slides out, and the screen switches once the slide ends.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.util.GAssetsManager;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;

public class MyRankCg extends GScreen {

	@Override
	public void init() {
		GSound.stopMusic();
		GGroupEx ex = new GGroupEx();
		// Must be set before the loop below, which reads region "083" from this atlas.
		MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
		MyPoolSprite rankCg = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], "82t", 0, 0,
				null, 11, false);
		ex.addActor(rankCg);
		GEffectGroup effect = new GEffectGroup();
		// Eleven tiles placed 80 units apart, at x 0, 80 and so on up to 800, all at y 150.
		for (int i = 0; i < 11; i++) {
			MyImage di = new MyImage(MyAssets.mapObjectsAtlas.findRegion("083"), i * 80, 150,
					0);
			GStage.addToLayer(GLayer.map, di);
		}

		// The animation group is added after the tiles, so it draws above them, and the effect
		// group draws above both.
		GStage.addToLayer(GLayer.map, ex);
		GStage.addToLayer(GLayer.map, effect);

		MyParticleTools.getUIp(5).create(424, 240, effect);
		ex.setPosition(-200, 240);

		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				setScreen(new MyRank());
				return true;
			}
		});
		// The group moves from -200 to 400, waits, then moves to 1100, taking 0.5 + 1 + 0.6 = 2.1
		// seconds before the switch to MyRank.
		ex.addAction(Actions.sequence(Actions.moveTo(400, 240, 0.5f,Interpolation.pow3Out),
				Actions.delay(1),Actions.moveTo(1100, 240, 0.6f,Interpolation.pow3Out),
				action
				));

	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {

	}

}
