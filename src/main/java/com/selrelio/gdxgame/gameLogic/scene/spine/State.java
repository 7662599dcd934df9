package com.selrelio.gdxgame.gameLogic.scene.spine;

public enum State {

	xunbao;
}
