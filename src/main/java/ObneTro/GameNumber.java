package ObneTro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * This class draws a whole number with the digit regions ("0" to "9",
 * "plus" and "minus") of a number atlas.
 */
public class GameNumber {

	/** The design size that positions and digit sizes are fractions of */
	static final float DESIGN_WIDTH = 720f, DESIGN_HEIGHT = 1280f;

	private TextureAtlas atlas;
	private long value;
	private String text = "0"; // The glyphs drawn: an optional sign and the digits
	private float x, y, Width, Height;
	private Color color = new Color(Color.WHITE);
	private boolean invert = false, auto = false, yAxis = false, toDraw = true;

	public GameNumber(TextureAtlas atlas) {
		this.atlas = atlas;
	}

	/**
	 * @param x (The X position, a fraction of the design width)
	 * @param y (The Y position, a fraction of the design height)
	 * @param height (The digit height, a fraction of the design height)
	 * @param width (The digit width, a fraction of the design height, so the digit keeps its shape)
	 */
	public void setup(float x, float y, float height, float width) {
		setXY(x, y);
		Height = height * DESIGN_HEIGHT;
		Width = width * DESIGN_HEIGHT;
	}

	/**
	 * Set the X and Y position in fractions of the design size
	 * @param x (The position X)
	 * @param y (The position Y)
	 */
	public void setXY(float x, float y) {
		this.x = x * DESIGN_WIDTH;
		this.y = y * DESIGN_HEIGHT;
	}

	public void setNumber(long number) {
		value = number;
		text = String.valueOf(number);
	}

	/**
	 * @param number (The number to draw)
	 * @param sign (The sign drawn before it, '+' or '-')
	 */
	public void setNumber(long number, char sign) {
		value = number;
		text = sign + String.valueOf(number);
	}

	public long getValue() {
		return value;
	}

	private TextureRegion getGlyph(char c) {
		return atlas.findRegion(c == '+' ? "plus" : c == '-' ? "minus" : String.valueOf(c));
	}

	/**
	 * With auto, a glyph is as wide as its region's proportions give at the digit height
	 */
	private float getGlyphWidth(TextureRegion glyph) {
		return auto ? Height * glyph.getRegionWidth() / glyph.getRegionHeight() : Width;
	}

	/**
	 * Get the drawn width of the number, in world units
	 */
	public float getWidth() {
		float w = 0;
		for(char c : text.toCharArray())
			w += getGlyphWidth(getGlyph(c));
		return w;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	/**
	 * @param invert (When true the number ends at X instead of starting there)
	 */
	public void setInvert(boolean invert) {
		this.invert = invert;
	}

	public void setAuto(boolean auto) {
		this.auto = auto;
	}

	/**
	 * @param yAxis (Tells the owner that this number moves on the Y axis)
	 */
	public void setYaxis(boolean yAxis) {
		this.yAxis = yAxis;
	}

	public boolean getYAxis() {
		return yAxis;
	}

	public void setToDraw(boolean toDraw) {
		this.toDraw = toDraw;
	}

	public void draw(Batch batch) {
		if(!toDraw)
			return;
		float cx = invert ? x - getWidth() : x;
		batch.setColor(color);
		for(char c : text.toCharArray()) {
			TextureRegion glyph = getGlyph(c);
			float w = getGlyphWidth(glyph);
			batch.draw(glyph, cx, y, w, Height);
			cx += w;
		}
		batch.setColor(Color.WHITE);
	}
}
