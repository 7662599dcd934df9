/*
 * Shows a full-screen black rectangle with an image on the top layer, then moves on to the next
 * screen. After a one-second delay, an action sets canturn and empties group_logo. Each later call
 * to run then clears every layer and picks the next screen from the MySwitch flags. The
 * operators-logo flag takes precedence, then either of the two flags that select MyLoadAssets;
 * otherwise MyLoading is chosen.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;

public class MyZhongGao extends GScreen {
	
	private boolean canturn;
	Group group_logo=new Group();
	@Override
	public void dispose() {
	}

	@Override
	public void init() {
		GShapeSprite grayImg = new GShapeSprite();
		System.out.println("zhonggao********");
		MyImage manImg = new MyImage("zhonggao.png", 424, 240, 4);
		
		grayImg.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		grayImg.setColor(new Color(Color.BLACK));
	    grayImg.addAction(Actions.sequence(Actions.delay(1f),
				GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {

						canturn = true;
						
						group_logo.clear();
						return true;
					}
				})));
		
	    
	    group_logo.addActor(grayImg);
	    group_logo.addActor(manImg);
	    GStage.addToLayer(GLayer.top, group_logo);
	}

	@Override
	public void run() {
		if(canturn){
			
			// Layers are cleared before the new screen is set, so nothing from this screen remains
			// on the stage.
			GStage.clearAllLayers();
			if(MySwitch.isOperatorsLOGO){
				
				setScreen(new MyAiYouXiLogo());
			}else if(MySwitch.isMengGongChang || MySwitch.isTongChang){
				
				System.out.println("加载资源！！！！！！！！！！！！！");
				setScreen(new MyLoadAssets());
			}else{
				setScreen(new MyLoading());
			}
			
			
		}
		
	}

}
