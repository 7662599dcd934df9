/*
 * Builds the activity hub screen. init first puts a backdrop image on the map layer, then
 * initActivityCenter builds a Group of images and named buttons, attaches one listener that acts
 * on the touched button's name, and grows the group in with a scale animation. Touch-down on any
 * MyImgButton plays a click sound and claims the touch, so touch-up reaches the same listener.
 * Touch-up then switches screen, opens an overlay or shows a hint, and four of the six branches
 * also send a statistics event. dispose detaches and empties both the group and the backdrop.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.StatisticsTotal;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyRotary;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动中心
 *
 */
public class MyActivityCenter extends GScreen {

    MyMainMenu myMainMenu;
    /**
     * Root group for every control on the panel; it is kept as a field so dispose can detach it.
     */
    Group activityCenter;
    /**
     * Full-screen backdrop, added to the map layer before the group so the panel draws over it.
     */
    MyImage blackGround;

    @Override
    public void run() {

    }

    @Override
    public void init() {
        // Image looked up in the packed name table and placed at 0,0; it is added before
        // initActivityCenter runs, so it sits beneath the panel.
        blackGround = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
        GStage.addToLayer(GLayer.map, blackGround);
        initActivityCenter();
    }

    public void initActivityCenter() {
        // Each button's string argument becomes its actor name, which touchUp compares against to
        // pick an action. Renaming a button here means renaming the matching check in the listener
        // too.
        activityCenter = new Group();
        MyImage activityCenterBg = new MyImage(MyAssetsTools.getRegion(384), 424, 43, 4);
        MyImage activityBackgroud = new MyImage(MyAssetsTools.getRegion(385), 14, 90, 0);
        MyImgButton bosschallenge = new MyImgButton(MyAssetsTools.getRegion(394), 426, 90, "bossChallenge", 0);
        MyImage activityFlower = new MyImage(MyAssetsTools.getRegion(395), 220, 90, 0);
        MyImgButton shujiahuodong = new MyImgButton(MyAssetsTools.getRegion(392), 251, 402, "shujiahuodong", 0);
        new MyImgButton(MyAssetsTools.getRegion(80), 265, 367, "duihuanzi", 0);
        MyImage activityexchange = new MyImage(MyAssetsTools.getRegion(393), 632, 90, 0);
        MyImgButton ExitActivity = new MyImgButton(MyAssetsTools.getRegion(21), 752, 24, "exit", 0);
        MyImgButton zhijiecuihuan = new MyImgButton(MyAssetsTools.getRegion(80), 58, 367, "goDirectExchange", 0);
        MyImgButton qututehuafei = new MyImgButton(MyAssetsTools.getRegion(24), 44, 402, "goRushCharges", 0);
        MyImgButton quher = new MyImgButton(MyAssetsTools.getRegion(25), 660, 402, "goLottery", 0);


        activityCenter.addActor(activityCenterBg);
        activityCenter.addActor(activityBackgroud);
        activityCenter.addActor(bosschallenge);
        activityCenter.addActor(activityexchange);
        activityCenter.addActor(ExitActivity);
        activityCenter.addActor(zhijiecuihuan);
        activityCenter.addActor(qututehuafei);
        activityCenter.addActor(quher);

        // With the activity switched on, the flower and summer-activity button fill the middle
        // slot. Otherwise both are left out, and the boss, exchange and lottery entries shift 207
        // px left to close the gap, e.g. bosschallenge moves from x 426 to 219 and quher from 660
        // to 453.
        if(MySwitch.openActivity){
            activityCenter.addActor(activityFlower);
            activityCenter.addActor(shujiahuodong);
        }else {
            bosschallenge.setPosition(bosschallenge.getX() - 207,bosschallenge.getY());
            activityexchange.setPosition(activityexchange.getX() - 207,activityexchange.getY());
            quher.setPosition(quher.getX() - 207,quher.getY());
        }

        // One listener on the group serves every child, because input events bubble from the hit
        // actor up through its parents.
        activityCenter.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean catchButten = false;

                // Returning true only for buttons makes the group take touch focus, so it later
                // receives touchUp. Touches on plain images return false, so they make no sound
                // and trigger no action.
                if (event.getTarget() instanceof MyImgButton) {
                    GSound.playSound(69);
                    catchButten = true;
                }

                return catchButten;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts; releases from other fingers are ignored.
                if (event.getPointer() == 0) {
                    Actor touchUpActor = event.getTarget();

                    // The checks are separate ifs, but each button has a distinct name, so at most
                    // one branch runs per release.
                    if (touchUpActor.getName().equals("bossChallenge")) {
                        MyHit.hint("未开启！", Color.WHITE, 50);
                    }

                    // The static mode, map and play-mode values are written before the next screen
                    // is constructed, so they are already in place when it is created.
                    if (touchUpActor.getName().equals("shujiahuodong")) {
                        MyGamePlayData.modeType = MyConstant.ModeType.endLess;
                        MyGamePlayData.mapType = MyConstant.MapType.ground;
                        MyGamePlayData.playMode = MyConstant.PlayMode.EndlessFont;
                        MyActivityCenter.this.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessFont));
                    }

                    if (touchUpActor.getName().equals("exit")) {
                        System.out.println("退出活动中心");
                        MyActivityCenter.this.setScreen(new MyMainMenu());
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("点击退出活动中心", "退出活动中心");
                        StatisticsTotal.statistics(0, "退出活动中心", map);
                    }

                    if (touchUpActor.getName().equals("goDirectExchange")) {
                        System.out.println("直接兑换");
                        // Opens the rotary overlay on the top layer while this screen stays active
                        // underneath.
                        MyRotary myRotary = new MyRotary();
                        GStage.addToLayer(GLayer.top, myRotary);
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("点击直接兑换", "直接兑换");
                        StatisticsTotal.statistics(0, "兑换", map);
                    }

                    if (touchUpActor.getName().equals("goRushCharges")) {
                        System.out.println("去抢话费");

                        MyGamePlayData.modeType = MyConstant.ModeType.endLess;
                        MyGamePlayData.mapType = MyConstant.MapType.ground;
                        MyGamePlayData.playMode = MyConstant.PlayMode.EndlessBill;
                        MyActivityCenter.this.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessBill));

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("进入无尽模式", "进入无尽模式");
                        StatisticsTotal.statistics(0, "无尽", map);
                    }

                    if (touchUpActor.getName().equals("goLottery")) {
                        System.out.println("去抽奖");
                        // Records the activity center as the screen the treasure view was opened
                        // from.
                        MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.activityCenter;
                        MyActivityCenter.this.setScreen(new MyTreasure());

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("进入抽奖界面", "进入抽奖界面");
                        StatisticsTotal.statistics(0, "抽奖", map);
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });


        // With scale 0 and origin 424,240, the panel grows from that point to full size over 0.3 s
        // on a pow3Out curve, which is fast at first and then slows.
        GStage.addToLayer(GLayer.map, activityCenter);
        activityCenter.setScale(0);
        activityCenter.setOrigin(424, 240);

        activityCenter.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out)));

    }

    @Override
    public void dispose() {
        // remove detaches the actor from the stage, and clear drops its children, actions and
        // listeners.
        activityCenter.remove();
        activityCenter.clear();

        blackGround.remove();
        blackGround.clear();
    }

}
