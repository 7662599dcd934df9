/*
 * Sets up the title screen. It marks loading as finished and starts the background music, pausing
 * it at once if the saved setting turns music off. It then stacks a backdrop, four role spine
 * animations, sky and water images, a particle effect and the logo on the bottom layer. An
 * invisible full-screen actor on the map layer catches a touch-down, plays the click sound and
 * switches to the main menu. addPublishInfo places a column of publication text labels.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;

/**
 *  开机动画
 */
public class MyCover extends GScreen {

    @Override
    public void run() {
    }


    @Override
    public void init() {

        MyGamePlayData.isFinishLoading = true;

        // The track is loaded and started whatever the setting is, and is paused just after, so
        // only playback depends on the music option.
        GSound.initMusic("gamebg.mp3");
        GSound.playMusic();
        if (!MyData.gameData.isMusic()) {
            GSound.pauseMusic();
        }

        MyImage bgImg = new MyImage(PAK_ASSETS.imageNameStr[966], 0, 0, 0);
        // The backdrop accepts touches and may draw beyond its own bounds.
        bgImg.setTouchable(Touchable.enabled);
        bgImg.setCanDrawOutside(true);
        MyImage logo = new MyImage(203, 10, 0, 0);
        logo.setScale(0.9f);
        // The four roles come from MyUItools indexes 3, 4, 1 and 2, each placed, scaled and in one
        // case rotated by hand. The dachao skeleton is flipped on X.
        Player spine_xiaoma = MyUItools.getRoleSpine(3);
        spine_xiaoma.setPosition(400, 280);
        spine_xiaoma.setScale(1.2f);
        spine_xiaoma.setRotation(5);
        Player spine_xiaosa = MyUItools.getRoleSpine(4);
        spine_xiaosa.setPosition(590, 280);
        spine_xiaosa.setScale(1.7f);
        Player spine_dachao = MyUItools.getRoleSpine(1);
        spine_dachao.getSkeleton().setFlipX(true);
        spine_dachao.setScale(1.1f);
        spine_dachao.setPosition(250, 310);
        Player spine_dahe = MyUItools.getRoleSpine(2);
        spine_dahe.setPosition(100, 340);
        spine_dahe.setScale(0.8f);


        MyImage sunimage = new MyImage(593, 700, 330, 0);
        MyImage tianqing = new MyImage(691, 424, 420, 4);
        MyImage shuibg = new MyImage(204, 424, 420, 4);
        Actions.repeat(-1,
                Actions.sequence(
                Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f)));
        // After a 0.5 s wait, the sun loops forever: up 5 px over 0.7 s, back down over 0.7 s,
        // then a 0.1 s pause, giving a 1.5 s cycle.
        sunimage.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.repeat(-1,
                Actions.sequence(
                Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
                Actions.delay(0.1f)))
        ));

        GEffectGroup effectGroup = new GEffectGroup();
        // Particle effect 8 is created at 424,420 inside effectGroup, so it draws at that group's
        // place in the stacking order.
        MyParticleTools.getUIp(8).create(424, 420, effectGroup);

        Actor touchActor = new Actor();
        // This actor draws nothing and only supplies a hit area covering the whole stage.
        touchActor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
        //设置背景图片
        GStage.addToLayer(GLayer.bottom, bgImg);

        touchActor.setTouchable(Touchable.enabled);



        // Add order sets draw order within the bottom layer, with later actors drawn over earlier
        // ones. The water image covers the first three roles, xiaosa and the sky image draw above
        // it, and the logo is drawn last.
        GStage.addToLayer(GLayer.bottom, sunimage);
        GStage.addToLayer(GLayer.bottom, spine_dahe);
        GStage.addToLayer(GLayer.bottom, spine_dachao);
        GStage.addToLayer(GLayer.bottom, spine_xiaoma);
        GStage.addToLayer(GLayer.bottom, shuibg);
        GStage.addToLayer(GLayer.bottom, spine_xiaosa);
        GStage.addToLayer(GLayer.bottom, tianqing);
        GStage.addToLayer(GLayer.bottom, effectGroup);
        GStage.addToLayer(GLayer.bottom, logo);
        GStage.addToLayer(GLayer.map, touchActor);
        touchActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);

                MyCover.this.setScreen(new MyMainMenu());
                if (MyGamePlayData.isCaseA == 5) {
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    @Override
    public void dispose() {

    }

    void addPublishInfo() {
        // Each entry becomes one label line, in array order.
        String[] info = {
                "出版单位名称：示例出版公司",
                "运营单位名称：示例运营公司",
                "审批文号：新广出审[2017]467号",
                "网络游戏出版物号：ISBN 978-7-7979-4086-3",
                "软件著作权人：示例版权公司"};

        for (int i = 0; i < info.length; i++) {
            Label lbl = new Label(info[i], new Label.LabelStyle(MyAssets.font, Color.WHITE));
            lbl.setFontScale(0.85f);
            // Lines are 20 px apart and end 20 px short of the top of the stage. With five
            // entries, i=0 sits at HEIGHT-100 and i=4 at HEIGHT-20, so y rises with the index.
            lbl.setPosition(10, GStage.HEIGHT - (info.length - i) * 20);
            GStage.addToLayer(GLayer.bottom, lbl);
        }
    }
}
