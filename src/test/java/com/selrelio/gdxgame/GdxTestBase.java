package com.selrelio.gdxgame;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.stubs.ChannelStandIn;

/**
 * Headless libGDX with a no-op GL and an 848x480, 60 fps graphics, a fresh save and a new GMain for
 * each test. Frames are stepped by the test itself.
 */
public abstract class GdxTestBase {

	protected GMain main;
	private static Audio audio;

	@BeforeClass
	public static void startGdx() {
		if (Gdx.app != null) {
			return;
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		audio = Gdx.audio;
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) {
						return name.equals("glGetError") ? 0 : 1;
					}
					if (type == boolean.class) {
						return false;
					}
					if (type == float.class) {
						return 0f;
					}
					return type == String.class ? "" : null;
				});
		final Graphics graphics = Gdx.graphics;
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getWidth":
					case "getBackBufferWidth":
						return GStage.WIDTH;
					case "getHeight":
					case "getBackBufferHeight":
						return GStage.HEIGHT;
					case "getDeltaTime":
					case "getRawDeltaTime":
						return 1 / 60f;
					default:
						return method.invoke(graphics, args);
					}
				});
	}

	@Before
	public void newGame() {
		Gdx.audio = audio;
		Gdx.files.local("save").deleteDirectory();
		Gdx.app.getPreferences("com.selrelio.gdxgame").clear();
		MyAssets.load();
		MyData.loadData();
		GMain.payInter = new ChannelStandIn();
		main = new GMain();
		main.create();
		main.resize(GStage.WIDTH, GStage.HEIGHT);
	}

	/** Switches to the screen as the game does, and returns it. */
	protected <T extends GScreen> T open(T screen) {
		GMain.setScreen(screen);
		return screen;
	}

	protected GScreen screen() {
		return GMain.getScreen();
	}

	/** Runs frames of 1/60 s: the stage acts and draws, then the screen runs. */
	protected void step(int frames) {
		for (int i = 0; i < frames; i++) {
			main.render();
		}
	}

	protected void stepSeconds(float seconds) {
		step(Math.round(seconds * 60));
	}

	/** A touch on the actor's centre through the stage, as a finger's would. */
	protected void press(Actor actor) {
		Vector2 at = fingerDown(actor);
		GStage.getStage().touchUp((int) at.x, (int) at.y, 0, Buttons.LEFT);
	}

	/** A finger down on the actor's centre through the stage; fails if something else takes the touch there. */
	protected Vector2 fingerDown(Actor actor) {
		Stage stage = GStage.getStage();
		Vector2 screen = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		int x = Math.round(screen.x), y = Math.round(screen.y);
		Vector2 point = stage.screenToStageCoordinates(new Vector2(x, y));
		Actor hit = stage.hit(point.x, point.y, true), up = hit;
		while (up != null && up != actor) {
			up = up.getParent();
		}
		boolean owner = hit != null && hit.getListeners().size > 0 && hit.isAscendantOf(actor);
		boolean off = x < 0 || y < 0 || x >= GStage.WIDTH || y >= GStage.HEIGHT;
		if (off || up == null && !owner) {
			throw new AssertionError(actor.getClass().getName() + " " + actor.getName() + " cannot be touched at (" + x + ", " + y + "): "
					+ (off ? "off screen" : hit == null ? "nothing there" : "covered by " + hit.getClass().getName() + " " + hit.getName() + " at ("
							+ hit.getX() + ", " + hit.getY() + ") " + hit.getWidth() + "x" + hit.getHeight() + " in " + hit.getParent().getClass().getName()));
		}
		stage.touchDown(x, y, 0, Buttons.LEFT);
		return new Vector2(x, y);
	}

	/** From now on Gdx.audio makes music that records the names of the calls made on it. */
	protected List<String> musicCalls() {
		List<String> calls = new ArrayList<String>();
		Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
				(proxy, method, args) -> !method.getName().equals("newMusic") ? method.invoke(audio, args)
						: Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class }, (music, call, values) -> {
							calls.add(call.getName());
							Class<?> type = call.getReturnType();
							return type == boolean.class ? false : type == float.class ? 0f : null;
						}));
		return calls;
	}

	/** A finger on the screen at (x, y) of the 848x480 layout, hitting whatever is on top there. */
	protected void touch(int x, int y) {
		GStage.getStage().touchDown(x, y, 0, Buttons.LEFT);
		GStage.getStage().touchUp(x, y, 0, Buttons.LEFT);
	}

	/** Every actor of the type on the stage, in drawing order. */
	protected <T extends Actor> List<T> find(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(GStage.getStage().getRoot(), type, found);
		return found;
	}

	private <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
		if (type.isInstance(actor)) {
			found.add(type.cast(actor));
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				collect(child, type, found);
			}
		}
	}

	/** Whether a label on the stage shows the text. */
	protected boolean shows(String text) {
		for (Label label : find(Label.class)) {
			if (label.getText().toString().contains(text)) {
				return true;
			}
		}
		return false;
	}
}
