/*
 * Builds a menu screen from a background, four named buttons, several images and a button with a
 * particle effect, all inside one group that goes on the map layer with a menu bar. init calls
 * initPkWorld first, so allGroup exists before it is added to the layer. The menu bar's overrides
 * switch to the main menu or to the shop. A single listener on allGroup handles every button
 * touch: it plays a sound on press and, on release, prints the touched button's name. dispose
 * detaches and empties both groups, and run does nothing.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;

public class MyWorldPk extends GScreen{
	
	Group allGroup;
	GEffectGroup effectGroup;
	GGroupEx pkWorldGroup;
	MyMenuBar myMenuBar;
	
	/**
	 * Releases the menu bar first (detach, empty, then free), then detaches and empties the
	 * screen's own group.
	 */
	@Override
	public void dispose() {
		
		myMenuBar.allGroup.remove();
		myMenuBar.allGroup.clear();
		myMenuBar.free();
		
		allGroup.remove();
		allGroup.clear();
		
	}

	@Override
	public void init() {

		// Must come before the addToLayer call below, because allGroup stays null until
		// initPkWorld assigns it.
		initPkWorld();
		
		myMenuBar=new MyMenuBar(){
			
			@Override
			public void exchangeMenu(){
				
				MyWorldPk.this.setScreen(new MyMainMenu());
			}
			
			@Override
			public void goShop(int shopEnter) {
				// Records the main interface as the place the shop was entered from, before
				// switching to the shop screen.
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;
				MyWorldPk.this.setScreen(new MyShop(shopEnter));
				
			}
			
		};
		
		GStage.addToLayer(GLayer.map, allGroup);
		// Called after allGroup is on the map layer; the menu bar is added to the same layer after
		// it.
		myMenuBar.initBackAndMission();
		
		GStage.addToLayer(GLayer.map, myMenuBar);
		
		
	}
	
	public void initPkWorld(){
		allGroup=new Group();
		effectGroup=new GEffectGroup();
		pkWorldGroup=new GGroupEx();
		
		MyImage bg=new MyImage(PAK_ASSETS.imageNameStr[967],0,0,0);
		
		MyImage birdRecord=new MyImage(652,35,71,0);
		// Touches on this image reach the group listener, but touchDown returns false for it
		// because it is not a MyImgButton.
		birdRecord.setTouchable(Touchable.enabled);
		
		MyImgButton pk1Btn=new MyImgButton(653,65,99,"pk1",0);
		MyImgButton pk2Btn=new MyImgButton(654,239,99,"pk2",0);
		MyImgButton pk3Btn=new MyImgButton(655,409,99,"pk3",0);
		MyImgButton pk4Btn=new MyImgButton(656,579,99,"pk4",0);
		MyImage batDieLogoImage=new MyImage(657,219,412,0);
		MyImage batDieImage=new MyImage(658,711,251,0);
		MyImgButton lookAtButton=new MyImgButton(36,77,404,"look",0);
		
		MyImage comingSoonImage=new MyImage(679,169,400,0);
		
		MyImgButton xunbaoButton=new MyImgButton(678,694,25,"xunbao",0);
		// The effect is created at the button's centre inside effectGroup, which is added to
		// pkWorldGroup after every other actor.
		MyParticleTools.getUIp(104).create(xunbaoButton.getCenterX(),xunbaoButton.getCenterY(),effectGroup);
		
		pkWorldGroup.addActor(bg);
		pkWorldGroup.addActor(birdRecord);
		pkWorldGroup.addActor(pk1Btn);
		pkWorldGroup.addActor(pk2Btn);
		pkWorldGroup.addActor(pk3Btn);
		pkWorldGroup.addActor(pk4Btn);
		pkWorldGroup.addActor(batDieLogoImage);
		pkWorldGroup.addActor(batDieImage);
		pkWorldGroup.addActor(lookAtButton);
		pkWorldGroup.addActor(comingSoonImage);
		
		
		pkWorldGroup.addActor(xunbaoButton);
		pkWorldGroup.addActor(effectGroup);
		
		allGroup.addActor(pkWorldGroup);
		
		allGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true only for MyImgButton targets means scene2d delivers touchUp only
				// for touches that began on a button.
				boolean preValue = false;

				if (event.getTarget() instanceof MyImgButton) {

					GSound.playSound(69);

					preValue = true;
				}
				return preValue;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				// Only the first pointer is handled; releases from other fingers are ignored.
				if(event.getPointer()==0){
					
					Actor target=event.getTarget();
					
					// Each name matches the string passed to that button's constructor above.
					if(target.getName().equals("pk1")){
						
						System.out.println("pk1");
					}
					if(target.getName().equals("pk2")){
						
						System.out.println("pk2");
					}
					if(target.getName().equals("pk3")){
						
						System.out.println("pk3");
					}
					if(target.getName().equals("pk4")){
						
						System.out.println("pk4");
					}
					
					if(target.getName().equals("xunbao")){
						
						System.out.println("xunbao");
					}
					if(target.getName().equals("look")){
						
						System.out.println("look");
					}
					
					super.touchUp(event, x, y, pointer, button);
				}
				
			}
			
		});
		
	}

	@Override
	public void run() {
		
	}

}
