package com.selrelio.gdxgame.gameLogic.data;

import com.badlogic.gdx.utils.JsonValue;

/**
 * The run's bonuses, summed when made from the chosen role, mount (data/ability.json) and pet
 * (MyPet): score and gold percent, the fly-coin multiple and whether the role can glide.
 */
public class PlayerAbility {

	static JsonValue table;

	private int scoreBonus;
	private float goldBonus;
	private int goldMultiple;
	private boolean canGilde;

	public PlayerAbility() {
		GameData data = MyData.gameData;
		add(table.get("role").get(data.getRoleSelectId()));
		if (data.getMountSelectId() >= 0) {
			add(table.get("mount").get(data.getMountSelectId()));
		}
		if (data.getPetSelectId() >= 0) {
			MyPet pet = MyPet.getPet(data.getPetSelectId());
			scoreBonus += pet.getScorePercent();
			goldBonus += pet.getCoinPercent();
			goldMultiple = pet.getFlyCionMultiple();
		}
	}

	private void add(JsonValue ability) {
		scoreBonus += ability.getInt("score", 0);
		goldBonus += ability.getInt("gold", 0);
		canGilde |= ability.getBoolean("glide", false);
	}

	public float getGoldBonus() {
		return goldBonus;
	}

	public int getGoldMultiple() {
		return goldMultiple;
	}

	public int getScoreBonus() {
		return scoreBonus;
	}

	public boolean isCanGilde() {
		return canGilde;
	}
}
