package com.selrelio.stubs;

/**
 * Stands in for the online ranking server of the rank list: fixed rows of other players (name,
 * head id 0..7, score), best first, for the score list and for the challenge list.
 */
public class RankingServer {

	private static final String[][] RANK = { { "小飞侠", "3", "98000" }, { "葫芦娃", "1", "76500" },
			{ "大力士", "5", "52000" }, { "风一样", "0", "31000" }, { "跑跑", "7", "12000" },
			{ "新手", "2", "3000" } };
	private static final String[][] CHALL = { { "闯关王", "4", "45000" }, { "老司机", "6", "30000" },
			{ "小葫芦", "2", "18000" }, { "慢慢来", "1", "9000" }, { "路人", "0", "2500" } };

	public static String[][] getRows(boolean rank) {
		return rank ? RANK : CHALL;
	}
}
