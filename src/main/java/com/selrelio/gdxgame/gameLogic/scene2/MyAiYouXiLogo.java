/*
 * Shows a white full-screen rectangle with a logo on the top layer. After a two-second delay, an
 * action clears the group and raises canturn. run, called every frame, waits for that flag, then
 * clears all stage layers and moves on to MyLoadAssets or MyLoading, depending on two MySwitch
 * flags.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;

public class MyAiYouXiLogo extends GScreen {
    Group group_logo = new Group();
    /**
     * Set only by the delayed action; run keeps checking it.
     */
    private boolean canturn;

    @Override
    public void run() {
        if (canturn) {
            GStage.clearAllLayers();

            // If either flag is set, the next screen is MyLoadAssets; if both are false, it is
            // MyLoading.
            if (MySwitch.isMengGongChang || MySwitch.isTongChang) {
                setScreen(new MyLoadAssets());
            } else {
                setScreen(new MyLoading());
            }
        }
    }

    @Override
    public void init() {
        GShapeSprite bg = new GShapeSprite();
        MyImage image = new MyImage("logo.jpg", 424, 240, 4);
        bg.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
        bg.setColor(new Color(1, 1, 1, 1));
        // The rectangle carries the timer: a 2 s delay followed by a one-shot callback.
        bg.addAction(Actions.sequence(Actions.delay(2f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                canturn = true;
                group_logo.clear();
                return true;
            }
        })));
        group_logo.addActor(bg);
        group_logo.addActor(image);
        GStage.addToLayer(GLayer.top, group_logo);

    }
    @Override
    public void dispose() {
    }
}
