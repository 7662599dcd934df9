/*
 * A lazily made single instance holds channel settings in public fields, written by
 * DesktopLauncher and read through getters. noService hides a button when service is off.
 */
package com.selrelio.gdxgame.core.util;

import com.selrelio.gdxgame.gameLogic.MyImgButton;

/** The channel's settings, with plain defaults. */
public class MyTools {

	private static MyTools intance;

	public int loadTime;
	public int priceType;
	public int zhuanPanTime;
	public boolean xiaoMi;
	public boolean zhuanPan;
	public boolean service = true;

	public static MyTools getIntance() {
		if (intance == null) {
			intance = new MyTools();
		}
		return intance;
	}

	public int getLoadTime() {
		return loadTime;
	}

	public int getPriceType() {
		return priceType;
	}

	public int getZhuanPanTime() {
		return zhuanPanTime;
	}

	public boolean isXiaoMi() {
		return xiaoMi;
	}

	public boolean isZhuanPan() {
		return zhuanPan;
	}

	/**
	 * Only hides: when service is on, the button is left as it is.
	 */
	public void noService(MyImgButton button) {
		if (!service) {
			button.setVisible(false);
		}
	}
}
