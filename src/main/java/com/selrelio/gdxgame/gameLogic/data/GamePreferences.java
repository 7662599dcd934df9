/*
 * Keeps a few claim flags in libGDX Preferences behind one lazily created instance. Each getter
 * reads its key and gets false when the key is absent, and each setter stores its value and
 * flushes it at once. The Preferences object is fetched when the instance is built, so the first
 * getIntance() call needs Gdx.app to be set already.
 */
package com.selrelio.gdxgame.gameLogic.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Claimed flags of the notice and activity rows, kept in libGDX Preferences.
 */
public class GamePreferences {

	private static GamePreferences intance;

	private final Preferences preferences = Gdx.app.getPreferences("com.selrelio.gdxgame");

	/**
	 * Creates the instance on first call without any locking, and returns the same instance after
	 * that.
	 */
	public static GamePreferences getIntance() {
		if (intance == null) {
			intance = new GamePreferences();
		}
		return intance;
	}

	/**
	 * Returns false for a key never stored, so every flag starts as not claimed.
	 */
	private boolean get(String key) {
		return preferences.getBoolean(key, false);
	}

	/**
	 * Flushes after each put, so a claimed flag is written out right away instead of waiting for a
	 * later flush.
	 */
	private void set(String key, boolean value) {
		preferences.putBoolean(key, value);
		preferences.flush();
	}

	public boolean isIsgonggaolingqu() {
		return get("isgonggaolingqu");
	}

	public boolean isIsxiaomihuodong0() {
		return get("isxiaomihuodong0");
	}

	public boolean isIsxiaomihuodong1() {
		return get("isxiaomihuodong1");
	}

	public boolean isIsxiaomihuodong2() {
		return get("isxiaomihuodong2");
	}

	public boolean isIsxiaomihuodong3() {
		return get("isxiaomihuodong3");
	}

	public boolean isIsxiaomihuodong4() {
		return get("isxiaomihuodong4");
	}

	public boolean isIsxiaomihuodong5() {
		return get("isxiaomihuodong5");
	}

	public void setIsgonggaolingqu(boolean isgonggaolingqu) {
		set("isgonggaolingqu", isgonggaolingqu);
	}

	public void setIsxiaomihuodong0(boolean isxiaomihuodong0) {
		set("isxiaomihuodong0", isxiaomihuodong0);
	}

	public void setIsxiaomihuodong1(boolean isxiaomihuodong1) {
		set("isxiaomihuodong1", isxiaomihuodong1);
	}

	public void setIsxiaomihuodong2(boolean isxiaomihuodong2) {
		set("isxiaomihuodong2", isxiaomihuodong2);
	}

	public void setIsxiaomihuodong3(boolean isxiaomihuodong3) {
		set("isxiaomihuodong3", isxiaomihuodong3);
	}

	public void setIsxiaomihuodong4(boolean isxiaomihuodong4) {
		set("isxiaomihuodong4", isxiaomihuodong4);
	}

	public void setIsxiaomihuodong5(boolean isxiaomihuodong5) {
		set("isxiaomihuodong5", isxiaomihuodong5);
	}
}
