/*
 * Checks the rules of a round: how the target colour is chosen, the countdown's frame timing, the
 * points for each pick, how the best score is kept for each difficulty, and when Android shows
 * interstitials. Except for mostFrequent, which fills the sprite list itself, the tests work
 * through GameRunner frames and touches.
 */
package GameInterface;

import static org.junit.jupiter.api.Assertions.*;

import GameSetup.GameSetup;
import ObneTro.GameSprite;
import ObneTro.MapBuilderClient;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.game.desktop.DesktopAdsController;
import java.io.File;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules that the rounds rest on. */
class GameRulesTest {

    @TempDir
    File prefs;

    GameRunner start() {
        return GameRunner.desktop(prefs, new DesktopAdsController());
    }

    /**
     * Replaces the loaded map's sprites with one BAA gem per tag, so the target choice sees only
     * these tags.
     */
    String mostFrequent(GamePlay play, String... tags) {
        MapBuilderClient.SPRITES.clear();
        for (String tag : tags) {
            GameSprite s = new GameSprite("BAA");
            s.setTag(tag);
            MapBuilderClient.SPRITES.add(s);
        }
        return play.getMayorOccurrence();
    }

    @Test
    void targetIsTheMostFrequentColourTiesGoingToYellowGreenBlueRed() {
        GamePlay play = start().play();
        // Ties go to YELLOW first, then GREEN, then BLUE, then RED. Two REDs beat one BLUE and one
        // YELLOW, and an empty list gives YELLOW.
        assertEquals("YELLOW", mostFrequent(play));
        assertEquals("YELLOW", mostFrequent(play, "GREEN", "YELLOW", "RED"));
        assertEquals("GREEN", mostFrequent(play, "GREEN", "BLUE", "RED"));
        assertEquals("BLUE", mostFrequent(play, "BLUE", "RED"));
        assertEquals("RED", mostFrequent(play, "RED", "RED", "BLUE", "YELLOW"));
    }

    @Test
    void countdownTicksEvery54FramesAndBlanksOnTheFourth() {
        GameRunner run = start();
        GamePlay play = run.play();
        run.click("Play");
        run.click("Easy");
        // Frames are counted from the Easy click. The number drops from 4 to 3 on frame 54, the
        // gems still show colours after 215 frames, and frame 216 (4 × 54) ends the countdown.
        run.frames(53);
        assertEquals(4, play.conter.getValue());
        run.frame();
        assertEquals(3, play.conter.getValue());
        run.frames(161);
        assertFalse(play.TIMER_FINISHED);
        assertNotEquals(Color.WHITE, run.gems().get(0).getColor(true));
        run.frame();
        assertTrue(play.TIMER_FINISHED);
        for (GameSprite g : run.gems())
            assertEquals(Color.WHITE, g.getColor(true));
    }

    @Test
    void eachPickAddsTheTurnNumber() {
        GameRunner run = start();
        GamePlay play = run.play();
        run.startRound("Easy");
        run.winTurn();
        long first = play.SCORE;
        // In the level-2 turn each pick adds 2, where at level 1 it added 1.
        run.nextTurn();
        run.touch(run.gems(run.target()).get(0));
        assertEquals(first + 2, play.SCORE);
    }

    @Test
    void bestIsSavedOnlyWhenBeatenAndPerDifficulty() {
        // One Easy turn scores at most 12, so the saved 1000 must survive. Hard has no saved best
        // and takes the score, and Normal is never played, so it gets no key.
        GameRunner.savePreference(prefs, "CURRENT_HIGHEST_EASY", 1000L);
        GameRunner run = start();
        GamePlay play = run.play();
        run.startRound("Easy");
        assertEquals(1000, play.best.getValue());
        run.winTurn();
        run.click("Menu");
        run.until(() -> run.find("Hard").isVisible());
        // Seeded by hand, because this round does not go through startRound.
        play.RNDcolor.setSeed(3);
        run.click("Hard");
        run.until(() -> play.TIMER_FINISHED);
        run.winTurn();

        HeadlessPreferences saved = new HeadlessPreferences(new FileHandle(new File(prefs, "MEMORY_GEM_COLOR")));
        assertEquals(1000, saved.getLong("CURRENT_HIGHEST_EASY"));
        assertEquals(play.SCORE, saved.getLong("CURRENT_HIGHEST_HARD"));
        assertFalse(saved.contains("CURRENT_HIGHEST_NORMAL"));
    }

    @Test
    void interstitialsComeEveryOtherTurnOnAndroidUnlessNoAds() {
        RecordingAds ads = new RecordingAds();
        GameRunner.savePreference(prefs, "policyAccepted", true);
        GameRunner run = new GameRunner(ApplicationType.Android, ads.controller, prefs).load();
        GamePlay play = run.play();
        run.game.requestInAppPolicy();
        run.frame();
        run.startRound("Normal");
        run.winTurn();
        // With a frequency of 1, the first won turn only counts a play, and the score is still
        // sent to the Normal leaderboard.
        assertEquals(1, GameSetup.NUMBER_OF_PLAYS);
        assertEquals(2, play.LEVEL);
        assertTrue(ads.openAds.isEmpty());
        assertTrue(ads.calls.contains("submitScoreGPGS LEADERBOARD_NORMAL_ID " + play.SCORE));

        run.nextTurn();
        run.winTurn();
        // The second won turn opens an ad and resets the count. Level 3 waits until the ad closes,
        // and Menu does not bring back the difficulties in the meantime.
        assertEquals(1, ads.openAds.size());
        assertEquals(0, GameSetup.NUMBER_OF_PLAYS);
        assertEquals(2, play.LEVEL);
        run.click("Menu"); // blocked while the ad shows
        run.frames(40);
        assertFalse(run.find("Normal").isVisible());
        ads.closeAd();
        assertEquals(3, play.LEVEL);

        run.nextTurn();
        run.touch(run.wrongGem());
        // A loss also counts a play. The first loss shows Retry at once, and the second opens an
        // ad first and shows Retry only when the ad closes.
        run.until(() -> GameSetup.NUMBER_OF_PLAYS == 1);
        assertTrue(run.find("Retry").isVisible());

        run.click("Retry");
        run.nextTurn();
        run.touch(run.wrongGem());
        run.until(() -> ads.openAds.size() == 1);
        assertFalse(run.find("Retry").isVisible());
        ads.closeAd();
        assertTrue(run.find("Retry").isVisible());

        // With NOADS the count goes past 1 to 2 and no ad opens. NOADS is static and the
        // constructor does not reset it, so the test sets it back.
        GameSetup.NOADS = true;
        GameSetup.NUMBER_OF_PLAYS = 1;
        run.click("Retry");
        run.nextTurn();
        run.winTurn();
        assertTrue(ads.openAds.isEmpty());
        assertEquals(2, GameSetup.NUMBER_OF_PLAYS);
        GameSetup.NOADS = false;

        // an interstitial over the loaded game, closed: the game is drawn again
        GameSetup.NUMBER_OF_PLAYS = 0;
        // Called directly with no play counted, it opens an ad. After the ad closes, the next
        // frame draws sprites again.
        assertTrue(JalneTorGame.checkToShowInterstitial(1));
        ads.closeAd();
        GameRunner.drawnSprites = 0;
        run.frame();
        assertTrue(GameRunner.drawnSprites > 0);
    }
}
