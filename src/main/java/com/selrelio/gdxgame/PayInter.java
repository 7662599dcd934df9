package com.selrelio.gdxgame;

import java.util.Map;

/**
 * The channel SDK behind GMain.payInter. send(id) answers through GMessage.sendSuccess() or
 * GMessage.sendFail().
 */
public interface PayInter {

	void FriendsRank();
	void delete(String key);
	void exit();
	/** Pending paid orders: key to pay id. */
	Map<String,String> getSharedPreferences();
	String getVersion();
	void moreGame();
	void pause();
	void send(int id);
	void showAdvertisement(int id);
	void updataPlayer();
	void updateScore();
}
