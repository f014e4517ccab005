package com.bratetro.game.deckbowlingpro;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured rectangle. Its half sizes are width * scaleX by height * scaleY, so with the view
 * spanning -1..1 a bitmap of w x h pixels passed as (1, 1, w / 480, h / 800) shows at its pixel
 * size on a 480x800 screen.
 */
public class SimplePlane extends Mesh {
	private float mWidth, mHeight;

	public SimplePlane(float width, float height, float scaleX, float scaleY) {
		float w = width * scaleX;
		float h = height * scaleY;
		mWidth = 2 * w;
		mHeight = 2 * h;
		setVertices(new float[] { -w, -h, 0, w, -h, 0, -w, h, 0, w, h, 0 });
		setIndices(new short[] { 0, 1, 2, 1, 3, 2 });
		// the bitmap's top row is at t = 0
		setTextureCoordinates(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	/**
	 * The full width, in view units.
	 */
	float width() {
		return mWidth;
	}

	float Height() {
		return mHeight;
	}

	void drawPos(GL10 gl, double x, double y) {
		draw(gl, (float) x, (float) y, 1);
	}

	void drawScal(GL10 gl, double scale, double x, double y) {
		draw(gl, (float) x, (float) y, (float) scale);
	}
}
