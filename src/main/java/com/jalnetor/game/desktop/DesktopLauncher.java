/*
 * Opens the game in an LWJGL3 desktop window titled JalneTor and sized to the game's screen width
 * and height.
 */
package com.jalnetor.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;

// Запуск на компьютере
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("JalneTor");
		config.setWindowedMode(JalneTorGame.WIDTH_SCREEN, JalneTorGame.HEIGHT_SCREEN);
		// The constructor runs the game loop and returns only when the window closes.
		new Lwjgl3Application(new JalneTorGame(), config);
	}
}
