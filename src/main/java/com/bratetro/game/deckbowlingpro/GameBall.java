/*
 * Shows a full-screen gallery of six ball images. Tapping one stores its position in M.ballNo,
 * sets M.GameScreen to 7, writes that to the "screen" key of the "X" preferences and closes the
 * activity. The back button writes screen 2 in the same way. The hardware back key writes screen 2
 * and also starts GameWorld.
 */
package com.bratetro.game.deckbowlingpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.KeyEvent;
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

public class GameBall extends Activity implements  OnClickListener{

	 Button back;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
			    
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   setContentView(R.layout.gameworld);
	   back2  = findViewById(R.id.backbutton);
	   back2.setOnClickListener(
			   
			   new OnClickListener()
	              {
	                  @Override
	                  public void onClick(View v)
	               {
	                	  // commit writes the preference synchronously, so the value is saved
	                	  // before finish() closes the activity.
	                	  M.GameScreen = 2;
	                      SharedPreferences settings = getSharedPreferences("X", MODE_PRIVATE);
	          			  SharedPreferences.Editor edit = settings.edit();
	          			  edit.putInt("screen", M.GameScreen);
	          			  edit.commit();
	                     finish();
	               }
	              });
	   gallery = findViewById(R.id.examplegallery);
	   gallery.setAdapter(new AddImgAdp(this));
	   /////////////---------------------------------------------------------------
	   gallery = findViewById(R.id.examplegallery);  
	   gallery.setAdapter(new AddImgAdp(this));
	   // The adapter that is set last supplies the views, and its positions match the indexes of
	   // Imgid.
	   gallery.setOnItemClickListener(new OnItemClickListener() 
	   {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// position indexes Imgid, so ballNo runs from 0 to 5, with 0 meaning f55 and 5 meaning
			// e44.
			M.ballNo = position;
			M.GameScreen = 7;
		    SharedPreferences settings = getSharedPreferences("X", MODE_PRIVATE);
			SharedPreferences.Editor edit = settings.edit();
			edit.putInt("screen", M.GameScreen);
			edit.commit();
			finish();
		}
		
	   });
		

	}// on create----

	int Starts = 0;
	private Button back2;
	private Gallery gallery;
	/**
	 * The order of this array fixes which drawable each gallery position, and so each M.ballNo
	 * value, refers to.
	 */
	private Integer[] Imgid = 
	{
			R.drawable.f55,
			R.drawable.c22,
			R.drawable.a00,
			R.drawable.b11,
			R.drawable.d33,
			R.drawable.e44,
	
			
	};
	
	public class AddImgAdp extends BaseAdapter 
	{
	    int GalItemBg;
	    private Context cont;

	    public AddImgAdp(Context c) 
	    {
	           cont = c;
	           // Takes the first attribute of the GalleryTheme styleable as the item background,
	           // or 0 if it is not set. The TypedArray is recycled at once because only the id is
	           // kept.
	           TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
	           GalItemBg = typArray.getResourceId(0, 0);
	           typArray.recycle();
	    }

	    public int getCount() {
	           return Imgid.length;
	    }

	    public Object getItem(int position) {
	           return position;
	    }

	    public long getItemId(int position) {
	           return position;
	    }

	    /**
	     * Builds a new ImageView on every call, ignoring convertView. Each tile is a square one
	     * fifth of M.ScreenHieght; for example, 800 gives 160 pixels.
	     */
	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	           ImageView imgView = new ImageView(cont);

	           imgView.setImageResource(Imgid[position]);
	           imgView.setLayoutParams(new Gallery.LayoutParams((int) M.ScreenHieght/5,(int) M.ScreenHieght /5));
	           imgView.setScaleType(ImageView.ScaleType.FIT_XY);
	           imgView.setBackgroundResource(GalItemBg);
	           return imgView;
	    }
	}//------------ADP---------------------------
	@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) 
	    { 
			// Starts GameWorld and then passes the event to super, so the default back handling
			// also runs.
			if (keyCode == KeyEvent.KEYCODE_BACK) 
	         { 
	        	 	M.GameScreen = 2;
	            SharedPreferences settings = getSharedPreferences("X", MODE_PRIVATE);
	 			SharedPreferences.Editor edit = settings.edit();
	 			edit.putInt("screen", M.GameScreen);
	 			edit.commit();
	 			Intent myIntent = new Intent(getApplicationContext(),GameWorld.class);
				startActivity(myIntent);
	            } 
	         return super.onKeyDown(keyCode, event); 
	    }
    
	public boolean onKeyUp(int keyCode, KeyEvent event) 
    { 
    	if (keyCode == KeyEvent.KEYCODE_BACK) 
         { 
     		// Sets the screen value again on release, without writing it to preferences.
     		M.GameScreen = 2;
  		
  	       } 
         return super.onKeyUp(keyCode, event); 
    }
	@Override
	public void onClick(View v) {
		System.out.println("CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC"+v.getId());
		// finish() does not end this method, so GameWorld is still started after the screen value
		// is saved.
		switch (v.getId())
		{
		
		////-------- back button
		case R.id.backbutton:
		 M.GameScreen = 2;
		  SharedPreferences settings = getSharedPreferences("X", MODE_PRIVATE);
		  SharedPreferences.Editor edit = settings.edit();
		  edit.putInt("screen", M.GameScreen);
		  edit.commit();
		     finish();
		  Intent myIntent = new Intent(getApplicationContext(), GameWorld.class);
		startActivity(myIntent);
		     break;

		}
	}
	
}
