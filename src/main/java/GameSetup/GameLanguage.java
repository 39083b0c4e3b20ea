/*
 * Holds every piece of on-screen text the game shows as public static String fields, and swaps
 * them between Portuguese, English and Spanish. Refresh reads the shared language code in
 * GameSetup and calls the matching language method, which overwrites the fields in place. Screens
 * read the fields directly rather than through a lookup, so they show whatever the last language
 * call left behind. The field initializers at the bottom are the text seen before any language
 * method has run. Code that changes GameSetup.GAME_LANGUAGE must call Refresh afterwards, and must
 * rebuild any widget that copied a string earlier, before the new text appears.
 */
package GameSetup;

/**
 * No instances are needed or used; all state is static, so one language is active for the whole
 * process at a time.
 */
public class GameLanguage {
	
	/**
	 * Maps the language code to a language method: 0 gives Portuguese, 1 gives English and 2 gives
	 * Spanish. Any other value matches no case, so every field keeps the text it already had (the
	 * initializer defaults on a first call). For example, a code of 3 changes nothing.
	 */
	public static void Refresh(){	
		// The switch reads GameSetup.GAME_LANGUAGE at call time, so that value must be stored
		// before Refresh is called; setting it afterwards has no effect until the next Refresh.
		switch(GameSetup.GAME_LANGUAGE){
			case 0:
				Portuguese();	
				break;
			case 1:		
				english();
				break;
			case 2:	
				Spanish();
				break;
		}
	}
	/**
	 * Assigns the Portuguese text to every field declared below, so a call fully replaces
	 * whichever language was loaded before and leaves no English or Spanish text behind. It is
	 * public and can be called without Refresh, in which case the loaded text and
	 * GameSetup.GAME_LANGUAGE can disagree until Refresh runs again.
	 */
	public static void Portuguese(){	
		LABEL_PRIVACY = "Política de Privacidade";
		BUTTON_ACCEPT = "Aceitar";
		// Ends with a space so that text placed after it at display time stays separated from the
		// last word.
		TEXT_ASK_POLICE = "Olá antes de treinar sua memória você deve aceitar nossa ";
		
		BUTTON_CANCEL = "Cancelar";		
		BUTTON_EXIT = "Sair";
		BUTTON_PLAY = "Jogar";		
		BUTTON_RATE = "Votar";
		BUTTON_CREDIT = "Créditos";
		BUTTON_RETURN = "Voltar";
		
		BUTTON_MAINMENU = "Menu inicial";
		BUTTON_SETTING = "Configurações";
		BUTTON_SAVE = "Salvar";
		BUTTON_OK = "OK";
		BUTTON_RESTART = "Reiniciar";
		BUTTON_LETGO = "Iniciar";
		BUTTON_NEXT = "Próximo";
		BUTTON_HOW_TO_PLAT = "Como jogar?";
		BUTTON_CONTINUE = "Completar";
		
		// Country names for the map flags, kept uppercase in every language; the abbreviated Costa
		// Rica name is the same in all three methods, presumably to fit the flag.
		FLAG_BRAZIL = "BRASIL";		
		FLAG_COLOMBIA = "COLOMBIA";	
		FLAG_PANAMA = "PANAMA";
		FLAG_CRICA = "C.RICA";		
		FLAG_NICARAGUA = "NICARAGUA";
		FLAG_MEXICO = "MEXICO";		
		FLAG_CANADA = "CANADA";
		FLAG_FINLAND = "FINLANDIA";		
		FLAG_DENMARK = "DINAMARCA";						
		FLAG_GERMANY = "ALEMANHA";
		FLAG_FRANCE = "FRANÇA";
		FLAG_SPAIN = "ESPANHA";
		
		// The three language labels are translated too, so the name of each language is shown in
		// the current language rather than in its own.
		LABEL_MAP = "MAPA";		
		LABEL_ENGLISH = "INGLÊS";	
		LABEL_SPANISH = "ESPANHOL";		
		LABEL_PORTUGUESE = "PORTUGUÊS";
		LABEL_ENABLE_SFX = "ATIVAR SONS DOS EFEITOS";		
		LABEL_ENABLE_MUSIC = "ATIVAR MUSICAS";		
		LABEL_ENABLE_JUMPING = "MOSTRAR PONTOS";
		// Tip texts; their numbering is not their order of assignment, since TIP5 is set before
		// TIP4 here and in the other two methods.
		LABEL_TIP1 = "QUANTO MAIS LONGE CHEGAR MAIS VALIOSOS SERÃO OS PONTOS";
		LABEL_TIP2 = "TENTE COMBINAR MOVIMENTOS";
		LABEL_TIP3 = "VOCÊ PRECISA DE 2 ESTRELAS PARA AVANÇAR";
		LABEL_TIP5 = "DESLIZE O DEDO PARA ESQUERDA PARA FRENAR";
		LABEL_TIP4 = "CONECTE COM GOOGLE PLAY GAMES PARA CONSEGUIR CONQUISTAS E CONFERIR O PLACAR";
		
		// The leading spaces and the embedded newline position the two lines by hand. Any renderer
		// that trims whitespace or ignores the newline will break the layout, and changing the
		// wording means re-spacing it.
		LABEL_NOT_ENOUGH = "       VOCÊ PRECISAR COLETAR TODAS \nAS ESTRELAS ANTERIORES PARA CONTINUAR";		
		LABEL_MENU = "MENU";		
		LABEL_TRY_AGAIN = ":( TENTE DE NOVO";
		LABEL_CONGRATULATIONS = "PARABÉNS";
		LABEL_LOCKED = "TRANCADO";
		LABEL_LOADING = "CARREGANDO";		
		LABEL_BOARD = "PLACAR";
		
		// Tutorial texts, numbered one to thirteen. Several contain newlines that decide where a
		// panel breaks its lines, so keeping a translation short enough for the panel is up to
		// whoever edits it.
		TUTO_WELLDONE = "Muito Bem!";
		TUTO_WELCOME = "Bem vindo!";	
		TUTO_WELCOME_1 = "Tuca é um pássaro brasileiro.";
		TUTO_WELCOME_2 = "Ele é capaz de ir para baixo ou para cima para \ndesviar de objetos como Arvores, balões, pipas,\nflechas etc...";
		TUTO_WELCOME_3 = "Para ir para cima, deslize seu dedo para cima.";
		TUTO_WELCOME_4 = "Para ir para baixo, deslize seu dedo para baixo.";	
		TUTO_WELCOME_5 = "Quando as coisas começarem a ficar rápidas \nTuca pode frenar e parar tudo por um breve preiodo.";
		TUTO_WELCOME_6 = "Deslize seu dedo para trás."; 	
		TUTO_WELCOME_7 = "Tuca pode apenas estar no topo, meio ou abaixo na tela.";
		TUTO_WELCOME_8 = "A velocidade dos objetos e a dificuldade\ndos mapas aumentam com o tempo";
		TUTO_WELCOME_9 = "Consiga 2 estrelas em cada país para poder continuar avançando.";
		TUTO_WELCOME_10 = "Para isso, Tuca precisa comer \nas frutas e evitar colisões";
		TUTO_WELCOME_11 = "As estrelas obtidas e as vidas serão exibidos\nno painel que está no canto superior esquerdo.\nSua pontuação atual também é mostrada";	
		TUTO_WELCOME_12 = "Consiga o máximo de pontos que puder e\ntente conseguir o primeiro lugar no placar";
		TUTO_WELCOME_13 = "Tuca começa sua jornada em sua terra natal, Brasil...";
		
		
		// A multi-line credits page built by concatenation. The runs of spaces centre the heading
		// and the closing line by hand, and the blank lines separate its sections.
		TEXT_CREDIT = "                              CRÉDITOS\n\n\n"+
					"Este jogo foi feito por Jordan Smith,\n" +
					"Gostaria de agradecer a:\nMinha esposa, amigos e minha família\n\n" +
					"Qualquer sugestão, envie um email para: \n\n            " +
					"     CONTACT@MAIL.EXAMPLE\n\n" +
					"Tuca é grátis e mantido por publicidades\n\n" +
					"             Agradeço sua compreensão\n\n";
		// The story page uses the same hand-padded heading and line breaks as the credits. Its
		// final line ends with a newline followed by a space.
		TEXT_HISTORY = "                                   HISTÓRIA\n\n\n"+
					"Tuca é um pássaro brasileiro que está em busca de sua \n" +
					"família, a qual foi levadapara europa. Tuca viajou do Brasil \n" +
					"para Espanha passando pelo Estreito de Bering.Graças a \n" +
					"sua ajuda, Tuca será capaz de reecontrar sua família.\n ";
		
	}
	/**
	 * Assigns the English text to every field, as the Portuguese method does. Most values match
	 * the field initializers, but some do not: the button labels here are in title case while the
	 * initializers are uppercase, and the privacy prompt is worded differently. A screen drawn
	 * before any Refresh can therefore look different from one drawn after English is chosen.
	 */
	public static void english(){
		LABEL_PRIVACY = "Privacy Policy";
		BUTTON_ACCEPT = "Accept";
		TEXT_ASK_POLICE = "Hello before training your memory you must accept our ";
		
		BUTTON_CANCEL = "Cancel";
		BUTTON_EXIT = "Exit";
		BUTTON_PLAY = "Play";		
		BUTTON_RATE = "Rate";
		BUTTON_CREDIT = "Credits";
		BUTTON_RETURN = "Return";
		
		BUTTON_MAINMENU = "Main Menu";
		BUTTON_SETTING = "Settings";
		BUTTON_SAVE = "Save";
		BUTTON_OK = "OK";
		BUTTON_RESTART = "Restart";
		BUTTON_LETGO = "Start";
		BUTTON_NEXT = "Next";
		BUTTON_HOW_TO_PLAT = "How to play?";
		BUTTON_CONTINUE = "Complete";
		
		// The try-again and congratulations labels are assigned here and again further down in
		// this method. The later assignment is the one that remains.
		LABEL_TRY_AGAIN = ":( TRY AGAIN";
		LABEL_CONGRATULATIONS = "CONGRATULATIONS";
		
		// These English country names match the initializers exactly, so the flags read the same
		// whether or not Refresh has run with code 1.
		FLAG_BRAZIL = "BRAZIL";		
		FLAG_COLOMBIA = "COLOMBIA";	
		FLAG_PANAMA = "PANAMA";				
		FLAG_CRICA = "C.RICA";		
		FLAG_NICARAGUA = "NICARAGUA";
		FLAG_MEXICO = "MEXICO";		
		FLAG_CANADA = "CANADA";
		FLAG_FINLAND = "FINLAND";		
		FLAG_DENMARK = "DENMARK";
		FLAG_GERMANY = "GERMANY";
		FLAG_FRANCE = "FRANCE";
		FLAG_SPAIN = "SPAIN";
		
		LABEL_MAP = "MAP";		
		LABEL_ENGLISH = "ENGLISH";	
		LABEL_SPANISH = "SPANISH";		
		LABEL_PORTUGUESE = "PORTUGUESE";
		
		LABEL_BOARD = "LEADERBOARD";
		LABEL_ENABLE_SFX = "ENABLE SOUND EFFECTS";		
		LABEL_ENABLE_MUSIC = "ENABLE BACKGROUND MUSIC";		
		LABEL_ENABLE_JUMPING = "SHOW JUMPING SCORE NUMBERS";
		LABEL_NOT_ENOUGH = "    YOU NEED TO GET ALL \nPREVOIUS STARS TO CONTINUE";
		LABEL_TRY_AGAIN = ":( TRY AGAIN";
		LABEL_MENU = "MENU";
		LABEL_CONGRATULATIONS = "CONGRATULATIONS";
		LABEL_LOADING = "LOADING";
		LABEL_LOCKED = "LOCKED";
		
		// Each tip is a single line with no newline, unlike the tutorial texts, so wrapping is
		// left to whatever widget displays it.
		LABEL_TIP1 = "THE FURTHER YOU GO THE MORE VALUABLE WILL THE POINTS BECOME";
		LABEL_TIP2 = "TRY TO COMBINE MOVIMENTS WHILE PLAYING";
		LABEL_TIP3 = "YOU NEED TO GET 2 STARS TO ADVANCE";
		LABEL_TIP5 = "SLIDE TO THE LEFT TO BREAK";
		LABEL_TIP4 = "CONNECT TO GOOGLE PLAY GAMES TO GET ACHIEVEMENTS AND CHECK THE SCORES";
		
		// The tutorial texts are assigned out of numeric order here (10, 13, 11, 12, then 9). Only
		// the field names decide which step shows which text.
		TUTO_WELLDONE = "Well done!";
		TUTO_WELCOME = "Welcome!";	
		TUTO_WELCOME_1 = "Tuca is a tropical bird from Brazil.";
		TUTO_WELCOME_2 = "He is able to go up and down to deviate from \nobjects like trees, balloons, kites, arrows etc...";
		TUTO_WELCOME_3 = "To move upward, slide your finger upward.";
		TUTO_WELCOME_4 = "To move downward, slide your finger downward.";	
		TUTO_WELCOME_5 = "When the things get too fast you can stop them for \na short period of time by sliding backward.";
		TUTO_WELCOME_6 = "Slide your finger backward.";		
		TUTO_WELCOME_7 = "Tuca can only stay at bottom, middle or top.\nby sliding your finger you can swap between \nthese positions.";
		TUTO_WELCOME_8 = "The velocity of objects and map difficult will increase with time.";
		TUTO_WELCOME_10 = "To get 3 stars Tuca needs to eat\n all fruits and avoid collisions.";
		TUTO_WELCOME_13 = "Let's get started on tuca's land, Brazil..";
		TUTO_WELCOME_11 = "The panel on the upper left corner\nshows the current stars and lives.\nYour current punctuation is also shown";
		TUTO_WELCOME_12 = "Get points and try to get the\nfirst position in the leaderboard";
		TUTO_WELCOME_9 = "You've got to get 2 stars on each map to advance";
		
		// Same content and padding as the TEXT_CREDIT initializer, so the credits page looks the
		// same before and after English is loaded.
		TEXT_CREDIT = "                              CREDITS\n\n\n"+
				"This game was made by Jordan Smith,\n" +
				"I would like to thank to:\nMy Wife, Friends and My Family\n\n" +
				"For any sugestion, Please send an email to: \n\n            " +
				"     CONTACT@MAIL.EXAMPLE\n\n" +
				"Tuca is free and maintained by advertisements\n\n" +
				"         Thank you for your understanding\n\n";
		TEXT_HISTORY = "                                   HISTORY\n\n\n"+
				"Tuca is a brazilian bird who looks for his family that \n" +
				"was smuggled to europe.Through his journey, tuca has \n" +
				"travelled from Brazil to Spain passing through bering\n" +
				"strait.You have helped him and thank to you he will be \n" +
				"able to see his family again.\n ";
	}	
	/**
	 * Assigns the Spanish text to every field. Its line padding is tuned separately from the other
	 * two languages, as in the not-enough-stars label and the credits page, so the three methods
	 * cannot share one layout.
	 */
	public static void Spanish(){
		LABEL_PRIVACY = "Política de Privacidad";
		BUTTON_ACCEPT = "Aceptar";
		TEXT_ASK_POLICE = "Hola antes de entrenar tu memoria debes aceptar nuestra ";
		
		BUTTON_CANCEL = "Cancelar";
		BUTTON_EXIT = "Salir";
		BUTTON_PLAY = "Jugar";		
		BUTTON_RATE = "Votar";
		BUTTON_CREDIT = "Créditos";
		BUTTON_RETURN = "Volver";
		
		// Here the main-menu button and the menu label are both the Spanish word for menu,
		// differing only in case.
		BUTTON_MAINMENU = "Menú";
		BUTTON_SETTING = "Configuraciones";
		BUTTON_SAVE = "Salvar";
		BUTTON_OK = "OK";
		BUTTON_RESTART = "Reiniciar";
		BUTTON_LETGO = "Comenzar";
		BUTTON_NEXT = "Siguiente";
		BUTTON_HOW_TO_PLAT = "¿Cómo jugar?";
		BUTTON_CONTINUE = "Completar";
		
		LABEL_MAP = "MAPA";
		
		FLAG_BRAZIL = "BRASIL";		
		FLAG_COLOMBIA = "COLOMBIA";	
		FLAG_PANAMA = "PANAMÁ";
		FLAG_CRICA = "C.RICA";		
		FLAG_NICARAGUA = "NICARAGUA";
		FLAG_MEXICO = "MÉJICO";
		FLAG_CANADA = "CANADÁ";
		FLAG_FINLAND = "FINLANDIA";		
		FLAG_DENMARK = "DINAMARCA";						
		FLAG_GERMANY = "ALEMANIA";
		FLAG_FRANCE = "FRANCIA";
		FLAG_SPAIN = "ESPAÑA";			
		
		LABEL_ENGLISH = "INGLÉS";	
		LABEL_SPANISH = "ESPAÑOL";		
		LABEL_PORTUGUESE = "PORTUGUÉS";
		LABEL_BOARD = "MARCADOR";
		LABEL_ENABLE_SFX = "ACTIVAR SONIDOS DE EFECTOS";		
		LABEL_ENABLE_MUSIC = "ACTIVAR MÚSICA";		
		LABEL_ENABLE_JUMPING = "MUESTRA LOS PUNTOS";			
		// Puts about thirty spaces after the newline so the second line sits under the middle of
		// the longer first line; the string also ends with a space.
		LABEL_NOT_ENOUGH = "    NECESITAS CONSEGUIR TODAS LAS ESTRELLAS \n                                  PARA CONTINUAR ";
		LABEL_TRY_AGAIN = "INTÉNTALO DE NUEVO";
		LABEL_CONGRATULATIONS = "FELICIDADES";
		LABEL_MENU = "MENÚ";
		LABEL_LOCKED = "BLOQUEADO";
		LABEL_LOADING = "CARGANDO";
		
		LABEL_TIP1 = "CUANTO MÁS LEJOS LLEGUES MÁS VALIOSOS SERÁN LOS PUNTOS";
		LABEL_TIP2 = "INTENTA COMBINAR LOS MOVIMENTOS";
		LABEL_TIP3 = "SE NECESITAN 2 ESTRELLAS PARA AVANZAR";
		LABEL_TIP5 = "DESLIZA EL DEDO HACIA LA IZQUIERDA PARA FRENAR";
		LABEL_TIP4 = "CONÉCTATE A GOOGLE PLAY GAMES PARA CONSEGUIR CONQUISTAS Y REVISAR EL MARCADOR";
		
		TUTO_WELLDONE = "Bien Hecho!";
		TUTO_WELCOME = "Bienvenido!";	
		TUTO_WELCOME_1 = "Tuca es un pájaro tropical brasileño.";
		TUTO_WELCOME_2 = "Se mueve hacia arriba y hacia abajo para desviarse \nde los objetos. ";
		TUTO_WELCOME_3 = "para subir, desliza tu dedo hacia arriba.";
		TUTO_WELCOME_4 = "para bajar, desliza tu dedo hacia abajo.";	
		TUTO_WELCOME_5 = "si vas muy deprisa puedes frenar \ndeslizando el dedo hacia atrás.";
		TUTO_WELCOME_6 = "desliza tu dedo hacia atrás."; 		 	
		// This line has no break inside its first sentence, unlike the other tutorial texts, so on
		// a narrow panel the widget must wrap it.
		TUTO_WELCOME_7 = "Tuca solo puede estar arriba, en el medio o abajo de la pantalla.\ndeslizando el dedo puedes alternar entre estas posiciones";
		TUTO_WELCOME_8 = "Los objetos van a aumentar de velocidad";
		TUTO_WELCOME_9 = "Tienes que conseguir 2 estrellas en cada mapa para avanzar";
		TUTO_WELCOME_10 = "Para conseguir 3 estrellas tuca necesita comerse\n todas las frutas y desviarse de todos los objetos";
		TUTO_WELCOME_11 = "Las vidas y las estrellas se mostrarán\nen la esquina superior izquierda.\nSe muestra también La puntuación actual";	
		TUTO_WELCOME_12 = "Obtener puntos y ganar la primera posición en el marcador.";
		TUTO_WELCOME_13 = "Vamos a empezar en el país de nacimiento de Tuca, Brasil..";
		
		// The Spanish credits use deeper indentation than the other languages because the
		// translated lines are longer. Changing the font or panel width means re-tuning these
		// spaces.
		TEXT_CREDIT = "                                               CRÉDITOS\n\n\n"+
				"Juego creado por Jordan Smith, Agradecimientos a:\n" +
				"Mi mujer, amigos y familia.\n\n" +
				"Si tienes alguna sugerencia, por favor envía un email a: \n\n                                 " +
				"CONTACT@MAIL.EXAMPLE\n\n" +
				"Tuca es un juego gratuíto que se mantiene gracias a la propaganda\n\n" +
				"                                  Gracias por tu comprensión\n\n";
		// The last line of the story is indented to centre it; unlike the other two languages, the
		// text ends without a newline.
		TEXT_HISTORY = "                                   HISTÓRIA\n\n\n"+
				"La familia de Tuca ha sido secuestrada y llevada a Europa.\n" +
				"Tuca ha viajado desde Brasil hasta España pasando por el\n" +
				"Estrecho de Bering. Gracias a tu ayuda tuca podrá\n" +
				"                      reencontrarse con su famíla. ";
		
	}	
	/**
	 * The field initializers give the text in effect at class load, before any language method
	 * runs. Every language method reassigns every one of these fields, so once a language is
	 * loaded these defaults are gone until the process restarts.
	 */
	public static String LABEL_PRIVACY = "Privacy Policy";		
	public static String LABEL_LOCKED = "LOCKED";
	public static String LABEL_LOADING = "LOADING";
	public static String LABEL_NOT_ENOUGH = "    YOU NEED TO GET ALL \nPREVOIUS STARS TO CONTINUE";
	public static String LABEL_TRY_AGAIN = ":( TRY AGAIN";
	public static String LABEL_CONGRATULATIONS = "CONGRATULATIONS";
	public static String LABEL_MENU = "MENU";
	public static String LABEL_TIP5 = "SLIDE TO THE LEFT TO BREAK";
	
	public static String LABEL_TIP1 = "THE FURTHER YOU GO THE MORE VALUABLE WILL THE POINTS BECOME";
	public static String LABEL_TIP2 = "TRY TO COMBINE MOVIMENTS WHILE PLAYING";
	public static String LABEL_TIP3 = "YOU NEED TO GET 2 STARS TO ADVANCE";
	public static String LABEL_TIP4 = "CONNECT TO GOOGLE PLAY GAMES TO GET ACHIEVEMENTS AND CHECK THE SCORES";
	
	public static String LABEL_ENABLE_SFX = "ENABLE SOUND EFFECTS";
	public static String LABEL_ENABLE_MUSIC = "ENABLE BACKGROUND MUSIC";	
	public static String LABEL_ENABLE_JUMPING = "SHOW JUMPING SCORE NUMBERS";
	
	public static String LABEL_BOARD = "LEADERBOARD";

	/**
	 * Default tutorial texts in English, identical to what english() assigns, so they stay the
	 * same when English is selected.
	 */
	public static String TUTO_WELLDONE = "Well done!";
	public static String TUTO_WELCOME = "Welcome!";	
	public static String TUTO_WELCOME_1 = "Tuca is a tropical bird from Brazil.";
	public static String TUTO_WELCOME_2 = "He is able to go up and down to deviate from \nobjects like trees, balloons, kites, arrows etc...";
	public static String TUTO_WELCOME_3 = "To move upward, slide your finger upward.";
	public static String TUTO_WELCOME_4 = "To move downward, slide your finger downward.";	
	public static String TUTO_WELCOME_5 = "When the things get too fast you can stop them for \na short period of time by sliding backward.";
	public static String TUTO_WELCOME_6 = "Slide your finger backward.";
	public static String TUTO_WELCOME_7 = "Tuca can only stay at bottom, middle or top.\nby sliding your finger you can swap between \nthese positions.";
	public static String TUTO_WELCOME_8 = "The velocity of objects and map difficult will increase with time.";
	public static String TUTO_WELCOME_9 = "You've got to get 2 stars on each map to advance";
	public static String TUTO_WELCOME_10 = "To get 3 stars Tuca needs to eat\n all fruits and avoid collisions.";		
	public static String TUTO_WELCOME_11 = "The panel on the upper left corner\nshows the current stars and lives.\nYour current punctuation is also shown";
	public static String TUTO_WELCOME_12 = "Get points and try to get the\nfirst position in the leaderboard";
	public static String TUTO_WELCOME_13 = "Let's get started on tuca's land, Brazil..";
		
	/**
	 * Default flag names, identical to the English ones.
	 */
	public static String FLAG_BRAZIL = "BRAZIL";		
	public static String FLAG_COLOMBIA = "COLOMBIA";	
	public static String FLAG_PANAMA = "PANAMA";
	public static String FLAG_CRICA = "C.RICA";		
	public static String FLAG_NICARAGUA = "NICARAGUA";
	public static String FLAG_MEXICO = "MEXICO";		
	public static String FLAG_CANADA = "CANADA";
	public static String FLAG_FINLAND = "FINLAND";		
	public static String FLAG_DENMARK = "DENMARK";				
	public static String FLAG_GERMANY = "GERMANY";
	public static String FLAG_FRANCE = "FRANCE";
	public static String FLAG_SPAIN = "SPAIN";
		
	public static String LABEL_MAP = "MAP";
	public static String LABEL_ENGLISH = "ENGLISH";	
	public static String LABEL_PORTUGUESE = "PORTUGUESE";		
	public static String LABEL_SPANISH = "SPANISH";
		
	/**
	 * Default button labels. Most are uppercase, whereas english() assigns title-case versions
	 * such as "Exit" and "Save", so they change appearance once English is loaded. Accept, OK and
	 * Complete are the exceptions and stay the same.
	 */
	public static String BUTTON_ACCEPT = "Accept";
	public static String	BUTTON_EXIT = "EXIT";
	public static String BUTTON_SAVE = "SAVE";
	

	public static String BUTTON_RESTART = "RESTART";
	public static String BUTTON_CONTINUE = "Complete";
	public static String BUTTON_LETGO = "START";
	public static String BUTTON_OK = "OK";
	public static String BUTTON_RETURN = "RETURN";
	public static String BUTTON_SETTING = "SETTING";
	public static String BUTTON_CREDIT = "CREDIT";
	public static String BUTTON_PLAY = "PLAY";		
	public static String BUTTON_CANCEL = "CANCEL";
	public static String BUTTON_NEXT = "NEXT";
	public static String BUTTON_MAINMENU = "MAIN MENU";	
	public static String BUTTON_HOW_TO_PLAT = "HOW TO PLAY?";	
	public static String BUTTON_RATE = "RATE";
	/**
	 * Default credits page, identical to the one english() assigns, including the hand-placed
	 * spaces and blank lines.
	 */
	public static String TEXT_CREDIT = "                              CREDITS\n\n\n"+
			"This game was made by Jordan Smith,\n" +
			"I would like to thank to:\nMy Wife, Friends and My Family\n\n" +
			"For any sugestion, Please send an email to: \n\n            " +
			"     CONTACT@MAIL.EXAMPLE\n\n" +
			"Tuca is free and maintained by advertisements\n\n" +
			"         Thank you for your understanding\n\n";
	/**
	 * Default story page, identical to the English one.
	 */
	public static String TEXT_HISTORY = "                                   HISTORY\n\n\n"+
			"Tuca is a brazilian bird who looks for his family that \n" +
			"was smuggled to europe.Through his journey, tuca has \n" +
			"travelled from Brazil to Spain passing through bering\n" +
			"strait.You have helped him and thank to you he will be \n" +
			"able to see his family again.\n ";
	/**
	 * Default privacy prompt, worded differently from the English prompt that english() assigns.
	 * Like that prompt, it ends with a space so that following text stays separated.
	 */
	public static String TEXT_ASK_POLICE = "Before starting to improve your memory you have to accept our ";
	
	
}
