package com.jalnetor.game.desktop;

import com.badlogic.gdx.Gdx;
import com.jalnetor.game.AdsController;

/**
 * Stand-in for the Android launcher's AdsController, whose ad, Google Play Games and billing
 * services can't be had on the desktop. Each call is only logged: there is no ad, so an
 * interstitial runs its callback at once; there is no banner, so its height is 0; and a purchase
 * answers unpaid, leaving NOADS as it is.
 */
public class DesktopAdsController implements AdsController {

    private static final String TAG = "AdsController";

    @Override
    public void showInterstitialAd(Runnable then) {
        Gdx.app.log(TAG, "showInterstitialAd: no ad to show");
        then.run();
    }

    @Override
    public void loadInterstitial() {
        Gdx.app.log(TAG, "loadInterstitial");
    }

    @Override
    public void showBannerAd() {
        Gdx.app.log(TAG, "showBannerAd");
    }

    @Override
    public void setTrackerScreenName(String screenName) {
        Gdx.app.log(TAG, "setTrackerScreenName: " + screenName);
    }

    @Override
    public void getAchievementsGPGS() {
        Gdx.app.log(TAG, "getAchievementsGPGS");
    }

    @Override
    public void getLeaderboardGPGS(String leaderboardId) {
        Gdx.app.log(TAG, "getLeaderboardGPGS: " + leaderboardId);
    }

    @Override
    public void submitScoreGPGS(String leaderboardId, long score) {
        Gdx.app.log(TAG, "submitScoreGPGS: " + leaderboardId + " " + score);
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        Gdx.app.log(TAG, "unlockAchievementGPGS: " + achievementId);
    }

    @Override
    public void sendEvent(String category, String action, String label) {
        Gdx.app.log(TAG, "sendEvent: " + category + " " + action + " " + label);
    }

    @Override
    public void buyItem(String productId) {
        Gdx.app.log(TAG, "buyItem: " + productId + " not paid");
    }

    @Override
    public void openFaceBookPage() {
        Gdx.app.log(TAG, "openFaceBookPage");
    }

    @Override
    public void openRatePage() {
        Gdx.app.log(TAG, "openRatePage");
    }

    @Override
    public int getBannerHeight() {
        return 0;
    }

    @Override
    public int requestBannerHeight() {
        return 0;
    }
}
