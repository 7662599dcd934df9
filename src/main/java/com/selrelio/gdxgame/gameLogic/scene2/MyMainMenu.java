/*
 * Builds and runs the game's main menu screen, and on entry applies daily bookkeeping to the saved
 * player data before any UI is built. init first calls initData, which uses judgeWhatDay and
 * checkDay to compare today with the stored last-login date, updates the consecutive-login counter
 * and, on a new day, resets daily fields and grants the login reward through addLoginAward. It
 * then adds fixed medal progress, grants time-window energy, and builds the menu groups whose
 * callbacks switch to other screens. Popups and activity buttons are added to stage layers
 * depending on switches and saved state. Static flags keep some popups to one showing per process.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.selrelio.abc.GameSpecial;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.util.GAssetsManager;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GMessage;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.gameLogic.GDialog;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.GamePreferences;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankCg;
import com.selrelio.gdxgame.gameLogic.scene.group.MyAddition;
import com.selrelio.gdxgame.gameLogic.scene.group.MyAnnouncement;
import com.selrelio.gdxgame.gameLogic.scene.group.MyCustomerService;
import com.selrelio.gdxgame.gameLogic.scene.group.MyExit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHeadChoice;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyLogin;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuAndStart;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene.group.SummerCollectFont;
import com.selrelio.gdxgame.gameLogic.scene.group.SummerRebate;
import com.selrelio.gdxgame.gameLogic.scene.group.Turntable;
import com.selrelio.gdxgame.gameLogic.scene.group.XiaoMiActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class MyMainMenu extends GScreen {
    /**
     * Static, so it outlives the screen: once set in init, the announcement check is skipped for
     * every later MyMainMenu in the same process.
     */
    public static boolean isLand;
    /**
     * Consecutive-login counter, 0 to 8, written by judgeWhatDay and read by addLoginAward to pick
     * the day's reward.
     */
    public static int whatDay;
    public static GDialog dialog;

    /**
     * menuBar, leftAddition and menuAndStart are created in init and released in dispose, so
     * dispose assumes init has already run.
     */
    MyMenuBar menuBar;

    MyAddition leftAddition;

    MyMenuAndStart menuAndStart;
    // 转盘抽奖只自动弹出一次
    private static boolean isonce = false;

    @Override
    public void dispose() {
        menuBar.free();
        leftAddition.free();
        menuAndStart.free();
    }

    /**
     * Grants the reward for the current whatDay and records the claim. initData calls it only
     * after judgeWhatDay has set whatDay, and only when the day's gift is not yet taken.
     */
    private void addLoginAward() {
        // Marked taken before the reward is added. Together with the stored date that initData
        // saves, this makes a second launch on the same day take the other branch in initData.
        MyData.gameData.setTakenGiftToday(true);
        switch (whatDay) {
            case 0:

                MyData.gameData.addGold(1000);
                break;
            case 1:

                // Day 1 gives pet 18 once. If the pet is already owned, it gives 3 openfly items
                // instead, so the reward is never a duplicate pet.
                if (MyData.gameData.getPetHave().indexOf(18) != -1) {
                    MyData.gameData.setItem_openfly(MyData.gameData
                            .getItem_openfly() + 3);

                } else {
                    MyData.gameData.addPet(18);
                }
                break;
            case 2:

                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);

                break;
            case 3:

                MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
                break;
            case 4:

                MyData.gameData.addGold(2000);

                break;
            case 5:

                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 30);
                break;
            case 6:

                MyData.gameData.addGold(3000);
                break;
            case 7:

                MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 3);

                break;
            case 8:

                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
                break;
            // whatDay is capped at 8 by judgeWhatDay, so from the ninth consecutive day on, case 8
            // is paid every day.
            default:

                break;
        }
        // Every daily claim, whatever its case, adds 30 activity points and one unit to medal 11.
        MyUItools.addActive(30);
        // A streak of 0 means a first login or a broken streak, so the total-landing medal count
        // is reset along with it.
        if (whatDay == 0) {
            MyData.medalData.setTotalLand(0);
        }
        MyData.medalData.saveMedalData(11, 1);
    }

    /**
     * Adds 5 energy once in each of two daily time windows. The getPower1 and getPower2 flags stop
     * a second grant and are cleared by initData on a new day.
     */
    private void checkAddPower() {

        // When both windows are already claimed, the whole check is skipped.
        if (!MyData.gameData.isGetPower1() || !MyData.gameData.isGetPower2()) {
            String[] periods = new String[]{"12:00-14:00", "18:00-20:00"};
            for (int k = 0; k < periods.length; k++) {
                if ((k == 0 && MyData.gameData.isGetPower1())
                        || (k == 1 && MyData.gameData.isGetPower2())) {
                    continue;
                }
                // The current time is formatted to HH:mm and parsed back, so that it and both
                // bounds become Dates on the same base day and only the clock time is compared.
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                String nowtime = df.format(new Date());
                String bounds[] = periods[k].split("-");
                Date now;
                try {
                    now = df.parse(nowtime);
                    Date startDate = df.parse(bounds[0]);
                    Date endDate = df.parse(bounds[1]);

                    // Both comparisons are strict. With the window 12:00-14:00, 12:00 and 14:00
                    // themselves grant nothing, while 12:01 and 13:59 do.
                    if (now.after(startDate) && now.before(endDate)) {
                        MyData.gameData.setPower(MyData.gameData
                                .getPower() + 5);
                        MyHit.hint("获得5能量！", new Color(1, 1, 1, 1), 75);
                        if (k == 0) {
                            MyData.gameData.setGetPower1(true);
                        }
                        if (k == 1) {
                            MyData.gameData.setGetPower2(true);
                        }
                        // The save is written right after each grant, so the claimed flag and the
                        // added energy are stored together.
                        GRecord.writeRecord(0, MyData.gameData);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 返回距上次登录日期的天数；相差两个月及以上时直接返回100
     */
    private int checkDay(Calendar nowCalendar, int year, int month, int day) {
        // 当前日期
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMouth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DATE);

        // A year difference of 2 or more skips the month math and falls through to 100, which
        // judgeWhatDay treats like any gap of 2 or more days.
        if (nowYear - year < 2) {
            // Months are counted across a year boundary. For example, stored year 5 month 12 with
            // current year 6 month 1 gives 1*12 + 1 - 12 = 1.
            int mouth = (nowYear - year) * 12 + nowMouth - month;// 月
            if (mouth < 2) {

                int dif = 0;
                // The day count uses the length of the stored month, February having 29 days in
                // leap years. Example: stored 30 December, now 2 January gives 1*31 + 2 - 30 = 3.
                if (month == 1 || month == 3 || month == 5 || month == 7
                        || month == 8 || month == 10 || month == 12) {
                    dif = mouth * 31;
                } else if (month == 4 || month == 6 || month == 8 || month == 9
                        || month == 11) {
                    dif = mouth * 30;
                } else {
                    dif = mouth * (year % 4 == 0 ? 29 : 28);
                }
                // In the same month mouth is 0, so the result is just nowDay - day. For example,
                // stored day 5 with today's day 5 gives 0, which judgeWhatDay reads as already
                // logged in today.
                dif = dif + nowDay;
                dif = dif - day;
                return dif;
            }
        }
        return 100;
    }

    /**
     * Adds one unit of progress to a fixed set of medal ids on every main-menu entry, whatever the
     * day.
     */
    private void checkMeal() {
        // 天降神物机关和奇遇
        MyData.medalData.saveMedalData(1, 1);

        // 天命
        MyData.medalData.saveMedalData(13, 1);
        MyData.medalData.saveMedalData(14, 1);
        MyData.medalData.saveMedalData(15, 1);
        MyData.medalData.saveMedalData(16, 1);
        MyData.medalData.saveMedalData(17, 1);
        MyData.medalData.saveMedalData(18, 1);
        MyData.medalData.saveMedalData(19, 1);
        MyData.medalData.saveMedalData(20, 1);
        MyData.medalData.saveMedalData(21, 1);
        MyData.medalData.saveMedalData(22, 1);
        MyData.medalData.saveMedalData(23, 1);

        // 怪物屠戮
        MyData.medalData.saveMedalData(33, 1);
        MyData.medalData.saveMedalData(34, 1);
        MyData.medalData.saveMedalData(35, 1);
        MyData.medalData.saveMedalData(36, 1);
    }

    /**
     * Replays stored payment results when the GMain.isHuaWei flag is set. Each stored value is
     * parsed as an integer and passed to GMessage.sendSuccess2.
     */
    private void huaweiloudan() {
        if (GMain.isHuaWei) {

            Map<String, String> list = GMain.payInter.getSharedPreferences();
            for (String key : list.keySet()) {
                System.out.println("key=====" + key);
                try {
                    // A value that does not parse as an integer, or a failing send, is ignored so
                    // that the remaining entries are still processed.
                    GMessage.sendSuccess2(Integer.valueOf(list.get(key)));
                } catch (Exception e) {

                }

                // Each key is deleted whether or not its send succeeded, so every stored entry is
                // handled at most once.
                GMain.payInter.delete(key);
            }
        }

    }

    /**
     * Runs before any UI is built in init, so screens and groups created later read the
     * already-reset daily values and the updated login streak.
     */
    private void initData() {
        // 测试数据
        if (MySwitch.test) {
        }
        // 判断是否为首次登陆 是否是新的一天
        if (!judgeWhatDay()) {
            // 重置每日数据
            MyData.gameData.setActiveValue(0);
            // The branch runs only when judgeWhatDay reports the day's gift as not taken, that is,
            // once per calendar day and on a first run.
            MyData.gameData.setGetVipLibao(false);
            MyData.gameData.setMyPwsScore(0);
            MyData.gameData.setMyPwsDistance(0);
            MyData.gameData.setDayPay(0);
            // Today's date is saved as the new reference date. The next launch's checkDay then
            // measures from today, which returns 0 later the same day and 1 tomorrow.
            MyData.gameData.setFirstlandingDay((Calendar.getInstance()
                    .get(Calendar.DATE)));
            MyData.gameData.setFirstlandingMounth((Calendar.getInstance()
                    .get(Calendar.MONTH) + 1));
            MyData.gameData.setFirstlandingYear((Calendar.getInstance()
                    .get(Calendar.YEAR)));
            MyData.gameData.setGetPower1(false);
            MyData.gameData.setGetPower2(false);
            System.out.println("每日数据重置！！！！");

            if (GameSpecial.isnoF) {

            }
            MyData.gameData.setDailyShowTurntable(0);// 转盘每日重置为0；

            // 每日登录
            MyLogin dengLu = new MyLogin();
            GStage.addToLayer(GLayer.sprite, dengLu);
            // The login dialog is added before the reward is applied. Both use the whatDay value
            // that judgeWhatDay just set.
            addLoginAward();

            // 第一次登录 每日登录后弹出选择角色(第一次进游戏没有登录数据，该页面自动弹出)
            if (MyData.gameData.getPlayerName().equals("")) {
                MyHeadChoice headChoie = new MyHeadChoice();
                GStage.addToLayer(GLayer.sprite, headChoie);
            }
        } else {
            // 不是第一次登陆
            if (MyData.teach.isPlayGame()
                    && !MyData.teach.isXslb()) {
                MyData.teach.teach(654, 125);
            }

        }

        // 所有免费增加成就和荣誉
        checkMeal();

        checkAddPower();//登陆加能量
    }

    /*
     * 首次登陆 不是新的一天首次登陆 新的一天首次登陆
     *
     * 返回值 true 当天已领取过奖励 返回值 false 当天还未领取 或是首次登录
     */
    private boolean judgeWhatDay() {

        // Works out the login streak from the gap between today and the stored reference date. A
        // gap of 2 or more days resets it to 0, a gap of 1 adds one, and 0 leaves it unchanged and
        // marks the gift as taken.
        int dengLuLiBaoDay = MyData.gameData.getLandingDays();
        // 领取日常登陆礼包
        int y = MyData.gameData.getFirstlandingYear();
        int m = MyData.gameData.getFirstlandingMounth();
        int d = MyData.gameData.getFirstlandingDay();

        // 首次进入游戏或连续登录中断
        if (checkDay(Calendar.getInstance(), y, m, d) >= 2) {
            // A broken streak restarts at day 0 and the gift becomes claimable, so addLoginAward
            // pays the case 0 reward.
            dengLuLiBaoDay = 0;
            // 重置每日领取状态
            MyData.gameData.setTakenGiftToday(false);
        } else {
            // 第二天首次登录 或是不是首次登录
            if (checkDay(Calendar.getInstance(), y, m, d) > 0) {
                // checkDay is called again here and returns 1 in this branch. For example, a
                // stored streak of 3 becomes 4.
                dengLuLiBaoDay++;
                // 重置每日领取状态
                MyData.gameData.setTakenGiftToday(false);
            } else {
                // 当天已经领取过奖励
                MyData.gameData.setTakenGiftToday(true);
            }
        }
        // Clamped so that whatDay never goes past the last reward case in addLoginAward.
        if (dengLuLiBaoDay > 8) {
            dengLuLiBaoDay = 8;
        }
        MyData.gameData.setLandingDays(dengLuLiBaoDay);
        // whatDay is read back from gameData after the write, so it always equals the stored
        // streak.
        whatDay = MyData.gameData.getLandingDays();
        return MyData.gameData.isTakenGiftToday();
    }

    /**
     * Order matters: initData must come first so that the login state, daily resets and rewards
     * are in place before the menus that show them are created and the popups are chosen.
     */
    @Override
    public void init() {
        initData();
        // Records the main menu as the current interface, for code that reads MyGamePlayData.face.
        MyGamePlayData.face = MyConstant.MyInterface.MainInterface;

        MyImage image = new MyImage(
                PAK_ASSETS.imageNameStr[967], 0, 0, 0);

        // The menu bar's back action either calls the payInter exit, when MySwitch.isExit is set,
        // or shows the in-game MyExit dialog on the most layer.
        menuBar = new MyMenuBar() {
            @Override
            public void exchangeMenu() {
                if (MySwitch.isExit) {
                    GMain.payInter.exit();// 调用其他第三方的退出
                } else {
                    MyExit ext = new MyExit();
                    GStage.addToLayer(GLayer.most, ext);
                }
            }

            @Override
            public void goShop(int index) {
                // lastFaceToshop is set before switching, so the shop knows it was opened from the
                // main interface.
                MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;// 在主界面点的商店
                MyMainMenu.this.setScreen(new MyShop(index));
            }
        };
        menuBar.initBackAndMission();

        // Each callback replaces this screen with the target screen, and toCG also sets
        // isCgFromMean first so MyCover can tell it was opened from the menu.
        menuAndStart = new MyMenuAndStart() {

            @Override
            public void toMedal() {
                MyMainMenu.this.setScreen(new MyMedal());
            }

            @Override
            public void toCG() {
                MyGamePlayData.isCgFromMean = true;
                MyMainMenu.this.setScreen(new MyCover());
            }

            @Override
            public void toGourdLegendMap() {
                MyMainMenu.this.setScreen(new MyStoryModelMap());
            }

            @Override
            public void toInfernoMap() {
                MyMainMenu.this.setScreen(new MyInfernoMap());
            }

            @Override
            public void toActivity() {
                MyMainMenu.this.setScreen(new MyActivityCenter());
            }

            @Override
            public void rankList() {
                // Going back from the rank list builds a brand-new MyMainMenu, so init and its
                // daily checks run again instead of this instance being reused.
                MyRankList rankList = new MyRankList() {
                    @Override
                    public void backToMenu() {
                        setScreen(new MyMainMenu());
                    }
                };
                MyMainMenu.this.setScreen(rankList);
            }

            @Override
            public void toTeach() {
                MyMainMenu.this.setScreen(new MyRankCg());
            }

            @Override
            public void goToPkWorld() {
                MyMainMenu.this.setScreen(new MyWorldPk());
            }

            @Override
            public void goToShop() {
                MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;// 在主界面点的商店
                MyMainMenu.this.setScreen(new MyShop(0));
            }
        };
        // Built from the saved role, mount and pet selections. Each of its three buttons slides
        // the menus away and then opens the matching choice screen.
        leftAddition = new MyAddition(MyData.gameData.getRoleSelectId(),
                MyData.gameData.getMountSelectId(),
                MyData.gameData.getPetSelectId()) {

            @Override
            public void roleButton() {
                // Entry 1 of getRankOpen acts as the unlock gate: a value of 0 shows the not-open
                // hint and nothing moves.
                if (MyData.gameData.getRankOpen()[1] == 0) {
                    MyHit.hint("未开启", Color.WHITE, 50);
                    return;
                }

                // The screen switch is wrapped in an action so that it runs only after the
                // slide-out finishes. run returns true so the action completes in a single frame.
                Action changeScreen = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
                        MyMainMenu.this.setScreen(new MyCharacterChoice(true));
                        return true;
                    }
                });
                // The three story and activity groups slide by 500 on x, and the six-button group
                // slides by 135 on y, all over the same 0.15 seconds as the left panel.
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.storyAndActivityGroup, true, 1);
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.storyAndActivityEffectGroup, true, 1);
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.chooseStoryAndActivity, true, 1);
                menuAndStart.moveToAction(0, 135f, 0.15f,
                        menuAndStart.sixMenuGroup, true, 1);
                // The left panel moves to x = -500 in the same 0.15 seconds, so all groups finish
                // moving together.
                MoveToAction moveTo = Actions.moveTo(-500, 0, 0.15f,
                        Interpolation.pow3Out);

                leftAddition.setTransform(true);
                // Actions.sequence holds back changeScreen until moveTo has finished, so the new
                // screen appears only after the panel is off-screen.
                leftAddition.addAction(Actions.sequence(moveTo, changeScreen));
            }

            @Override
            public void mountButton() {
                if (MyData.gameData.getRankOpen()[1] == 0) {
                    MyHit.hint("未开启", Color.WHITE, 50);
                    return;
                }

                // Same flow as roleButton; only the argument false passed to MyCharacterChoice
                // differs.
                Action changeScreen = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actor) {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
                        MyMainMenu.this.setScreen(new MyCharacterChoice(false));
                        return true;
                    }
                });
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.storyAndActivityGroup, true, 1);
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.storyAndActivityEffectGroup, true, 1);
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.chooseStoryAndActivity, true, 1);
                menuAndStart.moveToAction(0, 135f, 0.15f,
                        menuAndStart.sixMenuGroup, true, 1);
                MoveToAction moveTo = Actions.moveTo(-500, 0, 0.15f,
                        Interpolation.pow3Out);

                leftAddition.setTransform(true);
                leftAddition.addAction(Actions.sequence(moveTo, changeScreen));
            }

            @Override
            public void petButton() {
                if (MyData.gameData.getRankOpen()[1] == 0) {
                    MyHit.hint("未开启", Color.WHITE, 50);
                    return;
                }

                // Same slide-out and unlock gate, but the target is the pet choice screen.
                Action changeScreen = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
                        MyMainMenu.this.setScreen(new MyPetChoice());
                        return true;
                    }
                });
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.storyAndActivityGroup, true, 1);
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.storyAndActivityEffectGroup, true, 1);
                menuAndStart.moveToAction(500, 0, 0.15f,
                        menuAndStart.chooseStoryAndActivity, true, 1);
                menuAndStart.moveToAction(0, 135f, 0.15f,
                        menuAndStart.sixMenuGroup, true, 1);
                MoveToAction moveTo = Actions.moveTo(-500, 0, 0.15f,
                        Interpolation.pow3Out);

                leftAddition.setTransform(true);
                leftAddition.addAction(Actions.sequence(moveTo, changeScreen));
            }
        };

        //去抽奖
        final MyImgButton imgBt = new MyImgButton(554, 420, 90, "", 4);
        // Each button listener returns true from touchDown, because scene2d sends touchUp only to
        // a listener that accepted the touch-down. The action itself runs on release.
        imgBt.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {

                Turntable giftSB = new Turntable();
                GStage.addToLayer(GLayer.top, giftSB);
            }

        });

        final MyImgButton kefu = new MyImgButton(MyAssetsTools.getRegion(400),
                20, 58, "kefu", 0);
        kefu.standOut(1.1f);
        kefu.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // The customer-service group's origin is set to the centre of the kefu button, so
                // that any scaling or rotation of the popup pivots on that button.
                MyCustomerService customSB = new MyCustomerService() {
                    @Override
                    public void setOrigin(Group gp) {
                        gp.setOrigin(kefu.getX()+kefu.getWidth()/2,kefu.getY()+kefu.getHeight()/2);
                    }
                };
                GStage.addToLayer(GLayer.ui, customSB);
            }

        });

        //活动 - 返利
        final MyImgButton rebateButton = new MyImgButton(900, 62, 360, "", 4);
        rebateButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                SummerRebate rebate = new SummerRebate();
                GStage.addToLayer(GLayer.top, rebate);
            }

        });
        //活动 - 集字
        final MyImgButton collectFontButton = new MyImgButton(901, 430, 360, "", 4);
        collectFontButton.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                SummerCollectFont collectFont = new SummerCollectFont();
                GStage.addToLayer(GLayer.top, collectFont);
            }

        });
        //小米活动
        final MyImgButton xiaomitx = new MyImgButton(GAssetsManager.getTextureRegion("xiaomi10.png"), 445, 234, "ss", 4);
        xiaomitx.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                XiaoMiActivity xiaoMiActivity = new XiaoMiActivity();
                GStage.addToLayer(GLayer.top, xiaoMiActivity);
            }

        });

        final MyImgButton btl = new MyImgButton(327, 4.0f, 172.0f, "", 0);
        btl.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                MyGift.getGift(MyGift.gift.hllb, true);
            }
        });

        final MyImgButton cwl = new MyImgButton(328, 4, 258, "", 0);
        cwl.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                MyGift.getGift(MyGift.gift.cwlb, true);
            }
        });

        final MyImgButton btw = new MyImgButton(329, 90, 68, "", 0);
        btw.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                MyGift.getGift(MyGift.gift.zzlb, true);
            }
        });
        // Both activity buttons and the activity-specific button are added only when isCaseA is
        // not 0 and the relevant switch or platform check passes.
        if (MyGamePlayData.isCaseA != 0 && MySwitch.openActivity) {
            GStage.addToLayer(GLayer.map, rebateButton);
        }
        if (MyGamePlayData.isCaseA != 0 && MySwitch.openActivity) {
            GStage.addToLayer(GLayer.map, collectFontButton);
        }
        if (MyGamePlayData.isCaseA != 0 && MyTools.getIntance().isXiaoMi()) {
            GStage.addToLayer(GLayer.map, xiaomitx);
        }

        // The background goes on the bottom layer and the menus on the map layer, so the menus
        // draw above the background.
        GStage.addToLayer(GLayer.bottom, image);
        GStage.addToLayer(GLayer.map, menuBar);
        GStage.addToLayer(GLayer.map, leftAddition);
        GStage.addToLayer(GLayer.map, menuAndStart);
        GStage.addToLayer(GLayer.map, kefu);
        // isYd is read here, before the isPPS block below assigns it. A value changed there
        // therefore affects these three gift buttons only on the next init.
        if (MySwitch.isYd && MyGift.caseJiOrMM != 2) {
            GStage.addToLayer(GLayer.map, btl);
            GStage.addToLayer(GLayer.map, cwl);
            GStage.addToLayer(GLayer.map, btw);
        }
        // 轮盘抽奖
        if (MyGift.autoAddGift()) {

            // The draw button is shown only when MyGift.autoAddGift returns true.
            GStage.addToLayer(GLayer.map, imgBt);
        }


        // 限时礼包
        if (!isLand && MyData.teach.isXslb()) {
            // isLand is set even when the announcement itself is not shown because of isCaseA or
            // openActivity, so this check passes at most once per process.
            isLand = true;
            if (MyGamePlayData.isCaseA > 0 && MySwitch.openActivity) {
                MyAnnouncement announcement = new MyAnnouncement();
                GStage.addToLayer(GLayer.map, announcement);
            }
        }

        // The sjlb gift is offered on every menu entry until isGetSJlibao becomes true, once first
        // training is recorded and activities are open.
        if (MyData.medalData.getFirstTraining() != 0
                && MyGamePlayData.isCaseA != 0 && !MyData.gameData.isGetSJlibao() && MySwitch.openActivity) {
            MyGift.getGift(MyGift.gift.sjlb, true);
        }
        // When isPPS is set, isYd follows the SIM id: true only when isSimId is 0.
        if (MySwitch.isPPS) {
            if (MySwitch.isSimId == 0) {
                MySwitch.isYd = true;
            } else {
                MySwitch.isYd = false;
            }

        }
        MyTools.getIntance().noService(kefu);
        if (MyGamePlayData.isCaseA != 0 && MyTools.getIntance().isXiaoMi()
                && (!GamePreferences.getIntance().isIsgonggaolingqu())) {
            XiaoMiGongGao gonggao = new XiaoMiGongGao();
            GStage.addToLayer(GLayer.most, gonggao);
        }
        // isonce is static and is set before the popup is added, so Luckdraw2 appears
        // automatically at most once per process, even across new MyMainMenu instances.
        if (MyGamePlayData.isCaseA != 0 && !isonce) {
            if (MyTools.getIntance().isZhuanPan()) {
                isonce = true;
                Luckdraw2 lkd2 = new Luckdraw2();
                lkd2.initUI();
                GStage.addToLayer(GLayer.most, lkd2);
            }
        }
        // 华为漏单补发
        if (GMain.isHuaWei) {
            // Stored payment results are replayed last, after every popup for this screen has been
            // added.
            huaweiloudan();
        }
    }

    /**
     * Empty, so per-frame behaviour comes from the actors and actions on the stage layers.
     */
    @Override
    public void run() {

    }

}
