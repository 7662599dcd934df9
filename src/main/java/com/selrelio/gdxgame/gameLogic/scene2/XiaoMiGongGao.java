/*
 * Popup group for claiming a reward: a touchable full-screen tinted rectangle, a centred tip image
 * and a claim button. Pressing the button removes the popup, marks the claim in the preferences,
 * shows a hint, adds 3 to each of three item counts plus 1000 gold, and saves the game data to
 * record slot 0. exit does nothing.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GAssetsManager;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.data.GamePreferences;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;

public class XiaoMiGongGao extends MyGroup{

	@Override
	public void exit() {
		
	}

	@Override
	public void init() {
		
		GShapeSprite grayImg=new GShapeSprite();
		grayImg.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		grayImg.setColor(MyGamePlayData.mengBanColor);
		// Being touchable, the rectangle receives touches outside the image and button, so they do
		// not reach actors drawn beneath the popup.
		grayImg.setTouchable(Touchable.enabled);
		
		this.addActor(grayImg);
		
		MyImage tipImg= new MyImage("xiaomi01.png", GStage.WIDTH/2f,GStage.HEIGHT/2f, 4);
		this.addActor(tipImg);
		
		//领取
		MyImgButton lingquButton=new MyImgButton(GAssetsManager.getTextureRegion("xiaomi00.png"), 615f,333f, "gonggaolingqu", 4);
		this.addActor(lingquButton);
		lingquButton.addListener(new ClickListener(){
			
			// The reward is granted on press in touchDown, not when a click completes.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				XiaoMiGongGao.this.remove();//退出公告界面
				
				GamePreferences.getIntance().setIsgonggaolingqu(true);
				
				MyHit.hint("领取成功", Color.WHITE, 50);
				
				// Each count is read and then written back increased by 3; for example, 2 shields
				// become 5.
				MyData.gameData.setItem_deathFly(
						MyData.gameData.getItem_deathFly() + 3);
				MyData.gameData.setItem_shield(
						MyData.gameData.getItem_shield() + 3);
				MyData.gameData.setItem_relay(
						MyData.gameData.getItem_relay() + 3);
				
				MyData.gameData.addGold(1000);
				// Written after all the changes, so the saved record includes the items and the
				// gold.
				GRecord.writeRecord(0, MyData.gameData);
				
				return true;
			}
			
		});
		
		
	}

		
	
	
}
