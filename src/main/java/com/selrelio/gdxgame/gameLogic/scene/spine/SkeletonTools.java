/*
 * Shares a single Spine renderer and helpers for building skeleton data and mixes. Skeleton data
 * is read from the GRes JSON for a name against the atlas GAssetsManager returns for that name.
 * Animation names are matched to State constants by their string form.
 */
package com.selrelio.gdxgame.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selrelio.gdxgame.core.util.GAssetsManager;
import com.selrelio.gdxgame.core.util.GRes;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

public final class SkeletonTools {

	/**
	 * The renderer is static and shared by every skeleton drawn through drawSkeleton. It is
	 * configured once, in the static block, for premultiplied-alpha textures.
	 */
	public static SkeletonRenderer skeletonRenderer = new SkeletonRenderer();

	static {
		skeletonRenderer.setPremultipliedAlpha(true);
	}

	public static AnimationStateData createAnimationStateData(SkeletonData skeletonData) {
		return new AnimationStateData(skeletonData);
	}

	public static SkeletonData createSkeletonData(String spineName, float scale) {
		TextureAtlas spineTextureAtlas = GAssetsManager.getSpineTextureAtlas(spineName);
		SkeletonJson skeletonJson = new SkeletonJson(spineTextureAtlas);
		skeletonJson.setScale(scale);
		return skeletonJson.readSkeletonData(GRes.loadSpineJsonData(spineName));
	}

	public static void drawSkeleton(Batch batch, Skeleton skeleton) {
		skeletonRenderer.draw(batch, skeleton);
		// The blend function is reset after each skeleton so that later batch draws use normal
		// alpha blending, whatever mode the renderer left set.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * Linear search over the State constants by toString. Returns null when no constant has that
	 * name.
	 */
	public static State findState(String name) {
		State[] states = State.values();
		for (int i = 0; i < states.length; i++) {
			if (states[i].toString().equals(name)) {
				return states[i];
			}
		}
		return null;
	}

	/**
	 * If either animation name is missing from the skeleton data, the call does nothing and raises
	 * no error.
	 */
	public static void setMix(AnimationStateData animationStateData, String ani1, String ani2, float duration) {
		Animation a1 = animationStateData.getSkeletonData().findAnimation(ani1);
		Animation a2 = animationStateData.getSkeletonData().findAnimation(ani2);
		if (a1 == null || a2 == null)
			return;
		animationStateData.setMix(a1, a2, duration);
	}
}
