/*
 * Builds the ready screen for the story rank held in MyGamePlayData.generalModeRankID, showing the
 * selected role, mount and pet, four item toggles with their owned counts, and a start button.
 * Every release in the screen's group goes through press, which acts on the released actor's name.
 * Item choices live only in the chosen array until start copies them into MyRank.takeItem and sets
 * the rank's task. init checks the tutorial steps to point at a button, and press marks a step
 * done when its button is used.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyPet;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankCg;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;

/**
 * Ready screen of a story rank: the chosen role, mount and pet, the items to take (start dash,
 * shield, life relay, final dash), and start.
 */
public class MyStoryModelReady extends GScreen {
	/**
	 * Index i names the same item in ITEM_IMG, itemCount, chosen and ticks, and it is copied by
	 * position into MyRank.takeItem.
	 */
	private static final String[] ITEM_IMG = { "public6.png", "public9.png", "public37.png", "public8.png" };

	/**
	 * Set true in init and false in dispose.
	 */
	public static boolean isGo;
	/**
	 * Set to this screen in init.
	 */
	public static MyStoryModelReady me;

	/**
	 * A new array comes with each screen, so choices never carry over from an earlier visit.
	 */
	private final boolean[] chosen = new boolean[4];
	private final MyImage[] ticks = new MyImage[4];

	/**
	 * Whether the super-value notice comes before this rank's run: past the first rank, where the
	 * channel offers gifts by itself. Its close handler asks again and then starts the run.
	 */
	public static boolean isGoRankShowGift(int rankID) {
		// Rank 1 never shows the notice, and the && skips the autoAddGift call for it.
		return rankID > 1 && MyGift.autoAddGift();
	}

	/**
	 * Any index other than 0 to 2 falls to the final-dash count.
	 */
	private static int itemCount(int i) {
		GameData data = MyData.gameData;
		switch (i) {
		case 0:
			return data.getItem_openfly();
		case 1:
			return data.getItem_shield();
		case 2:
			return data.getItem_relay();
		default:
			return data.getItem_deathFly();
		}
	}

	@Override
	public void init() {
		me = this;
		isGo = true;
		GStage.addToLayer(GLayer.bottom, new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0));
		Group readyEx = new Group();

		Player role = MyUItools.getRoleSpine(MyData.gameData.getRoleSelectId());
		role.setPosition(220, 330);
		readyEx.addActor(role);
		// A negative select id means nothing is selected, so no mount or pet is drawn.
		if (MyData.gameData.getMountSelectId() >= 0) {
			Player mount = MyUItools.getMountSpine(MyData.gameData.getMountSelectId());
			mount.setPosition(220, 360);
			readyEx.addActor(mount);
		}
		if (MyData.gameData.getPetSelectId() >= 0) {
			Label pet = new Label(MyPet.getPet(MyData.gameData.getPetSelectId()).getName(),
					new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			pet.setPosition(330, 300);
			readyEx.addActor(pet);
		}
		readyEx.addActor(new MyImgButton(40, 160, 420, "role", 4));
		readyEx.addActor(new MyImgButton(43, 300, 420, "pet", 4));
		for (int i = 0; i < 4; i++) {
			// The items form a 2x2 grid: items 0 and 1 sit at y 150 and items 2 and 3 at y 260, in
			// columns x 480 and 610.
			float x = 480 + i % 2 * 130, y = 150 + i / 2 * 110;
			readyEx.addActor(new MyImgButton(MyAssetsTools.getRegion(ITEM_IMG[i]), x, y, "item" + i, 4));
			// The count is read once here, so toggling an item does not change the number shown.
			GNumSprite count = new GNumSprite(MyAssetsTools.getRegion(567), "x" + itemCount(i), "x", 0, 4);
			count.setPosition(x, y + 45);
			count.setTouchable(Touchable.disabled);
			readyEx.addActor(count);
			// Each tick starts hidden and is shown only while its item is chosen.
			ticks[i] = new MyImage(646, x + 30, y + 20, 4);
			ticks[i].setTouchable(Touchable.disabled);
			ticks[i].setVisible(false);
			readyEx.addActor(ticks[i]);
		}
		readyEx.addActor(new MyImgButton(MyAssetsTools.getRegion(28), 648, 420, "start", 4));

		readyEx.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Releases on any actor reach press, and press ignores names it does not handle,
				// including a null name.
				press(event.getTarget());
			}
		});

		MyMenuBar menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				// Back returns to the target screen of the same rank.
				setScreen(new MyStoryModelTarget(MyGamePlayData.generalModeRankID));
			}

			@Override
			public void goShop(int page) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.GeneralModeReady;
				setScreen(new MyShop(page));
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, readyEx);
		GStage.addToLayer(GLayer.map, menuBar);

		// The tutorial checks point at this screen's buttons: start at (648, 420), role at (160,
		// 420) and pet at (300, 420). More than one can match, and each match calls teach in this
		// order.
		if (MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()) {
			MyData.teach.teach(648, 420);
		}
		if (MyData.teach.isPlayFisrtRank() && !MyData.teach.isRoleUp()) {
			MyData.teach.teach(160, 420);
		}
		if (MyData.teach.isMainQuest() && !MyData.teach.isPet()) {
			MyData.teach.teach(300, 420);
		}
	}

	private void press(Actor target) {
		String name = target.getName();
		if ("role".equals(name) || "pet".equals(name)) {
			MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeReady;
			// Using the button the tutorial pointed at marks that step done and writes the teach
			// record before the screen changes.
			if ("role".equals(name) && MyData.teach.isPlayFisrtRank() && !MyData.teach.isRoleUp()) {
				MyData.teach.setRoleUp(true);
				GRecord.writeRecord(2, MyData.teach);
			} else if ("pet".equals(name) && MyData.teach.isMainQuest() && !MyData.teach.isPet()) {
				MyData.teach.setPet(true);
				GRecord.writeRecord(2, MyData.teach);
			}
			// lastFaceToRoleOrPet is set before either choice screen opens, and role opens
			// MyCharacterChoice with true.
			setScreen("role".equals(name) ? new MyCharacterChoice(true) : new MyPetChoice());
		} else if (name != null && name.startsWith("item")) {
			// The single digit after "item" is the index, which is enough for names item0 to
			// item3.
			int i = name.charAt(4) - '0';
			// Turning an item on needs at least one owned, while turning it off is always allowed.
			if (!chosen[i] && itemCount(i) <= 0) {
				MyGift.lackOf("道具", MyGift.gift.czlb);
				return;
			}
			chosen[i] = !chosen[i];
			ticks[i].setVisible(chosen[i]);
		} else if ("start".equals(name)) {
			MyData.teach.removeTeach();
			// The rank id indexes generalModeTaskData directly, matching the map that skips entry
			// 0. infernoTask is cleared so the run uses the story task.
			MyRank.generalModeTask = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
			MyRank.infernoTask = null;
			// All four flags are copied, so takeItem must hold at least four.
			System.arraycopy(chosen, 0, MyRank.takeItem, 0, 4);
			if (isGoRankShowGift(MyGamePlayData.generalModeRankID)) {
				// When the notice is shown, this screen stays open and MyRankCg is not opened
				// here.
				MyGift.addBuyChaoZhiNotice(7);
			} else {
				setScreen(new MyRankCg());
			}
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Only isGo is reset, and me keeps pointing at this screen.
		isGo = false;
	}
}
