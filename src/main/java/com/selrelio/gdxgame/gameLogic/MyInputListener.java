package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.InputListener;

public class MyInputListener extends InputListener {

	public MyInputListener() {
	}
}
