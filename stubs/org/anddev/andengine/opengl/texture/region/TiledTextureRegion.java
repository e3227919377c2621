// Stand-in for AndEngine's TiledTextureRegion: a region cut into equal tiles; its size is one tile's.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {

	private final int mColumns;
	private final int mRows;

	public TiledTextureRegion(int x, int y, int width, int height, int columns, int rows) {
		super(x, y, width, height);
		mColumns = columns;
		mRows = rows;
	}

	@Override
	public int getWidth() {
		return super.getWidth() / mColumns;
	}

	@Override
	public int getHeight() {
		return super.getHeight() / mRows;
	}
}
