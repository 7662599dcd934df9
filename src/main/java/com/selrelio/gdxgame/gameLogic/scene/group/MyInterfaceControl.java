/*
 * Returns from the treasure, shop and role/pet screens to whichever screen opened them. Callers
 * store the origin in the matching static field. The exit method then switches on it, installs a
 * new instance of that screen on the given GScreen and clears the field. Each method knows its own
 * set of origins.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene2.MyActivityCenter;
import com.selrelio.gdxgame.gameLogic.scene2.MyCharacterChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyEndLessReady;
import com.selrelio.gdxgame.gameLogic.scene2.MyInfernoMap;
import com.selrelio.gdxgame.gameLogic.scene2.MyInfernoReady;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;
import com.selrelio.gdxgame.gameLogic.scene2.MyPetChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelMap;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelReady;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelTarget;
import com.selrelio.gdxgame.gameLogic.scene2.MyTreasure;

public abstract class MyInterfaceControl {
	/**
	 * Origin of the shop; it must be set before exitShop is called.
	 */
	public static MyConstant.MyInterface lastFaceToshop;
	public static MyConstant.MyInterface lastFaceToTreasure;
	public static MyConstant.MyInterface lastFaceToRoleOrPet;
	/**
	 * Returns from the treasure screen.
	 */
	public static void exitTreasure(GScreen gScreen){
		// A switch on a null enum throws NullPointerException, so lastFaceToTreasure must be set
		// before this runs.
		switch (lastFaceToTreasure) {
		case GeneralModeMap:
			gScreen.setScreen(new MyStoryModelMap());
			break;
		case GeneralModeReady:
			gScreen.setScreen(new MyStoryModelReady());
			break;
		case EndLessBillReady:
			gScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessBill));
			break;
		case EndLessFontReady:
			gScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessFont));
			break;
		case InfernoMap:
			gScreen.setScreen(new MyInfernoMap());
			break;
		case InfernoTask:
			// The rank id is read when the player leaves, not when the treasure screen opened.
			gScreen.setScreen(new MyInfernoReady(MyGamePlayData.infernoRankID));
			break;
		case activityCenter:
			gScreen.setScreen(new MyActivityCenter());
			break;
		// An origin not listed here changes no screen, but the field is still cleared below.
		default:
			break;
		}
		// Cleared so that a later exit without a fresh origin fails instead of returning to a
		// stale screen.
		lastFaceToTreasure = null;
	}
	public static void exitShop(GScreen gScreen){
		// Same null rule as exitTreasure; the shop accepts the most origins, including the
		// treasure screen.
		switch (lastFaceToshop) {
		case GeneralModeMap:
			gScreen.setScreen(new MyStoryModelMap());
			break;
		case GeneralModeReady:
			gScreen.setScreen(new MyStoryModelReady());
			break;
		case GeneralModeTarget:
			gScreen.setScreen(new MyStoryModelTarget(MyGamePlayData.generalModeRankID));
			break;
		case MainInterface:
			gScreen.setScreen(new MyMainMenu());
			break;
		case MountSelection:
			// The same choice screen serves both cases; false is passed for the mount origin and
			// true for the role origin.
			gScreen.setScreen(new MyCharacterChoice(false));
			break;
		case PetSelection:
			gScreen.setScreen(new MyPetChoice());
			break;
		case roleSelection:
			gScreen.setScreen(new MyCharacterChoice(true));
			break;
		case EndLessBillReady:
			gScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessBill));
			break;
		case EndLessFontReady:
			gScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessFont));
			break;
		case InfernoMap:
			gScreen.setScreen(new MyInfernoMap());
			break;
		case InfernoTask:
			gScreen.setScreen(new MyInfernoReady(MyGamePlayData.infernoRankID));
			break;
		case Treasure:
			gScreen.setScreen(new MyTreasure());
			break;
		default:
			break;
		}
		lastFaceToshop = null;
	}
	public static void exitRoleOrPet(GScreen gScreen){
		// This switch also throws on null; only story, main menu and endless origins lead
		// anywhere.
		switch (lastFaceToRoleOrPet) {
		case GeneralModeMap:
			gScreen.setScreen(new MyStoryModelMap());
			break;
		case GeneralModeReady:
			gScreen.setScreen(new MyStoryModelReady());
			break;
		case MainInterface:
			gScreen.setScreen(new MyMainMenu());
			break;
		case EndLessBillReady:
			gScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessBill));
			break;
		case EndLessFontReady:
			gScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessFont));
			break;
		default:
			break;
		}
		lastFaceToRoleOrPet = null;
	}
}
