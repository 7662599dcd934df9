/*
 * Builds and runs the results screen shown after an endless run. initUI places everything in one
 * group on the map layer: the score with an animated rating badge, history rows, mode-specific
 * counters, the role's spine, two navigation buttons and three chests. Earned chests are counted
 * in isGetNum and open on touch; each opening grants role fragments and decrements the count. When
 * the count reaches zero, the hidden buttons fade back in. Both buttons first divert to the rank
 * list when the run beats the stored best score, then move on to the ready screen or the character
 * choice screen.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.GTools;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;
import com.selrelio.gdxgame.gameLogic.scene2.MyCharacterChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyEndLessReady;
import com.selrelio.gdxgame.gameLogic.scene2.MyRankList;

public class MyEndLessSettlement extends GScreen {
    private GGroupEx uiEx;
    GEffectGroup bgquanEffectGroup;
    /**
     * Number of earned chests not yet opened. It is incremented in addBaoXiang and decremented
     * once per opening in addOpenBaoXiangAction, and it gates the return of the navigation
     * buttons.
     */
    private byte isGetNum;
    /**
     * Both buttons are created in initUI and faded in from addOpenBaoXiangAction, so initUI must
     * run before any chest can be opened.
     */
    private MyImgButton goOn, goStrong;

    /**
     * Adds one chest at a fixed y of 320, using image 783 when earned and 782 when not. Earned
     * chests raise isGetNum here, so the count matches the number of openings that will later
     * decrement it.
     */
    private void addBaoXiang(float baoXiangx, GGroupEx ex, boolean isGet) {
        final MyImage baoxiang = new MyImage(isGet ? 783 : 782, baoXiangx, 320, 4);
        baoxiang.setTouchable(Touchable.enabled);
        if (isGet) {
            isGetNum++;
        }
        baoxiang.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Returning true claims the touch so that scene2d delivers the matching touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Touching an unearned chest only shows a hint that running farther gives a better
                // chest.
                if (!isGet) {
                    MyHit.hint("奔跑越远越有机会获得更好的宝箱！", new Color(1, 1, 1, 1), 75);
                } else {
                    // The chest slot comes from its x: 195 gives 1, 424 gives 2, and anything else
                    // (650 here) gives 3; showForg uses this slot for the reward size and
                    // placement.
                    int index = baoXiangx == 195 ? 1 : baoXiangx == 424 ? 2 : 3;
                    addOpenBaoXiangAction(baoxiang, index);
                    // Removing the listener after the first opening stops a second touch from
                    // granting fragments twice or decrementing isGetNum again.
                    baoxiang.clearListeners();
                }
            }
        });
        ex.addActor(baoxiang);
    }

    /**
     * Bill mode only: adds image 780, a number sprite of MyGamePlayData.huaFeiKaNum at (778, 12),
     * and image 795 anchored at the stage's right edge.
     */
    private void addBillUI() {
        MyImage billFont = new MyImage(780, 586f, 0, 0);
        GNumSprite numSprite = new GNumSprite(576, MyGamePlayData.huaFeiKaNum, 0, (byte) 0);
        numSprite.setPosition(778, 12);
        MyImage updateFont = new MyImage(795, GStage.WIDTH, 56, 2);
        uiEx.addActor(billFont);
        uiEx.addActor(numSprite);
        uiEx.addActor(updateFont);
    }

    /**
     * Non-bill mode: four atlas icons from sj1 to sj4 sit 70 px apart from x 560. Each gets an sj6
     * mark 40 px to its right and, 64 px to its right, a number from the matching shujiaoFontNum
     * field.
     */
    private void addFontUI() {
        MyImage imgMusic = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj1"), 560, 4, 0);
        MyImage imgEffect = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj2"), 630, 4, 0);
        MyImage imgDifficulty = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj3"), 700, 4, 0);
        MyImage imgController = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj4"), 770, 4, 0);

        MyImage gou1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 600, 26, 0);
        MyImage gou2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 670, 26, 0);
        MyImage gou3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 740, 26, 0);
        MyImage gou4 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 810, 26, 0);

        GNumSprite imgMusicNum = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum1, 0, (byte) 4);
        imgMusicNum.setPosition(624, 36);

        GNumSprite imgEffectNum = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum2, 0, (byte) 4);
        imgEffectNum.setPosition(694, 36);

        GNumSprite imgDifficultyNum = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum3, 0, (byte) 4);
        imgDifficultyNum.setPosition(764, 36);

        GNumSprite imgControllerNum = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum4, 0, (byte) 4);
        imgControllerNum.setPosition(834, 36);

        uiEx.addActor(imgMusic);
        uiEx.addActor(imgEffect);
        uiEx.addActor(imgDifficulty);
        uiEx.addActor(imgController);
        uiEx.addActor(gou1);
        uiEx.addActor(gou2);
        uiEx.addActor(gou3);
        uiEx.addActor(gou4);
        uiEx.addActor(imgMusicNum);
        uiEx.addActor(imgEffectNum);
        uiEx.addActor(imgDifficultyNum);
        uiEx.addActor(imgControllerNum);

    }

    /**
     * Opens a chest in three steps: swap to the open image with a particle burst, wait one second,
     * then fade the chest and show the reward.
     */
    private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GEffectGroup effectGroup = new GEffectGroup();
                GStage.addToLayer(GLayer.most, effectGroup);
                // Clearing the chest's own actions would cancel this sequence if it ran on the
                // chest, which is why it is queued on uiEx (see below).
                baoXiang.clearActions();
                baoXiang.setRotation(0);
                // The origin moves to the bottom centre and the rotation resets before the texture
                // and size switch to region 784.
                baoXiang.setOrigin(baoXiang.getWidth() / 2, baoXiang.getHeight());
                baoXiang.setTextureRegion(MyAssetsTools.getRegion(784));
                baoXiang.setWidth(MyAssetsTools.getRegion(784).getRegionWidth());
                baoXiang.setHeight(MyAssetsTools.getRegion(784).getRegionHeight());
                MyParticleTools.getUIp(4).create(baoXiang.getX(), baoXiang.getY(), effectGroup);
                return true;
            }
        });
        // The one-second delay lets the particle effect play before the chest fades and the reward
        // appears.
        DelayAction delay = Actions.delay(1);
        Action fade = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                baoXiang.addAction(Actions.alpha(0, 0.25f));
                showForg(id);
                // Each opened chest decrements the shared counter once. With two earned chests the
                // buttons return only after the second one finishes.
                isGetNum--;
                // At zero, every earned chest has been opened, so the buttons hidden in initUI
                // fade back in over 0.15 s.
                if (isGetNum == 0) {
                    goOn.addAction(Actions.alpha(1, 0.15f));
                    goStrong.addAction(Actions.alpha(1, 0.15f));
                }
                return true;
            }
        });
        // Each opening queues its own sequence on uiEx, so several chests opened in quick
        // succession run side by side.
        uiEx.addAction(Actions.sequence(action, delay, fade));
    }

    /**
     * Sets up the rating badge's entrance: it starts hidden at 5x scale and 25% alpha, centred on
     * its own middle.
     */
    private void addScoreLevAction(MyImage scoreLevImg) {
        scoreLevImg.setOrigin(scoreLevImg.getWidth() / 2, scoreLevImg.getHeight() / 2);
        scoreLevImg.setScale(5);
        scoreLevImg.setColor(1, 1, 1, 0.25f);
        scoreLevImg.setVisible(false);
        // After 0.5 s it appears, and over the next 0.5 s it shrinks to 1x, spins -1440 degrees
        // (four full turns) and fades to full alpha. It then plays sound 68 and requests a screen
        // shake.
        scoreLevImg.addAction(Actions.sequence(Actions.delay(0.5f), Actions.visible(true),
                Actions.parallel(Actions.scaleTo(1F, 1F, 0.5f), Actions.rotateBy(-360 * 4, 0.5f), Actions.alpha(1, 0.5F)),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GSound.playSound(68);
                        MyUItools.toShakeScreen(3, 4);
                        return true;
                    }
                })));
    }

    /**
     * Builds one history row: image 810, the given icon 2 px to its right, then the value as
     * number sprite 588 2 px after that. The whole group is then moved to (x, y).
     */
    private Group historyMemory(float x, float y, int iconID, int value) {
        Group group = new Group();
        MyImage first = new MyImage(810, 0, 0, 0);
        MyImage second = new MyImage(iconID, first.getX() + first.getWidth() + 2, 0, 0);
        GNumSprite historyScore = new GNumSprite(588, value, 0, (byte) 0);
        historyScore.setPosition(second.getX() + second.getWidth() + 2, 0);
        group.addActor(first);
        group.addActor(second);
        group.addActor(historyScore);
        group.setPosition(x, y);
        return group;
    }

    /**
     * Creates every actor of the screen. The order of the addActor calls sets the draw order, so
     * later actors draw over earlier ones.
     */
    private void initUI() {
        uiEx = new GGroupEx();
        bgquanEffectGroup = new GEffectGroup();
        // All UI lives in uiEx, which is the group that also runs the chest-opening sequences.
        GStage.addToLayer(GLayer.map, uiEx);
        MyImage bg = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
        uiEx.addActor(bg);
        MyImage bgTitle = new MyImage(739, 424, 295, 4);
        MyImage bgCircle = new MyImage(808, 424, 149, 4);
        // The particle effect is created at the circle's position inside bgquanEffectGroup.
        MyParticleTools.getUIp(91).create(bgCircle.getX(), bgCircle.getY(), bgquanEffectGroup);
        uiEx.addActor(bgquanEffectGroup);
        MyImage billFont = new MyImage(775, 424, 219, 4);
        //评价图片
        MyImage scoreLev;
        // Rating tiers: at least 100000 gives 777, 50000 to 99999 gives 776, 10000 to 49999 gives
        // 778, and lower scores give 779. For example, 62000 falls in the second branch and shows
        // 776.
        if (MySettlementData.getScore() >= 100000) {
            scoreLev = new MyImage(777, 506, 133, 4);
        } else if (MySettlementData.getScore() < 100000 && MySettlementData.getScore() >= 50000) {
            scoreLev = new MyImage(776, 506, 133, 4);
        } else if (MySettlementData.getScore() < 50000 && MySettlementData.getScore() >= 10000) {
            scoreLev = new MyImage(778, 506, 133, 4);
        } else {
            scoreLev = new MyImage(779, 506, 133, 4);
        }
        addScoreLevAction(scoreLev);
        //历史记录
        uiEx.addActor(historyMemory(12, 12, 773, MyData.medalData.getMaxScore()));
        uiEx.addActor(historyMemory(12, 38, 774, MyGamePlayData.distance));
        uiEx.addActor(historyMemory(12, 64, 759, MySettlementData.getGold()));
        //分数
        GNumSprite score = new GNumSprite(569, MySettlementData.getScore(), 0, (byte) 4);
        score.setPosition(424, 216);

        //goon和gostrong
        goOn = new MyImgButton(39, 224, 440, "goOn", 4);
        goStrong = new MyImgButton(40, 624, 440, "goStrong", 4);

        // Only EndlessBill shows the bill counter; every other play mode shows the four icon
        // counters.
        if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
            addBillUI();
        } else {
            addFontUI();
        }
        Player player = MyUItools.getRoleSpine(MyGamePlayData.role_playId);
        player.setPosition(424, 150);
        // The effect group was already added at 196. In scene2d, adding it again moves it to the
        // end of uiEx, so its particles draw over bgCircle.
        uiEx.addActor(bgCircle);
        uiEx.addActor(bgquanEffectGroup);
        uiEx.addActor(player);
        uiEx.addActor(bgTitle);
        uiEx.addActor(billFont);
        uiEx.addActor(score);
        uiEx.addActor(goOn);
        uiEx.addActor(goStrong);
        // The rating badge is added last so its spin-in draws over everything else.
        uiEx.addActor(scoreLev);
        // One chest per slot, earned from left to right. Only values 0 to 3 place chests.
        switch (MyGamePlayData.baoXiangNum) {
            case 0:
                addBaoXiang(195, uiEx, false);
                addBaoXiang(424, uiEx, false);
                addBaoXiang(650, uiEx, false);
                break;
            case 1:
                addBaoXiang(195, uiEx, true);
                addBaoXiang(424, uiEx, false);
                addBaoXiang(650, uiEx, false);
                break;
            case 2:
                addBaoXiang(195, uiEx, true);
                addBaoXiang(424, uiEx, true);
                addBaoXiang(650, uiEx, false);
                break;
            case 3:
                addBaoXiang(195, uiEx, true);
                addBaoXiang(424, uiEx, true);
                addBaoXiang(650, uiEx, true);
                break;
        }
        // With any earned chest, both buttons start fully transparent and stay so until the last
        // chest is opened.
        if (MyGamePlayData.baoXiangNum > 0) {
            goOn.addAction(Actions.alpha(0));
            goStrong.addAction(Actions.alpha(0));
        }
        goOn.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // A score above the stored best marks the ranking as changed and shows the rank
                // list first. Its backToMenu then continues to the endless ready screen in the
                // same play mode, so both paths end there.
                if (MyData.medalData.getMaxScore() < MySettlementData.getScore()) {
                    MyGamePlayData.isChangRanking = true;
                    setScreen(new MyRankList() {
                        @Override
                        public void backToMenu() {
                            setScreen(new MyEndLessReady(MyGamePlayData.playMode));
                        }
                    });
                } else {
                    setScreen(new MyEndLessReady(MyGamePlayData.playMode));
                }
            }
        });
        goStrong.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Same rank-list detour as goOn. Both paths set lastFaceToRoleOrPet to the bill or
                // font ready screen for the current mode before opening the character choice
                // screen.
                if (MyData.medalData.getMaxScore() < MySettlementData.getScore()) {
                    MyGamePlayData.isChangRanking = true;
                    setScreen(new MyRankList() {
                        @Override
                        public void backToMenu() {
                            if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
                                MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessBillReady;
                            } else {
                                MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessFontReady;
                            }
                            setScreen(new MyCharacterChoice(true));
                        }
                    });
                } else {
                    if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessBillReady;
                    } else {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessFontReady;
                    }
                    setScreen(new MyCharacterChoice(true));
                }
            }
        });
    }

    /**
     * Grants fragments for chest slot id and shows the reward above that slot.
     */
    private void showForg(int id) {
        //获得碎片
        int index = GTools.getRandom(0, 4);
        // A randomly chosen fragment type gains id * 2 - 1, so slots 1, 2 and 3 give 1, 3 and 5
        // fragments.
        MyData.gameData.getRoleFrag()[index] += (id * 2 - 1);
        Label hintName = new Label(MyUItools.getForgName(index), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
        hintName.setOrigin(hintName.getWidth() / 2, hintName.getHeight() / 2);
        hintName.setFontScale(0.75f);
        // Slot x is (id - 1) * 230 + 197, giving 197, 427 and 657, close to the chest positions
        // 195, 424 and 650. The name is centred using its width at 0.75 font scale.
        hintName.setPosition((id - 1) * 230 + 147 - hintName.getWidth() / 2 * 0.75f - 10 + 60, 270);

        MyImage img = new MyImage(MyAssetsTools.getRegion(MyUItools.getForgImgName(index)), (id - 1) * 230 + 147 - 10 + 60, 323, 4);

        // The count is drawn as "x" plus the amount, 44 px right of the fragment image.
        GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(567), "x" + (id * 2 - 1), "x", 0, 0);
        numSprite.setPosition((id - 1) * 230 + 191 - 10 + 60, 323);
        uiEx.addActor(numSprite);
        uiEx.addActor(img);
        uiEx.addActor(hintName);
    }

    @Override
    public void dispose() {
        MyGameOver.gameOverRecord();
    }

    @Override
    public void init() {
        initUI();
    }


    @Override
    public void run() {
        MyUItools.screenShake();
    }

}
