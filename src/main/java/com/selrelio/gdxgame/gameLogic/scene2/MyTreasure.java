/*
 * Runs the treasure-hunt screen. init builds the backdrop, the two sliding purchase panels, the
 * animated player group and the menu bar. A tap on a buy button spends diamonds and draws one or
 * ten Gift rewards from the weighted tables in MyData.luckData. It credits them to
 * MyData.gameData, saves the record, and then shows a reveal overlay. In the overlay the box
 * shakes and opens, each gift scales out to its slot, and finally the cancel and again buttons
 * grow in. GameAction is used as a shared static builder, so every sequence starts with clean()
 * and ends with startAction on its target.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GGroupEx;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.GTools;
import com.selrelio.gdxgame.core.util.GameAction;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.MyInputListener;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MyPet;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;
import com.selrelio.gdxgame.gameLogic.scene.spine.State;

/**
 * 寻宝界面
 */
public class MyTreasure extends GScreen {
	/**
	 * Overlay for the reveal now on screen; initOneLucky and initTenLucky replace it, and its
	 * buttons clear it.
	 */
	Group LuckyGroup;
	MyImage blackGround;
	MyMenuBar myMenuBar;

	/**
	 * Panel for the one-draw purchase; it slides in from off-screen left in initTreasure and back
	 * out in exchangeMenu.
	 */
	GGroupEx leftGroup;
	GGroupEx rightGroup;
	GEffectGroup xunbao1EffectGroup;// 特效
	GEffectGroup xunbao2EffectGroup;// 特效
	/**
	 * Parent of leftGroup, rightGroup and playGroup; its input listener turns taps on the two buy
	 * buttons into purchases.
	 */
	Group totalGroup;
	/**
	 * Particle container for the current reveal; it is replaced on every reveal, and the
	 * box-opening bursts are created inside it.
	 */
	GEffectGroup exGroup;
	/**
	 * Holds the spine player, the gourd image and its particle effect; it starts off-screen right
	 * and slides to 720,293.
	 */
	Group playGroup;
	/**
	 * Holds the cancel/again buttons of the current reveal; it is created at scale 0 so it stays
	 * hidden until actionButton grows it.
	 */
	Group buttonGroup;

	/**
	 * One reward. For a pet, numOrID is a pet id; for an item, numOrID is a count and name is the
	 * item's image region name. isSpish marks a rare-pet draw.
	 */
	class Gift {
		Group group;
		boolean isPet;
		String name;
		int numOrID;
		boolean isSpish;
		GEffectGroup zisediEffectGroup;
		final int point[][] = { };

		public void clear() {
			group.clear();
		}

		/**
		 * Scans MyPetChoice.petImage for petName and returns the petPak entry at the same index.
		 * There is no break, so the last match wins; 0 is returned when nothing matches.
		 */
		public int getPetImage(String petName) {
			int id=0;
			for (int i = 0; i < MyPetChoice.petImage.length; i++) {
				if (petName.equals(MyPetChoice.petImage[i])) {
					id=MyPetChoice.petPak[i];
				}
			}
			return id;

		}

		/**
		 * Builds this gift's visual group and animates it into place. index is a grid slot 0..9
		 * for a ten-draw, or -1 for a single draw. The group starts at scale 0, waits a number of
		 * run calls that grows with index, then moves and scales to 1 over 0.3s.
		 */
		public void init(final int index) {
			group = new Group();
			MyImage diBan = null;
			// Rare draws get a different base plate region and, just below, an extra particle
			// effect centred on the plate.
			if (isSpish) {
				diBan = new MyImage(960, 424, 320,4);
			} else {
				diBan = new MyImage(959, 424, 320,4);
			}
			group.addActor(diBan);
			if (isSpish) {
				zisediEffectGroup = new GEffectGroup();
				MyParticleTools.getUIp(109).create(diBan.getX(), diBan.getY(),
						zisediEffectGroup);
				group.addActor(zisediEffectGroup);
			}
			MyImage image = null;
			GNumSprite numSprite;
			// A pet always shows the count "x1" and is drawn at 0.7 scale around its centre.
			if (isPet) {
				System.out.println("寻宝宠物：："
						+ MyPet.petData.get(numOrID).getName() + ".png");
				image = new MyImage(
						getPetImage(MyPet.petData.get(numOrID).getName()),
						diBan.getX(), diBan.getY() - 4,4);
				image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
				image.setScale(0.7f);
				numSprite = new GNumSprite(
						MyAssetsTools.getRegion(567),
						"x" + 1, "x", -3,4);
		numSprite.setPosition(diBan.getX(),diBan.getY()+35);
			} else {
				// For an item the region is looked up by image name, and numOrID is shown as the
				// count.
				image = new MyImage(MyAssetsTools.getRegion(name),
						diBan.getX(), diBan.getY() - 8,4);
				numSprite = new GNumSprite(
						MyAssetsTools.getRegion(567),
						"x" + numOrID, "x", -3,4);
	numSprite.setPosition(diBan.getX(),diBan.getY()+35);
			}

			group.addActor(image);
			group.addActor(numSprite);
			// The origin sits on the plate's position, so the scale-from-zero grows out of the
			// plate rather than from the group's corner.
			group.setOrigin(diBan.getX(), diBan.getY());
			group.setScale(0);
			group.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				int time = 0;

				@Override
				public boolean run(float delta, Actor actor) {
					boolean isOver = true;
					// time counts run calls. For example, index 3 needs time to pass
					// 3*0.06*60=10.8, which happens on the 12th call. Index 0 fires on the second
					// call, and index -1 on the first call because the bound is negative.
					if (time++ > index * 0.06 * 60 ) {
						GameAction.clean();
						if(index>=0){
							// Lays ten gifts out in five columns 132 apart and two rows 120 apart.
							// Index 7 gives column 2, row 1: dx = -264+264 = 0 and dy = -230-5+120
							// = -115. Index 0 gives dx = -264 and dy = -235.
							GameAction.moveTo(group.getX() -  132*2+ 132 * (index % 5), group.getY() -  115*2 - 5 + 120 * (index / 5), 0.3f);
						} else {
							// A single gift simply drops 170 below the plate position.
							GameAction.moveTo(group.getX(), group.getY()-170, 0.3f);
						}
						GameAction.scaleTo(1, 1, 0.3f);
						GameAction.startAction(group, false, 1);
					} else {
						isOver = false;
					}

					return isOver;
				}
			}));

			GStage.addToLayer(GLayer.top, group);

		}

	}

	/**
	 * 一次寻宝，增加寻宝内容
	 * 
	 * @param gift
	 */
	private void addAward(Gift gift) {
		// Pets go into the owned list; everything else is credited by name in addNormalAward.
		if (gift.isPet) {
					MyData.gameData.addPet(gift.numOrID);
			
		} else {
			addNormalAward(gift);
		}

	}

	/**
	 * 增加普通奖励的大小
	 * 
	 * @param gift
	 */
	private void addNormalAward(Gift gift) {
		// Each of the six image names from getName maps to one save-data counter, and a name
		// outside that set adds nothing. Power, gold and diamond also refresh the matching
		// menu-bar number, so the display follows the new total.
		if (gift.name.equals("public37" + ".png")) {
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()
					+ gift.numOrID);
		}
		if (gift.name.equals("public6" + ".png")) {
			MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly()
					+ gift.numOrID);
		}
		if (gift.name.equals("public8" + ".png")) {
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()
					+ gift.numOrID);
		}
		if (gift.name.equals("public10" + ".png")) {
			MyData.gameData.setPower(MyData.gameData.getPower() + gift.numOrID);
			MyMenuBar.power.setNum(MyData.gameData.getPower());
		}

		if (gift.name.equals("public7" + ".png")) {
			MyData.gameData.addGold(gift.numOrID);
			MyMenuBar.gold.setNum(MyData.gameData.getGold());
		}
		if (gift.name.equals("public4" + ".png")) {

			MyData.gameData.setDiamond(MyData.gameData.getDiamond()
					+ gift.numOrID);
			MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
		}

	}

	/**
	 * 产生一组寻宝
	 * 
	 * @return
	 */
	private Gift[] getGift() {
		// Fills ten slots. One random slot gets a rare-pet draw, unless jugeSpishPetAllget reports
		// every rare pet owned, in which case that slot falls back to a normal draw.
		Gift[] gift = new Gift[10];
		int index = GTools.getRandom(0, 9);
		for (int i = 0; i < gift.length; i++) {
			if (i == index) {
				 boolean isAllget=jugeSpishPetAllget();
				 if(isAllget){
				gift[i] = getGift1();
				 } else {
					 gift[i] = getGift2(); 
				 }
			} else {
				gift[i] = getGift1();
			}
			// A pet drawn in this batch counts as owned, so no later slot draws it again.
			if (gift[i].isPet) {
				MyData.gameData.addPet(gift[i].numOrID);
			}
		}
		return gift;
	}

	/**
	 * 稀有宠物不满就一直生产直到有
	 * @return
	 */
	private Gift getGift2() {
		Gift gift = null;
		// Redraws from the rare band until it yields a pet not yet owned; a non-pet result also
		// ends the loop. It is called only after jugeSpishPetAllget has found an unowned pet with
		// more than four stars.
		while (true) {
			gift = getSpishGift();
			if(gift.isPet){
				if(MyData.gameData.getPetHave().indexOf(gift.numOrID)==-1){
					break;
				}
			} else {
			break;
			}
		}
		return gift;
		
	}

	/**
	 * 产生自己想要的一个寻宝对象 判断是否需要拥有，不需要拥有
	 * 
	 * @return
	 */
	private Gift getGift1() {
		Gift gift = null;
		// Redraws until it gets an item or a pet the player does not own. Once every pet in the
		// normal pet band is owned, only item draws end the loop.
		while (true) {
			gift = getLuckNormal();
			// 判断是否是宠物
			if (gift.isPet) {
				// 判断是否需要，需要按照逻辑
				if (MyData.gameData.getPetHave().indexOf(gift.numOrID) != -1) {
					continue;// 直到找到一个不需要的。
				}
				break;
			} else {
				// 普通物品跳出循环
				break;
			}

		}
		return gift;
	}

	/**
	 * 普通奖励,不包括稀有宠物
	 * 
	 * @return
	 */
	private Gift getLuckNormal() {
		MyData.LuckType type = null;
		// First roll, 0..1100. A value up to 1000 picks an item category; anything higher goes to
		// the pet table. For example, 1050 takes the pet branch.
		int randint = GTools.getRandom(0, 1100);
		Gift gift = null;
		if (randint <= 1000) {
			// 普通物品
			for (int i = 1; i < 7; i++) {
				type = MyData.luckData.get(i);
				// 判断是根据哪个范围发送寻宝。
				if (randint >= type.percentMin && randint <= type.percentMax) {
					// Loops never break, so with overlapping bands the last matching entry wins.
					// With no match, gift stays null.
					int luckyint = GTools.getRandom(0, 1000);
					for (int j = 0; j < type.luck.length; j++) {
						if (luckyint >= type.luck[j].chanceMin
								&& luckyint <= type.luck[j].chanceMax) {
							gift = new Gift();
							gift.numOrID = type.luck[j].num;
							gift.name = getName(i);
							gift.isPet = false;
						}
					}
				}
			}
		} else {
			// Table 7 holds pets. Rolling 0..2585 only reaches entries whose chance bands fall
			// there; getSpishGift uses the band above it.
			type = MyData.luckData.get(7);
			int luckyint = GTools.getRandom(0, 2585);
			// 宠物
			for (int i = 0; i < type.luck.length; i++) {
				if (luckyint >= type.luck[i].chanceMin
						&& luckyint <= type.luck[i].chanceMax) {
					gift = new Gift();
					gift.isPet = true;
					gift.numOrID = type.luck[i].luckPetId;
					gift.name = MyPet.petData.get(type.luck[i].luckPetId)
							.getName();
				}
			}
		}
		return gift;
	}

	/**
	 * 通过数字获得对应图片的名字
	 * 
	 * @return
	 */
	private String getName(int i) {
		// Maps a category index 1..6 to its item image name; any other value gives null.
		// addNormalAward relies on these same names.
		String img = null;
		switch (i) {
		case 1:
			img = "public37" + ".png";
			break;
		case 2:
			img = "public6" + ".png";
			break;
		case 3:
			img = "public8" + ".png";

			break;
		case 4:
			img = "public10" + ".png";
			break;
		case 5:
			img = "public7" + ".png";
			break;
		case 6:
			img = "public4" + ".png";
			break;
		}
		return img;
	}

	/**
	 * 产生稀有宠物寻宝奖励
	 * 
	 * @return
	 */
	private Gift getSpishGift() {
		Gift gift = null;
		// Uses the same table 7 as getLuckNormal but rolls 2586..2717, so only entries banded in
		// that upper range can come out. The result is flagged isSpish for the rare visuals.
		MyData.LuckType type = MyData.luckData.get(7);
		int randint = GTools.getRandom(2586, 2717);
		// 稀有宠物中的寻宝
		for (int i = 0; i < type.luck.length; i++) {
			if (randint >= type.luck[i].chanceMin
					&& randint <= type.luck[i].chanceMax) {
				gift = new Gift();
				gift.isPet = true;
				gift.isSpish = true;
				gift.numOrID = type.luck[i].luckPetId;
				gift.name = MyPet.petData.get(type.luck[i].luckPetId).getName();
			}
		}
		return gift;

	}
	
	/**
	 * 判断稀有宠物是否全部获得了
	 * @return
	 */
	private boolean jugeSpishPetAllget(){
		// Any pet with more than four stars counts as rare, and the loop returns false at the
		// first one not owned. When all are owned it also shows a hint to the player before
		// returning true.
		for (int i = 0; i <MyPet. petData.size(); i++) {
			if(MyPet.petData.get(i).getStar()>4){
				if(MyData.gameData.getPetHave().indexOf(MyPet.getPet(i).getId())==-1){
					return false;//有一个没有获得就退出
				}
			}
		}
		MyHit.hint("稀有宠物抽光了!~~", new Color(1, 1, 1, 1), 75);
		return true;
	}

	@Override
	public void init() {
		// The backdrop goes on the map layer first, so the panels added by initTreasure draw over
		// it.
		blackGround = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		GStage.addToLayer(GLayer.map, blackGround);
		initTreasure();
		// 顶部条
		myMenuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				System.out.println("退出寻宝！");
				// 向左移动的效果
				GameAction.clean();
				GameAction.moveTo(-GStage.WIDTH, 0, 0.2f);
				GameAction.startAction(leftGroup, true, 1);
				// playGroup is shifted right at once, not animated.
				playGroup.moveBy(400, 0);
				GameAction.clean();
				GameAction.moveTo(GStage.WIDTH, 0, 0.2f);
				// The screen exit is appended after rightGroup's slide, so it runs only once that
				// 0.2s move has finished.
				GameAction.addAction(Actions.run(new Runnable() {
					@Override
					public void run() {
						MyInterfaceControl.exitTreasure(MyTreasure.this);
					}

				}));
				GameAction.setAction(new int[] { 0, 1 }, true);
				GameAction.startAction(rightGroup, true, 1);
			}

			@Override
			public void goShop(int index) {
				// 重新设置一个标志位
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.Treasure;
				setScreen(new MyShop(index));
			}
		};
		myMenuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, myMenuBar);
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// Releases the panels and menu bar, then detaches and empties the root groups this screen
		// added to the stage.
		myMenuBar.free();
		leftGroup.free();
		rightGroup.free();
		totalGroup.remove();
		totalGroup.clear();
		blackGround.remove();
		blackGround.clear();
	}

	/**
	 * 消耗30钻石，获得一个寻宝
	 */
	public void getOneLuckyGift() {
		// Needs at least 30 diamonds; for example, 45 leaves 15. The record is written right after
		// the deduction and again after the award is credited. Without enough diamonds, the
		// shortage prompt is shown instead.
		if (MyData.gameData.getDiamond() >= 30) {
			System.out.println("购买30钻石");
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
			GRecord.writeRecord(0, MyData.gameData);
			myMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			// The draw runs only after payment, and the overlay is built last from the gift that
			// was already credited.
			Gift gift = getGift1();
			addAward(gift);
			GRecord.writeRecord(0, MyData.gameData);
			initOneLucky(gift);

		} else {
			MyGift.lackOf("钻石",MyGift.gift.czlb);
		}
	}

	/**
	 * 消耗270钻石，获得一组寻宝
	 */
	public void getTenLuckyGift() {
		// Ten draws cost 270 rather than 10 times 30. The flow is the same as one draw: deduct,
		// save, draw ten, credit each, save, then reveal.
		if (MyData.gameData.getDiamond() >= 270) {
			System.out.println("购买270钻石");
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
			GRecord.writeRecord(0, MyData.gameData);
			myMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			Gift[] gift = getGift();
			for (int i = 0; i < gift.length; i++) {
				addAward(gift[i]);
			}
			GRecord.writeRecord(0, MyData.gameData);
			initTenLucky(gift);
		} else {
			MyGift.lackOf("钻石",MyGift.gift.hhlb);
		}
	}

	int luck30Index[] = { 703, 704, 705, 706, 665 };

	public void initOneLucky(final Gift gift) {
		LuckyGroup = new Group();
		exGroup = new GEffectGroup();
		buttonGroup = new Group();
		GShapeSprite backGround = new GShapeSprite();
		// A full-size rectangle scaled 10x and set touchable covers the screen and takes touches,
		// so the panels underneath cannot be pressed during the reveal.
		backGround.createRectangle(true, 0, 0, 848, 960);
		backGround.setColor(MyGamePlayData.mengBanColor);
		backGround.setTouchable(Touchable.enabled);
		backGround.setScale(10);
		LuckyGroup.addActor(backGround);
		final MyImage box = new MyImage(957, 424, 340,4);
		LuckyGroup.addActor(box);
		// Origin is raised 10 above centre, and the box rocks +5/-5 degrees around it.
		box.setOrigin(box.getWidth() / 2, box.getHeight() / 2 + 10);
		GameAction.clean();
		GameAction.rotateTo(5, 0.05f);
		GameAction.rotateTo(-5, 0.05f);
		GameAction.startAction(box, true, 5);
		box.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			int time = 0;

			@Override
			public boolean run(float delta, Actor actor) {
				boolean isOver = false;
				// After more than 30 run calls, the box swaps to its opened region and bursts two
				// particle effects. Then it reveals the gift and schedules the buttons.
				if (time++ > 0.5f * 60 ) {
					box.setTextureRegion(MyAssetsTools.getRegion(954));
					MyParticleTools.getUIp(50).create(434, 340, exGroup);
					MyParticleTools.getUIp(51).create(434, 340 - 5, exGroup);
					gift.init(-1);
					actionButton(0.7f);
					isOver = true;
				}

				return isOver;
			}
		}));

		MyImgButton left = new MyImgButton(54, 200, 440, "quxiao",4);
		left.setCanDrawOutside(true);
		left.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Cancel clears the overlay and the gift's group, which was added to the top layer
				// separately.
				LuckyGroup.clear();
				gift.clear();
			}
		});
		buttonGroup.addActor(left);
		MyImgButton middle = new MyImgButton(43, 429, 440, "again1",4);
		middle.setCanDrawOutside(true);
		middle.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The overlay is cleared before the purchase is tried, so it closes even when the
				// player lacks diamonds.
				LuckyGroup.clear();
				gift.clear();
				getOneLuckyGift();
			}
		});
		buttonGroup.addActor(middle);
		MyImgButton right = new MyImgButton(65, 658, 440, "again10",4);
		right.setCanDrawOutside(true);
		right.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				LuckyGroup.clear();
				gift.clear();
				getTenLuckyGift();
			}
		});
		buttonGroup.addActor(right);
		buttonGroup.setOrigin(429, 440);
		buttonGroup.setScale(0);
		LuckyGroup.addActor(buttonGroup);
		LuckyGroup.addActor(exGroup);

		GStage.addToLayer(GLayer.top, LuckyGroup);
	}

	/**
	 * Waits time seconds, then grows the current buttonGroup from 0 to 1 over 0.3s. It reads the
	 * field, so it must run after the reveal that assigned it.
	 */
	public void actionButton(float time) {
		GameAction.clean();
		GameAction.delay(time);
		GameAction.scaleTo(1, 1, 0.3f, Interpolation.exp10Out);
		GameAction.startAction(buttonGroup, true, 1);
	}

	/**
	 * Same flow as initOneLucky, with different box regions. Every gift gets its grid index, and
	 * the buttons wait 1s so the staggered gifts, the last of which waits about 32 calls, can land
	 * first.
	 */
	public void initTenLucky(final Gift gift[]) {
		LuckyGroup = new Group();
		exGroup = new GEffectGroup();
		buttonGroup = new Group();
		GShapeSprite backGround = new GShapeSprite();
		backGround.createRectangle(true, 0, 0, 848, 960);
		backGround.setColor(MyGamePlayData.mengBanColor);
		backGround.setTouchable(Touchable.enabled);
		backGround.setScale(10);
		LuckyGroup.addActor(backGround);
		final MyImage box = new MyImage(958, 424, 340,4);
		LuckyGroup.addActor(box);
		box.setOrigin(box.getWidth() / 2, box.getHeight() / 2 + 10);
		GameAction.clean();
		GameAction.rotateTo(5, 0.05f);
		GameAction.rotateTo(-5, 0.05f);
		GameAction.startAction(box, true, 5);

		box.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			int time = 0;

			@Override
			public boolean run(float delta, Actor actor) {
				boolean isOver = false;
				if (time++ > 0.5f * 60 ) {
					box.setTextureRegion(MyAssetsTools.getRegion(941));
					MyParticleTools.getUIp(50).create(434, 340, exGroup);
					MyParticleTools.getUIp(51).create(434, 340 - 5, exGroup);
					// Each index sets its own delay and grid cell in Gift.init.
					for (int i = 0; i < gift.length; i++) {
						gift[i].init(i);
					}
					actionButton(1f);
					isOver = true;
				}

				return isOver;
			}
		}));

		MyImgButton left = new MyImgButton(54, 200, 440, "quxiao",4);
		left.setCanDrawOutside(true);
		left.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Each gift group sits directly on the top layer, so each one must be cleared
				// besides the overlay.
				LuckyGroup.clear();
				for (int i = 0; i < gift.length; i++) {
					gift[i].clear();
				}

			}
		});
		buttonGroup.addActor(left);
		MyImgButton middle = new MyImgButton(43, 429, 440, "again1",4);
		middle.setCanDrawOutside(true);
		middle.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				LuckyGroup.clear();
				for (int i = 0; i < gift.length; i++) {
					gift[i].clear();
				}
				getOneLuckyGift();
			}
		});
		buttonGroup.addActor(middle);
		MyImgButton right = new MyImgButton(65, 658, 440, "again10",4);
		right.setCanDrawOutside(true);
		right.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				LuckyGroup.clear();
				for (int i = 0; i < gift.length; i++) {
					gift[i].clear();
				}
				getTenLuckyGift();
			}
		});
		buttonGroup.addActor(right);
		buttonGroup.setOrigin(429, 440);
		buttonGroup.setScale(0);
		LuckyGroup.addActor(buttonGroup);
		LuckyGroup.addActor(exGroup);
		GStage.addToLayer(GLayer.top, LuckyGroup);
	}

	/**
	 * Builds the two purchase panels, each with a looping particle, floating images and a buy
	 * button, plus the player group. All of them start off-screen and slide into place.
	 */
	public void initTreasure() {
		xunbao1EffectGroup = new GEffectGroup();
		xunbao2EffectGroup = new GEffectGroup();
		// 左组---------
		leftGroup = new GGroupEx();
		rightGroup = new GGroupEx();
		playGroup = new GGroupEx();
		playGroup.setPosition(1120, 293);
		MyImage image = new MyImage(940, 90, 21,0);

		MyParticleTools.getUIp(105).create(image.getCenterX(), image.getCenterY(), xunbao1EffectGroup);
		MyImage image1 = new MyImage(951, 179, 216,4);
		MyImage image2 = new MyImage(942, 186, 132,4);
		MyImage image3 = new MyImage(950, 262, 98,4);
		MyImage image4 = new MyImage(947, 335, 141,4);
		MyImage image5 = new MyImage(952, 342, 224,4);
		MyImgButton left = new MyImgButton(943, 197, 411, "leftbuy",0);
		leftGroup.addActor(image);
		leftGroup.addActor(xunbao1EffectGroup);
		leftGroup.addActor(image1);
		leftGroup.addActor(image2);
		leftGroup.addActor(image3);
		leftGroup.addActor(image4);
		leftGroup.addActor(image5);
		leftGroup.addActor(left);
		// Starts one screen-width to the left and slides to -80; rightGroup does the mirror move,
		// to -100.
		leftGroup.setPosition(-GStage.WIDTH, 0);
		moveToAction(-80, 0, leftGroup, true, 1);
		// Endless 5-pixel bob. Each image has its own start delay, period and pause, so the images
		// drift out of step with one another.
		RepeatAction action5 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
						Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));

		image1.addAction(Actions.sequence(Actions.delay(0.4f), action5));
		RepeatAction action6 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
						Actions.delay(0.1f)));

		image2.addAction(Actions.sequence(Actions.delay(0.1f), action6));

		RepeatAction action7 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
						Actions.delay(0.1f)));
		image3.addAction(action7);

		RepeatAction action8 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
				Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		image4.addAction(Actions.sequence(Actions.delay(0.5f), action8));

		RepeatAction action9 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
						Actions.delay(0.35f)));

		image5.addAction(Actions.sequence(Actions.delay(0.2f), action9));
		// 右边组----------------
		MyImage image6 = new MyImage(945, 405, 21,0);
		MyParticleTools.getUIp(106).create(image6.getCenterX(), image6.getCenterY(), xunbao2EffectGroup);
		MyImage image7 = new MyImage(947, 450, 72,0);
		MyImage image8 = new MyImage(946, 662, 123,4);
		MyImage image9 = new MyImage(948, 646, 146,0);
		MyImage image10 = new MyImage(949, 490, 202,4);
		MyImage image11 = new MyImage(950, 581, 93,4);
		MyImgButton right = new MyImgButton(944, 520, 411, "rightbuy",0);

		rightGroup.addActor(image6);
		rightGroup.addActor(xunbao2EffectGroup);
		rightGroup.addActor(image7);
		rightGroup.addActor(image8);
		rightGroup.addActor(image9);
		rightGroup.addActor(image10);
		rightGroup.addActor(image11);
		rightGroup.addActor(right);

		rightGroup.setPosition(GStage.WIDTH, 0);
		moveToAction(-100, 0, rightGroup, true, 1);

		RepeatAction action12 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.9f, Interpolation.sine),
						Actions.moveBy(0, -5, 0.9f, Interpolation.sine), Actions.delay(0.2f)));
		image7.addAction(Actions.sequence(Actions.delay(0.2f), action12));
		RepeatAction action13 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, -5, 0.4f, Interpolation.sine),
						Actions.moveBy(0, 5, 0.4f, Interpolation.sine), Actions.delay(0.1f)));
		image8.addAction(Actions.sequence(Actions.delay(0.4f), action13));

		RepeatAction action14 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.9f, Interpolation.sine),
						Actions.moveBy(0, -5, 0.9f, Interpolation.sine), Actions.delay(0.3f)));
		image9.addAction(action14);

		RepeatAction action15 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, -5, 1f, Interpolation.sine), Actions.moveBy(0, 5, 1f, Interpolation.sine),
						Actions.delay(0.1f)));
		image10.addAction(Actions.sequence(Actions.delay(0.6f), action15));

		RepeatAction action16 = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.6f, Interpolation.sine), Actions.moveBy(0, -5, 0.6f, Interpolation.sine),
						Actions.delay(0.35f)));
		image11.addAction(Actions.sequence(Actions.delay(0.5f), action16));
		totalGroup = new Group();
		totalGroup.addActor(leftGroup);
		totalGroup.addActor(rightGroup);
		Player player = Player.createPlayer(PAK_ASSETS.SPINE_NAME[10], true,
				State.xunbao, true);
		player.setScale(0.6f);
		player.setPosition(720, 293);
		MyImage hulu = new MyImage(953, -24, -190,0);
		GEffectGroup zisedi = new GEffectGroup();
		MyParticleTools.getUIp(85).create(hulu.getCenterX()-10, hulu.getCenterY()+90, zisedi);
		playGroup.addActor(player);
		playGroup.addActor(hulu);
		playGroup.addActor(zisedi);
		// Slides the player group in from 1120 to 720 at the same height.
		moveToAction(720, 293, playGroup, true, 1);
		totalGroup.addActor(playGroup);
		GStage.addToLayer(GLayer.map, totalGroup);
		totalGroup.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				boolean isContain = false;
				// 如果是按钮。就播放声音
				if (event.getTarget() instanceof MyImgButton) {
					GSound.playSound(69);
					isContain = true;
				}
				return isContain;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer triggers a purchase, and the target's name picks one draw
				// or ten.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("leftbuy")) {
						getOneLuckyGift();
					}
					if (actor.getName().equals("rightbuy")) {
						getTenLuckyGift();
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
	}

	/**
	 * Shorthand for a 0.3s move of actor to x,y, started with the given mode and type.
	 */
	public void moveToAction(float x, float y, Actor actor, boolean mode,
			int type) {
		GameAction.clean();
		GameAction.moveTo(x, y, 0.3f);
		GameAction.startAction(actor, mode, type);
	}
}
