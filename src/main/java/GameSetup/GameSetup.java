package GameSetup;

/**
 * The game's settings. JalneTorGame.create loads the saved ones from the preferences, and
 * GamePlay changes and saves them while the game runs.
 */
public class GameSetup {

	/**
	 * 0 Portuguese, 1 English, 2 Spanish. Call GameLanguage.Refresh after changing it.
	 */
	public static int GAME_LANGUAGE = 1;

	/** Plays since the last interstitial, counted by GamePlay */
	public static int NUMBER_OF_PLAYS = 0;
	public static int ADS_INTERSTICIAL_FREQUENCY = 1;

	/** Best score of each difficulty */
	public static long CURRENT_HIGHEST_EASY = 0;
	public static long CURRENT_HIGHEST_NORMAL = 0;
	public static long CURRENT_HIGHEST_HARD = 0;

	public static boolean NOADS = false;
	public static boolean ENABLE_SOUND = true;
	public static boolean ENABLE_MUSIC = true;

	/** The bitmap font that the gdx jar ships, read from the classpath */
	public static String GAME_FNT = "com/badlogic/gdx/utils/lsans-15.fnt";
	public static String GAME_FNT_PNG = "com/badlogic/gdx/utils/lsans-15.png";

	/** Seconds between a music or sound button touch and the toggle */
	public static float BUTTON_DELAY = 0.2f;

	/** Product id of the remove-ads purchase */
	public static String NOIDS_ID = "noads";
}
