/*
 * Reads a reference file that maps IDs to asset paths for sprites, tiles and backgrounds, then
 * reads map files line by line. A first pass queues the assets, and a second pass builds sprites,
 * backgrounds and paths into shared static lists. The constructor fills the static maps and the
 * data folder, then creates the shared GameLoader, which queues a fixed set of basic assets at
 * once. The expected order is: construct, LoadMap to queue the map's assets, call update until
 * loading ends, then BUILD_MAP_SPRITES. That last step needs the assets loaded, since CreateSprite
 * fetches atlases from the manager and ProcessHeader skips backgrounds that are not loaded. All of
 * this state is static, so a second instance replaces the maps, lists and loader for every caller.
 */
package ObneTro;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Set;

public class MapBuilderClient {

     /**
      * Prefix of the reference path up to and including its first "data". It is put before every
      * relative path stored in the reference maps.
      */
     public static String DATA_FOLDER;
     
     
     
     /** DIRECTORY MAPING */
     
     static  public   HashMap<String, String> SPITE_REFERENCES_LOADED;
     /**
      * Each map is keyed by the first comma field of a reference line and holds the second field.
      * LoadReferences chooses the map from the third field.
      */
     static  public   HashMap<String, String> TILES_REFERENCES_LOADED;
     static  public   HashMap<String, String> BACKGROUNDS_REFERENCES_LOADED;

     
     
     /** CURRENT MAP */
     
     
     public static String CURRENT_MP;
     
     
     
     /** MAP PLAIN OBJECT LISTS */
     
     public static ArrayList<GameSprite> SPRITES;
     /**
      * Filled by BUILD_MAP_SPRITES in map-file order and cleared at its start.
      */
     public static ArrayList<Background> BACKGROUNDS;
     public static ArrayList<GamePath> PATHS;

     
     
     
     
     /** DEFINING MOBILE DEFAULT SCREEN SIZE */
      
     private   static float DefaultWidth;
     public   static  float getDefaultWidth() {return  DefaultWidth;}
     
     /**
      * Reference screen size. It is handed to GameSprite and to every UpdateMethod built here.
      */
     private  static float DefaultHeight;
     public   static float getDefaultHeight() {return  DefaultHeight;}
     
     private  String REFERENCE_FILE;
     /**
      * Lines of the reference file, split on "\n" only.
      */
     private String[] REFERENCE_CONTENT;
     
     
     /**
      * Static so that SpriteBuilder and ProcessHeader can reach the loaded assets without an
      * instance.
      */
     public static GameLoader gameLoader;

     public static class Map
     {
    	 public  static float AXIS_X_SPEED;
     }
     
	/**
	 * Joins DATA_FOLDER and the mapped value with a backslash, then turns every backslash into a
	 * forward slash. For example, "assets/data" and "sprites\hero.spr" give
	 * "assets/data/sprites/hero.spr". An unknown id gives a path ending in "null", because string
	 * concatenation writes a missing value as that text.
	 */
	public static String GetSpritePathById(String id)
	{
		return  (DATA_FOLDER + "\\" + SPITE_REFERENCES_LOADED.get(id)).replace("\\", "/");
	}
	
	
	public static String GetSpriteIdByPath(String path)
	{
		
		// Upper-casing with the English locale keeps the match independent of the device's locale
		// case rules.
		path = path.toUpperCase(Locale.ENGLISH).trim();
		
		path = path.replace("/", "\\");
		
		Gdx.app.log("data", "fetching data " + path);
		
		Set<Entry<String, String>> entrySet = SPITE_REFERENCES_LOADED.entrySet();
		
	
		for(Entry<String, String> e: entrySet)
		{				
				  String k = e.getKey();
				  
				  // The key only has to be followed by one of the three upper-case extensions
				  // somewhere in the path. For example, "data/sprites/hero.atlas" becomes
				  // "DATA\SPRITES\HERO.ATLAS" and matches key "HERO". HashMap order is not fixed,
				  // so when two keys match, such as "HERO" and "ERO", either one may be returned.
				  if(path.contains(k +".ATLAS") || path.contains(k +".SPR") || path.contains(k +".PNG") ) 
				  {
					  Gdx.app.log("data", k + " found, Returning ID: " + k );
					  
					  return k;
					  
				  }
				  
		}
		
		
		// Reached when no key matches.
		return null;
		
	}
	
	/**
	 * Same join as GetSpritePathById, made against the tile map.
	 */
	public static String GetTilePathById(String id)
	{
		return  (DATA_FOLDER + "\\" + TILES_REFERENCES_LOADED.get(id)).replace("\\", "/");
	}
	
	/**
	 * Same join against the background map, whose values already hold forward slashes from
	 * LoadReferences.
	 */
	public static String GetBackgroundPathById(String id)
	{
		return  (DATA_FOLDER + "\\" + BACKGROUNDS_REFERENCES_LOADED.get(id)).replace("\\", "/");
	}
	
	public MapBuilderClient(String REFERENCE,float DefaultWidth, float DefaultHeight)
	{
		
			// Resets every static so a new instance starts with empty maps and lists.
			DATA_FOLDER = "";
			SPITE_REFERENCES_LOADED = new HashMap<String, String>();
			TILES_REFERENCES_LOADED = new HashMap<String, String>();
			BACKGROUNDS_REFERENCES_LOADED = new HashMap<String, String>();
			SPRITES = new ArrayList<GameSprite>();
			BACKGROUNDS = new ArrayList<Background>();
			PATHS = new ArrayList<GamePath>();
		    
			/* PROPERT RESOURCE FOLDER SETTINGS */
		
			Gdx.app.log("mapsdk","Creating sprite references");
			
			REFERENCE_FILE = REFERENCE;
			// Cuts the path just before the first "data" and appends "data" again, so
			// "levels/data/refs.txt" gives "levels/data". With no "data" in the path, indexOf
			// returns -1 and substring throws StringIndexOutOfBoundsException.
			DATA_FOLDER = REFERENCE_FILE.substring(0, REFERENCE_FILE.indexOf("data"));
			DATA_FOLDER = DATA_FOLDER + "data";
			
			
			/* PROPERT SDK MASTER SCREEN REFERENCE SIZES */
			
			MapBuilderClient.DefaultHeight = DefaultHeight;
			MapBuilderClient.DefaultWidth = DefaultWidth;
			
			
			// Sprites get the same reference size that UpdateMethod receives later.
			GameSprite.DHeight =   MapBuilderClient.DefaultHeight;
			GameSprite.DWidth =    MapBuilderClient.DefaultWidth;
	
			/* METHOD USED FOR LOACING THE RESOURCE REFERENCES */
		
			REFERENCE_CONTENT = Gdx.files.internal(REFERENCE_FILE).readString().split("\n");
			// Must run after REFERENCE_CONTENT is set, because it iterates over that array.
			LoadReferences();
			
			
			// Created last. Its constructor queues the basic assets immediately.
			gameLoader = new GameLoader();
	}
	
	/**
	 * Expects lines of the form "id,path,type". The type is matched case-insensitively by
	 * substring, so a type naming several kinds puts the line into several maps. Lines with no
	 * comma are logged and skipped. A line with a comma but fewer than three fields throws
	 * ArrayIndexOutOfBoundsException. A repeated id overwrites the earlier path.
	 */
	private void LoadReferences()
	{
			Gdx.app.log("mapsdk","Loading sprite references");
			
			for(String line:REFERENCE_CONTENT)
			{
					/* WE NEED TO LOAD ONLY PATH AND IMAGE NAME PER SPRITE INFO
					 * THEN WE KNOW  EVERY SPRITE ON THE GAME
					 */
						
						
					if(line.contains(",")){ 
	
						String[] data = line.split(","); 
						
						if(data[2].toUpperCase(Locale.ENGLISH).contains("SPRITE")) SPITE_REFERENCES_LOADED.put(data[0],data[1]);
						if(data[2].toUpperCase(Locale.ENGLISH).contains("TILE")) TILES_REFERENCES_LOADED.put(data[0],data[1]);
						// Only background paths get forward slashes here. Sprite and tile paths
						// are converted when they are joined.
						if(data[2].toUpperCase(Locale.ENGLISH).contains("BACKGROUND")) BACKGROUNDS_REFERENCES_LOADED.put(data[0],data[1].replace("\\", "/"));
						
					}
					else
					{
						Gdx.app.log("mapsdk","Error: , divisor not found");
					}
			}
	}
	

    /**
     * Returns the first background id whose fully resolved path appears inside the given path, or
     * null when none does. Like GetSpriteIdByPath, it depends on HashMap order when several ids
     * match.
     */
    public String getIdByPath(String path)
    {
    	
    	   Set<Entry<String, String>> bkgs = BACKGROUNDS_REFERENCES_LOADED.entrySet();
    	
    	    for(Entry<String, String> bk:bkgs)
    	    {
               String k = bk.getKey();
    	    	
    	    	if(path.contains(MapBuilderClient.GetBackgroundPathById(k).trim())){ return k;}
    	    }
    	    
    	    return null;
    }
	
	/**
	 * Delegates one loading step and drops its finished flag.
	 */
	public void update()
	{
		gameLoader.update();
	}
	
	/**
	 * Only queues assets. They load over later update calls.
	 */
	public void LoadMap(String mp_content)
	{
		gameLoader.LoadMapResources(mp_content);
	}
	
	
    /**
     * Wraps a single static AssetManager. ToLoad records the paths queued for the current map, so
     * IsEverythingOk and unload_game can act on map assets apart from the basics.
     */
    public  static class GameLoader
	{
	
		
			
			/**
			 * Static, so each new GameLoader replaces the manager for every user. The earlier
			 * manager is not disposed here.
			 */
			public static AssetManager GameAssetManager;
			public GameLoader()
			{
				
				GameAssetManager = new AssetManager();
				ToLoad = new ArrayList<String>();
				// Queued in the constructor, so basic assets are in the manager before any map is
				// loaded.
				this.basics();
			}
			
			
			public ArrayList<String> ToLoad;
			
		    public void LoadMapResources(String mp_content)
		    {   
		    	
		    	// Cleared so the list reflects only this map. Assets from earlier maps stay in the
		    	// manager unless unload_game ran first.
		    	ToLoad.clear();
		    	
		    	// Stored so BUILD_MAP_SPRITES later reads the same file.
		    	MapBuilderClient.CURRENT_MP = mp_content;
		    	
		    	String[] MAP = Gdx.files.internal(mp_content).readString().split("\n");
		    	
		    	Gdx.app.log("", "\n");
		    	Gdx.app.log("mapsdk","LOADING RESOURCE FOR MP FILE....");
		    	Gdx.app.log("", "\n");
		    	
		    	
		    	for(String f:MAP)
		    	{
		    		if("".equals(f) || "".equals(f.trim()) || f.contains("*") )
			    		continue;
		    		else
		    		{
		    			// Matches "BACKGROUND" anywhere, in any case. A line can fall into both
		    			// this branch and the @SPRITE branch.
		    			if(f.toUpperCase(Locale.ENGLISH).contains("BACKGROUND"))
		    			{
		    				
		    				String[] dt = f.split(";");
		    				
		    				// dt[0] is a prefix of f, so an index found in f is valid in dt[0].
		    				// "BACKGROUND:SKY;0;0;..." yields "SKY".
		    				String bkg = dt[0].substring(f.indexOf(":")+1);
		    				
		    				// Skipped when containsAsset already reports this path, for example
		    				// after an earlier map.
		    				if(!GameAssetManager.containsAsset(MapBuilderClient.GetBackgroundPathById(bkg)))
		    				{
		    					
		    					if(f != null)
		    					{
		    					
		    						
		    						boolean contains = false;
		    						
		    						// Stops the same path from being queued twice in one map. A
		    						// substring match also counts as present.
		    						for(String s: ToLoad) if(s.contains(MapBuilderClient.GetBackgroundPathById(bkg))) contains = true;
		    						if(contains != true)
		    						{
		    							String a = MapBuilderClient.GetBackgroundPathById(bkg).trim();
			    						if(a != null)
			    						{
			    							Gdx.app.log("mapsdk","BACKGROUND: " + a);
			    							GameAssetManager.load(a , Texture.class);
			    							ToLoad.add(a);
			    							
			    						}	
		    						}
		    						
		    						
		    					}
		    						
		    				}
		    			}
		    			// The id is the text between the first colon and the first comma, so
		    			// "@SPRITE:HERO,..." gives "HERO".
		    			if(f.toUpperCase(Locale.ENGLISH).contains("@SPRITE"))
		    			{
		    			String[] dt = f.split(",");
		    		    
		    			String bkg = dt[0].substring(f.indexOf(":")+1);
		    		    
		    			// The reference points at the .spr text file, and its atlas is taken to
		    			// sit beside it with the same name. The replace is case-sensitive, so only
		    			// a lower-case ".spr" is changed.
		    			if(!GameAssetManager.containsAsset(MapBuilderClient.GetSpritePathById(bkg).replace(".spr", ".atlas")))
		    		    {
		    				
		    				if(f!=null)
		    				{
		    					
		    					boolean contains = false;
		    					
		    					for(String s: ToLoad) if(s.contains(MapBuilderClient.GetSpritePathById(bkg).replace(".spr", ".atlas"))) contains = true;
		    					if(contains!=true)
		    					{
		    						if(bkg != null)
		    						{
			    						Gdx.app.log("mapsdk","SPRITE: " +  MapBuilderClient.GetSpritePathById(bkg).replace(".spr", ".atlas"));
			    						// Only the atlas is queued. CreateSprite reads the .spr
			    						// file directly from disk.
			    						GameAssetManager.load(MapBuilderClient.GetSpritePathById(bkg).replace(".spr", ".atlas"), TextureAtlas.class);
			    						ToLoad.add(MapBuilderClient.GetSpritePathById(bkg).replace(".spr", ".atlas"));
		    						}	
		    					}
		    					
		    					
		    				}
		    					
		    			}
		    			}
		    		}
		    	}

		    }
		    
		    /**
		     * Lets BUILD_MAP_SPRITES read a file that LoadMapResources did not queue.
		     */
		    public void SET_MP(String mapa)
		    {
		    	   MapBuilderClient.CURRENT_MP = mapa;	
		    }
		   
		    /**
		     * Clears all three lists and rereads CURRENT_MP. Each kept line then passes to every
		     * processor, and each processor decides by keyword, so list order follows file order.
		     */
		    public void BUILD_MAP_SPRITES()
		    {
		    	
		    	MapBuilderClient.SPRITES.clear();
		    	MapBuilderClient.BACKGROUNDS.clear();
		    	MapBuilderClient.PATHS.clear();
		    	
		    	
		    	String mapa =  MapBuilderClient.CURRENT_MP;
		    	
		    	String[] MAP = Gdx.files.internal(mapa).readString().split("\n");
		    	
		    	Gdx.app.log("", "\n");
		    	Gdx.app.log("mapsdk","BUILDIG SPRITES....");
		    	Gdx.app.log("", "\n");
		    	
		    	
		    	for(String f:MAP)
		    	{
		    		if("".equals(f) || "".equals(f.trim()) || f.contains("*") )
			    		continue;
		    		else
		    		{
		    			
		    			// One line may feed several processors, for example a line containing both
		    			// "BACKGROUND:" and "PATH".
		    			MapBuilderClient.ProcessHeader(f);
		    			MapBuilderClient.ProcessSprites(f);
		    			MapBuilderClient.ProcessPaths(f);
		    	
		    			
		    		}
		    	}
		    	
		    }
			
			public int getQueuedAssets()
			{
				return GameAssetManager.getQueuedAssets();
			}
			
		    /**
		     * Checks every path in ToLoad with containsAsset and ANDs the results. An empty ToLoad
		     * gives true, and the basic assets are never checked.
		     */
		    public boolean IsEverythingOk()
		    {
		    	boolean f = true;
		    	
		    	for(String assetDescriptor: ToLoad)
		    	{
		    		Gdx.app.log("mapsdk","CONTAINS? " + assetDescriptor + " " + GameAssetManager.containsAsset(assetDescriptor));
		    		// Keeps looping after a false so every entry is still logged.
		    		f = f && GameAssetManager.containsAsset(assetDescriptor);	
		    			
		    	}
		    	
		    	Gdx.app.log("", "\n");
		    	Gdx.app.log("mapsdk","IS EVYTHING OK? " + f);
		    	Gdx.app.log("", "\n");
		    	
		    	return f;
		    }
		
			/**
			 * Fixed interface assets. They never enter ToLoad, so unload_game leaves them in
			 * place.
			 */
			public void basics()
			{
						
						/* LOADING SOUND EFFECTS */

					    GameAssetManager.load("data/sound/click" + MapBuilderClient.getPlatformSoundFormat(), Sound.class);
						
						
						GameAssetManager.load("data/interface/bnumbers.atlas", TextureAtlas.class);
						GameAssetManager.load("data/sound/plock" + MapBuilderClient.getPlatformSoundFormat(), Sound.class);
						GameAssetManager.load("data/sound/wrong" + MapBuilderClient.getPlatformSoundFormat(), Sound.class);
						
						// Queued as Music, which libGDX streams, while the short effects above are
						// Sound.
						GameAssetManager.load("data/sound/bass" + MapBuilderClient.getPlatformSoundFormat(), Music.class);
							
						
						GameAssetManager.load("data/sheets/baa.atlas", TextureAtlas.class);
						
						GameAssetManager.load("data/interface/board.png", Texture.class);
						GameAssetManager.load("data/interface/bl.png", Texture.class);
						GameAssetManager.load("data/interface/wleves.png", Texture.class);

						
						GameAssetManager.load("data/interface/play.atlas", TextureAtlas.class);
						GameAssetManager.load("data/interface/sound.atlas", TextureAtlas.class);
						GameAssetManager.load("data/interface/effects.atlas", TextureAtlas.class);
						GameAssetManager.load("data/interface/like.atlas", TextureAtlas.class);
						GameAssetManager.load("data/interface/review.atlas", TextureAtlas.class);
						GameAssetManager.load("data/interface/noads.atlas", TextureAtlas.class);
										
			}
			
		    public boolean isAssetLoaded(String path)
		    {
		    	return GameAssetManager.isLoaded(path);
		    }
			
			public boolean isFinished()
			{
			    		
			    		return GameAssetManager.getProgress() == 1.0f;

			}  
			
			/**
			 * These getters go straight to AssetManager.get, which throws when the path is not
			 * loaded under that type.
			 */
			public TextureAtlas getAtlas(String path)
			{
				return GameAssetManager.get(path, TextureAtlas.class);
			}
			
			public Texture getTexture(String path)
			{
				return GameAssetManager.get(path, Texture.class);
			}
			
			public BitmapFont getBitmapFont(String path)
			{

				return GameAssetManager.get(path, BitmapFont.class);
			}
			
			/**
			 * Processes loading for about 17 ms per call, roughly one frame at 60 fps. Returns
			 * true once everything queued has loaded.
			 */
			public boolean update()
			{
				return GameAssetManager.update(17);
			}
			
			public float getProgess()
			{
				return GameAssetManager.getProgress();
			}
		    
			public Sound getSound(String path)
			{
				return GameAssetManager.get(path, Sound.class);
			}	
			
			public Music getMusic(String path)
			{
				return GameAssetManager.get(path,Music.class);
			}
			
			/**
			 * The contains guard makes paths that were never loaded, or already unloaded, a no-op.
			 */
			private void unload(String file)
			{
				if(GameAssetManager.contains(file)) GameAssetManager.unload(file);
			}
			
			/**
			 * Releases every asset, the basics included.
			 */
			public void dispose()
			{
				 GameAssetManager.dispose();
			}
			
		    /**
		     * Unloads only the map assets listed in ToLoad. The list itself is kept, so a repeat
		     * call finds them gone and skips them. LoadMapResources clears the list.
		     */
		    public void unload_game()
		    {
		    	Gdx.app.log("LOADER", "UNLOADING MAPA");
		    	for(String Queue: ToLoad)
		    	{
		    			unload(Queue);
		    			Gdx.app.log("UNLOAD","FREE RESOURCE BUFFER: " + Queue);
		    	}
		    	
		    }
		    
		  
	}
    
    
    public static class SpriteBuilder
    {
    	
    	/**
    	 * With no placement data the sprite keeps its GameSprite defaults and gains only its
    	 * animations.
    	 */
    	public static GameSprite CreateSprite(String id)
    	{
    		
    		return  CreateSprite(id,null);
    	}
    	
    	/**
    	 * Reads the .spr text file. A line containing ".ATLAS" names the atlas relative to the
    	 * .spr folder, and each "ANIMATION:name;frame,frame;speed" line adds an animation from
    	 * that atlas. The atlas must already be loaded in gameLoader, and the ATLAS line must come
    	 * before any animation line, or sprite_file is still null at trim and throws
    	 * NullPointerException.
    	 */
    	public static GameSprite CreateSprite(String id, String[] MAP_INFO)
    	{
    		
    		Gdx.app.log("mapsdk","Creating sprite ID: " + id);
    		
			
    		String pathJust = MapBuilderClient.GetSpritePathById(id);
    		// Keeps the folder with its trailing slash, so "assets/data/sprites/hero.spr" gives
    		// "assets/data/sprites/".
    		pathJust = pathJust.substring(0, pathJust.lastIndexOf("/")+1);
    		
    		Gdx.app.log("mapsdk", "just_path: " + pathJust);
    		
			
			GameSprite returnedSprite = new GameSprite(id);
			
			
			String[] SPRITE_CONTENT = Gdx.files.internal(MapBuilderClient.GetSpritePathById(id).trim()).readString().split("\n");
			
			String sprite_file = null;
			
			for(String line:SPRITE_CONTENT)
			{
				
				if(line.toUpperCase(Locale.ENGLISH).contains(".ATLAS"))
				{
					sprite_file = pathJust + line;
					Gdx.app.log("mapsdk", "ATLAS FOUND: " +  sprite_file);
				}
				else if(line.toUpperCase(Locale.ENGLISH).contains("ANIMATION:"))
				{

					Gdx.app.log("mapsdk","Loading Animations for: " +  id);
					
					
					
					String[] anime_data = line.split(";");
					
					/* FECTH ANIMATION NAME */
					
					String anime_name = anime_data[0].substring(anime_data[0].indexOf(":")+1); 
					Gdx.app.log("mapsdk","Animations name: " + anime_name);
					
					/* FETCH FRAMES OF ANIMATION */
					
					String[] anime_frames = anime_data[1].split(",");
					Gdx.app.log("mapsdk","Frames for " + anime_name + " : " + anime_frames);
					
					/* FEETCH ANIMATION SPEED */
					
					float anime_speed =  Float.valueOf(anime_data[2]);
					
					/* ADDING ANIMATION TO THE SPRITE */
					
					Gdx.app.log("mapsdk","CONFIRMING: " +  sprite_file.trim());
					returnedSprite.addAnimation(MapBuilderClient.gameLoader.getAtlas(sprite_file.trim()), anime_frames, anime_name, anime_speed);
					
					/* DEFINING AS DEFAULT FRAME */
					
					returnedSprite.SetAnimation(0);
					// Every animation line selects animation 0 with LOOP_PINGPONG. ProcessSprites
					// later sets the animation and mode the map asks for.
					returnedSprite.setPlayMode(0, Animation.PlayMode.LOOP_PINGPONG);
					
					/* MAP PLACEMENT DATA IS APPLIED AGAIN AFTER EVERY ANIMATION LINE */
					
					if(MAP_INFO != null)
					{
							// MAP_INFO is the comma-split map line, and field 0 holds
							// "@SPRITE:id". Fields 1 to 30 are read here, so a shorter line throws
							// ArrayIndexOutOfBoundsException.
							float x = Float.valueOf(MAP_INFO[1].trim());
							float y = Float.valueOf(MAP_INFO[2].trim());
							float width_scale = Float.valueOf(MAP_INFO[3].trim());
							float height_scale = Float.valueOf(MAP_INFO[4].trim());
							float angle = Float.valueOf(MAP_INFO[5].trim());
							Gdx.app.log("mapsdk", "ANG: " + angle);
							int FlipX = Integer.valueOf(MAP_INFO[6].trim());
							Gdx.app.log("mapsdk", "FLIPX: " + FlipX);
							int FlipY = Integer.valueOf(MAP_INFO[7].trim());
							
							Gdx.app.log("mapsdk", "FLIPY: " + FlipY);
							int UpdateMethod = Integer.valueOf(MAP_INFO[8].trim());
							float x_speed = Float.valueOf(MAP_INFO[9].trim());
							float y_speed = Float.valueOf(MAP_INFO[10].trim());
							
							/* MAP_INFO[11] AND MAP_INFO[12] (ANIMATION AND PLAY MODE) ARE READ BY ProcessSprites */
							
							float width_default = Float.valueOf(MAP_INFO[13].trim());
							float height_default = Float.valueOf(MAP_INFO[14].trim());
							
							/* RED */
							int red = Integer.valueOf(MAP_INFO[15].trim());
							
							/* GREEN */
							int green = Integer.valueOf(MAP_INFO[16].trim());
							
							/* BLUE */
							int blue = Integer.valueOf(MAP_INFO[17].trim());
							
							/* ALPHA */
							int alpha = Integer.valueOf(MAP_INFO[18].trim());
							
							/* BONES SHIFT VALUES */
							float bonesShiftX1 = Float.valueOf(MAP_INFO[19].trim());
							float bonesShiftY1 = Float.valueOf(MAP_INFO[20].trim());
							
							float bonesShiftX2 = Float.valueOf(MAP_INFO[21].trim());
							// These four shifts are multiplied by the sprite's final width or
							// height below, so they are fractions of sprite size. A shift of 0.5
							// on an 80-wide sprite gives 40.
							float bonesShiftY2 = Float.valueOf(MAP_INFO[22].trim());
							
							/* XFrom, YFrom, XTo , YTo */
							
							float xfrom = Float.valueOf(MAP_INFO[23].trim());
							float yfrom = Float.valueOf(MAP_INFO[24].trim());
							
							float xto = Float.valueOf(MAP_INFO[25].trim());
							float yto = Float.valueOf(MAP_INFO[26].trim());
							
							/* Bring to front */
							
							boolean bringToFront = Boolean.valueOf(MAP_INFO[27].trim());  
							
							float fixedSpeedX =   Float.valueOf(MAP_INFO[28].trim());
							float fixedSpeedY =   Float.valueOf(MAP_INFO[29].trim());
							
							
							returnedSprite.setTag(MAP_INFO[30]);
							returnedSprite.setFixedSpeed(fixedSpeedX, fixedSpeedY);
							
							
							// x and y are fractions of the line's own default size. For example, x
							// 0.25 with width_default 800 gives 200.
							returnedSprite.setXY(x * width_default, y * height_default); 
							
							// Scale times default size, so 0.1 × 800 gives a width of 80.
							returnedSprite.setSize(width_scale * width_default, height_scale * height_default);
							// Placed after setSize so the centre uses the final size, for example
							// (40, h/2) for an 80-wide sprite.
							returnedSprite.setRotationCenter(returnedSprite.getWidth()/2, returnedSprite.getHeight()/2);
							
							/* ASSIGININ THE BONES TO THE SPRITE */
							returnedSprite.setBonesShift(returnedSprite.getWidth()*bonesShiftX1,returnedSprite.getHeight()*bonesShiftY1,returnedSprite.getWidth()* bonesShiftX2 ,returnedSprite.getHeight()* bonesShiftY2);
							
							
							returnedSprite.setXFrom(xfrom);
							returnedSprite.setYFrom(yfrom);
							
							returnedSprite.setXTo(xto);
							returnedSprite.setYTo(yto);
							
							returnedSprite.setBringToFront(bringToFront);
							
							
							// Rotation is only set when the angle is not zero.
							if(angle != 0)
							{
							    returnedSprite.setRotation(angle);
							}
						
						boolean flip_x = FlipX == 1;
						boolean flip_y = FlipY == 1;
						
						
					    // Flipx receives MAP_INFO[6] and Flipy MAP_INFO[7]. Only the value 1
					    // turns a flip on.
					    returnedSprite.Flipx(flip_x);
					    returnedSprite.Flipy(flip_y);
						
					    // UpdateMethod receives the raw fractional x and y, not the scaled
					    // position.
					    returnedSprite.setUpdateMethod(new UpdateMethod(MapBuilderClient.DefaultWidth, MapBuilderClient.DefaultHeight, UpdateMethod, x_speed, y_speed, x, y));
						// The color fields that follow are read as 0 to 255 and divided by 255, so
						// 128 becomes about 0.502.
						returnedSprite.setSpeed(x_speed, y_speed);
						
						/* FINAL AJUSTMENTS */
							
							returnedSprite.setSpriteColor(red/255f, green/255f, blue/255f, alpha/(255f));
								
					}
					
				}
			
			}
			
			// Placement is applied only inside the animation branch. A sprite with no ANIMATION
			// lines therefore keeps its defaults even when MAP_INFO is given.
			return returnedSprite;
	
					
    	}
    	
    	
    	
    }
    
    
    /**
     * iOS gets ".mp3" and every other platform ".ogg". Callers append the result to a base file
     * name.
     */
    public static String getPlatformSoundFormat()
    {
    	
    	if(Gdx.app.getType() == Application.ApplicationType.iOS)
    	{
    		return ".mp3";
    	}
    	else
    	{
    		return ".ogg";
    	}
    	
    }
    
    /**
     * Background lines hold ";"-separated fields: id after the colon, then x, y, width, height, x
     * velocity, y velocity and an integer update method. A background is created only if its
     * texture is loaded; otherwise it is logged.
     */
    private static void ProcessHeader(String line)
    {
    	
    	if(line.toUpperCase(Locale.ENGLISH).contains("BACKGROUND:"))
    	{
    		String[] bkg_info = line.split(";");
    		
    		// Lower-cased here and upper-cased at each use, so the key looked up is always upper
    		// case. For example, "Sky" becomes "SKY".
    		String bg_name = bkg_info[0].substring(bkg_info[0].indexOf(":")+1).toLowerCase();
    		
    
    				
    				if(MapBuilderClient.gameLoader.isAssetLoaded(MapBuilderClient.GetBackgroundPathById(bg_name.trim().toUpperCase())))
    				{
    					Gdx.app.log("mapsdk","BACKGROUND TO CREATE: " + bg_name.trim().toUpperCase());
		   				
		   				Background spr = new Background(bg_name.trim().toUpperCase());
		   				
		   				float b_x = Float.valueOf(bkg_info[1].trim());
		   				float b_y = Float.valueOf(bkg_info[2].trim());
		   				
		   				
		   				float b_w = Float.valueOf(bkg_info[3].trim());
		   				float b_h = Float.valueOf(bkg_info[4].trim());
		   				
		   				float x_o = Float.valueOf(bkg_info[5].trim());
		   				float y_o = Float.valueOf(bkg_info[6].trim());
		   				
		   				int up = Integer.valueOf(bkg_info[7].trim());
		   				
		   				// Unlike sprite fields, these values are used as given, not multiplied by
		   				// a default size.
		   				spr.setXY(b_x, b_y);
		   				spr.setSize(b_w, b_h); 
		   				
		   				spr.setXVelocity(x_o);
		   				spr.setYVelocity(y_o);

		   				// The update method gets the same velocities that were set on the
		   				// background.
		   				spr.setUpdateMethod(new UpdateMethod(MapBuilderClient.DefaultWidth, MapBuilderClient.DefaultHeight, up, x_o, y_o));
		   				MapBuilderClient.BACKGROUNDS.add(spr);
		    				
		    			
    				}
    				else
    				{
    					Gdx.app.log("mapsdk","BACKGROUND error: " + MapBuilderClient.GetBackgroundPathById(bg_name.trim().toUpperCase()).trim() + " NOT FOUND");
    				}
    		
    	}
    	
    }
    
    private static void ProcessSprites(String line)
    {
    	if(line.toUpperCase(Locale.ENGLISH).contains("@SPRITE:") && !line.contains("&") && !line.contains("%")  && !line.contains("MID") && !line.contains("TOP") && !line.contains("BOT"))
    	{
    		
    		// The id is the text between the first ":" and the first ",", so
    		// "@SPRITE:HERO,0.5,..." gives "HERO".
    		String SPRITE = line.substring(line.indexOf(":")+1, line.indexOf(","));
			String Data[] = line.split(",");
			
			
			Gdx.app.log("mapsdk","CREATE: " + SPRITE);
				
			Gdx.app.log("mapsdk",
						"SPRITE: " + SPRITE + " found");
			
			GameSprite returned_sprite = SpriteBuilder.CreateSprite(SPRITE,Data);

			
			// Field 11 is the animation index and field 12 the play-mode text. CreateSprite reads
			// the other fields.
			int animation = Integer.valueOf(Data[11].trim()); 
			
			String playMode = Data[12].trim();
			
			// Selected before the play mode so that the mode is set on the same index.
			returned_sprite.SetAnimation(animation); 
			
			
			// These checks run in order and each match overwrites the previous one, so the last
			// keyword that matches wins. "NORMAL" alone gives NORMAL. "LOOP" is passed over when
			// "PINGPONG" is there, and the plain "REVERSED" when "LOOP" is, so LOOP_PINGPONG and
			// LOOP_REVERSED keep their looping modes.
			if(playMode.toUpperCase(Locale.ENGLISH).trim().contains("PINGPONG")) returned_sprite.setPlayMode(animation,Animation.PlayMode.LOOP_PINGPONG);
			if(playMode.toUpperCase(Locale.ENGLISH).trim().contains("LOOP") && !playMode.toUpperCase(Locale.ENGLISH).contains("PINGPONG")) returned_sprite.setPlayMode(animation,Animation.PlayMode.LOOP);
			if(playMode.toUpperCase(Locale.ENGLISH).trim().contains("RANDOM")) returned_sprite.setPlayMode(animation,Animation.PlayMode.LOOP_RANDOM);
			if(playMode.toUpperCase(Locale.ENGLISH).trim().contains("REVERSED") && playMode.toUpperCase(Locale.ENGLISH).contains("LOOP") ) returned_sprite.setPlayMode(animation,Animation.PlayMode.LOOP_REVERSED);
			if(playMode.toUpperCase(Locale.ENGLISH).trim().contains("NORMAL")) returned_sprite.setPlayMode(animation,Animation.PlayMode.NORMAL);
			// Traced for "LOOP_REVERSED": PINGPONG does not match, LOOP sets LOOP, REVERSED with
			// LOOP sets LOOP_REVERSED, and the rest do not match. When nothing matches, the
			// earlier mode stays, which for animation 0 is LOOP_PINGPONG from CreateSprite.
			if(playMode.toUpperCase(Locale.ENGLISH).trim().contains("REVERSED") && !playMode.toUpperCase(Locale.ENGLISH).contains("LOOP")) returned_sprite.setPlayMode(animation,Animation.PlayMode.REVERSED);
			
			// Appended in file order.
			MapBuilderClient.SPRITES.add(returned_sprite);
    		
    	}


    }
    
    /**
     * Takes any line containing "PATH" in any case. Its ";"-separated fields 1 to 4 build the
     * GamePath and fields 5 and 6 set its speed; field 0 is not read.
     */
    private static void ProcessPaths(String line)
    {
    	
    	if(line.toUpperCase(Locale.ENGLISH).contains("PATH"))
    	{
    		
    		String[] pathData = line.split(";");
    		
    		GamePath mpath = new GamePath(Float.valueOf(pathData[1]),Float.valueOf(pathData[2]),Float.valueOf(pathData[3]),Float.valueOf(pathData[4]));
    		
    		mpath.setSpeed(Float.valueOf(pathData[5]), Float.valueOf(pathData[6]));
  
    		
    		// Fixed UPDATE method with zero velocities. The path's motion comes from setSpeed.
    		mpath.setUpdateMode(new UpdateMethod(MapBuilderClient.DefaultWidth, MapBuilderClient.DefaultHeight, GameSprite.UpdateMethodList.UPDATE, 0f, 0f));
    		
    		MapBuilderClient.PATHS.add(mpath);
    		
    	}
    	
    	
    }
    
    
    
    /**
     * Reloads the reference maps from a new file and clears SPRITES and BACKGROUNDS. gameLoader,
     * its assets and the default screen size stay as they are, and PATHS is cleared by the next
     * BUILD_MAP_SPRITES.
     */
    public void restart(String REFERENCE)
    {
    	
    
    	/* ALL DATA ERAISING FOR RESTARTING MAPA*/
    			
    			SPITE_REFERENCES_LOADED.clear();
                TILES_REFERENCES_LOADED.clear();
                BACKGROUNDS_REFERENCES_LOADED.clear();

                SPRITES.clear();
                BACKGROUNDS.clear();
				
				REFERENCE_FILE = "";
				REFERENCE_CONTENT = null;
				
				DATA_FOLDER = "";


				/******************************************/
				
				
				
				REFERENCE_FILE = REFERENCE;
				// Same data-folder derivation as the constructor, with the same exception when
				// "data" is absent.
				DATA_FOLDER = REFERENCE_FILE.substring(0, REFERENCE_FILE.indexOf("data"));
				DATA_FOLDER = DATA_FOLDER + "data";
				
		
				/* METHOD USED FOR LOACING THE RESOURCE REFERENCES */
			
				REFERENCE_CONTENT = Gdx.files.internal(REFERENCE_FILE).readString().split("\n");
				// Runs after REFERENCE_CONTENT is refilled, so the maps hold only the new file's
				// entries.
				LoadReferences();
    	
    }
    
    

}
