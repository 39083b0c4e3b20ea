package ObneTro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import java.util.HashMap;

/**
 * This class is reponsible to manage all the custom
 * GameSprite that Map Builder allow to you create.
 */
public class GameSprite {

	private String ThisSpriteType; // The Sprite type to identify the custom sprite
	private int upd, health = -1; // Update type id of a custom sprite, Health for Sprite
	private float elapsedTime = 0, elapsedEffectTime = 0, FixedSpeedX = 0f, FixedSpeedY = 0f, FixedSpeedXADD = 0,
			FixedSpeedYADD = 0, Xfrom, Yfrom, Xto, Yto, Width, Height, Width_Por, Height_Por,
			OrigX = 0f, OrigY = 0f, ScaleX = 1f, ScaleY = 1f, x2, COUNTERF = 0f, timer1;
	float x3, xe, ye, we, he;
	private boolean flipx = false, flipy = false, Destroyed = false, EnableAllBones = false, dangerous = false, Good = false,
			EffectFollowOwner = false, InvalidForCollision = false, bringToFront = false;
	private boolean isRotating = false, drawMain = true, isFrozen = false, enableAutoFlipRotation = true;
	private boolean drawEffect = false, entableTimer1 = false;
	private String tag; //Identify the type if needed
	private int COUNTER = 0;
	Polygon POLYGON; //Sprite Collision Polygon
	private float Rotation = 0f, timer1const = 0f, tiemr1restin = 0f, RelativeSpeedX = 0f, RelativeSpeedY = 0f;
	private float x, y, speedX = 0f, speedY = 0f, YDeslocation = 0f; //Sprite position in the map and Speed
	private Rectangle bones, dbones, ubones, fbones, bdown, bright, bleft, btop;
	private Array<Animation> animation, EffectAnimation; // Main animation array
	private HashMap<Integer, String> ANIMATION_LIST;
	private int AnimationToPlay = 0, ANIMATION_COUNTER = 0, EffectToPlay = 0;
	private Color color, EffectColor; // To define Sprite Color
	TextureRegion[] Frames, EffectFrames; // Animation frames
	/**
	 * These are shared by all sprites and scale positions, sizes and bone strips.
	 */
	static float DHeight, DWidth;
	float[] points;
	private static boolean DrawBones = false;
	private UpdateMethod updateMethod;
	float xBonesShift, yBonesShift, wBonesShift, hBonesShift;
	private int direction_x = 0, direction_y = 0;
	TextureRegion toDraw;


	/**
	 * Width and Height are still 0 here, so every bone starts empty until setSize is called and
	 * draw runs. The colors are copies, so tinting never alters Color.WHITE.
	 */
	public GameSprite(String SpriteName) {
		ThisSpriteType = SpriteName;
		ANIMATION_LIST = new HashMap<Integer, String>();
		color = new Color(Color.WHITE);
		EffectColor = new Color(Color.WHITE);
		animation = new Array<Animation>();
		EffectAnimation = new Array<Animation>();
		x = 0;
		y = 0;
		//Initializing Sprite Bones
		bones = new Rectangle(x, y, Width, Height);
		ubones = new Rectangle(x, y, Width, Height);
		dbones = new Rectangle(x, y, Width, Height);
		fbones = new Rectangle(x, y, Width, Height);
		bdown = new Rectangle(x, y, Width, Height);
		bright = new Rectangle(x, y, Width, Height);
		btop = new Rectangle(x, y, Width, Height);
		bleft = new Rectangle(x, y, Width, Height);
		toDraw = new TextureRegion();
	}

	/**
	 * This is static, so it applies to every sprite at once.
	 */
	public static void EnableSpriteBones(boolean state) {
		DrawBones = state;
	}

	public static boolean getBonesState() {
		return DrawBones;
	}
	
	public void setYDeslocation(float Yd) {
		YDeslocation = Yd;
	}

	public void SetDestroyed(boolean t) {
		Destroyed = t;
	}

	public boolean GetDestroyed() {
		return Destroyed;
	}

	/**
	 * Add a bunch of animation frames to the sprite animation array
	 * @param SpriteSheet (The atlas that contains the frames)
	 * @param ARRAY (The names of the frame regions in the atlas)
	 * @param ANIMATION_NAME (The name of the animation)
	 * @param animSpeed (The speed between the frame animation)
	 */
	public void addAnimation(TextureAtlas SpriteSheet, String[] ARRAY, String ANIMATION_NAME, float animSpeed) {
		// The key is the call order, which is also the index this animation gets in the animation
		// array.
		ANIMATION_LIST.put(ANIMATION_COUNTER, ANIMATION_NAME);
		ANIMATION_COUNTER++;

		Frames = new TextureRegion[ARRAY.length];
		int i = 0;
		for(String Frame : ARRAY) {
			// A frame name missing from the atlas leaves a null frame in the array.
			Frames[i] = SpriteSheet.findRegion(Frame);
			i++;
		}

		
		// animSpeed is a rate, turned here into seconds per frame. An animSpeed of 10 gives 0.1 s
		// per frame.
		Animation a = new Animation(1f / animSpeed, Frames);
		animation.add(a);
		// Frames only carries the regions into the Animation and is cleared between calls.
		Frames = null;
	}

	
	public void SetAnimation(int animationID) {
		AnimationToPlay = animationID;
	}

	/**
	 * @param animationID (The index of the animation in the animationArray)
	 * @param mode (The kind of the playback mode)
	 */
	public void setPlayMode(int animationID, Animation.PlayMode mode) {
		animation.get(animationID).setPlayMode(mode);
	}

	public String getSpriteType() {
		return ThisSpriteType;
	}

	public void setAutoAdjustAngleIfFliped(boolean state) {
		enableAutoFlipRotation = state;
	}

	public void  addEffectAnimation(TextureAtlas SpriteSheet, String[] ARRAY, float animSpeed) {		
		EffectFrames = new TextureRegion[ARRAY.length];
		int i = 0;
		for(String Frame : ARRAY) {
			EffectFrames[i] = SpriteSheet.findRegion(Frame);
			i++;
		}

		Animation a = new Animation(1f / animSpeed, EffectFrames);
		EffectAnimation.add(a);
		EffectFrames = null;
	}

	public void setEffectAnimation(int animationID) {
		EffectToPlay = animationID;
	}

	/**
	 * @param animationID (The index of the animation in the animationArray)
	 * @param mode (The kind of the playback mode)
	 */
	public void setEffectPlayMode(int animationID, Animation.PlayMode mode) {
		EffectAnimation.get(animationID).setPlayMode(mode);
	}

	public void setEffectXY(float x, float y) {
		xe = x;
		ye = y;
	}

	public void setEffectSize(float w, float h) {
		we = w;
		he = h;
	}

	public float getEffectHeight() {
		return he;
	}

	public float getEffectWidth() {
		return we;
	}

	public float getEffectX() {
		return xe;
	}

	public void setEffectX(float effectX) {
		xe = effectX;
	}

	public float getEffectY() {
		return ye;
	}

	public void setEffectY(float effectY) {
		ye = effectY;
	}

	public void PlayEffect(int animationID) {
		EffectToPlay = animationID;
		drawEffect = true;
	}

	public void StopEffect() {
		drawEffect = false;
	}

	public void SetEffectPositionLocked(boolean t) {
		EffectFollowOwner = t;
	}

	public void draw(Batch batch) {
		// The timer advances once per draw call, not per second. With addTime 1 and base 3,
		// successive values are 1, 2, 3, 4, then 0. The peak is base + addTime.
		if(entableTimer1) {
			if(timer1 <= tiemr1restin)
				timer1+=timer1const;
			else
				timer1 = 0;
		}

		//Update Sprite Bones, Without Image rotation
		bones = new Rectangle(x + xBonesShift, y + yBonesShift, Width + wBonesShift, Height + hBonesShift);
		// The edge strips scale with the screen. With DHeight 1000 the bottom strip is 1 unit tall
		// and sits 10 units above y. With DWidth 1000 the side strips are 0.75 units wide.
		bdown = new Rectangle(x + xBonesShift,y + 0.01f * DHeight + yBonesShift, Width + wBonesShift,DHeight * 0.001f);
		btop = new Rectangle(x + xBonesShift, y + Height - 0.03f * DHeight + yBonesShift + hBonesShift, Width + wBonesShift, DHeight * 0.001f);
		// The right strip lies just inside the right edge and the left strip just outside the left
		// edge. Both start 1% of DHeight above the bottom. With Height 100 and DHeight 1000 they
		// span 60 units, from y+10 to y+70.
		bright = new Rectangle(x + Width + xBonesShift + wBonesShift - DWidth * 0.00075f,y + yBonesShift + DHeight * 0.01f ,DWidth * 0.00075f, Height - DHeight * 0.04f + hBonesShift);
		bleft = new Rectangle(x + xBonesShift - DWidth * 0.00075f,y + yBonesShift + 0.01f * DHeight ,DWidth * 0.00075f, Height - DHeight * 0.04f + hBonesShift);
		// The up, down and front areas are rebuilt only when all bones are enabled. Otherwise they
		// keep their last values, which are the empty rectangles from the constructor if never
		// enabled.
		if(EnableAllBones) {
			ubones = new Rectangle(x + DWidth * 0.0125f, DHeight - Height, Width - DWidth * 0.025f ,Height + hBonesShift);
			dbones = new Rectangle(x + DWidth * 0.0125f, Height, Width - DWidth * 0.025f ,Height + hBonesShift);
			fbones = new Rectangle(x + xBonesShift + Width + wBonesShift, y + yBonesShift, (Width + wBonesShift) * 0.75f, Height + hBonesShift);
		}
		// Freezing stops only the main animation clock; the effect clock keeps running.
		if(!isFrozen)
			elapsedTime += Gdx.graphics.getDeltaTime();
		elapsedEffectTime += Gdx.graphics.getDeltaTime();
		// The batch is shared, so its tint is reset to white afterwards to keep it from leaking
		// into later draws.
		batch.setColor(color);
		if (animation != null && drawMain) {
			if(animation.size > 0) {
				toDraw = (TextureRegion) animation.get(AnimationToPlay).getKeyFrame(elapsedTime, true);
				// A horizontal flip draws with a negative width from x + Width, so the mirrored
				// image fills the same box. The origin moves by -Width so rotation still turns
				// about the same point, and the angle is negated so the tilt mirrors too, unless
				// setAutoAdjustAngleIfFliped(false) was called.
				batch.draw(toDraw, 
						(flipx)?x + Width:x, //x
						(flipy)?y + Height:y + YDeslocation, //y
						(flipx)?OrigX - Width:OrigX, //originX
						(flipy)?OrigY - Height:OrigY, //originY
						(flipx)?-Width:Width, //width
						(flipy)?-Height:Height, //height
						ScaleX, //scaleX
						ScaleY, //scaleY
						(flipx && enableAutoFlipRotation)?-Rotation:Rotation);
			}
		}
		if (drawEffect && EffectAnimation.size > 0) {
			batch.setColor(EffectColor);
			batch.draw((TextureRegion) EffectAnimation.get(EffectToPlay).getKeyFrame(elapsedEffectTime, true), xe, ye, we, he);
		}
		batch.setColor(Color.WHITE);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		// The offset is added on read but not stored by setY, so setY(getY()) moves the sprite by
		// YDeslocation.
		return y + YDeslocation;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * Set the X and Y position in percent
	 * of the Current screen density
	 * @param x (The position X)
	 * @param y (The position Y)
	 */
	public void setXY(float x, float y) {
		// Inputs are fractions of the screen size. With DWidth 800, an x of 0.5 gives 400. DWidth
		// and DHeight must be set before this is called.
		this.x = x * DWidth;
		this.y = y * DHeight;
	}

	public void setSize(float w, float h) {
		Width_Por = w;
		Height_Por = h;
		// The fractions are kept so that resize can recompute the pixel size. A w of 0.1 gives 128
		// at DWidth 1280, and resize(1920, 1080) gives 192.
		Width = Width_Por * DWidth;
		Height = Height_Por * DHeight;
	}
	
	public float getXFrom() {
		return Xfrom;
	}

	public void setXFrom(float x) {
		this.Xfrom = x;
	}
	
	public float getYFrom() {
		return Yfrom;
	}
	
	public void setYFrom(float y) {
		this.Yfrom = y;
	}
	
	public float getXTo() {
		return Xto;
	}

	public void setXTo(float x) {
		this.Xto = x;
	}
	
	public float getYTo() {
		return Yto;
	}
	
	public void setYTo(float y) {
		this.Yto = y;
	}
	
	public void setSize(double w, double h) {
		Width_Por = (float) w;
		Height_Por = (float) h;
		Width = Width_Por * DWidth;
		Height = Height_Por * DHeight;
	}
	
	public float getWidth() {
		return Width;
	}
	
	public float getHeight() {
		return Height;
	}

	/**
	 * Flip the sprite in the X axis
	 * @param flip (Defines wich sprite it's flipped)
	 */
	public void Flipx(boolean flip) {
		flipx = flip;
	}

	public void Flipy(boolean flip) {
		flipy = flip;
	}

	/**
	 * Change de animation speed based on animation index
	 * @param speed (The new speed passed to animation)
	 * @param animationIndex (The index of the animation to have it speed changed)
	 */
	public void setAnimationSpeed(float speed, int animationIndex) {
		// This takes seconds per frame, not the rate used by addAnimation, so 0.05 means 20 frames
		// per second. getAnimationSpeed returns the total duration, not this value.
		animation.get(animationIndex).setFrameDuration(speed);
	}
	
	public float getAnimationSpeed(int animationIndex) {
		return animation.get(animationIndex).getAnimationDuration();
	}
	
	public void Update() {
		// The bones are rebuilt from the position before the update method moves the sprite, so
		// collisions use the previous step's place until draw rebuilds them. setUpdateMethod must
		// have been called first.
		bones = new Rectangle(x + xBonesShift, y + yBonesShift, Width + wBonesShift, Height + hBonesShift);
		x = updateMethod.updateX(x);
		y = updateMethod.updateY(y);
		Rotation = updateMethod.updateAng(Rotation);
	}

	public UpdateMethod getUpdateMethod() {
		return updateMethod;
	}

	/**
	 * The TYPE is cached in upd, and the method receives a back-reference to this sprite.
	 */
	public void setUpdateMethod(UpdateMethod updateMethod) {
		this.updateMethod = updateMethod;
		upd = updateMethod.TYPE;
		this.updateMethod.setReference(this);
	}

	public boolean getDrawMain() {
		return drawMain;
	}

	public void setDrawMain(boolean drawMain) {
		this.drawMain = drawMain;
	}

	public void UpdateEffect() {
		if (EffectAnimation.size > 0)
			if(EffectToPlay <= EffectAnimation.size) {
				if(!EffectFollowOwner) {
					x3 = xe;
					// A detached effect scrolls with the map. With AXIS_X_SPEED 0.002 and DWidth
					// 1000, xe drops by 2 on each call. Its y is left unchanged.
					x3 -= Math.round(MapBuilderClient.Map.AXIS_X_SPEED * DWidth);
					setEffectX(x3);
				} else {
					//Effect x and ys in the middle
					setEffectX(getMidXPoint() - we / 2f);
					setEffectY(getMidYPoint() - he / 2f);
				}
			}
	} 

	public void SetInvalidForCollision(boolean trigger) {
		InvalidForCollision = trigger;
	}

	/**
	 * Get the current velidation for collision state
	 * @return The validation state of the GameSprite
	 */
	public boolean getValidation() {
		return InvalidForCollision;
	}

	/**
	 * @param time (The time to destroy the sprite)
	 * @param InvalidateAfter (When scheduled to destroy the sprite, also invalidate the collision for it)
	 */
	public void ScheduleDestruction(float time, boolean InvalidateAfter) {
		// Collision is invalidated at once, but the destroyed flag is set only when the libGDX
		// Timer fires.
		InvalidForCollision = InvalidateAfter;
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				SetDestroyed(true);
			}
		}, time);
	}

	/**
	 * Schedule the Sprite to set it collision validation to the specified value
	 * @param time (the amount of time to schedule)
	 * @param ValidateAfter (Set the Sprite validation state to this value)
	 */
	public void ScheduleValidation(float time, boolean ValidateAfter) {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				InvalidForCollision = ValidateAfter;
			}
		}, time);
	}

	/**
	 * Simply invert two times the validation state beetween the actual state to the contrary
	 * and then go back to the contrary too. So, if you Invert this above and say that
	 * it needs to go back to the invalidity state. It'll go back to invalid state.
	 * @param time (The time for invert the validation state)
	 * @param ValidateAfter (Tell the Method to return to validation state when it's invalid)
	 */
	public void InvalidAndScheduleValidation(float time, boolean ValidateAfter) {
		// The state is applied now and inverted when the time elapses. Passing true makes the
		// sprite invalid at once and valid again after the time.
		InvalidForCollision = ValidateAfter;
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				InvalidForCollision = !ValidateAfter;
			}
		}, time);
	}

	/**
	 * @param time (The amount of time to play animation)
	 * @param sprite (The sprite index in the array to be played)
	 */
	public void ScheduleEffect(float time, int sprite) {
		// While the effect runs, health holds the effect index, and the timer sets it back to -1.
		// If this is called again before an earlier timer fires, that earlier timer still stops
		// the effect and clears health.
		if(!InvalidForCollision) {
			UpdateEffect();
			drawEffect = true;
			EffectToPlay = sprite;
			health = sprite; //Set the sprite health to be the value passed as frame
			Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					drawEffect = false;
					health = -1;
				}
			}, time);
		}
	}

	/**
	 * Get the duration of a Effect Animation
	 * @param animationIndex (The index of the effect to return the duration)
	 */
	public float GetEffectDuration(int animationIndex) {
		return EffectAnimation.get(animationIndex).getAnimationDuration();
	}

	/**
	 * Get the duration of a Sprite Animation
	 * @param animationIndex (The index of the Animaton in the SpriteAnimation Array)
	 */
	public float GetAnimationDuration(int animationIndex) {
		return animation.get(animationIndex).getAnimationDuration();
	}

	/**
	 * Get the current time passed in the sprite animation
	 */
	public float GetElipsedTime() {
		return elapsedTime;
	}

	/**
	 * Get the name of a current Frame
	 * @return
	 */
	public String getCurrentFrameId() {
		// The frames come from findRegion, so toString gives the atlas region name.
		return animation.get(AnimationToPlay).getKeyFrame(elapsedTime).toString();
	}

	/**
	 * Get the index of the current Animation
	 */
	public int getCurrentAnimation() {
		return AnimationToPlay;
	}
	
	/**
	 * Set the sprite Color
	 * @param r (The RED color)
	 * @param g (The GREEN color)
	 * @param b (The BLUE color)
	 * @param a (The ALPHA color)
	 */
	public void setSpriteColor(float r, float g, float b, float a) {
		color = new Color(r, g, b, a);
	}
	
	/**
	 * Set the sprite color bassed in the completed Color class
	 * @param color (The color to set the sprite)
	 */
	public void setSpriteColor(Color color) {
		// The passed Color is stored as a reference, so later changes to it also tint this sprite.
		// The float overload creates a new Color instead.
		this.color = color;
	}

	/**
	 * * Set the Effect Color using the R G B A system
	 * @param r
	 * @param g
	 * @param b
	 * @param a
	 */
	public void setEffectColor(float r, float g, float b, float a) {
		EffectColor = new Color(r, g, b, a);
	}

	/**
	 * Check if this Sprite has collided with another from the parameter
	 * @param secondSprite
	 * @return Collision trigger result
	 */
	public boolean GetCollision(GameSprite secondSprite) { 
		// isRotating is set only by setRotation and is never cleared here. Once a sprite has been
		// rotated, it always uses the polygon test.
		if(isRotating) {
			// Only this sprite's invalid flag is checked; the second sprite's flag does not
			// matter. The null means no separation vector is computed.
			if(Intersector.overlapConvexPolygons(this.BonesToPolygon(), secondSprite.BonesToPolygon(), null)) {
				if(InvalidForCollision)
					return false;
				else
					return true;
			}
			else
				return false;
		}
		else {
			if(Intersector.overlaps(bones, secondSprite.bones)) {
				if(InvalidForCollision)
					return false;
				else
					return true;
			}
			else
				return false;
		}
	}

	/**
	 * Check if this Sprite has collided with any rectangle passed as reference
	 * @param bonesToCheck (Collision tester bones)
	 * @return This GameSprite collision trigger result
	 */
	public boolean GetCollision(Rectangle bonesToCheck) {
		if(Intersector.overlaps(bones, bonesToCheck)) {
			if(InvalidForCollision)
				return false;
			else
				return true;
		}
		else
			return false;
	}

	/**
	 * Get the intersection of the bones of this Sprite with the bones of another one
	 * @param secondSprite (The second sprite to return a polygon intersaction data)
	 * @return the polygon of the intersection area
	 */
	public Polygon getIntersection(GameSprite secondSprite) {
		Polygon p = new Polygon();	
		// If the polygons do not overlap, p is left with no vertices.
		Intersector.intersectPolygons(this.BonesToPolygon(), secondSprite.BonesToPolygon(),p);
		return p;
	}

	/**
	 * Get a polygon model collision DATA
	 * @return The collision DATA of the sprite, in a FLOAT[] based bones rekange data
	 */
	public float[] getBone() {
		// The order here is bottom-left, bottom-right, top-left, top-right. It is not the
		// perimeter order used by BonesToPolygon.
		float[] bone = new float[8];

		float leftX = bones.x;
		float bottomY = bones.y;
		float width = bones.x + bones.width;
		float height = bones.y + bones.height;

		//Left x,y bottom bound
		bone[0] = leftX;
		bone[1] = bottomY;

		//Width x,y bottom bound
		bone[2] = width;
		bone[3] = bottomY;

		//Left x,y top bound
		bone[4] = leftX;
		bone[5] = height;

		//Width x,y top bound
		bone[6] = width;
		bone[7] = height;

		return bone;
	}

	/**
	 * Return a polygon model of the bones, rotated around the rotation center
	 * @return The reference Polygon object with all the necessary data
	 */
	public Polygon BonesToPolygon() {
		// The corners go in perimeter order (bottom-left, bottom-right, top-right, top-left), as
		// the convex overlap test needs. The rectangle is unrotated, so the rotation is applied
		// here about the position plus the rotation centre.
		float[] bone = new float[8];

		float leftX = bones.x;
		float bottomY = bones.y;
		float width = bones.x + bones.width;
		float height = bones.y + bones.height;

		//Left x,y bottom bound
		bone[0] = leftX;
		bone[1] = bottomY;

		//Width x,y bottom bound
		bone[2] = width;
		bone[3] = bottomY;

		//Width x,y top bound
		bone[4] = width;
		bone[5] = height;

		//Left x,y top bound
		bone[6] = leftX;
		bone[7] = height;

		Polygon tbones = new Polygon(bone);
		tbones.setOrigin(getX() + getXc(), getY() + getYc());
		tbones.rotate(getRotation());
		return tbones;
	}

	/**
	 * Check if a sprite has colided with another in the full area of the another one
	 * @param secondSprite (The sprite to check collision)
	 */
	public boolean GetFullCollision(GameSprite secondSprite) {
		// All five checks always run; there is no early exit.
		boolean collide = false;
		if(GetGroundCollision(secondSprite))
			collide = true;
		if(GetTopHeadCollision(secondSprite))
			collide = true;
		if(GetRightLeftCollision(secondSprite))
			collide = true;
		if(GetLeftRightCollision(secondSprite))
			collide = true;
		if(GetTopBotCollision(secondSprite))
			collide = true;
		return collide;
	}

	/**
	 * Check only the ground collision with the second sprite passed as argument. It'll
	 * verify using the bottom area of the first sprite
	 * @param secondSprite (The sprite to check collision)
	 */
	public boolean GetGroundCollision(GameSprite secondSprite) {
		boolean collide = false;
		//Down
		if(bdown.y + 2f > secondSprite.getTopBone().y) { //If my down bone y is higher than second sprite top bone y
			if(bdown.y + bdown.height - 4f < secondSprite.getTopBone().y + secondSprite.getTopBone().height) { //If my down bone y + height is less than second sprite top + height
				if(bdown.x + bdown.width > secondSprite.getTopBone().x) { //If my down bone x is higher than seond sprite top bone x
					if(bdown.x < secondSprite.getTopBone().x + secondSprite.getTopBone().width) { //If my down bone x is less than second sprite top bone x + width
						collide = true;
					}
				}
			}
		}
		return collide;
	}


	/**
	 * Check only the colision with the head of the second sprites
	 * @param secondSprite (The second sprite that will be tested for the head)
	 * @return The trigger collision result
	 */
	public boolean GetTopHeadCollision(GameSprite secondSprite) {
		boolean collide = false;
		//Head
		if(bdown.y + 2f > secondSprite.getTopBone().y) {
			if(bdown.y + bdown.height - 4f < secondSprite.getTopBone().y + secondSprite.getTopBone().height) {
				if(bdown.x + bdown.width > secondSprite.getTopBone().x) {
					if(bdown.x < secondSprite.getTopBone().x + secondSprite.getTopBone().width) {
						collide = true;
					}
				}
			}
		}
		return collide;
	}

	/**
	 * Check for a collision with the right area of the second sprite passed as parameter
	 * @param secondSprite
	 */
	public boolean GetRightLeftCollision(GameSprite secondSprite) {
		boolean collide = false;
		//Right
		if(bright.x + 2f > secondSprite.getLeftBone().x) {
			if(bright.x + bright.width - 4f < secondSprite.getLeftBone().x + secondSprite.getLeftBone().width) {
				if(bright.y + bright.height - 2f > secondSprite.getLeftBone().y) {
					if(bright.y + 4f < secondSprite.getLeftBone().y + secondSprite.getLeftBone().height) {
						collide = true;
					}
				}
			}
		}
		return collide;
	}

	/**
	 * Check for a collision with the left area of the second sprite based on passed argument
	 * @param secondSprite
	 * @return Collision validation
	 */
	public boolean GetLeftRightCollision(GameSprite secondSprite) {
		boolean collide = false;
		//Left
		if(bleft.x + 2f > secondSprite.getRightBone().x) {
			if(bleft.x + bleft.width - 4f < secondSprite.getRightBone().x + secondSprite.getRightBone().width) {
				if(bleft.y + bleft.height - 2f > secondSprite.getRightBone().y) {
					if(bleft.y + 4f < secondSprite.getRightBone().y + secondSprite.getRightBone().height) {
						collide = true;
					}
				}
			}
		}
		return collide;
	}

	/**
	 * Check only the necessary area for the top and bot of the second sprite area
	 * @param secondSprite (The sprite to have it's bones tested)
	 */
	public boolean GetTopBotCollision(GameSprite secondSprite) {
		boolean collide = false;
		if(btop.y + 2f > secondSprite.getDownBone().y) {
			if(btop.y + btop.height - 2f < secondSprite.getDownBone().y + secondSprite.getDownBone().height) {
				if(btop.x + btop.width > secondSprite.getDownBone().x) {
					if(btop.x < secondSprite.getDownBone().x + secondSprite.getDownBone().width) {
						collide = true;
					}
				}
			}
		}
		return collide;
	}

	/**
	 * @param secondSprite (The second sprite that the other sprite will interact)
	 * @param Direction (Direction can be (TOP, DOWN, RIGHT, LEFT)
	 */
	public boolean getCollision(GameSprite secondSprite, String Direction) {
		boolean TRIGGER = false;
		if(Direction.toUpperCase().contains("TOP")) {

		}

		return TRIGGER;
	}

	public void resize(int x, int y) {
		Width = Width_Por * x;
		Height = Height_Por * y;
	}

	/**
	 * After this, draw skips the main image because animation is null, while methods that index
	 * the arrays directly throw.
	 */
	public void dispose() {
		animation = null;
		EffectAnimation = null;
		Frames = null;
		EffectFrames = null;
		bones = null;
	}

	public Rectangle getBones() {
		return bones;
	}

	public Rectangle getDownBone() {
		return bdown;
	}

	public Rectangle getTopBone() {
		return btop;
	}

	public Rectangle getLeftBone() {
		return bleft;
	}

	public Rectangle getRightBone() {
		return bright;
	}

	public float getBoneX() {
		return xBonesShift;
	}

	public float getBoneY() {
		return yBonesShift;
	}

	public float getBoneW() {
		return wBonesShift;
	}

	public float getBoneH() {
		return hBonesShift;
	}

	// Shift Based on the original position of the bones rectangle and update as follow
	public void setBonesShift(float x, float y, float w, float h) {
		xBonesShift = x;
		yBonesShift = y;
		wBonesShift = w;
		hBonesShift = h;
	}

	/**
	 * Set a health level to a sprite
	 * @param healthLevel
	 */
	public void setSpriteHelth(int healthLevel) {
		health = healthLevel;
	}

	/**
	 * Get the current health state of the Sprite
	 * @return
	 */
	public int getSpriteHealth() {
		return health;
	}

	public float getXc() {
		return OrigX;
	}

	public float getYc() {
		return OrigY;
	}

	/**
	 * Set the X and Y to rotate and flip the image using

	 * @param DX
	 * @param DY
	 */
	public void setRotationCenter(float DX, float DY) {
		OrigX = DX;
		OrigY = DY;
	}

	public float getRotation() {
		return Rotation;
	}

	public void setRotation(float ang) {
		isRotating = true;
		Rotation = ang;
	}

	public void ScaleTexture(float scalex, float scaley) {
		ScaleX = scalex;
		ScaleY = scaley;
	}

	/**
	 * Only Width and Height change, not the stored fractions, so a later resize discards this
	 * scaling. ScaleTexture, by contrast, affects drawing only.
	 */
	public void ScaleSprite(float scalex, float scaley) {
		Width*=scalex;
		Height*=scaley;
	}

	public void setAllBones(boolean allBones) {
		EnableAllBones = allBones;
	}

	public Rectangle getUBones() {
		return ubones;
	}

	public Rectangle getDBones() {
		return dbones;
	}

	public Rectangle getFBones() {
		return fbones;
	}

	/**
	 * Check collision with the front sprite area
	 * @param secondSprite (The sprite to check collision)
	 * @return Collision state
	 */
	public boolean getFrontCollision(GameSprite secondSprite) {
		// The front area is tested against the other sprite's main bones, not its edge strips.
		if(Intersector.overlaps(fbones, secondSprite.bones))
			if(InvalidForCollision)
				return false;
			else
				return true;
		else
			return false;
	}

	/**
	 * Check for collision with special front sprite area
	 * @param secondSprite (The second sprite to have it area tested)
	 * @return Collision state
	 */
	public boolean getDownCollision(GameSprite secondSprite) {
		if(Intersector.overlaps(dbones, secondSprite.bones))
			if(InvalidForCollision)
				return false;
			else
				return true;
		else
			return false;
	}

	/**
	 * Get collision with special TOP area
	 * @param secondSprite (The second sprite that the first one will be tested for collision)
	 * @return The collision trigger result
	 */
	public boolean getUpCollision(GameSprite secondSprite) {
		if(Intersector.overlaps(ubones, secondSprite.bones))
			if(InvalidForCollision)
				return false;
			else
				return true;
		else
			return false;
	}

	/**
	 * Get the full bones state
	 * @return bones state
	 */
	public boolean getAllBonesState() {
		return EnableAllBones;
	}

	public boolean getDangerous() {
		return dangerous;
	}

	public void setDangerous(boolean dangerous) {
		this.dangerous = dangerous;
	}

	public boolean getGood() {
		return Good;
	}

	public void setGood(boolean good) {
		this.Good = good;
	}

	/**
	 * Check if a sprite animation is finished
	 * @param spriteNumber
	 */
	public boolean isAnimationFinished(int spriteNumber) {
		// The elapsed time is shared by all animations, and the duration is frames × frame time.
		// For example, 8 frames at 0.1 s finish after 0.8 s.
		return elapsedTime > getAnimationDuration(spriteNumber);
	}

	/**
	 * Restart the animation timeline to "0"
	 */
	public void ResetElapsedTime() {
		elapsedTime = 0;
	}

	/**
	 * Set the elapsed time manually
	 * @param time
	 */
	public void setElapsedTime(float time) {
		elapsedTime = time;
	}

	/**
	 * Swap between two passed animations
	 * @param swap1
	 * @param swap2
	 */
	public void swapAnimations(int swap1, int swap2) {
		animation.swap(swap1, swap2);
	}

	/**
	 * Swap between current animation and the one passed as parameter
	 * @param secondAnimation (The second animation to swap whith the current animation)
	 */
	public void swapCurrent(int secondAnimation) {
		// Only the array contents move, so AnimationToPlay keeps its index and now plays the other
		// animation.
		animation.swap(AnimationToPlay, secondAnimation);
	}

	/**
	 * Get the animation duration in seconds
	 * @param spriteAnimation
	 */
	public float getAnimationDuration(int spriteAnimation) {
		return animation.get(spriteAnimation).getAnimationDuration();
	}

	/**
	 * Get the middle X position of the Sprite on the Map
	 * @return MID X Position
	 */
	public float getMidXPoint() {
		return getX() + getWidth() / 2f;
	}

	/**
	 * Get the middle Y position of the Sprite on the Map
	 * @return MID Y position
	 */
	public float getMidYPoint() {
		return getY() + getHeight() / 2f;
	}

	/**
	 * Reset the elapsed time to effect zero!!
	 */
	public void ResetElapsedEffecTime() {
		elapsedEffectTime = 0;
	}



	/**
	 * Reset the animation to it initialState!
	 */
	public void reset() {
		x = 0;
		y = 0;
		// Only the position and bones are cleared; animation time, flips and speeds are kept.
		bones = new Rectangle(0,0,0,0);
	}

	/**
	 * Reset all effects based in the elapsed time
	 */
	public void resetEffects() {
		drawEffect = false;
		elapsedEffectTime = 0;
	}

	/**
	 * @param x (The Sprite speedX)
	 * @param y (The Sprite speedY)
	 */
	public void setSpeed(float x, float y) {
		speedX = x;
		speedY = y;
	}

	public float  getSpeedX() {
		return speedX;
	}

	public void setSpeedX(float x) {
		speedX = x;
	}

	public float getSpeedY() {
		return speedY;
	}

	public void setSpeedY(float y) {
		speedY = y;
	}

	/**
	 * Sets the Animation state of the current animation
	 * @param isFrozen - Defines if freeze or not
	 */
	public void setFrozenAnimation(boolean isFrozen) {
		this.isFrozen = isFrozen;
	}

	public String getColor() {
		// Each channel is scaled to 0 to 255 and truncated, so 0.5 becomes 127.
		return (int)(color.r*255) + "," + (int)(color.g*255) +  "," + (int)(color.b*255) +  "," + (int)(color.a*255);
	}
	
	public Color getColor(boolean wrong) {
		return color;
	}
	
	/**
	 * Check if a point passed as arguments collide whith the sprite
	 * @param x (The X point to try collsion)
	 * @param y (The Y point to ty collision)
	 * @return Collision state
	 */
	public boolean isClicked(float x, float y) {
		// The comparisons are strict, so points on the border do not count. The test uses the
		// stored Width and Height without texture scale, and y includes YDeslocation.
		if(x > getX()) {
			if(x < getX() + getWidth()) {
				if(y > getY()) {
					if(y < getY() + getHeight()) {
						return true;
					} else
						return false;
				} else
					return false;
			} else
				return false;
		} else
			return false;
	}
	
	public String getCurrentAnimationPlayMode() {
		// LOOP_REVERSED maps to "REVERSED". Non-looping REVERSED falls through to "NORMAL".
		if(animation.get(AnimationToPlay).getPlayMode() == Animation.PlayMode.NORMAL)
			return "NORMAL";
		else if (animation.get(AnimationToPlay).getPlayMode() == Animation.PlayMode.LOOP_PINGPONG)
			return "PINGPONG";
		else if (animation.get(AnimationToPlay).getPlayMode() == Animation.PlayMode.LOOP)
			return "LOOP";
		else if (animation.get(AnimationToPlay).getPlayMode() == Animation.PlayMode.LOOP_REVERSED)
			return "REVERSED";
		else if (animation.get(AnimationToPlay).getPlayMode() == Animation.PlayMode.LOOP_RANDOM)
			return "RANDOM";
		else
			return "NORMAL";
	}
	
	public boolean isXFlipped() {
		return flipx;
	}
	
	public boolean isYFlipped() {
		return flipy;
	}
	
	public boolean isAnimationFrozen() {
		return isFrozen;
	}

	public int getUPD() {
		return upd;
	}

	public void setBringToFront(boolean bringToFront) {
		this.bringToFront = bringToFront;
	}

	public boolean isBroughtToFront() {
		return bringToFront;
	}

	public void setFixedSpeed(float X, float Y) {
		FixedSpeedX = X;
		FixedSpeedY = Y;
	}

	public void setAditionalFixedSpeed(float X, float Y) {
		FixedSpeedXADD = X;
		FixedSpeedYADD = Y;
	}

	/**
	 * The result is the base speed plus the additional speed. For example, 3 plus 1.5 gives 4.5.
	 */
	public float getFixedSpeedX() {
		return FixedSpeedX + FixedSpeedXADD;
	}

	public float getFixedSpeedY() {
		return FixedSpeedY + FixedSpeedYADD;
	}

	public int getCounterValue() {
		return COUNTER;
	}

	/**
	 * The int and float overloads write different counters: setCounterValue(2) sets COUNTER, while
	 * setCounterValue(2f) sets COUNTERF.
	 */
	public void setCounterValue(float value) {
		COUNTERF = value;
	}

	public void setCounterValue(int value) {
		COUNTER = value;
	}

	public float getCounterFValue() {
		return COUNTERF;
	}
	
	public void resetCounter() {
		COUNTER = 0;
	}
	
	public void resetCounterF() {
		COUNTERF = 0;
	}

	/**
	 * Define a Timer for the Sprite to use only if needed
	 * @param addTime (The ammount you wanna to add)
	 * @param base (The base)
	 */
	public void startTimer1(float addTime, float base) {
		entableTimer1 = true;
		timer1const = addTime;
		tiemr1restin = base;
	}

	public float getTimer1Valute() {
		return timer1;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Set the relative speed of the sprite
	 * @param relativeXSpeed
	 * @param relativeYspeed
	 */
	public void setRelativeSpeed(float relativeXSpeed, float relativeYspeed) {
		RelativeSpeedX = relativeXSpeed;
		RelativeSpeedY = relativeYspeed;
	}

	public float getRelativeSpeedX() {
		return RelativeSpeedX;
	}

	/**
	 * Get the relative speed Y
	 * @return
	 */
	public float getRelativeSpeedY() {
		return RelativeSpeedY;
	}

	/**
	 * Get the X direction of this sprite
	 * @return
	 */
	public int getXDirection() {
		return direction_x;
	}

	/**
	 * Set the x direction of this sprite
	 * @param direction (The posible value are positive or negative values)
	 */
	public void setXDirection(int direction) {
		// Zero and negative values both map to -1. direction_x stays 0 until this is called.
		if(direction > 0) // is Right
			direction_x = 1; // Right direction
		else
			direction_x = -1; // Left direction
	}
	
	/**
	 * Get the Y direction of this sprite
	 * @return
	 */
	public int getYDirection() {
		return direction_y;
	}

	/**
	 * Set the Y direction of this sprite
	 * @param direction (The posible value are positive or negative values)
	 */
	public void setYDirection(int direction) {
		if(direction > 0) // is UP
			direction_y = 1; // Up direction
		else
			direction_y = -1; // Down direction
	}

	public class UpdateMethodList {
		public static final int NONE = 0, UPDATE = 1, UPDATE_LINE = 2, UPDATE_BY_SETTING = 3;
	}
}
