/*
 * Draws a screen-relative image button as a scene2d actor, with position and size given as
 * fractions of the screen size measured once at construction. Each constructor takes its images as
 * textures, as texture regions, or as asset names resolved through MapBuilderClient.gameLoader.
 * The two-image forms enable switching with setToggle. draw chooses the image from the flags set
 * by the constructor and by setToggle, and tints it with the colour given to setColor.
 */
package GameComponent;

import ObneTro.MapBuilderClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GameButton extends Actor {
	private Color c = Color.WHITE;
	/**
	 * True for every constructor except the single-name one; when it is false, draw ignores
	 * istogled and always shows todraw.
	 */
	boolean togled = false;
	boolean istogled = false;
	/**
	 * Set only by the region constructor, so that draw uses t1 and t2 instead of the textures.
	 */
	boolean region = false;
	Texture todraw2;
	private float Widthf,
	Heightf;
	float x, y, w, h;
	Texture todraw;
	TextureRegion t1;
	TextureRegion t2;

	public GameButton(Texture todraw, Texture todraw2, float x, float y, float w, float h) {
		this.todraw2 = todraw2;
		this.todraw2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Widthf = Gdx.graphics.getWidth();
		Heightf = Gdx.graphics.getHeight();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		// The actor bounds, which scene2d uses for hit testing, are inset from the drawn image:
		// with y=0.1, h=0.3 and a screen 1000 pixels high, the image spans 100 to 400 but the
		// bounds run from 150 to 350.
		setX(x * Widthf);
		setY((y + 0.05f) * Heightf);
		setWidth((this.w - 0.05f) * Widthf);
		setHeight((this.h - 0.1f) * Heightf);
		this.todraw = todraw;
		this.todraw.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		togled = true;
	}

	/**
	 * The first region argument is shown while the button is untoggled, and the second while it is
	 * toggled.
	 */
	public GameButton(TextureRegion t2 , TextureRegion t1 ,float x, float y, float w, float h) {
		this.t1 = t1;
		region = true;
		Widthf = Gdx.graphics.getWidth();
		Heightf = Gdx.graphics.getHeight();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		setX(x * Widthf);
		setY((y + 0.05f) * Heightf);
		setWidth((this.w - 0.05f) * Widthf);
		setHeight((this.h - 0.1f) * Heightf);
		this.t2 = t2;
		togled = true;
	}


	public GameButton(String s,  float x, float y, float w, float h) {
		Widthf = Gdx.graphics.getWidth();
		Heightf = Gdx.graphics.getHeight();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		setX(x * Widthf);
		setY((y + 0.05f) * Heightf);
		setWidth((this.w - 0.05f) * Widthf);
		setHeight((this.h - 0.1f) * Heightf);
		this.todraw = MapBuilderClient.gameLoader.getTexture(s);
		this.todraw.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	public GameButton(String s, String s1, float x, float y, float w, float h) {
		this.todraw2 = MapBuilderClient.gameLoader.getTexture(s1);
		this.todraw2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Widthf = Gdx.graphics.getWidth();
		Heightf = Gdx.graphics.getHeight();
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		setX(x * Widthf);
		setY((y + 0.05f) * Heightf);
		setWidth((this.w - 0.05f) * Widthf);
		setHeight((this.h - 0.1f) * Heightf);
		this.todraw = MapBuilderClient.gameLoader.getTexture(s);
		this.todraw.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		togled = true;
	}

	public void setToggle(boolean b) {
		istogled = b;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(c);
		if(!togled)
			batch.draw(todraw, x * Widthf, y * Heightf, w * Widthf, h * Heightf);
		else if(!region)
		{
			if(istogled)
				batch.draw(todraw2, x * Widthf, y * Heightf, w * Widthf, h * Heightf);
			else
				batch.draw(todraw, x * Widthf, y * Heightf, w * Widthf, h * Heightf);
		}
		else
		{
			if(istogled)
				batch.draw(t1, x * Widthf, y * Heightf, w * Widthf, h * Heightf);
			else
				batch.draw(t2, x * Widthf, y * Heightf, w * Widthf, h * Heightf);
		}
		// Resets the batch tint so that actors drawn afterwards are not coloured by c.
		batch.setColor(Color.WHITE);
		super.draw(batch, parentAlpha);
	}

	public void ChangeTexture(String s) {
		if (todraw != null) todraw.dispose();
		todraw = MapBuilderClient.gameLoader.getTexture(s);
		todraw.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	@Override
	public void setColor(Color color) {
		this.c = color;
	}

}
