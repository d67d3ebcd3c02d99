/*
 * Plays menu music and fight sounds from the shared AssetManager. The effects flag starts from the
 * saved "sound" preference, and soundOn and sounOff change it without writing it back.
 */
package com.jalnetor.game.Enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

// Музыка меню и звуки боя
public class SoundEngine {
	AssetManager ameneg;
	Music music_menu;// null после выгрузки
	boolean sound;// звуки включены

	public SoundEngine(boolean music, AssetManager am) {
		ameneg = am;
		// An absent key reads as false, so effects start off on a first run.
		sound = Gdx.app.getPreferences("Sound").getBoolean("sound");
		music_menu = am.get(AManager.MUSIC_MENU, Music.class);
		music_menu.setLooping(true);
		if (music) music_menu.play();
	}

	public void musicOn_menu() {
		if (music_menu != null) music_menu.play();
	}

	public void musicOff_menu() {
		if (music_menu != null) music_menu.stop();
	}

	// останавливаем и выгружаем музыку перед боем
	public void musicStop_menu_free() {
		// Makes repeated calls harmless, and once the field is null musicOn_menu and musicOff_menu
		// do nothing.
		if (music_menu == null) return;
		music_menu.stop();
		ameneg.unload(AManager.MUSIC_MENU);
		music_menu = null;
	}

	public void soundOn() {
		sound = true;
	}

	public void sounOff() {
		sound = false;
	}

	// удар, вариант n
	public void PleyTish(int n) {
		// get runs only while sound is on, so with effects off the fight sounds need not be
		// loaded.
		if (sound) ameneg.get(AManager.TISH[n], Sound.class).play();
	}

	// крик
	public void PleyKrik() {
		if (sound) ameneg.get(AManager.KRIK, Sound.class).play();
	}
}
