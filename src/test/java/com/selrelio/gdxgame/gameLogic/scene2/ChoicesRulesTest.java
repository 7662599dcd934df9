/*
 * Checks two pieces of selection-screen logic: the ring of smallrole images on the character
 * choice screen, and MyInterfaceControl's return routing. The ring test drives frames by hand
 * through the static state of MyCharacterChoice. The routing test reads which screen is current
 * after each exit call.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.MyConstant.MyInterface;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;

public class ChoicesRulesTest extends GdxTestBase {

	/**
	 * Simulates one frame. Every role runs with the given moveX before any role calls changePoint.
	 */
	private void frame(float moveX) {
		MyCharacterChoice.moveX = moveX;
		for (smallrole s : MyCharacterChoice.smallList) {
			s.run();
		}
		for (smallrole s : MyCharacterChoice.smallList) {
			s.changePoint();
		}
	}

	@Test
	public void smallroleShrinksWithDistanceAndWrapsAroundTheRing() {
		MyCharacterChoice.roleid = 1;
		MyCharacterChoice.moveX = 0;
		MyCharacterChoice.smallList = new ArrayList<smallrole>();
		Group group = new Group();
		// With roleid 1, role 1 sits 16 left of centre at full scale. Role 2 is visible but scaled
		// below 0.9, and role 3 is hidden.
		for (int i = 0; i < smallrole.maxRoleNum; i++) {
			MyCharacterChoice.smallList.add(new smallrole(group, i, true));
		}
		ArrayList<smallrole> list = MyCharacterChoice.smallList;
		float x0 = list.get(0).img.getX();
		assertEquals(smallrole.centerPointX - 16, list.get(1).img.getX(), 0);
		assertTrue(list.get(1).img.isVisible() && list.get(1).img.getScaleX() > 0.99f);
		assertTrue(list.get(2).img.isVisible() && list.get(2).img.getScaleX() < 0.9f);
		assertFalse(list.get(3).img.isVisible());

		// After a move of 80, role 4 wraps to one spacing of 102 left of role 0. After -250, it
		// sits 102 right of role 3.
		frame(80);
		assertEquals(x0 + 80 - 102, list.get(4).img.getX(), 0);
		frame(-250);
		assertEquals(list.get(3).img.getX() + 102, list.get(4).img.getX(), 0);

		// Moving left at max speed and stopping on role 3 runs frames until role 0 stops. Role 3
		// then lands on centre and role 2 lands one spacing to its left.
		MyCharacterChoice.smallRoleDir = smallrole.DIR_LEFT;
		list.get(3).setMaxSpeed2();
		for (smallrole s : list) {
			s.stopMoveChangePoint();
		}
		while (list.get(0).isMove) {
			frame(0);
		}
		assertEquals(smallrole.centerPointX, list.get(3).img.getX(), 0);
		assertEquals(smallrole.centerPointX - 102, list.get(2).img.getX(), 0);
	}

	@Test
	public void interfaceControlReturnsWhereItWasOpenedFromAndForgets() {
		// Each exit goes to the screen recorded in its field and clears it. A Treasure target for
		// exitRoleOrPet keeps the current screen and still clears the field.
		GScreen from = open(new MyShop(0));
		MyInterfaceControl.lastFaceToshop = MyInterface.MountSelection;
		MyInterfaceControl.exitShop(from);
		assertTrue(screen() instanceof MyCharacterChoice);
		assertNull(MyInterfaceControl.lastFaceToshop);
		MyInterfaceControl.lastFaceToshop = MyInterface.PetSelection;
		MyInterfaceControl.exitShop(screen());
		assertTrue(screen() instanceof MyPetChoice);
		MyInterfaceControl.lastFaceToshop = MyInterface.Treasure;
		MyInterfaceControl.exitShop(screen());
		assertTrue(screen() instanceof MyTreasure);
		MyInterfaceControl.lastFaceToTreasure = MyInterface.activityCenter;
		MyInterfaceControl.exitTreasure(screen());
		assertTrue(screen() instanceof MyActivityCenter);
		MyInterfaceControl.lastFaceToRoleOrPet = MyInterface.MainInterface;
		MyInterfaceControl.exitRoleOrPet(screen());
		assertTrue(screen() instanceof MyMainMenu);

		GScreen menu = screen();
		MyInterfaceControl.lastFaceToRoleOrPet = MyInterface.Treasure;
		MyInterfaceControl.exitRoleOrPet(menu);
		assertTrue(screen() == menu);
		assertNull(MyInterfaceControl.lastFaceToRoleOrPet);
	}
}
