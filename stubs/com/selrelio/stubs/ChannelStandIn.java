package com.selrelio.stubs;

import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.PayInter;
import com.selrelio.gdxgame.core.util.GMessage;

/**
 * Stands in for the channel SDK behind GMain.payInter (payment, exit, version, ads, friends rank,
 * more games, pending orders). It answers every purchase as not paid and has no pending orders.
 */
public class ChannelStandIn implements PayInter {

	public void FriendsRank() {
	}

	public void delete(String key) {
	}

	public void exit() {
		Gdx.app.exit();
	}

	public Map<String, String> getSharedPreferences() {
		return new HashMap<String, String>();
	}

	public String getVersion() {
		return "1.0";
	}

	public void moreGame() {
	}

	public void pause() {
	}

	public void send(int id) {
		GMessage.sendFail();
	}

	public void showAdvertisement(int id) {
	}

	public void updataPlayer() {
	}

	public void updateScore() {
	}
}
