/*
 * Main menu screen. The constructor loads the menu assets, reads the sound and music switches from
 * the "Sound" preferences, and builds a stage holding a shaded background and a column of six
 * buttons. It then queues the game assets into the same AssetManager. Start unloads the menu
 * assets, stops menu music and, through outScreen, switches to a new GamePlayGame after 0.4 s. The
 * sound and music buttons flip their preference, icon and SoundEngine state together. render draws
 * the stage and then the best score.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.jalnetor.game.Enemy.AManager;
import com.jalnetor.game.Enemy.SoundEngine;
import com.jalnetor.game.JalneTorGame;

/**
 * Класс меню
 * 
 */
public class GameMenu implements Screen {
	
	public final JalneTorGame g;//ссылка на обьект g
	public Preferences sorce;
	public Preferences_Source ps = new Preferences_Source();//функция рекордов
	BitmapFont font = new BitmapFont();
	public AssetManager ameneg;
	private TextureAtlas ButtonAtlass;
	public Preferences souund_bd;
	public SoundEngine soundE;
	private SpriteBatch spriteBatch;
	private OrthographicCamera camera;// камера
	private Stage stage_button;
    private ButtonGroup ButtonGroup;
    ShaderProgram shaderProgram;
    private Texture img ;
	//конструктор
	public GameMenu(JalneTorGame game, SpriteBatch b) {
		// Resets the shared batch tint to opaque white before the menu draws with it.
		b.setColor(1f, 1f, 1f, 1f);
		
		JalneTorGame.score = 0;
		
		//менеджер ресурсов
		ameneg = new AssetManager();
		//добавляем ресурсы
		ameneg = AManager.addAManagerMainMenu (ameneg);
		// get only returns assets that are already loaded, so addAManagerMainMenu must have loaded
		// the atlas.
		ButtonAtlass = ameneg.get("menu/button", TextureAtlas.class);
		souund_bd = Gdx.app.getPreferences("Sound");
		// A missing "music" key reads as false, so music then starts off.
		soundE = new SoundEngine(souund_bd.getBoolean("music"), ameneg);
		
		//ссылка на отрисовщик
		spriteBatch = b;
		g = game;
		
		
		
		 // Created before game assets are queued, because its field initialisers fetch bg.jpg and
		 // title.png from ameneg. It needs ameneg loaded already.
		 background = new BeckGround();
		camera = new OrthographicCamera(JalneTorGame.WIDTH_SCREEN,JalneTorGame.HEIGHT_SCREEN);
		//создаем кнопки
		stage_button = new Stage(new ScreenViewport(camera));
		stage_button.addActor(background);
		ButtonGroup = new ButtonGroup();
		// Group origin. The buttons hang below it, so on screen they run from y 450 down to 25.
		ButtonGroup.setPosition(380, 450);//и сдвигаем их санаваливаем
		stage_button.addActor(ButtonGroup);
		//добавляем в игровые ресурсы
		ameneg = AManager.addAsset_game(ameneg);
		// With pedantic off, setting a uniform the shader lacks is ignored instead of throwing.
		ShaderProgram.pedantic = false;

        shaderProgram = new ShaderProgram(Gdx.files.internal("shaders/invertColors.vert") ,Gdx.files.internal("shaders/invertColors.frag"));
  
		// A non-empty log holds compiler messages. The program is used either way.
		if(shaderProgram.getLog().length()!=0)
			System.out.println(shaderProgram.getLog());
	}

	@Override
	public void show() {
		// Re-applied each time the screen is shown, with y pointing up.
		camera.setToOrtho(false, JalneTorGame.WIDTH_SCREEN,JalneTorGame.HEIGHT_SCREEN);
		getLisner();
	}
	/*
	 * Бэкграунд 
	 */
	class BeckGround extends Actor {
		/**
		 * Picked once per menu instance, in 0 to 0.5, and sent as u_color on every draw.
		 */
		private float random_color = MathUtils.random(0, 0.5F);
                //Берем текстурк с AssetManager
		private final Texture bg = ameneg.get("menu/bg.jpg", Texture.class);
		private final Texture title = ameneg.get("menu/title.png", Texture.class);
		private Color shader_alpha;
		//Создаем размер
		public BeckGround () {
			this.setSize(JalneTorGame.WIDTH_SCREEN, JalneTorGame.HEIGHT_SCREEN);
			shader_alpha = new Color(0.3f, 0.3f, 0.3f, 0.3f);

		}
		
		@Override
		public void draw (Batch batch, float parentAlpha) {
			
			// Only the background goes through the shader. Setting it back to null draws the title
			// with the default shader, on top.
			batch.setShader(shaderProgram);			
			shaderProgram.setUniformf("u_color", random_color);
			batch.draw(bg, getX(), getY(), JalneTorGame.WIDTH_SCREEN, JalneTorGame.HEIGHT_SCREEN);
			batch.setShader(null);
			batch.draw(title, getX(), getY(), JalneTorGame.WIDTH_SCREEN, JalneTorGame.HEIGHT_SCREEN);
			
		}
		private float ticker_color () {
			return Gdx.input.getY()/900f;
		}
	}
	private BeckGround background;
	
	
	@Override
	public void render(float delta) {
		
		Color color = spriteBatch.getColor();
		spriteBatch.setColor(color.r, color.g, color.b, color.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT
						| GL20.GL_DEPTH_BUFFER_BIT);
		stage_button.act(delta);
		stage_button.draw();
		
		// Drawn after the stage so the text sits on top. This uses the shared batch, not the
		// stage's own.
		spriteBatch.begin();
		font.draw(spriteBatch, "BEST RESULT : "  + ps.getLider(), 50, 50);
    	spriteBatch.end();
	}

	@Override
	public void resize(int width, int height) {
		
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
		stage_button.dispose();
		 if (img != null) img.dispose();// img нигде не задаётся
		  spriteBatch.dispose();
		ButtonAtlass.dispose();
		shaderProgram.dispose();
		font.dispose();
		ameneg.dispose();
			
	}
	
	public void getLisner () {
		 Gdx.input.setInputProcessor(stage_button);
	}
	
	class ButtonGroup extends Group {
		private final TextureRegion start, quit, multi, musicon, musicoff, soundon, soundoff, table;
		private Button StartB, ResultB, ExitB, MultiPlB;
		public Button SounB, MusicB;
		public ButtonGroup () {
			// Buttons sit 85 px apart, each at minus its offset, so the list runs downward from
			// the group origin.
			int shag = 85;
			start = ButtonAtlass.findRegion("start");
			quit = ButtonAtlass.findRegion("exit");
			multi = ButtonAtlass.findRegion("multi");
			musicon = ButtonAtlass.findRegion("musicon");
			musicoff = ButtonAtlass.findRegion("musicoff");
			soundon = ButtonAtlass.findRegion("soundon");
			soundoff = ButtonAtlass.findRegion("soundoff");
			table = ButtonAtlass.findRegion("result");
			
			StartB = new Button(start, 0);
			ResultB = new Button(table, shag);
			SounB = new Button(soundon,soundoff, shag*2);
			MusicB = new Button(musicon,musicoff, shag*3);
			MultiPlB = new Button(multi, shag*4);
			ExitB = new Button(quit, shag*5);
			addLisnermainMenu();
			
			addActor(StartB);
			addActor(ResultB);
			addActor(SounB);
			addActor(MusicB);
			addActor(MultiPlB);
			addActor(ExitB);
			// Icons start from the saved switches. Missing keys read as false and show the off
			// icons.
			if(souund_bd.getBoolean("sound") )SounB.cTexture(true);
			else SounB.cTexture(false);
			if(souund_bd.getBoolean("music") )MusicB.cTexture(true);
			else MusicB.cTexture(false);
		}
		public void addLisnermainMenu() {
			
			StartB.addListener(new InputListener () {
				@Override
				public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
					// The manager returned here, still holding the game assets, is what
					// GamePlayGame receives.
					ameneg = AManager.unload_main_menu(ameneg);//уничтожаем меню
					// Выгруженное меню больше не рисуется и не ловит второй тап; задержка идёт дальше.
					stage_button.getRoot().setVisible(false);
					soundE.musicStop_menu_free();
					// The game screen is built at once; only setScreen waits for the delay.
					outScreen( (new GamePlayGame(g, spriteBatch, soundE, ameneg) ));
					return true;
				}
			});
			  ExitB.addListener(new InputListener() {
                  @Override
                  public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                   
                      Gdx.app.exit();
                  	  return true;
                  }
          });
			  SounB.addListener(new InputListener() {
                  @Override
                  public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                	  SounOnOff();
                      return true;
                  }
		  });
			  MusicB.addListener(new InputListener() {
                  @Override
                  public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                	  MusicOnOff();
                      return true;
                  }
		  });
	    }
		
			public class Button extends Actor {
				private TextureRegion texture,real,textureoff;
				public Button (TextureRegion tex,TextureRegion tex2  ,int But ) {
					texture = tex;
					textureoff = tex2;
					this.setY(But*(-1));
					// The size sets the touch area. draw uses the region's own size.
					this.setSize(454, 60);
					real = texture;
				}
				public Button (TextureRegion tex  ,int But ) {
					texture = tex;
					this.setY(But*(-1));
					this.setSize(454, 60);
					real = texture;
				}
				public void cTexture (boolean tex) {
					if (tex) real = texture;else real = textureoff;
				}
				@Override
				public void act (float delta) {
					super.act(delta);
				}

				@Override
				public void draw (Batch batch, float parentAlpha) {
					batch.draw (real, getX(), getY());
				}
			}
		
	}
	
	public void SounOnOff() {
		// Inverts the saved switch, the icon and the engine in one step so all three stay in step.
		// MusicOnOff does the same for music.
		if(getSoundfromBD()) {
			setSoundBD(false, "sound");
			ButtonGroup.SounB.cTexture(false);
			soundE.sounOff();
				}
		else  { ButtonGroup.SounB.cTexture(true);
			setSoundBD(true, "sound");
			soundE.soundOn();
			 }
	}
	public void MusicOnOff() {
		if(getMusicfromBD()) {
			ButtonGroup.MusicB.cTexture(false);
			setSoundBD(false, "music");
			soundE.musicOff_menu();
				}
		else  {ButtonGroup.MusicB.cTexture(true);
				setSoundBD(true, "music");
				soundE.musicOn_menu();
			 }
	}
	public void setSoundBD (boolean zn,String ZAM) {
		
		souund_bd.putBoolean(ZAM, zn);
		// flush writes at once so the choice survives a restart.
		souund_bd.flush();
		
	}
	public boolean getSoundfromBD () {
			
		return souund_bd.getBoolean("sound");
			
	}
	public boolean getMusicfromBD () {
			
			return souund_bd.getBoolean("music");
				
		}
	
	/**
	 * создаем свое добавление для экрана.
	 * @param screen
	 */
	public void outScreen (final Screen screen) {
		/*
		 * как понял это выполнение данного куска кода
		 * когда дойдет до нужной точки.
		 */
		RunnableAction run = new RunnableAction();
		/*
		 * это нереализованная функция(нечто вроде интерфейса), 
		 * которая переопределяется в точке когда нужно
		 * с помошью этой функции можно вызывать функции, 
		 * которые будут исполняться в нужной точке 
		 * уже после того, как их вызвали.
		 */
		run.setRunnable( new Runnable() {
			
			@Override
			public void run () {
				g.setScreen(screen);
			}
		});
		
		//позволяет выполнять несколько действий одновременно
		ParallelAction parallel = new ParallelAction ();
		//позволяет выполнять действие за действием
		SequenceAction sa = new SequenceAction ();
		// The parallel holds only the 0.4 s delay, so the sequence waits 0.4 s and then calls
		// g.setScreen. It advances only while render keeps calling stage_button.act.
		parallel.addAction(Actions.delay(0.4f));
		
		sa.addAction(parallel);
		sa.addAction(run);
		stage_button.addAction(sa);
	}
		
}
