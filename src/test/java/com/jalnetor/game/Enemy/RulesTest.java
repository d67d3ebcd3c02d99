/*
 * Checks the rules in Class_constant and Gopnik on a fight screen reached through the menu. It
 * covers the chance helper at its bounds, grid round trips, damage falling with row, cancelled or
 * pain-blocked blows, arm choice and endurance cost.
 */
package com.jalnetor.game.Enemy;

import static com.jalnetor.game.Enemy.Class_constant.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.math.MathUtils;
import com.jalnetor.game.GdxTest;
import com.jalnetor.game.Screens.GamePlayGame;
import org.junit.jupiter.api.Test;

class RulesTest extends GdxTest {

	@Test
	void randomOlutionEdges() {
		// MathUtils.random(1, 100) never gives 0 or above 100. So 0 and below must always fail,
		// 100 and above must always pass, and 1000 rounds make a leak likely to show.
		for (int i = 0; i < 1000; i++) {
			assertFalse(random_solution(0));
			assertFalse(random_solution(-20));
			assertTrue(random_solution(100));
			assertTrue(random_solution(160));
		}
	}

	@Test
	void gridMapsBothWaysAndDamageFallsWithDistance() {
		for (int x = -2; x <= 2; x++) assertEquals(x, getPositionToCordinatX(getCordinatToPositionX(x)));
		for (int y = 0; y <= 5; y++) assertEquals(y, getDistantToCoordinatY(getCoordinatToDistantY(y)));
		// точка на пути между клетками - ближайшая клетка
		assertEquals(-1, getPositionToCordinatX(getCordinatToPositionX(-1) - SHAG_X * 0.4f));
		assertEquals(3, getDistantToCoordinatY(getCoordinatToDistantY(3) + SHAG_Y * 0.4f));
		// Damage runs 12, 10, 8, 6, 4, 2 for rows 0 to 5, each step lower and the farthest still
		// positive.
		for (int y = 0; y < 5; y++) assertTrue(calculation_damages(y) > calculation_damages(y + 1));
		assertTrue(calculation_damages(5) > 0);
	}

	@Test
	void cancelledBlowTakesNoHealthAndHurtEnemyStartsNone() {
		GamePlayGame f = toFight();
		Gopnik g = f.gopnik;
		g.hit_left_arm();
		g.hit_bool_false();
		// One second passes the 0.6 s flight, so health is unchanged only because the blow was
		// cancelled.
		g.act(1);
		assertEquals(100, f.hud.getMy_gopnik_hp());
		g.hit_rith_arm();
		g.act(1);
		assertTrue(f.hud.getMy_gopnik_hp() < 100);

		g.dam_taimer.start_timer_damege(1);
		g.hit_left_arm();
		g.hit_rith_arm();
		assertFalse(g.l_arm_hit || g.r_arm_hit);
		// The 1.1 s drains the 1 s pain timer to -0.1, so bol turns false and the arm can strike
		// again.
		g.act(1.1f);
		g.hit_left_arm();
		assertTrue(g.l_arm_hit);
	}

	@Test
	void enemyStrikesWithTheFreeArm() {
		GamePlayGame f = toFight();
		AI ai = new AI(f);
		f.gopnik.r_arm_hit = true;
		ai.hit.vibir_arm();
		assertTrue(f.gopnik.l_arm_hit);
		f.gopnik.r_arm_hit = false;
		ai.hit.vibir_arm();
		assertTrue(f.gopnik.r_arm_hit);
	}

	@Test
	void fullEnduranceMakesTheDecisionCertain() {
		MathUtils.random.setSeed(5);
		GamePlayGame f = toFight();
		// уровень 1, здоровье 100, выносливость 30: шанс 45 + 60 = 105.
		// Решение - в первом кадре, удар - через цикл 1.25 с, в 11-м
		for (int n = 0; n < 20; n++) {
			AI ai = new AI(f);
			for (int i = 0; i < 11; i++) {
				// Reset before each call, so the final 22 reflects only the last call: 30 minus
				// one 8-point blow.
				f.gopnik.endurance = 30;
				ai.upDate();
			}
			assertEquals(22, f.gopnik.endurance);
			f.gopnik.hit_bool_false();
		}
	}
}
