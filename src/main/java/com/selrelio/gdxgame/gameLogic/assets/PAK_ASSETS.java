package com.selrelio.gdxgame.gameLogic.assets;

public interface PAK_ASSETS {

	String[] ANIMATION_NAME = new String[1000];
	String[] SPINE_NAME = new String[1000];
	String[] imageNameStr = new String[1000];
}
