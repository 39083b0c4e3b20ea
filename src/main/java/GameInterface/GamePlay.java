/*
 * Runs the menu screens and a colour-memory game on one libGDX stage and one world camera. The
 * difficulty buttons go through NO_ADS_VERSION_PLAY to MOVE_CAMERA_TO_CLASSIC, which fills the
 * shared MapBuilderClient.SPRITES list with a grid of coloured tiles, picks the most frequent
 * colour and starts a countdown. When the countdown ends the tiles turn white, and
 * IS_SPRITE_CLICKED checks each tap against that colour. A finished round raises LEVEL and deals a
 * new grid after a pause; a wrong tap reveals the answer, blinks the wrong tile and then offers
 * Retry. draw() is the per-frame entry, and drawOthers ends each frame by stepping the counters
 * and the camera slides that the public MOVE_/RETURN_ methods only flag.
 */
package GameInterface;

import GameSetup.GameLanguage;

import static GameSetup.GameSetup.BUTTON_DELAY;
import static GameSetup.GameSetup.CURRENT_HIGHEST_EASY;
import static GameSetup.GameSetup.CURRENT_HIGHEST_HARD;
import static GameSetup.GameSetup.CURRENT_HIGHEST_NORMAL;
import static GameSetup.GameSetup.ENABLE_MUSIC;
import static GameSetup.GameSetup.ENABLE_SOUND;
import static GameSetup.GameSetup.NOADS;
import static GameSetup.GameSetup.NOIDS_ID;
import static GameSetup.GameSetup.NUMBER_OF_PLAYS;

import ObneTro.Background;
import ObneTro.GameNumber;
import ObneTro.GameSprite;
import ObneTro.MapBuilderClient;
import ObneTro.UpdateMethod;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.jalnetor.game.JalneTorGame;

import java.util.Iterator;
import java.util.Random;

public class GamePlay {

	/**
	 * Design size of the world in camera units, portrait 720 by 1280. Sprite and number positions
	 * are given as fractions of these values, and the play areas sit at multiples of them.
	 */
	public static final float HEIGHT = 1280f;
	public static final float WIDTH = 720f;

	/**
	 * The one stage for every button and the privacy label. It uses a ScreenViewport, so all
	 * widget sizes and positions below are in real screen pixels, not design units.
	 */
	public static Stage s;

	/**
	 * World camera over the 720x1280 design space. Its centre is slid between the menu, the
	 * classic board and the survive area to change screen.
	 */
	public OrthographicCamera cam;

	private TextButton play;
	private TextButton achiviments;
	private TextButton exit;
	private TextButton menuforclassic;
	private TextButton rank;
	private TextButton sound;
	private TextButton emusic;

	private TextButton easy;
	private TextButton normal;
	private TextButton hard;
	private TextButton back;

	private TextButton retry;
	private TextButton credits;
	private TextButton returnCredits;
	private TextButton rate;
	private Button like;

	private Button removeAds;

	private Label privacyLink;

	/**
	 * Iterator kept as a field so that clear_SPRITES can remove destroyed sprites while it walks
	 * the shared list.
	 */
	Iterator<GameSprite> itSPRITES;
	Skin skiads, skinc, skirt, skin, skin_emusic, skin_eff;

	private Vector3 touchPoint;
	private Vector3 touchPointJump;

	Sound click, plock, wrong;

	Music bass;
	Texture board;
	private Texture bl;

	public static GlyphLayout ti, title;
	private GlyphLayout CopyRight;

	/**
	 * When set, drawOthers flashes the score (ENABLE_BLINK, set on a wrong tap) or the best value
	 * (ENABLE_BLINK_BEST, set on a new high score) using MINICOUNTER2.
	 */
	private boolean ENABLE_BLINK, ENABLE_BLINK_BEST;

	/**
	 * Digit displays built from one number atlas. conter is the countdown shown before the tiles
	 * go blank, level shows the turn, and jumpscore is the floating value that doJumpingPoint
	 * moves.
	 */
	GameNumber best, score, currentScore, conter, level, jumpscore;

	private boolean GAME_OVER, SHOW_GUESS;
	/**
	 * Holds only "EASY", "NORMAL" or "HARD" as set by the three difficulty buttons. It picks the
	 * grid builder, the stored high score, the leaderboard and the achievements.
	 */
	public String CURRENT_DIFICULT = "EASY";

	public float DefaultHeight = HEIGHT, DefaultWidth = WIDTH,
			BALLOON_W = 0.14f, BALLOON_H = 0.42f;

	public boolean DrawSmokeEffectOnce = true;
	public boolean is_credit = false;

	boolean showScore = false;

	/**
	 * Vertical gap between stacked menu buttons, as a fraction of the screen height.
	 */
	float SPACE_Y = 0.01f;
	/**
	 * LEVEL is both the turn number and the points for each correct tap. SCORE is the running
	 * total shown by score.
	 */
	int LEVEL = 1;
	long SCORE, TIMER = 0;

	String currentGame = "";

	private boolean removeAdsWasAdded;

	/**
	 * GENERATE_TIMER counts in fixed 0.0167 steps per frame and makes the countdown tick every
	 * 0.9. The other two values are only reset for the survive mode.
	 */
	float GENERATE_TIMER = 0, GENERATE_FREQUENCY = 2, GENERATE_BA_SPEED = 2;
	Random RNDx, RNDSpeed, RNDcolor, RNDy;

	/**
	 * Integer colour codes stored in COLOR_TO_GUESS. The converters and generateColor map only
	 * codes 0 to 3 (green, blue, red, yellow); any other code becomes white, "" or -1.
	 */
	public class Colors {
		public static final int COLOR_GREEN = 0x00;
		public static final int COLOR_BLUE = 0x01;
		public static final int COLOR_RED = 0x02;
		public static final int COLOR_YELLOW = 0x03;
		public static final int COLOR_PURPLE = 0x04;
		public static final int COLOR_SOFTGREEN = 0x05;
		public static final int COLOR_MAGENTA = 0x06;
		public static final int COLOR_CYAB = 0x07;
		public static final int COLOR_PINK = 0x08;

	}

	/**
	 * Code and name of the colour the player must find this round. Both are set together from
	 * getMayorOccurrence in the DO_ builders.
	 */
	int COLOR_TO_GUESS = 0;
	String S_COLOR_TO_GUESS = "";
	boolean enableTransp = true;
	float transp2 = 1, toadd2 = 0.1f;
	String valTOprint = "0";
	long valTOprintLong = 0;
	float yShift = 0;
	char addchar = ' ';

	/**
	 * NUMBER_OF_ELEMTNS_TO_GUESS is how many tiles carry the target colour; NUMBER_OF_CURRENT
	 * counts correct taps. The round is won when the two are equal.
	 */
	int NUMBER_OF_ELEMTNS_TO_GUESS = 0, NUMBER_OF_CURRENT = 0;

	/**
	 * Pause timer between rounds. MINI_COUNTER_ACT adds 0.0167 per frame while START_MINI is set
	 * and deals the next grid once it passes timeDelay.
	 */
	float MINICOUNTER = 0f;

	boolean START_MINI = false;
	float timeDelay = 4f;// seconds
	boolean START_TIMER = false;
	/**
	 * False while the coloured grid is on show and the countdown runs; true once the tiles are
	 * blanked. Taps on tiles count only while it is true.
	 */
	boolean TIMER_FINISHED = true;

	Rectangle click_rec = null;

	int BALLONS_CATCH_FOR_TIME = 0;

	/**
	 * State of the wrong-tap blink. draw() toggles wrongGem every wronGemBlinkTimeOut and ends the
	 * turn after 17 toggles. blockClick keeps the stage listener from testing tiles meanwhile.
	 */
	boolean blinkWrongGem = false;
	GameSprite wrongGem;
	float wronGemBlinkCounter = 0;
	float wronGemBlinkTimeOut = 0.25f;
	int wronGemBlinkLoopCounter = 0;
	boolean blockClick = false;

	float titleY = 0.55f;
	/**
	 * Set by Load; the first frame in which gameLoader reports done builds the map sprites instead
	 * of drawing.
	 */
	public boolean WAIT_FOR_RESOURCES = true;

	float alpha_chanel = 0.5f, alpha_chanel_add = 0;
	/**
	 * True after Retry, so that the "WELL DONE" text is not drawn during the short pause before
	 * the fresh grid.
	 */
	boolean isReplay = false;

	/**
	 * An interstitial is shown once NUMBER_OF_PLAYS reaches this value. With 1, plays alternate:
	 * one increments the counter to 1, the next shows the ad and resets it to 0.
	 */
	int ADS_FREQUENCY = 1;
	/**
	 * Vertical offset, in fractions of the design height, added to the HUD and sprites. draw()
	 * sets it to 0.065 minus the ad banner height as a share of the screen height.
	 */
	float GeneralShiftY = 0, AddShift = 0;
	/**
	 * Left margin of the tile grids and their top rows (EASY_Y, NORMAL_Y and HARD_Y below), in the
	 * fractional units that GameSprite.setXY takes.
	 */
	float SHIFT_EASY_X = 0.005f, SHIFT_EASY_Y = 0.010f, EASY_Y = 2.81f,
			NORMAL_Y = 2.900f;
	/**
	 * True while an interstitial is pending; the Menu button does nothing until the ad callback
	 * clears it.
	 */
	boolean BLOCK_SCREEN_TRANSACTION = false;
	float HARD_Y = 2.935f;

	float MINICOUNTER2 = 0;

	public GlyphLayout find = null;
	public GlyphLayout wd = null;
	public GlyphLayout pay = null;
	public GlyphLayout lastScore = null;
	public GlyphLayout onGame = null;

	/**
	 * Base font scale factors. They are multiplied by the screen or design height, so text grows
	 * with the display.
	 */
	float font_factor = 0.002f, fnt_x_scale = 0.0008f, fnt_y_scale = 0.002f;

	// CLASSIC
	boolean PLAYING_CLASSIC = false;
	boolean START_CLASSIC = false;
	boolean MOVE_CAMERA_TO_CLASSIC = false;
	boolean RETURN_CAMERA_TO_CLASSIC = false;
	boolean RETURN_CAMERA_TO_CLASSIC_IS_MENU = false;

	// SURVIVE
	boolean PLAYING_SURIVIE = false;
	boolean MOVE_CAMERA_TO_SURVIVE = false;
	boolean RETURN_CAMERA_TO_SURVIVE = false;

	float oWidth = 0, oHeight = 0;
	Vector3 conv = new Vector3(0, 0, 0), convBt = new Vector3(0, 0, 0);
	/**
	 * Size of the large menu buttons as fractions of the screen height; both sides use the height,
	 * so the button shape does not change with the aspect ratio.
	 */
	private float BT_W = 0.27f, BT_H = 0.09f;

	private float MENU_X = 0.5f, MENU_Y = 0;
	/**
	 * Camera targets as multiples of the design size. The classic board is centred at 1.52 x 1280
	 * = 1945.6 and the survive area at 1.52 x 720 = 1094.4 across.
	 */
	private float POS_Y_CLASSIC = 1.52f, POS_X_CLASSIC = 0;
	private float POS_Y_SURVIVE = 0, POS_X_SURVIVE = 1.52f;

	/**
	 * Floating score state used by JumpScore and doJumpingPoint: a progress counter and the rise
	 * per unit of progress.
	 */
	private boolean ENABLE_JUMP_POINT = false;
	private float JUMP_POINT_CONTER = 0;
	private float JUMP_POINT_SPEED = 0.165f;

	Color JUMP_SCORE_COLOR;

	JalneTorGame mgdx;

	public GamePlay(final JalneTorGame mgdx) {

		this.mgdx = mgdx;

		// Screen size in pixels at creation. The stage widgets are sized from these, while the
		// world uses the fixed design size.
		DefaultHeightBt = Gdx.graphics.getHeight();
		DefaultWidthBt = Gdx.graphics.getWidth();

		// Orthographic matrix in screen pixels. drawTitle switches the batch to it to draw the
		// logo at pixel positions that match the buttons.
		defaultMatrix = new Matrix4();
		defaultMatrix.setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());

		this.oHeight = Gdx.graphics.getHeight();
		this.oWidth = Gdx.graphics.getWidth();

		s = new Stage(new ScreenViewport());
		// Replaces the system cursor with mouse.png, hotspot at the image's top-left corner.
		pm = new Pixmap(Gdx.files.internal("data/interface/mouse.png"));

		Gdx.graphics.setCursor(Gdx.graphics.newCursor(pm, 0, 0));

		// Listener on the stage root, so any touch on the stage is also checked against the tiles
		// unless blockClick is set. Buttons have their own listeners, so they still work while
		// tiles are blocked.
		s.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (blockClick == false) {
					IS_SPRITE_CLICKED();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Ratio of screen pixels to design units; for a 1080x1920 screen both are 1.5.
		fixW = DefaultWidthBt / DefaultWidth;
		fixH = DefaultHeightBt / DefaultHeight;

		CopyRightMusic = new GlyphLayout();

		cam = new OrthographicCamera(DefaultWidth, DefaultHeight);
		cam.setToOrtho(false, DefaultWidth, DefaultHeight);
		cam.position.set(DefaultWidth / 2, DefaultHeight / 2, 0);
		cam.zoom = 1.0f;

		// Menu view centre, (360, 640) in design units, which every return slide aims at.
		MENU_Y = DefaultHeight / 2;
		MENU_X = DefaultWidth / 2;

		RNDx = new Random();
		RNDSpeed = new Random();
		RNDcolor = new Random();
		RNDy = new Random();

		click = MapBuilderClient.gameLoader.getSound("data/sound/click"
				+ MapBuilderClient.getPlatformSoundFormat());
		plock = MapBuilderClient.gameLoader.getSound("data/sound/plock"
				+ MapBuilderClient.getPlatformSoundFormat());
		wrong = MapBuilderClient.gameLoader.getSound("data/sound/wrong"
				+ MapBuilderClient.getPlatformSoundFormat());

		board = MapBuilderClient.gameLoader
				.getTexture("data/interface/board.png");
		bl = MapBuilderClient.gameLoader.getTexture("data/interface/bl.png");

		bass = MapBuilderClient.gameLoader.getMusic("data/sound/bass"
				+ MapBuilderClient.getPlatformSoundFormat());

		// Looped background track; loadButton starts it if music is enabled.
		bass.setLooping(true);

		// A GlyphLayout measures text at the font's current scale, so the scale is set before each
		// setText. The shared font is left at scale 2 at the end, and later code sets its own
		// scale before drawing.
		JalneTorGame.fnt.getData().setScale(2.4f);
		title = new GlyphLayout();
		title.setText(JalneTorGame.fnt, "Improvement");

		JalneTorGame.fnt.getData().setScale(3f);
		ti = new GlyphLayout();
		ti.setText(JalneTorGame.fnt, "Memory");

		JalneTorGame.fnt.getData().setScale(0.7f);
		CopyRight = new GlyphLayout();
		CopyRight.setText(JalneTorGame.fnt, "Created by: Jordan Example");

		CopyRightMusic.setText(JalneTorGame.fnt,
				"Music Ianiscus by Sam Lowell (c) copyright 2013\n"
						+ "Licensed under a Creative Commons Attribution");

		pay = new GlyphLayout();

		// All number displays share one atlas; setup takes size and spacing values, and setXY
		// takes fractions of the design size.
		TextureAtlas num = MapBuilderClient.gameLoader
				.getAtlas("data/interface/bnumbers.atlas");
		best = new GameNumber(num);
		best.setup(0.1f, 0.08f, 0.04f, 0.025f);
		best.setXY(0.15f, POS_Y_CLASSIC + 0.340f);
		best.setNumber(100);
		best.setColor(1, 1, 1, 1);
		best.setInvert(false);
		best.setAuto(false);

		score = new GameNumber(num);
		score.setup(0.1f, 0.08f, 0.04f, 0.025f);
		score.setXY(0.15f, POS_Y_CLASSIC + 0.340f);
		score.setNumber(SCORE);
		score.setColor(1, 1, 1, 1);
		score.setInvert(false);
		score.setAuto(false);

		currentScore = new GameNumber(num);
		currentScore.setup(0.1f, 0.08f, 0.08f, 0.05f);
		currentScore.setXY(0.15f, POS_Y_CLASSIC + 0.340f);
		currentScore.setNumber(SCORE);
		currentScore.setColor(1, 1, 1, 1);
		currentScore.setInvert(false);
		currentScore.setAuto(false);

		conter = new GameNumber(num);
		conter.setup(0.1f, 0.08f, 0.055999998f, 0.035f);
		conter.setXY(0.15f, POS_Y_CLASSIC + 0.340f);
		conter.setNumber(TIMER);
		conter.setColor(1, 1, 1, 1);
		conter.setInvert(false);
		conter.setAuto(false);

		level = new GameNumber(num);
		level.setup(0.1f, 0.08f, 0.04f, 0.025f);
		level.setXY(0.15f, POS_Y_CLASSIC + 0.340f);
		level.setNumber(LEVEL);
		level.setColor(1, 1, 1, 1);
		level.setInvert(false);
		level.setAuto(false);

		jumpscore = new GameNumber(num);
		jumpscore.setup(0.1f, 0.08f, 0.04f, 0.025f);
		jumpscore.setXY(0.15f, POS_Y_CLASSIC + 0.340f);
		jumpscore.setNumber(100);
		jumpscore.setColor(1, 1, 1, 1);
		jumpscore.setInvert(false);
		jumpscore.setAuto(false);
		// jumpscore starts hidden; doJumpingPoint only moves it when its Y axis flag is on.
		jumpscore.setYaxis(true);
		jumpscore.setToDraw(false);

		JUMP_SCORE_COLOR = new Color();

		// Must run after the sounds, the music and the number displays exist, because button
		// listeners and the initial music state use them.
		this.loadButton();

		click_rec = new Rectangle();

		if (Gdx.app.getType() == ApplicationType.Android)
			JalneTorGame.adsController.setTrackerScreenName("MemoryImprovement");

		JalneTorGame.fnt.getData().setScale(1);
		lastScore = new GlyphLayout();
		lastScore.setText(JalneTorGame.fnt, "LAST SCORE");
		onGame = new GlyphLayout();

		find = new GlyphLayout();
		JalneTorGame.fnt.getData().setScale(1.5f);
		find.setText(JalneTorGame.fnt, "TRY TO REMEMBER ALL: YELLOW");

		wd = new GlyphLayout();
		JalneTorGame.fnt.getData().setScale(2f);
		wd.setText(JalneTorGame.fnt, "WELL DONE");


	}
	/**
	 * Set once in the constructor from the creation size; resize does not change it.
	 */
	private Matrix4 defaultMatrix;

	public Matrix4 getDefaultMatrix() {
		return this.defaultMatrix;
	}

	public float DefaultHeightBt, DefaultWidthBt;

	Pixmap pm;
	public float fixW;
	public float fixH;

	private GlyphLayout CopyRightMusic;

	/**
	 * Only the screen sizes change; the design sizes, the camera and the menu centre stay. The
	 * buttons keep the pixel layout set in loadButton.
	 */
	public void resize(int w, int h) {
		DefaultHeightBt = h;
		DefaultWidthBt = w;
		cam.update();

	}

	/**
	 * Builds every stage widget with pixel sizes taken from DefaultHeightBt and DefaultWidthBt.
	 * Listeners use buttons created further down; they only run after this method returns, when
	 * every field is set. Only the main menu, the sound and music toggles, the privacy label and
	 * (on Android) remove-ads start visible.
	 */
	public void loadButton() {

		skin = new Skin();
		TextureAtlas b = MapBuilderClient.gameLoader
				.getAtlas("data/interface/play.atlas");
		skin.addRegions(b);

		// Shared style for the text buttons: atlas frame 0001 when up and 0002 when pressed.
		TextButtonStyle bt = new TextButtonStyle();
		bt.font = JalneTorGame.fnt;
		bt.up = skin.getDrawable("0001");
		bt.down = skin.getDrawable("0002");
		bt.fontColor = new Color(1f, 1f, 1f, 1f);

		this.play = new TextButton("Play", bt);
		// For a 1920-pixel-tall screen this gives 518.4 by 172.8 pixels.
		this.play.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);

		// Initial height only; update() moves play to 0.4 of the screen height every frame.
		if (Gdx.app.getType() != ApplicationType.iOS) {
			if (!NOADS) {
				this.play.setY(DefaultHeightBt * 0.45f);
			} else {

				this.play.setY(DefaultHeightBt * 0.48f);
			}

		} else
			this.play.setY(DefaultHeightBt * 0.45f);

		this.play.setX((DefaultWidthBt * 0.5f)
				- (this.play.getWidth() / 2));
		this.play.setColor(1f, 1f, 1f, 1f);
		// Label scale grows with the screen height; for 1920 pixels it is about 1.70 wide by 2.16
		// tall.
		this.play
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);
		this.play.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (ENABLE_SOUND)
					click.play(1f);

				// Swaps the main menu for the difficulty list; the sound and music toggles stay.
				easy.setVisible(true);
				normal.setVisible(true);
				hard.setVisible(true);
				back.setVisible(true);

				play.setVisible(false);
				achiviments.setVisible(false);
				exit.setVisible(false);

				credits.setVisible(false);
				returnCredits.setVisible(false);

				return super.touchDown(event, x, y, pointer, button);

			}

			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				return super.keyUp(event, keycode);
			}

		});

		this.achiviments = new TextButton("Achievements", bt);
		this.achiviments.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);
		this.achiviments.setX(DefaultWidthBt * 0.5f
				- this.achiviments.getWidth() / 2);
		// Each menu button hangs below the one before it with a gap of SPACE_Y times the screen
		// height.
		this.achiviments
				.setY(this.play.getY() - this.achiviments.getHeight() - SPACE_Y
						* DefaultHeightBt);
		this.achiviments.setColor(1f, 1f, 1f, 1f);
		this.achiviments
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);

		this.achiviments.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				if (ENABLE_SOUND)
					click.play(1f);
				
				// Achievements open only on Android; on iOS the button is never added to the
				// stage.
				if (Gdx.app.getType() == ApplicationType.Android) {
					JalneTorGame.adsController.getAchievementsGPGS();
				}

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

			}
		});

		this.credits = new TextButton("Credits", bt);
		this.credits.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);

		// On iOS credits sits directly under play, since achievements is not on the stage there.
		credits.setY((Gdx.app.getType() == ApplicationType.iOS) ? play.getY()
				- credits.getHeight() - SPACE_Y * DefaultHeightBt
				: achiviments.getY() - credits.getHeight()
				- SPACE_Y * DefaultHeightBt);
		this.credits.setX(DefaultWidthBt * 0.5f
				- this.credits.getWidth() / 2);
		this.credits.setColor(1f, 1f, 1f, 1f);
		this.credits
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);

		this.credits.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				if (ENABLE_SOUND)
					click.play(1f);
				
				easy.setVisible(false);
				normal.setVisible(false);
				hard.setVisible(false);
				back.setVisible(false);

				play.setVisible(false);
				achiviments.setVisible(false);
				exit.setVisible(false);

				credits.setVisible(false);
				// is_credit makes drawOthers draw the music credit and hide the sound, music and
				// remove-ads buttons every frame until Return clears it.
				is_credit = true;
				returnCredits.setVisible(true);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

			}
		});

		this.returnCredits = new TextButton("Return", bt);
		this.returnCredits.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);

		this.returnCredits
				.setY(this.credits.getY() - this.returnCredits.getHeight()
						- SPACE_Y * DefaultHeightBt);
		this.returnCredits.setX(DefaultWidthBt * 0.5f
				- this.returnCredits.getWidth() / 2);
		this.returnCredits.setColor(1f, 1f, 1f, 1f);
		this.returnCredits
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);

		// Return restores the main menu and the bottom toggles that the credits view hid.
		this.returnCredits.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				if (ENABLE_SOUND)
					click.play(1f);

				easy.setVisible(false);
				normal.setVisible(false);
				hard.setVisible(false);
				back.setVisible(false);

				play.setVisible(true);
				achiviments.setVisible(true);
				exit.setVisible(true);
				credits.setVisible(true);
				is_credit = false;

				returnCredits.setVisible(false);

				emusic.setVisible(true);
				sound.setVisible(true);

				removeAds.setVisible(true);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

			}
		});

		this.exit = new TextButton("Exit", bt);
		this.exit.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);

		this.exit.setY(this.credits.getY() - this.exit.getHeight()
				- SPACE_Y * DefaultHeightBt);
		this.exit.setX(DefaultWidthBt * 0.5f - this.exit.getWidth() / 2);
		this.exit.setColor(1f, 1f, 1f, 1f);
		this.exit
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);

		// touchDown returns true so that the stage sends touchUp to this listener; the exit
		// happens on release.
		this.exit.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Claims the touch; without it the touchUp below would not be called.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				if (ENABLE_SOUND)
					click.play(1f);
				// short delay so the click sound can play before the app quits
				Timer.schedule(new Task() {
					@Override
					public void run() {

						System.exit(0);
					}
				}, 0.125f);
			}
		});

		// Small in-game button at the top right, 1 percent of the width from the edge; drawOthers
		// keeps its height in step with GeneralShiftY.
		this.menuforclassic = new TextButton("Menu", bt);
		this.menuforclassic.setSize(
				this.DefaultHeightBt * 0.14f * 0.59f,
				this.DefaultHeightBt * 0.07f);
		this.menuforclassic.setY(DefaultHeightBt * 0.83f);
		this.menuforclassic.setX(DefaultWidthBt
				- this.menuforclassic.getWidth() - (DefaultWidthBt * 0.01f));
		this.menuforclassic.setColor(1f, 1f, 1f, 1f);
		menuforclassic
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f);

		this.menuforclassic.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Ignored while an interstitial is pending, so the board is not left in the middle
				// of the ad callback.
				if (!BLOCK_SCREEN_TRANSACTION) {

					if (ENABLE_SOUND)
						click.play(1f);
					// false means the camera comes back to the difficulty list, not the main menu.
					RETURN_CAMERA_TO_CLASSIC(false);
					START_TIMER = false;
					START_MINI = false;
					GENERATE_TIMER = 0;
					GAME_OVER = true;

					blockClick = false;
					blinkWrongGem = false;
					wronGemBlinkCounter = 0;
					wronGemBlinkTimeOut = 0.25f;
					wronGemBlinkLoopCounter = 0;

					// Records a new high score before RETURN_CAMERA_TO_CLASSIC zeroes SCORE;
					// RETURN_CAMERA_TO_CLASSIC itself also calls this.
					sendGoogPlayGamesAchivementsDataClassic();
				}
				return super.touchDown(event, x, y, pointer, button);

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				update();
			}

		});

		this.rank = new TextButton("Rank", bt);
		this.rank.setSize(
				this.DefaultHeightBt * 0.14f * 0.59f,
				this.DefaultHeightBt * 0.07f);

		this.rank.setY(DefaultHeightBt * 0.837f);

		// Placed left of the Menu button: two button widths plus 2.5 percent of the width in from
		// the right edge.
		this.rank.setX(DefaultWidthBt
				- (this.menuforclassic.getWidth() * 2f) - (DefaultWidthBt * 0.025f));
		this.rank.setColor(1f, 1f, 1f, 1f);
		this.rank
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f);

		this.rank.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				if (ENABLE_SOUND)
					click.play(1f);
				
				// Only NORMAL and HARD open a leaderboard; on EASY the switch does nothing.
				if (Gdx.app.getType() == ApplicationType.Android) {
					switch (CURRENT_DIFICULT.toUpperCase()) {
						case "EASY":
							break;
						case "NORMAL":
							JalneTorGame.adsController.getLeaderboardGPGS("LEADERBOARD_NORMAL_ID");
							break;
						case "HARD":
							JalneTorGame.adsController.getLeaderboardGPGS("LEADERBOARD_HARD_ID");
							break;
					}
				}

				return super.touchDown(event, x, y, pointer, button);

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);

			}

		});

		// Music toggle: frame 0001 shows music on, and the checked frame 0002 shows it off.
		skin_emusic = new Skin();
		TextureAtlas i = MapBuilderClient.gameLoader
				.getAtlas("data/interface/sound.atlas");
		skin_emusic.addRegions(i);

		TextButtonStyle by = new TextButtonStyle();
		by.font = JalneTorGame.fnt;
		by.up = skin_emusic.getDrawable("0001");
		by.checked = skin_emusic.getDrawable("0002");

		this.emusic = new TextButton("", by);
		this.emusic.setSize(this.DefaultHeightBt * 0.14f * 0.59f,
				this.DefaultHeightBt * 0.08100001f);
		this.emusic.setX((DefaultWidthBt * 0.98f) - this.emusic.getWidth());
		this.emusic.setY(DefaultHeightBt * 0.00025f);
		this.emusic.setColor(1f, 1f, 1f, 1f);
		this.emusic.getLabel().setFontScale(
				fnt_x_scale * (DefaultHeightBt) * 0.4f, fnt_y_scale
						* (DefaultWidthBt) * 0.7f);

		this.emusic.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (ENABLE_SOUND)
					click.play(1f);
				

				// The switch is delayed by BUTTON_DELAY; it flips ENABLE_MUSIC, pauses or plays
				// the track and saves the choice to the settings.
				Timer.schedule(new Task() {
					@Override
					public void run() {
						if (ENABLE_MUSIC) {

							mgdx.getSettings().putBoolean("ENABLE_MUSIC", false);
							ENABLE_MUSIC = false;
							bass.pause();
						} else {

							mgdx.getSettings().putBoolean("ENABLE_MUSIC", true);
							ENABLE_MUSIC = true;
							bass.play();
						}
						mgdx.getSettings().flush();
					}
				}, BUTTON_DELAY);
				return super.touchDown(event, x, y, pointer, button);
			}

			// Syncs the checked image with the current flag: checked means music off.
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				if (ENABLE_MUSIC) {
					emusic.setChecked(false);
				} else {
					emusic.setChecked(true);
				}
				super.touchUp(event, x, y, pointer, button);

			}

		});

		// Applies the saved music choice at start-up, both the sound and the button image.
		if (ENABLE_MUSIC) {
			bass.setLooping(true);
			bass.play();
			emusic.setChecked(false);
		} else
			emusic.setChecked(true);

		skin_eff = new Skin();
		TextureAtlas ec = MapBuilderClient.gameLoader
				.getAtlas("data/interface/effects.atlas");
		skin_eff.addRegions(ec);

		TextButtonStyle sc = new TextButtonStyle();
		sc.font = JalneTorGame.fnt;
		sc.up = skin_eff.getDrawable("0001");
		sc.checked = skin_eff.getDrawable("0002");

		this.sound = new TextButton("", sc);
		this.sound.setSize(this.DefaultHeightBt * 0.14f * 0.59f,
				this.DefaultHeightBt * 0.08100001f);
		// Sits left of the music toggle with a gap of 1.5 percent of the width.
		this.sound.setX((this.emusic.getX() - (DefaultWidthBt * 0.015f))
				- this.sound.getWidth());
		this.sound.setY(DefaultHeightBt * 0.00025f);
		this.sound.setColor(1f, 1f, 1f, 1f);
		this.sound.getLabel().setFontScale(
				fnt_x_scale * (DefaultHeightBt) * 0.4f, fnt_y_scale
						* (DefaultWidthBt) * 0.7f);

		// Sound toggle; works like the music toggle but only flips and saves ENABLE_SOUND.
		this.sound.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (ENABLE_SOUND)
					click.play(1f);
				
				Timer.schedule(new Task() {
					@Override
					public void run() {

						if (ENABLE_SOUND) {

							mgdx.getSettings().putBoolean("ENABLE_SOUND",
									false);
							ENABLE_SOUND = false;
						} else {
							mgdx.getSettings().putBoolean("ENABLE_SOUND", true);
							ENABLE_SOUND = true;
						}
						mgdx.getSettings().flush();

					}
				}, BUTTON_DELAY);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				if (ENABLE_SOUND) {
					sound.setChecked(false);
				} else {
					sound.setChecked(true);
				}
				super.touchUp(event, x, y, pointer, button);

			}

		});

		if (ENABLE_SOUND)
			sound.setChecked(false);
		else
			sound.setChecked(true);

		// Starts a round on EASY. The difficulty buttons share the top position of play so the
		// list replaces the main menu in place.
		this.easy = new TextButton("Easy", bt);
		this.easy.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);

		if (Gdx.app.getType() != ApplicationType.iOS) {
			if (!NOADS) {
				this.easy.setY(DefaultHeightBt * 0.45f);
			} else {
				this.easy.setY(DefaultHeightBt * 0.48f);
			}

		} else
			this.easy.setY(DefaultHeightBt * 0.45f);

		this.easy.setX((DefaultWidthBt * 0.5f)
				- (this.play.getWidth() / 2));
		this.easy.setColor(1f, 1f, 1f, 1f);
		this.easy
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);
		this.easy.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (ENABLE_SOUND)
					click.play(1f);
				

				sound.setVisible(false);
				emusic.setVisible(false);
				removeAds.setVisible(false);
				// The difficulty must be set before NO_ADS_VERSION_PLAY, since
				// MOVE_CAMERA_TO_CLASSIC reads it to pick the grid and the stored best.
				CURRENT_DIFICULT = "EASY";
				activeAlpha = true;
				
				NO_ADS_VERSION_PLAY();

				return super.touchDown(event, x, y, pointer, button);

			}

			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				return super.keyUp(event, keycode);
			}

		});

		this.normal = new TextButton("Normal", bt);
		this.normal.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);
		this.normal.setX(DefaultWidthBt * 0.5f
				- this.normal.getWidth() / 2);
		this.normal.setY(easy.getY() - easy.getHeight() - SPACE_Y
				* DefaultHeightBt);
		this.normal.setColor(1f, 1f, 1f, 1f);
		this.normal
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);

		this.normal.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				sound.setVisible(false);
				emusic.setVisible(false);
				removeAds.setVisible(false);
				if (ENABLE_SOUND)
					click.play(1f);
				
				activeAlpha = true;
				CURRENT_DIFICULT = "NORMAL";
				
				NO_ADS_VERSION_PLAY();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

			}
		});

		this.hard = new TextButton("Hard", bt);
		this.hard.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);
		this.hard.setY(this.normal.getY() - this.hard.getHeight() - SPACE_Y
				* DefaultHeightBt);
		this.hard.setX(DefaultWidthBt * 0.5f - this.hard.getWidth() / 2);
		this.hard.setColor(1f, 1f, 1f, 1f);
		this.hard
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);

		this.hard.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				sound.setVisible(false);
				emusic.setVisible(false);
				removeAds.setVisible(false);
				if (ENABLE_SOUND)
					click.play(1f);
				
				CURRENT_DIFICULT = "HARD";
				activeAlpha = true;
				NO_ADS_VERSION_PLAY();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

			}
		});

		// Back hides the difficulty list and shows the main menu again.
		this.back = new TextButton("Back", bt);
		this.back.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);
		this.back.setY(this.hard.getY() - this.back.getHeight() - SPACE_Y
				* DefaultHeightBt);
		this.back.setX(DefaultWidthBt * 0.5f - this.back.getWidth() / 2);
		this.back.setColor(1f, 1f, 1f, 1f);
		this.back
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);

		this.back.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (ENABLE_SOUND)
					click.play(1f);
				

				easy.setVisible(false);
				normal.setVisible(false);
				hard.setVisible(false);
				back.setVisible(false);
				credits.setVisible(false);

				play.setVisible(true);
				achiviments.setVisible(true);
				credits.setVisible(true);
				exit.setVisible(true);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

			}
		});

		// Retry appears after a lost turn and is centred at 0.48 of the screen height.
		this.retry = new TextButton("Retry", bt);
		this.retry.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);
		this.retry.setY(((DefaultHeightBt * 0.48f) - (this.retry.getHeight() / 2)));

		this.retry.setX((DefaultWidthBt * 0.5f)
				- (this.retry.getWidth() / 2));
		this.retry.setColor(1f, 1f, 1f, 1f);
		this.retry
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.25f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.25f);

		this.retry.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				
				if (ENABLE_SOUND)
					click.play(1f);
				
				// Starts a fresh game: clears the tiles, resets SCORE and LEVEL to 0 and 1, and
				// uses the pause timer with a 0.1 delay, about six frames, to deal a new grid
				// through NO_ADS_VERSION_PLAY.
				isReplay = true;
				START_MINI = true;
				ERASE_GEMS();
				retry.setVisible(false);
				rate.setVisible(false);

				like.setVisible(false);
				GENERATE_TIMER = 0;
				timeDelay = 0.1f;
				ENABLE_BLINK = false;
				ENABLE_BLINK_BEST = false;
				score.setColor(1, 1, 1, 1);
				best.setColor(1, 1, 1, 1);
				SCORE = 0;
				score.setNumber(SCORE);
				LEVEL = 1;
				level.setNumber(LEVEL);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				
			}

		});

		// Remove-ads button from its own atlas; it is only put on the stage on Android.
		skiads = new Skin();
		TextureAtlas tads = MapBuilderClient.gameLoader
				.getAtlas("data/interface/noads.atlas");
		skiads.addRegions(tads);
		TextButtonStyle badst = new TextButtonStyle();

		badst.up = skiads.getDrawable("0001");
		badst.down = skiads.getDrawable("0002");

		this.removeAds = new Button(badst);

		this.removeAds.setSize(0.14f * this.DefaultHeightBt * 0.59f,
				this.DefaultHeightBt * 0.08100001f);

		this.removeAds.setY(DefaultHeightBt * 0.00025f);
		this.removeAds.setX(DefaultWidthBt * 0.0025f);
		this.removeAds.setColor(1f, 1f, 1f, 1f);
		// Returns true on touchDown so the purchase starts on touchUp. On Android a click event is
		// sent first, and any exception thrown by buyItem is caught here.
		this.removeAds.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (ENABLE_SOUND)
					click.play(1f);
				
				if (Gdx.app.getType() == ApplicationType.Android)
					JalneTorGame.adsController.sendEvent("IAP", "CLICKED",
							"BUY");
				try {

					JalneTorGame.adsController.buyItem(NOIDS_ID);

				} catch (Exception e) {

				}
			}
		});

		// Image-only button in the text button style, 40 percent of the width wide, centred at
		// three quarters of the width.
		this.like = new Button(bt);// like button
		this.like.setSize(DefaultWidthBt * 0.2f * 2, DefaultHeightBt * 0.035f
				* 2);
		this.like.setY(DefaultHeightBt * 0.15f);
		this.like.setX(DefaultWidthBt * 0.75f
				- this.like.getWidth() / 2);
		this.like.setColor(1f, 1f, 1f, 1f);
		this.like.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (ENABLE_SOUND)
					click.play(1f);
				
				JalneTorGame.adsController.openFaceBookPage();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public boolean keyUp(InputEvent event, int keycode) {
				return super.keyUp(event, keycode);
			}

		});

		skirt = new Skin();
		TextureAtlas tadst = MapBuilderClient.gameLoader
				.getAtlas("data/interface/review.atlas");
		skirt.addRegions(tadst);
		TextButtonStyle badstt = new TextButtonStyle();

		badstt.up = skirt.getDrawable("0001");
		badstt.down = skirt.getDrawable("0002");

		// The review button opens the rate page, on Android only.
		this.rate = new TextButton("Review the app", bt);
		this.rate.setSize(this.BT_W * DefaultHeightBt,
				this.BT_H * DefaultHeightBt);

		this.rate.setY(DefaultHeightBt * 0.165f);
		this.rate.setX(DefaultWidthBt * 0.5f - rate.getWidth() / 2);
		this.rate.setColor(1f, 1f, 1f, 1f);
		this.rate
				.getLabel()
				.setFontScale(
						fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f * 1.1f,
						fnt_y_scale * (DefaultHeightBt) * 0.45f * 1.1f);

		this.rate.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (ENABLE_SOUND)
					click.play(1f);
				if (Gdx.app.getType() == ApplicationType.Android)
					JalneTorGame.adsController.openRatePage();

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

			}
		});

		Label.LabelStyle ls = new Label.LabelStyle();

		// The shared font is scaled before the label is created, with the same values the label
		// then gets as its own scale.
		JalneTorGame.fnt.getData().setScale(fnt_x_scale * (DefaultHeightBt) * 1.5f
				* 0.59f, fnt_y_scale * (DefaultHeightBt) * 0.42f);
		ls.font = JalneTorGame.fnt;
		ls.fontColor = new Color(1, 1, 1, 0.8f);
		privacyLink = new Label(GameLanguage.LABEL_PRIVACY, ls);

		privacyLink.setFontScale(fnt_x_scale * (DefaultHeightBt) * 1.5f * 0.59f,
				fnt_y_scale * (DefaultHeightBt) * 0.42f);
		privacyLink.setX(DefaultWidthBt / 2 - privacyLink.getWidth() / 2);

		// Opens the privacy policy in the system browser when the label is clicked.
		privacyLink.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.net.openURI("https://policy.example/privacy");
			}
		});
		s.addActor(privacyLink);

		// The game and difficulty widgets start hidden; the methods below show and hide them as
		// the screen changes.
		this.rate.setVisible(false);
		this.like.setVisible(false);
		this.retry.setVisible(false);
		this.easy.setVisible(false);
		this.normal.setVisible(false);
		this.hard.setVisible(false);
		this.back.setVisible(false);
		this.returnCredits.setVisible(false);
		this.rank.setVisible(false);
		this.menuforclassic.setVisible(false);

		s.addActor(this.returnCredits);
		s.addActor(this.retry);
		s.addActor(this.rate);
		s.addActor(this.like);
		s.addActor(this.sound);
		s.addActor(this.emusic);
		s.addActor(this.credits);
		s.addActor(this.easy);
		s.addActor(this.normal);
		s.addActor(this.hard);
		s.addActor(this.back);

		// Rank and achievements exist only off iOS.
		if (Gdx.app.getType() != ApplicationType.iOS) {
			s.addActor(this.rank);
			s.addActor(this.achiviments);
		}

		if (Gdx.app.getType() == ApplicationType.Android) {

			s.addActor(this.removeAds);
			// removeAdsWasAdded tells doNewPosition to lay out three icons instead of two; it
			// stays false off Android.
			removeAdsWasAdded = !NOADS;

		} else {
			this.removeAds.setVisible(false);
			removeAdsWasAdded = false;
		}

		s.addActor(this.menuforclassic);

		s.addActor(this.play);
		s.addActor(this.exit);

	}
	private boolean activeAlpha = false;
	private float transp = 0.5f;
	/**
	 * Runs at the start of every draw. It restacks the menu buttons below play at 0.4 of the
	 * screen height, and then places the sound, music and ads icons above play on menu screens or
	 * in the bottom corners during play.
	 */
	private void update() {

		play.setY(DefaultHeightBt * 0.4f);

		this.achiviments.setX(DefaultWidthBt * 0.5f
				- this.achiviments.getWidth() / 2);
		this.achiviments
				.setY(this.play.getY() - this.achiviments.getHeight() - SPACE_Y
						* DefaultHeightBt);

		credits.setY((Gdx.app.getType() == ApplicationType.iOS) ? play
				.getY() - credits.getHeight() - SPACE_Y * DefaultHeightBt
				: achiviments.getY() - credits.getHeight()
				- SPACE_Y * DefaultHeightBt);

		easy.setY(play.getY());
		easy.setX((DefaultWidthBt * 0.5f)
				- (play.getWidth() / 2));

		this.normal.setX(DefaultWidthBt * 0.5f - this.normal.getWidth()
				/ 2);
		this.normal.setY(easy.getY() - easy.getHeight() - SPACE_Y
				* DefaultHeightBt);

		this.hard.setY(this.normal.getY() - this.hard.getHeight() - SPACE_Y
				* DefaultHeightBt);
		this.hard.setX(DefaultWidthBt * 0.5f - this.hard.getWidth() / 2);

		this.back.setY(this.hard.getY() - this.back.getHeight() - SPACE_Y
				* DefaultHeightBt);
		this.back.setX(DefaultWidthBt * 0.5f - this.back.getWidth() / 2);

		this.exit.setY(this.credits.getY() - this.exit.getHeight()
				- SPACE_Y * DefaultHeightBt);
		this.exit.setX(DefaultWidthBt * 0.5f - this.exit.getWidth() / 2);

		// A menu screen is showing when play, the difficulty list or the credits Return button is
		// visible.
		if (play.isVisible() || easy.isVisible() || returnCredits.isVisible()) {
			doNewPosition();
		} else {

			this.emusic.setX((DefaultWidthBt * 0.98f) - this.emusic.getWidth());
			this.emusic.setY(DefaultHeightBt * 0.00025f);

			this.sound.setX((this.emusic.getX() - (DefaultWidthBt * 0.015f))
					- this.sound.getWidth());
			this.sound.setY(DefaultHeightBt * 0.00025f);

			this.removeAds.setY(DefaultHeightBt * 0.00025f);
			this.removeAds.setX(DefaultWidthBt * 0.0025f);
		}

		// The privacy link shows only on menu screens, centred at the bottom.
		privacyLink.setY(DefaultHeightBt * 0.005f);
		privacyLink.setX(DefaultWidthBt / 2 - privacyLink.getWidth() / 2);
		privacyLink.setVisible(play.isVisible() || easy.isVisible()
				|| returnCredits.isVisible());
	}

	/**
	 * Whether remove-ads may be shown; the slide methods apply it, and only while NOADS is false.
	 */
	private boolean buttonRemoveAdsVisibility = false;

	public void setButtonRemoveAdsVisibility(boolean visibility) {
		buttonRemoveAdsVisibility = visibility;
	}

	/**
	 * Lays out the sound, music and remove-ads icons in a row just above play on menu screens.
	 * removeAdsWasAdded is recomputed from NOADS on each call, so after NOADS becomes true it
	 * stays false and the two-icon layout is used from then on.
	 */
	private void doNewPosition() {
		if (removeAdsWasAdded) {

			removeAdsWasAdded = !NOADS;

			// Three icons of the same width: music centred, remove-ads 3 percent of the width to
			// its left, sound 3 percent to its right.
			emusic.setX(DefaultWidthBt * 0.5f - removeAds.getWidth() * 0.5f);
			emusic.setY(play.getY() + play.getHeight() + DefaultHeightBt
					* 0.02f);

			removeAds.setY(emusic.getY());
			removeAds.setX(emusic.getX() - removeAds.getWidth()
					- DefaultWidthBt * 0.03f);

			this.sound.setY(removeAds.getY());
			this.sound.setX(emusic.getX() + emusic.getWidth()
					+ DefaultWidthBt * 0.03f);
		} else {
			// Two icons: music ends 2 percent of the width left of the centre, sound starts 2
			// percent right of it.
			this.emusic.setX(DefaultWidthBt * 0.5f - removeAds.getWidth()
					- DefaultWidthBt * 0.02f);
			this.emusic.setY(play.getY() + play.getHeight() + DefaultHeightBt
					* 0.02f);

			this.sound.setY(this.emusic.getY());
			this.sound.setX(0.5f * DefaultWidthBt + DefaultWidthBt * 0.02f);
		}

	}

	/**
	 * Starts loading the named map and makes draw() build its sprites once loading finishes. On
	 * Android it also submits the stored normal and hard high scores.
	 */
	public void Load(String name) {
		JalneTorGame.mBuilder.LoadMap(name);

		WAIT_FOR_RESOURCES = true;

		if (Gdx.app.getType() == ApplicationType.Android) {
			JalneTorGame.adsController.submitScoreGPGS("LEADERBOARD_NORMAL_ID", CURRENT_HIGHEST_NORMAL);
			JalneTorGame.adsController.submitScoreGPGS("LEADERBOARD_HARD_ID", CURRENT_HIGHEST_HARD);

		}
	}

	/**
	 * Deals a new grid for CURRENT_DIFICULT, loads that difficulty's stored best into best, hides
	 * the menu and flags the slide to the board. START_TIMER is set here, so the countdown already
	 * runs while the camera moves.
	 */
	public void MOVE_CAMERA_TO_CLASSIC() {
		JalneTorGame.fnt.getData().setScale(1);
		GAME_OVER = false;

		switch (CURRENT_DIFICULT.toUpperCase()) {
			case "EASY":
				best.setNumber(CURRENT_HIGHEST_EASY);
				DO_EASY();
				currentGame = "ON EASY";
				break;
			case "NORMAL":
				best.setNumber(CURRENT_HIGHEST_NORMAL);
				DO_NORMAL();
				currentGame = "ON NORMAL";
				break;
			case "HARD":
				best.setNumber(CURRENT_HIGHEST_HARD);
				DO_HARD();
				currentGame = "ON HARD";
				break;
		}

		// The label text for the difficulty is measured at scale 1.
		JalneTorGame.fnt.getData().setScale(1);
		onGame.setText(JalneTorGame.fnt, currentGame);

		START_TIMER = true;

		MOVE_CAMERA_TO_CLASSIC = true;

		play.setVisible(false);
		exit.setVisible(false);
		achiviments.setVisible(false);
		easy.setVisible(false);
		normal.setVisible(false);
		hard.setVisible(false);
		back.setVisible(false);
		credits.setVisible(false);

	}

	/**
	 * Steps the slide to the board each frame: 40 units up until the centre reaches 1945.6. From
	 * 640 that is 33 steps, and the next frame snaps to the target and shows the in-game HUD and
	 * buttons.
	 */
	public void MOVE_CAMERA_TO_CLASSIC_ACT() {
		if (MOVE_CAMERA_TO_CLASSIC) {

			if (cam.position.y < POS_Y_CLASSIC * DefaultHeight) {

				cam.position.set(MENU_X, cam.position.y + 40, 0f);
			} else {
				MOVE_CAMERA_TO_CLASSIC = false;

				cam.position.set(MENU_X, POS_Y_CLASSIC * DefaultHeight, 0f);
				menuforclassic.setVisible(true);

				// Places the three number displays along the top of the board, moved by the banner
				// offset.
				best.setXY(0.08f, POS_Y_CLASSIC + 0.335f + GeneralShiftY);
				level.setXY(0.50f, POS_Y_CLASSIC + 0.335f + GeneralShiftY);
				score.setXY(0.3f, POS_Y_CLASSIC + 0.335f + GeneralShiftY);

				sound.setVisible(true);
				emusic.setVisible(true);

				// Remove-ads is never shown when NOADS is set, whatever
				// setButtonRemoveAdsVisibility asked for.
				if (!NOADS)
					removeAds.setVisible(buttonRemoveAdsVisibility);

				showScore = true;

				PLAYING_SURIVIE = false;
				PLAYING_CLASSIC = true;
				START_CLASSIC = true;

				// Rank is only offered where a leaderboard exists.
				switch (CURRENT_DIFICULT.toUpperCase()) {
					case "EASY":
						rank.setVisible(false);
						break;
					case "NORMAL":
						rank.setVisible(true);
						break;
					case "HARD":
						rank.setVisible(true);
						break;
				}

			}
		}

	}

	/**
	 * Leaves the board: clears the tiles and the blink state, records a possible high score,
	 * resets SCORE, LEVEL and the counters, and flags the slide down. menu chooses whether the
	 * main menu or the difficulty list appears when the slide ends.
	 */
	public void RETURN_CAMERA_TO_CLASSIC(boolean menu) {

		blockClick = false;
		blinkWrongGem = false;
		wronGemBlinkCounter = 0;
		wronGemBlinkTimeOut = 0.25f;
		wronGemBlinkLoopCounter = 0;

		ERASE_GEMS();

		sound.setVisible(false);
		emusic.setVisible(false);
		removeAds.setVisible(false);

		retry.setVisible(false);

		like.setVisible(false);
		rate.setVisible(false);

		RETURN_CAMERA_TO_CLASSIC_IS_MENU = menu;
		// Must come before SCORE is zeroed; it reads the score display to decide on a new high
		// score.
		sendGoogPlayGamesAchivementsDataClassic();
		SCORE = 0;
		score.setNumber(SCORE);
		LEVEL = 1;
		level.setNumber(LEVEL);
		NUMBER_OF_ELEMTNS_TO_GUESS = 0;
		NUMBER_OF_CURRENT = 0;

		RETURN_CAMERA_TO_CLASSIC = true;
		START_CLASSIC = false;
		COLOR_TO_GUESS = 0;
		menuforclassic.setVisible(false);
		rank.setVisible(false);
		showScore = false;
		PLAYING_SURIVIE = false;
		PLAYING_CLASSIC = false;
		BALLONS_CATCH_FOR_TIME = 0;

	}

	/**
	 * Steps the slide back 40 units a frame until the centre is at or below 640, then snaps to the
	 * menu centre and shows the screen chosen by RETURN_CAMERA_TO_CLASSIC_IS_MENU.
	 */
	public void RETURN_CAMERA_TO_CLASSIC_ACT() {
		if (RETURN_CAMERA_TO_CLASSIC) {

			if (cam.position.y > MENU_Y) {

				cam.position.set(MENU_X, cam.position.y - 40, 0f);
			} else {
				blockClick = false;
				blinkWrongGem = false;
				wronGemBlinkCounter = 0;
				wronGemBlinkTimeOut = 0.25f;
				wronGemBlinkLoopCounter = 0;

				RETURN_CAMERA_TO_CLASSIC = false;
				MOVE_CAMERA_TO_SURVIVE = false;
				MOVE_CAMERA_TO_CLASSIC = false;

				cam.position.set(MENU_X, MENU_Y, 0f);
				if (RETURN_CAMERA_TO_CLASSIC_IS_MENU) {
					play.setVisible(true);
					exit.setVisible(true);
					achiviments.setVisible(true);
					credits.setVisible(true);
					doNewPosition();
				} else {
					easy.setVisible(true);
					normal.setVisible(true);
					hard.setVisible(true);
					back.setVisible(true);
					doNewPosition();
				}

				sound.setVisible(true);
				emusic.setVisible(true);
				if (!NOADS)
					removeAds.setVisible(buttonRemoveAdsVisibility);

				START_TIMER = false;
			}
		}
	}

	/**
	 * Prepares the survive mode: resets its spawn values and SCORE, shows 30 in the level display,
	 * hides the main menu, adds one balloon and flags the sideways slide.
	 */
	public void MOVE_CAMERA_TO_SURVIVE() {
		BALLONS_CATCH_FOR_TIME = 0;

		JalneTorGame.fnt.getData().setScale(1);
		onGame.setText(JalneTorGame.fnt, currentGame);

		GENERATE_FREQUENCY = 2;
		GENERATE_BA_SPEED = 2;
		GENERATE_TIMER = 0;

		START_CLASSIC = false;
		MOVE_CAMERA_TO_SURVIVE = true;
		SCORE = 0;
		score.setNumber(SCORE);
		level.setNumber(30);
		play.setVisible(false);
		exit.setVisible(false);

		achiviments.setVisible(false);

		CREATE_FISRT_BALLOON_FOR_SURVIVE();
	}

	/**
	 * Steps 20 units right per frame until the centre reaches 1094.4; from 360 that takes 37
	 * steps. The HUD is then placed at x fractions above 1, because this view spans about 1.02 to
	 * 2.02 design widths.
	 */
	public void MOVE_CAMERA_TO_SURVIVE_ACT() {
		if (MOVE_CAMERA_TO_SURVIVE) {
			if (cam.position.x < POS_X_SURVIVE * DefaultWidth) {

				cam.position.set(cam.position.x + 20, MENU_Y, 0f);
			} else {
				MOVE_CAMERA_TO_SURVIVE = false;
				RETURN_CAMERA_TO_CLASSIC = false;

				cam.position.set(POS_X_SURVIVE * DefaultWidth, MENU_Y, 0f);

				best.setXY(1.105f, 0.8385f);
				level.setXY(1.50f, 0.8385f);
				score.setXY((1.305f), 0.8385f);

				showScore = true;
				PLAYING_SURIVIE = true;
				PLAYING_CLASSIC = false;
				SCORE = 0;
				score.setNumber(SCORE);
			}
		}
	}

	/**
	 * Clears the tiles and flags the slide back to the menu; RETURN_CAMERA_TO_SURVIVE_ACT finishes
	 * it.
	 */
	public void RETURN_CAMERA_TO_SURVIVE() {
		ERASE_GEMS();

		RETURN_CAMERA_TO_SURVIVE = true;
	}

	/**
	 * Steps 20 units left per frame until the centre reaches 360, then shows the main menu.
	 */
	public void RETURN_CAMERA_TO_SURVIVE_ACT() {
		if (RETURN_CAMERA_TO_SURVIVE) {
			if (cam.position.x > MENU_X) {

				cam.position.set(cam.position.x - 20, MENU_Y, 0f);
			} else {
				RETURN_CAMERA_TO_SURVIVE = false;
				MOVE_CAMERA_TO_SURVIVE = false;
				MOVE_CAMERA_TO_CLASSIC = false;
				cam.position.set(MENU_X, MENU_Y, 0f);
				PLAYING_SURIVIE = false;
				PLAYING_CLASSIC = false;

				achiviments.setVisible(true);
				credits.setVisible(true);
				play.setVisible(true);
				exit.setVisible(true);
			}
		}
	}

	public void playCredits() {
	}

	public void stopCredits() {
	}

	/**
	 * Pause between rounds. After a win timeDelay is 4, about 240 frames at 60 per second, while
	 * "WELL DONE" shows; after Retry it is 0.1. It then deals the next grid through
	 * NO_ADS_VERSION_PLAY and only then sets GAME_OVER.
	 */
	public void MINI_COUNTER_ACT() {
		if (START_MINI) {
			MINICOUNTER += 0.0167f;
			if (MINICOUNTER > timeDelay)
			{
				NUMBER_OF_ELEMTNS_TO_GUESS = 0;
				NO_ADS_VERSION_PLAY();
				MINICOUNTER = 0f;
				START_MINI = false;
				GAME_OVER = true;

			}

		}
	}

	/**
	 * Sawtooth from 0 to 1 over about 60 frames; the blinking score and best are visible while it
	 * is above 0.5.
	 */
	public void MINI_COUNTER2_ACT() {
		MINICOUNTER2 += 0.0167f;
		if (MINICOUNTER2 > 1) {
			MINICOUNTER2 = 0;
		}
	}

	/**
	 * Moves the floating score set up by JumpScore. Progress grows by 0.0167 a frame up to 0.6
	 * (about 36 frames), alpha falls from 1 as it grows, and the height rises by progress times
	 * JUMP_POINT_SPEED. Once progress reaches 0.6 it stops growing and the number stays hidden
	 * until JumpScore resets it.
	 */
	public void doJumpingPoint() {
		if (ENABLE_JUMP_POINT) {
			if (JUMP_POINT_CONTER < 0.80f)
			{
				if (JUMP_POINT_CONTER < 0.60f)
				{
					JUMP_POINT_CONTER += 0.0167;
					if (addchar == '+' || addchar == '-') {
						jumpscore.setNumber(valTOprintLong, addchar);
					} else {
						jumpscore.setNumber(valTOprintLong);
					}

					// Alpha fades linearly, for example to 0.5 halfway at progress 0.5.
					transp2 = 1 - (1 * JUMP_POINT_CONTER);

					jumpscore.setColor(JUMP_SCORE_COLOR.r, JUMP_SCORE_COLOR.g,
							JUMP_SCORE_COLOR.b, transp2);

					if (jumpscore.getYAxis()) {
						jumpscore.setToDraw(true);
						if (START_CLASSIC) {
							// Follows the stored touch point, but if the number would run past the
							// right edge it is pinned there: its left side at 1 minus its width as
							// a share of the width.
							if (((touchPointJump.x) * cam.zoom)
									+ jumpscore.getWidth() < DefaultWidth) {
								jumpscore
										.setXY(((touchPointJump.x) * cam.zoom)
														/ DefaultWidth,
												((touchPointJump.y) * cam.zoom)
														/ DefaultHeight
														+ (JUMP_POINT_CONTER * (JUMP_POINT_SPEED)));
							} else {
								jumpscore
										.setXY(1 - (jumpscore.getWidth() / DefaultWidth),
												((touchPointJump.y) * cam.zoom)
														/ DefaultHeight
														+ (JUMP_POINT_CONTER * (JUMP_POINT_SPEED)));
							}
						}
					}

				} else
					jumpscore.setToDraw(false);
			}

		}
	}

	/**
	 * Clears the jump animation; JumpScore calls it first and then sets the new speed, value and
	 * sign.
	 */
	public void resetJumping() {
		addchar = ' ';
		ENABLE_JUMP_POINT = false;
		JUMP_POINT_CONTER = 0;
		enableTransp = true;
		transp2 = 1;
		JUMP_POINT_SPEED = 0;
	}

	/**
	 * Starts a floating number showing print in colour (r, g, b). addch '+' or '-' is drawn with
	 * the number; any other char draws the number alone.
	 */
	public void JumpScore(long print, float r, float g, float b, char addch,
						  float sppedShift) {
		resetJumping();

		JUMP_POINT_SPEED = sppedShift;
		addchar = addch;
		valTOprintLong = print;
		ENABLE_JUMP_POINT = true;

		JUMP_SCORE_COLOR.set(r, g, b, 1);
	}

	/**
	 * Maps the codes 0 to 3 to pure green, blue, red and yellow; every other code gives white.
	 */
	public Color generateColor(int col) {
		Color c = null;
		switch (col) {
			case Colors.COLOR_GREEN:
				c = new Color(0, 1, 0, 1);
				break;
			case Colors.COLOR_BLUE:
				c = new Color(0, 0, 1, 1);
				break;
			case Colors.COLOR_RED:
				c = new Color(1, 0, 0, 1);
				break;
			case Colors.COLOR_YELLOW:
				c = new Color(1, 1, 0, 1);
				break;
			default:
				c = new Color(1, 1, 1, 1);
				break;
		}
		return c;
	}

	public void GENERATE_BALLOONS_FOR_CLASSIC() {

	}

	/**
	 * Despite the name, this is the classic countdown. Every 0.9 (about 54 frames) conter drops by
	 * one until it would reach 1. For example, from 4 it shows 3, 2, 1, and on the fourth tick
	 * (about 3.6 at 60 frames per second) the tiles are blanked and taps start counting.
	 */
	public void GENERATE_BALLOONS_FOR_SURVIVE() {
		if (START_TIMER) {

			GENERATE_TIMER += 0.0167f;

			if (GENERATE_TIMER >= 0.9f)
			{
				GENERATE_TIMER = 0;
				long countdown = conter.getValue();

				if (countdown > 1) {
					countdown = countdown - 1;
					TIMER_FINISHED = false;
				} else {
					// Whitens the tiles; their tags keep the real colours, which is what taps are
					// checked against.
					BLANK_ALL();
					START_TIMER = false;
					TIMER_FINISHED = true;
					isReplay = false;

					ENABLE_BLINK_BEST = false;
					best.setColor(1, 1, 1, 1);
				}
				conter.setNumber(countdown);

			}
		}
	}

	/**
	 * Tests the current pointer against every sprite in the shared list, in camera coordinates. A
	 * hit on an unanswered tile after the countdown is scored or ends the turn. It returns true
	 * when any sprite was hit, even if nothing changed, and false when none was.
	 */
	public boolean IS_SPRITE_CLICKED() {
		// cam.unproject converts the raw screen pointer, top-left origin, to world units with a
		// bottom-left origin.
		touchPoint = new Vector3(Gdx.input.getX() * cam.zoom, Gdx.input.getY()
				* cam.zoom, 0);
		cam.unproject(touchPoint);

		for (GameSprite sprite : MapBuilderClient.SPRITES) {
			if (sprite.isClicked(touchPoint.x, touchPoint.y)) {
				if (sprite.getSpriteType().contains("BAA")) {
					// Tiles count only after the countdown and while getValidation is false;
					// SetInvalidForCollision is set on each correct tile below.
					if (TIMER_FINISHED && sprite.getValidation() == false) {
						// Kept for the floating score position.
						touchPointJump = touchPoint;

						int val = CONVERT_TAG_TO_INT(sprite.getTag());
						if (val == COLOR_TO_GUESS) {
							if (ENABLE_SOUND)
								plock.play(1f);

							// Each correct tap is worth LEVEL points; on turn 3 a round with five
							// target tiles adds 15.
							SCORE += LEVEL;
							score.setNumber(SCORE);
							currentScore.setNumber(SCORE);

							sprite.SetInvalidForCollision(true);

							sprite.setSpriteColor(generateColor(val));

							NUMBER_OF_CURRENT++;
							// Last target tile found: the win path raises the level, the grid is
							// erased and a high score is recorded.
							if (NUMBER_OF_CURRENT == NUMBER_OF_ELEMTNS_TO_GUESS) {
								SHOW_ADS_WIN_TURN();
								isReplay = false;
								ERASE_GEMS();
								sendGoogPlayGamesAchivementsDataClassic();
							}
						} else {
							// Wrong colour: the score flashes, every tile of the target colour is
							// shown in its colour, and the wrongly tapped tile shows its own
							// colour and blinks.
							ENABLE_BLINK = true;

							if (ENABLE_SOUND)
								wrong.play(1f);

							sendGoogPlayGamesAchivementsDataClassic();

							for (GameSprite s : MapBuilderClient.SPRITES) {
								int val2 = CONVERT_TAG_TO_INT(s.getTag());

								if (s.getSpriteType().contains("BAA")) {
									if (val2 == COLOR_TO_GUESS) {
										s.setSpriteColor(CONVERT_INT_TO_COLOR(val2));
									}
								}
							}

							// Until the blink finishes in draw(), the stage listener stops testing
							// tiles; draw() then calls SHOW_ADS_LOSE_TURN.
							blockClick = true;
							wrongGem = sprite;
							sprite.setSpriteColor(CONVERT_INT_TO_COLOR(val));
							blinkWrongGem = true;
						}
					}
				}
				// Returning at once ends the loop, so the list is not walked again after
				// ERASE_GEMS has removed entries from it.
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds one survive balloon near the right of the area, rising at GENERATE_BA_SPEED.
	 */
	public void CREATE_FISRT_BALLOON_FOR_SURVIVE() {
		GameSprite sprite = MapBuilderClient.SpriteBuilder
				.CreateSprite("BALLON");
		sprite.setSize(BALLOON_W, BALLOON_H);
		sprite.setXY(0.79f, 0.5f);
		sprite.SetAnimation(0);
		sprite.setSpeedY(GENERATE_BA_SPEED);
		sprite.setUpdateMethod(new UpdateMethod(DefaultWidth, DefaultHeight,
				GameSprite.UpdateMethodList.UPDATE, 0.5f, 1.5f));
		// nextInt(9) gives codes 0 to 8, but generateColor only colours 0 to 3; codes 4 to 8 make
		// a white balloon.
		sprite.setSpriteColor(generateColor(RNDcolor.nextInt(9)));

		MapBuilderClient.SPRITES.add(sprite);
	}

	/**
	 * Per-frame entry. It re-lays out the buttons, clears to black and, once the asset loader
	 * reports done, handles the blink, the banner offset and drawing. On the first frame after
	 * loading it only builds the map sprites.
	 */
	public void draw() {

		// Runs before the loader check, so the buttons are positioned even while assets load.
		update();

		Gdx.gl.glClearColor(0, 0, 0, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (MapBuilderClient.gameLoader.update()) {
			if (WAIT_FOR_RESOURCES) {
				WAIT_FOR_RESOURCES = false;
				MapBuilderClient.gameLoader.BUILD_MAP_SPRITES();

			} else {

				// Each toggle of the wrong tile takes about 16 frames (counter reaches 0.25 after
				// 15 steps). After the 17th toggle, around 270 frames, the turn is lost.
				if (blinkWrongGem) {
					if (wronGemBlinkCounter < wronGemBlinkTimeOut)
						wronGemBlinkCounter += 0.0167f;
					else {
						wronGemBlinkLoopCounter++;
						wronGemBlinkCounter = 0;

						wrongGem.setDrawMain(!wrongGem.getDrawMain());
					}

					if (wronGemBlinkLoopCounter > 16) {
						blinkWrongGem = false;
						wronGemBlinkCounter = 0;
						wronGemBlinkLoopCounter = 0;
						SHOW_ADS_LOSE_TURN();
					}
				}

				// Ad banner height in pixels; on Android it is scaled by 1.5.
				if (JalneTorGame.adsController != null)
					if (Gdx.app.getType() == ApplicationType.Android) {
						AddShift = JalneTorGame.adsController.getBannerHeight() * 1.5f;
					} else if (Gdx.app.getType() == ApplicationType.iOS) {
						AddShift = JalneTorGame.adsController.requestBannerHeight();
					}

				// For example, a 150-pixel banner on a 1920-pixel screen gives 0.065 - 0.078 =
				// -0.013, which moves the HUD and tiles down slightly.
				if (!NOADS) {
					GeneralShiftY = 0.065f
							- (1f * (AddShift / Gdx.app.getGraphics()
							.getHeight()));
				} else {
					GeneralShiftY = 0.065f;
					removeAds.setVisible(false);
				}

				// World content is drawn with cam.combined inside one batch pass; the stage then
				// draws the widgets with its own pixel camera.
				if (s != null) {
					s.act();

					s.getViewport().apply();
					cam.update();

					s.getBatch().setProjectionMatrix(cam.combined);

					s.getBatch().begin();

					drawOthers(s.getBatch());
					MINI_COUNTER2_ACT();
					drawTitle(s.getBatch());

					s.getBatch().end();

					s.draw();

				}
			}
		}

	}

	/**
	 * Draws the logo above the menu in screen pixels. It ends and restarts the batch to switch to
	 * the pixel matrix, and again afterwards, so the caller can keep the batch open and then end
	 * it.
	 */
	public void drawTitle(Batch batch) {
		if (alpha_chanel_add < 359)
			alpha_chanel_add += 0.1f;
		else
			alpha_chanel_add = 0f;

		// Pulse between 0.6 and 1.0; the phase grows 0.1 a frame and restarts after 359.
		alpha_chanel = 0.8f + (float) Math.sin(alpha_chanel_add) * 0.2f;

		// Logo box: 92 percent of the screen width wide and 0.2576 of its height tall, with its
		// bottom at 0.6 of the height.
		float w = DefaultWidthBt * (0.92f), h = DefaultHeightBt * 0.28f * 0.92f;
		float viewPortHeight = cam.viewportHeight;
		if (Gdx.app.getType() != ApplicationType.Desktop) {
			viewPortHeight -= JalneTorGame.adsController.getBannerHeight();
		}

		conv.set(0, play.getY() * 0.95f, 0);

		cam.unproject(conv);
		batch.end();
		batch.begin();

		batch.setProjectionMatrix(this.getDefaultMatrix());

		if (play.isVisible() || easy.isVisible() || returnCredits.isVisible()) {

			batch.draw(JalneTorGame.ico, (DefaultWidthBt * 0.5f) - (w / 2),
					DefaultHeightBt * 0.6f, w, h);
		}

		batch.end();
		batch.begin();

	}

	/**
	 * Compares the shown score with the stored best for the current difficulty. A higher score is
	 * saved to the settings and the GameSetup field, flashes best, and on Android goes to the
	 * leaderboard and unlocks the achievements its LEVEL allows.
	 */
	public void sendGoogPlayGamesAchivementsDataClassic() {
		switch (CURRENT_DIFICULT.toUpperCase()) {
			case "EASY":
				if (score.getValue() > CURRENT_HIGHEST_EASY) {

					mgdx.getSettings().putLong("CURRENT_HIGHEST_EASY",
							score.getValue());
					mgdx.getSettings().flush();

					CURRENT_HIGHEST_EASY = score.getValue();

					ENABLE_BLINK_BEST = true;

					// On EASY an achievement needs LEVEL 200 or more and a new best; no
					// leaderboard is used.
					if (Gdx.app.getType() == ApplicationType.Android && LEVEL >= 200)
						JalneTorGame.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_1");

					best.setNumber(CURRENT_HIGHEST_EASY);
				}
				break;

			case "NORMAL":
				if (score.getValue() > CURRENT_HIGHEST_NORMAL) {

					mgdx.getSettings().putLong("CURRENT_HIGHEST_NORMAL",
							score.getValue());
					mgdx.getSettings().flush();
					CURRENT_HIGHEST_NORMAL = score.getValue();
					if (Gdx.app.getType() == ApplicationType.Android)
						JalneTorGame.adsController.submitScoreGPGS("LEADERBOARD_NORMAL_ID", CURRENT_HIGHEST_NORMAL);


					ENABLE_BLINK_BEST = true;
					best.setNumber(CURRENT_HIGHEST_NORMAL);

				}
				break;
			case "HARD":
				if (score.getValue() > CURRENT_HIGHEST_HARD) {
					mgdx.getSettings().putLong("CURRENT_HIGHEST_HARD",
							score.getValue());
					mgdx.getSettings().flush();
					CURRENT_HIGHEST_HARD = score.getValue();

					if (Gdx.app.getType() == ApplicationType.Android)
						JalneTorGame.adsController.submitScoreGPGS("LEADERBOARD_HARD_ID", CURRENT_HIGHEST_HARD);

					ENABLE_BLINK_BEST = true;
					// On HARD each threshold is checked separately; reaching turn 30 unlocks the
					// first three ids.
					if (Gdx.app.getType() == ApplicationType.Android) {

						if (LEVEL >= 10)
							JalneTorGame.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_1");
						if (LEVEL >= 20)
							JalneTorGame.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_2");
						if (LEVEL >= 30)
							JalneTorGame.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_3");
						if (LEVEL >= 100)
							JalneTorGame.adsController.unlockAchievementGPGS("ACHIEVEMENT_ID_4");

					}

					best.setNumber(CURRENT_HIGHEST_HARD);

				}
				break;
		}

	}

	/**
	 * Round-end check; it only records a possible high score.
	 */
	public void CHECK_TO_FINISH() {

		sendGoogPlayGamesAchivementsDataClassic();

	}

	/**
	 * Marks every tile as destroyed and removes all destroyed sprites from the shared list;
	 * non-tile sprites are kept unless already destroyed.
	 */
	public void ERASE_GEMS() {
		// erase all
		for (GameSprite s : MapBuilderClient.SPRITES) {
			if (s.getSpriteType().contains("BAA")) {
				s.SetDestroyed(true);
			}
		}
		// clear all
		clear_SPRITES();
	}

	/**
	 * Removes any destroyed sprite through the iterator, the way that does not break the
	 * collection during removal.
	 */
	public void clear_SPRITES() {

		itSPRITES = MapBuilderClient.SPRITES.iterator();
		while (itSPRITES.hasNext()) {
			tempGS = itSPRITES.next();

			if (tempGS.GetDestroyed()) {
				itSPRITES.remove();

			}
		}
	}

	GameSprite tempGS;

	/**
	 * Draws the world inside the caller's batch pass: backgrounds, the dimmed board panel, live
	 * sprites, the credit text and the HUD. It then advances the frame's state in a fixed order:
	 * pause timer, sprite clean-up, countdown, then the four camera slides.
	 */
	public void drawOthers(Batch batch) {
		for (Background o : MapBuilderClient.BACKGROUNDS) {
			o.draw(batch);
		}

		// The panel fills the design screen directly above the menu, y from 1280 to 2560, at half
		// alpha.
		batch.setColor(1, 1, 1, transp);
		batch.draw(bl, 0, DefaultHeight, DefaultWidth, DefaultHeight);

		batch.setColor(Color.WHITE);

		for (GameSprite os : MapBuilderClient.SPRITES) {
			if (!os.GetDestroyed()) {

				// Every live sprite gets the banner offset each frame before it is drawn and
				// updated.
				os.setYDeslocation(GeneralShiftY * DefaultHeight);

				os.draw(batch);
				os.Update();

			}
		}
		if (is_credit) {

			JalneTorGame.fnt.setColor(1, 1, 1, 1);
			JalneTorGame.fnt.getData().setScale(fnt_x_scale * HEIGHT, fnt_y_scale * WIDTH);
			CopyRight.setText(JalneTorGame.fnt, "Music by Alex Rivers\n\n" + "www.music.example");
			JalneTorGame.fnt.draw(batch, "Music by Alex Rivers\n\n" + "www.music.example",
					(DefaultWidth * 0.5f) - (CopyRight.width / 2), (DefaultHeight * 0.58f) - (CopyRight.height / 2));

			emusic.setVisible(false);
			sound.setVisible(false);
			removeAds.setVisible(false);

		}

		// The HUD shows only while on the board or survive area; a flashing display is drawn fully
		// clear in the off half of the MINICOUNTER2 cycle.
		if (showScore) {
			if (ENABLE_BLINK_BEST) {

				best.setColor(0, 1, 0, (MINICOUNTER2 > 0.5f) ? 1 : 0);
			}
			best.draw(batch);

			if (ENABLE_BLINK)
				score.setColor(1, 1, 0, (MINICOUNTER2 > 0.5f) ? 1 : 0);
			score.draw(batch);

			level.draw(batch);

			if (!TIMER_FINISHED) {

				conter.draw(batch);
			}

			// Labels and numbers are moved with GeneralShiftY every frame, so a banner that
			// appears later still moves them.
			if (PLAYING_CLASSIC) {
				JalneTorGame.fnt.getData().setScale(1);
				JalneTorGame.fnt.draw(batch, "HIGHEST", DefaultWidth * 0.03f,
						(POS_Y_CLASSIC + 0.39f + GeneralShiftY) * DefaultHeight);

				JalneTorGame.fnt.draw(batch, "SCORE", DefaultWidth * 0.3f,
						(POS_Y_CLASSIC + 0.39f + GeneralShiftY) * DefaultHeight);

				JalneTorGame.fnt.draw(batch, "TURN", DefaultWidth * 0.5f,
						(POS_Y_CLASSIC + 0.39f + GeneralShiftY) * DefaultHeight);

				best.setXY(0.08f, POS_Y_CLASSIC + 0.335f + GeneralShiftY);
				level.setXY(0.50f, POS_Y_CLASSIC + 0.335f + GeneralShiftY);
				score.setXY(0.3f, POS_Y_CLASSIC + 0.335f + GeneralShiftY);

				rank.setY(DefaultHeightBt * (0.832f + GeneralShiftY));
				menuforclassic.setY(DefaultHeightBt * (0.832f + GeneralShiftY));

				// During a round: draws "REMEMBER ALL: <colour>s" in the target colour, then draws
				// the prefix again in white over it so only the colour word stays coloured.
				if (SHOW_GUESS) {
					JalneTorGame.fnt
							.setColor(generateColor(CONVERT_TAG_TO_INT(S_COLOR_TO_GUESS)));

					JalneTorGame.fnt.getData().setScale(fnt_x_scale * HEIGHT * 0.75f, fnt_y_scale * WIDTH * 0.75f);
					// Measured with an extra apostrophe; its width places " in ", the countdown
					// and " s " after the prompt.
					find.setText(JalneTorGame.fnt, "REMEMBER ALL: " + S_COLOR_TO_GUESS + "'s");

					JalneTorGame.fnt
							.draw(batch, "REMEMBER ALL: " + S_COLOR_TO_GUESS
											+ "s", DefaultWidth * 0.01f,
									(POS_Y_CLASSIC + 0.3f + GeneralShiftY) * DefaultHeight);

					JalneTorGame.fnt.setColor(1, 1, 1, 1);
					JalneTorGame.fnt.draw(batch, "REMEMBER ALL: ",
							DefaultWidth * 0.01f, (POS_Y_CLASSIC + 0.3f + GeneralShiftY)
									* DefaultHeight);

					if (!TIMER_FINISHED) {
						JalneTorGame.fnt.draw(batch, " in ",
								(DefaultWidth * 0.01f) + find.width,
								(POS_Y_CLASSIC + 0.3f + GeneralShiftY)
										* DefaultHeight);

						conter.setXY((find.width / DefaultWidth) + 0.08f,
								POS_Y_CLASSIC + 0.27f + GeneralShiftY);

						JalneTorGame.fnt.draw(
								batch,
								" s ",
								find.width + (DefaultWidth * 0.08f)
										+ conter.getWidth(),
								(POS_Y_CLASSIC + 0.3f + GeneralShiftY)
										* DefaultHeight);

					}

				} else {
					// After a lost turn: explains which colour was tapped and which was wanted. It
					// is only reached after a wrong tap has set wrongGem, because SHOW_GUESS is
					// false only after SHOW_ADS_LOSE_TURN.
					JalneTorGame.fnt.setColor(1, 1, 1, 1);

					JalneTorGame.fnt.getData().setScale(fnt_x_scale * HEIGHT * 1f, fnt_y_scale * 0.8f * WIDTH);
					pay.setText(JalneTorGame.fnt, "You touched a ");
					JalneTorGame.fnt.draw(batch, "You touched a ",
							DefaultWidth * 0.5f - (pay.width / 2),
							(POS_Y_CLASSIC + 0.18f) * HEIGHT);

					// The tapped colour word starts at the right end of the centred "You touched a
					// " text.
					float amount = DefaultWidth * 0.5f + (pay.width / 2);

					JalneTorGame.fnt.setColor(CONVERT_TAG_TO_COLOR(wrongGem.getTag()));

					JalneTorGame.fnt.getData().setScale(fnt_x_scale * HEIGHT * 1f, fnt_y_scale * 0.8f * WIDTH);
					pay.setText(JalneTorGame.fnt, wrongGem.getTag());
					JalneTorGame.fnt.draw(batch, wrongGem.getTag(), amount,
							(POS_Y_CLASSIC + 0.18f) * HEIGHT);

					JalneTorGame.fnt.setColor(1, 1, 1, 1);
					JalneTorGame.fnt.getData().setScale(fnt_x_scale * HEIGHT * 1f, fnt_y_scale * 0.8f * WIDTH);
					pay.setText(JalneTorGame.fnt,
							" gem when the color of the turn was");
					JalneTorGame.fnt.draw(batch,
							" gem when the color of the turn was",
							(DefaultWidth * 0.5f) - (pay.width / 2),
							(POS_Y_CLASSIC + 0.15f) * HEIGHT);

					JalneTorGame.fnt.setColor(CONVERT_INT_TO_COLOR(COLOR_TO_GUESS));
					JalneTorGame.fnt.getData().setScale(fnt_x_scale * HEIGHT * 1f, fnt_y_scale * 0.8f * WIDTH);
					pay.setText(JalneTorGame.fnt, CONVERT_INT_TO_STRING(COLOR_TO_GUESS));
					JalneTorGame.fnt.draw(batch,
							CONVERT_INT_TO_STRING(COLOR_TO_GUESS),
							(DefaultWidth * 0.5f) - (pay.width / 2),
							(POS_Y_CLASSIC + 0.11f) * HEIGHT);

					JalneTorGame.fnt.setColor(1, 1, 1, 1);
					JalneTorGame.fnt.getData().setScale(fnt_x_scale * HEIGHT * 0.8f, fnt_y_scale * 0.8f * WIDTH);
					pay.setText(JalneTorGame.fnt,  "Could you please help leaving a review for\nMemory Improvement on Google Play Store? "
							+ "\n                Thank you in advance!");
					JalneTorGame.fnt.draw(batch,
							"Could you please help leaving a review for\nMemory Improvement on Google Play Store? "
							+ "\n                Thank you in advance!",
							(DefaultWidth * 0.5f) - (pay.width / 2),
							(POS_Y_CLASSIC - 0.12f) * HEIGHT);

				}

				// Between rounds after a win, but not after Retry, the congratulation text is
				// drawn.
				if (START_MINI) {
					if (!isReplay) {
						JalneTorGame.fnt.setColor(1, 1, 1, 1);

						JalneTorGame.fnt.getData().setScale(fnt_x_scale * HEIGHT, fnt_y_scale * WIDTH);
						wd.setText(JalneTorGame.fnt, "WELL DONE");
						JalneTorGame.fnt.draw(
								batch,
								"WELL DONE",
								DefaultWidth * 0.5f - (wd.width / 2),
								(DefaultHeight) * (GeneralShiftY + 1.6f)
										- (wd.height / 2));

						wd.setText(JalneTorGame.fnt, "Now try level up as much as you can");
						JalneTorGame.fnt.draw(batch,
								"Now try level up as much as you can",
								DefaultWidth * 0.5f - (wd.width / 2),
								(DefaultHeight) * (GeneralShiftY + 1.5f)
										- (wd.height / 2));
					}
				}
			}
		}

		// Runs after drawing, so a new grid or camera step shows from the next frame.
		MINI_COUNTER_ACT();
		clear_SPRITES();
		GENERATE_BALLOONS_FOR_SURVIVE();
		MOVE_CAMERA_TO_CLASSIC_ACT();

		MOVE_CAMERA_TO_SURVIVE_ACT();

		RETURN_CAMERA_TO_CLASSIC_ACT();
		RETURN_CAMERA_TO_SURVIVE_ACT();

	}

	/**
	 * Same reset as NO_ADS_VERSION_PLAY, but on Android every second call first shows an
	 * interstitial and deals the grid only in the ad's callback, with the Menu button blocked
	 * until then.
	 */
	public void SHOW_ADS_CLASSIC() {
		blockClick = false;
		blinkWrongGem = false;
		wronGemBlinkCounter = 0;
		wronGemBlinkLoopCounter = 0;

		SHOW_GUESS = true;

		retry.setVisible(false);
		rate.setVisible(false);
		like.setVisible(false);

		ENABLE_BLINK = false;
		ENABLE_BLINK_BEST = false;
		score.setColor(1, 1, 1, 1);
		best.setColor(1, 1, 1, 1);
		NUMBER_OF_ELEMTNS_TO_GUESS = 0;
		NUMBER_OF_CURRENT = 0;

		MINICOUNTER = 0f;
		START_MINI = false;
		TIMER_FINISHED = false;

		if (NUMBER_OF_PLAYS >= ADS_FREQUENCY
				&& Gdx.app.getType() == ApplicationType.Android) {

			BLOCK_SCREEN_TRANSACTION = true;
			NUMBER_OF_PLAYS = 0;
			JalneTorGame.adsController.showInterstitialAd(new Runnable() {
				@Override
				public void run() {
					MOVE_CAMERA_TO_CLASSIC();
					BLOCK_SCREEN_TRANSACTION = false;
				}
			});

		} else {
			NUMBER_OF_PLAYS++;
			MOVE_CAMERA_TO_CLASSIC();
		}
	}

	/**
	 * Clears the blink, the flashes and the round counters, switches back to the prompt, and deals
	 * the next grid through MOVE_CAMERA_TO_CLASSIC at once.
	 */
	public void NO_ADS_VERSION_PLAY() {
		blockClick = false;
		blinkWrongGem = false;
		wronGemBlinkCounter = 0;
		wronGemBlinkLoopCounter = 0;
		SHOW_GUESS = true;

		retry.setVisible(false);
		rate.setVisible(false);
		like.setVisible(false);

		ENABLE_BLINK = false;
		ENABLE_BLINK_BEST = false;
		score.setColor(1, 1, 1, 1);
		best.setColor(1, 1, 1, 1);
		NUMBER_OF_ELEMTNS_TO_GUESS = 0;
		NUMBER_OF_CURRENT = 0;

		MINICOUNTER = 0f;
		START_MINI = false;
		TIMER_FINISHED = false;

		MOVE_CAMERA_TO_CLASSIC();
	}

	/**
	 * Ends a lost turn: erases the grid, shows Retry, review and like, and switches the text to
	 * the explanation. On desktop it happens at once; elsewhere, with ads on, every second call
	 * does it inside the interstitial callback.
	 */
	public void SHOW_ADS_LOSE_TURN() {
		if (Gdx.app.getType() == ApplicationType.Desktop) {
			SHOW_GUESS = false;
			ERASE_GEMS();

			retry.setVisible(true);
			like.setVisible(true);
			rate.setVisible(true);
			GAME_OVER = true;
		} else {

			if (NUMBER_OF_PLAYS >= ADS_FREQUENCY && !NOADS) {

				BLOCK_SCREEN_TRANSACTION = true;

				NUMBER_OF_PLAYS = 0;
				JalneTorGame.adsController.showInterstitialAd(new Runnable() {
					@Override
					public void run() {

						SHOW_GUESS = false;
						ERASE_GEMS();

						retry.setVisible(true);
						like.setVisible(true);
						rate.setVisible(true);
						GAME_OVER = true;

						BLOCK_SCREEN_TRANSACTION = false;
					}
				});

			} else {
				NUMBER_OF_PLAYS++;

				SHOW_GUESS = false;
				ERASE_GEMS();

				retry.setVisible(true);
				like.setVisible(true);
				rate.setVisible(true);
				GAME_OVER = true;

			}
		}

	}

	/**
	 * Ends a won turn: raises LEVEL and starts the 4-unit pause before the next grid. As on a
	 * loss, with ads on outside desktop every second call does it after an interstitial.
	 */
	public void SHOW_ADS_WIN_TURN() {
		if (Gdx.app.getType() == ApplicationType.Desktop) {
			LEVEL++;
			level.setNumber(LEVEL);

			timeDelay = 4f;
			START_MINI = true;
		} else {

			if (NUMBER_OF_PLAYS >= ADS_FREQUENCY && !NOADS) {

				BLOCK_SCREEN_TRANSACTION = true;

				NUMBER_OF_PLAYS = 0;
				JalneTorGame.adsController.showInterstitialAd(new Runnable() {
					@Override
					public void run() {

						LEVEL++;
						level.setNumber(LEVEL);

						timeDelay = 4f;
						START_MINI = true;
						BLOCK_SCREEN_TRANSACTION = false;
					}
				});

			} else {
				NUMBER_OF_PLAYS++;

				LEVEL++;
				level.setNumber(LEVEL);

				timeDelay = 4f;
				START_MINI = true;

			}
		}

	}

	/**
	 * Deals a 4x3 grid of random colours (codes 0 to 3), picks the most frequent as the target,
	 * sets the countdown to 4 and counts the target tiles. Columns start at x 0.005, 0.145, 0.285
	 * and 0.425; rows at y 2.81, 2.458 and 2.105.
	 */
	public void DO_EASY() {
		currentScore.setNumber(SCORE);
		NUMBER_OF_ELEMTNS_TO_GUESS = 0;
		ERASE_GEMS();

		// One shared update rule for all tiles; NONE means they do not move.
		UpdateMethod um = new UpdateMethod(DefaultWidth, DefaultHeight, GameSprite.UpdateMethodList.NONE,
				0.1f, 0.1f);

		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 4; x++) {
				GameSprite sprite = MapBuilderClient.SpriteBuilder
						.CreateSprite("BAA");
				float yShift = 1.05f;
				sprite.setSize(0.13f, 0.36f / yShift);
				sprite.setXY((x * (0.14f)) + SHIFT_EASY_X, EASY_Y
						- (y * 0.37f / yShift));
				sprite.SetAnimation(0);
				sprite.setUpdateMethod(um);
				int rndc = RNDcolor.nextInt(4);
				sprite.setTag(CONVERT_TAG_TO_STRING(rndc));
				sprite.setSpriteColor(generateColor(rndc));
				MapBuilderClient.SPRITES.add(sprite);
			}
		}

		// The target is taken after the whole grid exists, so the count below is never 0 unless
		// the list holds no tiles.
		COLOR_TO_GUESS = CONVERT_TAG_TO_INT(getMayorOccurrence());

		JalneTorGame.fnt.getData().setScale(1.5f);
		S_COLOR_TO_GUESS = CONVERT_TAG_TO_STRING(COLOR_TO_GUESS);
		find.setText(JalneTorGame.fnt, "TRY TO REMEMBER ALL: " + S_COLOR_TO_GUESS);

		// Four ticks of 0.9, so the grid stays visible about 3.6 at 60 frames per second.
		conter.setNumber(4);

		// Counted with contains on the tag, matching how getMayorOccurrence counts.
		for (GameSprite s : MapBuilderClient.SPRITES) {
			if (s.getSpriteType().contains("BAA")) {
				if (s.getTag().contains(S_COLOR_TO_GUESS))
					NUMBER_OF_ELEMTNS_TO_GUESS++;
			}
		}
	}

	/**
	 * Same as DO_EASY with a 5x4 grid of 20 smaller tiles (0.104 by about 0.257), steps of 0.112
	 * across and 0.264 down, and a countdown of 4.
	 */
	public void DO_NORMAL() {
		currentScore.setNumber(SCORE);
		NUMBER_OF_ELEMTNS_TO_GUESS = 0;
		ERASE_GEMS();

		UpdateMethod um = new UpdateMethod(DefaultWidth, DefaultHeight, GameSprite.UpdateMethodList.NONE,
				0.1f, 0.1f);

		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 5; x++) {
				GameSprite sprite = MapBuilderClient.SpriteBuilder
						.CreateSprite("BAA");

				float yShift = 1.4f;
				sprite.setSize(0.13f / 1.25f, 0.36f / yShift);
				sprite.setXY((x * 0.14f / 1.25f) + (SHIFT_EASY_X),
						NORMAL_Y - (y * 0.37f / yShift));
				sprite.SetAnimation(0);
				sprite.setUpdateMethod(um);

				int rndc = RNDcolor.nextInt(4);

				sprite.setTag(CONVERT_TAG_TO_STRING(rndc));
				sprite.setSpriteColor(generateColor(rndc));
				MapBuilderClient.SPRITES.add(sprite);
			}
		}

		COLOR_TO_GUESS = CONVERT_TAG_TO_INT(getMayorOccurrence());

		JalneTorGame.fnt.getData().setScale(1.5f);
		S_COLOR_TO_GUESS = CONVERT_TAG_TO_STRING(COLOR_TO_GUESS);
		find.setText(JalneTorGame.fnt, "TRY TO REMEMBER ALL: " + S_COLOR_TO_GUESS);

		conter.setNumber(4);

		for (GameSprite s : MapBuilderClient.SPRITES) {
			if (s.getSpriteType().contains("BAA")) {
				if (s.getTag().contains(S_COLOR_TO_GUESS))
					NUMBER_OF_ELEMTNS_TO_GUESS++;
			}
		}

	}

	/**
	 * Same as DO_EASY with a 6x5 grid of 30 tiles (about 0.087 by 0.212), steps of about 0.093
	 * across and 0.218 down, and a longer countdown of 6.
	 */
	public void DO_HARD() {
		currentScore.setNumber(SCORE);
		NUMBER_OF_ELEMTNS_TO_GUESS = 0;
		ERASE_GEMS();

		UpdateMethod um = new UpdateMethod(DefaultWidth, DefaultHeight, GameSprite.UpdateMethodList.NONE,
				0.1f, 0.1f);

		for (int y = 0; y < 5; y++) {
			for (int x = 0; x < 6; x++) {
				GameSprite sprite = MapBuilderClient.SpriteBuilder
						.CreateSprite("BAA");
				float yShift = 1.7f;
				sprite.setSize(0.13f / 1.5f, 0.36f / yShift);
				sprite.setXY((x * 0.14f / 1.5f) + (SHIFT_EASY_X),
						HARD_Y - (y * 0.37f / yShift));
				sprite.SetAnimation(0);
				sprite.setUpdateMethod(um);
				int rndc = RNDcolor.nextInt(4);
				sprite.setTag(CONVERT_TAG_TO_STRING(rndc));
				sprite.setSpriteColor(generateColor(rndc));
				MapBuilderClient.SPRITES.add(sprite);
			}
		}

		COLOR_TO_GUESS = CONVERT_TAG_TO_INT(getMayorOccurrence());

		JalneTorGame.fnt.getData().setScale(1.5f);
		S_COLOR_TO_GUESS = CONVERT_TAG_TO_STRING(COLOR_TO_GUESS);
		find.setText(JalneTorGame.fnt, "TRY TO REMEMBER ALL: " + S_COLOR_TO_GUESS);

		conter.setNumber(6);

		for (GameSprite s : MapBuilderClient.SPRITES) {
			if (s.getSpriteType().contains("BAA")) {
				if (s.getTag().contains(S_COLOR_TO_GUESS))
					NUMBER_OF_ELEMTNS_TO_GUESS++;
			}
		}

	}

	/**
	 * Counts tags containing each colour name in every sprite of the shared list and returns the
	 * most frequent name. With no sprites it returns "YELLOW".
	 */
	public String getMayorOccurrence() {
		int red = 0, green = 0, blue = 0, yellow = 0;
		Iterator<GameSprite> itSPRITES2 = MapBuilderClient.SPRITES.iterator();
		GameSprite tempGS2;
		while (itSPRITES2.hasNext()) {
			tempGS2 = itSPRITES2.next();
			if (tempGS2.getTag().contains("RED"))
				red++;
			if (tempGS2.getTag().contains("GREEN"))
				green++;
			if (tempGS2.getTag().contains("BLUE"))
				blue++;
			if (tempGS2.getTag().contains("YELLOW"))
				yellow++;

		}
		String most = "YELLOW";
		int max = 0;

		// Ties are settled in a fixed order: yellow beats an equal green, and blue or red must be
		// strictly higher. For example, green 3, yellow 3, blue 4 and red 2 gives BLUE; green 4
		// and blue 4 gives GREEN.
		if (green > yellow) {
			max = green;
			most = "GREEN";
		} else {
			max = yellow;
			most = "YELLOW";
		}
		if (blue > max) {
			max = blue;
			most = "BLUE";
		}
		if (red > max) {
			max = red;
			most = "RED";
		}

		return most;
	}

	/**
	 * Case-insensitive name to code; any other name gives -1, which matches no tile.
	 */
	public int CONVERT_TAG_TO_INT(String color) {
		switch (color.toUpperCase()) {
			case "RED":
				return Colors.COLOR_RED;
			case "GREEN":
				return Colors.COLOR_GREEN;
			case "BLUE":
				return Colors.COLOR_BLUE;
			case "YELLOW":
				return Colors.COLOR_YELLOW;
			default:
				return -1;
		}
	}

	/**
	 * Code to display colour, the same colours as generateColor; unknown codes give white.
	 */
	public Color CONVERT_INT_TO_COLOR(int color) {
		switch (color) {
			case Colors.COLOR_RED:
				return new Color(1, 0, 0, 1);
			case Colors.COLOR_GREEN:
				return new Color(0, 1, 0, 1);
			case Colors.COLOR_BLUE:
				return new Color(0, 0, 1, 1);
			case Colors.COLOR_YELLOW:
				return new Color(1, 1, 0, 1);
			default:
				return new Color(1, 1, 1, 1);
		}
	}

	/**
	 * Tag name to colour for the lost-turn text; it matches exact upper-case names only and gives
	 * white for anything else.
	 */
	public Color CONVERT_TAG_TO_COLOR(String color) {
		switch (color) {
			case "RED":
				return new Color(1, 0, 0, 1);
			case "GREEN":
				return new Color(0, 1, 0, 1);
			case "BLUE":
				return new Color(0, 0, 1, 1);
			case "YELLOW":
				return new Color(1, 1, 0, 1);
			default:
				return new Color(1, 1, 1, 1);
		}
	}

	/**
	 * Code to upper-case name; unknown codes give an empty string.
	 */
	public String CONVERT_INT_TO_STRING(int color) {
		switch (color) {
			case Colors.COLOR_RED:
				return "RED";
			case Colors.COLOR_GREEN:
				return "GREEN";
			case Colors.COLOR_BLUE:
				return "BLUE";
			case Colors.COLOR_YELLOW:
				return "YELLOW";
			default:
				return "";
		}
	}

	/**
	 * Same mapping as CONVERT_INT_TO_STRING; the DO_ builders use it to tag tiles, so the tags are
	 * always one of the four names.
	 */
	public String CONVERT_TAG_TO_STRING(int color) {
		switch (color) {
			case Colors.COLOR_GREEN:
				return "GREEN";
			case Colors.COLOR_BLUE:
				return "BLUE";
			case Colors.COLOR_RED:
				return "RED";
			case Colors.COLOR_YELLOW:
				return "YELLOW";
			default:
				return "";
		}
	}

	/**
	 * Turns every tile white to hide the colours once the countdown ends.
	 */
	public void BLANK_ALL() {
		for (GameSprite os : MapBuilderClient.SPRITES) {
			if (os.getSpriteType().contains("BAA")) {
				os.setSpriteColor(1f, 1f, 1f, 1f);
			}
		}
	}

	public void updateLanguage() {

	}

	/**
	 * Releases the stage, skins, textures, cursor pixmap, music and sounds; each is null-checked
	 * so a resource that was never created is skipped.
	 */
	public void dispose() {

		if (s != null)
			s.dispose();

		if (skiads != null)
			skiads.dispose();

		if (skin_eff != null)
			skin_eff.dispose();

		if (skinc != null)
			skinc.dispose();

		if (skirt != null)
			skirt.dispose();

		if (skin_emusic != null)
			skin_emusic.dispose();

		if (skin != null)
			skin.dispose();

		if (bl != null)
			bl.dispose();

		if (pm != null)
			pm.dispose();

		if (bass != null)
			bass.dispose();

		if (board != null)
			board.dispose();

		if (wrong != null)
			wrong.dispose();

		if (plock != null)
			plock.dispose();

		if (click != null)
			click.dispose();

	}
}
