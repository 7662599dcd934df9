/*
 * Screen for choosing a role or, when built with false, a mount. A horizontal carousel of
 * smallrole items follows the drag and snaps an item to the centre on release. The group's
 * listener adds drag distance to the static moveX and records direction in smallRoleDir; run()
 * splits moveX into bounded steps, runs every item each step, then zeroes it. A tap without a drag
 * on the centred image selects it: a purchased item is saved, otherwise a gift pack is offered.
 * The chosen marker shows only while the carousel is at rest with the saved selection centred.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;
import java.util.ArrayList;

/**
 * 角色/坐骑选择
 */
public class MyCharacterChoice extends GScreen {

	/**
	 * Pending horizontal drag in pixels, added to by touchDragged and set back to 0 at the end of
	 * each run().
	 */
	public static float moveX;
	public static int roleid;
	public static ArrayList<smallrole> smallList;
	/**
	 * DIR_RIGHT when the finger is right of where it went down, otherwise DIR_LEFT; init() resets
	 * it to DIR_NULL.
	 */
	public static int smallRoleDir;
	/**
	 * True while the current touch still counts as a tap: set on touch-down and cleared once the
	 * finger is more than 5 pixels from where it went down.
	 */
	public static boolean touchUpSet;

	/**
	 * true picks roles and false picks mounts; it decides which purchased array and select id are
	 * used.
	 */
	private final boolean role;
	private MyImage blackGround;
	private Group smRoleCharacterGroup;
	private MyImage chosen;
	private MyMenuBar myMenuBar;
	private float downX, lastX;

	public MyCharacterChoice(boolean role) {
		this.role = role;
	}

	@Override
	public void init() {
		blackGround = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		GStage.addToLayer(GLayer.map, blackGround);
		roleid = getSelectId();
		moveX = 0;
		smallRoleDir = smallrole.DIR_NULL;
		smRoleCharacterGroup = new Group();
		smallList = new ArrayList<smallrole>();
		for (int i = 0; i < smallrole.maxRoleNum; i++) {
			smallList.add(new smallrole(smRoleCharacterGroup, i, role));
		}
		smRoleCharacterGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// 吸附未结束时不接新的拖动
				if (pointer != 0 || smallList.get(0).isMove) {
					// Only the first finger drives the carousel.
					return false;
				}
				GSound.playSound(69);
				downX = lastX = event.getStageX();
				touchUpSet = true;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				moveX += event.getStageX() - lastX;
				lastX = event.getStageX();
				smallRoleDir = lastX > downX ? smallrole.DIR_RIGHT : smallrole.DIR_LEFT;
				// Measured from the down point, not per move; once cleared, touchUpSet stays false
				// even if the finger comes back.
				if (Math.abs(lastX - downX) > 5) {
					touchUpSet = false;
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A tap selects only when it lands on the centred item's image. Taps anywhere else
				// do nothing, and no snap runs.
				if (touchUpSet) {
					if (event.getTarget() == getCentre().img) {
						select();
					}
					return;
				}
				// 向右拖由左边最近的一个吸附到中间，向左拖由右边最近的一个
				int side = smallRoleDir == smallrole.DIR_RIGHT ? -1 : 1;
				smallrole next = null;
				for (smallrole s : smallList) {
					// d is how far the item lies past the centre on the chosen side, and the
					// smallest non-negative d wins. Example: a right drag gives side -1, so items
					// at centre - 30 and centre - 150 give d 30 and 150, and the first is chosen.
					float d = (s.img.getX() - smallrole.centerPointX) * side;
					if (d >= 0 && (next == null || d < (next.img.getX() - smallrole.centerPointX) * side)) {
						next = s;
					}
				}
				if (side < 0) {
					next.setMaxSpeed();
				} else {
					next.setMaxSpeed2();
				}
				// Every item gets stopMoveChangePoint() after the target item's speed is set.
				for (smallrole s : smallList) {
					s.stopMoveChangePoint();
				}
			}
		});
		GStage.addToLayer(GLayer.map, smRoleCharacterGroup);
		// The marker is fixed at the centre point; run() only toggles its visibility.
		chosen = new MyImage(646, smallrole.centerPointX, smallrole.srcy, 4);
		GStage.addToLayer(GLayer.map, chosen);

		myMenuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				// Back hands this screen to exitRoleOrPet, which decides where to return.
				MyInterfaceControl.exitRoleOrPet(MyCharacterChoice.this);
			}

			@Override
			public void goShop(int page) {
				// Records which choice screen the shop should come back to, depending on role.
				MyInterfaceControl.lastFaceToshop = role ? MyConstant.MyInterface.roleSelection
						: MyConstant.MyInterface.MountSelection;
				setScreen(new MyShop(page));
			}
		};
		myMenuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, myMenuBar);
	}

	private int getSelectId() {
		return role ? MyData.gameData.getRoleSelectId() : MyData.gameData.getMountSelectId();
	}

	/**
	 * Nearest item to centerPointX by absolute distance; on a tie the earlier item in list order
	 * wins.
	 */
	private smallrole getCentre() {
		smallrole centre = smallList.get(0);
		for (smallrole s : smallList) {
			if (Math.abs(s.img.getX() - smallrole.centerPointX) < Math.abs(centre.img.getX() - smallrole.centerPointX)) {
				centre = s;
			}
		}
		return centre;
	}

	/**
	 * 选中间的一个：已拥有就保存，没有就弹礼包
	 */
	private void select() {
		int id = getCentre().getLocationID();
		// Indexed by the centred item's location id, not by its place in smallList.
		if (role ? MyData.gameData.getRolePurchased()[id] : MyData.gameData.getMountPurchased()[id]) {
			if (role) {
				MyData.gameData.setRoleSelectId(id);
			} else {
				MyData.gameData.setMountSelectId(id);
			}
			// Saved only when the selection changes; the gift branch writes nothing.
			GRecord.writeRecord(0, MyData.gameData);
		} else {
			MyGift.lackOf(role ? "角色" : "坐骑", role ? MyGift.gift.czlb : MyGift.gift.hhlb);
		}
	}

	@Override
	public void run() {
		// A long drag in one frame moves in steps of at most half a spacing, so the ring keeps swapping
		// its ends in time and never breaks.
		float rest = moveX;
		do {
			// Example: moveX 130 runs three steps of 51, 51 and 28. A moveX of 0 still runs one
			// pass, so the items update every frame.
			moveX = MathUtils.clamp(rest, -51, 51);
			rest -= moveX;
			for (smallrole s : smallList) {
				s.run();
			}
			// Within a step, every item moves before any item runs changePoint().
			for (smallrole s : smallList) {
				s.changePoint();
			}
		} while (rest != 0);
		moveX = 0;
		// The first item's isMove stands for the whole carousel here, as it does in touchDown.
		chosen.setVisible(!smallList.get(0).isMove && getCentre().getLocationID() == getSelectId());
	}

	@Override
	public void dispose() {
		// Frees the bar and detaches the carousel, marker and backdrop; the smallrole list is
		// emptied last.
		myMenuBar.free();
		smRoleCharacterGroup.remove();
		smRoleCharacterGroup.clear();
		chosen.remove();
		blackGround.remove();
		smallList.clear();
	}
}
