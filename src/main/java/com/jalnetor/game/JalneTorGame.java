/*
 * Runs a libGDX game's lifecycle in two phases. create reads saved settings into GameSetup statics
 * and builds the font, text layouts, textures, camera and a MapBuilderClient. render then draws a
 * loading image and a segmented progress bar each frame until MapBuilderClient.gameLoader.update()
 * returns true; on that first frame it builds GamePlay and GamePrivacyPolicy once, and later
 * frames draw the game with the policy overlay above it. Screen state lives in the static SCREEN
 * and SUB_SCREEN ints, which checkToShowInterstitial and ResumeLoad switch around an interstitial
 * ad. A one-shot requestInAppPolicy flag is consumed by the next post-load frame to choose the
 * input processor and start ads.
 */
package com.jalnetor.game;

import GameInterface.GamePlay;
import GameInterface.GamePrivacyPolicy;

import GameSetup.GameLanguage;
import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * Application listener for the libGDX backend; it also exposes the font, text layouts, textures,
 * GamePlay and screen state as public statics.
 */
public class JalneTorGame extends ApplicationAdapter {

    /**
     * Built on the first post-load frame and drawn only while SUB_SCREEN is SUB_SCREEN_POLICY; its
     * stage s takes input until the policy is accepted.
     */
    private GamePrivacyPolicy gamePrivacyPolicy;
    /**
     * Layout measured in create at font scale 3.0.
     */
    private GlyphLayout ti;
    /**
     * Shared font whose scale is changed by create, UpdateFontSize and the loading branch of
     * render, so each layout or draw depends on the scale set just before it.
     */
    public static BitmapFont fnt;
    /**
     * Null until loading finishes; render checks it before drawing.
     */
    public static GamePlay gamePlay;

    /**
     * REFERENCE TO GDX MAP FILE BUILDER ENGINE
     */
    public static MapBuilderClient mBuilder;
    /**
     * Stage whose ScreenViewport and batch draw only the loading screen.
     */
    Stage s;
    /**
     * Raised by requestInAppPolicy() and cleared by the first post-load render frame that sees it,
     * so each request produces one policy-and-ads decision.
     */
    private boolean requestInAppPolicy = false;

    /**
     * Int codes for SCREEN and SUB_SCREEN; the two groups are compared against different fields,
     * so SCREEN_LOADING and SUB_SCREEN_NONE both being 0 does not clash.
     */
    public class ScreenList {

        /**
         * After loading, render draws nothing but the white clear while SCREEN holds this value,
         * which keeps the game hidden during an interstitial.
         */
        public static final int SCREEN_LOADING = 0;
        public static final int SCREEN_PLAYING = 3;
        public static final int SCREEN_GAMEOVER = 4;

        public static final int SUB_SCREEN_NONE = 0;
        /**
         * Makes render draw the privacy policy over the game.
         */
        public static final int SUB_SCREEN_POLICY = 5;

    }

    /**
     * Current top-level screen; static so the static ad callback path can change it.
     */
    public static int SCREEN = ScreenList.SCREEN_PLAYING;
    public static int SCREEN_LAST = ScreenList.SCREEN_PLAYING;
    public static int SUB_SCREEN = ScreenList.SUB_SCREEN_NONE;

    /**
     * Opened in create; getSettings reopens it if it is still null.
     */
    public Preferences settings = null;
    /**
     * True until the first frame after loading finishes, which does the one-time GamePlay setup.
     */
    public boolean doLoad = true;

    /*ADS*/
    public static AdsController adsController;
    /**
     * Set by setBannerSize; only the height is used, subtracted from DefaultHeight once when
     * loading ends.
     */
    public int BannerHeight = 0;
    public int bannerWidth = 0;

    /**
     * The constructor writes into the static adsController, so the last instance built supplies
     * ads to the static methods as well.
     */
    public JalneTorGame(AdsController adsController) {
        this.adsController = adsController;
    }

    /**
     * Drawing size: set from GamePlay.WIDTH and HEIGHT in create, reduced by the banner height
     * when loading ends, and overwritten with the window size by resize.
     */
    public static float DefaultWidth, DefaultHeight;

    /**
     * Sized in create; here it is used only to unproject pointer positions.
     */
    OrthographicCamera cam = null;
    float ang = 0.0f;

    /**
     * Text layouts measured in create, each at its own font scale; UpdateFontSize remeasures
     * LoadingTXT.
     */
    public static GlyphLayout title, CopyRight, LoadingTXT;
    public float ButtonSpace;

    float titleY = 0.55f;
    /**
     * Title icon brightness, recomputed by each drawTitle call in the range 0.6 to 1.0.
     */
    float alpha_chanel = 0.5f;
    /**
     * Phase in radians fed to Math.sin; grows 0.05 per drawTitle call and wraps to 0 once it
     * reaches 359.
     */
    float alpha_chanel_add = 0.0f;

    /**
     * Image drawn behind the progress bar in the loading branch of render.
     */
    public static Texture loading;
    /**
     * Icon drawn by drawTitle.
     */
    public static Texture ico;
    /**
     * Single block texture that DrawProgressBar repeats to form the bar.
     */
    private static Texture fullT;

    /**
     * Remeasures LoadingTXT at scale 2, then leaves the font at DefaultWidth * 0.0005; for
     * example, DefaultWidth 1080 leaves the scale at 0.54. fnt and LoadingTXT must already exist
     * from create.
     */
    public static void UpdateFontSize() {
        fnt.getData().setScale(2f);
        LoadingTXT.setText(fnt, GameLanguage.LABEL_LOADING);
        fnt.getData().setScale(DefaultWidth * 0.00025f * 2.0f);

    }

    /**
     * Passed to GamePrivacyPolicy.render while the policy sub-screen is shown.
     */
    private SpriteBatch batch = null;
    private int fps = 0;
    private float java_heap = 0;
    private float native_heap = 0;
    public static String CurrentTip = "";
    /**
     * checkToShowInterstitial clears it while an ad is requested and sets it on Android plays that
     * show no ad.
     */
    public static boolean enableTip = false;
    /**
     * Alpha of the font colour set in the loading branch of render.
     */
    private static float adjustAlpha = 0.68f;
    /**
     * Starting values only: DrawProgressBar overwrites the width, height, x and y fractions on
     * every call.
     */
    private static float adjustWForLoadingBar = 0.045F;
    private static float adjustHForLoadingBar = 0.0265F;
    private static float adjustXForLoadingBar = 0.25F;
    public static float adjustYForLoadingBar = 0.4F;

    public static int SpritesLoaded = 0;

    /**
     * Only on Android: when NUMBER_OF_PLAYS equals ADS_INTERSTICIAL_FREQUENCY or is 0, it sets
     * SCREEN to SCREEN_LOADING, hides the tip, asks adsController for an interstitial and returns
     * true, and the Runnable passed along calls ResumeLoad to bring SCREEN back to SCREEN_PLAYING.
     * Other play counts return false with the tip enabled; other platforms return false and leave
     * enableTip as it was. typeOfLoad is final so the anonymous Runnable can capture it.
     */
    public static boolean checkToShowInterstitial(final int typeOfLoad) {
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            // Equality, not a modulo: with frequency 5, plays 0 and 5 show the ad, while 1 to 4
            // and 6 onward do not.
            if ((GameSetup.NUMBER_OF_PLAYS == GameSetup.ADS_INTERSTICIAL_FREQUENCY) || (GameSetup.NUMBER_OF_PLAYS == 0)) {
                Gdx.app.log("Ads", "SHOW ADS NOW ");
                // Set before the ad is requested so render stops drawing the game while the ad
                // covers it.
                SCREEN = ScreenList.SCREEN_LOADING;
                enableTip = false;
                adsController.showInterstitialAd(new Runnable() {
                    @Override
                    public void run() {
                        Gdx.app.log("Ads", "Retornado do ADS");
                        ResumeLoad(typeOfLoad);
                    }
                });
                // Tells the caller that SCREEN will be restored by the ad callback, not by the
                // caller.
                return true;
            } else {
                enableTip = true;
            }
        }
        return false;
    }

    /**
     * Static so the Runnable built in the static checkToShowInterstitial can call it.
     */
    public static void ResumeLoad(int typeOfLoad) {
        // Either value of typeOfLoad goes back to SCREEN_PLAYING, which render draws again.
        if (typeOfLoad == 0) {
            SCREEN = ScreenList.SCREEN_PLAYING;
        } else {
            SCREEN = ScreenList.SCREEN_PLAYING;
        }
    }

    /**
     * Order matters: fnt must exist before the GlyphLayouts measure text, and mBuilder is built
     * before render first calls MapBuilderClient.gameLoader.update().
     */
    @Override
    public void create() {

        s = new Stage(new ScreenViewport());
        // Same preferences name as getSettings; missing keys give high scores of 0, ads shown, and
        // sound and music on.
        settings = Gdx.app.getPreferences("MEMORY_GEM_COLOR");
        GameSetup.CURRENT_HIGHEST_EASY = getSettings().getLong("CURRENT_HIGHEST_EASY", 0);
        GameSetup.CURRENT_HIGHEST_NORMAL = getSettings().getLong("CURRENT_HIGHEST_NORMAL", 0);
        GameSetup.CURRENT_HIGHEST_HARD = getSettings().getLong("CURRENT_HIGHEST_HARD", 0);
        GameSetup.NOADS = getSettings().getBoolean("NOADS", false);
        GameSetup.ENABLE_SOUND = getSettings().getBoolean("ENABLE_SOUND", true);
        GameSetup.ENABLE_MUSIC = getSettings().getBoolean("ENABLE_MUSIC", true);

        batch = new SpriteBatch();

        DefaultWidth = GamePlay.WIDTH;
        DefaultHeight = GamePlay.HEIGHT;

        cam = new OrthographicCamera();
        // y-up projection with the origin at bottom-left, covering DefaultWidth by DefaultHeight.
        cam.setToOrtho(false, DefaultWidth, DefaultHeight);

        fullT = new Texture(Gdx.files.internal("data/sheets/full.png"));

        // Takes height before width.
        mBuilder = new MapBuilderClient("data/smash.defs", DefaultHeight, DefaultWidth);

        mx4Font = new Matrix4();
        fnt = new BitmapFont(Gdx.files.internal(GameSetup.GAME_FNT), Gdx.files.internal(GameSetup.GAME_FNT_PNG), false);
        // Linear filtering smooths glyphs drawn at scales far from 1.0, which this class sets
        // often.
        fnt.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fnt.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        fnt.getData().setScale(2f);

        LoadingTXT = new GlyphLayout();
        LoadingTXT.setText(fnt, GameLanguage.LABEL_LOADING);
        fnt.getData().setScale(0.7f);

        CopyRight = new GlyphLayout();
        CopyRight.setText(fnt, "Created by: Alex Sample");
        fnt.getData().setScale(2.4f);

        title = new GlyphLayout();
        title.setText(fnt, "Gem Color");
        fnt.getData().setScale(3.0f);

        ti = new GlyphLayout();
        ti.setText(fnt, "Memory");

        loading = new Texture(Gdx.files.internal("data/sheets/suc.png"));
        // Linear filtering because the image is stretched to fractions of the window in the
        // loading branch.
        loading.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        ico = new Texture(Gdx.files.internal("data/sheets/ico.png"));

    }

    @Override
    public void render() {

        // Clears to white every frame, so a post-load frame with SCREEN set to SCREEN_LOADING
        // shows plain white.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Called every frame to advance loading; the post-load branch runs once it returns true.
        if (MapBuilderClient.gameLoader.update()) {

            if (doLoad) {
                // Subtracts the banner height from DefaultHeight before GamePlay is constructed;
                // for example 1920 with BannerHeight 150 becomes 1770.
                resizeCanvas(0,BannerHeight);
                gamePrivacyPolicy = new GamePrivacyPolicy(this);
                gamePlay = new GamePlay(this);
                gamePlay.Load("data/bsmash.mp");
                SCREEN = ScreenList.SCREEN_PLAYING;
                // On desktop the flag is raised here and handled on the next frame; on other
                // platforms an outside call to requestInAppPolicy must raise it.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    requestInAppPolicy();
                }
                // Clearing doLoad makes the setup block run only once.
                doLoad = false;
            } else {

                if (requestInAppPolicy){
                    // Cleared before acting, so one request gives one decision.
                    requestInAppPolicy = false;
                    gamePlay.setButtonRemoveAdsVisibility(true);
                    // A missing policyAccepted key counts as not accepted, so the policy stage
                    // takes input.
                    if (!getSettings().getBoolean("policyAccepted",false)){
                        SUB_SCREEN = ScreenList.SUB_SCREEN_POLICY;
                        Gdx.input.setInputProcessor(gamePrivacyPolicy.s);
                    }else{
                        SUB_SCREEN = ScreenList.SUB_SCREEN_NONE;
                        Gdx.input.setInputProcessor(GamePlay.s);
                        // Ads start only off desktop and only when NOADS, read from preferences in
                        // create, is false.
                        if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
                            if (!GameSetup.NOADS) {
                                adsController.loadInterstitial();
                                adsController.showBannerAd();
                            }
                        }
                    }
                }

                if (SCREEN == ScreenList.SCREEN_PLAYING) {
                    if (gamePlay != null){
                        gamePlay.draw();
                    }
                    // Drawn after gamePlay.draw so the policy overlays the game.
                    if (SUB_SCREEN == ScreenList.SUB_SCREEN_POLICY){
                        if (gamePrivacyPolicy != null){
                            gamePrivacyPolicy.render(batch);
                        }
                    }
                }
            }
        } else {

            // Loading-screen branch: the stage's viewport and batch place the image in window
            // pixels.
            s.getViewport().apply();
            s.getBatch().begin();

            fnt.getData().setScale(2f);
            fnt.setColor(0.0F, 0.0f, 0.0f, adjustAlpha);

            // Centres the image at 59% of the window width and fills the height from 20% to 80%; a
            // 1000-pixel-wide window gives x 205 and width 590.
            s.getBatch().draw(loading, Gdx.graphics.getWidth() * 0.5f - (Gdx.graphics.getWidth() * 0.59f / 2f), (Gdx.graphics.getHeight() * 0.20f), (Gdx.graphics.getWidth() * 0.59f), (Gdx.graphics.getHeight() * 0.60f));
            fnt.getData().setScale(0.7f);
            // Maps loader progress to whole steps; for example progress 0.46 becomes 4.6, which
            // rounds to 5.
            CurrentPorcentage = Math.round(MapBuilderClient.gameLoader.getProgess() * 10f);
            // DrawProgressBar places blocks using fractions of DefaultWidth and DefaultHeight,
            // drawn with this stage batch.
            DrawProgressBar(s.getBatch(), CurrentPorcentage);
            s.getBatch().end();
        }
    }

    public void syncAchvments() {

    }

    /**
     * Latest loading step, written each loading frame by render.
     */
    public static int CurrentPorcentage = 0;

    /**
     * Pulses the icon's brightness by tinting the batch, then restores white so later draws on b
     * are not tinted; b must already be begun.
     */
    public void drawTitle(Batch b) {
        // At 0.05 per call, the phase takes about 7180 calls to reach 359 and wrap.
        if (alpha_chanel_add < 359) {
            alpha_chanel_add += 0.05f;
        } else {
            alpha_chanel_add = 0f;
        }

        // Math.sin gives -1 to 1, so brightness spans 0.6 to 1.0; a phase near 1.57 gives 1.0.
        alpha_chanel = (float) Math.sin(alpha_chanel_add) * 0.2f + 0.8f;
        b.setColor(alpha_chanel, alpha_chanel, alpha_chanel, 1);
        // The icon is DefaultHeight * 0.354 wide, centred horizontally at 65% height; at 1080 by
        // 1920 this gives x 200.16, y 1248, width 679.68 and height 345.6.
        b.draw(ico, (DefaultWidth * 0.5f) - (DefaultHeight * 0.60f * 0.5f * 0.59f), (DefaultHeight * 0.65f), (DefaultHeight * 0.60f * 0.59f), (DefaultHeight * 0.18f));
        b.setColor(1, 1, 1, 1);
    }

    /**
     * Draws porcent + 1 black-tinted fullT blocks side by side for porcent 0 to 10, each 2.2% of
     * DefaultWidth wide and 1.2% of DefaultHeight tall; any other value draws no blocks.
     */
    public void DrawProgressBar(Batch b, int porcent) {

        b.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        adjustWForLoadingBar = 0.022F;
        adjustHForLoadingBar = 0.012F;
        // The left edge shifts left by half of porcent block widths; for porcent 4 it is 0.456,
        // and the five blocks drawn end at 0.566 of the width.
        adjustXForLoadingBar = 0.5F - (adjustWForLoadingBar * porcent) / 2.0f;
        // Fixed at 0.5 - 0.06 = 0.44 of DefaultHeight.
        adjustYForLoadingBar = 0.5F - (adjustHForLoadingBar) * 5;

        // Step 0 still draws one block, so the bar never looks empty.
        if (porcent == 0) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 1) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 2) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 3) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 3), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 4) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 3), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 4), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 5) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 3), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 4), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 5), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 6) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 3), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 4), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 5), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 6), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 7) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 3), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 4), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 5), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 6), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 7), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 8) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 3), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 4), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 5), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 6), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 7), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 8), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 9) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 3), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 4), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 5), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 6), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 7), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 8), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 9), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        if (porcent == 10) {
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 0), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 1), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 2), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 3), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 4), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 5), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 6), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 7), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 8), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 9), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
            b.draw(fullT, (DefaultWidth * adjustXForLoadingBar) + ((DefaultWidth * adjustWForLoadingBar) * 10), DefaultHeight * adjustYForLoadingBar, DefaultWidth * adjustWForLoadingBar, DefaultHeight * adjustHForLoadingBar);
        }

        // Restores the white tint so later draws on the shared batch are not blackened.
        b.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /**
     * The GamePlay, policy and asset manager checks allow disposal before loading finished; the
     * stage, font and textures are released without checks because create builds them.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (batch != null){
            batch.dispose();
        }
        if (MapBuilderClient.GameLoader.GameAssetManager != null)
        MapBuilderClient.GameLoader.GameAssetManager.dispose();
        if (gamePlay != null){
            gamePlay.dispose();
        }
        if (gamePrivacyPolicy != null){
            gamePrivacyPolicy.dispose();
        }
        s.dispose();
        fnt.dispose();
        fullT.dispose();
        loading.dispose();
        ico.dispose();
    }

    /**
     * Replaces DefaultWidth and DefaultHeight with the window size, which drops any banner
     * deduction made by resizeCanvas; cam keeps its viewport, and update only recomputes its
     * matrices.
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        DefaultWidth = width;
        DefaultHeight = height;
        cam.update();
    }

    void onTouch(Vector3 mousePos) {

        switch (SCREEN){
            case ScreenList.SCREEN_PLAYING:

            break;
        }

    }

    //crie uma matiz
    Matrix4 mx4Font;

    /**
     * Converts the pointer from y-down screen pixels into cam's y-up world coordinates, allocating
     * a new Vector3 on each call.
     */
    Vector3 getMousePosInGameWorld() {
        return cam.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
    }

    /**
     * Must run before loading ends for the height to be deducted by render.
     */
    public void setBannerSize(int width, int height) {
        BannerHeight = height;
        bannerWidth = width;
    }

    /**
     * Subtracts from the current values, so each call shrinks them again; render calls it once
     * with a width of 0.
     */
    public void resizeCanvas(int width, int height) {
        DefaultWidth = DefaultWidth - width;
        DefaultHeight = DefaultHeight - height;
    }

    /**
     * Opens the same preferences as create if settings is still null, so callers always get a
     * store.
     */
    public Preferences getSettings() {
        if (settings == null) {
            settings = Gdx.app.getPreferences("MEMORY_GEM_COLOR");
        }
        return settings;
    }

    /**
     * Can be called before loading finishes: only post-load frames read the flag, and gamePlay
     * exists by then.
     */
    public void requestInAppPolicy() {
        requestInAppPolicy = true;
    }

    /**
     * Needs gamePlay, so it must be called after loading; it returns input to the game stage and
     * shows the remove-ads button, but leaves SUB_SCREEN unchanged.
     */
    public void onConsentFormClosed() {
        Gdx.input.setInputProcessor(GamePlay.s);
        gamePlay.setButtonRemoveAdsVisibility(true);

    }
}
