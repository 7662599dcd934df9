/*
 * The panel opens by scaling from 0 to 1 over 0.3 s around the origin a subclass sets in
 * setOrigin. Close scales it back to 0 over 0.2 s and then removes it from the stage.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

/**
 * Customer service panel: grows out of the button that opened it (setOrigin) and shrinks back
 * into it when closed.
 */
public abstract class MyCustomerService extends MyGroup {

	public abstract void setOrigin(Group group);

	@Override
	public void init() {
		// The full-screen size and setTransform(true) are needed for the group's scale to apply to
		// its children.
		setSize(GStage.WIDTH, GStage.HEIGHT);
		setTransform(true);
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		addActor(new MyImage(401, 424, 240, 4));
		MyImgButton close = new MyImgButton(21, 640, 110, "close", 4);
		close.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The removal is queued after the shrink so the panel is seen closing.
				addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.2f, Interpolation.pow3In), Actions.removeActor()));
			}
		});
		addActor(close);
		// The subclass sets the origin before the scale is zeroed and the grow action starts.
		setOrigin(this);
		setScale(0);
		addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
	}

	@Override
	public void exit() {
	}
}
