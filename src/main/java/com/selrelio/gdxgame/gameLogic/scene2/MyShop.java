/*
 * Runs the shop: three page tabs over a shared goods area, with each page's rows drawn from the
 * GOODS table and a buy button per row. Button releases are routed by name, where "pageN" redraws
 * the goods area for page N and "buyN" buys row N of the current page. Page 0 hands the purchase
 * to MyGift.initDiamond, while pages 1 and 2 spend diamonds from MyData.gameData, add gold or an
 * item count, save the game and show a hint. The menu bar's shop action stays on this screen and
 * only switches page.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;
import com.selrelio.gdxgame.gameLogic.scene.group.MyInterfaceControl;
import com.selrelio.gdxgame.gameLogic.scene.group.MyMenuBar;

/**
 * 商店：第0页钻石（人民币），第1页金币，第2页体力和道具（钻石）
 */
public class MyShop extends GScreen {

	/** 每页每行 {数量, 价格}：第0页价格是元，其余是钻石 */
	private static final int[][][] GOODS = { { { 20, 2 }, { 60, 6 }, { 150, 15 }, { 200, 20 } },
			{ { 1000, 10 }, { 5500, 50 }, { 12000, 100 } },
			{ { 10, 10 }, { 3, 10 }, { 3, 10 }, { 3, 20 }, { 3, 20 } } };
	/** 第2页：体力、护盾、开局冲刺、终极冲刺、接力 */
	private static final String[] ITEM_IMG = { "public10.png", "public9.png", "public6.png", "public8.png", "public37.png" };

	/**
	 * showPage sets this field and buy reads it, so a buy applies to the page last shown.
	 */
	private int page;
	private MyImage blackGround;
	private Group shopGroup;
	private Group goodsGroup;
	private MyMenuBar myMenuBar;

	/**
	 * The page must be 0, 1 or 2, because showPage indexes GOODS with it directly.
	 */
	public MyShop(int page) {
		this.page = page;
	}

	@Override
	public void init() {
		blackGround = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		GStage.addToLayer(GLayer.map, blackGround);
		shopGroup = new Group();
		shopGroup.addActor(new MyImage(701, 424, 260, 4));
		for (int i = 0; i < GOODS.length; i++) {
			// Tab i uses image 698 + i, sits 175 to the right of the previous tab, and is named
			// "page" + i, which the listener parses back.
			shopGroup.addActor(new MyImgButton(698 + i, 250 + i * 175, 95, "page" + i, 4));
		}
		goodsGroup = new Group();
		shopGroup.addActor(goodsGroup);
		shopGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (event.getTarget() instanceof MyImgButton) {
					GSound.playSound(69);
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger's release acts.
				if (event.getPointer() != 0) {
					return;
				}
				String name = event.getTarget().getName();
				if (name.startsWith("page")) {
					// substring(4) and substring(3) strip the "page" and "buy" prefixes to leave
					// the index, so "buy2" gives row 2.
					showPage(Integer.parseInt(name.substring(4)));
				} else if (name.startsWith("buy")) {
					buy(Integer.parseInt(name.substring(3)));
				}
			}
		});
		GStage.addToLayer(GLayer.map, shopGroup);
		showPage(page);

		myMenuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				MyInterfaceControl.exitShop(MyShop.this);
			}

			@Override
			public void goShop(int page) {
				showPage(page);
			}
		};
		myMenuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, myMenuBar);
	}

	private void showPage(int page) {
		this.page = page;
		// The old rows are cleared first so that switching pages does not stack rows.
		goodsGroup.clear();
		for (int i = 0; i < GOODS[page].length; i++) {
			int y = 160 + i * 60;
			// Every row on page 0 shares one icon, and every row on page 1 shares another. Page 2
			// takes its icon from ITEM_IMG by row, so its row count must not exceed ITEM_IMG's
			// five.
			String img = page == 0 ? "public4.png" : page == 1 ? "public7.png" : ITEM_IMG[i];
			goodsGroup.addActor(new MyImage(MyAssetsTools.getRegion(img), 260, y, 4));
			GNumSprite num = new GNumSprite(576, GOODS[page][i][0], 0, (byte) 4);
			num.setPosition(360, y);
			goodsGroup.addActor(num);
			// Pages priced in diamonds show the same icon that page 0's rows use before the price.
			// Page 0's price is money and gets no icon.
			if (page > 0) {
				goodsGroup.addActor(new MyImage(MyAssetsTools.getRegion("public4.png"), 470, y, 4));
			}
			GNumSprite price = new GNumSprite(576, GOODS[page][i][1], 0, (byte) 4);
			price.setPosition(530, y);
			goodsGroup.addActor(price);
			// Buttons are named "buy" + row to match the listener's parse.
			goodsGroup.addActor(new MyImgButton(282, 650, y, "buy" + i, 4));
		}
	}

	/**
	 * 钻石走计费；金币和道具扣钻石，不够就提示缺钻石
	 */
	private void buy(int i) {
		int num = GOODS[page][i][0];
		int price = GOODS[page][i][1];
		// Page 0 returns before the diamond balance is touched, and none of the save or hint code
		// below runs for it.
		if (page == 0) {
			MyGift.initDiamond(num, price);
			return;
		}
		GameData data = MyData.gameData;
		// A balance equal to the price is enough: 10 diamonds buy the 1000-gold row and leave 0.
		if (data.getDiamond() < price) {
			MyGift.lackOf("钻石", MyGift.gift.czlb);
			return;
		}
		data.setDiamond(data.getDiamond() - price);
		if (page == 1) {
			data.addGold(num);
		} else {
			// The row index picks the item in ITEM_IMG order, and any row past 3 falls to relay.
			switch (i) {
			case 0:
				data.setPower(data.getPower() + num);
				break;
			case 1:
				data.setItem_shield(data.getItem_shield() + num);
				break;
			case 2:
				data.setItem_openfly(data.getItem_openfly() + num);
				break;
			case 3:
				data.setItem_deathFly(data.getItem_deathFly() + num);
				break;
			default:
				data.setItem_relay(data.getItem_relay() + num);
				break;
			}
		}
		// The record is written after both the deduction and the grant, so the two changes are
		// saved together.
		GRecord.writeRecord(0, data);
		MyHit.hint("购买成功！", Color.WHITE, 50);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		myMenuBar.free();
		shopGroup.remove();
		shopGroup.clear();
		blackGround.remove();
	}
}
