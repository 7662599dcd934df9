package com.selrelio.gdxgame.gameLogic.scene;

public class UpDataQualifyingData {
	
	public static QualifyingData[] qualifyingPwsDatas;

	/**
	 * Builds one entry per row, since dataNum always ends equal to qualifyingPws.length. An empty
	 * array keeps the previous qualifyingPwsDatas, and a null array throws.
	 */
	public static void upDataPw(String[][] qualifyingPws) {
		int dataNum = 0;
		for (int i = 0; i < qualifyingPws.length; i++) {
			dataNum++;
		}

		if (dataNum!=0) {
			qualifyingPwsDatas = new QualifyingData[dataNum];
			
			for (int i = 0; i < qualifyingPwsDatas.length; i++) {
					qualifyingPwsDatas[i] = new QualifyingData();
					// Rows of two or fewer cells get "null", "0" and head 1, even if a name and a
					// score are present.
					qualifyingPwsDatas[i].setPlayerName(qualifyingPws[i].length<=2?"null":qualifyingPws[i][0]);//姓名
					qualifyingPwsDatas[i].setQualifyingTopScore(qualifyingPws[i].length<=2?"0":qualifyingPws[i][1]);//得分
					// Head id is at least 1, e.g. "0" or "-3" becomes "1". Non-numeric text throws
					// NumberFormatException.
					qualifyingPwsDatas[i].setHeadId(Math.max(1, Integer.parseInt(qualifyingPws[i].length<=2?"1":qualifyingPws[i][2]))+"");
				
			}
		}
	}

	static class QualifyingData 
	{
		private String playerName;//玩家姓名
		private String qualifyingTopScore;// 最好成绩
		private String headId;
		private String qualifyingRanking;//竞技场排名
		public String getHeadId() {return headId;}
		public String getPlayerName() {return playerName;}
		public String getQualifyingRanking() {return qualifyingRanking;}
		public String getQualifyingTopScore() {return qualifyingTopScore;}
		public void setHeadId(String headId) {this.headId = headId;}
		public void setPlayerName(String playerName) {this.playerName = playerName;}
		public void setQualifyingRanking(String qualifyingRanking) {this.qualifyingRanking = qualifyingRanking;}
		public void setQualifyingTopScore(String qualifyingTopScore) {this.qualifyingTopScore = qualifyingTopScore;}

	}
}
