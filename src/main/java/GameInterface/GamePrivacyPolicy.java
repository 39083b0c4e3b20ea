/*
 * Shows a modal privacy prompt over the screen: a dimmed backdrop, a bordered panel with the
 * request text, an accept button and a tappable policy link on a Stage. Each frame, render
 * recomputes the panel from the current screen size and moves the button and link relative to it
 * before drawing the stage. Accepting stores a persisted flag and switches the game to the playing
 * screen. Half a second later it passes input to GamePlay's stage, and off desktop, when ads are
 * enabled, it starts the ads.
 */
package GameInterface;

import GameSetup.GameLanguage;
import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.jalnetor.game.JalneTorGame;

public class GamePrivacyPolicy {
	private float purplePromptBorderModelWidth = 0, purplePromptBorderModelHeight = 0, purplePromptBorderModelX = 0, purplePromptBorderModelY = 0, purplePromptBorderModelScale = 0.60f;

	private float BT_W = .27f, BT_H = .09f;
	private float fnt_x_scale = 0.0008f, fnt_y_scale = 0.002f;
	public Stage s;
	private GlyphLayout txt = new GlyphLayout();

	/**
	 * Captured once, when the object is built, so the button size and the font scales keep the
	 * screen size of that moment.
	 */
	private float DefaultHeightBt = Gdx.graphics.getHeight(), DefaultWidthBt = Gdx.graphics.getWidth();

	private Texture bl, purplePromptBorderModel;

	private TextButton accept;
	private Label privacyLink;

	private Skin skin;
	JalneTorGame mgdx;

	public GamePrivacyPolicy(JalneTorGame mgdx) {
		s = new Stage(new ScreenViewport());
		this.mgdx = mgdx;

		bl = MapBuilderClient.gameLoader.getTexture("data/interface/bl.png");
		purplePromptBorderModel = MapBuilderClient.gameLoader.getTexture("data/interface/wleves.png");

		createButtons();
	}

	private void createButtons() {
		skin = new Skin();
		TextureAtlas buttonTextureAtlas = MapBuilderClient.gameLoader.getAtlas("data/interface/play.atlas");
		skin.addRegions(buttonTextureAtlas);
		TextButton.TextButtonStyle btStyle = new TextButton.TextButtonStyle();
		btStyle.font = JalneTorGame.fnt;
		btStyle.up = skin.getDrawable("0002");
		btStyle.down = skin.getDrawable("0001");

		accept = new TextButton(GameLanguage.BUTTON_ACCEPT, btStyle);
		// Both dimensions scale with the screen height, which keeps the button at 3:1; at 1000
		// pixels high it is 270 by 90.
		accept.setSize(BT_W * DefaultHeightBt, BT_H * DefaultHeightBt);

		accept.setY(0);
		accept.setX((DefaultWidthBt) * 0.5f - accept.getWidth() / 2);
		accept.setColor(1, 1, 1, 1);
		// At 1000 pixels high this gives scales of about 0.885 by 1.125, a quarter above the scale
		// used for the prompt text and the link.
		accept.getLabel().setFontScale(fnt_x_scale  * DefaultHeightBt * 1.5f * 0.59f * 1.25f, fnt_y_scale * DefaultHeightBt * 0.45f * 1.25f);

		accept.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// flush writes the preference to storage, so the choice survives a restart.
				mgdx.getSettings().putBoolean("policyAccepted", true);
				mgdx.getSettings().flush();
				JalneTorGame.SCREEN = JalneTorGame.ScreenList.SCREEN_PLAYING;
				JalneTorGame.SUB_SCREEN = JalneTorGame.ScreenList.SUB_SCREEN_NONE;

				// hand input to the game screen after a short delay
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						Gdx.input.setInputProcessor(GamePlay.s);
					}
				}, 0.5f);

				if (Gdx.app.getType()!= Application.ApplicationType.Desktop && !GameSetup.NOADS) {
					JalneTorGame.adsController.loadInterstitial();
					JalneTorGame.adsController.showBannerAd();
				}
			}

		});
		s.addActor(accept);

		Label.LabelStyle fnt_lbsStyle = new Label.LabelStyle();
		// Sets the shared font's scale before the font is used in the link's style; drawText
		// reapplies the same scale each frame.
		JalneTorGame.fnt.getData().setScale(fnt_x_scale  * DefaultHeightBt * 1.5f * 0.59f,
				fnt_y_scale * DefaultHeightBt * 0.45f);
		fnt_lbsStyle.font = JalneTorGame.fnt;
		fnt_lbsStyle.fontColor = new Color(0f, 1f, 0f, 1f);

		privacyLink = new Label(GameLanguage.LABEL_PRIVACY, fnt_lbsStyle);
		privacyLink.setFontScale(fnt_x_scale  * DefaultHeightBt * 1.5f * 0.59f, fnt_y_scale
				* DefaultHeightBt * 0.45f);
		// Provisional placement; drawText recentres the link on the panel every frame.
		privacyLink.setX(JalneTorGame.DefaultWidth/2.0f - privacyLink.getWidth()/2);
		privacyLink.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
				Gdx.net.openURI("https://policy.example/privacy");
            }
        });
		s.addActor(privacyLink);

	}

	public void render(Batch batch) {

		// On a 1000 by 1000 screen the panel is about 766 wide and 300 high, placed at x 117 and y
		// 400, so its centre sits at 55% of the screen height.
		purplePromptBorderModelWidth = Gdx.graphics.getWidth() * 1.11f * purplePromptBorderModelScale * 1.15f;
		purplePromptBorderModelHeight = Gdx.graphics.getHeight() * 0.625f * purplePromptBorderModelScale * 0.80f;
		purplePromptBorderModelX = Gdx.graphics.getWidth() / 2 - purplePromptBorderModelWidth * 0.5f;
		purplePromptBorderModelY = Gdx.graphics.getHeight() * 0.55f - purplePromptBorderModelHeight * 0.5f;

		// Puts the button under the panel with a gap of 2% of the screen height; at 1000 pixels
		// high, with a 90-pixel button, it lands at y 290.
		accept.setY(purplePromptBorderModelY - accept.getHeight() - Gdx.graphics.getHeight() * 0.02f);
		accept.setX((DefaultWidthBt) * 0.5f - accept.getWidth() / 2);

		batch.begin();
		// The 0.8 alpha applies to the backdrop, the panel and the prompt text, all drawn while
		// this batch is open.
		batch.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, 0.8f);

		batch.draw(bl, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.draw(purplePromptBorderModel, purplePromptBorderModelX, purplePromptBorderModelY,
		   purplePromptBorderModelWidth, purplePromptBorderModelHeight);

		drawText(batch);

		batch.end();

		// The stage draws with its own batch, so it runs after batch.end() and its button and link
		// appear above the panel.
		s.act();
		s.draw();
	}

	private void drawText(Batch batch) {
		float centerW = purplePromptBorderModelWidth * 0.90f;
		JalneTorGame.fnt.getData().setScale(fnt_x_scale * DefaultHeightBt * 1.5f * 0.59f,
					fnt_y_scale * DefaultHeightBt * 0.45f);
		// The text is measured with the same width, alignment and wrapping as the draw call below,
		// so txt.height matches the drawn text.
		txt.setText(JalneTorGame.fnt , GameLanguage.TEXT_ASK_POLICE, Color.WHITE, centerW, Align.center, true);
		float txtX = purplePromptBorderModelX + purplePromptBorderModelWidth * 0.5f - centerW / 2;
		// BitmapFont draws downward from y, so adding half the text height centres the wrapped
		// block at 55% of the panel's height.
		float txtY = purplePromptBorderModelY+purplePromptBorderModelHeight * 0.55f + txt.height / 2;
		JalneTorGame.fnt.setColor(Color.WHITE);
		JalneTorGame.fnt.draw(batch, GameLanguage.TEXT_ASK_POLICE, txtX, txtY, centerW, Align.center, true);
		
		// place the policy link just below the prompt text
		privacyLink.setX(purplePromptBorderModelX + purplePromptBorderModelWidth/2 - privacyLink.getWidth()/2);
		// Places the link below the bottom of the prompt text, with an extra gap of 1% of the
		// default height.
		privacyLink.setY(txtY - privacyLink.getHeight() - txt.height - JalneTorGame.DefaultHeight*0.01f);
	}

	public void dispose() {
		if (bl != null) {
			bl.dispose();
		}		
		if (skin != null) {
			skin.dispose();
		}
		s.dispose();

	}

}
