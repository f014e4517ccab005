/*
 * Talks to an online score server and to the app's private files. The static SHOW and SUBMIT query
 * URLs are built from GameName and Name, so updateURL must run after Name changes, or the old name
 * is sent. DownloadFromUrl fetches a URL's body, stores it in LOCALFILE and reports success.
 * DownloadImgFromUrl decodes a fetched image. ReadSettings reads a private file back as a string.
 * Callers must pass an Activity as the Context, because both file calls cast it.
 */
package com.bratetro.game.deckbowlingpro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.apache.http.util.ByteArrayBuffer;

public class Download {
	
	static int pos=0;
	static Bitmap Icon[];
	///----------  For online High Score
	static float rating = 5.0f;
	private static String GameName = "bowling";
	public static String Name = "Player";
	/**
	 * The static initializers run in textual order, so GameName and Name are already set when
	 * these two strings are first built.
	 */
	public static String SHOW = "http://www.scoreserver.example/wap/test.php?gamename=" + encodeParam(GameName)+ "&&player=" + encodeParam(Name) + "&&score=12345&&data=show";
	public static String SUBMIT = "http://www.scoreserver.example/wap/test.php?gamename=" + encodeParam(GameName)+ "&&player=" + encodeParam(Name) + "&&score=12345&&data=submit";
	/**
	 * SHOW always carries score 0; only SUBMIT carries the given score, e.g. 250 gives score=250.
	 */
	static void updateURL(int SCORE) {
		SHOW = "http://www.scoreserver.example/wap/test.php?gamename=" + encodeParam(GameName)+ "&&player=" + encodeParam(Name) + "&&score=0&&data=show";
		SUBMIT = "http://www.scoreserver.example/wap/test.php?gamename=" + encodeParam(GameName)+ "&&player=" + encodeParam(Name) + "&&score=" + SCORE + "&&data=submit";
	}
	/**
	 * Null becomes an empty parameter. If UTF-8 is not supported, the raw value is returned
	 * without encoding.
	 */
	private static String encodeParam(String value) {
		if (value == null) return "";
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
	public static String LOCALFILE = "d.dat"; 
	/**
	 * Returns true only after the whole body has been read and written to LOCALFILE. Any
	 * IOException, including a malformed URL or a 3-second connect timeout, is swallowed and
	 * leaves the result false.
	 */
	public static Boolean DownloadFromUrl(Context context,String manourl){
		Log.d("~~~~~~~~~~~~~~~~~~~~~~~",  "  "+ manourl);
	    Boolean connected=false;
		try {
	            URL url = new URL(manourl);
	            File file = new File(LOCALFILE);
	            if(file.isFile()) {
	                boolean deleted = file.delete();
	                if(deleted){
	                    Log.d("", "file deleted");
	                }else{
	                	Log.d("", "file delete Error");
	                }
	           }
	          /* Open a connection to that URL. */
	             
	            URLConnection ucon = url.openConnection();
	            ucon.setConnectTimeout(3000);         
	            ucon.connect();
	         
	            /*
	             * Define InputStreams to read from the URLConnection.
	             */
	           InputStream is = ucon.getInputStream();
	           BufferedInputStream bis = new BufferedInputStream(is);
	 
	         /*
	          * Read bytes to the Buffer until there is nothing more to read(-1).
	          */
	         ByteArrayBuffer baf = new ByteArrayBuffer(100);
	         int current = 0;
	         try {
	         // Reads one byte at a time through the buffer until end of stream; ByteArrayBuffer
	         // grows past its initial 100 bytes as needed.
	         while ((current = bis.read()) != -1) {
	            baf.append((byte) current);
	         }
	         } finally {
	            bis.close();
	         }
	         
	         // MODE_PRIVATE replaces any earlier contents of the file.
	         FileOutputStream fos = ((Activity) context).openFileOutput(LOCALFILE, Context.MODE_PRIVATE); //Not public
	         try {
	         fos.write(baf.toByteArray()); //writing raw bytes
	         } finally {
	            fos.close();
	         }
	         connected = true;
	         // The toast appears only when the caller passed the exact current SUBMIT string, so a
	         // submit URL built elsewhere shows no message.
	         if(manourl.equals(SUBMIT)){
	        	 Toast msg = Toast.makeText(context,"Score Submited...", Toast.LENGTH_SHORT);
	        	 // Centres the toast and halves its default offsets.
	        	 msg.setGravity(Gravity.CENTER , msg.getXOffset() / 2, msg.getYOffset() /2);
	        	 msg.show();
	         }
	         Log.d("", "---------------<==>--------------");
	      
	        } catch (IOException e) {
	        }
	    return connected;
	}
	/**
	 * Returns null when the connection fails or when BitmapFactory cannot decode the stream.
	 */
	public static Bitmap DownloadImgFromUrl(Context context, String manourl) {
	 	    Bitmap bm = null;
	 	    try {
	 	        URL aURL = new URL(manourl);
	 	        URLConnection conn = aURL.openConnection();
	 	         conn.setConnectTimeout(3000);
	 	        conn.connect();
	 	        InputStream is = conn.getInputStream();
	 	        BufferedInputStream bis = new BufferedInputStream(is);
	 	        bm = BitmapFactory.decodeStream(bis);
	 	        bis.close();
	 	        is.close();
	 	    } catch (IOException e) {
	 	    }
	 	    return bm;
	 	}
	static String split[];
	 /**
	  * Returns the index of the first ch at or after p, or str.length() if there is none. For
	  * example, split("ab,c", 0, ',') gives 2. If p is at or past the end, p itself is returned.
	  */
	 static int split(String str,int p,char ch)
	 {int i;
	 for(i=p;i<str.length();++i)if(str.charAt(i)==ch)break;
	 return i;
	 }
	/**
	 * Reads as many bytes as available() reports in a single read and decodes them with the
	 * platform default charset.
	 */
	public static String ReadSettings(Context context,String Filename){
		 FileInputStream fIn = null;
		 String data = null;
		 
		 try {
			fIn = ((Activity) context).openFileInput(Filename);
			if ( fIn != null ) {
			int i = fIn.available();
			byte[] inputBuffer = new byte[i];
			fIn.read(inputBuffer);
			data = new String(inputBuffer, 0, inputBuffer.length);
			}
			} 
		 catch (Exception e) {
			e.printStackTrace();
			} 
			finally {
						 if (fIn != null) {
							try {
							fIn.close();
							} 
							catch (IOException e) 
							{
						                e.printStackTrace();
						            }
						        }
						        
						     }
			// A missing file or any exception yields "0" instead of null, so callers can always
			// parse a number.
			if(data ==null ) data = "0";
			return data;
	}

}
