package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;

public class MyMapLayer extends Group {

	public Action updata() {
		return null;
	}
}
