/*
 * Loads one particle effect from the placeholder file, with images from the named atlas, and keeps
 * a pool of copies. create takes one from the pool, places it, wraps it in a GParticleSprite and
 * adds it to the group; GParticleSprite.free gives it back.
 */
package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.util.GAssetsManager;
import com.selrelio.gdxgame.core.util.GRes;

public class GParticleSystem {

	private ParticleEffectPool pool;

	public GParticleSystem(String effectName, String atlasName, int initialCapacity, int max) {
		ParticleEffect effect = new ParticleEffect();
		effect.load(GRes.getPlaceholder("empty.p"), GAssetsManager.getTextureAtlas(atlasName));
		pool = new ParticleEffectPool(effect, initialCapacity, max);
	}

	public GParticleSprite create(float x, float y, Group group) {
		ParticleEffectPool.PooledEffect effect = pool.obtain();
		effect.setPosition(x, y);
		GParticleSprite sprite = new GParticleSprite(effect);
		group.addActor(sprite);
		return sprite;
	}
}
