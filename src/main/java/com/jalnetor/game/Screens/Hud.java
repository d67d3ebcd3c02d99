/*
 * Holds the player's health and energy and the damage dealt to the enemy. GamePlayGame.render ends
 * the round when that damage reaches 100. Hud prints all of these, with score and level, through
 * the screen's shared font.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.jalnetor.game.JalneTorGame;

// Здоровье, энергия, урон противнику, счёт и уровень
public class Hud extends Actor {
	public float energMy = 100;// энергия игрока 0..100
	public int my_gopnik_hp = 100;// здоровье игрока
	int hp_gop;// урон противнику, 100 - раунд выигран
	GamePlayGame game;

	public Hud(GamePlayGame g) {
		game = g;
	}

	public int getMy_gopnik_hp() {
		return my_gopnik_hp;
	}

	public void increment_hp_gop(int uron) {
		hp_gop += uron;
	}

	@Override
	public void act(float delta) {
		// Regains 20 energy per second up to 100, so the 25 spent on a punch comes back in 1.25 s.
		energMy = Math.min(100, energMy + delta * 20);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		game.font.draw(batch, "HP : " + my_gopnik_hp + "   ENERGY : " + (int) energMy + "   ENEMY : " + hp_gop + " / 100", 20, 700);
		game.font.draw(batch, "SCORE : " + JalneTorGame.getScore() + "   LEVEL : " + game.getLevel_raund(), 20, 675);
	}
}
