/*
 * Checks that root.isFacebookAvailable depends on which installed activities take a plain-text
 * ACTION_SEND: none, or one from an unrelated package, gives false.
 */
package com.bratetro.game.deckbowlingpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;

public class FacebookTest extends GameCase {
	private void install(String activity) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		// The package is the activity name up to its last dot, so com.example.mail.ShareActivity
		// gives com.example.mail.
		info.activityInfo.packageName = activity.substring(0, activity.lastIndexOf('.'));
		info.activityInfo.name = activity;
		// Only intents matching this one, ACTION_SEND with type text/plain, resolve to the added
		// activity.
		shadowOf(start.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
	}

	@Test
	public void facebookIsAvailableOnlyWhenItsAppTakesATextShare() {
		assertFalse(root.isFacebookAvailable());
		install("com.example.mail.ShareActivity");
		assertFalse(root.isFacebookAvailable());
		install("com.facebook.katana.ShareActivity");
		assertTrue(root.isFacebookAvailable());
	}
}
