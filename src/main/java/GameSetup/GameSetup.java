package GameSetup;

public class GameSetup {

	/**
	 * 0 Portuguese, 1 English, 2 Spanish. Call GameLanguage.Refresh after changing it.
	 */
	public static int GAME_LANGUAGE = 1;
}
