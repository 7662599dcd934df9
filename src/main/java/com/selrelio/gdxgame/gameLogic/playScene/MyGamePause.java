/*
 * Shows an in-game pause menu, a confirm-to-menu dialog and a resume countdown, each as a child
 * group of one MyGroup placed on the ui layer. init() marks the game paused and, unless
 * MyFail.isPause is already set, grants gifts, builds the menu and calls platform hooks. The
 * resume button swaps the menu for a three-second countdown that restarts play and then removes
 * this whole group. The menu button swaps it for a yes/no dialog: 'no' rebuilds the menu, while
 * 'yes' records the game over and hands off to the subclass through toMean().
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;

public abstract class MyGamePause extends MyGroup{
	
	private GGroupEx pauseEx;
	
	private GGroupEx daojishiEx;
	
	private GGroupEx ifGoMeanEx;
	
	/**
	 * Static pause flag shared across the game: set true in init() and cleared when the player
	 * resumes or confirms leaving to the menu.
	 */
	public static boolean gamePuse;
	/**
	 * Mode copied from MyGamePlayData.modeType just before gameOverRecord() when the player
	 * confirms leaving to the menu.
	 */
	public static MyConstant.ModeType tempMODE;
	
	// Countdown overlay; resumes the game after three seconds
	private void daojishi(){
		daojishiEx = new GGroupEx();
		GShapeSprite daojishiMengban = new GShapeSprite();
		daojishiMengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		daojishiMengban.setColor(new Color(0, 0, 0, 0.5f));
		daojishiEx.addActor(daojishiMengban);
		
		final GParticleSprite ap = MyParticleTools.getGAp(20).create(424, 240, daojishiEx);
		addActor(daojishiEx);
		// The callback runs once after the 3-second delay and returns true so the sequence ends
		// there; only at that point does playStatus go back to ST_RUN.
		Action act = Actions.sequence(
				Actions.delay(3),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
						MyUItools.setALLRun();
						ap.free();
						MyGamePause.this.remove();
						return true;
					}
				}));
		
		this.addAction(act);
	}
	
	private void ifGoMean(){
		ifGoMeanEx = new GGroupEx();
		GShapeSprite shape = new GShapeSprite();
		shape.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		shape.setColor(new Color(0, 0, 0, 0.5f));
		MyImage phhh = new MyImage(MyAssetsTools.getRegion(666),424,240,4);
		
		Label footerLabel = new Label("是否返回主菜单?", new Label.LabelStyle(MyAssets.font, 
				new Color(0x0C2E5BFF)));
		footerLabel.setPosition(424-footerLabel.getWidth()/2, 186);
		footerLabel.setFontScale(1.2f);
		
		MyImgButton no = new MyImgButton(78, 315, 278, "no", 4);
		MyImgButton yes = new MyImgButton(79, 534, 278, "yes", 4);
		
		yes.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Clears the pause flag and restarts all UI before the game-over record, then
				// leaves through the subclass's toMean().
				gamePuse = false;
				MyUItools.setALLRun();  

				tempMODE = MyGamePlayData.modeType;
				MyGameOver.gameOverRecord();
				toMean();
			}
		});
		no.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Declining discards this dialog and builds a fresh pause menu, so pauseEx is
				// replaced by a new group rather than the removed one being reused.
				ifGoMeanEx.remove();
				initUI();
			}
		});
		ifGoMeanEx.addActor(shape);
		ifGoMeanEx.addActor(phhh);
		ifGoMeanEx.addActor(footerLabel);
		ifGoMeanEx.addActor(yes);
		ifGoMeanEx.addActor(no);
		addActor(ifGoMeanEx);
	}
	
	public abstract void toMean();
	
	/**
	 * The gift button and its particle are added only when MySwitch.eGame is false; the effect
	 * group is added after the buttons so the particle draws above them.
	 */
	private void initUI(){
		pauseEx = new GGroupEx();
		
		GShapeSprite shape = new GShapeSprite();
		shape.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		shape.setColor(0, 0, 0, 0.5f);
		MyImage ybg = new MyImage(MyAssetsTools.getRegion(689),424,90,4);
		
		MyImage phhh = new MyImage(MyAssetsTools.getRegion(666),424,240,4);
		MyImgButton czlb = new MyImgButton(55, 424,160,"czlb",4);
        MyImgButton ll = new MyImgButton(56, 424,240,"go",4);
        MyImgButton tuichu = new MyImgButton(57, 424,320,"menu",4);
        GEffectGroup effect = new GEffectGroup();
        pauseEx.addActor(shape);
        pauseEx.addActor(phhh);
        pauseEx.addActor(ybg);
        if(!MySwitch.eGame){
        	pauseEx.addActor(czlb);
        	MyParticleTools.getGAp(35).create(czlb.getX(), czlb.getY(), effect);
        }
        pauseEx.addActor(ll);
        pauseEx.addActor(tuichu);
        pauseEx.addActor(effect);
        addActor(pauseEx);
        
        czlb.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				MyGift.getGift(MyGift.gift.czlb, true);
			}
		});
        ll.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The menu is removed before the countdown starts; gamePuse is cleared at once,
				// but play only resumes when the countdown finishes.
				pauseEx.remove();
				if (MySwitch.isJinLi) {
					GMain.payInter.FriendsRank();
				}
				gamePuse = false;
				daojishi();
			}
		});
        
        tuichu.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The menu is hidden while the confirmation shows and is rebuilt only if the
				// player answers 'no'.
				pauseEx.remove();
				ifGoMean();
			}
		});
	}

	@Override
	public void init() {
		gamePuse = true;
		// Setup runs only while MyFail.isPause is false, and MyFail.setPause() is called before
		// the UI is built; gamePuse above is set either way.
		if(!MyFail.isPause){
			// With three gifts pending, addThreeGift() is called unless pass50() is true, in which
			// case nothing is added; otherwise, if autoAddGift() is true, the czlb gift is
			// initialised.
			if(MyGift.isThreeGift()){
				if(MyGift.pass50()){
					
				}else{
					MyGift.addThreeGift();
				}
			}else if(MyGift.autoAddGift()){
				MyGift.initAllGift(MyGift.gift.czlb, true);
			}

			MyFail.setPause();
			initUI();
			GStage.addToLayer(GLayer.ui, this);
			// Each platform hook is gated by its own switch; only showAdvertisement below checks
			// payInter for null first.
			if (MySwitch.isBaidu) {
				GMain.payInter.moreGame();
			}
			if (MySwitch.isPause) {
				GMain.payInter.pause();
			}
			if (MySwitch.isJinLi) {
				GMain.payInter.updateScore();
			}
			if(GMain.payInter != null)
			GMain.payInter.showAdvertisement(0);
		}
	}

	@Override
	public void exit() {
		
	}
}
