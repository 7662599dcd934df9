package com.selrelio.gdxgame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selrelio.stubs.ChannelStandIn;

/** The desktop start: an 848x480 window on GMain, with the channel stand-in as its SDK. */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Runner");
		config.setWindowedMode(848, 480);
		config.setForegroundFPS(60);
		GMain.payInter = new ChannelStandIn();
		new Lwjgl3Application(new GMain(), config);
	}
}
