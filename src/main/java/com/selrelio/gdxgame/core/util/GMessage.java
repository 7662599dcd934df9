/*
 * Runs a payment round trip: send stores the id in payIndex and hands it to GMain.payInter, and
 * the channel's reply, sendSuccess or sendFail, acts on payIndex. Success grants the goods and
 * saves record 0. Both replies then hand control back to the revive screen, the level or a
 * one-shot GiftCtrl, and show a hint. sendSuccess2 only grants, for orders already paid.
 */
package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.gameLogic.data.GameData;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.playScene.MyOpenBox;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.scene.group.MyHit;

/**
 * 计费：send(id) 交给渠道，渠道以 sendSuccess() / sendFail() 回复 payIndex 的结果
 */
public class GMessage {

	public static GMessage.GiftCtrl ctrlThings;
	/**
	 * Each send overwrites it, so a reply always applies to the latest id.
	 */
	public static int payIndex;

	/** 各计费点的价格（元），不足 1 元的记 0 */
	private static final int[] PRICE = { 2, 6, 15, 20, 0, 0, 0, 25, 30, 15, 6, 8, 20, 0, 0, 14, 21, 28 };
	/** 钻石：0-3 商店的钻石礼包，9 初始大礼包和 15-17 三档礼包按每元 10 钻石 */
	private static final int[] DIAMOND = { 20, 60, 150, 200, 0, 0, 0, 0, 0, 150, 0, 0, 0, 0, 0, 140, 210, 280 };

	public static void send(int id) {
		payIndex = id;
		GMain.payInter.send(id);
	}

	/** 渠道回复：已支付 */
	public static void sendSuccess() {
		grant(payIndex);
		handBack(true);
		// Id 12 also notifies MyOpenBox when one is open.
		if (payIndex == 12 && MyOpenBox.me != null) {
			MyOpenBox.buyGGLBsuccess();
		}
		MyHit.hint("购买成功！", Color.WHITE, 25);
	}

	/** 补单：已支付而未到账的订单 */
	public static void sendSuccess2(Integer id) {
		grant(id);
	}

	/** 渠道回复：未支付 */
	public static void sendFail() {
		handBack(false);
		MyHit.hint("支付失败！", Color.WHITE, 25);
	}

	public static void setCtrlThings(GMessage.GiftCtrl ctrl) {
		ctrlThings = ctrl;
	}

	/** 关卡中：复活礼包（金刚礼包 11、首次复活 14）交回失败界面，其余礼包让关卡继续 */
	private static void handBack(boolean paid) {
		if ((payIndex == 11 || payIndex == 14) && MyRank.fail != null) {
			if (paid) {
				MyRank.fail.revive();
			} else {
				MyRank.fail.buyJGLBFail();
			}
		} else if (MyGamePlayData.isPlay) {
			MyRank.buyLiBaoFail();
		}
		if (ctrlThings != null) {
			GiftCtrl ctrl = ctrlThings;
			// Cleared before the call, so each controller answers once, and one set inside the
			// callback survives.
			ctrlThings = null;
			if (paid) {
				ctrl.ctrlYes();
			} else {
				ctrl.ctrlNo();
			}
		}
	}

	/** 发放计费点 id 的礼包界面所示内容并存档 */
	private static void grant(int id) {
		GameData data = MyData.gameData;
		switch (id) {
		case 6://体验礼包：兰博基尼
			data.getMountPurchased()[0] = true;
			break;
		case 7://超值礼包：1-4 中第一个未购买的角色
			buyFirst(data.getRolePurchased(), 4);
			break;
		case 8://豪华礼包：1-2 中第一个未购买的坐骑
			buyFirst(data.getMountPurchased(), 2);
			break;
		case 10://VIP特权
			data.setVIP(true);
			break;
		case 11://金刚礼包：熊包子
			data.getRolePurchased()[3] = true;
			break;
		case 12://宝箱全部领取：MyOpenBox.initLottery 的六样
			data.addGold(5000);
			data.setItem_openfly(data.getItem_openfly() + 10);
			data.setDiamond(data.getDiamond() + 150);
			data.setItem_deathFly(data.getItem_deathFly() + 5);
			data.setItem_shield(data.getItem_shield() + 5);
			break;
		default:
			// Other ids give diamonds from the table: id 2 gives 150.
			data.setDiamond(data.getDiamond() + DIAMOND[id]);
			break;
		}
		// Every id adds its price to the day and total spend, so id 16 adds 21; an id outside 0 to
		// 17 fails at the tables.
		data.setDayPay(data.getDayPay() + PRICE[id]);
		data.setSpendRMB(data.getSpendRMB() + PRICE[id]);
		// Each purchase earns one turntable spin (Turntable's hint).
		data.setMoonTurntable(data.getMoonTurntable() + 1);
		GRecord.writeRecord(0, data);
	}

	private static void buyFirst(boolean[] bought, int last) {
		// Starts at index 1; when 1 through last are all bought, nothing changes.
		for (int i = 1; i <= last; i++) {
			if (!bought[i]) {
				bought[i] = true;
				return;
			}
		}
	}

	/**
	 * A one-shot answer to a gift purchase: ctrlYes when paid, ctrlNo when not.
	 */
	public static interface GiftCtrl {

		void ctrlNo();
		void ctrlYes();
	}
}
