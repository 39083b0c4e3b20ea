/*
 * Runs the game as an Android application with a RecordingAds double and checks the exact
 * AdsController calls made on load, after the in-app policy request, on menu buttons and after a
 * lost round. The second test checks that a banner height shrinks the default height and shifts
 * play, and that the policy screen holds back ad loading until Accept. Both tests share ads.calls,
 * which is cleared before each step so each assertion sees only that step's calls.
 */
package GameInterface;

import static org.junit.jupiter.api.Assertions.*;

import GameSetup.GameSetup;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.jalnetor.game.JalneTorGame;
import java.io.File;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Android branches, with the application reporting Android and a recording AdsController. */
class MobileJobsTest {

    /**
     * Each test gets its own preferences directory, so the saved acceptance in one test does not
     * reach the other.
     */
    @TempDir
    File prefs;

    final RecordingAds ads = new RecordingAds();

    @Test
    void mobileServicesAreCalled() {
        // The acceptance is saved before load, so the policy request below goes straight to ad
        // loading; in hostCalls, with nothing saved, the policy screen appears first.
        GameRunner.savePreference(prefs, "policyAccepted", true);
        GameRunner run = new GameRunner(ApplicationType.Android, ads.controller, prefs).load();
        // Load alone is expected to make these three calls in this order, with both scores at 0.
        assertEquals(List.of("setTrackerScreenName MemoryImprovement", "submitScoreGPGS LEADERBOARD_NORMAL_ID 0",
                "submitScoreGPGS LEADERBOARD_HARD_ID 0"), ads.calls);
        ads.calls.clear();
        run.game.requestInAppPolicy();
        run.frame();
        assertEquals(List.of("loadInterstitial", "showBannerAd"), ads.calls);

        ads.calls.clear();
        run.click("Achievements");
        // The button is read by field name from the play screen and touched directly.
        run.touch(GameRunner.<Button>field(run.play(), "removeAds"));
        assertEquals(List.of("getAchievementsGPGS", "sendEvent IAP CLICKED BUY", "buyItem " + GameSetup.NOIDS_ID),
                ads.calls);
        // The buy request only reaches the recording controller, which answers nothing, so NOADS
        // stays false.
        assertFalse(GameSetup.NOADS);

        ads.calls.clear();
        run.startRound("Normal");
        run.click("Rank");
        // A wrong gem ends the round; the test waits until Retry shows before using the
        // end-of-round buttons.
        run.touch(run.wrongGem());
        run.until(() -> run.find("Retry").isVisible());
        run.click("Review the app");
        run.touch(GameRunner.<Button>field(run.play(), "like"));
        // Rank opens the normal leaderboard because the round was started in Normal.
        assertEquals(List.of("getLeaderboardGPGS LEADERBOARD_NORMAL_ID", "openRatePage", "openFaceBookPage"), ads.calls);
    }

    @Test
    void hostCalls() {
        // Set before load; RecordingAds answers any method ending in BannerHeight with this value.
        ads.bannerHeight = 50;
        GameRunner run = new GameRunner(ApplicationType.Android, ads.controller, prefs);
        run.game.setBannerSize(320, 50);
        run.load();
        assertEquals(640 - 50, JalneTorGame.DefaultHeight);
        // With a 50 pixel banner on a 640 height, 0.065 - 50 * 1.5 / 640 = -0.0521875.
        assertEquals(0.065f - 50 * 1.5f / 640, run.play().GeneralShiftY, 1e-6);
        assertEquals(JalneTorGame.ScreenList.SUB_SCREEN_NONE, JalneTorGame.SUB_SCREEN);

        run.game.requestInAppPolicy();
        run.frame();
        assertEquals(JalneTorGame.ScreenList.SUB_SCREEN_POLICY, JalneTorGame.SUB_SCREEN);
        // Nothing has been accepted yet, so the interstitial is not loaded while the policy screen
        // is up.
        assertFalse(ads.calls.contains("loadInterstitial"));
        run.click("Accept");
        assertTrue(ads.calls.containsAll(List.of("loadInterstitial", "showBannerAd")));

        run.game.onConsentFormClosed();
        // Closing the consent form gives input back to the play screen.
        assertSame(GamePlay.s, Gdx.input.getInputProcessor());
    }
}
