/*
 * Exercises the gift-pack purchase paths through GMessage and MyGift: which GMessage.payIndex each
 * buy press sends, what free packs, paid packs and pending channel orders grant, and how a failed
 * or completed payment returns to a running game. Before each test GMessage.ctrlThings is cleared
 * and a blank screen is opened. Afterwards the switches some tests change, isCaseA and isHuaWei,
 * are reset. Outcomes come either from the default channel, which the first test shows failing, or
 * from Waiting, whose success the test delivers with GMessage.sendSuccess().
 */
package com.selrelio.gdxgame.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyFail;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankFail;
import com.selrelio.gdxgame.gameLogic.scene.group.MyGift;
import com.selrelio.gdxgame.gameLogic.scene2.MyMainMenu;
import com.selrelio.gdxgame.gameLogic.scene2.MyShop;
import com.selrelio.stubs.ChannelStandIn;

public class PaymentFlowTest extends GdxTestBase {

	/** A channel that takes the order and does not answer: the test answers for it. */
	static class Waiting extends ChannelStandIn {
		/**
		 * Pending orders, keyed by order name.
		 */
		Map<String, String> orders = new HashMap<String, String>();

		/**
		 * Empty body: the purchase stays pending until the test calls GMessage.sendSuccess()
		 * itself.
		 */
		public void send(int id) {
		}

		/**
		 * Returns a copy of the pending orders, so an entry leaves orders only through delete.
		 */
		public Map<String, String> getSharedPreferences() {
			return new HashMap<String, String>(orders);
		}

		public void delete(String key) {
			orders.remove(key);
		}
	}

	@Before
	public void channel() {
		// Clears a GiftCtrl callback left in this static field by an earlier test.
		GMessage.ctrlThings = null;
		// A screen whose init, run and dispose do nothing, giving each test a neutral current
		// screen.
		open(new GScreen() {
			public void init() {
			}

			public void run() {
			}

			public void dispose() {
			}
		});
	}

	@After
	public void plainSwitches() {
		MyGamePlayData.isCaseA = 0;
		GMain.isHuaWei = false;
	}

	/**
	 * Returns the last button with the given name in find's order, or null when there is none;
	 * shortageHintsAndOffersTheGift relies on the null.
	 */
	MyImgButton button(String name) {
		MyImgButton top = null;
		for (MyImgButton b : find(MyImgButton.class)) {
			if (name.equals(b.getName())) {
				top = b;
			}
		}
		return top;
	}

	/**
	 * Opens the gift dialog for key, waits 20 steps, then presses its buy button.
	 */
	void buy(MyGift.gift key) {
		MyGift.initAllGift(key, true);
		step(20);
		press(button("buy"));
	}

	/**
	 * Starts general-mode rank 1 directly by setting the static fields MyRank reads, then runs 5
	 * steps.
	 */
	MyRank run() {
		MyGamePlayData.generalModeRankID = 1;
		MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		MyRank.generalModeTask = MyData.generalModeTaskData.get(1);
		MyRank.infernoTask = null;
		MyRank rank = open(new MyRank());
		step(5);
		return rank;
	}

	@Test
	public void boughtPackGrantsNothingAndTellsThePlayer() {
		GameData data = MyData.gameData;
		int diamond = data.getDiamond();
		boolean[] roles = data.getRolePurchased().clone();
		open(new MyShop(0));
		step(2);
		press(button("buy1"));
		step(20);
		press(button("buy"));
		// With the default channel, the shop's first pack sends payIndex 1 and fails. The failure
		// message shows, the gift group is off the stage and no diamonds are added.
		assertEquals(1, GMessage.payIndex);
		assertTrue(shows("支付失败"));
		assertNull(MyGift.allGroup.getStage());
		assertEquals(diamond, data.getDiamond());

		// With isCaseA at 1, closing the czlb gift brings up the 该礼包超值优惠 prompt, and its buy
		// button sends index 7.
		MyGamePlayData.isCaseA = 1;
		MyGift.initAllGift(MyGift.gift.czlb, true);
		step(60);
		press(button("close"));
		stepSeconds(0.5f);
		assertTrue(shows("该礼包超值优惠"));
		press(button("buy"));
		assertEquals(7, GMessage.payIndex);
		buy(MyGift.gift.viptq);
		assertEquals(10, GMessage.payIndex);
		// None of the three failed purchases changed roles, VIP, diamonds or the day's pay total.
		assertArrayEquals(roles, data.getRolePurchased());
		assertFalse(data.isVIP());
		assertEquals(diamond, data.getDiamond());
		assertEquals(0, data.getDayPay());
	}

	@Test
	public void freePacksGrantAtOnceAndSave() {
		open(new MyMainMenu());
		step(2);
		GameData data = MyData.gameData;
		// frag starts as minus the sum of all fragments, so adding the reloaded sum later leaves
		// only the net gain.
		int gold = data.getGold(), diamond = data.getDiamond(), shield = data.getItem_shield(), frag = 0;
		for (int f : data.getRoleFrag()) {
			frag -= f;
		}
		buy(MyGift.gift.xslb);
		buy(MyGift.gift.sjlb);
		data.setVIP(true);
		buy(MyGift.gift.viptq);
		// After the viptq pack is taken with VIP already set, its buy button is no longer
		// touchable.
		assertFalse(button("buy").isTouchable());
		buy(MyGift.gift.xylb);
		// The reload shows the grants were saved, not just held in memory. The gold and shield
		// sums have one term for each of the four packs bought.
		MyData.loadData();
		data = MyData.gameData;
		assertEquals(gold + 1500 + 1000 + 1000 + 100, data.getGold());
		assertEquals(diamond + 15 + 50 + 2, data.getDiamond());
		assertEquals(shield + 3 + 1 + 3 + 1, data.getItem_shield());
		for (int f : data.getRoleFrag()) {
			frag += f;
		}
		assertEquals(1, frag);
		assertTrue(data.isGetVipLibao() && data.isGetSJlibao());
	}

	@Test
	public void paidPackGrantsWhatItShowsOnce() {
		GameData data = MyData.gameData;
		int gold = data.getGold(), diamond = data.getDiamond();
		// Role 1 is owned beforehand. After the czlb pack, role 2 is owned and roles 3 and 4 are
		// not.
		data.getRolePurchased()[1] = true;
		buy(MyGift.gift.czlb);
		GMessage.sendSuccess();
		assertTrue(shows("购买成功"));
		MyData.loadData();
		data = MyData.gameData;
		boolean[] roles = data.getRolePurchased();
		assertTrue(roles[2]);
		assertFalse(roles[3] || roles[4]);
		assertEquals(gold, data.getGold());
		assertEquals(diamond, data.getDiamond());
		// The paid pack gives no gold or diamonds and adds 25 to the day's pay.
		assertEquals(25, data.getDayPay());

		// With Waiting, the viptq purchase stays pending until sendSuccess; it is sent twice, yet
		// VIP is set.
		GMain.payInter = new Waiting();
		buy(MyGift.gift.viptq);
		final int[] yes = new int[2];
		GMessage.setCtrlThings(new GMessage.GiftCtrl() {
			public void ctrlYes() {
				yes[0]++;
			}

			public void ctrlNo() {
				yes[1]++;
			}
		});
		GMessage.sendSuccess();
		GMessage.sendSuccess();
		assertTrue(MyData.gameData.isVIP());
		// Packs both counters into one number: one ctrlYes and no ctrlNo gives 1 * 10 + 0 = 10.
		assertEquals(10, yes[0] * 10 + yes[1]);

		// A pending order "3" in the channel's store is redeemed when the main menu opens with
		// isHuaWei set. It adds 200 diamonds once, although the menu opens twice, and the order is
		// deleted.
		Waiting channel = new Waiting();
		channel.orders.put("order", "3");
		GMain.payInter = channel;
		GMain.isHuaWei = true;
		int before = MyData.gameData.getDiamond();
		open(new MyMainMenu());
		open(new MyMainMenu());
		assertEquals(before + 200, MyData.gameData.getDiamond());
		assertTrue(channel.orders.isEmpty());
	}

	@Test
	public void failedBuyDuringPlayHandsBackToTheRun() {
		run();
		// A failed buy during a paused run leaves MyRank running.
		MyRank.isPause = true;
		buy(MyGift.gift.czlb);
		assertTrue(MyRank.isRunning());

		MyGamePlayData.role.setDead(true);
		step(1);
		assertTrue(MyFail.isPause);
		step(30);
		// Buying from the fail screen with the default channel moves to MyRankFail and shows the
		// failure message.
		press(button("buy"));
		assertTrue(screen() instanceof MyRankFail);
		assertTrue(shows("支付失败"));

		GMain.payInter = new Waiting();
		MyRank rank = run();
		MyGamePlayData.role.setDead(true);
		step(30);
		press(button("buy"));
		// A successful buy from the fail screen returns to the same MyRank instance and resumes
		// it.
		GMessage.sendSuccess();
		assertTrue(screen() == rank && MyRank.isRunning());
	}

	@Test
	public void shortageHintsAndOffersTheGift() {
		// In the plain case the diamond shortage hint offers no buy button. With isCaseA at 1, the
		// hint for hhlb does, and it sends index 8.
		MyGift.lackOf("钻石", MyGift.gift.czlb);
		assertTrue(shows("钻石不足！~"));
		assertNull(button("buy"));
		MyGamePlayData.isCaseA = 1;
		MyGift.lackOf("坐骑", MyGift.gift.hhlb);
		assertTrue(shows("坐骑不足！~"));
		step(20);
		press(button("buy"));
		assertEquals(8, GMessage.payIndex);
	}
}
