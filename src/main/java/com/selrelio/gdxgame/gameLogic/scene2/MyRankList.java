/*
 * Shows one of two leaderboards, chosen by the static bool_Rank flag: the endless best-score board
 * or the challenge total-score board. The player's own row is merged into the rows from
 * RankingServer. init builds the backdrop, two tab buttons, a back button and an empty listGroup,
 * then initList fills it, and each tab release sets the flag and rebuilds. initList leaves the
 * merged names, heads, ranks and scores in public arrays, then creates one rankList per row,
 * passing row index i and this screen. Subclasses choose where back leads through backToMenu.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.stubs.RankingServer;

/**
 * 排行榜：无尽最高分榜（bool_Rank）和闯关总分榜，自己的一行插在服务器的行中间
 */
public abstract class MyRankList extends GScreen {

	/**
	 * At most five rows are shown, and the player's own row counts as one of them.
	 */
	private static final int ROWS = 5;

	/**
	 * The flag is static, so the last chosen board is still chosen on the next visit.
	 */
	public static boolean bool_Rank = true;
	public static int[] challHead;
	public static int[] rankHead;
	public static String[] recordChallName;
	public static String[] recordRankName;
	public Group listGroup;
	public int myRankListLocation;
	public int[] recordRankList;
	public int[] recordScore;

	private Group allGroup;
	private MyImage blackGround;

	public abstract void backToMenu();

	@Override
	public void init() {
		blackGround = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		GStage.addToLayer(GLayer.map, blackGround);
		allGroup = new Group();
		allGroup.addActor(new MyImage(713, 424, 250, 4));
		allGroup.addActor(new MyImgButton(717, 300, 75, "rank", 4));
		allGroup.addActor(new MyImgButton(718, 548, 75, "chall", 4));
		allGroup.addActor(new MyImgButton(21, 752, 24, "back", 0));
		listGroup = new Group();
		allGroup.addActor(listGroup);
		allGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only a touch on a MyImgButton is claimed, so only buttons get the touchUp below.
				if (event.getTarget() instanceof MyImgButton) {
					GSound.playSound(69);
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				String name = event.getTarget().getName();
				if (name.equals("back")) {
					backToMenu();
				} else {
					// Any button other than back is a tab: "rank" picks the endless board and
					// "chall" the challenge board.
					bool_Rank = name.equals("rank");
					initList();
				}
			}
		});
		GStage.addToLayer(GLayer.map, allGroup);
		if (MyGamePlayData.isChangRanking) {
			// 刚破纪录：打开纪录所在的榜
			bool_Rank = MyGamePlayData.modeType == MyConstant.ModeType.endLess;
			// The flag is cleared so the forced board choice applies only to the first opening
			// after a new record.
			MyGamePlayData.isChangRanking = false;
		}
		initList();
	}

	private void initList() {
		listGroup.clear();
		String[][] rows = RankingServer.getRows(bool_Rank);
		int myScore = 0;
		if (bool_Rank) {
			myScore = MyData.medalData.getMaxScore();
		} else {
			for (int score : MyData.gameData.getRankScore()) {
				myScore += score;
			}
		}
		int myRank = 0;
		// The player's rank is the count of leading server rows with a score at least myScore, so
		// ties place the player below them. Column 2 must parse as an integer.
		while (myRank < rows.length && Integer.parseInt(rows[myRank][2]) >= myScore) {
			myRank++;
		}
		// There is one slot more than the server rows, capped at five: 2 server rows give 3 slots,
		// 10 give 5.
		int num = Math.min(rows.length + 1, ROWS);
		// 排不进前面就放在最后一行，显示真实名次
		myRankListLocation = Math.min(myRank, num - 1);
		String[] names = new String[num];
		int[] heads = new int[num];
		recordRankList = new int[num];
		recordScore = new int[num];
		// r walks the server rows in order and skips none, so the slots after the player's
		// continue from where r stopped.
		for (int i = 0, r = 0; i < num; i++) {
			if (i == myRankListLocation) {
				names[i] = MyData.gameData.getPlayerName();
				heads[i] = MyData.gameData.getHead();
				recordRankList[i] = myRank;
				recordScore[i] = myScore;
			} else {
				names[i] = rows[r][0];
				heads[i] = Integer.parseInt(rows[r][1]);
				// Server rows at or after the player's place shift down one: with myRank 1, server
				// row 1 is shown as rank 2.
				recordRankList[i] = r < myRank ? r : r + 1;
				recordScore[i] = Integer.parseInt(rows[r][2]);
				r++;
			}
		}
		// Only the active board's static name and head arrays are replaced, and the other board's
		// arrays keep their last contents.
		if (bool_Rank) {
			recordRankName = names;
			rankHead = heads;
		} else {
			recordChallName = names;
			challHead = heads;
		}
		for (int i = 0; i < num; i++) {
			new rankList(i, this);
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		allGroup.remove();
		allGroup.clear();
		blackGround.remove();
	}
}
