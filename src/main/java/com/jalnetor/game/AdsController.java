package com.jalnetor.game;

/**
 * The ad, game-service and billing side that the platform launcher hands to JalneTorGame.
 */
public interface AdsController {

    /**
     * Shows an interstitial ad; then runs when the ad is closed.
     */
    void showInterstitialAd(Runnable then);

    void loadInterstitial();

    void showBannerAd();

    void setTrackerScreenName(String screenName);

    void getAchievementsGPGS();

    void getLeaderboardGPGS(String leaderboardId);

    void submitScoreGPGS(String leaderboardId, long score);

    void unlockAchievementGPGS(String achievementId);

    void sendEvent(String category, String action, String label);

    void buyItem(String productId);

    void openFaceBookPage();

    void openRatePage();

    int getBannerHeight();

    int requestBannerHeight();
}
