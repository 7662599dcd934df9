/*
 * Computes the end-of-level figures the success screen shows: a task image name for each task
 * type, score and gold with player bonuses applied, and whether each task goal was met. It reads
 * static counters from MyGamePlayData, MyRankUI and MyRank.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyJudgeTask;

public class MySettlementData {
	

	public static String getGeneralTaskimgName( MyJudgeTask.generalModeTaskType taskType){
		// Task types not listed in the switch return null.
		String img = null;
		switch (taskType) {
		case bonus:
			img = "settlement29.png";
			break;	
		case Boss:
			img = "settlement18.png";//挑战葫芦娃
			break;			
		case buYongZuoQiHeChongWu:
			img = "settlement34.png";//不用坐骑
			break;		
		case feiBi:
			img = "settlement64.png";
			break;	
		case hulu:
			img = "settlement15.png";//收集宝葫芦
			break;	
		case huoDeDaoJu:
			img = "settlement33.png";//收集道具
			break;	
		case jinBi:
			img = "settlement22.png";//达到??金币
			break;	
		case jinBiShaoYu:
			img = "settlement65.png";//少于??金币
			break;	
		case lanJieDaoDan:
			img = "settlement31.png";
			break;	
		case leiJiChongCi:
			img = "settlement30.png";
			break;	
		case shaGuai:
			img = "settlement17.png";//消灭??怪
			break;				
		case zhuaBaoXiang:
			img = "settlement32.png";//打开宝箱
			break;
		}
		return img;
	}
	
	
	public static int getScore(){
		// The bonus is a percentage added to the play score before truncation, and then 12 points
		// are added per distance unit, e.g. score 1000, bonus 20 and distance 50 give 1200 + 600 =
		// 1800.
		return (int) (MyGamePlayData.score * (1 +MyData.playerAbility.getScoreBonus() / 100.0f)) + MyGamePlayData.distance * 12;
	}
	public static int getGold(){
		// The score is divided by 100 with integer division first, and a multiple below 1 counts
		// as 1. For example, 1800 gives 18, and with a 50 percent bonus and a multiple of 2 that
		// makes 54.
		return (int) (getScore() / 100 *(1 + MyData.playerAbility.getGoldBonus() / 100.0f) * Math.max(1, MyData.playerAbility.getGoldMultiple()));
	}
	
	public static boolean isGourdLegendTask1finish(){//排名
		return MyGamePlayData.isRankOver;
	}	
	public static boolean isGourdLegendTask2finish(){//关卡完成物品
		return MyRankUI.goal1 <= MyRankUI.finish1;
	}	
	public static boolean isGourdLegendTask3finish(){//关卡完成物品
		// For a fewer-coins task the test is reversed: it is done when the count stays below the
		// goal, e.g. 80 against a goal of 100.
		if(MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.jinBiShaoYu)
			return MyRankUI.goal2 > MyRankUI.finish2;
		
		return MyRankUI.goal2 <= MyRankUI.finish2;
	}	
	
	
	public static int getGourdLegendTask1Goal(){//葫芦大师赛任务1
		// The goal is the task length minus 11.
		return  MyRank.generalModeTask.getLength() - 11;
	}
	
	public static int getGourdLegendTask2Goal(){//葫芦大师赛任务2
		return MyRankUI.goal1 ;
	}
	
	public static int getGourdLegendTask3Goal(){//葫芦大师赛任务3
		return  MyRankUI.goal2;
	}
	
}
