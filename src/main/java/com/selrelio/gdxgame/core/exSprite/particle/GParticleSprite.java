package com.selrelio.gdxgame.core.exSprite.particle;

public class GParticleSprite {

	public void free() {
	}
}
