/*
 * Drives fight screens through several cases. The enemy walks and strikes with a vignette flash,
 * and punches land or get dodged. A won round brings level 2 on the same assets and sound. A lost
 * round saves the best score and returns to a new menu. The vignette shows only after a blow.
 */
package com.jalnetor.game.Screens;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.Enemy.Class_constant;
import com.jalnetor.game.GdxTest;
import com.jalnetor.game.JalneTorGame;
import org.junit.jupiter.api.Test;

class FightTest extends GdxTest {

	@Test
	void enemyWalksAndStrikesWithVignetteFlash() {
		GamePlayGame f = toFight();
		Vector2 start = f.getCoordinatHead();
		boolean flash = false;
		// Runs at most 200 frames until the player has lost health and the head has moved. On each
		// damaging frame it records whether the vignette's timer is running.
		for (int i = 0; i < 200 && (f.hud.getMy_gopnik_hp() == 100 || f.getCoordinatHead().equals(start)); i++) {
			int hp = f.hud.getMy_gopnik_hp();
			game.render();
			if (f.hud.getMy_gopnik_hp() < hp) flash = f.vignette.time_life > 0;
		}
		assertTrue(f.hud.getMy_gopnik_hp() < 100);
		assertTrue(flash);
		assertNotEquals(start, f.getCoordinatHead());
	}

	@Test
	void punchOnHeadLandsOrMissesWhenEnemyDodges() {
		MathUtils.random.setSeed(3);
		GamePlayGame f = toFight();
		// At 1/64 s per frame the 0.1 s punch delay spans about six frames, so the enemy can move
		// before the head is checked again.
		delta = 1 / 64f;// кадр короче задержки удара
		boolean landed = false, missed = false;
		for (int i = 0; i < 40 && !(landed && missed); i++) {
			// Each try resets damage, drops and enemy actions and places the head in row 2 at
			// once, so every punch starts alike.
			f.hud.hp_gop = 0;
			f.blood.kapli.clear();
			f.gopnik.clearActions();
			f.gopnik.Moving_to_top_Speed(0, 2, 0);
			int score = JalneTorGame.getScore();
			Vector2 head = f.getCoordinatHead();
			click(head.x, head.y);
			frames(0.25f);
			if (f.hud.hp_gop > 0) {
				landed = true;
				assertEquals(score + f.hud.hp_gop, JalneTorGame.getScore());
				// Eight drops are still alive, as each lives 1 s and only 0.25 s has passed.
				assertEquals(8, f.blood.kapli.size);
				assertEquals(5, Class_constant.getDistantToCoordinatY(f.gopnik.getY()));// отброс в дальний ряд
				assertTrue(f.gopnik.dam_taimer.bol());
			} else {
				missed = true;
				assertFalse(f.gopnik.na_golove(head.x, head.y));
				assertEquals(score, JalneTorGame.getScore());
			}
		}
		assertTrue(landed && missed);
	}

	@Test
	void wonRoundBringsNextLevelWithQuickerEnemy() {
		GamePlayGame f = toFight();
		GamePlayGame.addScore(5);
		GamePlayGame.addScore(5);
		assertEquals(10, JalneTorGame.getScore());
		// A single render then sees 100 and swaps in the next screen.
		f.hud.increment_hp_gop(100);
		game.render();
		GamePlayGame next = (GamePlayGame) game.getScreen();
		assertNotSame(f, next);
		assertEquals(2, next.getLevel_raund());
		assertSame(f.ameneg, next.ameneg);
		assertSame(f.soundEng, next.soundEng);
		assertEquals(10, JalneTorGame.getScore());
		// на втором уровне первый шаг - через 4.4 с, на первом - через 8.8 с
		Vector2 start = next.getCoordinatHead();
		frames(5);
		assertNotEquals(start, next.getCoordinatHead());
	}

	@Test
	void lostRoundKeepsBestAndReturnsToMenu() {
		new Preferences_Source().setLider(50);
		GameMenu oldMenu = JalneTorGame.GMenu;
		GamePlayGame f = toFight();
		game.level = 3;
		JalneTorGame.setScore(77);
		f.hud.my_gopnik_hp = 0;
		game.render();
		assertSame(JalneTorGame.GMenu, game.getScreen());
		assertNotSame(oldMenu, JalneTorGame.GMenu);
		assertEquals(77, new Preferences_Source().getLider());
		assertEquals(1, game.level);
		assertEquals(0, JalneTorGame.getScore());
		assertFalse(f.ameneg.isLoaded("vignette.png"));
		new Preferences_Source().setLider(10);// хуже рекорда: не сохраняется
		assertEquals(77, new Preferences_Source().getLider());
	}

	@Test
	void vignetteShowsOnlyAfterABlow() {
		GamePlayGame f = toFight();
		Batch b = mock(Batch.class);
		f.vignette.draw(b, 1);
		verifyNoInteractions(b);
		f.vignette.setTL();
		f.vignette.draw(b, 1);
		verify(b).draw(any(Texture.class), anyFloat(), anyFloat(), anyFloat(), anyFloat());
	}
}
