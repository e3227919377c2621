/*
 * Draws the footer image at y 718 with one changeable line of text over it at y 735. initText must
 * run before attachTo or write, because the text is null until then; it holds up to 30 characters.
 */
package com.ixtavex.nevadaslotmachinehd;

import android.content.Context;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * The footer bar with one line of text.
 */
public class Footer {

	private final Sprite mSprite;
	private ChangeableText mText;

	public Footer(Context context, BitmapTextureAtlas atlas) {
		mSprite = new Sprite(0, 718, BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, "footer.png", 0, 0));
	}

	public void initText(Font font) {
		mText = new ChangeableText(20, 735, font, "", 30);
	}

	public void attachTo(Scene scene) {
		scene.attachChild(mSprite);
		scene.attachChild(mText);
	}

	public void write(String text) {
		mText.setText(text);
	}
}
