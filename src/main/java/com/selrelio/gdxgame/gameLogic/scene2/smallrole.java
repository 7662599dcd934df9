/*
 * One item of a looping horizontal carousel of five role or mount images. Each item starts at srcx
 * + spacing * id, shifted so the current selection sits at centerPointX, and is scaled down with
 * its distance from that centre. Each call to run moves it: while dragging, it follows
 * MyCharacterChoice.moveX; while isMove is set, it takes accelerating steps until the distance in
 * speedIndex is used up. changePoint wraps an item that passes either edge to its neighbour's
 * position plus or minus spacing. setMaxSpeed or setMaxSpeed2 prepares the glide distance, and
 * stopMoveChangePoint starts it.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.data.MyData;

class smallrole {
	public static final int DIR_NULL = -1;
	public static final int DIR_LEFT = 0;
	public static final int DIR_RIGHT = 1;
	public static final String[] imgName = { "button0", "button1", "button2",
			"button3", "button4" };

	public static final int centerPointX = 221;
	private static final int spacing = 102;
	private static final int AwayFromCenterDistance = 1;
	private final int[] imgRoleId = { 200, 81, 82, 83, 84 };
	private final int[] imgMountId = { 126, 127, 128, 129, 130 };
	public static final int srcx = 119;
	public static final int srcy = 422;
	private final float minScale = 0.6f;

	/**
	 * Static, so every smallrole shares one value, and the last setter call decides the glide
	 * distance.
	 */
	private static int maxSpeed = 0;
	private float scaleMove;

	private float speedx = 0f;
	private float speedIndex = 0f;
	MyImage img;
	public boolean isMove = false;
	public static int maxRoleNum = 5;
	private int locationID;

	public smallrole(Group smRoleCharacterGroup, int id, boolean isRole) {
		int moveX = 0;
		if (isRole) {

			// roleid 0 shifts everything right by one spacing, and roleid 1 gives no shift. For
			// selected id 3, moveX is -204, so item 3 starts at 119 + 306 - 204 = 221, the centre.
			if (MyCharacterChoice.roleid == 0) {
				moveX = spacing;
			} else if (MyCharacterChoice.roleid >= 2) {
				moveX = (MyData.gameData.getRoleSelectId() - 1)* (-spacing);
			}
			img = new MyImage(imgRoleId[id],
					srcx + spacing * id + moveX, srcy, 4);
		} else {

			if (MyCharacterChoice.roleid == 0) {
				moveX = spacing;
			} else if (MyCharacterChoice.roleid >= 2) {
				moveX = (MyData.gameData.getMountSelectId() - 1)* (-spacing);
			}
			img = new MyImage(imgMountId[id],
					srcx + spacing * id + moveX, srcy, 4);
		}
		img.setName(imgName[id]);
		img.setCanDrawOutside(true);
		img.setTouchable(Touchable.enabled);
		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		smRoleCharacterGroup.addActor(img);
		locationID = id;
		// Applies the scale and visibility at once; since isMove is false, it also moves the item
		// by the current MyCharacterChoice.moveX.
		run();
	}

	public void changePoint() {
		// The edges are 221 - 306 - 51 = -136 and 306 + 221 + 51 = 578; the neighbour index wraps
		// between 0 and maxRoleNum - 1.
		if (img.getX() < centerPointX - (maxRoleNum - 2) * spacing
				- spacing / 2) {
			img.setX(MyCharacterChoice.smallList
					.get(locationID == 0 ? maxRoleNum - 1 : (locationID - 1)).img
					.getX() + spacing);
		}
		if (img.getX() > (maxRoleNum - 2) * spacing + centerPointX + spacing / 2) {
			img.setX(MyCharacterChoice.smallList.get(
					locationID == maxRoleNum - 1 ? 0 : (locationID + 1)).img
					.getX() - spacing);
		}
	}

	public int getLocationID() {
		return locationID;
	}

	public void run() {
		if (isMove) {
			if (MyCharacterChoice.smallRoleDir == DIR_RIGHT) {
				// Speed grows by 0.5 per call, and the final step is trimmed so the total equals
				// the distance. For a distance of 2, the steps are 0.5, 1 and 0.5.
				speedx += 0.5f;
				speedIndex = speedIndex - speedx;
				if (speedIndex <= 0) {
					isMove = false;
					speedx = speedx + speedIndex;
				}
			} else {
				// speedx was negated at the end of the previous call, so its magnitude is restored
				// before growing.
				speedx = speedx < 0 ? (-speedx) : speedx;
				speedx += 0.5f;
				speedIndex = speedIndex - speedx;
				if (speedIndex <= 0) {
					isMove = false;
					speedx = speedx + speedIndex;
				}
				speedx = -speedx;
			}
		} else {
			speedx = MyCharacterChoice.moveX;
			maxSpeed = 0;
		}
		img.setX(img.getX() + speedx);
		float x = Math.abs(img.getX() - centerPointX);
		// scale falls off quadratically with the distance from the centre
		scaleMove = x * x * ((minScale - 1) / (153f * 153f)) + 1;
		img.setScale(scaleMove);
		if (scaleMove < minScale || scaleMove > 1) {

			img.setVisible(false);
		} else {

			img.setVisible(true);
		}
	}

	public void setMaxSpeed() {
		// Example: an image at x 21 gives 200, which is reduced by one spacing to 98.
		maxSpeed = (int) (centerPointX - img.getX());
		if (maxSpeed > spacing)
			maxSpeed -= spacing;
	}

	public void setMaxSpeed2() {
		maxSpeed = (int) (img.getX() - centerPointX);
		if (maxSpeed > spacing)
			maxSpeed -= spacing;
	}

	public void stopMoveChangePoint() {
		isMove = true;
		speedx = 0;
		// The glide covers maxSpeed pixels, starting from zero speed.
		speedIndex = maxSpeed;
	}
}
