/*
 * Builds a Spine skeleton actor from one asset name and starts its first animation through the
 * base class. It also records the atlas name that unLoad later uses to release the texture atlas.
 * free clears the base class's skeleton state and then unloads that atlas.
 */
package com.selrelio.gdxgame.gameLogic.scene.spine;

import com.selrelio.gdxgame.core.util.GAssetsManager;
import com.selrelio.gdxgame.core.util.GRes;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;

public class Player extends SkeletonModel {
	private String textureName;

	public Player(SkeletonData skeletonData, AnimationStateData animationStateData) {
		super(skeletonData, animationStateData);
	}

	/**
	 * canFinished is set before setAnimation because setAnimation reads it to decide whether a
	 * non-looping track can ever complete. The skeleton data is read at scale 1.
	 */
	public static Player createPlayer(String spineName, boolean isLoop, State std, boolean isCanFinished) {
		SkeletonData skeletonData = SkeletonTools.createSkeletonData(spineName, 1);
		AnimationStateData animationStateData = SkeletonTools.createAnimationStateData(skeletonData);
		Player spinePlayer = new Player(skeletonData, animationStateData);
		spinePlayer.setCanFinished(isCanFinished);
		spinePlayer.setAnimation(std, isLoop);
		// The atlas name is the spine name plus an extension, so "hero" is recorded as
		// "hero.atlas".
		spinePlayer.setTextureName(spineName + ".atlas");
		return spinePlayer;
	}

	@Override
	public void free() {
		super.free();
		unLoad();
	}

	public String getTextureName() {
		return textureName;
	}

	/*-----------------骨骼事件-----------------*/
	@Override
	public void skeletonEvent() {
	}

	public void setTextureName(String textureName) {
		this.textureName = textureName;
	}
 
	/**
	 * The atlas is released only when the asset manager reports the GRes spine path for it as
	 * loaded.
	 */
	public void unLoad() {
		if (GAssetsManager.isLoaded(GRes.getSpinePath(textureName))) {
			GAssetsManager.unloadSpineTexturleAtlas(textureName);
		}
	}
}
