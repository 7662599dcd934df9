package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;

/**
 * The role died: the run stops and the revive offer opens. Closing it, or a failed purchase, ends
 * the run in the result screen of its mode.
 */
public class MyFail {

	/** Set while the revive offer is up, so the pause overlay stays away. */
	public static boolean isPause;

	private final MyRank rank;

	public MyFail(MyRank rank) {
		this.rank = rank;
		isPause = true;
		setPause();
		MyGift.initAllGift(MyGift.gift.firstrevive, true);
	}

	public static void setPause() {
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_PAUSE;
	}

	public void buyJGLBFail() {
		if (!isPause) {
			return;
		}
		isPause = false;
		if (MyRank.isEndless()) {
			rank.setScreen(new MyEndLessSettlement());
		} else if (MyRank.isInferno()) {
			MyGamePlayData.finishNum = 0;
			rank.setScreen(new MyInfernoRankFail());
		} else {
			rank.setScreen(new MyRankFail());
		}
	}

	/** The revive was paid for: the run goes on. */
	public void revive() {
		if (!isPause) {
			return;
		}
		isPause = false;
		MyGift.cleanGroup();
		rank.revive();
	}
}
