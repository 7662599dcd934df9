/*
 * Shows a plot as a series of dialogue frames over a half-transparent black layer covering the
 * whole stage. Each frame is built from one element of the plot data: a portrait, a dialogue box,
 * a speaker name and wrapped text. A tap anywhere raises index, and act() then moves playIndex one
 * step toward it, so at most one new frame is built per frame tick. Once playIndex passes the last
 * element, the subclass's change() runs.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;

public abstract class MyInfernoPlot extends  GGroupEx{
	private MyData.PlotData plotData;
	/**
	 * Holds only the current frame's actors, so one clear() removes the previous frame without
	 * touching the dim layer.
	 */
	private GGroupEx groupEx;
	/**
	 * Count of taps so far, which is the element the player has asked to see.
	 */
	private byte index;
	/**
	 * Element shown now; runplot() rebuilds only when act() has just moved it.
	 */
	private byte playIndex;
	/**
	 * Set by act() for one frame only, so the frame's actors are built once rather than on every
	 * tick.
	 */
	private boolean isPlay;
	public MyInfernoPlot(MyData.PlotData plotData){
		this.plotData = plotData;
		GShapeSprite gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true,0,0,GStage.WIDTH,GStage.HEIGHT);
		gShapeSprite.setColor(new Color(0f,0f,0f,0.5f));
		addActor(gShapeSprite);
		groupEx = new GGroupEx();
		addActor(groupEx);
		index = 0;
		// Starting one below index makes the first act() call differ from index, so element 0 is
		// shown with no tap.
		playIndex  =-1;
	}
	
	private void runplot(){
		if(isPlay){
			isPlay = false;
			// With an empty element array this holds on the first frame (0 >= 0), so change() runs
			// right away.
			if(playIndex >= plotData.plotElement.length){
				change();
			}else{
				  groupEx.clear();
				  byte imgtype = plotData.plotElement[playIndex].imgtype;
				  String imgname = plotData.plotElement[playIndex].imgname;
				  byte weizhi = plotData.plotElement[playIndex].weizhi;
				  String name =  plotData.plotElement[playIndex].name;
				  String font =  plotData.plotElement[playIndex].font;
				  MyImage headImg;
				  // Type 0 treats imgname as a numeric role id for a spine; Integer.parseInt
				  // throws NumberFormatException if it is not a number.
				  if(imgtype == 0){
					  Player spine = MyUItools.getRoleSpine(Integer.parseInt(imgname));
					  if(weizhi==0){
						  spine.setPosition(250,270);
					  }else{
						  spine.setPosition(630,270);  
					  }
					  groupEx.addActor(spine);
				  }else{
					  headImg = new MyImage(imgname,0,0,0);
					  headImg.setScale(1.5f);
					  if(weizhi==0){
						  headImg.setPosition(80,200);
					  }else{
						  headImg.setPosition(600,200);  
					  }
					  groupEx.addActor(headImg);
				  }
				  // The dialogue box is added after the portrait, so it draws on top of it.
				  headImg = new MyImage(14,424,400,4);
				  groupEx.addActor(headImg);
				  // Color(int) reads the value as packed RGBA8888, so both labels are fully
				  // opaque.
				  Label label = new Label(name, new Label.LabelStyle(MyAssets.font,new Color(0xFF6600FF)));
				  label.setPosition(72,356);
				  Label label2 = new Label(font, new Label.LabelStyle(MyAssets.font,new Color(0x0C2E5BFF)));
				  label2.setPosition(72,383);
				  label2.setWrap(true);
				  // Wrapped text grows downward from the top-left.
				  label2.setAlignment(Align.topLeft);
				  label2.setWidth(690);
				  groupEx.addActor(label);
				  groupEx.addActor(label2);
				  // Added last so it sits above every other actor in the frame and catches a tap
				  // anywhere on the stage.
				  Actor touchArea= new Actor();
				  touchArea.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
				  groupEx.addActor(touchArea);
				  touchArea.addListener(new InputListener(){
					  @Override
					public boolean touchDown(InputEvent event, float x, float y,
								int pointer, int button) {
							// Returning true claims the touch, which scene2d needs in order to
							// deliver the matching touchUp.
							return true;
						}
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
							// Only the target changes here; the next act() moves playIndex and
							// rebuilds the frame.
							index++;
						}
				  });
			}
		}
	}
	@Override
	public void act(float delta) {
		super.act(delta);
			// Moves at most one element per tick: if two taps land in one frame (index 2,
			// playIndex 0), the next tick shows element 1 and the tick after shows element 2.
			if(playIndex != index){
				isPlay = true;
				playIndex++;
			}
		runplot();
	}
	public abstract void change();
}
