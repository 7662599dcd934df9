/*
 * Shows a splash image until run has been called 100 times and then switches to MyLoadAssets. It
 * also starts MyLoadAssets.timeZ from the load time plus 10 and counts it down by the stage delta
 * on every run. On the tenth run it unzips data for the payment interface's version to local
 * storage.
 */
package com.selrelio.gdxgame.gameLogic.scene2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.core.util.MyTools;
import com.selrelio.gdxgame.core.util.UtilZip;
import com.selrelio.gdxgame.gameLogic.MyImage;
import com.selrelio.gdxgame.gameLogic.data.MyGamePlayData;

public class LogoScreen extends GScreen {

	int index;

	Texture texture;
	TextureRegion region;

	@Override
	public void dispose() {
		// Assumes init has run, since texture is created only there.
		texture.dispose();
	}

	@Override
	public void init() {

		if (MyGamePlayData.isCaseA()) {
		}

		texture = new Texture(Gdx.files.internal("aps.png"));
		region = new TextureRegion(texture);
		// The region is flipped vertically before it is centred at (424, 240) on the ui layer.
		region.flip(false, true);
		MyLoadAssets.timeZ = MyTools.getIntance().getLoadTime() + 10;
		GStage.addToLayer(GLayer.ui, new MyImage(region, 424.0f, 240.0f, 4));
	}

	@Override
	public void run() {
		MyLoadAssets.timeZ -= GStage.getDelta();
		index++;
		// The unzip runs exactly once, because index is only ever incremented.
		if (index == 10) {
			System.out.println(GMain.payInter.getVersion());
			UtilZip.unzipToLocal(GMain.payInter.getVersion());
		}
		if (index >= 100)
			setScreen(new MyLoadAssets());
	}

}
