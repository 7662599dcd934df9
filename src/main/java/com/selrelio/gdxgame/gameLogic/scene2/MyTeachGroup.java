/*
 * Keeps seven tutorial-progress flags that are persisted through GRecord, and draws the tutorial
 * overlay. teach(x, y) dims everything outside a 220 px square centred on a point, puts a border
 * and a particle there, and lays invisible actors over all but a 60 px square, so only touches
 * near the point get through. Only one overlay exists at a time, because teach and removeTeach
 * both remove the previous group. read and write use the same field order.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.exSprite.GShapeSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyParticleTools;
import com.selrelio.gdxgame.gameLogic.data.MyData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MyTeachGroup extends Group implements GRecord.RecordWriter, GRecord.RecordReader {
	/**
	 * True from teach until removeTeach.
	 */
	public boolean isTeach;//判断是否现在正在引导

	private boolean playGame;//根据这个变量判断是否是第一次玩游戏
	private boolean playFisrtRank;//根据这个变量判断是否是第一次关卡引导
	private boolean xslb;//根据这个变量判断是否是第二次关卡引导
	private boolean roleUp;//根据这个变量判断是否是角色升级引导
	private boolean mainQuest;//根据这个变量判断是否是主线任务
	private boolean pet;//宠物岛的引导
	private boolean hintBillOpen;//提示找回罚单的引导
	private Group group;

	/**
	 * playFisrtRank is not a parameter, so it stays false until read or its setter changes it.
	 */
	public MyTeachGroup(boolean playGame, boolean xslb, boolean roleUp, boolean mainQuest, boolean pet, boolean hintBillOpen) {
		this.playGame = playGame;
		this.xslb = xslb;
		this.roleUp = roleUp;
		this.mainQuest = mainQuest;
		this.pet = pet;
		this.hintBillOpen = hintBillOpen;
	}

	public boolean isHintBillOpen() {
		return hintBillOpen;
	}

	public boolean isMainQuest() {
		return mainQuest;
	}

	public boolean isPet() {
		return pet;
	}

	public boolean isPlayFisrtRank() {
		return playFisrtRank;
	}

	public boolean isPlayGame() {
		return playGame;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public boolean isXslb() {
		return xslb;
	}

	@Override
	public void read(DataInputStream d) throws IOException {
		// The order must match write exactly. Reordering either method would load each flag into
		// the wrong field.
		this.playGame = d.readBoolean();
		this.playFisrtRank = d.readBoolean();
		this.xslb = d.readBoolean();
		this.roleUp = d.readBoolean();
		this.mainQuest = d.readBoolean();
		this.pet = d.readBoolean();
		this.hintBillOpen = d.readBoolean();
	}

	/**
	 * When teach was never called, the group is null and only the flag is reset.
	 */
	public void removeTeach() {
		isTeach = false;
		if (group != null) {
			group.remove();
			group.clear();
		}
	}

	public void setHintBillOpen(boolean hintBillOpen) {
		this.hintBillOpen = hintBillOpen;
	}

	public void setMainQuest(boolean mainQuest) {
		this.mainQuest = mainQuest;
	}

	public void setPet(boolean pet) {
		this.pet = pet;
	}

	public void setPlayFisrtRank(boolean playFisrtRank) {
		this.playFisrtRank = playFisrtRank;
	}

	public void setPlayGame(boolean playGame) {
		this.playGame = playGame;
	}

	public void setRoleUp(boolean roleUp) {
		this.roleUp = roleUp;
	}

	public void setXslb(boolean xslb) {
		this.xslb = xslb;
	}

	public void teach(float x, float y) {
		isTeach = true;
		if (group != null) {
			group.remove();
			group.clear();
		}
		group = new Group();
		GStage.addToLayer(GLayer.top, group);

		GShapeSprite shan1 = new GShapeSprite();
		// Four half-transparent rectangles frame a 220 x 220 square around (x, y). For (424, 442),
		// x 314..534 and y 332..552 stay undimmed.
		shan1.createRectangle(true, 0, 0, GStage.WIDTH, y - 110);
		shan1.setColor(new Color(0f, 0f, 0f, 0.5f));

		GShapeSprite shan2 = new GShapeSprite();
		shan2.createRectangle(true, 0, y - 110, x - 110, 220);
		shan2.setColor(new Color(0f, 0f, 0f, 0.5f));

		GShapeSprite shan3 = new GShapeSprite();
		shan3.createRectangle(true, x + 110, y - 110, GStage.WIDTH - (x + 110), 220);
		shan3.setColor(new Color(0f, 0f, 0f, 0.5f));

		GShapeSprite shan4 = new GShapeSprite();
		shan4.createRectangle(true, 0, y + 110, GStage.WIDTH, GStage.HEIGHT - (y + 110));
		shan4.setColor(new Color(0f, 0f, 0f, 0.5f));

		MyImage teachBorder = new MyImage(697, x, y, 4);
		// Not touchable, so the border over the open spot does not catch the touch meant for the
		// control beneath it.
		teachBorder.setTouchable(Touchable.disabled);

		// invisible actors that swallow touches everywhere except around the highlighted spot
		Actor react1 = new Actor();
		Actor react2 = new Actor();
		Actor react3 = new Actor();
		Actor react4 = new Actor();

		// These bounds leave a 60 x 60 opening. For (424, 442), that is x 394..454 and y 412..472.
		// Touches elsewhere land on these actors.
		react1.setBounds(0, 0, GStage.WIDTH, y - 30);
		react2.setBounds(0, y - 30, x - 30, 60);
		react3.setBounds(x + 30, y - 30, GStage.WIDTH - (x + 30), 60);
		react4.setBounds(0, y + 30, GStage.WIDTH, GStage.HEIGHT - (y + 30));

		MyParticleTools.getUIp(9).create(x, y, group);

		group.addActor(shan1);
		group.addActor(shan2);
		group.addActor(shan3);
		group.addActor(shan4);

		group.addActor(teachBorder);
		group.addActor(react1);
		group.addActor(react2);
		group.addActor(react3);
		group.addActor(react4);

	}

	/**
	 * Runs only once. The flag is set and saved to record slot 2 before the overlay is shown, so
	 * it is not shown again on later launches.
	 */
	public void teachPlayGame() {
		if (!MyData.teach.isPlayGame()) {
			MyData.teach.setPlayGame(true);
			GRecord.writeRecord(2, MyData.teach);
			teach(648, 205 - 87);
		}
	}

	@Override
	public void write(DataOutputStream d) throws IOException {
		// Seven booleans in the same order that read expects.
		d.writeBoolean(this.playGame);
		d.writeBoolean(this.playFisrtRank);
		d.writeBoolean(this.xslb);
		d.writeBoolean(this.roleUp);
		d.writeBoolean(this.mainQuest);
		d.writeBoolean(this.pet);
		d.writeBoolean(this.hintBillOpen);
	}
}
