/*
 * Lists the task types of general-mode ranks. GeneralModeTask.type takes one of these constants,
 * read by name from generalModeTask.json.
 */
package com.selrelio.gdxgame.gameLogic.data;

public class MyJudgeTask {

	public static enum generalModeTaskType {

		Boss, buYongZuoQiHeChongWu, jinBiShaoYu, bonus, feiBi, hulu, huoDeDaoJu, jinBi, lanJieDaoDan, leiJiChongCi, shaGuai, zhuaBaoXiang;
	}
}
