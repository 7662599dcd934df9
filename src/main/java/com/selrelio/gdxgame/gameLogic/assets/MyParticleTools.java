/*
 * Hands out one particle system, built on first use and shared by every caller. Both getters
 * ignore their id, so every id gets that same instance.
 */
package com.selrelio.gdxgame.gameLogic.assets;

import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

public class MyParticleTools {

	private static GParticleSystem particle;

	public static GParticleSystem getGAp(int id) {
		return getParticle();
	}

	public static GParticleSystem getUIp(int id) {
		return getParticle();
	}

	private static GParticleSystem getParticle() {
		if (particle == null) {
			particle = new GParticleSystem("empty.p", "particle.pack", 1, 16);
		}
		return particle;
	}
}
