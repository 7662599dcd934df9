/*
 * Moves the running role one frame per run(map) call. It walks right at scroll speed until the
 * screen moves, then applies gravity or a fixed glide fall, lands on the ground tops it crosses,
 * and is pushed back by a segment's side. It then tests its body against each map child by name,
 * hitting blocks and bars and collecting anything else. Map children are in map coordinates, so
 * map.getX() is added to compare them with the role's screen x. invincible and shield are set from
 * outside, by the run's item use and by revive.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;
import com.selrelio.gdxgame.gameLogic.scene.spine.State;

/**
 * The running role, in screen coordinates (y down, y is the top). It runs in from the left until
 * the map scrolls, falls unless ground is under it, and is pushed back by a ground segment's side.
 */
public class MyRole extends Group {
	public static final int WIDTH = 60, HEIGHT = 90;
	/**
	 * Speeds are in pixels per frame. Up is negative, so a jump starts at -18 and gravity adds 1.2
	 * each frame. A glide falls at a steady 2.
	 */
	private static final float GRAVITY = 1.2f, JUMP_SPEED = -18, GLIDE_FALL = 2;

	private final Player player;
	private boolean dead, onGround = true, squat, gliding;
	private float vy;
	/** Frames left in which obstacles do no harm and the ground line holds. */
	int invincible;
	/**
	 * Hits the role can still absorb.
	 */
	int shield;

	public MyRole(int roleId) {
		setName("run");
		setBounds(40, MyMapLayer.GROUND_Y - HEIGHT, WIDTH, HEIGHT);
		player = MyUItools.getRoleSpine(roleId);
		player.setPosition(WIDTH / 2, HEIGHT);
		addActor(player);
	}

	@Override
	public void act(float delta) {
		if (MyRank.isRunning()) {
			super.act(delta);
		}
	}

	/** 0 left, 1 top, 2 width, 3 height of the role's body. */
	public float getArea(int index) {
		switch (index) {
		case 0:
			return getX();
		case 1:
			// Squatting halves the body: the top moves down by 45 and the height becomes 45, so
			// the role can pass under a bar.
			return squat ? getY() + HEIGHT / 2 : getY();
		case 2:
			return WIDTH;
		default:
			return squat ? HEIGHT / 2 : HEIGHT;
		}
	}

	public boolean getDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
		if (dead) {
			player.setAnimation(State.dead, false);
		}
	}

	public boolean isOnGround() {
		return onGround;
	}

	public void run(MyMapLayer map) {
		if (dead) {
			return;
		}
		if (invincible > 0) {
			invincible--;
		}
		if (!MyGamePlayData.isMoveScreen) {
			// Before the screen starts moving, the role itself walks right at the scroll speed.
			setX(getX() + MyRank.playMap.getCurScorllSpeed());
		}
		float bottom = getY() + HEIGHT;
		// Gliding replaces the built-up speed rather than adding to it.
		vy = gliding ? GLIDE_FALL : vy + GRAVITY;
		float newBottom = bottom + vy;
		boolean landed = false;
		for (Actor c : map.getChildren()) {
			float left = map.getX() + c.getX();
			// The role lands only when it overlaps the segment horizontally and its bottom crosses
			// the segment's top this frame. For example, bottom 395 with vy 8 gives 403, which is
			// at least 400, so it snaps to 400.
			if ("ground".equals(c.getName()) && left < getX() + WIDTH && left + c.getWidth() > getX()
					&& bottom <= c.getY() && newBottom >= c.getY()) {
				newBottom = c.getY();
				landed = true;
			}
		}
		// While invincible, the ground line holds even over a gap.
		if (invincible > 0 && newBottom >= MyMapLayer.GROUND_Y) {
			newBottom = MyMapLayer.GROUND_Y;
			landed = true;
		}
		for (Actor c : map.getChildren()) {
			float left = map.getX() + c.getX();
			// When airborne and below a segment's top, a segment whose left edge lies inside the
			// role pushes the role back to that edge, so the role cannot pass through its side.
			if (!landed && "ground".equals(c.getName()) && newBottom > c.getY() && left > getX() && left < getX() + WIDTH) {
				setX(left - WIDTH);
			}
		}
		onGround = landed;
		if (landed) {
			vy = 0;
			// Landing ends a glide.
			if (gliding) {
				toDown();
			}
		}
		setY(newBottom - HEIGHT);
		// Walks backwards because collect removes the child from the list.
		for (int i = map.getChildren().size - 1; i >= 0; i--) {
			Actor c = map.getChildren().get(i);
			float left = map.getX() + c.getX();
			// Skips children that do not overlap the body from getArea, and skips ground.
			if (left >= getX() + WIDTH || left + c.getWidth() <= getX() || c.getY() >= getArea(1) + getArea(3)
					|| c.getY() + c.getHeight() <= getArea(1) || "ground".equals(c.getName())) {
				continue;
			}
			if ("block".equals(c.getName()) || "bar".equals(c.getName())) {
				hit();
			} else {
				MyRank.collect(c);
			}
		}
		// Falling past the bottom of the screen, as into a gap, kills the role.
		if (getY() > GStage.HEIGHT) {
			setDead(true);
		}
		if (!dead) {
			player.setAnimation(gliding ? State.glide : !onGround ? State.jump : squat ? State.squat : State.run, true);
		}
	}

	/**
	 * A shield absorbs one hit and gives 60 frames of invincibility.
	 */
	private void hit() {
		if (invincible > 0) {
			return;
		}
		if (shield > 0) {
			shield--;
			invincible = 60;
		} else {
			setDead(true);
		}
	}

	public void jump() {
		if (onGround && !dead) {
			vy = JUMP_SPEED;
			onGround = false;
			squat = false;
		}
	}

	public void toGlide() {
		// Gliding can only start while airborne. The name is switched to "glide" for as long as it
		// lasts.
		if (!onGround && !dead) {
			gliding = true;
			setName("glide");
		}
	}

	public void toDown() {
		gliding = false;
		setName("run");
	}

	public void toSquat() {
		// Squatting takes effect only on the ground.
		squat = onGround;
	}

	public void toMove() {
		squat = false;
	}

	/** Back on the track at x 220, safe for two seconds. */
	public void revive() {
		dead = false;
		gliding = false;
		setName("run");
		vy = 0;
		setPosition(220, MyMapLayer.GROUND_Y - HEIGHT);
		invincible = 120;
	}
}
