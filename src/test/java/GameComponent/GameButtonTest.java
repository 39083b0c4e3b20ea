/*
 * Checks that a GameButton made from one atlas region for both of its looks, and never given a
 * tint, draws inside an open SpriteBatch without throwing.
 */
package GameComponent;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import GameInterface.GameRunner;
import ObneTro.MapBuilderClient;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.jalnetor.game.desktop.DesktopAdsController;
import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GameButtonTest {

	@TempDir
	File prefs;

	@Test
	void aButtonNeverTintedDraws() {
		// Loading the desktop game first fills MapBuilderClient.gameLoader, which the atlas lookup
		// on the next line reads.
		GameRunner.desktop(prefs, new DesktopAdsController());
		TextureRegion gem = MapBuilderClient.gameLoader.getAtlas("data/sheets/baa.atlas").findRegion("gem");
		GameButton button = new GameButton(gem, gem, 0.1f, 0.1f, 0.3f, 0.2f);
		SpriteBatch batch = new SpriteBatch();
		batch.begin();
		assertDoesNotThrow(() -> button.draw(batch, 1));
		batch.end();
	}
}
