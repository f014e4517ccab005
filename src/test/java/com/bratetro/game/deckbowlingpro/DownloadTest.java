/*
 * Checks Download's score submission, score listing, local file and image fetch against
 * StandInServer on the local machine, and what each gives when no server answers.
 */
package com.bratetro.game.deckbowlingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	private Activity activity;

	@Before
	public void open() {
		// A live Name activity gives the Context that the downloads, toasts and files need.
		activity = Robolectric.buildActivity(Name.class).setup().get();
	}

	@Test
	public void aSubmittedScoreIsShownBack() throws Exception {
		Download.Name = "Ann Lee";
		Download.updateURL(120);
		// updateURL builds the submit query with the name form-encoded, so the space becomes a
		// plus sign.
		assertTrue(Download.SUBMIT.contains("player=Ann+Lee&&score=120&&data=submit"));
		StandInServer server = new StandInServer(new File("stubs/studio"));
		try {
			assertTrue(Download.DownloadFromUrl(activity, Download.SUBMIT));
			assertEquals("Score Submited...", ShadowToast.getTextOfLatestToast());
			assertTrue(Download.DownloadFromUrl(activity, Download.SHOW));
			// The listing download writes the server's answer to LOCALFILE, one name,score line
			// per submission, here just this one.
			assertEquals("Ann Lee,120", Download.ReadSettings(activity, Download.LOCALFILE));
		} finally {
			server.stop();
		}
	}

	@Test
	public void withTheServerAwayNothingIsWritten() {
		Download.updateURL(5);
		assertFalse(Download.DownloadFromUrl(activity, Download.SUBMIT));
		// A failed download leaves no LOCALFILE, and ReadSettings then answers 0.
		assertFalse(new File(activity.getFilesDir(), Download.LOCALFILE).exists());
		assertEquals("0", Download.ReadSettings(activity, Download.LOCALFILE));
		assertNull(Download.DownloadImgFromUrl(activity, "http://www.studio.example/logo.png"));
	}

	@Test
	public void theServedImageComesBackAsABitmap() throws Exception {
		StandInServer server = new StandInServer(new File("src/main/assets"));
		try {
			Bitmap logo = Download.DownloadImgFromUrl(activity, "http://www.studio.example/logo.png");
			assertEquals(320, logo.getWidth());
			// A path the server lacks gets a 404 and comes back as null.
			assertNull(Download.DownloadImgFromUrl(activity, "http://www.studio.example/none.png"));
		} finally {
			server.stop();
		}
	}
}
