package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.gdxgame.core.util.GAssetsManager;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.data.GamePreferences;
import com.selrelio.gdxgame.gameLogic.data.MyData;

 /**
  * One reward row. id must be 0 to 5 to index imageindex, and rows are stacked 54 px apart.
  */
 class Item extends Group{
	
	 String[] imageindex={"xiaomi04.png","xiaomi05.png","xiaomi06.png","xiaomi07.png","xiaomi08.png","xiaomi09.png"};

	MyImage beijin;
    MyImgButton anniu;
    int id;
    Label noReceive;
    public Item(int id){
    	this.id=id;
    	beijin=new MyImage(imageindex[id]);
    	anniu=new MyImgButton(GAssetsManager.getTextureRegion("xiaomi02.png"), 0, 0, "lingqu", 0);
    	noReceive = new Label("未完成", new Label.LabelStyle(MyAssets.font, new Color(
				Color.WHITE)));
        addActor(beijin);
    	addActor(anniu);
    	addActor(noReceive);
    	beijin.setPosition(4, id*54);
    	anniu.setPosition(230, id*54+12);
    	noReceive.setPosition(225, id*54+14);
    	anniu.addListener(new ClickListener(){
    		@Override
			public void clicked(InputEvent event, float x, float y) {
				// Using the libGDX tap count means only the first tap of a quick multi-tap grants
				// goods.
				if(this.getTapCount()<=1){
					getGoods(getId());
					MyHit.hint("领取成功", Color.WHITE, 50);
					anniu.setVisible(false);
					noReceive.setText("已领取");
					noReceive.setVisible(true);
				}
			}
    	});
    }
    private void getGoods(int id){
    	// Ids 0 to 3 give one deathFly, shield and relay. Ids 4 and 5 give one deathFly, 50
    	// diamonds and 500 gold. Each case sets its claimed flag, and any other id grants nothing.
    	switch (id) {
		case 0:
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
			GamePreferences.getIntance().setIsxiaomihuodong0(true);
			break;
		case 1:
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
			GamePreferences.getIntance().setIsxiaomihuodong1(true);
			break;
		case 2:
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
			GamePreferences.getIntance().setIsxiaomihuodong2(true);
			break;
		case 3:
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
			GamePreferences.getIntance().setIsxiaomihuodong3(true);
			break;
		case 4:
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
			MyData.gameData.addGold(500);
			GamePreferences.getIntance().setIsxiaomihuodong4(true);
			break;
		case 5:
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
			MyData.gameData.addGold(500);
			GamePreferences.getIntance().setIsxiaomihuodong5(true);
			break;
		}
    	GRecord.writeRecord(0, MyData.gameData);
    }
    private int getId(){
    	return id;
    }
	/**
	 * Claimed rows hide the button and show "已领取". Rows whose getRankOpen entry (1, 3, 8, 12, 18
	 * or 20) equals 1 hide the "未完成" label so the button can be used. Otherwise the button is
	 * hidden.
	 */
	public void refresh() {
    	if(id==0){
    		if(GamePreferences.getIntance().isIsxiaomihuodong0()){
    			anniu.setVisible(false);
    			noReceive.setText("已领取");
    		}else if(MyData.gameData.getRankOpen()[1]==1){
    			noReceive.setVisible(false);
    		}
    		else{
    			anniu.setVisible(false);
    		}
    	}
    	if(id==1){
    		if(GamePreferences.getIntance().isIsxiaomihuodong1()){
    			anniu.setVisible(false);
    			noReceive.setText("已领取");
    		}else if(MyData.gameData.getRankOpen()[3]==1){
    			noReceive.setVisible(false);
    		}
    		else{
    			anniu.setVisible(false);
    		}
    	}
    	if(id==2){
    		if(GamePreferences.getIntance().isIsxiaomihuodong2()){
    			anniu.setVisible(false);
    			noReceive.setText("已领取");
    		}else if(MyData.gameData.getRankOpen()[8]==1){
    			noReceive.setVisible(false);
    		}
    		else{
    			anniu.setVisible(false);
    		}
    	}
    	if(id==3){
    		if(GamePreferences.getIntance().isIsxiaomihuodong3()){
    			anniu.setVisible(false);
    			noReceive.setText("已领取");
    		}else if(MyData.gameData.getRankOpen()[12]==1){
    			noReceive.setVisible(false);
    		}
    		else{
    			anniu.setVisible(false);
    		}
    	}
    	if(id==4){
    		if(GamePreferences.getIntance().isIsxiaomihuodong4()){
    			anniu.setVisible(false);
    			noReceive.setText("已领取");
    		}else if(MyData.gameData.getRankOpen()[18]==1){
    			noReceive.setVisible(false);
    		}
    		else{
    			anniu.setVisible(false);
    		}
    	}
    	if(id==5){
    		if(GamePreferences.getIntance().isIsxiaomihuodong5()){
    			anniu.setVisible(false);
    			noReceive.setText("已领取");
    		}else if(MyData.gameData.getRankOpen()[20]==1){
    			noReceive.setVisible(false);
    		}
    		else{
    			anniu.setVisible(false);
    		}
    	}
	}
	
}
