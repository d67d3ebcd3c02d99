package com.jalnetor.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.jalnetor.game.Reklama.AdAds;
import com.jalnetor.game.Screens.GameMenu;
import com.jalnetor.game.Screens.GamePlayGame;
import com.jalnetor.game.Screens.LogoScreen;

public class JalneTorGame extends Game {
	public static final int WIDTH_SCREEN = 1280;
	public static final int HEIGHT_SCREEN = 720;
	public static int score = 0;
	
	public int level = 1;//Уровень
	public int vrag_skin = 0;//номер противника
	public int location = 0;//локация 
	public AdAds mod;//интерфейс показа рекламы
	public static SpriteBatch batch;// обьект отрисовщик
	public static GameMenu GMenu;//главное меню
	public static GamePlayGame GPlay;// экран игры
	
	//Конструкторы
	public JalneTorGame(AdAds ad) {
		mod = ad;
	}
	public JalneTorGame() {
		
	}

	/*При запуске игры
	 * задаем номер уровня
	 * создаем отрисовщик
	 * инициализируем наше главное меню
	 * устаналиваем лого
	 * так же устанавливаем отрисовщик экрана для лого
	 */
	@Override
	public void create () {
		// Resets to the first level on every launch, whatever value the field held before.
		level = 1;
		batch = new SpriteBatch();
		// The menu is built once and kept in a static field. Its constructor also sets score back
		// to 0.
		GMenu = new GameMenu(this, batch);
		this.setScreen(new LogoScreen(this, batch));//передаем отображения экрана и часть обьекта отрисовщика
	}

	@Override
	public void render () {
		super.render();
	}
	
	@Override
	public void dispose () {
		super.dispose();
	}
	
	
	public static int getScore(){
		return score;
	}
	/**
	 * Replaces the score with sc.
	 */
	public static void setScore(int sc){
		score = sc;
	}
	public void set_zero_level (){
		level = 1;
	}
}
