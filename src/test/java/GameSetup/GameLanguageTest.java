/*
 * Checks that GameLanguage.Refresh takes BUTTON_ACCEPT from GameSetup.GAME_LANGUAGE used as an
 * index into accept; the finally block puts back language 1 for later tests.
 */
package GameSetup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GameLanguageTest {

	@Test
	void refreshTakesTheLanguageOfTheSetting() {
		String[] accept = {"Aceitar", "Accept", "Aceptar"};
		try {
			// The order is not ascending, so a value left over from the previous pass would fail
			// the check.
			for (int language : new int[] {0, 2, 1}) {
				GameSetup.GAME_LANGUAGE = language;
				GameLanguage.Refresh();
				assertEquals(accept[language], GameLanguage.BUTTON_ACCEPT);
			}
		} finally {
			GameSetup.GAME_LANGUAGE = 1;
			GameLanguage.Refresh();
		}
	}
}
