/*
 * Sets up and drives the OpenGL ES renderer for a bowling game. The constructor runs init, which
 * decodes images from the app's assets into SimplePlane textures sized against a 480x800 reference
 * screen, slices ball and font strips into frames, and builds ten Guli objects, a Ball and fifty
 * Animation particles before calling reset to place them. Each frame, onDrawFrame clears the
 * buffers, hands all drawing to a Group created after init, then sleeps to hold about 30 frames
 * per second. drawNumber, starReset and guliSet work on the textures and objects loaded here, and
 * destry writes the score setting and frees the font planes.
 */
package com.bratetro.game.deckbowlingpro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
	int mMenuSel;
	String str1,str2;
	protected String UserName;
	protected String UserId;

	/**
	 * Pin-row base height: guliSet(0.28f, i) yields the same positions that reset assigns, for
	 * example row one at 0.28 + 0.045 - 0.53 = -0.205.
	 */
	final float y = 0.28f;
	SimplePlane SP;
	int x;
	URL imageURL;
	SimplePlane mTex_Logo, mTex_Skip, mTex_Select, mTex_Splash,mTex_pin;
	SimplePlane[] mTex_BG;
	SimplePlane mTex_Gutter, mTex_Strike, mTex_Spare;
	SimplePlane[] mTex_Wheel, mTex_BG2, mTex_Star;
	SimplePlane[][] mTex_bowl, mTex_Floor, mTex_GTuch;
	SimplePlane mTex_Pinshadow,mTex_Ballshadow;
	SimplePlane[] mTex_FloorIcon, mTex_Start, mTex_Hanger;
	SimplePlane[] mTex_Font;
	SimplePlane mTex_Pinboard, mTex_Help, mTex_About, mTex_Option;
	SimplePlane mTex_Guli, mTex_Pause, mTex_Back, mTex_Continue, mTex_Exit;
	Animation[] mAnimation;
	Guli mGuli[];
	Ball mBall;
	Animation mSetting, mHengar;
	Start mStart = null;
	int count = 0;
	int mHScore = 0;
	/**
	 * Sized to 35 in init, and reset sets every entry to -1.
	 */
	int mBScore[];
	int pendingStrikes[];
	int mScore;
	protected boolean exitFlag;
	Random mRand = new Random();
	int mSel = 0;
	/**
	 * Time at which the previous frame finished, used by onDrawFrame to measure how long the
	 * current frame took.
	 */
	long startTime;
	int gameResume = 0;
	Context mContext;
	Bitmap bitm;
	/**
	 * Bitmaps decoded by add, inserted at the index that add is given.
	 */
	ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	boolean showAd ;
	final Group root;
	/**
	 * The context is cast to Start, so it must be a Start instance or the cast throws. The Group
	 * is built only after init so that it receives a renderer whose textures and objects already
	 * exist.
	 */
	public GameRenderer(Context c) {
		mContext = c;
		mStart = (Start) c;
		init();
		root=new Group(this);
	}

	/**
	 * Loads every texture first, then creates the game objects and the score arrays; reset runs
	 * last because it writes into mBScore, pendingStrikes, mGuli, mBall, mSetting and mHengar, all
	 * of which must exist by then.
	 */
	void init() {
		gameResume = 0;
		M.loadSound(mContext);
		mTex_Logo = add("logo.png", 0);
		mTex_Skip = add("skip.png", 1);
		mTex_Splash = add("splash.jpg", 2);
		mTex_Select = add("select.png", 3);

		// bowling bg
		mTex_BG2 = new SimplePlane[1];
		for (int i = 0; i < mTex_BG2.length; i++) {
			mTex_BG2[i] = add("bg2/" + 0 + ".png", 5);
		}

		// strick,spare,gutter,star
		mTex_Strike = add("strike.png", 6);
		mTex_Spare = add("spare.png", 7);
		mTex_Gutter = add("gutter.png", 8);
		mTex_Star = new SimplePlane[7];
		for (int i = 0; i < mTex_Star.length; i++)
			mTex_Star[i] = add("star" + i + ".png", i + 9);

		// splash indoor ground
		mTex_BG = new SimplePlane[3];
		for (int i = 0; i < mTex_BG.length; i++) {
			mTex_BG[i] = add("bg/" + i + ".jpg", 16);
		}
		// wheal
		mTex_Wheel = new SimplePlane[11];
		for (int i = 0; i < mTex_Wheel.length; i++) {
			mTex_Wheel[i] = add("wheel/" + i + ".png", i + 17);
		}
		// Gameplay forground wood
		mTex_Floor = new SimplePlane[5][2];
		mTex_Floor[0][0] = add("game1.png", 29);
		mTex_Floor[0][1] = add("game2.png", 30);
		mTex_Floor[1][0] = add("game3.png", 31);
		mTex_Floor[1][1] = add("game4.png", 32);
		mTex_Floor[2][0] = add("game5.png", 33);
		mTex_Floor[2][1] = add("game6.png", 34);
		mTex_Pinshadow = add("pinshadow.png", 35);
		mTex_Floor[3][0] = add("game7.png", 36);
		mTex_Floor[3][1] = add("game8.png", 37);
		mTex_Floor[4][0] = add("game9.png", 38);
		mTex_Floor[4][1] = add("game10.png", 39);
		mTex_FloorIcon = new SimplePlane[3];
		mTex_FloorIcon[0] = add("setting0.png", 40);
		mTex_FloorIcon[1] = add("control.png", 41);
		mTex_FloorIcon[2] = add("soundoff.png", 42);

		// score,about
		mTex_About = add("about.png", 43);
		mTex_Help = add("help.png", 44);
		mTex_Option = add("score.png", 45);
		mTex_Hanger = new SimplePlane[2];
		mTex_Hanger[0] = add("hanger.png", 46);// hanger
		mTex_Hanger[1] = add("hangershadow.png", 47);// hanger shadow

		// menu start screen hengar
		mTex_Start = new SimplePlane[2];
		mTex_Start[0] = add("start0.png", 48);
		mTex_Start[1] = add("start1.png", 49);

		mTex_Pinboard = add("pinboard.png", 50);// pinboard
		mTex_pin = add("pinboardcolor.png", 51);// pinboard pin
		mTex_Ballshadow = add("ballshadow.png", 52);// ball shadow

		// balls
		mTex_bowl = new SimplePlane[6][11];
		// Each ball strip holds 11 frames side by side. For an 1100-pixel-wide strip, frame i is
		// the 100-pixel slice that starts at x = 100 * i.
		Bitmap b = LoadImgfromAsset("ball/yellow.png");
		for (int i = 0; i < mTex_bowl[0].length; i++) {
			Bitmap frame = Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_bowl[0].length, 0, b.getWidth() / mTex_bowl[0].length,
					b.getHeight(), null, true);
			mTex_bowl[0][i] = addBitmap(frame);
		}
		b.recycle();

		b = LoadImgfromAsset("ball/metal.png");
		// For this and the following strips, k counts down from 10 while i counts up, so slice 0
		// lands in slot 10 and the frame order is reversed compared with the yellow ball.
		int k = 10;
		for (int i = 0; i < mTex_bowl[1].length; i++,k--) {
			Bitmap frame = Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_bowl[1].length, 0, b.getWidth() / mTex_bowl[1].length,
					b.getHeight(), null, true);
			mTex_bowl[1][k] = addBitmap(frame);
		}
		b.recycle();

		b = LoadImgfromAsset("ball/blue.png");
		 k = 10;
		for (int i = 0; i < mTex_bowl[2].length; i++,k--) {
			Bitmap frame = Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_bowl[2].length, 0, b.getWidth() / mTex_bowl[2].length,
					b.getHeight(), null, true);
			mTex_bowl[2][k] = addBitmap(frame);
		}
		b.recycle();

		b = LoadImgfromAsset("ball/1.png");
		 k = 10;
		for (int i = 0; i < mTex_bowl[3].length; i++,k--) {
			Bitmap frame = Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_bowl[3].length, 0, b.getWidth() / mTex_bowl[3].length,
					b.getHeight(), null, true);
			mTex_bowl[3][k] = addBitmap(frame);
		}
		b.recycle();

		b = LoadImgfromAsset("ball/3.png");
		 k = 10;
		for (int i = 0; i < mTex_bowl[4].length; i++,k--) {
			Bitmap frame = Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_bowl[4].length, 0, b.getWidth() / mTex_bowl[4].length,
					b.getHeight(), null, true);
			mTex_bowl[4][k] = addBitmap(frame);
		}
		b.recycle();

		b = LoadImgfromAsset("ball/4.png");
		 k = 10;
		for (int i = 0; i < mTex_bowl[5].length; i++,k--) {
			Bitmap frame = Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_bowl[5].length, 0, b.getWidth() / mTex_bowl[5].length,
					b.getHeight(), null, true);
			mTex_bowl[5][k] = addBitmap(frame);
		}
		b.recycle();


		// guli
		mTex_Guli = add("pin/0.png", 53);
		mTex_Exit = add("exit.png", 54);
		mTex_Back = add("back.png", 55);
		mTex_Pause = add("pause.png", 56);
		mTex_Continue = add("continue.png", 57);

		// font
		font();

		// setup object
		mGuli = new Guli[10];
		for (int i = 0; i < mGuli.length; i++)
			mGuli[i] = new Guli();
		mBall = new Ball();

		// The array has 16 rows of 5 frames. Row 0 and the odd rows load sets a through i. Each
		// even row from 2 to 14 is a horizontally mirrored copy of the set in the row before it,
		// and row 15 has no mirrored partner.
		mTex_GTuch = new SimplePlane[16][5];
		for (int i = 0; i < mTex_GTuch.length; i++) {
			for (int j = 0; j < mTex_GTuch[i].length; j++) {
				if (i == 0)
					mTex_GTuch[i][j] = add3("pin/a" + j + ".png");
				if (i == 1)
					mTex_GTuch[i][j] = add3("pin/b" + j + ".png");
				if (i == 2)
					mTex_GTuch[i][j] = addBitmap(LoadnFlip("pin/b" + j + ".png"));
				if (i == 3)
					mTex_GTuch[i][j] = add3("pin/c" + j + ".png");
				if (i == 4)
					mTex_GTuch[i][j] = addBitmap(LoadnFlip("pin/c" + j + ".png"));
				if (i == 5)
					mTex_GTuch[i][j] = add3("pin/d" + j + ".png");
				if (i == 6)
					mTex_GTuch[i][j] = addBitmap(LoadnFlip("pin/d" + j + ".png"));
				if (i == 7)
					mTex_GTuch[i][j] = add3("pin/e" + j + ".png");
				if (i == 8)
					mTex_GTuch[i][j] = addBitmap(LoadnFlip("pin/e" + j + ".png"));
				if (i == 9)
					mTex_GTuch[i][j] = add3("pin/f" + j + ".png");
				if (i == 10)
					mTex_GTuch[i][j] = addBitmap(LoadnFlip("pin/f" + j + ".png"));
				if (i == 11)
					mTex_GTuch[i][j] = add3("pin/g" + j + ".png");
				if (i == 12)
					mTex_GTuch[i][j] = addBitmap(LoadnFlip("pin/g" + j + ".png"));
				if (i == 13)
					mTex_GTuch[i][j] = add3("pin/h" + j + ".png");
				if (i == 14)
					mTex_GTuch[i][j] = addBitmap(LoadnFlip("pin/h" + j + ".png"));
				if (i == 15)
					mTex_GTuch[i][j] = add3("pin/i" + j + ".png");
			}
		}

		// creat animation
		mAnimation = new Animation[50];
		for (int i = 0; i < mAnimation.length; i++)
			mAnimation[i] = new Animation();
		mSetting = new Animation();
		mHengar = new Animation();
		// mBScore and pendingStrikes are allocated here, before reset, which fills them.
		mBScore = new int[35];
		pendingStrikes = new int[15];
		for (int i = 0; i < pendingStrikes.length; i++)
			pendingStrikes[i] = 0;
		reset();
		M.GameScreen = 0;
	}

	void reset() {
		for (int i = 0; i < mBScore.length; i++)
			mBScore[i] = -1;
		for (int i = 0; i < pendingStrikes.length; i++)
			pendingStrikes[i] = 0;
		for (int i = 0; i < mGuli.length; i++) {
			// Lays the ten pins out in rows of 4, 3, 2 and 1, spaced 0.1 apart. Each row is
			// shifted 0.05 toward the centre and 0.015 lower, so the first row spans x = -0.15 to
			// 0.15.
			if (i < 4)
				mGuli[i].set(-0.15f + (i + 0) * 0.1f, -0.20499998f, 0, 0);
			else if (i < 7)
				mGuli[i].set(-0.10f + (i - 4) * 0.1f, -0.21999997f, 0, 0);
			else if (i < 9)
				mGuli[i].set(-0.05f + (i - 7) * 0.1f, -0.23499998f, 0, 0);
			else
				mGuli[i].set(-0.00f + (i - 9) * 0.1f, -0.24999997f, 0, 0);
		}
		mBall.set(0, -0.90f, 0, 0);
		mSetting.set(0.90f, 0.53f, 0, 0, 0);
		mHengar.set(0, 2.07f, 0, -0.1f, 0);
	}

	/**
	 * Each of the 50 particles starts at (x,y). Vertical speed is either upward 0.005..0.05 or
	 * downward 0.001..0.01. The remainder by the 7 star textures lies in -6..6 before abs, so the
	 * last value is 0..6, one per star texture.
	 */
	public void starReset(float x, float y) {
		for (int i = 0; i < mAnimation.length; i++)
			mAnimation[i].set(x, y,
					mRand.nextBoolean() ? sr(0.005f, 0.05f) : -sr(0.005f, 0.05f),
					mRand.nextBoolean() ? sr(0.005f, 0.05f) : -sr(0.001f, 0.01f),
					Math.abs(mRand.nextInt() % mTex_Star.length));
	}

	/**
	 * Maps a uniform value in [0,1) into [s, e) by taking it modulo the width and adding s. With s
	 * = 0.005, e = 0.05 and n = 0.5: 0.5 % 0.045 = 0.005, and the result is 0.01.
	 */
	public float sr(float s, float e) {
		float n = mRand.nextFloat();
		return (n % (e - s)) + s;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Alpha testing with GREATER 0 drops fully transparent texels, so the clear parts of
		// sprites write neither color nor depth. LEQUAL lets planes drawn at equal depth still
		// pass.
		gl.glClearColor(0, 0, 0, 0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_GREATER, 0);
		Log.d(getClass().getName(),
				"************************************onSurfaceCreated************************************");
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Both buffers are cleared because depth testing is enabled in onSurfaceCreated.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		
		
		root.draw(gl);
		// cap the frame rate at about 30 fps
		long dt=System.currentTimeMillis()-startTime;
		// If a frame took dt = 20 ms, the thread sleeps 13 ms. Frames that take 33 ms or longer
		// are not delayed.
		if(dt<33)
			try {
				Thread.sleep(33-dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		startTime=System.currentTimeMillis();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.d(getClass().getName(),
				"=---------------------------------onSurfaceChanged=---------------------------------");

		// Both matrices are left as identity, so drawing coordinates map directly onto normalized
		// device space from -1 to 1 on each axis, whatever the screen's aspect ratio.
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * The plane's size is the image's pixel size divided by 480 and 800. A 240x400 image therefore
	 * becomes 0.5 by 0.5. Exceptions are logged and null is returned in their place.
	 */
	SimplePlane add(String ID, int no) {
		SimplePlane SP = null;
		bitmaps.add(no, LoadImgfromAsset(ID));
		try {
			SP = new SimplePlane(1f, 1f, (bitmaps.get(no).getWidth() / 480f),
					(bitmaps.get(no).getHeight() / 800f));
			bitmaps.add(no, TwoPower(bitmaps.get(no)));
			SP.loadBitmap(bitmaps.get(no));
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString());
		}
		return SP;
	}

	SimplePlane add3(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1f, 1f, (b.getWidth() / 480f),
					(b.getHeight() / 800f));
			b = TwoPower(b);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString());
		}
		return SP;
	}

	/**
	 * Unlike add3, these fixed-size variants ignore the image's dimensions and give the plane a
	 * constant size.
	 */
	SimplePlane add32(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1f, 1f, 0.067f, 0.067f);
			b = TwoPower(b);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString());
		}
		return SP;
	}

	SimplePlane add64(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1f, 1f, 0.13f, 0.13f);
			b = TwoPower(b);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString());
		}
		return SP;
	}

	SimplePlane add8(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
		try {
			SP = new SimplePlane(1f, 1f, 0.0167f, 0.0167f);
			b = TwoPower(b);
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d(getClass().getName() + "   ---  ", e.toString());
		}
		return SP;
	}

	/**
	 * Sizes the plane from the bitmap the same way add does, but any exception is swallowed
	 * silently and null is returned.
	 */
	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane(1f, 1f, b.getWidth() / 480f,
					b.getHeight() / 800f);
			SP.loadBitmap(TwoPower(b));
		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * Returns null if the asset cannot be opened or decoded, since BitmapFactory.decodeStream
	 * returns null for unreadable data.
	 */
	Bitmap LoadImgfromAsset(String ID) {
		Bitmap bitmap = null;
		try {
			InputStream is = mContext.getAssets().open(ID);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
		}
		return bitmap;
	}

	Bitmap FlipHorizontal(Bitmap bitmapOrg) {
		Matrix matrix = new Matrix();
		// A horizontal scale of -1 mirrors the image left to right. createBitmap applies the
		// matrix, so the result keeps the source's width and height.
		matrix.postScale(-1, 1);
		matrix.postRotate(0);
		return Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
	}

	Bitmap LoadnFlip(String ID) {
		Bitmap bitmap = null;
		try {
			Bitmap org = LoadImgfromAsset(ID);
			bitmap = FlipHorizontal(org);
			org.recycle();
		} catch (Exception e) {
		}
		return bitmap;
	}

	Bitmap PTImg(Bitmap bitmapOrg) {
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();

		// do scaling
		matrix.postScale(1f, 1f);
		// A 90-degree rotation swaps the width and height of the returned bitmap.
		matrix.postRotate(90);
		return Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
	}

	/**
	 * Returns the bitmap it is given, unchanged, so every caller uploads images at their original
	 * size.
	 */
	Bitmap TwoPower(Bitmap bitmapOrg) {
		return bitmapOrg;
	}

	// rounds x up to the next power of two
	int PT(int x) {
		// Subtracting 1 first keeps exact powers unchanged: for x = 8, i = 7, the shifts leave 7,
		// and the result is 8. For x = 5, i = 4 (binary 100) spreads to 7 and the result is 8. The
		// shifts 1, 2, 4, 8 and 16 cover all 32 bits.
		int i = x - 1;
		for (int j = 1; j < 32; i |= i >> j, j <<= 1) {
		}
		return i + 1;
	}

	void font() {
		// The font strip is cut into 13 equal slices. Slices 0-9 are the digits, and slices 10, 11
		// and 12 are the symbols drawNumber uses in block mode.
		mTex_Font = new SimplePlane[13];
		Bitmap b = LoadImgfromAsset("font.png");
		for (int i = 0; i < mTex_Font.length; i++) {
			Bitmap frame = Bitmap.createBitmap(b, b.getWidth() * i
					/ mTex_Font.length, 0, b.getWidth() / mTex_Font.length,
					b.getHeight(), null, true);
			mTex_Font[i] = addBitmap(frame);
		}
		b.recycle();
	}

	void destry() {
		// Writes only when the stored high score does not exceed the current score, and the value
		// it writes is mHScore.
		if (mHScore <= mScore)
			M.WriteSettings(mContext, "score.dat", mHScore + "");
		// Exceptions during recycling are ignored, so a missing plane stops the loop without
		// failing shutdown.
		try {
			for (int i = 0; i < mTex_Font.length; i++) {
				mTex_Font[i].recycle();
			}
		} catch (Exception e) {
		}
	}

	void drawNumber(GL10 gl, int no, float x, float y, boolean block) {
		// Digits advance by half the width of glyph 0. For no = 25 at x, the 2 is drawn at x and
		// the 5 at x + dx.
		float dx = mTex_Font[0].width() / 2f;
		String strs = no + "";
		int k;
		// In block mode, 10, 0 and 11 each draw a single symbol glyph (slices 10, 11 and 12)
		// instead of digits. Any other number falls through to digit drawing.
		if (block) {
			if (no == 10)
				mTex_Font[10].drawScal(gl, 0.60f, x, y);
			else if (no == 0) {
				mTex_Font[11].drawScal(gl, 0.60f, x, y);
			} else if (no == 11)
				mTex_Font[12].drawScal(gl, 0.60f, x, y);
			else
				for (int i = 0; i < strs.length(); i++) {
					// A minus sign maps to a negative index and is skipped, so negative numbers
					// are drawn without their sign.
					if (((k = strs.charAt(i) - '0') >= 0)
							&& (k < mTex_Font.length))
						mTex_Font[k].drawScal(gl, 0.60f, i * dx + x, y);
				}
		} else {
			for (int i = 0; i < strs.length(); i++) {
				if (((k = strs.charAt(i) - '0') >= 0) && (k < mTex_Font.length))
					mTex_Font[k].drawScal(gl, 0.60f, i * dx + x, y);
			}
		}
	}

	/**
	 * Uses the same four-row layout as reset, but shifted vertically by y - 0.53. With y = 0.28,
	 * pin 9 sits at -0.25.
	 */
	void guliSet(float y, int i) {
		if (i < 4)
			mGuli[i].set(-0.15f + (i + 0) * 0.1f, y + 0.045f - 0.53f, 0, 0);
		else if (i < 7)
			mGuli[i].set(-0.10f + (i - 4) * 0.1f, y + 0.030f - 0.53f, 0, 0);
		else if (i < 9)
			mGuli[i].set(-0.05f + (i - 7) * 0.1f, y + 0.015f - 0.53f, 0, 0);
		else
			mGuli[i].set(-0.00f + (i - 9) * 0.1f, y + 0.000f - 0.53f, 0, 0);
	}
}
