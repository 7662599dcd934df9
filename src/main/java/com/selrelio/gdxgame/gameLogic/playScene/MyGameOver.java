/*
 * Folds a finished run into the saved player data. Gold is always added, and the first-training
 * medal is counted once. After that, an endless run adds its best score and collected totals,
 * while a finished general rank keeps its best stars and score and unlocks the next rank. The
 * static recorded flag blocks double counting until newRun() clears it, so newRun() has to be
 * called before each run for that run to be recorded.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

/** Records the run once, whichever result screen asks first, and saves. */
public class MyGameOver {

	private static boolean recorded;

	static void newRun() {
		recorded = false;
	}

	public static void gameOverRecord() {
		if (recorded) {
			return;
		}
		// Set before any work, so a second call from another result screen returns at once.
		recorded = true;
		GameData data = MyData.gameData;
		int score = MySettlementData.getScore();
		data.addGold(MySettlementData.getGold());
		// Counts the medal only while it is still 0. saveMedalData writes record 1 itself.
		if (MyData.medalData.getFirstTraining() == 0) {
			MyData.medalData.saveMedalData(2, 1);
		}
		if (MyRank.isEndless()) {
			if (MyData.medalData.getMaxScore() < score) {
				MyData.medalData.setMaxScore(score);
			}
			data.setBillNum(data.getBillNum() + MyGamePlayData.huaFeiKaNum);
			data.getFontNum()[0] += MyGamePlayData.shujiaoFontNum1;
			data.getFontNum()[1] += MyGamePlayData.shujiaoFontNum2;
			data.getFontNum()[2] += MyGamePlayData.shujiaoFontNum3;
			data.getFontNum()[3] += MyGamePlayData.shujiaoFontNum4;
		} else if (!MyRank.isInferno() && MyGamePlayData.isRankOver) {
			// For example, rank id 3 gives index 2: stars and score update at index 2, and
			// rankOpen[3] opens rank 4.
			int i = MyGamePlayData.generalModeRankID - 1;
			data.getRankStar()[i] = Math.max(data.getRankStar()[i], MyGamePlayData.finishNum);
			data.getRankScore()[i] = Math.max(data.getRankScore()[i], score);
			// For the last rank, i is 20 and i + 1 is 21, which is not below 21, so nothing past
			// the table is opened.
			if (i + 1 < data.getRankOpen().length) {
				data.getRankOpen()[i + 1] = 1;
			}
		}
		// Saves record 0 once, after every change above has been made.
		GRecord.writeRecord(0, data);
	}
}
