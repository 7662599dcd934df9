package com.selrelio.gdxgame.core.util;

public abstract class GScreen {

	public abstract void dispose();

	public abstract void init();

	public abstract void run();

	public void setScreen(GScreen arg0) {
	}
}
