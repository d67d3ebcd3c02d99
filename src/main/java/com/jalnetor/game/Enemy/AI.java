/*
 * Drives the gopnik actor as a computer opponent on a grid of cells. The constructor turns the
 * round level into a base tact, a pause and an attack speed, which the inner Move and Hit read.
 * Each frame, upDate first runs a dodge if setEnemy_strikes flagged one, then the attack timer,
 * then the movement timer, which moves the head to a random nearby cell once per tact. take_damage
 * handles a landed hit: it computes damage, passes it to the hud and the score, and shows blood,
 * plays sounds and pushes the gopnik to row 5.
 */
package com.jalnetor.game.Enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.game.Screens.GamePlayGame;

public class AI {
	GamePlayGame game;
	Move mover;// функция отвечающая за передвижение
	Hit hit;// эта функция контролирует удары 
	Vector2 max_X;// максимальное значение на X сколько клеток можно отклоняться по X
	Vector2 max_Y;		
	private float base_tackt;
	private float time_pause;
	private float base_time_pause;
	
	private float speed_evade_blow;
	private boolean enemy_strikes = false;
	private float timer_tackt = 0;
	private float tackt = base_tackt;
	private float speed_git_tack;
	
	public AI(GamePlayGame g) {
		// Must run first, because Move and Hit copy base_tackt and base_time_pause when they are
		// created below.
		settings_enemy(g.getLevel_raund());
		game = g;
		game.gopnik.Moving_to_top_Speed(0, 5, 0);
		mover = new Move ();
		// Built after mover, because Hit's field initialisers read mover's tact and pause.
		hit = new Hit ();
		
		max_X = new Vector2(-2, 2);
		max_Y = new Vector2(0, 5);
	}
	public void setEnemy_strikes(){
		enemy_strikes = true;
	}
	public void upDate () {
			// evade_blow clears the flag whether or not the dodge happens, so each
			// setEnemy_strikes call gives one chance to dodge.
			if(enemy_strikes) mover.evade_blow();
		hit.update();
		mover.update();	
		
	}
	
	private void settings_enemy(int lavel){
		// Expects a positive level, since the results divide by level_param. For level 1:
		// level_param is 0.252, base_tackt is about 8.47 s, base_time_pause is about 0.32 s and
		// speed_git_tack is 1. Higher levels shorten both times.
		float	level_param = lavel * 1.2f * 0.21f;
		// параметр сложности
		
		base_tackt = 1.6f/(0.75f*level_param);
		base_time_pause = 0.08f/level_param;
	
		speed_evade_blow = 1.56f * level_param;
		
		speed_git_tack = lavel;
		
		System.out.println(base_tackt +" :: "+ base_time_pause +" :: "
		+ speed_evade_blow+" :: "+speed_git_tack + " :: ");
		
	}
	// функция нанесения урона
	public void take_damage () {
		
		int uron = Class_constant.calculation_damages(game.distantion);
		// For example, energMy of 50 adds 10 damage.
		uron+=(int)(game.hud.energMy/5f);// 20% добавочка
		game.hud.increment_hp_gop(uron);
		if(Class_constant.random_solution(42))game.replic_gop.said_gopnik_start(5);
	
		timer_tackt = tackt*0.8F;
		Vector2 pos = game.getCoordinatHead();
		int b = (int) Class_constant.getPositionToCordinatX(pos.x );
		game.gopnik.clearActions();
		
		game.gopnik.moving_speed(b, 5, 0.05F);
		
		
		game.blood.add_blood(new Vector2(pos.x,pos.y), 8);
		
		game.gopnik.hit_bool_false();
		
		game.soundEng.PleyTish(1);
		game.soundEng.PleyKrik();
		
		GamePlayGame.addScore(uron);
		game.gopnik.dam_taimer.start_timer_damege(MathUtils.random(uron/9f, uron/16f));
	}
	class Move {
		// время такта
		private float current_time = 0;// текущее время
		private float tackt = base_tackt; //общее время такта
		private float time_pause = base_time_pause;//время паузы между тактами
		
		private void update () {
			if( timer_takt_update() ) coordinates_transition();
		}
		
		public float getTimeTackt() {
			return tackt+time_pause;
		}
		
		/**
		 * функция таймера для такта
		 * @return если такт закончился, в данном случае возвращаем истину, сразу присывается новое случайное 
		 *          значение паузы и такта
		 */
		private boolean timer_takt_update () {
			current_time +=Gdx.graphics.getDeltaTime();
			boolean answer = false;			
			if (current_time >= (tackt+time_pause)){
				answer = true;
				// The new tact is 0.5 to 1.25 times the base, so a base of 8.47 s gives about 4.23
				// to 10.58 s. The pause is varied the same way.
				tackt = base_tackt + MathUtils.random(-base_tackt/2.0f, base_tackt/4.0f);
				time_pause =  base_time_pause + MathUtils.random(-base_time_pause/2.0f, base_time_pause/4.0f);
				current_time = 0;// текущее время
			}
			return answer;
		}
		
		/**
		 * функция смены координат
		 */
		private void coordinates_transition () {
			Vector2 pos = game.getCoordinatHead();
			pos.set((int)Class_constant.getPositionToCordinatX(pos.x), (int)Class_constant.getDistantToCoordinatY(pos.y));
			pos = choice_of_move( pos );
			game.gopnik.Moving_to_top_Speed((int)pos.x, (int)pos.y, tackt);
		}
		/**
		 * Retries nonzero offsets until the new cell, current minus offset, stays in range. From
		 * row 5 only offsets 1 to 4 pass, giving rows 1 to 4. The loops end only if some offset
		 * fits, which needs Y from -1 to 9 and X from -4 to 4.
		 */
		private Vector2 choice_of_move (Vector2 position) {
			int  deltaX = (int)position.x;
			int deltaY = (int)position.y;
			int deltRandomY;
			do
				deltRandomY = MathUtils.random(-1, 4);
			while(deltRandomY == 0 || deltaY - deltRandomY < max_Y.x || deltaY - deltRandomY >max_Y.y);
			
			deltaY -= deltRandomY;
			int deltaRandomX;
			do
				deltaRandomX = MathUtils.random(-2, 2);
			while(deltaRandomX == 0 || deltaX - deltaRandomX < max_X.x || deltaX - deltaRandomX >max_X.y);
			
			position.set(deltaX-deltaRandomX, deltaY);
			
			return position;
		}
		
		public void evade_blow() {
			// A random threshold from 10 to 60 goes to random_solution. On a false result the
			// dodge is skipped.
			if (!Class_constant.random_solution(MathUtils.random(10, 60)) ){ 
				enemy_strikes = false;
				return;}
			game.gopnik.StopActonGopnik();
			int deltaX = 1;
			int deltaY = 1; 
			int CordinatX = (int)Class_constant.getPositionToCordinatX(game.getCoordinatHead().x);
			int CordinatY = (int)Class_constant.getDistantToCoordinatY(game.getCoordinatHead().y);
			float time = CordinatY/10f;
			// At row 4 or above the dodge is two columns sideways with no row change. Otherwise it
			// is one column and one row, taking row/10 seconds.
			if (CordinatY >= max_Y.y-1){
				deltaX = 2;
				deltaY = 0;}
			
			// Reverses the sideways step when it would reach or pass a bound. From column 2, a
			// step of 2 becomes a move to column 0.
			if (CordinatX + deltaX <=max_X.x || CordinatX+deltaX >=max_X.y){
				deltaX = -1*deltaX;}
			game.gopnik.Moving_to_top_Speed(CordinatX+deltaX, CordinatY+deltaY, time);
			enemy_strikes = false;
		}
	}
	// класс атаки противника
	class Hit {
		
		/**
		 * Move's full cycle divided by attack speed. At level 1 this is about (8.78 + 0.32) / 1 =
		 * 9.1 s, which the constructor caps at 1.5 s.
		 */
		private float timer_tackt = (mover.getTimeTackt()+mover.time_pause)/speed_git_tack;
		private float current_time = 0;
		/**
		 * Both bounds are equal, so this is timer_tackt/5. It is taken before the cap (about 1.82
		 * s at level 1), so the first update already fires.
		 */
		private float delta_time = MathUtils.random(timer_tackt/5f, timer_tackt/5f);
		private boolean desire = false;
		public Hit () {
			if (timer_tackt>1.5) timer_tackt = 1.5f;
		}
		
		private void update () {
			current_time += Gdx.graphics.getDeltaTime();
			// A decision is carried out on the next firing, because vibir_arm runs before
			// make_decision sets desire again.
			if(current_time + delta_time >= timer_tackt) {
				if(desire) vibir_arm ();
				current_time = 0;
				delta_time = MathUtils.random(timer_tackt/5f, timer_tackt/5f);
				make_decision ();
			}
		}
		
		/**
		 * принятие решения об ударе относительно уровня, нашего здоровья и выносливости
		 */
		private void make_decision () {
			// Example: level 2 gives 40, endurance 30 adds 60 and hp 50 adds 35, so 135 goes to
			// random_solution. The base stays at 20 or more, but low endurance subtracts 60.
			int ver = 50 - (game.game.level*5);
			if ( ver <= 20) ver = 20;
			int g_hp = game.hud.getMy_gopnik_hp();
			if((game.gopnik.endurance) < 10 ) ver -= 60; //при выносливости меньше 10
			if((game.gopnik.endurance) >=25) ver += 60; //если выносливость больше 25
			else if ((game.gopnik.endurance) > 15 ) ver += 20; //если выносливости больше 15
			if ( g_hp < 30) ver += 60;// приоритет меньше 30
			else if (g_hp <= 60) ver += 35;
			if(Class_constant.random_solution(ver) ) { desire = true;}
		}
		/**
		 * Uses only an arm that is not already striking. With both arms free it splits through
		 * random_solution(50); with both busy it does nothing.
		 */
		public void vibir_arm () {
			desire = false;
			boolean l = true, r = true;
			if (game.gopnik.l_arm_hit) l=false;
			if (game.gopnik.r_arm_hit) r = false;
			if(l && r) {
				if (Class_constant.random_solution(50)) game.gopnik.hit_left_arm();
				else game.gopnik.hit_rith_arm();
				}
			else if (l) game.gopnik.hit_left_arm();
			else if(r)game.gopnik.hit_rith_arm();
		}
	}
}
