/*
 * Runs the reward screen that opens after a level. It shows seven face-down boxes in a grid plus a
 * VIP box, and the player opens one of the seven. init draws the backdrop and calls initBOX, whose
 * touch listener rolls the prize for the tapped box, credits it, flips the box and then hands off
 * to initBoxOpen. initBoxOpen redraws the grid face up, with the won prize in the tapped slot and
 * fixed decoys in the rest, and adds the exit buttons. These steps pass state through instance
 * fields such as pressButtonIndex, randomLottery, vipLottery, isGetVipLettery, dropForgID and
 * dropNum, so initBoxOpen only works after a box tap has set them. The static me and allGetButton
 * let the static retureMap and buyGGLBsuccess reach the live screen and its button.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GMessage;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.GTools;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene2.MyCharacterChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyRankList;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelMap;

import java.util.ArrayList;

public class MyOpenBox extends GScreen {

    /**
     * Static so that buyGGLBsuccess can hide it. initBoxOpen reassigns all three buttons each time
     * it builds the opened grid, and only the ones chosen by the case flags are added to the
     * stage.
     */
    public static MyImgButton allGetButton;
    public static MyImgButton allGetButton2;
    public static MyImgButton allGetButton3;
    /**
     * Set in init and cleared in dispose. retureMap and buyGGLBsuccess go through it, so they only
     * work while this screen is live.
     */
    public static MyOpenBox me;
    private GEffectGroup gEffectGroup;
    private GGroupEx boxEx;
    private GGroupEx boxOpenEx;
    /**
     * Index 0–6 of the tapped box. initBoxOpen uses it to place the rolled prize and to pick the
     * highlighted background.
     */
    private int pressButtonIndex;
    /**
     * Prize rolled for the tapped box. It stays null when the drop roll fails, and that null tells
     * initBoxOpen and the hint to show a role fragment instead.
     */
    private MyData.Lottery randomLottery = null;
    private MyData.Lottery firstLottery = null;
    private MyData.Lottery secondLottery = null;
    private MyData.Lottery thirdLottery = null;
    private MyData.Lottery fourLottery = null;
    private MyData.Lottery fiveLottery = null;
    private MyData.Lottery sixLottery = null;
    /**
     * Rolled once in initBOX whether or not the player is VIP. It is only credited for VIP
     * players.
     */
    private MyData.Lottery vipLottery = null;
    /**
     * Set once the VIP box has been opened directly, so initBoxOpen does not credit the VIP prize
     * again or repeat it in the hint. Reset at the end of initBoxOpen.
     */
    private boolean isGetVipLettery = false;

    /**
     * Fragment id and count chosen in initBoxOpen when randomLottery is null. getLotteryForgName
     * and the hint read them back, then both are reset to 0.
     */
    private int dropForgID = 0, dropNum = 0;

    @Override
    public void dispose() {
        MyGameOver.gameOverRecord();
        me = null;
    }

    @Override
    public void init() {
        // Registered first so the static helpers can reach this screen as soon as it starts.
        me = this;
        MyImage bgImg = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);

        MyImage panel = new MyImage(369, 424, 240, 4);
        MyImage image = null;

        // The decoration image id depends on platform and case flags. Under isLianTong it is 383
        // only when getRankOpen() holds 1 at index 3 and 0 at index 4, otherwise 368. Elsewhere, a
        // nonzero isCaseA or the isatmkpcr3_gqb flag gives 368, and every other case gives 383.
        if (MySwitch.isLianTong) {//联通
            if (MyData.gameData.getRankOpen()[3] == 1 && MyData.gameData.getRankOpen()[4] == 0) {
                image = new MyImage(383, 424, 40, 4);
            } else {
                image = new MyImage(368, 424, 40, 4);
            }
        } else if (MyGamePlayData.isCaseA != 0 || MySwitch.isatmkpcr3_gqb) {
            image = new MyImage(368, 424, 40, 4);
        } else {
            image = new MyImage(383, 424, 40, 4);
        }

        GStage.addToLayer(GLayer.bottom, bgImg);
        GStage.addToLayer(GLayer.bottom, panel);
        GStage.addToLayer(GLayer.bottom, image);

        // Effects go on the top layer with the same -40 vertical offset as the box group, so
        // bursts created at box coordinates line up with the boxes.
        gEffectGroup = new GEffectGroup();
        gEffectGroup.setPosition(0, -40);
        GStage.addToLayer(GLayer.top, gEffectGroup);
        initBOX();


    }

    @Override
    public void run() {

    }

    /**
     * Builds the face-down grid and pre-rolls the VIP prize. The listener attached here does all
     * the work of opening a box, and the last step of its flip animation calls initBoxOpen.
     */
    private void initBOX() {
        boxEx = new GGroupEx();
        boxEx.setPosition(0, -40);
        GStage.addToLayer(GLayer.map, boxEx);
        // Boxes run four to a row: box i sits at x = i%4*135+153, y = i/4*130+114, so box 5 lands
        // at (288, 244) in the second row. The names "box0" to "box6" are how the listener
        // identifies a tap.
        for (int i = 0; i < 7; i++) {
            MyImgButton boxImage = new MyImgButton(373, i % 4 * 135 + 153, i / 4 * 130 + 114, "box" + i, 0);
            boxEx.addActor(boxImage);
        }
        // The VIP box sits outside the grid and is named "box7", which the per-box loop in the
        // listener never matches.
        final MyImgButton vipImage = new MyImgButton(374, 554, 242, "box7", 0);

        MyImage imageShowVIP = new MyImage(375, 424, 396, 4);
        boxEx.addActor(vipImage);
        //VIP奖励
        int ran = GTools.getRandom(1001, 1004);
        // The VIP draw uses values 1001–1004, above the 0–1000 used for box prizes, so it can only
        // hit lottery entries whose percent range lies in that band. Its range goes into
        // lotteryRandomRemove, but that list is cleared again before a box prize is drawn.
        if (ran > -1) {
            vipLottery = getRandomLottery(ran);
            addLotteryRandomRemove(vipLottery.getId());
        }
        boxEx.addActor(imageShowVIP);


        boxEx.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Every touch on the group plays the tap sound. Returning true is what makes the
                // group receive the matching touchUp.
                GSound.playSound(69);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Only the first pointer counts, so a second finger cannot open another box.
                if (event.getPointer() != 0) {
                    return;
                }
                Actor actor = event.getTarget();
                // Opening the VIP box leaves the group enabled, so the player can still open one
                // ordinary box afterwards.
                if ("box7".equals(actor.getName())) {
                    getVipLottery(boxEx, (MyImgButton) actor, vipImage);
                }
                for (int i = 0; i < 7; i++) {
                    if (("box" + i).equals(actor.getName())) {
                        // One box opens per screen: the boxes take no more taps during the flip.
                        boxEx.setTouchable(Touchable.disabled);
                        //先移走获得的物品
                        lotteryRandomRemove.clear();

                        // pressButtonIndex must be set before the flip ends, because initBoxOpen
                        // reads it.
                        pressButtonIndex = i;
                        // Drop roll with n in 1–100: a roll above generalModeTask.getDrop() gives
                        // a lottery prize. Otherwise randomLottery stays null and the slot becomes
                        // a fragment drop in initBoxOpen. For example, with a drop value of 70,
                        // rolls 71–100 give a lottery prize.
                        int n = GTools.getRandom(1, 100);

                        if (n > MyRank.generalModeTask.getDrop()) {
                            // The exclusion list was just cleared, so the first draw in 0–1000 is
                            // accepted. The prize's range is then added to the list.
                            int ran = judgeLotteryRandomRemove();
                            if (ran > -1) {
                                randomLottery = getRandomLottery(ran);
                                addLotteryRandomRemove(randomLottery.getId());
                            }

                            // A prize of exactly 25 diamonds also updates the medal data; no other
                            // prize does.
                            if (randomLottery.getType() == 6 && randomLottery.getNum() == 25) {
                                MyData.medalData.saveMedalData(10, 0);
                            }
                            // The prize is credited and saved to record 0 right away, before the
                            // flip animation runs.
                            getLotteryNum(randomLottery);

                        }

                        // The decoys are rebuilt here so they exist before initBoxOpen reads them.
                        initLottery();

                        // The burst is centred on the box, at the grid position plus 67 and 58.
                        // For box 5 that gives (355, 302).
                        MyParticleTools.getUIp(2).create(i % 4 * 135 + 220, i / 4 * 130 + 172, gEffectGroup);

                        // This run is the final step of the flip sequence, so the face-up grid
                        // replaces the boxes only after the animation.
                        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                            @Override
                            public boolean run(float delta, Actor target) {
                                boxEx.remove();
                                boxEx.clear();
                                initBoxOpen();
                                return false;
                            }

                        });

                        // A centred origin makes scaling x to 0 and back to 1 read as a flip
                        // around the box's middle, taking 0.2 s each way.
                        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
                        actor.addAction(Actions.sequence(Actions.scaleTo(0, 1, 0.2f, Interpolation.sineIn), Actions.scaleTo(1, 1, 0.2f, Interpolation.sineIn), action));
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Looks up the lottery by id and adds its inclusive [percentMin, percentMax] range to the
     * exclusion list used by judgeLotteryRandomRemove.
     */
    private void addLotteryRandomRemove(int id) {
        MyData.Lottery lottery = MyData.lotteryData.get(id);
        lotteryRandomRemove.add(new int[]{lottery.getPercentMin(), lottery.getPercentMax()});
    }

    /**
     * Inclusive percent ranges that judgeLotteryRandomRemove must avoid. Duplicate ranges only
     * repeat a check.
     */
    private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();

    /**
     * Rejection sampling: draws from 0–1000 inclusive until the value lies outside every stored
     * range. With ranges [0,99] and [500,599], a draw of 550 is rejected and drawn again. The
     * ranges must leave some value uncovered or the loop never ends; an empty list accepts the
     * first draw.
     */
    private int judgeLotteryRandomRemove() {
        boolean outside = false;
        int ran = -1;
        while (!outside) {
            ran = GTools.getRandom(0, 1000);
            outside = true;
            for (int[] range : lotteryRandomRemove) {
                if (ran >= range[0] && ran <= range[1]) {
                    outside = false;
                }
            }
        }

        return ran;
    }

    Label labelBCDFPrice;

    /**
     * Replaces the boxes with the face-up result. It draws icons, counts and labels for the seven
     * slots and the VIP slot, shows a hint naming what was won, and adds the exit buttons chosen
     * by the case flags.
     */
    private void initBoxOpen() {

        //1.打开宝箱界面
        GStage.removeActor(GLayer.map, boxEx);
        boxOpenEx = new GGroupEx();

        boxOpenEx.setPosition(0, -40);
        GStage.addToLayer(GLayer.map, boxOpenEx);

        // Slot order before the swap: index 0 is the rolled prize, 1–6 are the decoys and 7 is the
        // VIP prize.
        Array<MyData.Lottery> all = new Array<MyData.Lottery>();

        all.add(randomLottery);
        all.add(firstLottery);
        all.add(secondLottery);
        all.add(thirdLottery);
        all.add(fourLottery);
        all.add(fiveLottery);
        all.add(sixLottery);
        all.add(vipLottery);

        // Moves the rolled prize into the tapped slot, and the decoy that sat there goes to slot
        // 0. With pressButtonIndex 3, slot 3 shows randomLottery and slot 0 shows thirdLottery.
        // With 0, nothing moves.
        all.swap(0, pressButtonIndex);

        for (int i = 0; i < 8; i++) {
            // Slots 0–6 use the grid layout. Slot 7 is the VIP box, handled in the else branch,
            // which also ends the loop.
            if (i != 7) {
                //1.加底
                if (pressButtonIndex == i) {
                    float x = i % 4 * 135 + 153;
                    float y = i / 4 * 130 + 114;
                    MyImage imageD = new MyImage(378, x, y, 0);

                    boxOpenEx.addActor(imageD);
                } else if (i != 7) {
                    float x = i % 4 * 135 + 153;
                    float y = i / 4 * 130 + 114;
                    MyImage imageX = new MyImage(377, x, y, 0);
                    boxOpenEx.addActor(imageX);
                }

                //2.物品图标
                if (all.get(i) == null) {
                    // Picks a fragment by cumulative thresholds: the first j whose threshold is at
                    // least n wins. With thresholds {40, 80, 100} and n = 55, j is 1. If no
                    // threshold reaches n, the previous dropForgID and dropNum are kept, which are
                    // 0 and 0 after a reset.
                    int n = GTools.getRandom(0, 100);
                    for (int j = 0; j < MyRank.generalModeTask.getDropTypeProbability().length; j++) {
                        if (n <= MyRank.generalModeTask.getDropTypeProbability()[j]) {
                            dropForgID = MyRank.generalModeTask.getDropType()[j];
                            dropNum = MyRank.generalModeTask.getDropNum()[j];
                            break;
                        }
                    }

                    // The fragment count goes straight into the role-fragment array; no record is
                    // written at this point.
                    MyData.gameData.getRoleFrag()[dropForgID] += dropNum;
                    TextureAtlas.AtlasRegion reg = MyAssetsTools.getRegion(MyUItools.getForgImgName(dropForgID));
                    // The icon sits at the box centre (+67, +58). The label is centred on x offset
                    // +72 near the bottom of the box, and the count sits at y offset +99.
                    float x = i % 4 * 135 + 220;
                    float y = i / 4 * 130 + 172;
                    MyImage imageTu = new MyImage(reg, x, y, 4);
                    imageTu.setOrigin(imageTu.getWidth() / 2, imageTu.getHeight() / 2);
                    boxOpenEx.addActor(imageTu);
                    Label label = new Label(MyUItools.getForgName(dropForgID), new Label.LabelStyle(MyAssets.font, new Color(0x55230BFF)));
                    label.setFontScale(0.9f);
                    label.setPosition(i % 4 * 135 + 225 - label.getWidth() / 2, i / 4 * 130 + 122);

                    GNumSprite maxNumSprite = new GNumSprite(MyAssetsTools.getRegion(567), "x" + dropNum, "x", 0, 4);
                    maxNumSprite.setPosition(i % 4 * 135 + 220, i / 4 * 130 + 213);
                    boxOpenEx.addActor(maxNumSprite);
                    boxOpenEx.addActor(label);
                } else {
                    TextureAtlas.AtlasRegion reg = MyAssetsTools.getRegion(all.get(i).getImage());
                    float x = i % 4 * 135 + 220;
                    float y = i / 4 * 130 + 170;
                    MyImage imageTu = new MyImage(reg, x, y, 4);
                    imageTu.setOrigin(imageTu.getWidth() / 2, imageTu.getHeight() / 2);
                    boxOpenEx.addActor(imageTu);
                    GNumSprite maxNumSprite = new GNumSprite(MyAssetsTools.getRegion(567), "x" + all.get(i).getNum(), "x", 0, 4);
                    maxNumSprite.setPosition(i % 4 * 135 + 220, i / 4 * 130 + 213);
                    boxOpenEx.addActor(maxNumSprite);
                    Label label = null;
                    // The tapped slot's label uses the brown colour and the decoys use the blue
                    // one.
                    if (pressButtonIndex == i) {
                        label = new Label(all.get(i).getInfo(), new Label.LabelStyle(MyAssets.font, new Color(0x55230BFF)));
                    } else
                        label = new Label(all.get(i).getInfo(), new Label.LabelStyle(MyAssets.font, new Color(0x0C2E5BFF)));
                    label.setFontScale(0.9f);
                    label.setPosition(i % 4 * 135 + 225 - label.getWidth() / 2, i / 4 * 130 + 122);
                    boxOpenEx.addActor(label);
                }
            } else {
                // VIP players see the pre-rolled VIP prize here. It is credited now unless the VIP
                // box was already opened and credited in getVipLottery.
                if (MyData.gameData.isVIP()) {
                    MyImage vipImage = new MyImage(379, 626, 302, 4);
                    TextureAtlas.AtlasRegion reg = MyAssetsTools.getRegion(vipLottery.getImage());
                    MyImage imageTu = new MyImage(reg, 626, 302, 4);
                    GNumSprite maxNumSprite = new GNumSprite(MyAssetsTools.getRegion(567), "x" + vipLottery.getNum(), "x", 0, 4);
                    maxNumSprite.setPosition(622, 345);
                    Label label = new Label(vipLottery.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(0x0C2E5BFF)));
                    label.setPosition(622 + 2 - label.getWidth() / 2, 262 - label.getHeight() / 2);
                    boxOpenEx.addActor(vipImage);
                    boxOpenEx.addActor(imageTu);
                    boxOpenEx.addActor(maxNumSprite);
                    boxOpenEx.addActor(label);
                    if (!isGetVipLettery)
                        getLotteryNum(vipLottery);
                } else {
                    // Non-VIP players only see one of three preview images, picked at random, and
                    // nothing is credited.
                    String[] imgVipName = {"lucKDraw14.png", "lucKDraw15.png", "lucKDraw16.png"};
                    int r = GTools.getRandom(0, imgVipName.length - 1);
                    TextureAtlas.AtlasRegion region = MyAssetsTools.getRegion(imgVipName[r]);
                    MyImage vipImage = new MyImage(region, 626, 302, 4);
                    boxOpenEx.addActor(vipImage);

                }
                break;

            }


        }


        String lotteryForgName = null;
        int num = 0;
        // Builds the hint from what the tapped box gave. With no lottery it uses the fragment name
        // and dropNum; otherwise it uses the lottery's type name and count.
        if (randomLottery == null) {
            lotteryForgName = getLotteryForgName();
            num = dropNum;

        } else {
            lotteryForgName = getLotteryName(randomLottery);
            num = randomLottery.getNum();

        }
        // If the VIP box was opened earlier, its own hint already named that prize, so only the
        // box prize is listed. Otherwise a VIP player sees both prizes joined by "、".
        if (isGetVipLettery) {
            MyHit.hint("获得:" + lotteryForgName + "x" + num + "!", new Color(1, 1, 1, 1f), 25);
        } else {
            if (MyData.gameData.isVIP()) {
                MyHit.hint("获得:" + lotteryForgName + "x" + num + "、" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!", new Color(Color.WHITE), 25);
            } else {
                MyHit.hint("获得:" + lotteryForgName + "x" + num + "!", new Color(Color.WHITE), 25);
            }
        }
        // The flag and the fragment values are reset only after the hint has used them.
        isGetVipLettery = false;

        dropNum = 0;
        dropForgID = 0;


        // 3.继续 按钮
        MyImage image = new MyImage(381, 424, 372, 4);
        // All three allGet variants share the name "allGet", so the listener below treats them
        // alike whichever one is shown.
        MyImgButton back = new MyImgButton(284, 120, 90, "return", 0);
        allGetButton = new MyImgButton(376, 304, 420, "allGet", 4);
        allGetButton2 = new MyImgButton(382, 524, 420, "allGet", 4);
        allGetButton3 = new MyImgButton(380, 524, 420, "allGet", 4);
        MyImgButton back2 = new MyImgButton(283, 544, 420, "return", 4);
        MyImgButton duihao = new MyImgButton(319, 700, 90, "duihao", 0);

        MyGift.touchAnyWhere_Group(boxOpenEx);
        // The case flags pick the button set. A gets back2 and allGetButton. B and D get back,
        // duihao and allGetButton2, with D using allGetButton3 instead when isShowBuyButton holds.
        // C gets back and allGetButton3, and E and F get back and allGetButton. If several flags
        // hold, several sets are added.
        if (MyGamePlayData.isCaseA()) {
            boxOpenEx.addActor(back2);
            boxOpenEx.addActor(allGetButton);
        }
        if (MyGamePlayData.isCaseB() || MyGamePlayData.isCaseD()) {
            boxOpenEx.addActor(back);
            boxOpenEx.addActor(duihao);

            if (MyGamePlayData.isCaseD()) {
                if (MyGamePlayData.isShowBuyButton()) {
                    boxOpenEx.addActor(MyOpenBox.allGetButton3);
                } else {
                    boxOpenEx.addActor(MyOpenBox.allGetButton2);
                }
            } else {
                boxOpenEx.addActor(MyOpenBox.allGetButton2);
            }

        }
        if (MyGamePlayData.isCaseC()) {
            boxOpenEx.addActor(back);
            boxOpenEx.addActor(MyOpenBox.allGetButton3);
        }
        if (MyGamePlayData.isCaseE() || MyGamePlayData.isCaseF()) {
            boxOpenEx.addActor(back);
            boxOpenEx.addActor(MyOpenBox.allGetButton);
        }

        // Layout tweaks apply after the sets are chosen. back moves to the top right unless
        // isLeftTopX holds, and allGetButton moves to the bottom right when isButtonRightBottom
        // holds.
        if (!MyGamePlayData.isLeftTopX()) {
            back.setPosition(700, 90);
        }
        if (MyGamePlayData.isButtonRightBottom()) {
            allGetButton.setPosition(524, 420);
        }

        // allGetButton was just assigned above, so it fades in from transparent over 0.5 s.
        if (allGetButton != null) {
            allGetButton.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f)));
        }
        if (MyGamePlayData.isDalayShowX()) {
            MyGift.addAphleAction(back);
        }
        image.setVisible(false);
        // The price is shown when isShowPrice is false, using the text "20" and the raw isCaseA
        // value.
        if (!MyGamePlayData.isShowPrice()) {
            showBCDFPrice("20", MyGamePlayData.isCaseA);
        }
        boxOpenEx.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Claims every touch that has a target, so that touchUp is delivered.
                Actor actor = event.getTarget();
                if (actor != null) {
                    return true;
                }
                return false;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                Actor actor = event.getTarget();
                if (actor != null) {
                    // "allGet", "duihao" and "buy" all send message 12. "return" leaves the screen
                    // through retureMap.
                    if ("allGet".equals(actor.getName()) || "duihao".equals(actor.getName()) || "buy".equals(actor.getName())) {
                        GMessage.send(12);

                    } else if ("return".equals(actor.getName())) {
                        retureMap();
                    }
                }
            }
        });
        // The first-rank tutorial flag is set and record 2 is saved only when isXslb holds and the
        // flag is still false, so this runs once.
        if (MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()) {
            MyData.teach.setPlayFisrtRank(true);
            GRecord.writeRecord(2, MyData.teach);
        }

    }

    /**
     * Maps dropForgID 0–4 to a fragment name; any other id yields null.
     */
    private String getLotteryForgName() {
        String name = null;
        switch (dropForgID) {
            case 0:
                name = "艾克斯碎片";
                break;
            case 1:
                name = "赛罗碎片";
                break;
            case 2:
                name = "贝利亚碎片";
                break;
            case 3:
                name = "银河碎片";
                break;
            case 4:
                name = "武装艾克斯碎片";
                break;
        }
        return name;
    }

    /**
     * Maps lottery types 1–6 to a display name; any other type yields "".
     */
    private String getLotteryName(MyData.Lottery lottery) {
        String name = "";
        switch (lottery.getType()) {
            case 1:
                name = "金币";
                break;
            case 2:
                name = "开局冲刺";
                break;
            case 3:
                name = "护盾";
                break;
            case 4:
                name = "生命接力";
                break;
            case 5:
                name = "终极冲刺";
                break;
            case 6:
                name = "钻石";
                break;
        }
        return name;

    }

    /**
     * Credits a lottery to the save data by type. Gold goes through addGold, while items and
     * diamonds add the count to their current value. Record 0 is written for every type, including
     * types outside 1–6 that credit nothing.
     */
    private void getLotteryNum(MyData.Lottery lottery) {
        switch (lottery.getType()) {
            case 1:
                MyData.gameData.addGold(lottery.getNum());
                break;
            case 2:
                MyData.gameData.setItem_openfly(lottery.getNum() + MyData.gameData.getItem_openfly());
                break;
            case 3:
                MyData.gameData.setItem_shield(lottery.getNum() + MyData.gameData.getItem_shield());
                break;
            case 4:
                MyData.gameData.setItem_relay(lottery.getNum() + MyData.gameData.getItem_relay());
                break;
            case 5:
                MyData.gameData.setItem_deathFly(lottery.getNum() + MyData.gameData.getItem_deathFly());
                break;
            case 6:
                MyData.gameData.setDiamond(lottery.getNum() + MyData.gameData.getDiamond());
                break;
        }
        GRecord.writeRecord(0, MyData.gameData);
    }

    /**
     * Scans lotteryData entries 1 to size and returns the first whose inclusive percent range
     * holds n, or null when none does. For example, n = 350 with entry 2 covering 300–399 returns
     * entry 2.
     */
    private MyData.Lottery getRandomLottery(int n) {
        int length = MyData.lotteryData.size();
        MyData.Lottery lottery = null;
        for (int i = 0; i < length; i++) {
            if (n >= MyData.lotteryData.get(i + 1).getPercentMin() && n <= MyData.lotteryData.get(i + 1).getPercentMax()) {
                lottery = MyData.lotteryData.get(i + 1);
                break;
            }
        }
        return lottery;
    }

    /**
     * Fixed decoys shown in the unopened slots; only the tapped slot's prize is credited. Each
     * decoy's second argument matches getLotteryName's type for its label, for example 6 for both
     * diamond entries.
     */
    private void initLottery() {
        firstLottery = new MyData.Lottery(2, 1, 5000, 0, 0, 0, "金币", "public3.png", false);
        secondLottery = new MyData.Lottery(3, 2, 10, 0, 0, 0, "开局冲刺", "public6.png", false);
        thirdLottery = new MyData.Lottery(4, 6, 50, 0, 0, 0, "钻石", "public4.png", false);
        fourLottery = new MyData.Lottery(5, 5, 5, 0, 0, 0, "终极冲刺", "public8.png", false);
        fiveLottery = new MyData.Lottery(6, 6, 100, 0, 0, 0, "钻石", "public4.png", false);
        sixLottery = new MyData.Lottery(7, 3, 5, 0, 0, 0, "护盾", "public9.png", false);
    }

    /**
     * For VIP players, the VIP box flips like the others; then its prize is drawn on the given
     * group, credited and announced, and the box and its overlay are removed. It sets
     * isGetVipLettery so that initBoxOpen does not credit the prize twice. Non-VIP players get a
     * hint when isCaseA is 0, and the VIP gift offer otherwise.
     */
    private void getVipLottery(final Group group, final MyImgButton actor, final MyImgButton vipImage) {
        if (MyData.gameData.isVIP()) {
            // Disabled at once so that repeated taps during the 0.4 s flip cannot queue a second
            // credit.
            actor.setTouchable(Touchable.disabled);
            Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor target) {
                    isGetVipLettery = true;
                    // Uses the same position as the VIP slot drawn by initBoxOpen, so the later
                    // redraw lands on the same spot.
                    MyImage vipBg = new MyImage(379, 626, 302, 4);
                    TextureAtlas.AtlasRegion reg = MyAssetsTools.getRegion(vipLottery.getImage());
                    MyImage imageTu = new MyImage(reg, 626, 302, 4);
                    GNumSprite maxNumSprite = new GNumSprite(MyAssetsTools.getRegion(567), "x" + vipLottery.getNum(), "x", 0, 4);
                    maxNumSprite.setPosition(624, 345);

                    Label label = new Label(vipLottery.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(0x0C2E5BFF)));

                    label.setPosition(622 - label.getWidth() / 2, 262 - label.getHeight() / 2);
                    group.addActor(vipBg);
                    group.addActor(imageTu);
                    group.addActor(maxNumSprite);
                    group.addActor(label);
                    getLotteryNum(vipLottery);

                    MyHit.hint("获得:" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!", new Color(1, 1, 1, 1f), 25);

                    actor.remove();
                    vipImage.remove();
                    return false;
                }
            });

            actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
            actor.addAction(Actions.sequence(Actions.scaleTo(0, 1, 0.2f, Interpolation.sineIn), Actions.scaleTo(1, 1, 0.2f, Interpolation.sineIn), action));
        } else {

            if (MyGamePlayData.isCaseA == 0) {
                MyHit.hint("未购买vip！", new Color(1, 1, 1, 1f), 25);
            } else {
                MyGift.initAllGift(MyGift.gift.viptq, true);
            }

        }
    }


    /**
     * Static so that other code can leave this screen; it reaches the screen through me. A score
     * above the stored best for the current rank (index generalModeRankID - 1) passes through the
     * rank list first. The rank list's backToMenu then routes exactly like the else branch.
     */
    public static void retureMap() {
        if (MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] < MySettlementData.getScore()) {
            MyGamePlayData.isChangRanking = true;
            me.setScreen(new MyRankList() {

                @Override
                public void backToMenu() {
                    // iWantToStrong takes priority over isReBegin, and the story map is the
                    // fallback.
                    if (MyGamePlayData.iWantToStrong) {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;

                        setScreen(new MyCharacterChoice(true));
                    } else if (MyGamePlayData.isReBegin) {
                        setScreen(new MyRank());
                    } else {
                        setScreen(new MyStoryModelMap());
                    }
                }
            });
            System.out.println("排行榜！！！！！");
        } else {

            if (MyGamePlayData.iWantToStrong) {
                MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;

                me.setScreen(new MyCharacterChoice(true));
            } else if (MyGamePlayData.isReBegin) {
                me.setScreen(new MyRank());
            } else {
                me.setScreen(new MyStoryModelMap());
            }
        }
    }

    /**
     * Delegates to MyGift with this screen's opened group and fixed layout values.
     */
    private void showBCDFPrice(String price, final int isCase) {
        MyGift.showBCDFPrice(price, isCase, false, boxOpenEx, 480, 0.6f);
    }

    /**
     * 购买成功后延时返回地图
     */
    public static void buyGGLBsuccess() {

        // A stage-sized actor on the top layer catches touches for the 0.5 s before leaving, so no
        // button under it can be tapped in the meantime.
        Actor blocker = new Actor();
        blocker.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor target) {
                MyOpenBox.retureMap();
                return true;
            }
        });
        blocker.addAction(Actions.sequence(Actions.delay(0.5f), action));
        GStage.addToLayer(GLayer.top, blocker);
        // Relies on initBoxOpen having assigned allGetButton. Hiding it at once keeps it from
        // being tapped again.
        allGetButton.setVisible(false);
    }

}
