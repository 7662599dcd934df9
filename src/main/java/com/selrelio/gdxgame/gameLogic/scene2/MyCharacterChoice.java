package com.selrelio.gdxgame.gameLogic.scene2;

import com.selrelio.gdxgame.core.util.GScreen;
import java.util.ArrayList;

public class MyCharacterChoice extends GScreen {

	public static float moveX;
	public static int roleid;
	public static ArrayList<smallrole> smallList;
	public static int smallRoleDir;
	public static boolean touchUpSet;

	public MyCharacterChoice(boolean arg0) {
	}

	@Override
	public void init() {
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
