package ObneTro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * The background picture of the map. Its numbers are world units
 * of the camera that draws it.
 */
public class Background {

	private Texture texture;
	private float x, y, Width, Height, XVelocity, YVelocity;
	private UpdateMethod updateMethod;

	/**
	 * @param id (The background id of the reference file, whose texture must be loaded)
	 */
	public Background(String id) {
		texture = MapBuilderClient.gameLoader.getTexture(MapBuilderClient.GetBackgroundPathById(id).trim());
	}

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setSize(float w, float h) {
		Width = w;
		Height = h;
	}

	/**
	 * The velocities of the map line. The update method gets the same numbers.
	 */
	public void setXVelocity(float x) {
		XVelocity = x;
	}

	public void setYVelocity(float y) {
		YVelocity = y;
	}

	public void setUpdateMethod(UpdateMethod updateMethod) {
		this.updateMethod = updateMethod;
	}

	/**
	 * Draw the background, then move it by its update method
	 * @param batch (The batch to draw with)
	 */
	public void draw(Batch batch) {
		batch.draw(texture, x, y, Width, Height);
		x = updateMethod.updateX(x);
		y = updateMethod.updateY(y);
	}
}
