package com.jalnetor.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Vignette_blood extends Actor                               // Класс виньетки
{
    /**
     * This starts at 0, so nothing is drawn until setTL starts a 0.2 s display.
     */
    float time_life;                                                    // Оставшееся время показа виньетки, задаётся 0.2.

    Texture textura;                                                    // Текстура.
    GamePlayGame game;                                                  // Ссылка на сам игровой экран.

    public Vignette_blood(GamePlayGame g)
    {
        textura= g.ameneg.get("vignette.png");
        game=g;

        setHeight(1480);
        setWidth(920);

    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        if(time_life<=0) return;
        // Counts down only while draw is being called.
        time_life-= Gdx.graphics.getDeltaTime();

        // Height is passed as width and width as height, so the texture is drawn 1480 wide and 920
        // tall.
        batch.draw(textura,getX(),getY(),getHeight(),getWidth());
    }

    @Override
    public void act(float delta)
    {
        // Follows the head each frame, with the texture's lower-left corner at the head.
        setPosition(game.getCoordinatHead().x,game.getCoordinatHead().y);

        super.act(delta);
    }

    public void setTL()
    {
        time_life=0.2f;
    }
}
