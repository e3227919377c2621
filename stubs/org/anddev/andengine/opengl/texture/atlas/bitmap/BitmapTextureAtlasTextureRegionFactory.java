// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads an asset's size and makes a region for it.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String path) {
		sAssetBasePath = path;
	}

	/**
	 * Only reads the image's bounds and ignores the atlas, whereas AndEngine also adds the asset
	 * to that atlas as a texture source.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y) {
		BitmapFactory.Options options = readSize(context, path);
		return new TextureRegion(x, y, options.outWidth, options.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y, int cols, int rows) {
		BitmapFactory.Options options = readSize(context, path);
		return new TiledTextureRegion(x, y, options.outWidth, options.outHeight, cols, rows);
	}

	private static BitmapFactory.Options readSize(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(sAssetBasePath + path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + path, e);
		}
		return options;
	}
}
