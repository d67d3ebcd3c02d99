package com.jalnetor.game.Enemy;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.jalnetor.game.Screens.GamePlayGame;

// Противник. Позиция актёра - точка его головы на экране
public class Gopnik extends Actor {
	static final float VREMYA_UDARA = 0.6f;// сколько летит удар
	static final float MAX_ENDURANCE = 30;

	public boolean l_arm_hit, r_arm_hit;// рука в ударе
	public float endurance = MAX_ENDURANCE;// выносливость, тратится на удары
	public Dam_taimer dam_taimer = new Dam_taimer();
	float l_time, r_time;// время полёта удара
	GamePlayGame game;
	Texture telo, telo_bol, ruka;

	public Gopnik(GamePlayGame g) {
		game = g;
		telo = g.ameneg.get("game/gopnik.png", Texture.class);
		telo_bol = g.ameneg.get("game/gopnik_bol.png", Texture.class);
		ruka = g.ameneg.get("game/ruka.png", Texture.class);
	}

	// идти в клетку (x, y) за time секунд, 0 - сразу
	public void Moving_to_top_Speed(int x, int y, float time) {
		float px = Class_constant.getCordinatToPositionX(x), py = Class_constant.getCoordinatToDistantY(y);
		if (time <= 0) setPosition(px, py);
		else addAction(Actions.moveTo(px, py, time));
	}

	// отброс после удара игрока
	public void moving_speed(int x, int y, float time) {
		Moving_to_top_Speed(x, y, time);
	}

	public void StopActonGopnik() {
		clearActions();
	}

	public void hit_left_arm() {
		if (dam_taimer.bol()) return;
		l_arm_hit = true;
		l_time = 0;
		endurance -= 8;
	}

	public void hit_rith_arm() {
		if (dam_taimer.bol()) return;
		r_arm_hit = true;
		r_time = 0;
		endurance -= 8;
	}

	// отмена ударов в полёте
	public void hit_bool_false() {
		l_arm_hit = false;
		r_arm_hit = false;
	}

	// попал ли игрок в голову
	public boolean na_golove(float x, float y) {
		return Vector2.dst(x, y, getX(), getY()) < 60 * masshtab();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		dam_taimer.time -= delta;
		endurance = Math.min(MAX_ENDURANCE, endurance + delta * 2);
		if (l_arm_hit && (l_time += delta) >= VREMYA_UDARA) {
			l_arm_hit = false;
			udar();
		}
		if (r_arm_hit && (r_time += delta) >= VREMYA_UDARA) {
			r_arm_hit = false;
			udar();
		}
	}

	// удар долетел до игрока
	void udar() {
		game.hud.my_gopnik_hp -= Class_constant.calculation_damages(game.distantion);
		game.vignette.setTL();
		game.soundEng.PleyTish(0);
	}

	// 1 вплотную, 0.4 в дальнем ряду
	float masshtab() {
		return 1 - (getY() - Class_constant.BLIZKO_Y) / Class_constant.SHAG_Y * 0.12f;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float m = masshtab(), w = 240 * m, h = 400 * m;
		batch.draw(dam_taimer.bol() ? telo_bol : telo, getX() - w / 2, getY() + 50 * m - h, w, h);
		draw_ruka(batch, l_arm_hit ? l_time / VREMYA_UDARA : 0, -1, m);
		draw_ruka(batch, r_arm_hit ? r_time / VREMYA_UDARA : 0, 1, m);
	}

	// кулак летит от плеча (k = 0) к лицу игрока (k = 1)
	void draw_ruka(Batch batch, float k, int storona, float m) {
		float size = MathUtils.lerp(70 * m, 320, k);
		float x = MathUtils.lerp(getX() + storona * 110 * m, 640 + storona * 150, k);
		float y = MathUtils.lerp(getY() - 120 * m, 300, k);
		batch.draw(ruka, x - size / 2, y - size / 2, size, size);
	}

	// таймер боли: пока идёт, противник не бьёт
	public class Dam_taimer {
		float time;

		public void start_timer_damege(float seconds) {
			time = seconds;
		}

		public boolean bol() {
			return time > 0;
		}
	}
}
