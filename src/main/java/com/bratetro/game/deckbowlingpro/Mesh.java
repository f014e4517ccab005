/*
 * Keeps a mesh's vertices, texture coordinates and triangle indices in direct buffers in native
 * byte order, which subclasses fill through the protected setters before any draw. Each draw
 * enables the vertex array. It adds the texture array and binds the texture only when a bitmap is
 * set. It then draws the indexed triangles, moved by x and y and scaled in x and y, inside a
 * pushed matrix.
 */
package com.bratetro.game.deckbowlingpro;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something drawn with GL10: triangles, optionally textured with a bitmap whose texture is made on
 * the GL thread at the first draw.
 */
public class Mesh {
	private FloatBuffer mVerticesBuffer;
	private FloatBuffer mTextureBuffer;
	private ShortBuffer mIndicesBuffer;
	private int mNumOfIndices;
	/**
	 * One slot, which glGenTextures fills with the texture name that every textured draw binds.
	 */
	private int[] mTextureId = new int[1];
	private Bitmap mBitmap;
	private boolean mShouldLoadTexture = false;

	/**
	 * Draws the mesh where it stands, at its own size.
	 */
	public void draw(GL10 gl) {
		draw(gl, 0, 0, 1);
	}

	void draw(GL10 gl, float x, float y, float scale) {
		if (mShouldLoadTexture) {
			loadGLTexture(gl);
			// Cleared after the upload so the texture is made once per loadBitmap call, and each
			// later call makes a new texture name.
			mShouldLoadTexture = false;
		}
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVerticesBuffer);
		if (mBitmap != null) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[0]);
		}
		// The push and pop keep the move and the scale to this mesh, so the caller's matrix is
		// unchanged after the draw.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(scale, scale, 1);
		gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices, GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	protected void setVertices(float[] vertices) {
		mVerticesBuffer = floatBuffer(vertices);
	}

	protected void setTextureCoordinates(float[] textureCoords) {
		mTextureBuffer = floatBuffer(textureCoords);
	}

	protected void setIndices(short[] indices) {
		// Two bytes per short, so SimplePlane's six indices take 12 bytes.
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		mIndicesBuffer = ibb.asShortBuffer();
		mIndicesBuffer.put(indices);
		// Rewinding after put makes GL read from the first index rather than from the end of the
		// buffer.
		mIndicesBuffer.position(0);
		mNumOfIndices = indices.length;
	}

	private static FloatBuffer floatBuffer(float[] values) {
		// Four bytes per float, so twelve vertex coordinates take 48 bytes.
		ByteBuffer vbb = ByteBuffer.allocateDirect(values.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = vbb.asFloatBuffer();
		buffer.put(values);
		buffer.position(0);
		return buffer;
	}

	/**
	 * Keeps the bitmap; its texture is made at the next draw.
	 */
	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		mShouldLoadTexture = true;
	}

	private void loadGLTexture(GL10 gl) {
		gl.glGenTextures(1, mTextureId, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}

	public void recycle() {
		if (mBitmap != null)
			mBitmap.recycle();
	}
}
