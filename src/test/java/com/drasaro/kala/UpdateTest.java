/*
 * Robolectric tests of Splash's update check, using version files written into the app's data
 * directory beforehand. With a newer version the splash deletes both local files, queues the
 * package download, shows a progress dialog and starts MyService. The test runs that service once
 * with the proxy unreachable and once against StubServer. A wrong downloaded package must not open
 * any screen, and the dialog's positive button leads to a note screen. With the same version, or a
 * file cut short, the splash goes on to city with no service or download.
 */
package com.drasaro.kala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

public class UpdateTest extends KalaTest {

	@Test
	public void newerVersionForcesUpdate() throws Exception {
		write("online.txt", "x");
		// Splitting on ';' gives an empty first field, so 2 is the fourth field.
		// sameVersionGoesOnToCity shows versioncode is 1, so this reads as newer.
		write("online1.txt", ";f1;f2;2;f4;f5;f6;f7;f8;f9;f10;f11;f12;f13;");
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		Splash s = splash.get();
		assertFalse(file("online.txt").exists());
		assertFalse(file("online1.txt").exists());

		ShadowDownloadManager dm = shadowOf((DownloadManager) s.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals("http://downloads.example/apk/kala.apk", shadowOf(dm.getRequest(s.downloadId)).getUri().toString());
		ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());

		Intent started = shadowOf(s).getNextStartedService();
		assertEquals(MyService.class.getName(), started.getComponent().getClassName());
		System.setProperty("http.proxyPort", "1");
		MyService failed = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1).get();
		idleUntil(() -> shadowOf(failed).isStoppedBySelf());
		assertEquals("[Khabar]", java.util.Arrays.toString(file("").list()));
		System.setProperty("http.proxyPort", "" + server.port());
		MyService svc = Robolectric.buildService(MyService.class, started).create().startCommand(0, 2).get();
		idleUntil(() -> shadowOf(svc).isStoppedBySelf());
		assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/online1.txt")), StandardCharsets.UTF_8), read("online1.txt"));

		write("kala.apk", "not a package signed as the app");
		// The file at kala.apk is plain text, so the completion broadcast must not start any
		// activity. The one looper pass after it delivers the broadcast before that check.
		s.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		idleUntil(() -> true);
		assertNull(shadowOf(s).getNextStartedActivity());

		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		note n = follow(s, note.class);
		assertFalse(d.isShowing());
		TextView t = (TextView) ((ViewGroup) ((ViewGroup) n.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertTrue(t.getText().toString().contains("نسخه جدید"));
		splash.destroy();
		// After destroy, none of the application's registered receivers may be the splash's
		// receiver.
		for (ShadowApplication.Wrapper w : shadowOf(s.getApplication()).getRegisteredReceivers()) {assertNotSame(s.receiver, w.getBroadcastReceiver());}
	}

	/** The same version, or a version file cut short: no update, on to the directory. */
	@Test
	public void sameVersionGoesOnToCity() throws Exception {
		write("online1.txt", ";f1;f2;1;f4;f5;f6;f7;f8;f9;f10;f11;f12;f13;");
		Splash s = launch(Splash.class);
		assertEquals(1, s.versioncode);
		follow(s, city.class);
		assertNull(shadowOf(s).getNextStartedService());
		assertEquals(0, shadowOf((DownloadManager) s.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
		// The file is cut off right after the version field "2"; still no service is started, and
		// the app goes on to city.
		write("online1.txt", ";f1;f2;2");
		s = launch(Splash.class);
		follow(s, city.class);
		assertNull(shadowOf(s).getNextStartedService());
	}
}
