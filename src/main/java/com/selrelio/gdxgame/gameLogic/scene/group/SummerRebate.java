/*
 * Builds a summer top-up rebate panel: a full-screen backdrop plus a board that slides into place,
 * holding four reward rows in a clipped, draggable list. Each row compares the player's daily pay
 * total with its threshold in payNums, draws a progress bar and counts, and shows a claim button
 * whose state is kept in the game data's summer claim array. Claiming marks the row as claimed,
 * grants that row's rewards, refreshes the menu bar counters and saves the record. Closing slides
 * the board away and then clears the panel.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GClipGroup1;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyData;

public class SummerRebate extends MyGroup {
	/**
	 * Icon ids per row, indexed by itemid; the value 1 marks an empty slot that initAddActor
	 * skips. Row order matches payNums and the cases in addReward.
	 */
	int[][] itemIcon = {{886,1,1,1},{886,887,1,1},{886,888,889,890},{891,1,1,1}};
	/**
	 * Pay thresholds per row; for example, row 2 is reached once the daily pay is at least 80.
	 */
	int  [] payNums = {30,50,80,120};

	/**
	 * Holds the boards, the close button and the clipped list, so they slide in and out together.
	 */
	GGroupEx rabateGroup;


	public SummerRebate(){

		initSummerRebate();

	}
	@Override
	public void init() {

	}

	@Override
	public void exit() {

	}

	public void initSummerRebate() {
		System.out.println("aaaaaaaa");
		rabateGroup = new GGroupEx();
		rabateGroup.setSize(GStage.WIDTH, GStage.HEIGHT);

		// Added to this group rather than rabateGroup, so the backdrop stays still while the board
		// animates; the close runnable removes it.
		final MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967],0,0,0);
		addActor(bottom);


		MyImage bigBoard = new MyImage(878, 424, 240, 4);
		MyImage smallBoard = new MyImage(879,204,-10,0);

		Group itemGroup = new Group();
		itemGroup.setSize(580, 320);
		// Rows get itemid 0 to 3 and sit 80 apart from y 60, so the four rows span y 60 to 312
		// inside the 320-high list.
		for(int i = 0;i < 4;i++){
			Item	item = new Item(i,0,0,10,false);
			item.setPosition(20, i*80 + 60);
			itemGroup.addActor(item);
		}
		itemGroup.addListener(MyUItools.getMoveListener(itemGroup, 320, 270, 5, false));


		MyImgButton closeButton = new MyImgButton(21, 736, 47, "close",0);
		// The slide ends 700 below the origin; pairing it with the runnable in a sequence makes
		// the panel clear itself only after the 0.3 s slide ends.
		final Action move = Actions.moveTo(0, -700, 0.3f,Interpolation.pow3Out);
		final Action action = Actions.run(new Runnable() {

			@Override
			public void run() {
				bottom.remove();
				bottom.clear();
				clear();

			}
		});
		closeButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}


			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {

				rabateGroup.addAction(Actions.sequence(move, action));

				super.touchUp(event, x, y, pointer, button);
			}

		});




		// Moves rabateGroup from its starting position to the origin over 0.3 s, easing out.
		MoveToAction action1 = Actions.moveTo(0,0, 0.3f,
				Interpolation.pow3Out);

		rabateGroup.addActor(bigBoard);
		rabateGroup.addActor(smallBoard);
		rabateGroup.addActor(closeButton);
		GClipGroup1 gClipGroup1 = new GClipGroup1();
		gClipGroup1.setSize(585, 273);
		gClipGroup1.setPosition(0, 0);

		// Only the 585 by 273 window at (127, 120) is drawn, so part of the 320-high list lies
		// outside it until dragged.
		gClipGroup1.setClip(127, 120, 585,273);
		gClipGroup1.addActor(itemGroup);
		rabateGroup.addActor(gClipGroup1);
		rabateGroup.addAction(action1);
		addActor(rabateGroup);

	}

	private class Item extends Group{

		private int itemid;
		private int itemNum;
		private float  schedule;
		private int   payNum;
		private boolean isGet;


		/**
		 * itemid must be 0 to 3, because it indexes itemIcon, payNums and the claim array.
		 */
		public Item(int itemid ,int itemNum,float schedule,int payNum, boolean isGet){

			this.setSize(578, 72);
			this.itemid = itemid;
			this.itemNum = itemNum;
			this.schedule = schedule;
			this.payNum = payNum;
			this.isGet = isGet;
			initAddActor();
		}

		/**
		 * Grants the fixed bundle for the given row and updates the gold and diamond counters in
		 * the menu bar to match the new totals.
		 */
		private void   addReward(int itemid){

			switch (itemid) {

			case 0:
				MyData.gameData.addGold(5000);
				MyHit.hint("获得5000金币~~", new  Color(Color.WHITE), 25);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				break;

			case 1:
				MyData.gameData.addGold(5000);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyHit.hint("获得5000金币、100钻石~~", new  Color(Color.WHITE), 25);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());			
				break;
			case 2:
				MyData.gameData.addGold(5000);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+5);
				MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+5);
				MyHit.hint("获得5000金币、200钻石、5个护盾、5个终极冲刺~~", new  Color(Color.WHITE), 25);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());	
				break;

			case 3:
				// Role index 2 is granted if it is not owned; if it is already owned, 400 diamonds
				// are given instead.
				if(MyData.gameData.getRolePurchased()[2]){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
					MyHit.hint("已有贝利亚~~获得400钻石~~", new  Color(Color.WHITE), 25);
				}else{
					MyData.gameData.getRolePurchased()[2] = true;
					MyHit.hint("获得贝利亚~~", new  Color(Color.WHITE), 25);
				}
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());	
				break;

			default:
				break;
			}

		}
		private void initAddActor(){

			MyImage frame = new MyImage(892, 116, 60, 0);
			addActor(frame);

			MyImage schedule = new MyImage(882, 384, 103, 0);
			// The bar width is dayPay / threshold * image width; for example, a pay of 40 on row 1
			// (threshold 50) shows 0.8 of the bar. The float cast keeps the division from
			// truncating to 0.
			schedule.setClipArea(MyAssetsTools.getRegion(882).getRegionX(), MyAssetsTools.getRegion(882).getRegionY() - MyAssetsTools.getRegion(882).getRegionHeight(),(float) MyData.gameData.getDayPay()/ payNums[itemid]* schedule.getWidth(),schedule.getHeight());
			addActor(schedule);

			GNumSprite curPay = new GNumSprite(883,MyData.gameData.getDayPay() , -2,(byte) 0);
			curPay.setPosition(499,70);
			GNumSprite dividingLine = new GNumSprite(884,MyData.gameData.getDayPay() , -2,(byte) 0);
			dividingLine.setPosition(482,101);
			GNumSprite payNum = new GNumSprite(884, payNums[itemid],  0,(byte) 0);
			payNum.setPosition(525, 101);

			addActor(curPay);
			addActor(dividingLine);
			addActor(payNum);


			// Icons are spaced 63 apart from x 124; id 890 uses a 58 spacing, and id 891 sits 10
			// lower at y 60.
			for(int i = 0;i<itemIcon[itemid].length;i++){
				if(itemIcon[itemid][i]!=1){
					MyImage image = new MyImage(itemIcon[itemid][i], i*63+124, 70, 0);
					if(itemIcon[itemid][i]==890)
						image.setPosition(i*58+124, 70);
					if(itemIcon[itemid][i]==891)
						image.setPosition(i*60+124,60);
					addActor(image);
				}
			}


			System.out.println("aaaaaa:"+MyData.gameData.getSummerPaylGet()[itemid]);

			// reward state: 0 = not reached, 1 = claimable, 2 = claimed
			if(MyData.gameData.getDayPay() >= payNums[itemid]&&MyData.gameData.getSummerPaylGet()[itemid] !=2 )
				MyData.gameData.getSummerPaylGet()[itemid] = 1;

			MyImage yesButtonGet = null;

			// The state picks the button image: 881 when not reached, 893 when claimable, and 880
			// otherwise; only state 1 enables touch.
			switch (MyData.gameData.getSummerPaylGet()[itemid]) {
			case 0:
				yesButtonGet = new MyImage(881, 575, 70, 0);
				yesButtonGet.setTouchable(Touchable.disabled);
				break;

			case 1:
				yesButtonGet= new MyImage(893, 575, 70, 0);
				yesButtonGet.setCanDrawOutside(true);
				yesButtonGet.setTouchable(Touchable.enabled);
				break;

			default:
				yesButtonGet = new MyImage(880, 575, 70, 0);
				yesButtonGet.setTouchable(Touchable.disabled);
				break;

			}

			// This final copy lets the listener change the button's image after a claim.
			final MyImage buttonGet =yesButtonGet;

			yesButtonGet.addListener(new InputListener(){

				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound(69);
					return true;
				}

				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					// The button switches to the claimed image and is disabled before the reward
					// is granted, so the row cannot be claimed again.
					buttonGet.setTextureRegion(MyAssetsTools.getRegion(880));
					buttonGet.setTouchable(Touchable.disabled);
					MyData.gameData.getSummerPaylGet()[itemid]=2;
					addReward(itemid);
					// Saving after addReward stores the claimed flag and the granted rewards
					// together.
					GRecord.writeRecord(0, MyData.gameData);
					super.touchUp(event, x, y, pointer, button);
				}
			});
			addActor(yesButtonGet);

		}


	}
}
