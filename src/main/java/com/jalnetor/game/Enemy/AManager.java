/*
 * Keeps the asset paths and loads them into a shared AssetManager in two stages. Menu atlases,
 * textures and music are loaded at once. Fight textures and sounds are only queued, and the fight
 * screen finishes loading them. Menu graphics are unloaded apart from the music, which SoundEngine
 * unloads itself.
 */
package com.jalnetor.game.Enemy;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

// Загрузка и выгрузка ресурсов
public class AManager {
	public static final String MUSIC_MENU = "menu/music.wav";
	/**
	 * The n passed to SoundEngine.PleyTish picks one of these two paths, so n must be 0 or 1.
	 */
	public static final String[] TISH = {"game/tish0.wav", "game/tish1.wav"};// звуки ударов
	public static final String KRIK = "game/krik.wav";
	static final String[] ATLAS_MENU = {"logo/pack", "menu/button"};
	static final String[] TEXTURE_MENU = {"menu/bg.jpg", "menu/title.png"};
	static final String[] TEXTURE_GAME = {"game/gopnik.png", "game/gopnik_bol.png", "game/ruka.png", "game/krov.png", "vignette.png"};

	// лого, меню и музыка меню, загружаем сразу
	public static AssetManager addAManagerMainMenu(AssetManager am) {
		for (String s : ATLAS_MENU) am.load(s, TextureAtlas.class);
		for (String s : TEXTURE_MENU) am.load(s, Texture.class);
		am.load(MUSIC_MENU, Music.class);
		// Blocks until every queued asset is loaded, so the SoundEngine constructor can get the
		// music right after.
		am.finishLoading();
		return am;
	}

	// ресурсы боя, догружает экран игры
	public static AssetManager addAsset_game(AssetManager am) {
		for (String s : TEXTURE_GAME) am.load(s, Texture.class);
		for (String s : TISH) am.load(s, Sound.class);
		am.load(KRIK, Sound.class);
		// Nothing waits here. The finishLoading in the GamePlayGame constructor completes these
		// before Gopnik and Blood fetch their textures.
		return am;
	}

	public static AssetManager unload_main_menu(AssetManager am) {
		// Music is left loaded here; SoundEngine.musicStop_menu_free unloads it.
		for (String s : ATLAS_MENU) am.unload(s);
		for (String s : TEXTURE_MENU) am.unload(s);
		return am;
	}
}
