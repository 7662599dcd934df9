package com.selrelio.gdxgame.core.util;

public class GMessage {

	public static GMessage.GiftCtrl ctrlThings;
	public static int payIndex;

	public static void send(int arg0) {
	}

	public static void sendSuccess2(Integer arg0) {
	}

	public static void setCtrlThings(GMessage.GiftCtrl arg0) {
	}

	public static interface GiftCtrl {

		void ctrlNo();
		void ctrlYes();
	}
}
