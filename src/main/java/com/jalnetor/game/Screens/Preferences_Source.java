package com.jalnetor.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

// Лучший результат в настройках игры
public class Preferences_Source {
	Preferences pref = Gdx.app.getPreferences("JalneTor");

	public int getLider() {
		return pref.getInteger("lider", 0);
	}

	// сохраняем счёт, если он лучше рекорда
	public void setLider(int sc) {
		if (sc <= getLider()) return;
		pref.putInteger("lider", sc);
		pref.flush();
	}
}
