package com.jalnetor.game.Enemy;

import com.badlogic.gdx.math.MathUtils;

// Общие расчёты: случайность, сетка поля (столбцы -2..2, ряды 0..5) и урон
public class Class_constant {
	static final float CENTR_X = 640;// голова в столбце 0
	static final float SHAG_X = 200;// шаг между столбцами
	static final float BLIZKO_Y = 380;// голова в ряду 0 (вплотную)
	static final float SHAG_Y = 50;// шаг между рядами

	// истина с вероятностью percent процентов
	public static boolean random_solution(int percent) {
		return MathUtils.random(1, 100) <= percent;
	}

	// экранный X головы -> столбец
	public static float getPositionToCordinatX(float x) {
		return Math.round((x - CENTR_X) / SHAG_X);
	}

	// экранный Y головы -> ряд
	public static float getDistantToCoordinatY(float y) {
		return Math.round((y - BLIZKO_Y) / SHAG_Y);
	}

	// столбец -> экранный X головы
	public static float getCordinatToPositionX(int x) {
		return CENTR_X + x * SHAG_X;
	}

	// ряд -> экранный Y головы
	public static float getCoordinatToDistantY(int y) {
		return BLIZKO_Y + y * SHAG_Y;
	}

	// урон удара: вблизи больше
	public static int calculation_damages(int distant) {
		return (6 - distant) * 2;
	}
}
