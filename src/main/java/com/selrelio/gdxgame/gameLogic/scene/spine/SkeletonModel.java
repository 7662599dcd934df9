/*
 * Wraps a Spine skeleton as a scene2d actor. Animations are keyed by the State constant whose name
 * they match. Each act copies the actor's position, scale, rotation and colour onto the skeleton,
 * advances track 0 and reports a one-time completion to a listener. setAnimation restarts track 0
 * only when the requested animation differs from the one already playing. free nulls the skeleton,
 * animation state and data, so after it no other method that touches them may be called.
 */
package com.selrelio.gdxgame.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;

public abstract class SkeletonModel extends Actor {

	private CompleteListner cListner;

	/**
	 * Guards the completion callback so it fires once per setAnimation call. It only becomes true
	 * when a listener is set.
	 */
	private boolean isFinished;

	private boolean pause;
	/**
	 * When false, non-looping animations get an unreachable end, so they never complete and the
	 * listener never fires.
	 */
	private boolean canFinished;
	/*-----------------骨骼动画逻辑-----------------*/
	private ObjectMap<State, Animation> stateMap = new ObjectMap<State, Animation>();
	private SkeletonData skeletonData;
	private Skeleton skeleton;
	private AnimationState animationState;

	private State state;

	/**
	 * time and finishTime mirror track 0's track time and animation end on every update.
	 */
	private float time;
	private float finishTime;
	/**
	 * Applies the initial, empty animation state once and flips the skeleton in Y before any frame
	 * is drawn.
	 */
	public SkeletonModel(SkeletonData skeletonData, AnimationStateData animationStateData) {

		this.skeletonData = skeletonData;
		this.skeleton = new Skeleton(skeletonData);
		this.animationState = new AnimationState(animationStateData);

		createStateMap(skeletonData);
		animationState.apply(skeleton);
		skeleton.setFlipY(true);
	}

	/**
	 * Animations whose names match no State constant are left out of the map, and setAnimation
	 * cannot select them.
	 */
	private void createStateMap(SkeletonData skeletonData) {
		Array<Animation> animations = skeletonData.getAnimations();
		for (int i = 0; i < animations.size; i++) {
			String name = animations.get(i).toString();
			State std = SkeletonTools.findState(name);
			if (std != null) {
				Animation anim = skeletonData.findAnimation(name);
				stateMap.put(std, anim);
			}
		}
	}

	/**
	 * Actor transforms are pushed onto the skeleton before the state is advanced and applied. The
	 * world transform is then recomputed so that draw uses this frame's pose.
	 */
	private void update(float delta) {
		skeleton.setX(getX());
		skeleton.setY(getY());
		skeleton.getRootBone().setScale(getScaleX(), getScaleY());
		skeleton.getRootBone().setRotation(getRotation());
		skeleton.getColor().set(getColor());
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
		updateFinish();
	}

	/**
	 * Runs only while track 0 has an entry. With no listener set, isFinished stays false even
	 * after completion.
	 */
	private void updateFinish() {
		if (animationState.getCurrent(0) != null) {
			time = animationState.getCurrent(0).getTrackTime();
			finishTime = animationState.getCurrent(0).getAnimationEnd();
			if (animationState.getCurrent(0).isComplete() && !isFinished) {
				if (cListner != null) {
					cListner.complete();
					isFinished = true;
				}
			}
		}
	}

	/*-----------------骨骼事件-----------------*/
	public abstract void skeletonEvent();

	@Override
	public void act(float delta) {
		// Pausing also skips super.act, so scene2d actions on this actor freeze along with the
		// animation.
		if (pause) {
			return;
		}
		update(delta);
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		SkeletonTools.drawSkeleton(batch, skeleton);
	}

	public Bone findBone(String name) {
		return skeleton.findBone(name);
	}

	public EventData findEvent(String name) {
		return skeletonData.findEvent(name);
	}

	public void free() {
		skeleton = null;
		animationState = null;
		skeletonData = null;
		stateMap.clear();
		stateMap = null;

		cListner = null;
		remove();
		clear();
	}

	public AnimationState getAnimationState() {
		return animationState;
	}

	public boolean getPause() {
		return pause;
	}

	public Skeleton getSkeleton() {
		return skeleton;
	}

	public Skin getSkin() {
		return skeleton.getSkin();
	}

	public State getState() {
		return state;
	}

	public float getTimeScale() {
		return animationState.getTimeScale();
	}

	public CompleteListner getcListner() {
		return cListner;
	}

	public boolean isCanFinished() {
		return canFinished;
	}

	public boolean isFinished() {
		return isFinished;
	}

	/**
	 * isFinished is reset even when the same animation is requested again, so the listener can
	 * fire again for it. The return value tells whether the track was restarted.
	 */
	public boolean setAnimation(State std, boolean isLoop) {
		isFinished = false;
		setState(std);
		Animation newAnimation = stateMap.get(std);
		AnimationState.TrackEntry current = animationState.getCurrent(0);
		// With an empty track, the animation is set here and then set again below, because
		// comparing null with a non-null animation also counts as new.
		if (current == null) {
			animationState.setAnimation(0, newAnimation, isLoop);
		}
		// 判断是否重复动画
		boolean animationIsNew = (current != null ? current.getAnimation() : null) != newAnimation;
		if (animationIsNew) {
			if (newAnimation != null) {
				AnimationState.TrackEntry track = animationState.setAnimation(0, newAnimation, isLoop);
				track.setTrackTime(0);
				// Example: a non-looping state with canFinished false gets an animation end of
				// Integer.MAX_VALUE, so track 0 never reports complete.
				if (!isLoop) {
					if (!canFinished) {
						track.setAnimationEnd(Integer.MAX_VALUE);
					} else
						track.setAnimationEnd(track.getAnimationEnd());
				}
			}
		}

		return animationIsNew;
	}

	public void setCanFinished(boolean canFinished) {
		this.canFinished = canFinished;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void setSkin(String name) {
		this.skeleton.setSkin(name);
	}

	public void setState(State state) {
		if (this.state != state) {
			this.state = state;
		}
	}

	public void setTimeScale(float timeScale) {
		animationState.setTimeScale(timeScale);
	}

	public void setcListner(CompleteListner cListner) {
		this.cListner = cListner;
	}

	/**
	 * Called once from updateFinish the first time track 0 completes after setAnimation.
	 */
	public interface CompleteListner {
		public void complete();
	}
}
