/*
 * Its constructor builds row i of a ranking list and adds each piece to rankList.listGroup,
 * placing every element at y = i * 60 plus its own base offset. The player's own row gets a
 * different background. For the rank display, ranks 1 to 3 use images, other ranks use a number
 * sprite, and the player's own row uses a special image past 5000. MyRankList.bool_Rank selects
 * whether the head, name and score come from the ranking arrays or the challenge arrays.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;

class rankList {

	final int[] topThree = { 723, 724, 725 };
	public static final int[] headListImg = { 332, 333, 338, 339, 340, 341,
			342, 343 };
	/**
	 * Shifts most x positions in the row 20 pixels to the left.
	 */
	int indexX = 20;

	public rankList(int i, MyRankList rankList) {
		int useCheckedImgIndex = 722;
		MyImage rankUseImg;
		// Both branches pick the highlight for the row equal to myRankListLocation, whichever list
		// is shown.
		if (MyRankList.bool_Rank) {
			if (i == rankList.myRankListLocation) {
				useCheckedImgIndex = 716;
			}
		} else if (i == rankList.myRankListLocation) {
			useCheckedImgIndex = 716;
		}
		// Rows are 60 pixels apart; for example, row 2 has its background at y 237.
		rankUseImg = new MyImage(useCheckedImgIndex, 173 - indexX, i * 60 + 117, 0);
		rankList.listGroup.addActor(rankUseImg);

		// recordRankList holds zero-based ranks, so +1 gives the shown rank; a stored 5000 is
		// shown as 5001, which exceeds 5000.
		if (i == rankList.myRankListLocation
				&& rankList.recordRankList[i] + 1 > 5000) {
			MyImage superRank = new MyImage(
					715, 208, i * 60 + 149, 4);
			rankList.listGroup.addActor(superRank);
		} else {
			// Stored ranks 0 to 2 index topThree directly.
			if (rankList.recordRankList[i] + 1 <= 3) {
				MyImage rankNumImg = new MyImage(
						topThree[rankList.recordRankList[i]],
						226 - indexX, i * 60 + 147, 4
						);
				rankList.listGroup.addActor(rankNumImg);
			} else {
				GNumSprite rankNum = new GNumSprite(
						568,
						rankList.recordRankList[i] + 1,
						0, (byte) 4
						);
				rankNum.setPosition(225 - indexX, i * 60 + 148);
				rankList.listGroup.addActor(rankNum);
			}
		}

		int headId;
		if (MyRankList.bool_Rank) {

			headId = MyRankList.rankHead[i];
		} else {

			headId = MyRankList.challHead[i];
		}

		// headId must be 0 to 7 to index headListImg.
		MyImage headImg = new MyImage(headListImg[headId], 275 - indexX,
				i * 60 + 125, 0);
		rankList.listGroup.addActor(headImg);
		headImg.setScale(0.6f);
		String rankPlayerName;
		if (MyRankList.bool_Rank) {
			rankPlayerName = MyRankList.recordRankName[i];

		} else {
			rankPlayerName = MyRankList.recordChallName[i];
		}
		Label.LabelStyle nameStyle = new Label.LabelStyle(
				MyAssets.font, new Color(5151200));
		Label nameLabel = new Label(
				rankPlayerName, nameStyle);
		nameLabel.setPosition(330 - indexX, i * 60 + 140);
		nameLabel.setFontScale(1);
		rankList.listGroup.addActor(nameLabel);
		GNumSprite rankScoreNum = new GNumSprite(
				576, rankList.recordScore[i], 0, (byte) 4
				);
		rankScoreNum.setPosition(569 - indexX, i * 60 + 149);
		rankList.listGroup.addActor(rankScoreNum);

	}

}
