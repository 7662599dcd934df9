/*
 * Base of each screen: GMain calls init on entry, run every frame, and dispose on leaving.
 */
package com.selrelio.gdxgame.core.util;

import com.selrelio.gdxgame.GMain;

public abstract class GScreen {

	public abstract void dispose();

	public abstract void init();

	public abstract void run();

	public void setScreen(GScreen screen) {
		GMain.setScreen(screen);
	}
}
