/*
 * Keeps a list of drops. Each is thrown from a point with a random velocity, x from -250 to 250
 * and y upward from 50 to 350. Each is pulled down at 900 per second squared and removed after one
 * second.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

// Брызги крови: разлетаются, падают и исчезают
public class Blood extends Actor {
	Array<Kaplja> kapli = new Array<Kaplja>();
	Texture krov;

	public Blood(GamePlayGame g) {
		krov = g.ameneg.get("game/krov.png", Texture.class);
	}

	public void add_blood(Vector2 at, int count) {
		for (int i = 0; i < count; i++) kapli.add(new Kaplja(at));
	}

	@Override
	public void act(float delta) {
		// Walks backward so that removeIndex cannot shift an unvisited drop into the slot just
		// handled.
		for (int i = kapli.size - 1; i >= 0; i--) {
			Kaplja k = kapli.get(i);
			k.speed.y -= 900 * delta;// падение
			k.pos.mulAdd(k.speed, delta);
			k.life -= delta;
			if (k.life <= 0) kapli.removeIndex(i);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (Kaplja k : kapli) batch.draw(krov, k.pos.x, k.pos.y, 10, 10);
	}

	static class Kaplja {
		Vector2 pos, speed;
		float life = 1;

		Kaplja(Vector2 at) {
			// Copies the point, so moving the drop never changes the caller's vector.
			pos = new Vector2(at);
			speed = new Vector2(MathUtils.random(-250f, 250f), MathUtils.random(50f, 350f));
		}
	}
}
