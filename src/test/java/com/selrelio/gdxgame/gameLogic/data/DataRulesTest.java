/*
 * Checks GameData and the loaded tables. The first test fills every instance field of GameData
 * with a value tied to its position, writes it, and reads it into a new object, proving that read
 * takes fields in the order write puts them. The second checks how PlayerAbility and
 * MySettlementData combine the selected role, mount and pet into score and gold. The third checks
 * a new player's defaults and that the lottery, luck and pet tables leave no roll unmatched.
 */
package com.selrelio.gdxgame.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.junit.Test;

import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;

public class DataRulesTest extends GdxTestBase {

	@Test
	@SuppressWarnings("unchecked")
	public void gameDataReadsBackEveryFieldInItsOwnPlace() throws Exception {
		// Reflection over the declared non-static fields. A field that read or write leaves out
		// fails its comparison.
		ArrayList<Field> fields = new ArrayList<Field>();
		for (Field f : GameData.class.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
		// The second pass flips every boolean, so a boolean that is never written or read keeps
		// its default and fails in one of the two passes.
		for (int pattern = 0; pattern < 2; pattern++) {
			GameData data = new GameData();
			int index = 0;
			for (Field f : fields) {
				index++;
				Object v = f.get(data);
				if (f.getType() == int.class) {
					// Each int gets 7 plus its position, so two ints swapped in the stream read
					// back as each other's values and fail.
					f.setInt(data, 7 + index);
				} else if (f.getType() == boolean.class) {
					f.setBoolean(data, (index + pattern) % 2 == 0);
				} else if (f.getType() == String.class) {
					f.set(data, "名" + index);
				} else if (v instanceof int[]) {
					int[] a = (int[]) v;
					for (int j = 0; j < a.length; j++) {
						a[j] = 100 * index + j;
					}
				} else if (v instanceof boolean[]) {
					boolean[] a = (boolean[]) v;
					for (int j = 0; j < a.length; j++) {
						a[j] = (j + index + pattern) % 2 == 0;
					}
				} else {
					((ArrayList<Integer>) v).addAll(Arrays.asList(18, 30, 2));
				}
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			data.write(new DataOutputStream(bytes));
			GameData read = new GameData();
			read.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
			for (Field f : fields) {
				// deepEquals compares array contents, so arrays and lists count as equal by value.
				assertTrue(f.getName(), Objects.deepEquals(f.get(data), f.get(read)));
			}
		}
	}

	@Test
	public void abilityAddsTheChosenRoleMountAndPetIntoScoreAndGold() {
		GameData data = MyData.gameData;
		// Role 0 with no mount or pet gives no bonus at all.
		data.setRoleSelectId(0);
		PlayerAbility plain = new PlayerAbility();
		assertEquals(0, plain.getScoreBonus());
		assertEquals(0, plain.getGoldBonus(), 0);
		assertEquals(0, plain.getGoldMultiple());
		assertFalse(plain.isCanGilde());

		// Role 1, mount 2 and pet 30 together allow gliding and give a score bonus of 110.
		data.setRoleSelectId(1);
		data.setMountSelectId(2);
		data.setPetSelectId(30);
		MyData.playerAbility = new PlayerAbility();
		assertTrue(MyData.playerAbility.isCanGilde());
		assertEquals(110, MyData.playerAbility.getScoreBonus());
		MyGamePlayData.score = 500;
		MyGamePlayData.distance = 10;
		// With score 500 and distance 10, this combination settles at score 1170 and gold 28.
		assertEquals(1170, MySettlementData.getScore());
		assertEquals(28, MySettlementData.getGold());
	}

	@Test
	public void aNewPlayerAndTheTablesHoldWhatTheGameNeeds() {
		GameData data = MyData.gameData;
		// A new player owns the selected role and has only the first rank open. Mount and pet are
		// -1, the name is empty, music, sound and buttons are on, and the play tutorial is not
		// done.
		assertTrue(data.getRolePurchased()[data.getRoleSelectId()]);
		assertEquals(1, data.getRankOpen()[0]);
		assertEquals(0, data.getRankOpen()[1]);
		assertEquals(-1, data.getMountSelectId());
		assertEquals(-1, data.getPetSelectId());
		assertEquals("", data.getPlayerName());
		assertTrue(data.isMusic() && data.isSound() && data.isShowButton());
		assertFalse(MyData.teach.isPlayGame());

		// Ids 1 up to RANK_NUM - 1 are checked; the last entry of each rank's drop odds is 100.
		assertEquals(GameData.RANK_NUM, MyData.generalModeTaskData.size());
		for (int id = 1; id < GameData.RANK_NUM; id++) {
			int[] odds = MyData.generalModeTaskData.get(id).getDropTypeProbability();
			assertEquals(100, odds[odds.length - 1]);
		}
		// Each endless task has a plot entry.
		assertEquals(MyData.infernoTaskData.size(), MyData.plotData.size());
		// Every roll from 0 to 1004 falls in at least one lottery range, and each entry's id
		// equals its index.
		for (int n = 0; n <= 1004; n++) {
			boolean drawn = false;
			for (int id = 1; id < MyData.lotteryData.size(); id++) {
				MyData.Lottery lottery = MyData.lotteryData.get(id);
				assertEquals(id, lottery.getId());
				drawn |= n >= lottery.getPercentMin() && n <= lottery.getPercentMax();
			}
			assertTrue("lottery " + n, drawn);
		}
		// For each roll from 0 to 1000, exactly one of luck types 1 to 6 has a range holding it,
		// and each of those types has a luck entry covering it.
		for (int n = 0; n <= 1000; n++) {
			int types = 0;
			for (int type = 1; type <= 6; type++) {
				MyData.LuckType luck = MyData.luckData.get(type);
				types += n >= luck.percentMin && n <= luck.percentMax ? 1 : 0;
				assertTrue("luck " + type + " " + n, covers(luck, n));
			}
			assertEquals(1, types);
		}
		MyData.LuckType pets = MyData.luckData.get(7);
		// Pet luck entries cover every roll from 0 to 2717.
		for (int n = 0; n <= 2717; n++) {
			assertTrue("pet " + n, covers(pets, n));
		}
		for (MyData.Luck luck : pets.luck) {
			// Only entries starting above 2585 give pets of more than four stars. The loop below
			// checks that every pet of five or more stars can be drawn.
			assertEquals(luck.chanceMin > 2585, MyPet.getPet(luck.luckPetId).getStar() > 4);
		}
		for (MyPet pet : MyPet.petData) {
			boolean drawn = false;
			for (MyData.Luck luck : pets.luck) {
				drawn |= luck.luckPetId == pet.getId();
			}
			assertTrue(pet.getStar() < 5 || drawn);
		}
	}

	/**
	 * True when any luck entry of the type has a chance range holding n, both ends inclusive.
	 */
	private static boolean covers(MyData.LuckType type, int n) {
		for (MyData.Luck luck : type.luck) {
			if (n >= luck.chanceMin && n <= luck.chanceMax) {
				return true;
			}
		}
		return false;
	}
}
