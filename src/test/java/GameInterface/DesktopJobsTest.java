/*
 * Drives the game on the desktop through GameRunner. It clicks buttons by their text and touches
 * gems at their projected centres, then checks what each step leaves in GamePlay, JalneTorGame's
 * statics, GameSetup and the saved preferences. Most tests start from GameRunner.desktop, which
 * marks the privacy policy as accepted and loads the map. The first two tests build the runner
 * themselves, so the policy prompt shows. Each test gets its own preferences folder, but static
 * fields live on between tests, and GameRunner's constructor resets only some of them.
 */
package GameInterface;

import static org.junit.jupiter.api.Assertions.*;

import GameSetup.GameSetup;
import ObneTro.GameSprite;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.desktop.DesktopAdsController;
import java.io.File;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The jobs of the desktop start, through the stand-in that the launcher hands in. */
class DesktopJobsTest {

    static final Set<String> MAIN_MENU = Set.of("Play", "Achievements", "Credits", "Exit");

    @TempDir
    File prefs;

    GameRunner start() {
        return GameRunner.desktop(prefs, new DesktopAdsController());
    }

    /**
     * Opens the preferences file again on each call, so a check sees what the game has written to
     * disk, not GameRunner's cached instance.
     */
    HeadlessPreferences saved() {
        return new HeadlessPreferences(new FileHandle(new File(prefs, "MEMORY_GEM_COLOR")));
    }

    @Test
    void startShowsLoadingBarThenMainMenu() {
        // Built directly instead of through desktop, so no acceptance is saved and the loading
        // frames are run by the test.
        GameRunner run = new GameRunner(ApplicationType.Desktop, new DesktopAdsController(), prefs);
        // Reported as WebGL, the AssetManager loads one step per frame, so this frame is a loading one.
        run.type = ApplicationType.WebGL;
        // The counter is static and adds up glDrawElements calls from every earlier frame, so it
        // is zeroed just before the one frame that is measured.
        GameRunner.drawnSprites = 0;
        run.frame();
        assertNull(JalneTorGame.gamePlay);
        // the loading picture and the bar's CurrentPorcentage + 1 segments
        assertEquals(JalneTorGame.CurrentPorcentage + 2, GameRunner.drawnSprites);

        run.type = ApplicationType.Desktop;
        run.load();
        assertEquals(MAIN_MENU, run.visibleButtons());
        assertTrue(GameRunner.<Actor>field(run.play(), "privacyLink").isVisible());
    }

    @Test
    void privacyPromptUntilAcceptedThenSkipped() {
        // With no policyAccepted saved, the loaded game opens the policy sub-screen, and its own
        // stage takes the input instead of GamePlay.s.
        GameRunner run = new GameRunner(ApplicationType.Desktop, new DesktopAdsController(), prefs).load();
        assertEquals(JalneTorGame.ScreenList.SUB_SCREEN_POLICY, JalneTorGame.SUB_SCREEN);
        assertNotSame(GamePlay.s, run.inputStage());

        run.click("Privacy Policy");
        assertEquals(List.of("https://policy.example/privacy"), run.openedURIs);
        // Accepting writes policyAccepted to disk, but the input moves back to GamePlay.s only
        // after more frames, so the test uses until.
        run.click("Accept");
        assertTrue(saved().getBoolean("policyAccepted"));
        assertEquals(JalneTorGame.ScreenList.SUB_SCREEN_NONE, JalneTorGame.SUB_SCREEN);
        run.until(() -> run.inputStage() == GamePlay.s);

        // A second game on the same folder reads the saved acceptance and goes straight to the
        // play stage.
        new GameRunner(ApplicationType.Desktop, new DesktopAdsController(), prefs).load();
        assertEquals(JalneTorGame.ScreenList.SUB_SCREEN_NONE, JalneTorGame.SUB_SCREEN);
        assertSame(GamePlay.s, Gdx.input.getInputProcessor());
    }

    @Test
    void menuNavigation() {
        GameRunner run = start();
        run.click("Play");
        assertEquals(Set.of("Easy", "Normal", "Hard", "Back"), run.visibleButtons());
        run.click("Back");
        assertEquals(MAIN_MENU, run.visibleButtons());
        run.click("Credits");
        assertEquals(Set.of("Return"), run.visibleButtons());
        assertTrue(run.play().is_credit);
        run.click("Return");
        assertEquals(MAIN_MENU, run.visibleButtons());
    }

    @ParameterizedTest
    @CsvSource({"Easy, 12, 4", "Normal, 20, 4", "Hard, 30, 6"})
    void roundShowsGemsCountsDownAndWinsTurn(String difficulty, int gems, long countdown) {
        GameRunner run = start();
        GamePlay play = run.play();
        play.resize(GameRunner.WIDTH, GameRunner.HEIGHT); // a window of other than 720 × 1280
        run.click("Play");
        run.click(difficulty);
        assertEquals(gems, run.gems().size());
        assertEquals(countdown, play.conter.getValue());
        for (GameSprite g : run.gems())
            assertEquals(play.CONVERT_TAG_TO_COLOR(g.getTag()), g.getColor(true));
        int targets = run.gems(run.target()).size();
        assertEquals(targets, play.NUMBER_OF_ELEMTNS_TO_GUESS);

        run.until(() -> play.TIMER_FINISHED);
        // When the countdown ends, the camera sits at 1.52 of the 1280 design height, which is y =
        // 1945.6, and every gem turns white.
        assertEquals(1.52f * 1280, play.cam.position.y);
        for (GameSprite g : run.gems())
            assertEquals(Color.WHITE, g.getColor(true));

        // At level 1 each correct pick adds 1, so the score equals the number of target gems. The
        // grid is empty while START_MINI runs, then it is rebuilt at the same size for level 2.
        run.winTurn();
        assertEquals(targets, play.SCORE);
        assertTrue(play.START_MINI);
        assertTrue(run.gems().isEmpty());
        run.until(() -> !play.START_MINI);
        assertEquals(gems, run.gems().size());
        assertEquals(2, play.LEVEL);
        // On the desktop a won turn counts no play, while GameRulesTest's Android run counts 1.
        assertEquals(0, GameSetup.NUMBER_OF_PLAYS);
    }

    @Test
    void wrongPickBlinksThenLosesAndRetryStartsOver() {
        GameRunner run = start();
        GamePlay play = run.play();
        run.startRound("Easy");
        String target = run.target();
        GameSprite wrong = run.wrongGem();
        run.touch(wrong);

        // A wrong pick scores nothing and starts the blink. The target gems and the wrong gem get
        // their colours back, and every other gem stays white.
        assertTrue(play.blinkWrongGem);
        assertEquals(0, play.SCORE);
        for (GameSprite g : run.gems())
            assertEquals(g.getTag().equals(target) || g == wrong ? play.CONVERT_TAG_TO_COLOR(g.getTag()) : Color.WHITE,
                    g.getColor(true));

        // After the blink the lose screen appears: the guess is hidden, Retry, Review the app and
        // the like button show on the play stage, and the grid is empty.
        run.until(() -> run.find("Retry").isVisible());
        assertFalse(GameRunner.<Boolean>field(play, "SHOW_GUESS"));
        assertTrue(run.visibleButtons().containsAll(Set.of("Retry", "Review the app")));
        Button like = GameRunner.field(play, "like");
        assertTrue(like.isVisible());
        assertSame(GamePlay.s, like.getStage());
        assertTrue(run.gems().isEmpty());
        assertEquals(0, GameSetup.NUMBER_OF_PLAYS);

        run.click("Retry");
        run.until(() -> run.gems().size() == 12);
        assertEquals(0, play.SCORE);
        assertEquals(1, play.LEVEL);
        assertFalse(run.find("Retry").isVisible());
    }

    @Test
    void ignoredTouches() {
        GameRunner run = start();
        GamePlay play = run.play();
        run.click("Play");
        run.click("Easy");
        // Waits only for the camera to arrive, so the countdown is still running when the next
        // touch comes.
        run.until(() -> !play.MOVE_CAMERA_TO_CLASSIC);
        GameSprite first = run.gems(run.target()).get(0);
        run.touch(first); // during the countdown
        assertEquals(0, play.SCORE);
        assertFalse(first.getValidation());

        run.until(() -> play.TIMER_FINISHED);
        // On the 360 × 640 window this is point (180, 576), with y counted down from the top.
        // Touching no gem neither scores nor counts as a wrong pick.
        run.touch(GameRunner.WIDTH / 2f, GameRunner.HEIGHT * 0.9f); // empty space under the gems
        assertEquals(0, play.SCORE);
        assertFalse(play.blinkWrongGem);

        // A gem already found is neither scored again nor taken as a wrong pick, so the score and
        // the found count both stay at 1.
        run.touch(first);
        run.touch(first); // already found
        assertEquals(1, play.SCORE);
        assertEquals(1, play.NUMBER_OF_CURRENT);
        assertFalse(play.blinkWrongGem);
    }

    @Test
    void bestScoreIsSavedBlinksAndComesBack() {
        GameRunner run = start();
        // Normal is seeded with 6. One won turn gives a positive score, which is saved under
        // CURRENT_HIGHEST_NORMAL and sets the best number blinking.
        run.startRound("Normal");
        run.winTurn();
        long score = run.play().SCORE;
        assertTrue(score > 0);
        assertEquals(score, saved().getLong("CURRENT_HIGHEST_NORMAL"));
        assertTrue(GameRunner.<Boolean>field(run.play(), "ENABLE_BLINK_BEST"));

        // A new game on the same folder loads the saved best into GameSetup and shows it in the
        // best number once Normal is chosen.
        GameRunner again = start();
        assertEquals(score, GameSetup.CURRENT_HIGHEST_NORMAL);
        again.click("Play");
        again.click("Normal");
        assertEquals(score, again.play().best.getValue());
    }

    @Test
    void menuButtonReturnsToDifficultiesAndResets() {
        GameRunner run = start();
        GamePlay play = run.play();
        run.startRound("Easy");
        run.touch(run.gems(run.target()).get(0));
        assertEquals(1, play.SCORE);

        // Menu needs frames to return. It puts the camera back at y = 640 and resets the score,
        // the level and the grid.
        run.click("Menu");
        run.until(() -> run.find("Easy").isVisible());
        assertEquals(Set.of("Easy", "Normal", "Hard", "Back"), run.visibleButtons());
        assertEquals(640, play.cam.position.y);
        assertEquals(0, play.SCORE);
        assertEquals(1, play.LEVEL);
        assertTrue(run.gems().isEmpty());
    }

    @Test
    void musicAndSoundTogglesAreKept() {
        GameRunner run = start();
        GamePlay play = run.play();
        assertTrue(play.bass.isPlaying());
        run.touch(GameRunner.<TextButton>field(play, "emusic"));
        // The toggle happens BUTTON_DELAY seconds after the touch, so frames must run until it
        // does.
        run.until(() -> !GameSetup.ENABLE_MUSIC);
        assertFalse(play.bass.isPlaying());
        run.touch(GameRunner.<TextButton>field(play, "sound"));
        run.until(() -> !GameSetup.ENABLE_SOUND);
        assertFalse(saved().getBoolean("ENABLE_MUSIC"));
        assertFalse(saved().getBoolean("ENABLE_SOUND"));

        // Reloaded from the saved values, music stays off and its button starts checked. Touching
        // it turns music back on and starts bass again.
        GameRunner again = start();
        assertFalse(GameSetup.ENABLE_MUSIC);
        assertFalse(GameSetup.ENABLE_SOUND);
        assertFalse(again.play().bass.isPlaying());
        TextButton music = GameRunner.field(again.play(), "emusic");
        assertTrue(music.isChecked());
        again.touch(music);
        again.until(() -> GameSetup.ENABLE_MUSIC);
        assertTrue(again.play().bass.isPlaying());
    }
}
