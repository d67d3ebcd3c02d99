package com.jalnetor.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.jalnetor.game.Enemy.AManager;
import com.jalnetor.game.Enemy.Class_constant;
import com.jalnetor.game.JalneTorGame;

/**
 * Shows the logo for time_pic seconds, fades it out near the end, then switches to the main menu.
 */
public class LogoScreen implements Screen                   // Класс для загрузки основго экрана с логотипом, затемнение
{
    final float time_pic;                                   // Время "жизни" экрана с логотипом.

    private float alpha;                                    // Прозрачность при затемнении.
    float time;                                             // Время от инициализации класса.

    public AssetManager ameneg;                             // Менеджер игровых ассетов.

    private JalneTorGame game;                                 // Класс игры, для перехода на другой экран.
    private TextureAtlas ta;                                // Атлас текстур логотипа.
    private TextureRegion logo;                             // Регион логотипа.

    protected SpriteBatch batch;                            // Класс для отрисовки содержимого в основном окне.

    private int w,h;                                        // Ширина и высота логотипа с двойным масштабом.

    private float bgRed, bgGreen, bgBlue;                   //Цвета фона.

    public LogoScreen(JalneTorGame gm, SpriteBatch sb)
    {
        time_pic=1.3f;

        alpha=1;
        time=0;

        get_color_bg();                         // Инициализация цвета фона.

        ameneg=new AssetManager();
        ameneg = AManager.addAManagerMainMenu(ameneg);


        game = gm;
        batch = sb;

        // get throws if "logo/pack" has not finished loading, so addAManagerMainMenu must have
        // loaded it before this line.
        ta = ameneg.get("logo/pack",TextureAtlas.class);
        logo=ta.findRegion("Logo");

        // For example, a 200x100 region gives w=400 and h=200.
        w=logo.getRegionWidth() * 2;
        h=logo.getRegionHeight() * 2;

    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        time+= Gdx.graphics.getDeltaTime();                             // Увеличиваем время нахождения на экране.

        check_time_out();                                               // Проверка на истечения времени показа лого.

        minus_fade();                                                   // Увеличение прозачности (затемнение).

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT| GL20.GL_DEPTH_BUFFER_BIT);
        // The colour set here is used by the next frame's glClear, because the clear above has
        // already run.
        Gdx.gl.glClearColor(bgRed, bgGreen, bgBlue, alpha);             // Увеличение прозачности (затемнение) у сцены.
        batch.begin();
        batch.setColor(1, 1, 1, alpha);                                 // Увеличивем прозрачность на изображении.
        // Centering assumes a 1280x720 view: with w=400 and h=200 the logo starts at 440, 260.
        batch.draw(logo,640-w/2,360-h/2,w,h);                           // Рисуем логотип в центре экрана и с увеличенным масштабом в двое.
        batch.end();
    }

    public void minus_fade()
    {
        // From 0.91 s, alpha drops by 2.6 per second. Over the remaining 0.39 s that is about
        // 1.01, so the logo reaches zero as the 1.3 s switch fires. Alpha is not clamped and can
        // go slightly below zero.
        if(time >= 0.91f) alpha -= Gdx.graphics.getDeltaTime() * time_pic*2;           // Увеличиваем прозрачность на последних 0,39 секунды.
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

    }

    private void check_time_out()           // Проверка на кончание времени показа.
    {
        // This runs before drawing, so the frame that triggers the switch still draws this screen
        // once.
        if(time>=time_pic)
        {
            go_to_main_menu();
        }
    }

    private void onPlayClicked()
    {

    }

    private void go_to_main_menu()              // Переход на другойэкран.
    {
        game.setScreen(JalneTorGame.GMenu);
    }



    private void get_color_bg()                 // Инициалилизация цвета фона, немного рандома.
    {
        // Picks one of two background colours at random.
        if(Class_constant.random_solution(50)) {bgRed = 0.9f; bgGreen = 0.5f; bgBlue = 0.05f; }
        else {bgRed = 0.5f; bgGreen = 0.2f; bgBlue = 0.14f;}
    }
}
