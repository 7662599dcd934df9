package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GParticleSystem {

	public GParticleSystem(String arg0, String arg1, int arg2, int arg3) {
	}

	public GParticleSprite create(float arg0, float arg1, Group arg2) {
		return null;
	}
}
