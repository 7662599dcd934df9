/*
 * Ready screen for one inferno rank, given as a 1-based id that indexes infernoTaskData and
 * plotData at id - 1. init() records the id in the play data and shows the rank number, the
 * selected role and a start button. It then puts the rank's plot on the top layer, and the plot
 * removes itself when its change() hook fires. Start sets up a ground run in general mode with
 * this rank's inferno task and no general task, then opens MyRankCg.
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
import com.selrelio.gdxgame.gameLogic.scene.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;

/**
 * Ready screen of one inferno rank: its plot first, then start.
 */
public class MyInfernoReady extends GScreen {
	private int infernoRankID;
	private Group readyEx;
	private MyMenuBar menuBar;

	public MyInfernoReady(int infernoRankID) {
		this.infernoRankID = infernoRankID;
	}

	@Override
	public void init() {
		// Recorded as soon as the screen opens, before start is pressed.
		MyGamePlayData.infernoRankID = infernoRankID;
		GStage.addToLayer(GLayer.bottom, new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0));
		readyEx = new Group();
		GNumSprite rankNum = new GNumSprite(573, infernoRankID, 0, (byte) 4);
		rankNum.setPosition(424, 110);
		Player player = MyUItools.getRoleSpine(MyData.gameData.getRoleSelectId());
		player.setPosition(424, 330);
		// The only button in readyEx, centred at x 424 under the role.
		MyImgButton start = new MyImgButton(MyAssetsTools.getRegion(28), 424, 420, "start", 4);
		readyEx.addActor(rankNum);
		readyEx.addActor(player);
		readyEx.addActor(start);
		start.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The play data is set here, at start, rather than in init().
				MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
				MyGamePlayData.mapType = MyConstant.MapType.ground;
				MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
				// Exactly one task is set. Rank 3 reads infernoTaskData index 2, and
				// generalModeTask is cleared.
				MyRank.generalModeTask = null;
				MyRank.infernoTask = MyData.infernoTaskData.get(infernoRankID - 1);
				setScreen(new MyRankCg());
			}
		});

		menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				// Back returns to the rank grid.
				setScreen(new MyInfernoMap());
			}

			@Override
			public void goShop(int page) {
				// The shop returns to InfernoTask, not to the InfernoMap grid.
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoTask;
				setScreen(new MyShop(page));
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, readyEx);
		GStage.addToLayer(GLayer.map, menuBar);

		// The plot shares the id - 1 indexing with the tasks. Added last on the top layer, it
		// covers the ready screen until change() removes it.
		MyInfernoPlot plot = new MyInfernoPlot(MyData.plotData.get(infernoRankID - 1)) {
			@Override
			public void change() {
				remove();
			}
		};
		GStage.addToLayer(GLayer.top, plot);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Frees the bar and detaches readyEx along with its start button and spine.
		menuBar.free();
		readyEx.remove();
		readyEx.clear();
	}
}
