/*
 * Failure screen for an inferno stage: a background, a star result strip and three buttons on the
 * map layer. goOn fades the screen over 0.5 seconds, records the game over and returns to
 * MyInfernoMap. goStrong opens the czlb gift, and the service button opens a MyCustomerService
 * panel on the ui layer. Unless the pass was already bought, init() also pops up a
 * MyInfernoPassCost offer above a dimming overlay, priced for one more star than was earned.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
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
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyCustomerService;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene2.MyInfernoMap;

public class MyInfernoRankFail extends GScreen{

	private GGroupEx rankFailEx;
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void run() {
		
	}
	
	private void initUI(){
		rankFailEx = new GGroupEx();
		// The group is placed on the map layer before its children are added; everything on this
		// screen goes on that layer except the service panel.
		GStage.addToLayer(GLayer.map, rankFailEx);
		
		MyImage bg = new MyImage(PAK_ASSETS.imageNameStr[967],0,0,0);
		MyImgButton ll = new MyImgButton(39, 244, 408,"goOn",4);
		MyImgButton ml = new MyImgButton(40, 604, 408,"goStrong",4);
		MyImgButton kefu = new MyImgButton(400, 766,53,"kefu",0);
		MyImage passHp = new MyImage(798, 424, 310,4);
		
		rankFailEx.addActor(bg);
		MyRankSuccess.addThreeStarTopic(rankFailEx, 0, 1);
		rankFailEx.addActor(ll);
		rankFailEx.addActor(ml);
		rankFailEx.addActor(kefu);
		rankFailEx.addActor(passHp);
		
		ml.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("点击了我要变强！！！");
				MyGift.initAllGift(MyGift.gift.czlb, true);
			}
		});
		ll.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						MyGameOver.gameOverRecord();
						setScreen(new MyInfernoMap());
						return true;
					}
				});
				// The game-over record and screen switch run only once the fade to alpha 0 has
				// finished, because the callback is the second step of the sequence.
				rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f),action));
			}
		});
		kefu.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				GSound.playSound(69);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyCustomerService custome = new MyCustomerService() {
					
					@Override
					public void setOrigin(Group group) {
						// Centres the panel's origin on the service button.
						group.setOrigin(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2);
					}
				};
				GStage.addToLayer(GLayer.ui, custome);
			}
		});
		
		MyTools.getIntance().noService(kefu);
	}
	
	@Override
	public void init() {
		initUI();
		// Skipped when MyGamePlayData.isInfernoCostPass is true, which the offer's pay button
		// sets.
		if (!MyGamePlayData.isInfernoCostPass) {
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
			mengban.setColor(new Color(0, 0, 0, 0.5f));
			final GEffectGroup group = new GEffectGroup();
			MyParticleTools.getUIp(20).create(424, 140, group);
			// The overlay, the particle group and the offer are added in that order, so the offer
			// draws on top of both.
			GStage.addToLayer(GLayer.map, mengban);
			GStage.addToLayer(GLayer.map, group);
			// The price follows the next star: finishNum 1 gives star 2 and a 188-diamond cost,
			// and finishNum 0 gives star 1 and a cost of 88.
			int star = MyGamePlayData.finishNum+1;
			MyInfernoPassCost cost = new MyInfernoPassCost(star) {
				
				@Override
				public void toSuccess() {
					setScreen(new MyInfernoSuccess());
				}

				@Override
				public void mengbanremove() {
					// Declining the offer removes the overlay and frees the particle group,
					// leaving the failure screen visible.
					mengban.remove();
					mengban.clear();
					group.free();
				}
			};
			// The offer grows from half size to full size over 0.3 seconds around (424, 240).
			cost.setOrigin(424, 240);
			cost.setScale(0.5f);
			cost.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
			
			GStage.addToLayer(GLayer.map, cost);
		}
	}

}
