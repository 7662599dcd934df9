package com.selrelio.gdxgame.gameLogic.data;

public class GamePreferences {

	public static GamePreferences getIntance() {
		return null;
	}

	public boolean isIsgonggaolingqu() {
		return false;
	}

	public boolean isIsxiaomihuodong0() {
		return false;
	}

	public boolean isIsxiaomihuodong1() {
		return false;
	}

	public boolean isIsxiaomihuodong2() {
		return false;
	}

	public boolean isIsxiaomihuodong3() {
		return false;
	}

	public boolean isIsxiaomihuodong4() {
		return false;
	}

	public boolean isIsxiaomihuodong5() {
		return false;
	}

	public void setIsgonggaolingqu(boolean arg0) {
	}

	public void setIsxiaomihuodong0(boolean arg0) {
	}

	public void setIsxiaomihuodong1(boolean arg0) {
	}

	public void setIsxiaomihuodong2(boolean arg0) {
	}

	public void setIsxiaomihuodong3(boolean arg0) {
	}

	public void setIsxiaomihuodong4(boolean arg0) {
	}

	public void setIsxiaomihuodong5(boolean arg0) {
	}
}
