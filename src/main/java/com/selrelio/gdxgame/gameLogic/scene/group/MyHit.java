/*
 * Shows a passing message: a label centred on x 424 at height y, held for 1.2 seconds, then moved
 * down 20 pixels while it fades over 0.5 seconds, and finally removed from the stage.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;

public class MyHit {

	public static void hint(String text, Color color, int y) {
		Label label = new Label(text, new Label.LabelStyle(MyAssets.font, new Color(color)));
		label.setPosition(424 - label.getWidth() / 2, y);
		// Not touchable, so the message never catches taps meant for the widgets under it.
		label.setTouchable(Touchable.disabled);
		label.addAction(Actions.sequence(Actions.delay(1.2f),
				Actions.parallel(Actions.moveBy(0, -20, 0.5f), Actions.fadeOut(0.5f)), Actions.removeActor()));
		GStage.addToLayer(GLayer.most, label);
	}
}
