/*
 * Prompts for a player name in a full-screen window that keeps the screen on, and stores the text
 * in Download.Name before closing. The OK button, a Back press and an Enter release all apply one
 * check: text of at least one character is stored and the activity finishes, while empty text gets
 * a centered toast or a false return that skips the superclass handler. The OK and Back-down paths
 * also set M.GameScreen to 2, and every pause writes 2 under "screen" in the private preferences
 * file "X".
 */
package com.bratetro.game.deckbowlingpro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Name extends Activity implements View.OnClickListener {
	Button mOkButton;
	private EditText mEditText;
	Context context;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		mOkButton = findViewById(R.id.button1);
		mOkButton.setOnClickListener(this);
		mOkButton.requestFocus();
		mEditText = findViewById(R.id.editText1);
		// Kept for building the toasts in the click and key-up handlers.
		context = getApplicationContext();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			String name = mEditText.getText().toString();
			// Length is checked without trimming, so text made only of spaces is accepted as a
			// name.
			if (name.length() > 0) {
				Log.d(" " + this.getClass().getName(),
						" ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   "
								+ name);
				M.GameScreen = 2;
				Download.Name = name;
				finish();
			} else {
				Log.d(" " + this.getClass().getName(),
						" ~~~~~~~~~~~~~~~~~~~~~~~~~~~~Wrong Number~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   ");
				Toast msg = Toast.makeText(context, "At least one character",
						Toast.LENGTH_LONG);
				// The toast is centered, keeping half of its default x and y offsets.
				msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2,
						msg.getYOffset() / 2);
				msg.show();
			}

			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d(this.getClass().getName(),
				"************************************onKeyDown************************************ "
						+ event.getKeyCode());
		// Back sets M.GameScreen to 2 even with an empty name; with empty text false is returned
		// before super.onKeyDown, so the superclass never sees this key-down.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			M.GameScreen = 2;
			String name = mEditText.getText().toString();
			if (name.length() > 0) {
				Log.d(" " + this.getClass().getName(),
						" ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   "
								+ name);
				Download.Name = name;
			} else {
				Log.d(" " + this.getClass().getName(),
						" ~~~~~~~~~~~~~~~~~~~~~~~~~~~~Wrong Number~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   ");
				return false;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The release of Back or Enter is where the activity closes; empty text shows a short
		// toast and returns false before super.onKeyUp.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_ENTER) {
			String name = mEditText.getText().toString();
			if (name.length() > 0) {
				Download.Name = name;
				finish();
				Log.d(" " + this.getClass().getName(),
						" ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   "
								+ name);
			} else {
				Log.d(" " + this.getClass().getName(),
						" ~~~~~~~~~~~~~~~~~~~~~~~~~~~~Wrong Number~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~   ");
				Toast msg = Toast.makeText(context,
						"At least one character", Toast.LENGTH_SHORT);
				msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2,
						msg.getYOffset() / 2);
				msg.show();
				return false;
			}

		}
		Log.d(this.getClass().getName(),
				"************************************onKeyUp************************************"
						+ event.getKeyCode());
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onPause() {
		// commit writes synchronously, so the stored 2 is saved before the pause finishes.
		SharedPreferences prefsX = getSharedPreferences("X", MODE_PRIVATE);
		SharedPreferences.Editor editorX = prefsX.edit();
		editorX.putInt("screen", 2);
		editorX.commit();
		Log.d(getClass().getName(),
				"************************************onPause x************************************"
						+ M.GameScreen);
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.d(getClass().getName(),
				"************************************onResume*************************v***********"
						+ M.GameScreen);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
