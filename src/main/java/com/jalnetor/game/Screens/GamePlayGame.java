/*
 * Runs one fight round. It builds the enemy and the overlay actors, stacks them on a stage with
 * Hud drawn last, and turns clicks on the head into punches. Each render derives the enemy's row,
 * acts and draws the stage, then checks for a won or lost round.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.jalnetor.game.Enemy.AI;
import com.jalnetor.game.Enemy.Class_constant;
import com.jalnetor.game.Enemy.Gopnik;
import com.jalnetor.game.Enemy.SoundEngine;
import com.jalnetor.game.JalneTorGame;

/**
 * Экран боя
 */
public class GamePlayGame implements Screen {
	public JalneTorGame game;
	public AssetManager ameneg;
	public SoundEngine soundEng;
	public Gopnik gopnik;// противник
	public Hud hud;
	public Replic replic_gop;// фразы противника
	public Blood blood;
	public Vignette_blood vignette;
	/**
	 * Recomputed every frame. Gopnik.udar turns it into damage (6 - row) * 2, which is 12 in row 0
	 * and 2 in row 5.
	 */
	public int distantion;// ряд противника: 0 вплотную, 5 далеко
	BitmapFont font = new BitmapFont();
	SpriteBatch batch;
	Stage stage;
	AI ai;

	public GamePlayGame(JalneTorGame g, SpriteBatch b, SoundEngine s, AssetManager am) {
		game = g;
		batch = b;
		soundEng = s;
		ameneg = am;
		// лого могло оставить на общем отрисовщике прозрачность
		b.setColor(1f, 1f, 1f, 1f);
		// догружаем ресурсы боя из AManager.addAsset_game
		ameneg.finishLoading();
		// The finishLoading above must run before these constructors, which get fight textures
		// from the manager.
		gopnik = new Gopnik(this);
		ai = new AI(this);
		blood = new Blood(this);
		replic_gop = new Replic(this);
		vignette = new Vignette_blood(this);
		hud = new Hud(this);
		stage = new Stage(new FitViewport(JalneTorGame.WIDTH_SCREEN, JalneTorGame.HEIGHT_SCREEN), b);
		stage.addActor(gopnik);
		stage.addActor(blood);
		stage.addActor(replic_gop);
		stage.addActor(vignette);
		stage.addActor(hud);
		stage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return punch(x, y);
			}
		});
	}

	// удар игрока по голове: противник может увернуться, урон - через миг, если голова на месте
	boolean punch(final float x, final float y) {
		if (!gopnik.na_golove(x, y)) return false;
		ai.setEnemy_strikes();
		// The 0.1 s delay gives the enemy a chance to move. Damage counts only if the head is
		// still under the click point, while 25 energy is spent either way and never goes below 0.
		stage.addAction(Actions.delay(0.1f, Actions.run(new Runnable() {
			@Override
			public void run() {
				if (gopnik.na_golove(x, y)) ai.take_damage();
				hud.energMy = Math.max(0, hud.energMy - 25);
			}
		})));
		return true;
	}

	public int getLevel_raund() {
		return game.level;
	}

	// новая точка при каждом вызове: AI её перезаписывает
	public Vector2 getCoordinatHead() {
		return new Vector2(gopnik.getX(), gopnik.getY());
	}

	public static void addScore(int sc) {
		// The score lives statically on JalneTorGame, so it survives the screen being rebuilt each
		// round.
		JalneTorGame.setScore(JalneTorGame.getScore() + sc);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// Rounds the head Y to the nearest row, so Y 480 gives (480 - 380) / 50 = 2. It is
		// computed before ai.upDate every frame.
		distantion = (int) Class_constant.getDistantToCoordinatY(gopnik.getY());
		ai.upDate();
		Gdx.gl.glClearColor(0.6f, 0.65f, 0.7f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
		// The win is checked first, so a frame that both finishes the enemy and empties the
		// player's health counts as a win.
		if (hud.hp_gop >= 100) raund_win();
		else if (hud.getMy_gopnik_hp() <= 0) game_over();
	}

	// следующий уровень на том же менеджере и звуке, счёт сохраняется
	void raund_win() {
		// Raised before the next screen is built. The shared manager already holds every fight
		// asset, so the new screen's finishLoading returns at once.
		game.level++;
		dispose();
		game.setScreen(new GamePlayGame(game, batch, soundEng, ameneg));
	}

	// рекорд, первый уровень и снова меню
	void game_over() {
		// The score is read before set_zero_level, after which the lost-round test finds it at 0.
		new Preferences_Source().setLider(JalneTorGame.getScore());
		game.set_zero_level();
		ameneg.dispose();
		dispose();
		JalneTorGame.GMenu = new GameMenu(game, JalneTorGame.batch);
		game.setScreen(JalneTorGame.GMenu);
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// Only the stage and font are freed here. The manager and sound engine carry over into the
		// next round.
		stage.dispose();
		font.dispose();
	}
}
