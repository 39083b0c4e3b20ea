package ObneTro;

/**
 * This class moves a GameSprite or a Background every frame,
 * the way its TYPE says (the codes of GameSprite.UpdateMethodList).
 */
public class UpdateMethod {

	public int TYPE;
	private float DefaultWidth, DefaultHeight, xSpeed, ySpeed;
	private float[] direction = {1f, 1f}; // Direction on the line, X and Y
	private GameSprite reference; // The sprite that this method moves

	/**
	 * @param DefaultWidth (The width that the line ends of the sprite are fractions of)
	 * @param DefaultHeight (The height that the line ends of the sprite are fractions of)
	 * @param type (NONE, UPDATE, UPDATE_LINE or UPDATE_BY_SETTING)
	 * @param xSpeed (The X units moved per frame)
	 * @param ySpeed (The Y units moved per frame)
	 */
	public UpdateMethod(float DefaultWidth, float DefaultHeight, int type, float xSpeed, float ySpeed) {
		this.DefaultWidth = DefaultWidth;
		this.DefaultHeight = DefaultHeight;
		TYPE = type;
		this.xSpeed = xSpeed;
		this.ySpeed = ySpeed;
	}

	/**
	 * The start position (x, y) is where the map placed the sprite, which
	 * the sprite already holds, so the moves start from there.
	 */
	public UpdateMethod(float DefaultWidth, float DefaultHeight, int type, float xSpeed, float ySpeed, float x, float y) {
		this(DefaultWidth, DefaultHeight, type, xSpeed, ySpeed);
	}

	public void setReference(GameSprite sprite) {
		reference = sprite;
	}

	public float updateX(float x) {
		if(reference == null)
			return move(x, xSpeed, xSpeed, x, x, 0);
		return move(x, xSpeed, reference.getSpeedX(), reference.getXFrom() * DefaultWidth, reference.getXTo() * DefaultWidth, 0);
	}

	public float updateY(float y) {
		if(reference == null)
			return move(y, ySpeed, ySpeed, y, y, 1);
		return move(y, ySpeed, reference.getSpeedY(), reference.getYFrom() * DefaultHeight, reference.getYTo() * DefaultHeight, 1);
	}

	/**
	 * No update method turns the sprite.
	 */
	public float updateAng(float ang) {
		return ang;
	}

	/**
	 * @param position (The current position on one axis)
	 * @param speed (The own speed of this method)
	 * @param speedSet (The speed set on the sprite, for UPDATE_BY_SETTING)
	 * @param from (One end of the line, for UPDATE_LINE)
	 * @param to (The other end of the line)
	 * @param axis (0 for X, 1 for Y)
	 * @return The new position
	 */
	private float move(float position, float speed, float speedSet, float from, float to, int axis) {
		switch(TYPE) {
			case GameSprite.UpdateMethodList.UPDATE:
				return position + speed;
			case GameSprite.UpdateMethodList.UPDATE_LINE:
				// Goes back and forth between the two ends, turning where it passes one.
				float next = position + speed * direction[axis];
				float low = Math.min(from, to), high = Math.max(from, to);
				if(next > high || next < low) {
					direction[axis] = -direction[axis];
					next = Math.max(low, Math.min(next, high));
				}
				return next;
			case GameSprite.UpdateMethodList.UPDATE_BY_SETTING:
				return position + speedSet;
			default:
				return position;
		}
	}
}
