package com.selrelio.gdxgame.gameLogic.scene2;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.MyPet;
import java.util.ArrayList;

public class MyPetChoice extends GScreen {

	public static String[] petImage;
	public static int[] petPak;
	public ArrayList<CPet> cPets;
	public int[] lv;

	public MyPetChoice() {
	}

	public int getPetImage(MyPet arg0) {
		return 0;
	}

	public int getPetName(MyPet arg0) {
		return 0;
	}

	@Override
	public void init() {
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
