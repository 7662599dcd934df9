/*
 * Ready screen for the two endless modes, bill or font, chosen by the constructor's play mode.
 * init() sets the shared play data for an endless ground run, then shows the best score, the
 * selected role's spine, a role button and a start button. One listener on the group routes taps
 * by the name of the target. face, derived from the mode, tells the role-choice and shop screens
 * where to return; the bar's back button opens the activity centre instead.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankCg;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;

/**
 * Ready screen of the endless bill or font mode: best score, the chosen role, role and shop
 * buttons, start.
 */
public class MyEndLessReady extends GScreen {
	private MyConstant.PlayMode playMode;
	private MyConstant.MyInterface face;
	private Group readyEx;
	private MyMenuBar menuBar;

	public MyEndLessReady(MyConstant.PlayMode playMode) {
		this.playMode = playMode;
		// EndLessBillReady for EndlessBill and EndLessFontReady for any other mode.
		face = playMode == MyConstant.PlayMode.EndlessBill ? MyConstant.MyInterface.EndLessBillReady
				: MyConstant.MyInterface.EndLessFontReady;
	}

	@Override
	public void init() {
		// Screens coming back here (shop, role choice, result) only name the mode.
		MyGamePlayData.modeType = MyConstant.ModeType.endLess;
		MyGamePlayData.mapType = MyConstant.MapType.ground;
		MyGamePlayData.playMode = playMode;

		GStage.addToLayer(GLayer.bottom, new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0));
		readyEx = new Group();
		MyImage best = new MyImage(773, 344, 110, 0);
		GNumSprite bestScore = new GNumSprite(588, MyData.medalData.getMaxScore(), 0, (byte) 0);
		// Placed 2 pixels right of the best label's right edge, so it follows the label's width.
		bestScore.setPosition(best.getX() + best.getWidth() + 2, 110);
		// Shows whichever role is currently saved as selected, so a new choice appears when this
		// screen is built again.
		Player player = MyUItools.getRoleSpine(MyData.gameData.getRoleSelectId());
		player.setPosition(424, 330);
		MyImgButton role = new MyImgButton(40, 200, 420, "role", 4);
		MyImgButton start = new MyImgButton(MyAssetsTools.getRegion(28), 648, 420, "start", 4);
		readyEx.addActor(best);
		readyEx.addActor(bestScore);
		readyEx.addActor(player);
		readyEx.addActor(role);
		readyEx.addActor(start);

		readyEx.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (event.getTarget() instanceof MyImgButton) {
					GSound.playSound(69);
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The literal comes first, so targets without a name, such as the spine or the
				// score, match nothing.
				if ("role".equals(event.getTarget().getName())) {
					// Makes the role-choice screen come back to this mode's ready screen.
					MyInterfaceControl.lastFaceToRoleOrPet = face;
					setScreen(new MyCharacterChoice(true));
				} else if ("start".equals(event.getTarget().getName())) {
					// No task: the run has no length and lasts until the role dies.
					MyRank.generalModeTask = null;
					MyRank.infernoTask = null;
					// Play data was already set for this mode in init(), so start only needs to
					// clear the tasks.
					setScreen(new MyRankCg());
				}
			}
		});

		menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				setScreen(new MyActivityCenter());
			}

			@Override
			public void goShop(int page) {
				MyInterfaceControl.lastFaceToshop = face;
				setScreen(new MyShop(page));
			}
		};
		// Adds back, mission and settings to this screen's bar.
		menuBar.initBackAndMission();
		// The menu bar is added after readyEx on the same layer, so it draws on top.
		GStage.addToLayer(GLayer.map, readyEx);
		GStage.addToLayer(GLayer.map, menuBar);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Frees the bar and detaches and empties readyEx, which drops the spine and buttons with
		// it.
		menuBar.free();
		readyEx.remove();
		readyEx.clear();
	}
}
