/*
 * Keeps the one stage and one group per GLayer, added in enum order so later layers draw on top.
 * init must run before any other call.
 */
package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/** The one stage of the game: 848x480 with y pointing down, one group per layer. */
public class GStage {

	public static final int WIDTH = 848, HEIGHT = 480;

	private static Stage stage;
	private static Group[] layers;
	private static int delta;
	private static double carry;

	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		// y points down, so (0,0) is the top-left corner.
		camera.setToOrtho(true, WIDTH, HEIGHT);
		stage = new Stage(new StretchViewport(WIDTH, HEIGHT, camera));
		layers = new Group[GLayer.values().length];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Group();
			stage.addActor(layers[i]);
		}
		// The stage receives all input.
		Gdx.input.setInputProcessor(stage);
	}

	public static void resize(int width, int height) {
		// Centres the camera so the 848x480 world stretches over the whole window.
		stage.getViewport().update(width, height, true);
	}

	public static void render(float deltaTime) {
		// Frames of 16.7 ms give delta 16 with 0.7 carried, then 17 with 0.4 carried.
		carry += deltaTime * 1000.0;
		delta = (int) carry;
		carry -= delta;
		stage.act(deltaTime);
		stage.draw();
	}

	public static Stage getStage() {
		return stage;
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		layers[layer.ordinal()].addActor(actor);
	}

	public static void clearAllLayers() {
		for (Group layer : layers) {
			// Only the children go; the layer groups stay on the stage in order.
			layer.clear();
		}
	}

	/** The last frame's delta in whole milliseconds; the fraction carries to the next frame. */
	public static int getDelta() {
		return delta;
	}

	public static void removeActor(GLayer layer, Actor actor) {
		actor.remove();
	}

	public static void dispose() {
		stage.dispose();
	}
}
