/*
 * The main menu's left panel: draws the chosen role, mount and pet, and offers three buttons whose
 * actions subclasses supply through the abstract handlers. The mount is added before the role so
 * the role draws over it. A negative mount or pet id draws none.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.data.MyPet;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;
import com.selrelio.gdxgame.gameLogic.scene2.MyPetChoice;

/**
 * Left panel of the main menu: the chosen role on its mount, the chosen pet, and the buttons to
 * the role, mount and pet choices.
 */
public abstract class MyAddition extends MyGroup {

	public MyAddition(int role, int mount, int pet) {
		addActor(new MyImage(920, 160, 250, 4));
		if (mount >= 0) {
			Player mountSpine = MyUItools.getMountSpine(mount);
			mountSpine.setPosition(160, 330);
			addActor(mountSpine);
		}
		Player roleSpine = MyUItools.getRoleSpine(role);
		roleSpine.setPosition(160, 300);
		addActor(roleSpine);
		if (pet >= 0) {
			addActor(new MyImage(getPetImage(MyPet.getPet(pet)), 250, 310, 4));
		}
		addButton(921, 90, 420, 0);
		addButton(922, 160, 420, 1);
		addButton(923, 230, 420, 2);
	}

	private int getPetImage(MyPet pet) {
		int id = 0;
		// Finds the pet's name in MyPetChoice.petImage and returns the petPak entry at the same
		// index. It returns 0 when no name matches, and the last match when several do.
		for (int i = 0; i < MyPetChoice.petImage.length; i++) {
			if (pet.getName().equals(MyPetChoice.petImage[i])) {
				id = MyPetChoice.petPak[i];
			}
		}
		return id;
	}

	private void addButton(int imageId, float x, float y, final int index) {
		// Index 0 opens the role choice, 1 the mount choice, and anything else the pet choice.
		MyImgButton button = new MyImgButton(imageId, x, y, "addition" + index, 4);
		button.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The sound plays on press; the action waits for release.
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (index == 0) {
					roleButton();
				} else if (index == 1) {
					mountButton();
				} else {
					petButton();
				}
			}
		});
		addActor(button);
	}

	public abstract void mountButton();

	public abstract void petButton();

	public abstract void roleButton();

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}
}
