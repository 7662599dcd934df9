/*
 * Builds the level-cleared screen. initUI puts a background, score and gold totals from
 * MySettlementData, three task rows and a three-star banner into one group on the map layer, and
 * keeps a separate effect group for particles. Each task row counted as done raises
 * MyGamePlayData.finishNum, and that count then sets how many stars animate in. Each of the three
 * buttons fades the group out over half a second and then switches to MyOpenBox; they differ in
 * the MyGamePlayData flags they set, and restart may spend diamonds. run calls
 * MyUItools.screenShake every frame, and each landing star calls MyUItools.toShakeScreen.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.scene.group.MyCustomerService;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;

public class MyRankSuccess extends GScreen {
	/**
	 * Holds the star particle bursts. It is added to the map layer after rankSuccessEx, so it is
	 * stacked above the screen's images.
	 */
	private GEffectGroup particleEffectGroup;
	/**
	 * Root group for every image and button on this screen; the buttons fade this group before
	 * leaving the screen.
	 */
	private GGroupEx rankSuccessEx;
	
	/**
	 * Animates one lit star. The star is centred on its own origin so that scaling and spinning
	 * stay in place. It stays hidden for time seconds, then appears, shrinks from scale 3 to 1 and
	 * spins 720 degrees in 0.5 s, and finally fires its particle, screen shake and sound once.
	 */
	public static void addStar(final Group group, float time, final MyImage starImage, final GEffectGroup effectGroup){
		starImage.setOrigin(starImage.getWidth() / 2, starImage.getHeight() / 2);
		
		starImage.setVisible(false);
		
		starImage.setScale(3);
		
		starImage.addAction(Actions.sequence(
				Actions.sequence(Actions.delay(time), Actions.visible(true), Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), Actions.rotateBy(720, 0.5f, Interpolation.pow3Out))),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				// With a null effectGroup the particle burst is skipped, but the shake and sound still play.
				if (effectGroup != null) {
					// The burst is placed at the star's x and y, not at its centre.
					MyParticleTools.getUIp(59).create(starImage.getX() , starImage.getY(), effectGroup);
				}
				MyUItools.toShakeScreen(3, 4);
				GSound.playSound(66);
				return true;
			}
		})));
		
		group.addActor(starImage);
	}
	
	
	/**
	 * Vertical offset subtracted from the task row positions, e.g. the first row image sits at y
	 * 282 - 53 = 229.
	 */
	int taskY = 53;
	
	
	/**
	 * The first task is always shown as done and always adds one to finishNum.
	 */
	private void addTask1(){
		MyImage image = new MyImage(741, 232, 282 - taskY, 3);
		MyImage image1 = new MyImage(740, 140, 248, 0);//已完成
		rankSuccessEx.addActor(image);
		rankSuccessEx.addActor(image1);
		MyGamePlayData.finishNum ++;
	}
	private void addTask2(){
		MyImage image = new MyImage(742, 342, 244 - taskY, 0);
		MyImage image1 ;
		if(MySettlementData.isGourdLegendTask2finish()){
			image1 = new MyImage(740,  360, 248, 0);//已完成
			MyGamePlayData.finishNum ++;
		}else {
			image1 = new MyImage(769,  360, 248, 0);//未完成
		}
		// Shows the task's goal count beside the row, read from MyRankUI.goal1.
		GNumSprite sprite = new GNumSprite(588, MySettlementData.getGourdLegendTask2Goal(),0,(byte)6);
		sprite.setPosition(428, 274  - taskY);
		rankSuccessEx.addActor(image);
		rankSuccessEx.addActor(image1);	
		rankSuccessEx.addActor(sprite);
	}
	private void addTask3(){
		// The row image depends on the level's task type, looked up by file name through
		// getGeneralTaskimgName.
		MyImage image = new MyImage(MyAssetsTools.getRegion(MySettlementData.getGeneralTaskimgName(MyRank.generalModeTask.getType())),
				726, 244 - taskY, 2);
		MyImage image1 ;
		if(MySettlementData.isGourdLegendTask3finish()){
			image1 = new MyImage(740,  580, 248, 0);//已完成
			MyGamePlayData.finishNum ++;
		}else {
			image1 = new MyImage(769,  580, 248, 0);//未完成
		}
		GNumSprite sprite = new GNumSprite(588, MySettlementData.getGourdLegendTask3Goal(),0,(byte)6);
		sprite.setPosition(646, 274  - taskY);
		rankSuccessEx.addActor(image);
		rankSuccessEx.addActor(image1);	
		// Boss and no-mount tasks have no count to show, so their goal number is left off.
		if (MyRank.generalModeTask.getType()!= MyJudgeTask.generalModeTaskType.Boss && MyRank.generalModeTask.getType()!= MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu) {
			rankSuccessEx.addActor(sprite);
		}
	}
	
	/**
	 * worldId 0 to 2 picks the star bar and caption images. Any other id leaves both ids at 0, and
	 * a captionImg of 0 adds no caption. The caption sits at y = 170 - changeY, e.g. 126 for changeY 44.
	 */
	public static void addThreeStarTopic( final Group group, int changeY, int worldId){//葫芦关卡通关
		int starImg = 0, captionImg = 0;
		switch (worldId) {
		case 0:
			starImg = 674;
			captionImg = 802;
			break;
		case 1:
			starImg = 768;
			captionImg = 806;
			break;
		case 2:
			starImg = 807;
			captionImg = 0;
			break;
		}
		
		MyImage starPart = new MyImage(MyAssetsTools.getRegion(starImg),424,164- changeY, 4);//星星条
		MyImage starTitle = new MyImage(737,424,112 - changeY, 4);
		
		// The grey stars sit at x 344, 424 and 506, with the middle one 12 px higher. initStarNum
		// puts the lit stars at the same points, so they cover these when they land.
		MyImage star1 = new MyImage(681,344,114 - changeY, 4);//灰色星星
		MyImage star2 = new MyImage(681,424,102 - changeY, 4);
		MyImage star3 = new MyImage(681,506,114 - changeY, 4);
		
		group.addActor(starPart);
		group.addActor(starTitle);
		group.addActor(star1);
		group.addActor(star2);
		group.addActor(star3);
		
		//显示
		if(captionImg!=0)
			group.addActor(new MyImage(captionImg,424,100 - changeY + 70, 4));
		
	}
	
	
	/**
	 * Lights finish stars from left to right, half a second apart. A finish of 0 or above 3 lights
	 * none; changeY must match the value given to addThreeStarTopic so the stars line up.
	 */
	public static void initStarNum(int finish,  Group group, GEffectGroup effectGroup, int changeY){
		MyImage star1 = new MyImage(MyAssetsTools.getRegion(680),344,114 - changeY, 4);
		MyImage star2 = new MyImage(MyAssetsTools.getRegion(680),424,102 - changeY, 4);
		MyImage star3 = new MyImage(MyAssetsTools.getRegion(680),506,114 - changeY, 4);
		switch (finish) {
		case 1:
			addStar(group, 0.5f, star1,effectGroup);
			break;
		case 2:
			addStar(group, 0.5f, star1,effectGroup);
			addStar(group, 1f, star2,effectGroup);
			break;
		case 3:
			addStar(group, 0.5f, star1,effectGroup);
			addStar(group, 1f, star2,effectGroup);
			addStar(group, 1.5f, star3,effectGroup);
		// Case 3 falls through into default, which only breaks.
		default:
			break;
		}	
	}
	
	/**
	 * Call only once per screen: every call makes new groups and raises finishNum again.
	 */
	private void initUI() {
		rankSuccessEx = new GGroupEx();
		particleEffectGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.map, rankSuccessEx);
		GStage.addToLayer(GLayer.map, particleEffectGroup);
		
		//背景图
		MyImage bak = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		MyImage fightFlag = new MyImage(739, 424, 254, 4);//战斗结果
		MyImage score = new MyImage(809, 34, 20, 0);//分数
		MyImage gold = new MyImage(759, 34, 46, 0);//金币
		GNumSprite scoreNum = new GNumSprite(588, MySettlementData.getScore(),0,(byte)0);
		// The numbers start at the right edge of their labels, so they follow the label widths.
		scoreNum.setPosition(score.getX() + score.getWidth(), score.getY() + 1);
		GNumSprite goldNum = new GNumSprite(588, MySettlementData.getGold(),0,(byte)0);
		goldNum.setPosition(gold.getX() + gold.getWidth(), gold.getY());
		MyImage image1 = new MyImage(810, 15, 21, 0);
		MyImage image2 = new MyImage(810, 15, 49, 0);
		
		MyImgButton goOn = new MyImgButton(39,136, 381, "goOn", 0);//继续
		MyImgButton goStrong = new MyImgButton(40,346, 381, "goStrong", 0);//变强
		MyImgButton reBegin = new MyImgButton(41,556, 381, "reBegin", 0);//重来
		
		MyImage famtasyRole = new MyImage(766, 684, 448, 4);
		
		
		MyImgButton kefu = new MyImgButton(400, 766, 54 - 1, "kefu", 0);//客服
		
		rankSuccessEx.addActor(bak);
		MyParticleTools.getUIp(54).create(424, 100, rankSuccessEx);//光圈。
		rankSuccessEx.addActor(fightFlag);
		// World 0 banner, raised by 44 px; the same 44 is passed to initStarNum below.
		addThreeStarTopic(rankSuccessEx,44,0);
		
		rankSuccessEx.addActor(score);
		rankSuccessEx.addActor(gold);
		rankSuccessEx.addActor(scoreNum);
		rankSuccessEx.addActor(goldNum);
		
		rankSuccessEx.addActor(image1);
		rankSuccessEx.addActor(image2);
		rankSuccessEx.addActor(goOn);
		rankSuccessEx.addActor(goStrong);
		rankSuccessEx.addActor(reBegin);
		rankSuccessEx.addActor(kefu);
		rankSuccessEx.addActor(famtasyRole);
		
		// The task rows must be added before initStarNum, because they are what raise finishNum.
		addTask1();
		addTask2();
		addTask3();
		
		initStarNum(MyGamePlayData.finishNum,rankSuccessEx, particleEffectGroup, 44);
		
		reBegin.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The flag for the current level is indexed by generalModeRankID - 1, so rank ids
				// start at 1. If the flag is set, replay is free; otherwise it costs 40 diamonds,
				// e.g. 50 diamonds leave 10.
				if(MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] || MyData.gameData.getDiamond()>=40){
					if(!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]){
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
					}

					// Setting the flag after payment means a second restart of this level does not
					// charge again.
					MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = true;
					Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							MyGamePlayData.isReBegin = true;
							setScreen(new MyOpenBox());
							return true;
						}
					});
					// The screen changes only after the half-second fade, with isReBegin set just
					// before.
					rankSuccessEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), action));
				}else{
					MyGift.lackOf("钻石", MyGift.gift.czlb);
				}
			}
		});
		
		goStrong.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Clears the level's flag, so a later restart of this level costs diamonds again.
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;
				System.out.println("关卡完成点击我要变强！！！");
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						MyGamePlayData.iWantToStrong = true;
						setScreen(new MyOpenBox());//变强
						return true;
					}
				});
				rankSuccessEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), action));
			}
		});
		
		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;//是否存在难度
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						
					@Override
					public boolean run(float delta, Actor actor) {
						setScreen(new MyOpenBox());
						return true;
					}
				});
				rankSuccessEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), action));
				
				// Any tutorial hint is removed as soon as the button is released, while the fade
				// is still running.
				MyData.teach.removeTeach();
			}
		});
		
		kefu.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyCustomerService kf = new MyCustomerService(){
					@Override
					public void setOrigin(Group con){
						// The service panel is scaled from the centre of the service button.
						con.setOrigin(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2);
					}
				};
				GStage.addToLayer(GLayer.ui, kf);
			}
		});
		
		MyTools.getIntance().noService(kefu);
	}
	
	@Override
	public void dispose() {

	}

	@Override
	public void init() {
		initUI();
		// Tutorial hint at 206, 402, over the continue button's area, shown only on the tutorial
		// path before the first level counts as played.
		if (MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()) {
			MyData.teach.teach(206, 402);
		}
	}

	@Override
	public void run() {
		MyUItools.screenShake();
	}

}
