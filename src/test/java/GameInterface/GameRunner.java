package GameInterface;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import GameSetup.GameSetup;
import ObneTro.GameSprite;
import ObneTro.MapBuilderClient;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.Timer;
import com.jalnetor.game.AdsController;
import com.jalnetor.game.JalneTorGame;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * Runs the game as a launcher joins it (new JalneTorGame(ads), create, resize, render), one frame
 * at a time, on libGDX's headless files and audio, a GL20 double, a 360 × 640 screen and a pointer
 * that the test places. Preferences live in the folder the test gives.
 */
public class GameRunner {

    public static final int WIDTH = 360, HEIGHT = 640;
    /** Sprites drawn by glDrawElements, 6 indices each */
    public static int drawnSprites;

    public final JalneTorGame game;
    public final List<String> openedURIs = new ArrayList<>();
    public ApplicationType type;
    private final File prefsFolder;
    private final Map<String, Preferences> prefs = new HashMap<>();
    /** Runnables posted to the application, Timer's among them; shared, as Timer's thread is */
    private static final ConcurrentLinkedQueue<Runnable> posted = new ConcurrentLinkedQueue<>();
    private final TestInput input = new TestInput();

    static {
        GdxNativesLoader.load();
        Gdx.gl = Gdx.gl20 = double_(GL20.class, (name, args) -> {
            switch (name) {
                case "glGetShaderiv":
                case "glGetProgramiv":
                    int pname = (Integer) args[1];
                    ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                case "glDrawElements":
                    drawnSprites += (Integer) args[1] / 6;
                    return null;
                case "glGetError":
                    return 0;
                default: // ids of shaders, programs, textures and buffers
                    return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : null;
            }
        });
        Gdx.files = new HeadlessFiles();
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return WIDTH; }
            @Override public int getHeight() { return HEIGHT; }
            @Override public int getBackBufferWidth() { return WIDTH; }
            @Override public int getBackBufferHeight() { return HEIGHT; }
        };
        Gdx.audio = new MockAudio() {
            @Override
            public Music newMusic(FileHandle file) {
                return new MockMusic() {
                    boolean playing;
                    @Override public void play() { playing = true; }
                    @Override public void pause() { playing = false; }
                    @Override public void stop() { playing = false; }
                    @Override public boolean isPlaying() { return playing; }
                };
            }
        };
    }

    /**
     * Creates the game. Nothing is loaded until frames run: see load.
     */
    public GameRunner(ApplicationType type, AdsController ads, File prefsFolder) {
        this.type = type;
        this.prefsFolder = prefsFolder;
        Gdx.app = double_(Application.class, (name, args) -> {
            switch (name) {
                case "getType": return this.type;
                case "getPreferences": return preferences((String) args[0]);
                case "postRunnable": return posted.add((Runnable) args[0]);
                case "getGraphics": return Gdx.graphics;
                default: return null;
            }
        });
        Gdx.input = input;
        Gdx.net = double_(Net.class, (name, args) -> name.equals("openURI") ? openedURIs.add((String) args[0]) : null);
        // Tasks of an earlier game are cancelled or run out before this one starts.
        Timer.instance().clear();
        runPosted();
        JalneTorGame.gamePlay = null;
        JalneTorGame.SUB_SCREEN = JalneTorGame.ScreenList.SUB_SCREEN_NONE;
        GameSetup.NUMBER_OF_PLAYS = 0;
        game = new JalneTorGame(ads);
        game.create();
        game.resize(WIDTH, HEIGHT);
    }

    /** A game on the desktop whose privacy policy was accepted before, loaded. */
    public static GameRunner desktop(File prefsFolder, AdsController ads) {
        savePreference(prefsFolder, "policyAccepted", true);
        return new GameRunner(ApplicationType.Desktop, ads, prefsFolder).load();
    }

    public static void savePreference(File prefsFolder, String key, Object value) {
        Preferences p = new HeadlessPreferences(new FileHandle(new File(prefsFolder, "MEMORY_GEM_COLOR")));
        p.put(Map.of(key, value));
        p.flush();
    }

    private Preferences preferences(String name) {
        return prefs.computeIfAbsent(name, n -> new HeadlessPreferences(new FileHandle(new File(prefsFolder, n))));
    }

    /** Runs frames until loading has ended and the map is built, then one more frame. */
    public GameRunner load() {
        until(() -> JalneTorGame.gamePlay != null && !JalneTorGame.gamePlay.WAIT_FOR_RESOURCES);
        frame();
        return this;
    }

    public GamePlay play() {
        return JalneTorGame.gamePlay;
    }

    public void frame() {
        runPosted();
        game.render();
    }

    private static void runPosted() {
        Runnable r;
        while ((r = posted.poll()) != null)
            r.run();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++)
            frame();
    }

    /** Runs frames, at most about 5 s, until the condition holds; Timer tasks run in between. */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("condition not reached");
            frame();
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public Stage inputStage() {
        return (Stage) input.processor;
    }

    /** The button or label of the stage that has the input, by its text. */
    public Actor find(String text) {
        for (Actor a : inputStage().getActors())
            if ((a instanceof TextButton && ((TextButton) a).getText().toString().equals(text))
                    || (a instanceof Label && ((Label) a).getText().toString().equals(text)))
                return a;
        return fail("no actor " + text);
    }

    /** The texts of the visible buttons of the play screen. */
    public Set<String> visibleButtons() {
        Set<String> texts = new TreeSet<>();
        for (Actor a : GamePlay.s.getActors())
            if (a instanceof TextButton && a.isVisible() && ((TextButton) a).getText().length() > 0)
                texts.add(((TextButton) a).getText().toString());
        return texts;
    }

    public void click(String text) {
        Actor a = find(text);
        assertTrue(a.isVisible(), text + " is visible");
        touch(a);
    }

    public void touch(Actor a) {
        Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        touch(c.x, HEIGHT - c.y);
    }

    /** A touch and release at a window point, y down, handed to the input processor. */
    public void touch(float x, float y) {
        input.x = (int) x;
        input.y = (int) y;
        InputProcessor p = input.processor;
        p.touchDown(input.x, input.y, 0, 0);
        p.touchUp(input.x, input.y, 0, 0);
    }

    public void touch(GameSprite gem) {
        Vector3 v = play().cam.project(new Vector3(gem.getX() + gem.getWidth() / 2, gem.getY() + gem.getHeight() / 2, 0));
        touch(v.x, HEIGHT - v.y);
    }

    public List<GameSprite> gems() {
        return MapBuilderClient.SPRITES.stream().filter(s -> s.getSpriteType().contains("BAA")).collect(Collectors.toList());
    }

    /** The colour to find this turn */
    public String target() {
        return play().CONVERT_INT_TO_STRING(play().COLOR_TO_GUESS);
    }

    public List<GameSprite> gems(String tag) {
        return gems().stream().filter(g -> g.getTag().equals(tag)).collect(Collectors.toList());
    }

    /** From the main menu: Play, the difficulty, then frames until the gems have turned white. */
    public void startRound(String difficulty) {
        click("Play");
        play().RNDcolor.setSeed(difficulty.length());
        click(difficulty);
        until(() -> play().TIMER_FINISHED);
    }

    /** A gem of another colour than the turn's */
    public GameSprite wrongGem() {
        String target = target();
        return gems().stream().filter(g -> !g.getTag().equals(target)).findFirst().get();
    }

    /** After a won turn or Retry: frames until the next grid has turned white. */
    public void nextTurn() {
        until(() -> !play().START_MINI);
        until(() -> play().TIMER_FINISHED);
    }

    /** Touches every gem of the turn's colour. */
    public void winTurn() {
        for (GameSprite g : gems(target()))
            touch(g);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A double of an interface: answer gives each call's result by method name, and null gives the
     * type's zero.
     */
    @SuppressWarnings("unchecked")
    public static <T> T double_(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
            }
            Object r = answer.apply(m.getName(), args);
            Class<?> t = m.getReturnType();
            if (r != null || !t.isPrimitive() || t == void.class)
                return t == String.class && r == null ? "" : r;
            return t == boolean.class ? (Object) false : t == long.class ? (Object) 0L : t == float.class ? (Object) 0f : (Object) 0;
        });
    }

    static class TestInput extends MockInput {
        int x, y;
        InputProcessor processor;

        @Override public int getX() { return x; }
        @Override public int getY() { return y; }
        @Override public void setInputProcessor(InputProcessor p) { processor = p; }
        @Override public InputProcessor getInputProcessor() { return processor; }
    }
}
