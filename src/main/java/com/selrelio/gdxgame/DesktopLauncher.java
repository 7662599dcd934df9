/*
 * Configures a 60 fps LWJGL3 window the size of GStage and installs ChannelStandIn as
 * GMain.payInter. It then copies start-command system properties into static switches and starts
 * GMain.
 */
package com.selrelio.gdxgame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.stubs.ChannelStandIn;

/** The desktop start: an 848x480 window on GMain, with the channel stand-in as its SDK. */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Runner");
		config.setWindowedMode(GStage.WIDTH, GStage.HEIGHT);
		config.setForegroundFPS(60);
		GMain.payInter = new ChannelStandIn();
		// The channel's settings, from the start command's system properties of the same names.
		MyGamePlayData.isCaseA = Integer.getInteger("isCaseA", MyGamePlayData.isCaseA);
		MySwitch.giftType = Integer.getInteger("giftType", MySwitch.giftType);
		// Boolean.getBoolean gives true only for a property equal to true, ignoring case; an
		// absent property means false.
		MySwitch.isZhongGao = Boolean.getBoolean("isZhongGao");
		MySwitch.isOperatorsLOGO = Boolean.getBoolean("isOperatorsLOGO");
		MySwitch.isExit = Boolean.getBoolean("isExit");
		MySwitch.isYd = Boolean.getBoolean("isYd");
		MySwitch.openActivity = Boolean.getBoolean("openActivity");
		MyTools.getIntance().xiaoMi = Boolean.getBoolean("xiaoMi");
		MyTools.getIntance().zhuanPan = Boolean.getBoolean("zhuanPan");
		// Unlike the flags above, service stays on unless the property is exactly false.
		MyTools.getIntance().service = !"false".equals(System.getProperty("service"));
		// This constructor runs the main loop, and GMain.create reads MySwitch.isZhongGao, so
		// every setting above must be assigned first.
		new Lwjgl3Application(new GMain(), config);
	}
}
