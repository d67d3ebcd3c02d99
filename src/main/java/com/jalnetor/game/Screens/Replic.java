/*
 * Shows a random phrase above the enemy's head for a set number of seconds, following the head as
 * it moves.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

// Фразы противника над головой
public class Replic extends Actor {
	static final String[] FRAZY = {"Ty che, a?", "Nu vse, kranty!", "Ai, bolno!", "Semki est?"};
	String fraza;
	float time;// сколько ещё показывать
	GamePlayGame game;

	public Replic(GamePlayGame g) {
		game = g;
	}

	public void said_gopnik_start(int seconds) {
		// MathUtils.random(int) includes its upper bound, hence length - 1.
		fraza = FRAZY[MathUtils.random(FRAZY.length - 1)];
		time = seconds;
	}

	@Override
	public void act(float delta) {
		time -= delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The timer starts at 0 and keeps falling after it runs out. So nothing, not even the
		// still-null phrase, is drawn until said_gopnik_start runs.
		if (time <= 0) return;
		Vector2 head = game.getCoordinatHead();
		game.font.draw(batch, fraza, head.x - 40, head.y + 80);
	}
}
