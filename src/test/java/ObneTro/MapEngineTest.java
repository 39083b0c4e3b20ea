/*
 * Tests the map engine in a desktop run with DesktopAdsController. It covers loading a map into
 * MapBuilderClient's static lists, reading the reference lines of a defs file, parsing play-mode
 * keywords, cancelling assets still loading, drawing effects through a recording Batch, the
 * GameSprite update methods, GameNumber width and click hit-testing. MapBuilderClient's
 * collections and GameSprite.DWidth and DHeight are static, so each test sets them up itself,
 * through start or directly, before using them.
 */
package ObneTro;

import static org.junit.jupiter.api.Assertions.*;

import GameInterface.GameRunner;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.game.desktop.DesktopAdsController;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapEngineTest {

	@TempDir
	File dir;

	GameRunner start() {
		return GameRunner.desktop(dir, new DesktopAdsController());
	}

	/**
	 * Builds a one-line sprite record whose only varying field is the play-mode keyword, with tag
	 * GEM.
	 */
	static String sprite(String playMode) {
		return "@SPRITE:BAA,0,0,0.1,0.1,0,0,0,0,0,0,0," + playMode + ",1,1,255,255,255,255,0,0,0,0,0,0,0,0,false,0,0,GEM";
	}

	@Test
	void mapIsLoadedBuiltAndMoved() {
		GameRunner run = start();
		run.play().Load("data/test.mp");
		run.until(() -> !run.play().WAIT_FOR_RESOURCES);
		assertEquals(1, MapBuilderClient.BACKGROUNDS.size());
		assertEquals(1, MapBuilderClient.PATHS.size());
		assertEquals(1, MapBuilderClient.SPRITES.size());

		GameSprite s = MapBuilderClient.SPRITES.get(0);
		// Positions and sizes in the map are fractions, scaled here by the 1280 by 720 screen.
		assertEquals(0.25f * 1280, s.getX(), 1e-3);
		assertEquals(0.5f * 720, s.getY(), 1e-3);
		assertEquals(0.1f * 1280, s.getWidth(), 1e-3);
		assertEquals(0.2f * 720, s.getHeight(), 1e-3);
		assertEquals(30, s.getRotation());
		assertTrue(s.isXFlipped());
		assertFalse(s.isYFlipped());
		assertEquals(GameSprite.UpdateMethodList.UPDATE, s.getUPD());
		assertEquals("LOOP", s.getCurrentAnimationPlayMode());
		assertEquals(new Color(1, 0, 0, 1), s.getColor(true));
		// The bone X is expected as a fraction of the sprite's width: 0.1 times the width.
		assertEquals(0.1f * s.getWidth(), s.getBoneX(), 1e-3);
		assertEquals(0.4f, s.getYTo());
		assertTrue(s.isBroughtToFront());
		assertEquals(6, s.getFixedSpeedY());
		assertEquals("RED", s.getTag());

		run.frames(2);
		// Two frames at 2 per frame move x from 320 to 324.
		assertEquals(0.25f * 1280 + 2 * 2, s.getX(), 1e-3);
	}

	@Test
	void referenceLinesFillTheMapsOfTheirTypes() {
		start();
		new MapBuilderClient("data/test.defs", 1280, 720);
		// The maps keep paths as written, with the backslash; GetSpritePathById is expected to
		// give the forward-slash path under data.
		assertEquals(Map.of("GEM", "sheets\\baa.spr"), MapBuilderClient.SPITE_REFERENCES_LOADED);
		assertEquals("data/sheets/baa.spr", MapBuilderClient.GetSpritePathById("GEM"));
		// BOTH appears in the tiles and the backgrounds maps, each with its own slash form.
		assertEquals(Map.of("BOTH", "sheets\\x.png"), MapBuilderClient.TILES_REFERENCES_LOADED);
		assertEquals(Map.of("SKY", "sheets/bg.png", "BOTH", "sheets/x.png"), MapBuilderClient.BACKGROUNDS_REFERENCES_LOADED);
		assertEquals("data/sheets/bg.png", MapBuilderClient.GetBackgroundPathById("SKY"));
	}

	@Test
	void playModeKeywordsTheLastMatchWinning() throws Exception {
		start();
		File map = new File(dir, "modes.mp");
		Files.writeString(map.toPath(), String.join("\n", sprite("PINGPONG"), sprite("LOOP"), sprite("RANDOM"),
				sprite("LOOP_REVERSED"), sprite("NORMAL"), sprite("LOOP_PINGPONG"), sprite("REVERSED"),
				"BACKGROUND:NOPE;0;0;1;1;0;0;0", ""));
		MapBuilderClient.gameLoader.SET_MP(map.getPath());
		MapBuilderClient.gameLoader.BUILD_MAP_SPRITES();

		// PINGPONG and LOOP_PINGPONG both give LOOP_PINGPONG, RANDOM gives LOOP_RANDOM, and
		// LOOP_REVERSED is not read as LOOP, because the last keyword match wins.
		Animation.PlayMode[] modes = {Animation.PlayMode.LOOP_PINGPONG, Animation.PlayMode.LOOP,
				Animation.PlayMode.LOOP_RANDOM, Animation.PlayMode.LOOP_REVERSED, Animation.PlayMode.NORMAL,
				Animation.PlayMode.LOOP_PINGPONG, Animation.PlayMode.REVERSED};
		for (int i = 0; i < modes.length; i++) {
			Array<Animation> animations = GameRunner.field(MapBuilderClient.SPRITES.get(i), "animation");
			assertEquals(modes[i], animations.get(0).getPlayMode());
		}
		assertTrue(MapBuilderClient.BACKGROUNDS.isEmpty()); // its texture is not loaded
	}

	@Test
	void unloadingAMapStillLoadingCancelsItsAssets() {
		start();
		new MapBuilderClient("data/smash.defs", 1280, 720);
		// Loading is started and then unloaded before it can finish; the background sheet must not
		// stay queued.
		MapBuilderClient.gameLoader.LoadMapResources("data/bsmash.mp");
		MapBuilderClient.gameLoader.unload_game();
		assertFalse(MapBuilderClient.GameLoader.GameAssetManager.contains("data/sheets/bg.png"));
	}

	@Test
	void aPlayingEffectIsDrawnInItsColourUntilStopped() {
		start();
		GameSprite s = new GameSprite("BAA");
		s.addEffectAnimation(MapBuilderClient.gameLoader.getAtlas("data/sheets/baa.atlas"), new String[] {"gem"}, 10);
		s.setEffectXY(1, 2);
		s.setEffectSize(3, 4);
		s.setEffectColor(0, 1, 0, 1);
		List<String> calls = new ArrayList<>();
		// Each Batch call is recorded as its name followed by its arguments.
		Batch batch = GameRunner.double_(Batch.class, (name, args) -> calls.add(name + Arrays.toString(args)));
		s.PlayEffect(0);
		s.draw(batch);
		// A playing effect is drawn between two white resets, in green, at the effect's position
		// and size.
		assertEquals(List.of("setColor[ffffffff]", "setColor[00ff00ff]", "draw[gem, 1.0, 2.0, 3.0, 4.0]",
				"setColor[ffffffff]"), calls);
		calls.clear();
		s.StopEffect();
		s.draw(batch);
		// Once stopped, only the two white resets remain.
		assertEquals(List.of("setColor[ffffffff]", "setColor[ffffffff]"), calls);
	}

	@Test
	void updateMethods() {
		GameSprite.DWidth = 100;
		GameSprite.DHeight = 200;
		GameSprite s = new GameSprite("BAA");
		// With DWidth 100 and DHeight 200, the 0.5 fractions give x 50 and y 100.
		s.setXY(0.5f, 0.5f);

		s.setUpdateMethod(new UpdateMethod(100, 200, GameSprite.UpdateMethodList.NONE, 1, 1));
		s.Update();
		assertEquals(50, s.getX());

		s.setUpdateMethod(new UpdateMethod(100, 200, GameSprite.UpdateMethodList.UPDATE, 2, -3));
		s.Update();
		assertEquals(52, s.getX());
		assertEquals(97, s.getY());

		s.setSpeed(-4, 5);
		// UPDATE_BY_SETTING moves by the speed set above, not by the 2, 2 given here: 52 - 4 = 48
		// and 97 + 5 = 102.
		s.setUpdateMethod(new UpdateMethod(100, 200, GameSprite.UpdateMethodList.UPDATE_BY_SETTING, 2, 2));
		s.Update();
		assertEquals(48, s.getX());
		assertEquals(102, s.getY());

		s.setXFrom(0.45f);
		s.setXTo(0.5f);
		s.setUpdateMethod(new UpdateMethod(100, 200, GameSprite.UpdateMethodList.UPDATE_LINE, 1.5f, 0, 0.45f, 0));
		float[] xs = new float[4];
		for (int i = 0; i < xs.length; i++) {
			s.Update();
			xs[i] = s.getX();
		}
		// Between 45 and 50 at 1.5 per step, x rises from 48 to 49.5, is held at 50, and then
		// falls to 48.5 and 47.
		assertArrayEquals(new float[] {49.5f, 50f, 48.5f, 47f}, xs);
	}

	@Test
	void gameNumberValueAndWidth() {
		start();
		GameNumber n = new GameNumber(MapBuilderClient.gameLoader.getAtlas("data/interface/bnumbers.atlas"));
		n.setup(0.1f, 0.08f, 0.04f, 0.025f);
		n.setNumber(120);
		assertEquals(120, n.getValue());
		// 120 has three glyphs of 0.025 * 1280 = 32 pixels each, so 96.
		assertEquals(3 * 0.025f * 1280, n.getWidth(), 1e-3);
		n.setNumber(7, '+');
		assertEquals(7, n.getValue());
		// 7 with the '+' sign makes two glyphs, 64 pixels; -15 counts its minus sign, three
		// glyphs.
		assertEquals(2 * 0.025f * 1280, n.getWidth(), 1e-3);
		n.setNumber(-15);
		assertEquals(3 * 0.025f * 1280, n.getWidth(), 1e-3);
	}

	@Test
	void clickIsStrictlyInsideIncludingTheShift() {
		GameSprite.DWidth = 100;
		GameSprite.DHeight = 100;
		GameSprite s = new GameSprite("BAA");
		s.setXY(0.1f, 0.2f);
		s.setSize(0.3f, 0.4f);
		// The sprite spans x 10 to 40 and y 20 to 60; points on an edge, such as x 10 or 40 or y
		// 60, count as outside.
		assertTrue(s.isClicked(25, 40));
		assertFalse(s.isClicked(10, 40));
		assertFalse(s.isClicked(40, 40));
		assertFalse(s.isClicked(25, 60));
		s.setYDeslocation(30);
		// A shift of 30 moves the box to y 50 to 90, so 45 falls outside and 65 inside.
		assertFalse(s.isClicked(25, 45));
		assertTrue(s.isClicked(25, 65));
	}
}
