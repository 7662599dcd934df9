/*
 * Builds a modal lucky-wheel popup: a full-screen mask on the sprite layer, plus a group that
 * scales in and holds the wheel, a rotating pointer, the spin and info buttons and a spin counter.
 * Tapping the spin area calls start, which picks the target slot and stop angle. act then drives
 * runCicle each frame, accelerating the pointer until its speed passes 1200. After that,
 * showResult or showResultOfF eases the pointer onto the chosen slot and, in a trailing action,
 * settles the spin counters, grants the prize and saves the record. canRestart stays false from
 * start until that trailing action runs, which blocks new spins and closing in between, while act
 * also shows a randomised winner label about every ten seconds.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.selrelio.abc.GameSpecial;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

public class Turntable extends Group{

	GShapeSprite mengban;
	String showInfo;
	/**
	 * Loaded from the saved boss endless ball count in init, and changed by ballNums of the landed
	 * slot after each normal spin, never going below 0.
	 */
	private int ball_nums = 0;
	private float speed = 40;// 大转盘速度
	private float degree;//结果的值
	private boolean isStart;//大转盘是否在运作
	private boolean canRestart = true;//大转盘是否可以开始
	private Label infoLabel;// 幸运用户显示
	/**
	 * Change applied to ball_nums for each slot, indexed by slot (degree / 45); for example, slot
	 * 2 gives -3 and slot 3 gives +2.
	 */
	private byte[] ballNums = new byte[] { 0, 1, -3, 2, 0, 3, -1, -2 };
	/**
	 * Maps getRandom's result to a slot from 0 to 7. Normal mode draws results 0 to 3 (slots 2, 3,
	 * 4 and 6), and F mode always draws 7 (slot 7).
	 */
	private int[] index = new int[] { 2, 3, 4, 6, 5, 1, 0, 7};
	private float acc = 300;// 加速度
	/**
	 * Starts at 9 rather than 0, so the first winner label appears about one second after opening
	 * instead of after ten.
	 */
	private float time = 9;// 幸运用户显示计时
	private MyImage image_pointer;
	private MyImage image_pointer_black;
	GNumSprite lotteryTime;
	private GParticleSystem ui_dazhuanpan_daiji;
	private GParticleSystem ui_dazhuanpan_huode;
	private GParticleSystem ui_dazhuanpan_run;
	private Group LotteryGroup;
	MyImgButton button_gold;
	MyImgButton button_gold_free;
	Array<MyImage> ball_arr = new Array<MyImage>();
	
	/**
	 * Slot chosen by start; showResult switches on it to pick the prize.
	 */
	int getAwardID;
	
	public Turntable() {
		init();
	}
	
	/**
	 * Closing is ignored while a spin is running (canRestart false). The panel fades for 0.3 s,
	 * then a delayed action removes the panel, the mask and this group. The mask sits on the stage
	 * layer rather than inside this group, so it must be removed separately.
	 */
	private void exitGroup(){
		if(canRestart){
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			GSimpleAction.GActInterface removeSelf = new GSimpleAction.GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					Turntable.this.remove();
					Turntable.this.clear();
					return true;
				}
			};
			Action action = GSimpleAction.simpleAction(removeSelf);
			
			addAction(Actions.sequence(Actions.delay(0.3f), action));
		}
		
	}
	/**
	 * 初始化大转盘和抽奖相关
	 */
	private void initLottery() {
		MyData.gameData.setDailyShowTurntable(1);
		System.out.println("是F包的转盘嘛111：：："+GameSpecial.isFShowTurntable);
		System.out.println("是免费转盘嘛222：：："+MyData.gameData.getMoonFreeTurntable());

		if(GameSpecial.isFShowTurntable){
		}
		this.LotteryGroup = new Group();
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.sprite, mengban);
		
		
		MyImage image = new MyImage(563, 424, 52, 4);
		LotteryGroup.addActor(image);
		
		MyImgButton button = new MyImgButton(560, 140, 90, "", 4);
		button.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				if(canRestart){
					// Shows "already uploaded" if the flag is set. Otherwise, only a player with
					// getSpendRMB() > 0 reaches the payment interface's updataPlayer call.
					if(MyData.gameData.isUpdataJCHD()){
						MyHit.hint("已上传", new Color(1,1,1,1), 25);
					}else{
						if(MyData.gameData.getSpendRMB()>0){
							GMain.payInter.updataPlayer();
						}else{
							MyHit.hint("消费一次即可获得填写机会！", new Color(1,1,1,1), 25);
						}
					}
				}
			}
		});
		
		LotteryGroup.addActor(button);
		
		MyImage image1 = new MyImage(557, 236, 78, 0);
		LotteryGroup.addActor(image1);
		
		if(GameSpecial.isFShowTurntable){
			image_pointer_black = new MyImage(555, 265, 107, 0);
		}else{
			image_pointer_black = new MyImage(555, 265, 107, 0);
		}
		LotteryGroup.addActor(image_pointer_black);
		
		
		
		image_pointer = new MyImage(561, 424, 252, 4);
		// Sets the pivot at the horizontal centre, 103 px up, so rotateBy and rotateTo turn the
		// pointer about that point.
		image_pointer.setOrigin(image_pointer.getWidth() / 2, 103);
		LotteryGroup.addActor(image_pointer);
		
		button_gold = new MyImgButton(559, 336, 172, "redPacket", 0);
		button_gold_free = new MyImgButton(558, 336, 172, "redPacket", 0);
		LotteryGroup.addActor(button_gold);
		LotteryGroup.addActor(button_gold_free);
		
		System.out.println("抽奖次数：：："+MyData.gameData.getMoonTurntable());
		// A zero free-spin counter means the free spin is still unused; once the counter is
		// non-zero, the free button stays hidden.
		if(MyData.gameData.getMoonFreeTurntable() != 0){
			button_gold_free.setVisible(false);
		}
		
		// An invisible actor laid over button_gold's bounds catches the spin taps;
		// button_gold_free sits at the same position.
		Actor hitArea = new Actor();
		hitArea.setBounds(button_gold.getX(), button_gold.getY(), button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(hitArea);
		
		hitArea.addListener(new InputListener() {// 大转盘按钮监听
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (canRestart) {// 是否可以重新转动
					// A free spin checks no count here. A paid spin needs at least one stored
					// spin, and that spin is only deducted when the result lands.
					if(MyData.gameData.getMoonFreeTurntable() == 0){
						System.out.println("免费！");
						GRecord.writeRecord(0,MyData.gameData);
						Turntable.this.start();
					}else{
						if ((MyData.gameData.getMoonTurntable()) >= 1) {// 是否够次数抽奖
							Turntable.this.start();
							GRecord.writeRecord(0,MyData.gameData);
						} else {
							GSound.playSound(69);
							MyHit.hint("消费任意一次即可获得一次抽奖机会！", new Color(1, 1, 1, 1), 25);
						}
					}
				}
			}
		});
		
		lotteryTime = new GNumSprite(MyAssetsTools.getRegion(562), MyData.gameData.getMoonTurntable(), 4);//抽奖次数
		lotteryTime.setPosition(400, 269);
		// The remaining-spins number stays hidden while the free spin is unused.
		if(MyData.gameData.getMoonFreeTurntable() == 0){
			lotteryTime.setVisible(false);
		}
		
		LotteryGroup.addActor(lotteryTime);
		
		MyImgButton cancel = new MyImgButton(21, 700, 29, "cancel", 0);
		cancel.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Turntable.this.exitGroup();
			}

		});
		if(!GameSpecial.isFShowTurntable){
			LotteryGroup.addActor(cancel);
		}
		
		addActor(LotteryGroup);
		
		// Pops in from scale 0 to 1 over 0.3 s around (424, 240).
		setScale(0);
		setOrigin(424, 240);
		addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
	}

	/**
	 * 运行更新大转盘速度
	 * 
	 * @param delta
	 */
	private void runCicle(float delta) {
		// Starting from the speed of 30 set by start, an acceleration of 300 per second squared
		// takes (1200 - 30) / 300 = 3.9 s to pass 1200. The result method then clears isStart, so
		// it runs only once per spin.
		if (isStart) {
			if (speed > 1200) {
				if(GameSpecial.isFShowTurntable){
					showResultOfF(delta);
				}else{
					showResult(delta);// 显示结果
				}
			} else {
				speed += acc * delta;
				image_pointer.rotateBy(speed * delta);
			}
		}
	}

	/**
	 * 显示结果
	 * @param delta
	 */
	private void showResult(float delta) {
		// Wrapping the accumulated angle into one turn stops rotateTo from unwinding many turns.
		// The pointer then travels to degree + 743; for example, slot 3 (135) gives 878, which
		// ends at 158 degrees after two more full turns.
		image_pointer.setRotation(image_pointer.getRotation() % 360);// 已旋转多少度
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.rotateTo(degree + 720 + 23, 3, Interpolation.exp5Out));// 停在结果,23为微调
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {// 抽取球数解析
					@Override
					public boolean run(float delta, Actor actor) {
						canRestart = true;
						// Reads ballNums at the landed slot; Math.max keeps ball_nums at 0 or
						// above, so 1 + (-3) becomes 0.
						ball_nums = Math.max(0, ball_nums + ballNums[(int) (degree / 45)]);
						// A paid spin (free counter already non-zero) costs one stored spin. The
						// free counter is then raised every time, so only the first spin while it
						// is zero is free.
						if(MyData.gameData.getMoonFreeTurntable() != 0){
							MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable()-1);
						}
						MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable()+1);
						lotteryTime.setNum(MyData.gameData.getMoonTurntable());
						button_gold_free.setVisible(false);
						lotteryTime.setVisible(true);
						// In normal mode getAwardID is always 2, 3, 4 or 6, so one of these cases
						// is taken and showInfo is set before the hint.
						switch (getAwardID) {
						case 2:
							showInfo = "恭喜获得1000金币~";
							MyData.gameData.addGold(1000);
							break;
						case 3:
							showInfo = "恭喜获得20钻石~";
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
							break;
						case 4:
							showInfo = "恭喜获得10生命接力~";
							MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+10);
							break;
						case 6:
							showInfo = "恭喜获得1000金币~";
							MyData.gameData.addGold(1000);
							break;
						default:
							break;
						}
						GRecord.writeRecord(0, MyData.gameData);
						MyHit.hint(showInfo, new Color(1, 1, 1, 1), 25);
						if (ballNums[(int) (degree / 45)] < 0 && ball_nums == 4) {
						}
						return true;
					}
				}));
		image_pointer.addAction(action);
	}
	
	/**
	 * F-mode counterpart. The pointer always lands on slot 7 (315) after three extra turns over 15
	 * s. It settles the counters as showResult does but grants no prize, then closes the popup and
	 * opens a ChaozhiGiftGroup.
	 */
	private void showResultOfF(float delta) {
		image_pointer.setRotation(image_pointer.getRotation() % 360);// 已旋转多少度
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.rotateTo(degree + 1080 + 23, 15, Interpolation.exp5Out));// 停在结果
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						canRestart = true;
						if(MyData.gameData.getMoonFreeTurntable() != 0){
							MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable()-1);
						}
						MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable()+1);
						lotteryTime.setNum(MyData.gameData.getMoonTurntable());
						button_gold_free.setVisible(false);
						lotteryTime.setVisible(true);
						GRecord.writeRecord(0, MyData.gameData);
						// canRestart was set to true just above, so exitGroup does not bail out.
						exitGroup();
						GStage.addToLayer(GLayer.sprite, new ChaozhiGiftGroup());
						return true;
					}
				}));
		image_pointer.addAction(action);
	}

	/**
	 * 显示幸运用户
	 */
	private void showUserLuck() {
		// Only one winner label is kept; the previous one is removed first.
		if (infoLabel != null)
			infoLabel.remove();
		infoLabel = new Label("恭喜玩家：*********" + MathUtils.random(1000, 9999) + "中奖!",
				new Label.LabelStyle(MyAssets.font, Color.YELLOW));
		infoLabel.setPosition(424 - infoLabel.getWidth() / 2, 80);
		infoLabel.setOrigin(infoLabel.getWidth() / 2, infoLabel.getHeight() / 2);
		infoLabel.setFontScaleY(0.1f);
		// The custom action grows the font's Y scale by delta each frame and finishes once the
		// scale reaches 1, about 0.9 s from 0.1. The label then holds for 1 s and fades out over 1
		// s.
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float scaleY = 0.1f;

			@Override
			public boolean run(float delta, Actor actor) {
				scaleY = scaleY + delta;
				infoLabel.setFontScaleY(scaleY);
				return scaleY >= 1;
			}
		}), Actions.delay(1), Actions.alpha(0, 1)));
		LotteryGroup.addActor(infoLabel);
	}

	private void start() {
		canRestart = false;
		isStart = true;
		speed = 30;
		// getRandom returns a position in index, not a slot, and the slot times 45 gives the stop
		// angle; for example, random 1 selects slot 3 and degree 135.
		int random = getRandom();
		int slot = index[random];
		degree = slot * 45;
		getAwardID = slot;
	}
	
	private int getRandom() {
		int result = 0;
		if(GameSpecial.isFShowTurntable){
			result = 7;
		}else{
			 // Each of the four results has an equal chance.
			 switch (MathUtils.random(1, 4)) {
			 case 1:
			 result = 0;
			 break;
			 case 2:
			 result = 1;
			 break;
			 case 3:
			 result = 2;
			 break;
			 case 4:
			 result = 3;
			 break;
			}
		}
		return result;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		runCicle(delta);
		// time counts seconds; it resets to 0 after each label, so later labels follow about every
		// 10 s.
		if (time > 10) {
			showUserLuck();
			time = 0;
		} else {
			time += delta;
		}
	}

	public void init() {
		
		ui_dazhuanpan_daiji = new GParticleSystem("UI_dazhuanpan_daiji.px", "particle.pack", 1, 1);
		ui_dazhuanpan_huode = new GParticleSystem("UI_dazhuanpan_huode.px", "particle.pack", 1, 1);
		ui_dazhuanpan_run = new GParticleSystem("UI_dazhuanpan_run.px", "particle.pack", 1, 1);
		
		
		ball_nums = MyData.gameData.getBossEndLessBallNum();
		initLottery();
	}
	
}
