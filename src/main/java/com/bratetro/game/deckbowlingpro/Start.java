package com.bratetro.game.deckbowlingpro;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher: shows the game's GL view, hands it every touch and steps the wheel.
 */
public class Start extends Activity {
	GLSurfaceView mGLView;
	GameRenderer mGR;
	// the wheel's frame, 0..10
	int counter = 0;
	Handler mHandler = new Handler();
	Runnable mWheel = new Runnable() {
		@Override
		public void run() {
			counter = (counter + 1) % 11;
			mHandler.postDelayed(this, 100);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mGR = new GameRenderer(this);
		// the ad screen picks its list by this package name
		mGR.str2 = getPackageName();
		mGLView = new GLSurfaceView(this);
		mGLView.setRenderer(mGR);
		setContentView(mGLView);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHieght = dm.heightPixels;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGR.root.TouchEvent(event);
	}

	/**
	 * Back on the menu shows the ad screen, on the ad screen closes the game, and elsewhere
	 * returns to the menu.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (M.GameScreen == 2)
				M.GameScreen = 11;
			else if (M.GameScreen == 11)
				get();
			else {
				M.GameScreen = 2;
				M.stop(this);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
		mHandler.removeCallbacks(mWheel);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		mHandler.post(mWheel);
	}

	/**
	 * Closes the game.
	 */
	void get() {
		mGR.destry();
		finish();
	}
}
