/*
 * Each test starts a headless libGDX app with mocked GL and audio, a fixed frame time and
 * preferences in a per-test temp folder, then creates the game. Helpers drive it frame by frame
 * and click by click through the captured input processor.
 */
package com.jalnetor.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.jalnetor.game.Screens.GamePlayGame;
import java.nio.IntBuffer;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Headless libGDX: mocked GL, controlled frame time, captured input, mocked audio, preferences in a temp folder
public abstract class GdxTest {
	/**
	 * Shader and program queries write 1, read as success. Active attribute and uniform counts get
	 * 0, so none are fetched. Other int calls return 1 as a nonzero handle, and String calls
	 * return an empty string.
	 */
	protected static final GL20 gl = mock(GL20.class, inv -> {
		String name = inv.getMethod().getName();
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = inv.getArgument(1);
			boolean none = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
			((IntBuffer) inv.getArgument(2)).put(0, none ? 0 : 1);
			return null;
		}
		Class<?> type = inv.getMethod().getReturnType();
		return type == int.class ? 1 : type == String.class ? "" : RETURNS_DEFAULTS.answer(inv);
	});
	protected float delta = 0.125f;// время кадра
	@TempDir
	protected Path prefs;
	protected InputProcessor input;// то, что экран сделал обработчиком ввода
	protected JalneTorGame game;

	// запуск приложения, как после перезапуска: настройки остаются в той же папке
	@BeforeEach
	protected void start() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from rendering, so frames advance only through
		// frames().
		config.updatesPerSecond = -1;
		// The headless backend resolves preferences against the user home folder, hence the
		// relative path to the temp folder.
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(prefs).toString();
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// gl is static and shared by every test, so earlier calls are cleared before verify counts
		// them.
		clearInvocations(gl);
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		// Answers with the current delta, so a test that changes delta affects later frames.
		when(graphics.getDeltaTime()).thenAnswer(inv -> delta);
		when(graphics.getWidth()).thenReturn(JalneTorGame.WIDTH_SCREEN);
		when(graphics.getHeight()).thenReturn(JalneTorGame.HEIGHT_SCREEN);
		Gdx.graphics = graphics;
		Gdx.input = mock(Input.class);
		doAnswer(inv -> input = inv.getArgument(0)).when(Gdx.input).setInputProcessor(any());
		Gdx.audio = mock(Audio.class);
		// A fresh mock per asset lets a test verify play on one particular sound or music.
		when(Gdx.audio.newMusic(any())).thenAnswer(inv -> mock(Music.class));
		when(Gdx.audio.newSound(any())).thenAnswer(inv -> mock(Sound.class));
		game = new JalneTorGame();
		game.create();
	}

	protected void frames(float seconds) {
		// Rounds to whole frames, so 1.375 s at 0.125 s makes 11 render calls.
		for (int i = Math.round(seconds / delta); i > 0; i--) game.render();
	}

	// клик мышью в точку сцены (x, y)
	protected void click(float x, float y) {
		// Input y counts down from the top, so the stage point is flipped before the touch.
		int sx = (int) x, sy = JalneTorGame.HEIGHT_SCREEN - (int) y;
		input.touchDown(sx, sy, 0, Input.Buttons.LEFT);
		input.touchUp(sx, sy, 0, Input.Buttons.LEFT);
	}

	protected void toMenu() {
		frames(1.375f);
	}

	// меню, кнопка Start и 0.4 с до экрана боя
	protected GamePlayGame toFight() {
		toMenu();
		click(600, 480);
		frames(0.625f);
		return (GamePlayGame) game.getScreen();
	}
}
