/*
 * Builds one pet card in a pet-choice row and adds its images to the given group. The card shows
 * the pet's picture, name, level, stars and one icon row for each bonus above zero. Tapping the
 * card toggles it as the saved pet choice, clears the other cards in myChoice.cPets and writes
 * game data to record 0. The check mark and base frame start out matching the saved pet id.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.exSprite.GNumSprite;
import com.selrelio.gdxgame.core.util.GRecord;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.MyData;
import com.selrelio.gdxgame.gameLogic.data.MyPet;
import com.selrelio.gdxgame.gameLogic.scene.group.MyUItools;

class CPet {

	private MyPet pet;
	private final MyImage baseImage;
	private final MyImage gouImage;

	public CPet(Group group, int id, int line, final MyPetChoice myChoice) {
		pet = MyPet.getPet(id);
		int toX = 273 + line * 175;
		baseImage = new MyImage(644, toX, 123, 0);
		baseImage.setCanDrawOutside(true);
		baseImage.setTouchable(Touchable.enabled);
		group.addActor(baseImage);
		baseImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A touch that ends a drag changes nothing.
				if (MyUItools.isDragged) {
				} else {
					// Region 645 marks a selected card and region 644 an unselected one. Tapping a
					// selected card stores -1 as the pet id.
					if (baseImage.getTextureRegion() == MyAssetsTools.getRegion(645)) {
						baseImage.setTextureRegion(MyAssetsTools.getRegion(644));
						MyData.gameData.setPetSelectId(-1);
						gouImage.setVisible(false);
					} else {
						// 将其他宠物都取消
						for (int i = 0; i < myChoice.cPets.size(); i++) {
							myChoice.cPets.get(i).baseImage.setTextureRegion(MyAssetsTools.getRegion(644));
							myChoice.cPets.get(i).gouImage.setVisible(false);
						}
						baseImage.setTextureRegion(MyAssetsTools.getRegion(645));
						MyData.gameData.setPetSelectId(id);
						gouImage.setVisible(true);

					}
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});

		// The listener reads gouImage only when touched, and by then the constructor has assigned
		// it.
		gouImage = new MyImage(646, toX + 134, 239, 4);
		gouImage.setCanDrawOutside(true);

		if (MyData.gameData.getPetSelectId() != id) {
			gouImage.setVisible(false);
		} else {
			baseImage.setTextureRegion(MyAssetsTools.getRegion(645));
		}

		MyImage petPicImage = new MyImage(myChoice.getPetImage(pet), toX + 80, 245, 4);

		MyImage mypetName = null;
		int offSetX = 0;
		// The name is shifted 26 pixels when the pet has level 0 and shows no level image, and 7
		// pixels otherwise.
		if (pet.getLv() == 0) {
			offSetX = 26;
		} else {
			offSetX = 7;
		}
		mypetName = new MyImage(myChoice.getPetName(pet), toX + 62 + offSetX, 153, 4);
		mypetName.setCanDrawOutside(true);
		if (pet.getLv() > 0) {
			// Levels start at 1 and index myChoice.lv from 0.
			MyImage LvImg = new MyImage(myChoice.lv[pet.getLv() - 1], toX + 123, 154, 4);
			LvImg.setCanDrawOutside(true);
			group.addActor(LvImg);
		}
		group.addActor(petPicImage);
		int starY = 189;// 星星Y坐标
		for (int i = 0; i < pet.getStar(); i++) {
			// The stars are centred: with 3 stars the shift is (2 - 1) * 22 = 22, so they sit at
			// toX+59, +81 and +103. With 5 stars the shift is 0, and with 1 star it is 44.
			MyImage myImg = new MyImage(606, toX + 37 + (int) ((2 - (pet.getStar() - 1) * 0.5f) * 22) + 22 * i, starY,
					5);
			myImg.setCanDrawOutside(true);
			group.addActor(myImg);
		}

		// Each bonus that is present takes an 18-pixel row. Its icon uses startY before the
		// increment and its number uses startY after it. Example: the first icon is at y 211+123 =
		// 334 and its number at 123+229-12 = 340.
		int startY = 211;
		int Yoffset = 18;
		if (pet.getCoinPercent() > 0) {
			// 加金币图标
			MyImage coinImage = new MyImage(619, toX + 37, startY + 123, 0);
			coinImage.setCanDrawOutside(true);
			group.addActor(coinImage);
			startY += Yoffset;
			// 加数字
			addNum(group, pet.getCoinPercent() + "", toX, 123, 37, startY);
		}
		if (pet.getScorePercent() > 0) {
			// 加分数图标
			MyImage valueImage = new MyImage(617, toX + 37, startY + 123, 0);
			valueImage.setCanDrawOutside(true);
			group.addActor(valueImage);
			startY += Yoffset;
			// 加数字
			addNum(group, pet.getScorePercent() + "", toX, 123, 37, startY);
		}

		if (pet.getFlyCionMultiple() > 0) {
			// 加飞币图标
			MyImage GoldFlyImage = new MyImage(618, toX + 37, startY + 123, 0);
			GoldFlyImage.setCanDrawOutside(true);
			group.addActor(GoldFlyImage);
			startY += Yoffset;
			// 加数字
			addNum(group, pet.getFlyCionMultiple() * 100 + "", toX, 123, 37, startY);
		}

		if (pet.getMagnetTime() > 0) {
			// 加磁铁图标
			MyImage MClawImage = new MyImage(616, toX + 37, startY + 123, 0);
			MClawImage.setCanDrawOutside(true);
			group.addActor(MClawImage);
			startY += Yoffset;
			// 加数字
			addNum(group, pet.getMagnetTime() + "", toX, 123, 37, startY);
		}
		if (pet.getPowerTime() > 0) {
			// 加目标图标
			MyImage targetImage = new MyImage(613, toX + 37, startY + 123, 0);
			targetImage.setCanDrawOutside(true);
			group.addActor(targetImage);
			startY += Yoffset;
			// 加数字
			addNum(group, pet.getPowerTime() + "", toX, 123, 37, startY);
		}

		if (pet.getRushTime() > 0) {
			// 加冲刺图标
			MyImage dartImage = new MyImage(615, toX + 37, startY + 123, 0);
			dartImage.setCanDrawOutside(true);
			group.addActor(dartImage);
			startY += Yoffset;
			// 加数字
			addNum(group, pet.getRushTime() + "", toX, 123, 37, startY);
		}
		if (pet.getEscalatorTime() > 0) {
			// 加弹簧鞋图标
			MyImage spingImage = new MyImage(614, toX + 37, startY + 123, 0);
			spingImage.setCanDrawOutside(true);
			group.addActor(spingImage);
			startY += Yoffset;
			// 加数字
			addNum(group, pet.getEscalatorTime() + "", toX, 123, 37, startY);
		}

		// The name and the check mark are added last so they draw above the card's other images.
		group.addActor(mypetName);
		group.addActor(gouImage);

	}

	/**
	 * Draws the digits from region 578 with "." as the extra character. The sprite is placed 73
	 * pixels right of the icon column and 12 pixels above the row's y.
	 */
	public void addNum(Group group, String num, int toX, int toY, int offsetX, int Y) {
		GNumSprite gNum = new GNumSprite(MyAssetsTools.getRegion(578), num, ".", -3, 4);
		gNum.setPosition(toX + offsetX + 73, toY + Y - 12);
		group.addActor(gNum);
	}
}
