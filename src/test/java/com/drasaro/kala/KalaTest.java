package com.drasaro.kala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.StubServer;

/** The device for the tests: the app's servers from stubs/, external storage at the real /sdcard. */
@RunWith(RobolectricTestRunner.class)
public abstract class KalaTest {
	static final String DIR = "/sdcard/Android/data/com.drasaro.kala/";
	static StubServer server;

	@Before
	public void device() throws IOException {
		if (server == null) {server = StubServer.start();}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
		System.clearProperty("stubs.data");
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		delete(new File(DIR));
		new File(DIR).mkdirs();
	}

	static void delete(File f) {
		File[] in = f.listFiles();
		if (in != null) {for (File c : in) {delete(c);}}
		f.delete();
	}

	static File file(String name) {return new File(DIR + name);}

	static void write(String name, String text) throws IOException {
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	/** No active network, as with the internet off. */
	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** The device's mobile network active again. */
	static void online() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Runs the main looper, moving its clock 10 ms a step, while background threads work, until cond holds (20 s at most). */
	static void idleUntil(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {return;}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {Thread.sleep(20);} catch (InterruptedException e) {return;}
		}
		fail("condition not reached in 20 s");
	}

	static <T extends Activity> T launch(Class<T> c) {return Robolectric.buildActivity(c).setup().get();}

	/** Waits for the activity that `from` starts next, checks its class and brings it up as the system would. */
	static <T extends Activity> T follow(Activity from, Class<T> c) {
		Intent[] next = new Intent[1];
		idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertNotNull(next[0].getComponent());
		assertEquals(c.getName(), next[0].getComponent().getClassName());
		return Robolectric.buildActivity(c, next[0]).setup().get();
	}

	/** The app started as its user starts it, online: Splash, then the store directory it opens. */
	static city startCity() {
		return follow(launch(Splash.class), city.class);
	}
}
