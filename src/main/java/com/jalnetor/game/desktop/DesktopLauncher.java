package com.jalnetor.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;

/**
 * The desktop start: a 360 x 640 window, half the 720 x 1280 portrait layout, at the 60 frames
 * per second that the game counts its time in.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(360, 640);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new JalneTorGame(new DesktopAdsController()), config);
    }
}
