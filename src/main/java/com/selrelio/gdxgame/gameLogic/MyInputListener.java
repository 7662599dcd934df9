/*
 * When InputListener's own dispatch leaves a touchDown unhandled, claims it anyway. If the event
 * allows, it also adds touch focus, so the rest of that touch reaches this listener.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Takes every touch it is given, so touchUp runs whatever touchDown returns. */
public class MyInputListener extends InputListener {

	@Override
	public boolean handle(Event e) {
		if (super.handle(e)) {
			return true;
		}
		// Other unhandled events pass on.
		if (!(e instanceof InputEvent) || ((InputEvent) e).getType() != InputEvent.Type.touchDown) {
			return false;
		}
		InputEvent event = (InputEvent) e;
		if (event.getTouchFocus()) {
			event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(), event.getPointer(),
					event.getButton());
		}
		return true;
	}
}
