/*
 * Lets a pooled particle effect live on the stage. act advances the effect, draw renders it at its
 * own position, and free removes the actor and returns the effect to its pool.
 */
package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GParticleSprite extends Actor {

	private ParticleEffectPool.PooledEffect effect;

	public GParticleSprite(ParticleEffectPool.PooledEffect effect) {
		this.effect = effect;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
	}

	public void free() {
		remove();
		effect.free();
	}
}
