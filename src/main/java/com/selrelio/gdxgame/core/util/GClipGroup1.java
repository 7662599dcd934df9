package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GClipGroup1 extends Group {

	public GClipGroup1() {
	}

	public void setClip(int arg0, int arg1, int arg2, int arg3) {
	}
}
