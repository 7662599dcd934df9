package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.abc.GameSpecial;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GMessage;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelReady;

/**
 * Gift popup. All of its widgets and allGroup are static, so each new instance replaces those of
 * the previous one.
 */
public class ChaozhiGiftGroup extends Group
{
    private static MyImgButton allBuy;
    private static MyImgButton allClose;
    private static MyImgButton closeX;
    private static MyImage priceImage;
    private static MyImage allBase;
    public static Group allGroup;
    static int bcdfXY = 113;
    static int bcdf_X = 609;

    static int moveX = 190;
    static int offY = 400;

    private static MyImage describe1;
    private static MyImage describe2;
    private static GNumSprite describeNum;


    GShapeSprite mengban;

    public static Player rolePlay;

    public ChaozhiGiftGroup()
    {

        init();
    }

    /**
     * Hides the actor, waits 0.8 s, then fades it in over 0.3 s.
     */
    public static void addAphleAction(Actor actor)
    {
        actor.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(0.8f), Actions.alpha(1f, 0.3f)));
    }

    /**
     * Needs allGroup to exist, so it is called only at the end of init.
     */
    private void addTick()
    {
        MyImgButton tick = new MyImgButton(319, allBase.getX() + allBase.getWidth() / 2 - 50, bcdfXY, "buy", 0);
        allGroup.addActor(tick);
        tick.addListener(new MyInputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                GSound.playSound(69);

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {

                // Message 7 is sent before teardown, the same as on the buy button.
                GMessage.send(7);

                if (mengban != null && allGroup != null)
                {
                    // mengban sits on the stage's sprite layer, not in this group, so it must be
                    // removed on its own or the dimmed cover stays on screen.
                    mengban.remove();
                    mengban.clear();
                    allGroup.remove();
                    allGroup.clear();
                }

            }
        });
    }

    private void init()
    {
        mengban = new GShapeSprite();
        // 848x480 covers the whole stage. Half of 848 is the 424 used for centring.
        mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
        mengban.setColor(MyGamePlayData.mengBanColor);
        GStage.addToLayer(GLayer.sprite, mengban);

        allGroup = new Group();


        Label title = new Label("*温馨提示*", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
        title.addAction(getCountAction(50, title));


        title.setFontScale(1.2f);
        title.setPosition(46, 72);


        allBase = new MyImage(300, 424, 210, 4);

        allClose = new MyImgButton(284, allBase.getX() + allBase.getWidth() / 2 - bcdf_X, bcdfXY, "close", 0);

        allBuy = new MyImgButton(556, moveX + 424, offY, "buy", 4);
        allBuy.standOut(0.86f);
        priceImage = new MyImage(293, 139, 144, 0);

        describe1 = new MyImage(266, 388, 303, 0);

        allGroup.addActor(allBase);

        // Shows the first unbought role among indices 1 to 4. describeNum shows 400, 500, 600 and
        // 600 for them.
        if (!MyData.gameData.getRolePurchased()[1])
        {
            rolePlay = MyUItools.getRoleSpine(1);
            rolePlay.setPosition(660f, 250f);

            describeNum = new GNumSprite(308, 400, -3, (byte) 4);


            describe2 = new MyImage(267, 530, 264, 0);
            describeNum.setPosition(723, 331);
            allGroup.addActor(rolePlay);
            allGroup.addActor(describe1);
            allGroup.addActor(describe2);
            allGroup.addActor(describeNum);

        } else if (!MyData.gameData.getRolePurchased()[2])
        {
            rolePlay = MyUItools.getRoleSpine(2);
            rolePlay.setPosition(660f, 250f);
            describe2 = new MyImage(314, 530, 264, 0);
            describeNum = new GNumSprite(308, 500, -3, (byte) 4);
            describeNum.setPosition(723, 331);

            allGroup.addActor(rolePlay);
            allGroup.addActor(describe1);
            allGroup.addActor(describe2);
            allGroup.addActor(describeNum);

        } else if (!MyData.gameData.getRolePurchased()[3])
        {
            rolePlay = MyUItools.getRoleSpine(3);
            rolePlay.setPosition(660f, 250f);
            describe2 = new MyImage(278, 530, 264, 0);
            describeNum = new GNumSprite(308, 600, -3, (byte) 4);
            describeNum.setPosition(723, 331);

            allGroup.addActor(rolePlay);
            allGroup.addActor(describe1);
            allGroup.addActor(describe2);
            allGroup.addActor(describeNum);

        } else if (!MyData.gameData.getRolePurchased()[4])
        {
            rolePlay = MyUItools.getRoleSpine(4);
            rolePlay.setPosition(660f, 250f);
            describe2 = new MyImage(289, 530, 264, 0);
            describeNum = new GNumSprite(308, 600, -3, (byte) 4);
            describeNum.setPosition(723, 331);

            allGroup.addActor(rolePlay);
            allGroup.addActor(describe1);
            allGroup.addActor(describe2);
            allGroup.addActor(describeNum);

        } else
        //全买了
        {
            rolePlay = MyUItools.getRoleSpine(4);
            rolePlay.setPosition(660f, 250f);
            allGroup.addActor(rolePlay);

        }

        allGroup.addActor(priceImage);
        allGroup.addActor(allBuy);

        allGroup.addActor(allClose);
        // Adds the price label to allGroup, so it must run after allGroup exists. It also hides
        // priceImage, which stays in the group.
        showBCDFPrice("25", 3);
        // The close button is drawn at half opacity.
        allClose.addAction(Actions.alpha(0.5f));

        if (closeX != null && MyStoryModelReady.isGo)
        {
            if (MyGamePlayData.isCaseA == 3)
            {
                addAphleAction(closeX);
            }

            allGroup.addActor(closeX);

        }


        addActor(allGroup);
        allClose.addListener(new MyInputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                GSound.playSound(69);

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {

                if (mengban != null && allGroup != null)
                {
                    mengban.remove();
                    mengban.clear();
                    allGroup.remove();
                    allGroup.clear();
                }

                // Only closing clears the turntable flag. The buy and tick buttons leave it as it
                // is.
                GameSpecial.isFShowTurntable = false;


            }
        });
        allBuy.addListener(new MyInputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                GSound.playSound(69);

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                GMessage.send(7);


                if (mengban != null && allGroup != null)
                {
                    mengban.remove();
                    mengban.clear();
                    allGroup.remove();
                    allGroup.clear();
                }

            }
        });

        addTick();

        // The title is added last so it draws above everything else.
        allGroup.addActor(title);
    }

    /**
     * type 1 and 3 use the "领取" text, and 2 and 5 use "购买". Any other type keeps the starting
     * text. Only type 5 turns yellow at full alpha. All others stay at 0.2 alpha.
     */
    private void showBCDFPrice(String price, int type)
    {

        if (priceImage != null)
        {
            priceImage.setVisible(false);
        }

        Label priceLabel = new Label("点击领取立即支付" + price + "元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, Color.WHITE));
        priceLabel.setScale(0.6f);
        priceLabel.addAction(Actions.alpha(0.2f));
        switch (type)
        {
            case 1:
                priceLabel.setText("点击领取立即支付" + price + "元，客服电话：4000000000");
                break;
            case 2:
                priceLabel.setText("点击购买立即支付" + price + "元，客服电话：4000000000");
                break;
            case 3:
                priceLabel.setText("点击领取立即支付" + price + "元，客服电话：4000000000");
                break;
            case 5:
                priceLabel.setText("点击购买立即支付" + price + "元，客服电话：4000000000");
                priceLabel.setColor(Color.YELLOW);
                priceLabel.addAction(Actions.alpha(1f));
                break;
        }
        // Centred on x 424 using the unscaled width.
        priceLabel.setPosition(424 - priceLabel.getWidth() / 2, 455);
        allGroup.addActor(priceLabel);


    }

    public Action getCountAction(int time, final Label num)
    {

        return GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
        {
            // Counts in hundredths of a second, e.g. time 50 gives 5000.
            int remaining = time * 100;

            @Override
            public boolean run(float delta, Actor actor)
            {

                // The compound assignment casts back to int and drops the fraction. For example,
                // 5000 - 1.67 gives 4998.
                remaining -= delta * 100;

                int seconds = remaining / 100;
                // Not zero-padded, so 4905 shows as "49:5".
                int hundredths = remaining % 100;
                num.setText("倒计时：" + seconds + ":" + hundredths);


                if (remaining <= 0)
                {

                    // The label removes itself, and returning true ends the action.
                    num.remove();
                    return true;
                }

                return false;
            }
        });
    }


}
