/*
 * A group whose free detaches it from its parent and drops its children.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GEffectGroup extends Group {

	public void free() {
		remove();
		clear();
	}
}
