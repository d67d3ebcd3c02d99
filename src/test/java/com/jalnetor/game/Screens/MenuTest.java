/*
 * Covers the logo and menu screens. The logo is centred and fades into the menu, which draws a
 * shaded background, six buttons and the best result. The sound and music choices survive a
 * restart. Exit closes the app, and Start unloads menu assets before the fight.
 */
package com.jalnetor.game.Screens;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.game.Enemy.AManager;
import com.jalnetor.game.GdxTest;
import com.jalnetor.game.JalneTorGame;
import org.junit.jupiter.api.Test;

class MenuTest extends GdxTest {
	/**
	 * Stage y values of the sound and music buttons; click flips them to screen space.
	 */
	static final float SOUND_Y = 310, MUSIC_Y = 225;

	// кнопка меню по номеру: start, result, sound, music, multi, exit
	Group buttons() {
		// input is the Stage the menu made its processor, and its second actor is taken as the
		// button group.
		return (Group) ((Stage) input).getActors().get(1);
	}

	void assertPicture(int button, String region) {
		Batch b = mock(Batch.class);
		buttons().getChildren().get(button).draw(b, 1);
		TextureAtlas atlas = JalneTorGame.GMenu.ameneg.get("menu/button", TextureAtlas.class);
		// same() demands the very region object from the loaded atlas, so a picture drawn from
		// another region fails.
		verify(b).draw(same(atlas.findRegion(region)), anyFloat(), anyFloat());
	}

	@Test
	void logoIsCentredFadesAndGivesWayToMenu() {
		LogoScreen logo = (LogoScreen) game.getScreen();
		SpriteBatch b = logo.batch = spy(logo.batch);
		frames(0.875f);
		// 440 + 400 / 2 = 640 and 260 + 200 / 2 = 360, so the logo is drawn centred on that point.
		verify(b, atLeastOnce()).draw(any(TextureRegion.class), eq(440f), eq(260f), eq(400f), eq(200f));
		assertEquals(1f, b.getColor().a);
		// At 1.25 s the alpha has fallen below one half, yet the logo screen stays for one more
		// frame.
		frames(0.375f);
		assertTrue(b.getColor().a < 0.5f);
		assertSame(logo, game.getScreen());
		frames(delta);
		assertSame(JalneTorGame.GMenu, game.getScreen());
	}

	@Test
	void menuDrawsShadedBackgroundButtonsAndBestResult() {
		new Preferences_Source().setLider(42);
		toMenu();
		GameMenu menu = JalneTorGame.GMenu;
		menu.font = spy(menu.font);
		frames(delta);
		verify(menu.font).draw(any(Batch.class), eq("BEST RESULT : 42"), anyFloat(), anyFloat());
		// Some float uniform between 0 and 0.5 must be set while the menu draws.
		verify(gl, atLeastOnce()).glUniform1f(anyInt(), floatThat(c -> c >= 0 && c <= 0.5f));
		assertEquals(6, buttons().getChildren().size);
	}

	@Test
	void soundButtonFlipsEffectsAndKeepsTheChoice() {
		toMenu();
		// With no saved choice the sound preference reads false, so the button first shows
		// soundoff.
		assertPicture(2, "soundoff");
		click(600, SOUND_Y);
		assertPicture(2, "soundon");
		assertTrue(Gdx.app.getPreferences("Sound").getBoolean("sound"));
		GameMenu menu = JalneTorGame.GMenu;
		menu.ameneg.finishLoading();
		menu.soundE.PleyKrik();
		verify(menu.ameneg.get(AManager.KRIK, Sound.class)).play();

		// start() builds a new app over the same temp folder, so the saved choice must come back.
		start();// перезапуск
		toMenu();
		assertPicture(2, "soundon");
		click(600, SOUND_Y);
		assertPicture(2, "soundoff");
		menu = JalneTorGame.GMenu;
		menu.ameneg.finishLoading();
		menu.soundE.PleyTish(1);
		verify(menu.ameneg.get(AManager.TISH[1], Sound.class), never()).play();
	}

	@Test
	void musicButtonFlipsMenuMusicAndKeepsTheChoice() {
		toMenu();
		Music music = JalneTorGame.GMenu.ameneg.get(AManager.MUSIC_MENU, Music.class);
		verify(music, never()).play();
		click(600, MUSIC_Y);
		verify(music).play();
		assertPicture(3, "musicon");

		start();// перезапуск: музыка играет сразу
		toMenu();
		music = JalneTorGame.GMenu.ameneg.get(AManager.MUSIC_MENU, Music.class);
		// After the restart the saved music choice makes the music loop and play at once.
		verify(music).setLooping(true);
		verify(music).play();
		assertPicture(3, "musicon");
		click(600, MUSIC_Y);
		verify(music).stop();
		assertFalse(Gdx.app.getPreferences("Sound").getBoolean("music"));
	}

	@Test
	void exitButtonClosesTheApp() {
		toMenu();
		Gdx.app = spy(Gdx.app);
		click(600, 55);
		verify(Gdx.app).exit();
	}

	@Test
	void startOpensFightAfterUnloadingMenu() {
		toMenu();
		GameMenu menu = JalneTorGame.GMenu;
		click(600, 480);
		click(600, MUSIC_Y);// меню скрыто: кнопка не нажимается
		frames(0.375f);
		assertSame(menu, game.getScreen());
		frames(2 * delta);// действие Actions.run идёт кадром позже задержки
		assertInstanceOf(GamePlayGame.class, game.getScreen());
		// Menu atlases, textures and music are gone, while the fight texture is already loaded.
		assertFalse(menu.ameneg.isLoaded("menu/button"));
		assertFalse(menu.ameneg.isLoaded("menu/bg.jpg"));
		assertFalse(menu.ameneg.isLoaded(AManager.MUSIC_MENU));
		assertTrue(menu.ameneg.isLoaded("vignette.png"));
	}

	@Test
	void disposedMenuReleasesItsTextures() {
		JalneTorGame.GMenu.dispose();// img не задан: освобождение не должно падать на нём
		verify(gl, atLeastOnce()).glDeleteTexture(anyInt());// атлас кнопок освобождён
	}
}
