/*
 * Builds and tears down the modal gift-pack and diamond-purchase panels on the top stage layers,
 * all through static state. Each entry point (initAllGift, addBuyChaoZhiNotice, initDiamond) lays
 * a full-screen touchable mengban over the stage, builds a Group of images and buttons, and
 * attaches one InputListener that dispatches on the name of the touched actor, either "close" or
 * "buy". Close runs a scale-to-zero animation and then removal, while buy either sends a payment
 * message id through GMessage or grants rewards directly and saves the record. Because allGroup,
 * mengban, allBase, allBuy and allClose are shared statics, opening a new panel replaces the
 * references to the previous one, and cleanGroup only removes whatever those fields currently
 * point to. Behaviour switches on MyGamePlayData.isCaseA and several MySwitch and MyGamePlayData
 * flags, which decide layout, price text and whether a further gift opens after one is closed or
 * bought.
 */
package com.selrelio.gdxgame.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GMessage;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.GTools;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.gameLogic.GEffectGroup;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.MyImgButton;
import com.selrelio.gdxgame.gameLogic.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankCg;
import com.selrelio.gdxgame.gameLogic.scene.spine.Player;
import com.selrelio.gdxgame.gameLogic.scene2.MyCharacterChoice;
import com.selrelio.gdxgame.gameLogic.scene2.MyStoryModelReady;

/**
 * Holds only static members, so the two abstract methods are not used by anything in this class.
 */
public abstract class MyGift implements PAK_ASSETS {
	
	/**
	 * Keys for every panel layout; initAllGift, addGiftUI, newShowPrice and the buy handler each
	 * switch on them, so a new key must be handled in each switch or it falls to default and does
	 * nothing there.
	 */
	public static enum gift{		
		viptq,csdlb,czlb,hhlb,xslb,tylb,yylb,xylb,firstrevive,sjlb,hllb,cwlb,zzlb	}
	
	
	public static int caseJiOrMM=1;//礼包渠道类型
	
	
	private static boolean isfslbGift;//判断是否是赠送的
	
		
	/**
	 * Root Group of the most recently opened panel from initAllGift or initDiamond; each call
	 * overwrites it, so listeners that read this static act on the newest panel.
	 */
	public static Group allGroup;
	
	private static MyImgButton allClose;
	private static MyImgButton allYes;
	private static MyImgButton allBuy;
	
	private static MyImage allBase;//背景
	private static MyImage describe1;//描述1
	private static MyImage priceImage;//图标
	
	/**
	 * Full-screen blocking layer paired with allGroup; cleanGroup removes both only when both are
	 * non-null.
	 */
	public static GShapeSprite mengban;
	
	/**
	 * Recreated on every initAllGift call and added last to allGroup, so its particles draw above
	 * the panel's images and buttons.
	 */
	private static GEffectGroup gEffectGroup;
	
	/**
	 * Last price label built by showPrice; the VIP ctrlYes callback hides whichever label this
	 * field holds at that moment.
	 */
	static Label labelBCDFPrice;
	
	/**
	 * Starts at 190 and becomes 220 once initAllGift runs with isCaseA other than 0; nothing shown
	 * resets it, so the value persists for later panels, e.g. the xylb buy button lands at 424+220
	 * = 644.
	 */
	static int moveX=190;//向右平移距离 
	static int offY=400; //y轴位置 
	
	static int bcdfXY =53;
	static int bcdf_X=609;
	
	public abstract void buttonYes();
	public abstract void buttonNo();

	/**
	 * Chosen when the xylb panel opens and read again on buy, so the fragment image shown and the
	 * fragment index granted are the same one.
	 */
	private static int randomFlag;
	
	
	private static GNumSprite describeNum;//内购项目数量
	private static MyImage describe2;//描述2
	
	public static Player rolePlay;//展示形象
	
	private static MyImgButton closeX;
	
	/**
	 * 缩放到原始大小的动画
	 */
	public static void actionScale(float duration,Actor actor) {
		// Assumes the actor was scaled down first (initAllGift and initDiamond set scale 0), so
		// this plays as a pop-in that eases out over the given duration.
		actor.addAction(Actions.scaleTo(1f,1f,duration, Interpolation.pow3Out));
	}
	
	//添加渐变效果
	public static void addAphleAction(Actor actor) {
		// Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s, so it is fully
		// visible about 1.1 s after the call.
		actor.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(0.8f),Actions.alpha(1,0.3f)));
	}
	
	
	/**
	 * 添加购买礼包
	 */
	public static void addBuyChaoZhiNotice(final int id){
		// Mask and group here are locals that hide the static fields, so cleanGroup cannot close
		// this notice; only its own close and buy handlers remove it.
		final GShapeSprite mengban = new GShapeSprite();//默认为白色的蒙版
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);//设置蒙版颜色
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);
		
		final Group allGroup=new Group();
		GStage.addToLayer(GLayer.top, allGroup);
		
		MyImage base=new MyImage(694, 424, 230, 4);
		
		//超值礼包的购买按钮
		MyImgButton buy = new MyImgButton(273, 424-base.getWidth()/2 +300, 300, "buy", 4);
		
		//关闭
		MyImgButton close = new MyImgButton(315, 424 + base.getWidth()/2 -310, 300, "close", 4);
		
		//*温馨提示*
		Label notice=new Label("*温馨提示*", new Label.LabelStyle (MyAssets.font,new Color(38824959)));
		notice.setPosition(345, 142);
		notice.setFontScale(1.5f);//先放大1.5倍，再和当前缩放值相乘
		 
		//该礼包超值优惠，只此一次
		Label dsc=new Label("该礼包超值优惠，只此一次",new Label.LabelStyle (MyAssets.font,new Color(38824959)));
		dsc.setPosition(403-(dsc.getWidth()/2), 207);
		dsc.setFontScale(1.2f);
		 
		allGroup.addActor(base);
		allGroup.addActor(close);
		allGroup.addActor(buy);
		allGroup.addActor(notice);
		allGroup.addActor(dsc);
		
		GStage.addToLayer(GLayer.most, allGroup);
		
		// touchDown returns true only for MyImgButton targets, which is what lets touchUp be
		// delivered for them; taps on the plain labels and base are not claimed.
		allGroup.addListener(new InputListener(){
			
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
				boolean touch=false;
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton){
					GSound.playSound(69);
					touch=true;
				}
				return touch;
			}
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				// Ignores every pointer but the first, so a second finger cannot trigger close or
				// buy twice.
				if (event.getPointer() != 0) {return;}
				Actor actor = event.getTarget();
				//点击关闭
				if(actor.getName().equals("close")){
					// The Runnable is sequenced after the 0.3 s shrink, so game-state changes and
					// removal happen only once the panel has scaled to zero.
					ScaleToAction ssa = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
					RunnableAction ra = Actions.run(new Runnable() {
						@Override
						public void run() {
							
							
							if(MyGamePlayData.isPlay){
								MyRank.buyLiBaoFail();
							}
							//生存任务关卡不进行下面操作
							if(MyStoryModelReady.isGo){
								if(MyStoryModelReady.isGoRankShowGift(MyGamePlayData.generalModeRankID)){
																		
									MyStoryModelReady.me.setScreen(new MyRankCg());
									
								}
							}
							
							if (mengban!=null&&allGroup!=null) {
								mengban.remove();
								mengban.clear();
								allGroup.remove();
								allGroup.clear();
							}
							
						}
					});
					SequenceAction sa = Actions.sequence(ssa,ra);
					allGroup.addAction(sa);
				}

				
				
				//点击支付
				if(actor.getName().equals("buy")){
					GMessage.payIndex=id;
					GMain.payInter.send(id);
					
					if (mengban!=null&&allGroup!=null) {
						mengban.remove();
						mengban.clear();
						allGroup.remove();
						allGroup.clear();
					}
					
				}
				super.touchUp(event, x, y, pointer, button);
				
			}
		});
		
		
		// Adds one to the stored count on each display; initAllGift's close handler opens this
		// notice only while the getter reports 0, so after one showing it stops reappearing as
		// long as that count stays non-zero.
		MyData.gameData.setIsCahoZhiFail(MyData.gameData.isCahoZhiFail+1);
		
		
		
		// Scale origin at (424, 240) makes the close animation shrink toward that point rather
		// than the group's corner.
		allGroup.setOrigin(424, 240);//控制缩放点
	
	}
	
	public static void addCloseSise(MyImgButton close,float x, float y,gift giftKey){
		
		// Wraps the button only when isCaseA is odd, close is non-null and story mode is off;
		// allGroup must already exist because the wrapper is added to it.
		if(MyGamePlayData.isCaseA%2!=0 &&close!=null&&!MyStoryModelReady.isGo){
			Group closeGroup=new Group();
			closeGroup.setPosition(x, y);
			closeGroup.setName("close");
			// The wrapper is twice the button's width and height and is also named "close", so
			// taps in the padding around the button still reach the close branch of touchUp.
			closeGroup.setSize(close.getWidth()*2, close.getHeight()*2);
			close.setPosition(close.getWidth()/2, close.getHeight()/2);	
			closeGroup.addActor(close);
			allGroup.addActor(closeGroup);	
		}
		
	}
	
	public static void addGiftUI(gift key){
		// The default key1 and key2 are used only by keys that have no case below; key1_y shifts
		// the czlb description down by 10, to y = 303.
		int key1=322;//背景
		int key1_y=0;
		int key1_x=0;
		
		int key2=324;//价格图标
		int key2_x=0;
		switch (key) {
		case viptq://VIP特权
			key1=274;
			key2=288;
			key1_x=20;
			// describe1 is assigned only for viptq, czlb, hhlb and tylb; initAllGift adds
			// describe1 to the group for czlb, hhlb and tylb, so it depends on this call having
			// run first for the same key.
			describe1= new MyImage(304, 388, 293, 0);
			break;
		case csdlb:
			key1=279;
			key2=287;			
			break;
		case czlb://超值礼包
			key1=300;//背景
			key2=285;
			key1_y=10;
			describe1 = new MyImage(291, 388, 293+key1_y, 0);
			break;
		case hhlb:
			key1=330;
			key2=286;
			describe1 = new MyImage(290, 388, 293, 0);
			break;
		case tylb:
			key1=272;
			key2= MySwitch.isxinshoulibaoprice ? 269 : 268;
			describe1 = new MyImage(290, 388, 293, 0);
			break;
		case yylb:
			key1=306;
			key2=310;
			break;
		case firstrevive:
			key1=313;
			key2=270;
			break;
		case hllb:
			key1=322;
			key2=324;
			key2_x=50;
			break;
		case cwlb:
			key1=321;
			key2=325;
			key2_x=24;
			break;
		case zzlb:
			key1=323;
			key2=326;
			key2_x=24;
			break;
		default:
			break;
		}
		
		// Base x is 424 plus key1_x, so viptq sits at 444 and every other key at 424.
		allBase= new MyImage(key1, 424+ key1_x, 190, 4);//背景
		
		//关闭按钮
		if (MyGamePlayData.isShowCancleButton()) {
			allClose=new MyImgButton(283, 644, 400, "close", 4);	
		} else {
			if(MyGamePlayData.isLeftTopX()){
				allClose=new MyImgButton(284, 133, 95, "close", 0);
			}else {
				allClose=new MyImgButton(284, 676, 95, "close", 0);	
			}
		}
		
		
		//购买按钮
		if (MyGamePlayData.isShowBuyButton()) {
			allBuy=new MyImgButton(282, 204, 400, "buy", 4);
		} else {
			allBuy=new MyImgButton(275, 204, 400, "buy", 4);	
		}
				
		// Right-bottom placement overrides either buy image's position with (644, 400), the same
		// spot the cancel button uses.
		if (MyGamePlayData.isButtonRightBottom()) {
				allBuy.setPosition(644, 400);	
		}
		
		// Price icon x is 90 plus key2_x, e.g. 140 for hllb and 114 for cwlb and zzlb.
		priceImage = new MyImage(key2, 90 + key2_x, 235, 0);//图标
		
		allGroup.addActor(allBase);
		allGroup.addActor(allBuy);
		
		allGroup.addActor(priceImage);

		//是否显示V图标
		if (MyGamePlayData.isShowV()) {
			allYes = new MyImgButton(319, 676, 95, "buy", 0);
			allGroup.addActor(allYes);
		}
		
		// Called before allClose is added, so the full-screen "buy" catcher lies under the close
		// button and close stays reachable.
		touchAnyWhere();//判断全屏是否可以点击购买
		allGroup.addActor(allClose);
		
	}
	
	
	
	
	
	/**
	 * 是否显示图标
	 * @return
	 */
	public static boolean isShowPrice() {
		// True only when isSimId is 0, caseJiOrMM is 1 and isCaseA is 5 together.
		return MySwitch.isSimId==0&&caseJiOrMM==1&& MyGamePlayData.isCaseA==5;
	}
	
	/**
	 * 是否三档礼包
	 * @return
	 */
	public static boolean isThreeGift(){
		System.out.println("MySwitch.isYd::"+MySwitch.isYd+"MyGift.caseJiOrMM != 2::"+caseJiOrMM);
		
		// Requires isYd, a caseJiOrMM other than 2 and a non-zero isCaseA; when false, callers
		// open czlb instead of one of the three tiers.
		return MySwitch.isYd&&MyGift.caseJiOrMM != 2&& MyGamePlayData.isCaseA!=0;//不在休闲模式上出现三档礼包
	}
	
	/**
	 * 智聊通道超过50次
	 * @return true 超过
	 */
	public static boolean pass50() {
		// Returns false unconditionally, so callers go on to the branches that open a further
		// gift.
		return false;
	}
	/**
	 * 是否自动触发哪一个礼包
	 * @return
	 */
	public static  boolean  autoAddGift() {
		// Any non-zero isCaseA allows panels to open automatically after another one closes or a
		// purchase completes.
		return MyGamePlayData.isCaseA!=0;
	}
	public static void touchAnyWhere_Group(Group group){
		// Adds an invisible actor covering the whole stage named "buy"; children added to the
		// group afterwards sit above it, and a touch anywhere else counts as a buy tap.
		if (MyGamePlayData.isTouchAnyBuy()) {
			Actor buyArea=new Actor();
			buyArea.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
			buyArea.setName("buy");
			group.addActor(buyArea);
		}
	}
	private static void touchAnyWhere(){
		touchAnyWhere_Group(allGroup);
		
	}
	
	public static void getGift(gift key,boolean isAuto){
		
		// Thin wrapper; isAuto controls only whether the panel plays the pop-in scale animation.
		initAllGift(key, isAuto);
	}
	public static void getVipGift(){
		// Marks the VIP pack as claimed, grants 1000 gold, 2 diamonds, 1 ticket and 3 shields, and
		// saves record slot 0 before showing the hint.
		MyData.gameData.setGetVipLibao(true);
		MyData.gameData.addGold(1000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
		MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
		GRecord.writeRecord(0, MyData.gameData);
		MyHit.hint("获得:金币x1000,钻石x2,Boss模式入场券x1,护盾x3", Color.WHITE, 25);		
	}
	//获取第一档礼包
	public static void addThreeGift() {
		getGift(getGift(), true);
	}
	/**获取当前对应的三档礼包之一
	 * 
	 * @return
	 */
	public static gift getGift(){
		System.out.println(MySwitch.isYd+"=MySwitch.isYd");
		
		if(MySwitch.isYd){//移动基地
			// giftType 0 gives hllb and 2 gives zzlb; every other value, e.g. 1, gives cwlb.
			return MySwitch.giftType == 0?gift.hllb:MySwitch.giftType == 2?gift.zzlb:gift.cwlb;	
		}else{//MM
			return gift.hhlb;
		}	
	}
	/**获取当前三档礼包对应的计费点
	 * 
	 * @return
	 */
	public static byte getGiftID(){
		// Uses the same mapping as getGift, so 0 gives 15, 2 gives 17 and any other value gives
		// 16, which are the ids the buy handler sends for hllb, zzlb and cwlb.
		return   MySwitch.giftType == 0?(byte)15:MySwitch.giftType ==2?(byte)17:(byte)16;	
	
	}
	
	
	public static void setGiftGlayer(GLayer _glayer){
		// Both fields must be set; mengban is added before allGroup so the panel is placed above
		// its mask within the new layer.
		GStage.addToLayer(_glayer,mengban);
		GStage.addToLayer(_glayer, allGroup);
	}
	
	
	//按配置以文字显示价格
	private static void newShowPrice(gift key){
		// Modes 0, 4 and 5 keep the price icon and add no text; every other mode hides the icon
		// and shows the price as a label.
		if (MyGamePlayData.isCaseA==0 || MyGamePlayData.isCaseA==4||MyGamePlayData.isCaseA==5) {
			return;
		}
		
		// Only hidden, not removed, so priceImage keeps its place in the group.
		if (priceImage!=null) {
			priceImage.setVisible(false);
		}
		switch (key) {
			case viptq://VIP特权
			if (!(MyData.gameData.isVIP() )) {
				//已是VIP时不显示价格
				showBCDFPrice("6",MyGamePlayData.isCaseA,false);
	
			} 
			break;
			case csdlb://初时大礼包
				showBCDFPrice("15",MyGamePlayData.isCaseA,false);
				break;
			case czlb://超值礼包
				showBCDFPrice("25",MyGamePlayData.isCaseA,false);
				break;
			case hhlb://豪华礼包
				showBCDFPrice("30",MyGamePlayData.isCaseA,false);
				break;
			case tylb:
				showBCDFPrice(MySwitch.isxinshoulibaoprice ?"0.1":"0.01",MyGamePlayData.isCaseA,false);
				break;
			case yylb:
				showBCDFPrice("8",MyGamePlayData.isCaseA,false);
				break;	
			case firstrevive:
				showBCDFPrice("0.1",MyGamePlayData.isCaseA,false);
				break;
			
			case hllb://活力礼包
				showBCDFPrice("14",MyGamePlayData.isCaseA,false);
				break;	
			case cwlb://畅玩礼包
				showBCDFPrice("21",MyGamePlayData.isCaseA,false);
				break;	
			case zzlb://至尊礼包
				showBCDFPrice("28",MyGamePlayData.isCaseA,false);
				break;	
			default:
				break;
		}

		
	}
	
	private static void showBCDFPrice(String strPrice,int NEW_IS_CASEA,boolean row){
		showPrice(strPrice, NEW_IS_CASEA, row, allGroup, 455, 0.2f,false);
	}
	
	public static void showBCDFPrice(String strPrice,int NEW_IS_CASEA,boolean row, Group g,int y, float alpha){
		showPrice(strPrice, NEW_IS_CASEA, row, g, y, alpha, true);
	}
	/**
	 * 
	 * @param strPrice
	 * @param NEW_IS_CASEA
	 * @param row  加后缀
	 * @param g
	 * @param y
	 * @param alpha
	 * @param isPrice
	 */
	public static void showPrice(String strPrice,int NEW_IS_CASEA,boolean row, Group g,int y, float alpha,boolean isPrice){
		
		// Scale 0.6 is applied to the whole actor; the yellow and short-text variants below change
		// this same label afterwards.
		labelBCDFPrice= new Label("点击领取立即支付" + strPrice + "元，客服电话：4000000000", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		labelBCDFPrice.setScale(0.6f);
		if (MyGamePlayData.isShowBuyButton()) {
			labelBCDFPrice.setText("点击购买立即支付" + strPrice + "元，客服电话：4000000000");
		} 
		
		
		// Fades the label to the given alpha, 0.2 when called from the private overload; price
		// types 1 and 2 later queue alpha 1 on it.
		if (MyGamePlayData.isTransparent()) {
			labelBCDFPrice.addAction(Actions.alpha(alpha));//看起来很淡
		}
	
		// Centres on x = 424 using the label's own width and places it at the caller's y, e.g. 455
		// for the panels built by initAllGift.
		labelBCDFPrice.setPosition(424-labelBCDFPrice.getWidth()/2,y);
		g.addActor(labelBCDFPrice);
		
		//是否显示价格 类型
		if(MyTools.getIntance().getPriceType()==1){
			labelBCDFPrice.setColor(Color.YELLOW);
			labelBCDFPrice.addAction(Actions.alpha(1));
		}else if(MyTools.getIntance().getPriceType()==2){
			labelBCDFPrice.setText("仅需"+strPrice+"元");
			if(isPrice){
				labelBCDFPrice.setPosition(169,390);
			}else{
				// Offset from the base image: x = base x − 259 and y = base y + 79; only the
				// private overload reaches here, so allBase must be set.
				labelBCDFPrice.setPosition(allBase.getX()+79-258-80,allBase.getY()+247-168);
			}
			labelBCDFPrice.addAction(Actions.alpha(1));
		}
		
		
	}
	/**
	 * 根据屏蔽 配置选择不同风格的礼包进行屏蔽处理
	 * @param tip ""角色" / "坐骑"<br>
	 * @param key = gift.hhlb / gift.czlb第一 二档礼包时使用
	 */
	public static void lackOf(String tip,gift key){
		// Resets the flag before any panel opens, on every path including the unrecognised-mode
		// return.
		MyCharacterChoice.touchUpSet=false;
		
		// Mode 0 only shows the shortage hint; modes 1 to 5 open the given gift and then hint; any
		// other value, e.g. 7, returns without showing anything.
		switch (MyGamePlayData.isCaseA) {
			case 0://原点击相同
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				if (MyGift.pass50()) {//超出50次就不显示了
					MyHit.hint(tip+"不足！~", new Color(1, 1, 1, 1), 25);	
					break;
				}
				MyGift.initAllGift(key, true);//超出50次之前每次触发金币不足都弹出金币礼包
				break;
			default:
				return;
		}
		
		MyHit.hint(tip+"不足！~", new Color(1, 1, 1, 1), 25);	
		
	}
	/**关闭并清理当前礼包界面
	 */
	public static void cleanGroup() {
		// Acts only on the static fields, so it closes the latest initAllGift or initDiamond panel
		// and never the local one built by addBuyChaoZhiNotice.
		if(mengban!=null&&allGroup!=null){
			mengban.remove();
			mengban.clear();
			allGroup.remove();
			allGroup.clear();	
		}
		
	}
	private static void showHand(boolean show,MyImgButton allBuy,Group allGroup) {
		// Mode 0 never shows the particle; otherwise it is created at the buy button's current
		// position inside the given group.
		if (show&&MyGamePlayData.isCaseA!=0) {
			MyParticleTools.getUIp(9).create(allBuy.getX(), allBuy.getY(), allGroup);
		}
	}
	/**
	 * 
	 * @param key
	 * @param isAuto 是否播放弹出缩放动画
	 */
	public static void initAllGift(final gift key,final boolean isAuto){
		// These layout values are static and are only ever set, so a change made here carries over
		// to every later panel.
		if (MyGamePlayData.isCaseA!=0) {
			moveX=220;//右移
		}
		if (MyGamePlayData.isCaseA==1 ||MyGamePlayData.isCaseA==2||MyGamePlayData.isCaseA==3) {
			bcdfXY=113;
		}
		if (MyGamePlayData.isCaseA==2) {
			switch (key) {
			case viptq:
				bcdf_X=50;
				break;
			case czlb:
				bcdf_X=40;
				break;
			default:
				bcdf_X=30;
				break;
			}	
		}
		
		// A new effect group each call, filled with a particle below and added to allGroup after
		// the panel content.
		gEffectGroup=new GEffectGroup();
		
		// Mask and group are created and added before the switch because addGiftUI and each case
		// add their actors into allGroup.
		mengban = new GShapeSprite();//默认为白色的蒙版
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);//设置蒙版颜色
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);
		
		allGroup=new Group();
		GStage.addToLayer(GLayer.top, allGroup);
		
		// Keys without a case here open an empty panel holding only the mask and effect group.
		switch (key) {
			case viptq://VIP特权
				if(MyData.gameData.isVIP()){
					allBase = new MyImage(276 	, 424,400-190, 4);
					allClose = new MyImgButton(21 	, 648+50, 112-51, "close", 0);
					// Once the VIP pack has been claimed, the buy button uses another image and
					// cannot be touched, so the buy branch never fires for it.
					if(MyData.gameData.isGetVipLibao()){//已经领取了VIP礼包
						allBuy =new MyImgButton(33,363, 289+107, "buy", 0);
						allBuy.setTouchable(Touchable.disabled);
					}else{//没有领取VIP礼包
						allBuy = new MyImgButton(275 	, 96+237, 289+107, "buy", 0);	
					}
					allGroup.addActor(allBase);
					allGroup.addActor(allBuy);
					allGroup.addActor(allClose);
				}else{
					addGiftUI(key);
				}
			break;
			case csdlb://初时大礼包
				addGiftUI(key);
			break;
			case czlb://超值礼包
				addGiftUI(key);
				
				// Shows the first role with no purchased flag among indexes 1 to 4, with its own
				// description image and number; if all four are owned, only role 4's spine is
				// added.
				if (!MyData.gameData.getRolePurchased()[1]) {//模板-小战
					rolePlay = MyUItools.getRoleSpine(1);
					rolePlay.setPosition(424+236, 480-200);
					describeNum = new GNumSprite(308, 400, -3, (byte)4);
					describe2 =new MyImage(267, 530, 264, 0);//梅毒未购买
					describeNum.setPosition(723, 331);
					allGroup.addActor(rolePlay);
					allGroup.addActor(describe1);
					allGroup.addActor(describe2);
					allGroup.addActor(describeNum);
				} else if (!MyData.gameData.getRolePurchased()[2]) {//模板-关羽
					rolePlay = MyUItools.getRoleSpine(2);
					rolePlay.setPosition(424+236, 480-230);
					describe2=new MyImage(314, 530, 264, 0);//关羽未购买
					describeNum = new GNumSprite(308, 500, -3, (byte)4);
					describeNum.setPosition(723, 331);
					allGroup.addActor(rolePlay);
					allGroup.addActor(describe1);
					allGroup.addActor(describe2);
					allGroup.addActor(describeNum);
				} else if (!MyData.gameData.getRolePurchased()[3]) {//模板-熊包子
					rolePlay = MyUItools.getRoleSpine(3);
					rolePlay.setPosition(424+236, 480-230);
					describe2=new MyImage(278, 530, 264, 0);//熊包子未购买
					describeNum = new GNumSprite(308, 600, -3, (byte)4);
					describeNum.setPosition(723, 331);
					allGroup.addActor(rolePlay);
					allGroup.addActor(describe1);
					allGroup.addActor(describe2);
					allGroup.addActor(describeNum);
					
				} else if (!MyData.gameData.getRolePurchased()[4]) {//模板-曹操龟
					rolePlay = MyUItools.getRoleSpine(4);
					rolePlay.setPosition(424+236, 480-230);
					describe2=new MyImage(289, 530, 264, 0);//曹操龟未购买
					describeNum = new GNumSprite(308, 600, -3, (byte)4);
					describeNum.setPosition(723, 331);
					allGroup.addActor(rolePlay);
					allGroup.addActor(describe1);
					allGroup.addActor(describe2);
					allGroup.addActor(describeNum);
					
				}	else {//全部购买
					rolePlay = MyUItools.getRoleSpine(4);
					rolePlay.setPosition(424+236, 480-230);
					allGroup.addActor(rolePlay);
					
				}
				
			break;
		case hhlb://豪华礼包
			addGiftUI(key);
			// Same pattern for mounts 1 and 2; when both are owned, mount 2's spine is shown
			// without the description or number.
			if (!MyData.gameData.getMountPurchased()[1]) {//黑暗战车未购买
				rolePlay = MyUItools.getMountSpine(1);//黑暗战车
				rolePlay.setPosition(660, 250);
				describe2=new MyImage(320, 505, 264, 0);//黑暗战车未购买
				describeNum = new GNumSprite(308, 680, -3, (byte)4);
				describeNum.setPosition(721, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
				
			} else if (!MyData.gameData.getMountPurchased()[2]) {//跑车未购买
				rolePlay = MyUItools.getMountSpine(2);//跑车
				rolePlay.setPosition(660, 250);
				describe2=new MyImage(331, 505, 244, 0);//跑车未购买
				describeNum = new GNumSprite(308, 1080, -3, (byte)4);
				describeNum.setPosition(721, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
				
			}else{
				rolePlay = MyUItools.getMountSpine(2);//跑车
				rolePlay.setPosition(660, 250);
				allGroup.addActor(rolePlay);
			}
			
		break;
		case xslb:
			// In mode 0 the buy button sits at x 321; in other modes it moves right by moveX, e.g.
			// to 541.
			allBase = new MyImage(277, 213-110, 240-200, 0);
			if (MyGamePlayData.isCaseA==0) {
				allBuy =new MyImgButton(273, 321, 375, "buy", 0);
			} else {
				allBuy =new MyImgButton(273, 321+moveX, 375, "buy", 0);	
			}
		
			allGroup.addActor(allBase);
			allGroup.addActor(allBuy);
			break;
		case tylb:
			addGiftUI(key);
			
			if (!MyData.gameData.getMountPurchased()[0]) {//兰博基尼未购买
				rolePlay = MyUItools.getMountSpine(0);//兰博基尼
				rolePlay.setPosition(660, 230);
				describeNum = new GNumSprite(308, 200, 0, (byte)4);
				describeNum.setPosition(726, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describeNum);
				
			} else{
				rolePlay = MyUItools.getMountSpine(0);//兰博基尼
				rolePlay.setPosition(660, 240);
				allGroup.addActor(rolePlay);
			}		
		break;
		case yylb://金刚礼包
			rolePlay = MyUItools.getRoleSpine(3);//熊包子
			rolePlay.setPosition(645, 220);
			addGiftUI(key);
			allGroup.addActor(rolePlay);
			break;
			
		case xylb:
			allBase = new MyImage(311, 424, 210, 4);
			allBuy =new MyImgButton(273, 424+moveX, 395, "buy", 4);
			 describe1 =new MyImage(312, 630, 395-70, 4);//机会
			  // The switch maps values 0 to 4 to fragment images; any other value would leave
			  // forgRes at 0.
			  randomFlag=GTools.getRandom(0, 4);
			int forgRes = 0;
			 switch (randomFlag) {
			case 0://fiercePOl
				forgRes = 685;
				break;
			case 1://eangle
				forgRes = 683;
				break;
			case 2://bd
				forgRes = 686;
				break;
			case 3://stick
				forgRes = 682;
				break;
			case 4://bb
				forgRes = 687;
				break;
			default:
				break;
			}
			 // Local variable that hides the static describeNum, so the static field keeps its
			 // earlier value.
			 GNumSprite describeNum = new GNumSprite(MyAssetsTools.getRegion(567), "x1", "x", 0, 4);
			 describeNum.setPosition(410, 315);
			describe2 = new MyImage(forgRes,412, 282, 4);//hero碎片
			
		     rolePlay = MyUItools.getRoleSpine(4);
			 rolePlay.setPosition(660, 480-220);
			 
			 allGroup.addActor(allBase);
			 allGroup.addActor(rolePlay);
			 allGroup.addActor(describe1);
			 allGroup.addActor(describe2);
			 allGroup.addActor(describeNum);
			 allGroup.addActor(allBuy);
			break;
		case firstrevive:
			rolePlay = MyUItools.getRoleSpine(3);//熊包子
			rolePlay.setPosition(645, 220);
			
			MyImage word = new MyImage(307, 485, 200+60+20, 0);
			
			addGiftUI(key);
			
			allGroup.addActor(rolePlay);
			allGroup.addActor(word);
			break;
		case sjlb://双十一
			allBase    =new MyImage(317, 474, 240-40, 4);
			allBuy		=new MyImgButton(273	,moveX+424,offY,"buy",4);
			allGroup.addActor(allBase);
			allGroup.addActor(allBuy);
			break;
		case hllb://活力礼包
		case cwlb://畅玩礼包
		case zzlb://至尊礼包
			addGiftUI(key);
			break;
		}
		// Skips the delayed fade-in in story mode and on the VIP-owner layout, whose close button
		// comes from the switch above.
		if(allClose!=null&&MyGamePlayData.isDalayShowX()){
			if (!MyStoryModelReady.isGo&&!((key==gift.viptq)&&(MyData.gameData.isVIP()))) {
				addAphleAction(allClose);	
			}
			
		}
		
		// viptq shows the hint particle only for a non-VIP who has not claimed, xslb never shows
		// it, and every other key always does, subject to showHand's mode check.
		if ((key==gift.viptq)||(key==gift.xslb)) {
			if(key!=gift.xslb){
				showHand(!(MyData.gameData.isVIP()||MyData.gameData.isGetVipLibao()), allBuy,allGroup);
			}
		} else {
			showHand(true, allBuy,allGroup);
		}
		
		
		
		// Runs after the switch because it hides priceImage and, for price type 2, positions text
		// relative to allBase set above.
		newShowPrice(key);
		
		MyParticleTools.getUIp(6).create(424-184, 480-260, gEffectGroup);
		allGroup.addActor(gEffectGroup);
		
		allGroup.addListener(new InputListener(){
			
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
				boolean touch=false;
				Actor actor = event.getTarget();
				// Besides buttons, claims the plain actor named "buy" that touchAnyWhere_Group
				// adds, so its taps also reach touchUp.
				if(actor instanceof MyImgButton||(actor.getName()!=null&&actor.getName().equals("buy"))){
					GSound.playSound(69);
					touch=true;
				}
				return touch;
			}

			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if (event.getPointer() != 0) {return;}
				Actor actor = event.getTarget();
				//点击关闭
				if(actor.getName().equals("close")){
					// Clearing first stops a pop-in that is still running from overriding the
					// shrink queued below.
					allGroup.clearActions();
					if (GMessage.ctrlThings!=null) {//控制不需要关闭界面
						GMessage.ctrlThings.ctrlNo();
						GMessage.ctrlThings=null;
					}
				
					
					// Closing always shrinks and then runs the runnable; any pending GiftCtrl gets
					// ctrlNo and is cleared before that.
					ScaleToAction ssa = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
					RunnableAction ra = Actions.run(new Runnable() {
						@Override
						public void run() {
							
							if (key.equals(gift.yylb)||key.equals(gift.firstrevive)||key.equals((byte) 13)) {
								MyRank.fail.buyJGLBFail();
							}
							
							
							// Mode 0 records a purchase failure whenever a level is being played;
							// other modes also require a non-zero stored count.
							if(MyGamePlayData.isCaseA==0){
								if(MyGamePlayData.isPlay){
									MyRank.buyLiBaoFail();
								}	
							}else{//超值礼包特殊处理 必须失败一次才触发
								if(MyGamePlayData.isPlay&&MyData.gameData.getIsCahoZhiFail()!=0){
									MyRank.buyLiBaoFail();
								}
							}
							
							cleanGroup();
							
							//金币 不足自动弹出超值礼包
							if (key.equals(gift.czlb)&&MyData.gameData.getIsCahoZhiFail()==0&& autoAddGift()) {
								addBuyChaoZhiNotice(7);
							} 
							
							// The three tier gifts chain to the same notice, using getGiftID so
							// the id matches the current tier.
							if (key.equals(gift.hllb)||key.equals(gift.cwlb)||key.equals(gift.zzlb)) {
								if (MyData.gameData.getIsCahoZhiFail()==0&& autoAddGift()) {
									addBuyChaoZhiNotice(getGiftID());
								}
							}

						}
					});
					SequenceAction sa = Actions.sequence(ssa,ra);
					allGroup.addAction(sa);
				}

				
				
				//点击支付
				if(actor.getName().equals("buy")){
					// Ids sent here follow the keys: csdlb 9, czlb 7, hhlb 8, tylb 6, yylb 11,
					// firstrevive 14, hllb 15, cwlb 16, zzlb 17; xslb, xylb and sjlb grant rewards
					// directly instead.
					switch (key) {	
						case viptq://VIP特权
							if(MyData.gameData.isVIP()){
								if(MyData.gameData.isGetVipLibao()){//已经领取了VIP礼包
								}else{//没有领取VIP礼包
									System.out.println("领取viptq");
									mengban.remove();
									mengban.clear();
									allGroup.remove();
									allGroup.clear();
									getVipGift();
									getGift(gift.viptq, false);//刷新礼包界面
								}
							}else{
								System.out.println("购买viptq");
								GMessage.send(10);	
							}
							// Registered after either VIP path, so a later ctrlYes hides the price
							// label and a close runs the empty ctrlNo.
							GMessage.setCtrlThings(new GMessage.GiftCtrl() {
							
							@Override
							public void ctrlYes() {
								if(labelBCDFPrice!=null){
									labelBCDFPrice.setVisible(false);
								}
								
							}
							@Override
							public void ctrlNo() {
							}
						});
			
							break;
						case csdlb://初时大礼包
							System.out.println("购买降妖大礼包");
							GMessage.send(9);	
							cleanGroup();
							break;
						case czlb://超值礼包
							
							if (actor.getName().equals("buy")) {
								System.out.println("购买超值礼包");
								GMessage.send(7);
							}
							cleanGroup();
							break;
						case hhlb://豪华礼包
							if (actor.getName().equals("buy")) {
								System.out.println("购买豪华礼包");
								GMessage.send(8);	
							}
							cleanGroup();
							break;
						case xslb://新手礼包
							System.out.println("购买新手礼包");
							// Grants the starter rewards, saves record slot 0 and refreshes the
							// menu bar counters before the panel is cleaned.
							MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+3);
							MyData.gameData.addGold(1500);
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()+15);
							MyData.gameData.setGetXSlibao(true);
							GRecord.writeRecord(0, MyData.gameData);
							MyMenuBar.gold.setNum(MyData.gameData.getGold());
							MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
							MyHit.hint("获得:金币x1500,钻石x15,护盾x3", Color.WHITE, 75);	
							cleanGroup();
							MyData.teach.removeTeach();
							
							// When auto gifts are on, it flags the gift and opens a three-tier
							// gift or czlb; otherwise it may trigger the tutorial step.
							if (autoAddGift()&&!MyGift.pass50()) {
								isfslbGift=true;
								if (MyGift.isThreeGift()) {
									MyGift.addThreeGift();
								}else {
									MyGift.initAllGift(MyGift.gift.czlb, true);
								}
							} else {//不弹出其它推荐礼包
								//弹出如何进行重生步骤
								if (MyData.teach.isXslb()&&!MyData.teach.isPlayFisrtRank()) {
									//弹出如何复活
									MyData.teach.teach(63, 113);
								}
							}
							if(MySwitch.isDX_New) MyData.gameData.setGetTYlibao(true);
							
							break;
						case tylb://体验礼包
							System.out.println("购买体验礼包");
							GMessage.send(6);	
							cleanGroup();
							break;
						case yylb://金刚礼包
							System.out.println("购买金刚礼包");
							GMessage.send(11);
							cleanGroup();
							break;
						case xylb:
							MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
							// Uses randomFlag from when the panel opened, so the fragment granted
							// matches the image shown.
							MyData.gameData.getRoleFrag()[randomFlag]+=1;
							MyData.gameData.addGold(100);
							GRecord.writeRecord(0, MyData.gameData);
							MyHit.hint("获得:金币X100,"+MyUItools.getForgName(randomFlag)+"X1,护盾X1", new Color(1, 1, 1, 1), 25);
							MyMenuBar.gold.setNum(MyData.gameData.getGold());	
							cleanGroup();
							
							// In a level the game is paused before the next gift opens; outside a
							// level isfslbGift is set instead.
							if (autoAddGift()) {
								if(MyGamePlayData.isPlay){//关卡中
									MyRank.isPause=true;
								}else{//不在关卡
									isfslbGift=true;
								}
								if (!MyGift.pass50()) {
									if (MyGift.isThreeGift()) {
										MyGift.addThreeGift();
									}else {
										MyGift.initAllGift(MyGift.gift.czlb, true);
									}
								}
							}
							break;
						case firstrevive:
							System.out.println("首次复活");
							GMessage.send(14);	
							cleanGroup();	
							
							break;
						case sjlb:
							MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50);
							MyData.gameData.addGold(1000);
							MyData.gameData.setGetSJlibao(true);
							GRecord.writeRecord(0, MyData.gameData);
							MyHit.hint("获得:金币x1000,钻石x50,护盾x1", Color.WHITE, 75);	
							MyMenuBar.gold.setNum(MyData.gameData.getGold());
							MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
							cleanGroup();
							break;
						case hllb://活力礼包
							System.out.println("购买活力礼包");
							GMessage.send(15);
							cleanGroup();
							break;	
						case cwlb://畅玩礼包
							System.out.println("购买畅玩礼包");
							GMessage.send(16);
							cleanGroup();
							break;	
						case zzlb://至尊礼包
							System.out.println("购买至尊礼包");
							GMessage.send(17);
							cleanGroup();
							break;	
						default:
							break;
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		
		allGroup.setOrigin(424, 240);//控制缩放点
		// Auto-opened panels start at scale 0 and grow to full size over 0.2 s around origin (424,
		// 240); otherwise they appear at once.
		if (isAuto) {//自动弹出
			allGroup.setScale(0);
			actionScale(0.2f,allGroup);	
		}
		
		//引导新手礼包
		if(MyData.teach.isPlayGame()&&!MyData.teach.isXslb()&&key==gift.xslb){
			MyData.teach.setXslb(true);
			GRecord.writeRecord(2, MyData.teach);
			if (MyGamePlayData.isCaseA==0) {
				MyData.teach.teach(414, 410);
			}else {
				MyData.teach.teach(634, 410);
			}
			
		}	
	}

	
	/**
	 * shju is the diamond amount shown in the text and price picks the payment id; mask and group
	 * replace the static fields just as initAllGift does.
	 */
	public static void initDiamond(final int shju, final int price){
		int yBottom=190;
		mengban = new GShapeSprite();//默认为白色的蒙版
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);//设置蒙版颜色
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);
		
		allGroup=new Group();
		GStage.addToLayer(GLayer.top, allGroup);
		
		allBase     =new MyImage(694, 424, yBottom+40, 4);
		// Buy sits 100 in from the base's left edge and close 100 in from its right edge, on the
		// same row at y 300.
		allBuy 		=new MyImgButton(282, 424-(allBase.getWidth()/2)+100, yBottom+110, "buy", 4);
		
		// Mode 4 has its own close button and moves the buy button to (424, 320); every other
		// mode gets mode 0's close button.
		switch (MyGamePlayData.isCaseA) {
		default:
			allClose=new MyImgButton(283, 424+(allBase.getWidth()/2)-100, yBottom+110, "close", 4);
			break;
			
		case 4:
			System.out.println("e1");
			allClose	=new MyImgButton(21, 647, yBottom-139, "close", 0);
			allBuy.setPosition(424, yBottom+130);
			break;
		}
		
		
		
		
		Label tishi=new Label("*温馨提示*", new Label.LabelStyle (MyAssets.font,new Color(38824959)));
		tishi.setPosition(345, 345-203);
		tishi.setFontScale(1.5f);//先放大1.5倍，再和当前缩放值相乘
		
		Label content=new Label("您需要花"+price+"元,购买"+shju +"钻石吗？", new Label.LabelStyle (MyAssets.font,new Color(38824959)));
		content.setPosition(263, 480-273);
		content.setFontScale(1.3f);//先放大1.3倍，再和当前缩放值相乘
		
		allGroup.addActor(allBase);
		allGroup.addActor(allClose);
		allGroup.addActor(allBuy);
		allGroup.addActor(tishi);
		allGroup.addActor(content);
		
		// Only MyImgButton targets are claimed in touchDown, so the labels and base ignore taps.
		allGroup.addListener(new InputListener(){
			
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button){
				boolean touch=false;
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton){
					GSound.playSound(69);
					touch=true;
				}
				return touch;
			}
			
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				if (event.getPointer() != 0) {return;}
				Actor actor = event.getTarget();
				if(actor.getName().equals("close")){
					ScaleToAction ssa = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
					RunnableAction ra = Actions.run(new Runnable() {
						@Override
						public void run() {
							cleanGroup();
						}
					});
					SequenceAction sa = Actions.sequence(ssa,ra);
					allGroup.addAction(sa);
				}
				if(actor.getName().equals("buy")){
					// Prices 2, 6, 15 and 20 send ids 0, 1, 2 and 3; any other price, e.g. 10,
					// sends nothing and leaves the panel open.
					if(price==2){
						GMessage.send(0);
						
						cleanGroup();
					}
					if(price==6){
						GMessage.send(1);	
						cleanGroup();
					}
					if(price==15){
						GMessage.send(2);
						
						cleanGroup();
					}
					if(price==20){
						GMessage.send(3);
						
						cleanGroup();
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		// Always opens with the pop-in, unlike initAllGift, which animates only when isAuto is
		// true.
		allGroup.setOrigin(424, 240);
		allGroup.setScale(0);
		actionScale(0.2f,allGroup);
	}
}
