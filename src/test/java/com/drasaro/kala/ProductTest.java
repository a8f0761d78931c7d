/*
 * Robolectric tests that drive the store directory, product search, product page and picture zoom
 * screens against the data StubServer serves, checking texts, started intents and the bitmaps
 * views show. tiles() waits for the directory's tile data, and productPage() builds on it by
 * tapping the first tile and following to the product page. shown() reads which file a picture
 * view's bitmap came from, and rotated() samples the rotate animation. The default uncaught
 * exception handler is kept in a field and put back after each test.
 */
package com.drasaro.kala;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ProductTest extends KalaTest {
	static final String PIC = "http://f0web1.catalog.example/f0web/daste0/";
	/**
	 * JUnit makes a new instance for each test, so this captures the handler in place before that
	 * test; restore() puts it back so a handler set during the test does not reach later tests.
	 */
	Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

	@After
	public void restore() {
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}

	static String text(Activity a, int id) {return ((TextView) a.findViewById(id)).getText().toString();}

	/** The file a shown picture was decoded from, or null while the view shows no downloaded picture. */
	static String shown(ImageView v) {
		Drawable d = v.getDrawable();
		// Only a bitmap that Robolectric recorded as decoded from a file path gives a path; every
		// other drawable gives null.
		return d instanceof BitmapDrawable ? shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromPath() : null;
	}

	static city tiles() {
		city c = startCity();
		// The d8txt1 view getting text is taken as the sign that the tile data has been filled in.
		idleUntil(() -> ((TextView) c.findViewById(R.id.d8txt1)).length() > 0);
		return c;
	}

	/** City's first tile (the newest product, id 12) tapped: its page, once its picture is shown. */
	static namayesh productPage() {
		city c = tiles();
		c.findViewById(R.id.d1img).performClick();
		namayesh n = follow(c, namayesh.class);
		// Waiting until ax shows a file-decoded picture means a click on it has a real cached file
		// to hand on.
		idleUntil(() -> shown(n.ax) != null);
		return n;
	}

	/** Where the rotate button's turn puts the middle of the right edge of a 100x100 picture. */
	static float[] rotated(zoomimageclick z) {
		z.rotate.performClick();
		Animation a = z.view.getAnimation();
		Transformation t = new Transformation();
		// Relative pivots resolve against these sizes, so both the picture and its parent are
		// taken as 100x100.
		a.initialize(100, 100, 100, 100);
		// Sampled 1 ms after the start. The tests expect {50, 100}, which is (100, 50) given a
		// quarter turn clockwise about the centre (50, 50): the offset (50, 0) becomes (0, 50).
		a.getTransformation(a.getStartTime() + 1, t);
		float[] p = {100, 50};
		t.getMatrix().mapPoints(p);
		return p;
	}

	@Test
	public void tilePicturesServedOrPlaceholder() throws Exception {
		Path data = Files.createTempDirectory("stubdata");
		Files.createDirectories(data.resolve("images"));
		for (String f : new File("stubs/data").list()) {
			if (!f.equals("images")) {Files.copy(Path.of("stubs/data", f), data.resolve(f));}
		}
		for (String f : new File("stubs/data/images").list()) {
			if (!f.equals("kala11.jpg")) {Files.copy(Path.of("stubs/data/images", f), data.resolve("images/" + f));}
		}
		// The server now reads this copy of stubs/data, which lacks images/kala11.jpg, so that
		// picture gets a 404. KalaTest.device() clears stubs.data before each test, so only this
		// test sees the copy.
		System.setProperty("stubs.data", data.toString());
		city c = tiles();
		ImageView d1 = c.findViewById(R.id.d1img), d2 = c.findViewById(R.id.d2img);
		ThreadPoolExecutor loader = (ThreadPoolExecutor) c.imageLoader.executorService;
		// A loader pool with no active or queued task means the second tile's download attempt has
		// ended too, not just the first.
		idleUntil(() -> shown(d1) != null && loader.getActiveCount() == 0 && loader.getQueue().isEmpty());
		// A condition that is already true runs exactly one main-looper pass, which delivers
		// anything the finished loader tasks posted.
		idleUntil(() -> true);
		File cached = c.imageLoader.getfile(PIC + "kala12.jpg");
		assertEquals(cached.getPath(), shown(d1));
		assertTrue(cached.getPath().startsWith(DIR + "Khabar/images/"));
		// The cache file must hold the served bytes unchanged.
		assertArrayEquals(Files.readAllBytes(Path.of("stubs/data/images/kala12.jpg")), Files.readAllBytes(cached.toPath()));
		// The second tile keeps the download placeholder resource, and no cache file is left for
		// the picture the server refused.
		assertEquals(R.drawable.download, shadowOf(d2.getDrawable()).getCreatedFromResId());
		assertTrue(!c.imageLoader.getfile(PIC + "kala11.jpg").exists());
	}

	@Test
	public void productSearchFromCityDialog() {
		city c = tiles();
		// search_2 opens the searchD dialog, and its b2s button starts the search screen.
		c.search_2.performClick();
		assertTrue(c.searchD.isShowing());
		c.b2s.performClick();
		search s = follow(c, search.class);
		s.matn.setText("xyz");
		s.searchbtn.performClick();
		// A word that matches no product ends in this toast instead of a list.
		idleUntil(() -> "موردی یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
		s.matn.setText("موبایل");
		s.searchbtn.performClick();
		idleUntil(() -> s.listsearch.getAdapter() != null);
		ListAdapter l = s.listsearch.getAdapter();
		// Each row joins name and price with a newline, in the order the server sends them.
		assertEquals(2, l.getCount());
		assertEquals("گوشی موبایل شیائومی\n9,800,000 تومان", l.getItem(0));
		assertEquals("گوشی موبایل سامسونگ\n12,500,000 تومان", l.getItem(1));
		// Position 1 is the second row, so the Samsung product's page should open. search.searchid
		// is a static field, so its value stays set after the test.
		s.listsearch.performItemClick(null, 1, 1);
		namayesh n = follow(s, namayesh.class);
		idleUntil(() -> ((TextView) n.findViewById(R.id.ghimattxt)).length() > 0);
		assertEquals("گوشی موبایل سامسونگ", text(n, R.id.honvantxt));
		assertEquals("1", search.searchid);
	}

	@Test
	public void tileOpensProductPageAndPictureOpensZoom() {
		namayesh n = productPage();
		assertEquals("گوشی موبایل شیائومی", text(n, R.id.honvantxt));
		assertEquals("9,800,000 تومان", text(n, R.id.ghimattxt));
		assertEquals("1403/03/01", text(n, R.id.timetxt));
		n.ax.performClick();
		// This is read without waiting, so the click has to start the zoom screen at once.
		Intent z = shadowOf(n).getNextStartedActivity();
		assertEquals(zoomimageclick.class.getName(), z.getComponent().getClassName());
		// The zoom screen gets the path of the cached picture file, not its URL.
		assertEquals(shown(n.ax), z.getStringExtra("filename"));
		assertTrue(new File(z.getStringExtra("filename")).exists());
	}

	@Test
	public void zoomShowsRotatesAndShares() {
		namayesh n = productPage();
		n.ax.performClick();
		// The controller is kept so that configuration changes can be sent to this same activity
		// later.
		ActivityController<zoomimageclick> zc = Robolectric.buildActivity(zoomimageclick.class, shadowOf(n).getNextStartedActivity()).setup();
		zoomimageclick z = zc.get();
		assertEquals(z.filename, shown(z.view));
		assertEquals(z.findViewById(R.id.layoutzoom), z.view.getParent());
		// Each tap, a down and an up at one point 50 ms apart, switches the scale type: the first
		// tap to MATRIX, the second back to FIT_CENTER.
		for (ImageView.ScaleType after : new ImageView.ScaleType[] {ImageView.ScaleType.MATRIX, ImageView.ScaleType.FIT_CENTER}) {
			long t0 = SystemClock.uptimeMillis();
			z.view.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			z.view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_UP, 10, 10, 0));
			assertEquals(after, z.view.getScaleType());
		}
		assertArrayEquals(new float[] {50, 100}, rotated(z), 0.01f);
		// Turning to landscape and back must leave one picture view in layoutzoom, showing the
		// same picture with the same rotation.
		for (int o : new int[] {Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_PORTRAIT}) {
			Configuration turned = new Configuration(z.getResources().getConfiguration());
			turned.orientation = o;
			zc.configurationChange(turned);
		}
		assertEquals(1, ((ViewGroup) z.findViewById(R.id.layoutzoom)).getChildCount());
		assertEquals(z.filename, shown(z.view));
		assertArrayEquals(new float[] {50, 100}, rotated(z), 0.01f);
		z.share1.performClick();
		Intent chooser = shadowOf(z).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri copy = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared stream is a copy named share plus eight digits in Khabar/images, and it must
		// not be empty.
		assertTrue(copy.getPath().matches(DIR + "Khabar/images/share\\d{8}\\.jpg"));
		assertTrue(new File(copy.getPath()).length() > 0);
	}
}
