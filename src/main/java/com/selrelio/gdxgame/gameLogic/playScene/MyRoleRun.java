/*
 * Advances the player role through one frame of a level. runRole sets squat or run from the squat
 * button, lets the role run on the current map, starts map scrolling once, marks the role dead
 * when it leaves the left edge after scrolling has begun, and then handles gliding. State is
 * shared through static fields on MyGamePlayData, MyRankUI and MyRank; only canNotDown belongs to
 * the instance.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

public class MyRoleRun {

	/**
	 * When false, the next glide step with no glide press sends the role down and sets this back
	 * to true.
	 */
	private boolean canNotDown = true;
	
	
	private void runRole_startMoveScreen() {
		// isMoveScreen makes setRunMap run only once, the first time the role reaches x 220.
		if (MyGamePlayData.role.getX() >= 220 && !MyGamePlayData.isMoveScreen) {
			setRunMap();
			MyGamePlayData.isMoveScreen = true;
		}
	}
	
	private void runRole_toDead() {
		if (!MyGamePlayData.role.getDead()) {
			// Death comes when x plus half of getArea(2) reaches 0 or less, and only after
			// scrolling has begun.
			if ( MyGamePlayData.role.getX() + MyGamePlayData.role.getArea(2) / 2.0f <= 0 && MyGamePlayData.isMoveScreen) {
				MyGamePlayData.role.setDead(true);
			}
		}
	}
	
	private void runRole_toGlide(float delta){
		if(MyData.playerAbility.isCanGilde()){
			if (MyRankUI.glideTime > 0) {
				// Counts down by frame time and clamps at 0, e.g. 0.05 - 0.016 leaves 0.034.
				MyRankUI.glideTime -= delta;
				MyRankUI.glideTime = Math.max(MyRankUI.glideTime, 0);
			}else {
				MyRankUI.glidePressedIndex = 0;
				// A role can drop only if it is gliding when the timer ends.
				if(MyGamePlayData.role.getName().equals("glide"))
				canNotDown = false;
			}
			
			if (MyRankUI.glidePressedIndex > 0) {
				MyGamePlayData.role.toGlide();//飞行
			}else if(!canNotDown && MyRankUI.glidePressedIndex == 0){
				MyRankUI.glideTime = 0;
				MyGamePlayData.role.toDown();
				canNotDown = true;
			}	
		}
	}
	private void runRole_toSquat(){
		if(MyRankUI.squatPressedIndex>0){
			MyGamePlayData.role.toSquat();
		}else{
			MyGamePlayData.role.toMove();	
		}
	}
	private void setRunMap() {//跑图
		// Removes every earlier RepeatAction; i steps back after each removal so the next action
		// is not skipped.
		for (int i = 0; i < MyRank.playMap.getMap().getActions().size; i++) {
			if( MyRank.playMap.getMap().getActions().get(i)  instanceof RepeatAction){
				MyRank.playMap.getMap().getActions().removeIndex(i);
				i--;
			}
		}
		// Each frame, the map shifts left by the current scroll speed, and its updata action runs
		// again.
		MyRank.playMap.getMap().addAction(Actions.repeat(-1, Actions.moveBy(-MyRank.playMap.getCurScorllSpeed(), 0, 0)));
		
		MyRank.playMap.getMap().addAction(Actions.repeat(-1,MyRank.playMap.getMap().updata() ));
	}

	public boolean isCanNotDown() {
		return canNotDown;
	}

	public void runRole(float delta){
		runRole_toSquat();
		MyGamePlayData.role.run(MyRank.playMap.getMap());
		runRole_startMoveScreen();
		runRole_toDead();
		runRole_toGlide(delta);
	}

	public void setCanNotDown(boolean canNotDown) {
		this.canNotDown = canNotDown;
	}
	
}
