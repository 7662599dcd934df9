/*
 * Offers a paid pass on an inferno stage. A panel shows the selected role, the diamond price for
 * the given star count and two buttons. Paying deducts diamonds, records the star count and calls
 * toSuccess(). Declining calls mengbanremove(), then fades the panel out over 0.5 seconds before
 * removing it; subclasses supply both callbacks.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;

public abstract class MyInfernoPassCost extends Group{
	
	/**
	 * Star count given by the caller; it sets both the price and the star image.
	 */
	private int star;

	public MyInfernoPassCost(int star) {
		this.star = star;
		init();
	}

	// Diamond cost for passing with the given star count
	private int getStarCost() {
		int cost = 0;
		switch (star) {
		case 1: cost = 88;break;
		case 2: cost = 188;break;
		case 3: cost = 288;break;
		}
		return cost;
	}
	
	/**
	 * Picks image 803, 804 or 805 for 1, 2 or 3 stars, each drawn at the same position.
	 */
	private MyImage getStarImg(){
		MyImage image = null;
		switch (star) {
		case 1:
			image = new MyImage(803,468,261,4);
			break;
		case 2:
			image = new MyImage(804,468,261,4);
			break;
		case 3:
			image = new MyImage(805,468,261,4);
			break;
		}
		return image;
	}
	
	public void init(){
		MyImage image = new MyImage(800,424,276,4);
		Player player = MyUItools.getRoleSpine(MyData.gameData.getRoleSelectId());
		player.setPosition(424, 140);
		MyImgButton goOn = new MyImgButton(799, 244, 408,"goOn",4);
		MyImgButton goStrong = new MyImgButton(801, 604, 408,"goStrong",4);
		// Both number sprites show the same price: cost sits inside the panel and head sits over
		// the goOn button, with touch disabled so taps go to the button.
		GNumSprite cost = new GNumSprite(573, getStarCost(), 0, (byte) 4);
		cost.setPosition(371,257);
		
		GNumSprite head = new GNumSprite(576, getStarCost(), -4, (byte) 4);
		head.setPosition(232, 405);
		head.setTouchable(Touchable.disabled);
		addActor(player);
		addActor(image);
		addActor(goOn);
		addActor(goStrong);
		addActor(cost);
		addActor(getStarImg());
		addActor(head);
		
		goOn.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				GSound.playSound(69);
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Example: star 2 with 200 diamonds passes the check, leaves 12 diamonds and sets
				// finishNum to 2; with 150 diamonds the shortage prompt opens instead.
				if (MyData.gameData.getDiamond() >= getStarCost()) {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-getStarCost());
					MyGamePlayData.finishNum = (byte)star;
					MyGamePlayData.isInfernoCostPass = true;
					toSuccess();
				}else {
					MyGift.lackOf("钻石", MyGift.gift.hhlb);
				}
			}
		});
		
		goStrong.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				GSound.playSound(69);
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Overlay cleanup and removal of the player spine happen immediately; the panel
				// itself is removed only after its fade ends.
				mengbanremove();
				player.remove();
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						MyInfernoPassCost.this.remove();
						return true;
					}
				});
				addAction(Actions.sequence(Actions.alpha(0, 0.5f),action));
			}
		});
	}
	
	public abstract void mengbanremove();
	
	public abstract void toSuccess();
}
