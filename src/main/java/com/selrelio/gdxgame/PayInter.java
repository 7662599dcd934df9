package com.selrelio.gdxgame;

import java.util.Map;

public interface PayInter {

	void FriendsRank();
	void delete(String arg0);
	void exit();
	Map<String,String> getSharedPreferences();
	String getVersion();
	void moreGame();
	void pause();
	void send(int arg0);
	void showAdvertisement(int arg0);
	void updataPlayer();
	void updateScore();
}
