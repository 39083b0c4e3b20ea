package ObneTro;

/**
 * A path of the map, from (x1, y1) to (x2, y2), as a PATH line gives it.
 */
public class GamePath {

	private float x1, y1, x2, y2, speedX, speedY;
	private UpdateMethod updateMethod;

	public GamePath(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public void setSpeed(float x, float y) {
		speedX = x;
		speedY = y;
	}

	public void setUpdateMode(UpdateMethod updateMethod) {
		this.updateMethod = updateMethod;
	}
}
