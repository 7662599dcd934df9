/*
 * Names the states Player.createPlayer() takes, such as stand and run.
 */
package com.selrelio.gdxgame.gameLogic.scene.spine;

public enum State {

	xunbao, stand, run, jump, glide, squat, dead;
}
