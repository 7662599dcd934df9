/*
 * Runs the game as a libGDX application. create builds the stage and opens MyZhongGao or
 * LogoScreen according to MySwitch.isZhongGao. Every frame then clears to black, acts and draws
 * GStage, and runs the current screen. The current screen is one static field, so any code can
 * switch screens through setScreen.
 */
package com.selrelio.gdxgame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.scene2.LogoScreen;
import com.selrelio.gdxgame.gameLogic.scene2.MyZhongGao;

public class GMain extends ApplicationAdapter {

	public static boolean isHuaWei;
	public static PayInter payInter;

	private static GScreen screen;

	@Override
	public void create() {
		// The stage must exist before setScreen, which clears its layers.
		GStage.init();
		setScreen(MySwitch.isZhongGao ? new MyZhongGao() : new LogoScreen());
	}

	@Override
	public void resize(int width, int height) {
		GStage.resize(width, height);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		GStage.render(Gdx.graphics.getDeltaTime());
		if (screen != null) {
			screen.run();
		}
	}

	@Override
	public void dispose() {
		if (screen != null) {
			screen.dispose();
		}
		GStage.dispose();
	}

	/** Disposes the current screen, clears all layers, then starts the next one. */
	public static void setScreen(GScreen next) {
		if (screen != null) {
			screen.dispose();
		}
		GStage.clearAllLayers();
		screen = next;
		// init runs after the field is set, so getScreen already returns the new screen inside it.
		next.init();
	}

	public static GScreen getScreen() {
		return screen;
	}
}
