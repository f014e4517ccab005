/*
 * Runs full screen without a title; the gallery's items come from the Imgid array, and both ways
 * out close this activity: a tap after storing the lane and starting GameBall, the back button
 * after setting M.GameScreen to 2, the menu.
 */
package com.bratetro.game.deckbowlingpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Lane picker screen. The chosen gallery position goes into M.Background, then the ball picker
 * opens.
 */
public class GameWorld extends Activity {
	/**
	 * Gallery position n shows Imgid[n], so the five entries give positions 0 to 4, the range of
	 * M.Background.
	 */
	private Integer[] Imgid = { R.drawable.world1, R.drawable.world2, R.drawable.world3,
			R.drawable.world4, R.drawable.world5 };

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Both window requests have to come before setContentView, since once content is added the
		// title feature can no longer be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gameworld);
		Button back = findViewById(R.id.backbutton);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				M.GameScreen = 2;
				finish();
			}
		});
		Gallery gallery = findViewById(R.id.examplegallery);
		gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return Imgid.length;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imgView = new ImageView(GameWorld.this);
				imgView.setImageResource(Imgid[position]);
				// Square tiles a fifth of the screen height, for example 160 by 160 pixels on an
				// 800-pixel-tall screen, and FIT_XY stretches each image to fill the tile.
				imgView.setLayoutParams(new Gallery.LayoutParams((int) M.ScreenHieght / 5, (int) M.ScreenHieght / 5));
				imgView.setScaleType(ImageView.ScaleType.FIT_XY);
				return imgView;
			}
		});
		gallery.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				M.Background = position;
				startActivity(new Intent(GameWorld.this, GameBall.class));
				finish();
			}
		});
	}
}
