package com.selrelio.gdxgame.core.util;

import com.selrelio.gdxgame.gameLogic.MyImgButton;

public class MyTools {

	public static MyTools getIntance() {
		return null;
	}

	public int getLoadTime() {
		return 0;
	}

	public int getPriceType() {
		return 0;
	}

	public int getZhuanPanTime() {
		return 0;
	}

	public boolean isXiaoMi() {
		return false;
	}

	public boolean isZhuanPan() {
		return false;
	}

	public void noService(MyImgButton arg0) {
	}
}
