/*
 * Shows one card per owned pet in a group that drags horizontally, in the order of the save's
 * getPetHave list, over the shared backdrop. A static table, filled once when the class loads,
 * maps each pet id from 0 to 30 to a name string, a picture index and a name-image index, and
 * getPetImage and getPetName read it by id. The menu bar hands leaving to
 * MyInterfaceControl.exitRoleOrPet, and it records this screen before opening the shop.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyPet;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import java.util.ArrayList;

/**
 * 宠物选择：每个已拥有的宠物一张卡片，左右拖动
 */
public class MyPetChoice extends GScreen {

	/** 宠物名（MyPet.getName）和它的图片、名字图片，下标就是宠物id */
	public static String[] petImage = new String[31];
	public static int[] petPak = new int[31];
	private static final int[] petNameImg = new int[31];
	static {
		// Every slot from 0 to 30 is filled. Id 5 gives "pet5", picture 407 and name image 445.
		for (int i = 0; i < petImage.length; i++) {
			petImage[i] = "pet" + i;
			petPak[i] = 402 + i;
			petNameImg[i] = 440 + i;
		}
	}
	public ArrayList<CPet> cPets;
	public int[] lv = { 607, 608, 609 };

	private MyImage blackGround;
	private Group petGroup;
	private MyMenuBar myMenuBar;

	/**
	 * Both lookups index by pet id, so an id outside 0..30 throws ArrayIndexOutOfBoundsException.
	 */
	public int getPetImage(MyPet pet) {
		return petPak[pet.getId()];
	}

	public int getPetName(MyPet pet) {
		return petNameImg[pet.getId()];
	}

	@Override
	public void init() {
		blackGround = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		GStage.addToLayer(GLayer.map, blackGround);
		petGroup = new Group();
		cPets = new ArrayList<CPet>();
		ArrayList<Integer> petHave = MyData.gameData.getPetHave();
		for (int i = 0; i < petHave.size(); i++) {
			// Card i takes the i-th owned id, so on-screen order follows the save's list order.
			// Each card gets the shared group and this screen.
			cPets.add(new CPet(petGroup, petHave.get(i), i, this));
		}
		// The width grows by 175 per owned pet over a base of 273, so three pets give 798. The
		// horizontal drag listener gets the same length.
		int length = 273 + petHave.size() * 175;
		petGroup.setSize(length, GStage.HEIGHT);
		petGroup.addListener(MyUItools.getMoveListener(petGroup, length, GStage.WIDTH, 5, true));
		GStage.addToLayer(GLayer.map, petGroup);

		myMenuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				MyInterfaceControl.exitRoleOrPet(MyPetChoice.this);
			}

			@Override
			public void goShop(int page) {
				// This records the pet screen as the shop's return point before the shop page
				// opens.
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.PetSelection;
				setScreen(new MyShop(page));
			}
		};
		myMenuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, myMenuBar);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// The menu bar is freed before the card group is detached and emptied and the backdrop
		// removed.
		myMenuBar.free();
		petGroup.remove();
		petGroup.clear();
		blackGround.remove();
	}
}
