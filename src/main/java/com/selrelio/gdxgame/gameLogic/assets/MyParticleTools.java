package com.selrelio.gdxgame.gameLogic.assets;

import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

public class MyParticleTools {

	public static GParticleSystem getGAp(int arg0) {
		return null;
	}

	public static GParticleSystem getUIp(int arg0) {
		return null;
	}
}
