/*
 * A scene2d actor that draws the vignette.png texture stretched over its 200 by 200 bounds at the
 * actor's position.
 */
package com.jalnetor.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Debug extends Actor{

	Texture textura = new Texture(Gdx.files.internal("vignette.png"));
	
	public Debug () {
		setHeight(200);
		setWidth(200);
		
		
	}

	@Override
	public void act (float delta) {
		super.act(delta);
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		
		batch.draw(textura, getX(), getY(),getHeight(), getWidth() );
	}
	
	
}
