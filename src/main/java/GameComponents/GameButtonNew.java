/*
 * Wraps a scene2d TextButton built from a named atlas and gives it its own bitmap font; the atlas
 * regions "0001" and "0002" supply the normal and the pressed or checked look. The size factors
 * are static, so every instance shares the screen fractions set by the last constructor or resize
 * call. getWidth and getHeight multiply these factors by the current screen size. The toggle
 * methods keep isToggled in step with the button's checked state.
 */
package GameComponents;

import GameSetup.GameSetup;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class GameButtonNew {
	private static float Height;
	private static float Width;

	public boolean isClicked = false;
	public boolean isToggled = false;
	/**
	 * True while no toggleOnce is pending; toggleOnce clears it and reset sets it back, so each of
	 * them flips the button at most once per cycle.
	 */
	public boolean ToggledOnce = true;

	public TextButton button = null;
	private Skin skin = null;
	private TextureAtlas texture = null;
	private BitmapFont fnt = null;
	private TextButton.TextButtonStyle textButtonStyle = null;

	private float X, Y;

	public GameButtonNew(String path, int type, float X, float Y, float Width, float Height, String Text) {

		this.fnt = new BitmapFont(Gdx.files.internal(GameSetup.GAME_FNT), Gdx.files.internal(GameSetup.GAME_FNT_PNG), false);

		fnt.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		fnt.getData().setScale(.7f);
		fnt.setColor(235f / 255f, 223f / 255f, 153f / 255f, 1f);

		this.X = X;
		this.Y = Y;
		GameButtonNew.Height = Height;
		GameButtonNew.Width = Width;
		this.texture = MapBuilderClient.gameLoader.getAtlas(path);
		this.skin = new Skin();
		skin.addRegions(texture);
		this.textButtonStyle = new TextButton.TextButtonStyle();
		// type 0: push button, type 1: toggle button
		if(type == 0) {
			this.textButtonStyle.up = skin.getDrawable("0001");
			this.textButtonStyle.down = skin.getDrawable("0002");
		}
		if(type == 1)
			{
				this.textButtonStyle.up = skin.getDrawable("0001");
				this.textButtonStyle.checked = skin.getDrawable("0002");		
			}
		

		this.textButtonStyle.font = this.fnt;
		this.textButtonStyle.fontColor = this.fnt.getColor();
		this.button = new TextButton(Text, textButtonStyle);
		// X and Y are pixels, while the size below is scaled from screen fractions.
		this.button.setPosition(X, Y);

		this.button.getLabel().setAlignment(Align.center);

		this.button.setSize(Width * Gdx.graphics.getWidth(), Height * Gdx.graphics.getHeight());

	}

	/**
	 * Overwrites the shared factors with the given values as they are, which changes getWidth and
	 * getHeight for every instance.
	 */
	public static void resize(int W, int H) {
		Width = W;
		Height = H;
	}

	public void dispose() {
		if (skin != null) {
			skin.dispose();
		}
		if (texture != null) {
			texture.dispose();
		}
		if (fnt != null) {
			fnt.dispose();
		}
	}
	public void Contract()
	{
		// Shrinks only this button's own font, which no other instance uses; DisContract restores
		// the constructor's scale of 0.7.
		textButtonStyle.font.getData().setScale(.34f);
	}
	public void DisContract()
	{
		textButtonStyle.font.getData().setScale(.7f);
	}

	public TextButton getButton() {
		return this.button;
	}

	public float getWidth() {
		return Width * Gdx.graphics.getWidth();
	}

	public float getHeight() {
		return Height * Gdx.graphics.getHeight();
	}

	public float getX() {
		return X;
	}

	public float getY() {
		return Y;
	}

	/**
	 * Changes only the values that getX and getY return; the button keeps the position set in the
	 * constructor.
	 */
	public void setXY(float x, float y) {
		this.X = x;
		this.Y = y;
	}

	public void toggle() {
		isToggled = !isToggled;
		button.toggle();
	}

	public void toggleOnce() {
		if (ToggledOnce) {
			isToggled = true;
			ToggledOnce = false;
			button.toggle();
		}
	}

	public void reset() {
		if (!ToggledOnce) {
			isToggled = false;
			ToggledOnce = true;
			button.toggle();
		}
	}

	public boolean isToggled() {
		return isToggled;
	}

	public void setText(String txt) {
		this.button.setText(txt);
	}

}
