/*
 * Groups the enums for play status, map type, mode type, current screen and play mode.
 * MyGamePlayData holds one current value of each.
 */
package com.selrelio.gdxgame.gameLogic.data;

public class MyConstant {

	public static enum GamePlayStatus {

		ST_RUN, ST_PAUSE;
	}

	public static enum MapType {

		ground;
	}

	public static enum ModeType {

		GourdLegend, endLess;
	}

	public static enum MyInterface {

		/**
		 * MyGamePlayData.face holds the screen currently shown.
		 */
		EndLessBillReady, EndLessFontReady, GeneralModeMap, GeneralModeTarget, MainInterface, Treasure, activityCenter, GeneralModeReady, InfernoMap, InfernoTask, MountSelection, PetSelection, roleSelection;
	}

	public static enum PlayMode {

		EndlessBill, EndlessFont, GeneralMode, bossMode;
	}
}
