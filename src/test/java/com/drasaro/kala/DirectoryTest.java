/*
 * Tests the directory screen run by city against the stub data. It covers the first download of
 * the city list and its retry limit, the offline fallback to a saved store, store rows and the
 * eight product tiles, and changing city or category. It also covers the row theme, the store
 * search screen, and the exit and server-error dialogs. The row helpers build views straight from
 * the adapter, so they read what a row shows without any scrolling.
 */
package com.drasaro.kala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DirectoryTest extends KalaTest {

	static city shown(city c) {
		idleUntil(() -> c.listfroshgah.getAdapter() != null);
		return c;
	}

	static String text(View v, int id) {return ((TextView) v.findViewById(id)).getText().toString();}

	/**
	 * One row as name|categories|address|site; a store without a site gives an empty last field.
	 */
	static String row(ListView l, int i) {
		View r = l.getAdapter().getView(i, null, l);
		return text(r, R.id.nameF) + "|" + text(r, R.id.rasteF) + "|" + text(r, R.id.adressF) + "|" + text(r, R.id.siteid);
	}

	static String names(ListView l) {
		ListAdapter a = l.getAdapter();
		String s = "";
		// Each name is followed by ';', so an empty list gives "" and a single store gives "x;".
		for (int i = 0; i < a.getCount(); i++) {s += text(a.getView(i, null, l), R.id.nameF) + ";";}
		return s;
	}

	@Test
	public void firstStartDownloadsCitiesThenOpensDirectory() throws Exception {
		city c = startCity();
		// The saved ostanall.txt must equal the stub file byte for byte, and the directory is then
		// labelled with Tehran.
		assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/ostanall.txt")), "UTF-8"), read("ostanall.txt"));
		assertEquals("تهران", c.tozihtxt.getText().toString());
	}

	/** The city list cut off midway: the part is not kept, and it is asked for three times at most. */
	@Test
	public void cutCityListIsDroppedAndAskedThrice() throws Exception {
		ServerSocket cut = new ServerSocket(0);
		AtomicInteger asked = new AtomicInteger();
		new Thread(() -> {
			while (true) {
				// For each connection, the server skips the request headers up to the blank line.
				// It answers with a chunked body shorter than the 0x40-byte chunk it announces,
				// then closes, so every read ends early.
				try (Socket c = cut.accept()) {
					BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream()));
					for (String l = r.readLine(); l != null && !l.isEmpty(); l = r.readLine()) {}
					c.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n;تهران;tehran#".getBytes("UTF-8"));
					asked.incrementAndGet();
				} catch (IOException e) {return;}
			}
		}).start();
		// The fake server's port goes into http.proxyPort, the property Java's HTTP client reads
		// for a proxy port.
		System.setProperty("http.proxyPort", "" + cut.getLocalPort());
		Splash s = launch(Splash.class);
		idleUntil(() -> asked.get() >= 3);
		// One more second of idling shows that no fourth request follows.
		long end = System.currentTimeMillis() + 1000;
		idleUntil(() -> System.currentTimeMillis() > end);
		cut.close();
		assertEquals(3, asked.get());
		// The truncated list is not saved, and the splash screen starts nothing.
		assertFalse(file("ostanall.txt").exists());
		assertNull(shadowOf(s).getNextStartedActivity());
	}

	@Test
	public void offlineOpensSavedStoreElseToast() throws Exception {
		offline();
		// A full saved record ending in a newline opens its store while offline.
		write("city.txt", ";عطر حافظ;hafezatr;2;عطر;لوازم آرایشی;;;;;;;;\n");
		avali a = follow(launch(Splash.class), avali.class);
		assertEquals("عطر حافظ", text(a.getWindow().getDecorView(), R.id.namefroshgah));
		// A record holding only a name and a webname opens as well.
		write("city.txt", ";کتابفروشی سعدی;saadiketab");
		assertEquals("کتابفروشی سعدی", text(follow(launch(Splash.class), avali.class).getWindow().getDecorView(), R.id.namefroshgah));
		// With no saved store, the offline start only shows the connection toast.
		file("city.txt").delete();
		Splash s = launch(Splash.class);
		assertEquals("متاسفانه اتصال اینترنت قطع است...", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(s).getNextStartedActivity());
	}

	@Test
	public void storeRowsAndEightNewestProducts() {
		// stores.tsv holds a Tehran store with no name yet, second, also in the category that filterByCategory picks: it is not listed, and the rows keep their own details
		city c = shown(startCity());
		assertEquals(4, c.listfroshgah.getAdapter().getCount());
		assertEquals("موبایل آفتاب|موبایل و تبلت-دیجیتال و الکتریکی|تهران، خیابان ولیعصر، پلاک ۱۲|www.aftabmobile.example", row(c.listfroshgah, 0));
		assertEquals("پوشاک نگین|پوشاک، کیف و کفش-زیورآلات|تهران، میدان انقلاب، پلاک ۵|", row(c.listfroshgah, 2));
		assertEquals("لوازم خانگی البرز|لوازم خانگی|تهران، بازار بزرگ، راسته کفاشها|www.alborzhome.example", row(c.listfroshgah, 3));
		String[] tiles = {"گوشی موبایل شیائومی 9,800,000", "اتو بخار 1,800,000", "ساعت هوشمند 2,750,000", "شال نخی 500",
				"لپ تاپ ایسوس 45,000,000", "جاروبرقی 3,400,000", "هدفون بی سیم 12,000", "کیف چرمی زنانه 850,000"};
		View v = c.getWindow().getDecorView();
		// Tile ids come in pairs, d1txt to d8txt and d1txt1 to d8txt1, and are looked up by name.
		// Joined, each pair must read as the product, its price grouped by thousands as in
		// search.ghimat, and the unit; "500" has no comma.
		for (int k = 1; k <= 8; k++) {
			String id = "d" + k + "txt";
			assertEquals(tiles[k - 1] + " تومان", text(v, c.getResources().getIdentifier(id, "id", c.getPackageName())) + " "
					+ text(v, c.getResources().getIdentifier(id + "1", "id", c.getPackageName())));
		}
	}

	@Test
	public void changeCityShowsItsStores() {
		city c = shown(startCity());
		// listha opens the city dialog cityshahr; position 1 is Shiraz.
		c.findViewById(R.id.listha).performClick();
		assertSame(c.cityshahr, ShadowDialog.getLatestDialog());
		assertEquals("شیراز", text(c.listshahr.getAdapter().getView(1, null, c.listshahr), R.id.spinnertxt));
		c.listshahr.performItemClick(null, 1, 1);
		shown(c);
		assertEquals("شیراز", c.tozihtxt.getText().toString());
		// These are Shiraz's three stores, in list order.
		assertEquals("عطر حافظ;کتابفروشی سعدی;دیجیتال زند;", names(c.listfroshgah));
	}

	@Test
	public void filterByCategory() {
		city c = shown(startCity());
		// r9 opens the category dialog. Position 9 is picked, shown in tozihtxt1, and leaves a
		// single store.
		c.findViewById(R.id.r9).performClick();
		assertSame(c.filterdaste, ShadowDialog.getLatestDialog());
		assertEquals("آموزشی و نرم افزار", text(c.listfilter.getAdapter().getView(9, null, c.listfilter), R.id.spinnertxt));
		c.listfilter.performItemClick(null, 9, 9);
		shown(c);
		assertEquals("آموزشی و نرم افزار", c.tozihtxt1.getText().toString());
		assertEquals("رایانه پارس;", names(c.listfroshgah));
	}

	@Test
	public void themeSwitchChangesRowLayout() {
		// The static theme is set before the screen starts. Theme 2 gives vertical rows;
		// themechange restarts city with horizontal rows and themechange2 visible.
		city.theme = 2;
		city c = shown(startCity());
		ListView l = c.listfroshgah;
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) l.getAdapter().getView(0, null, l)).getOrientation());
		c.themechange.performClick();
		city c2 = shown(follow(c, city.class));
		assertEquals(View.VISIBLE, c2.themechange2.getVisibility());
		l = c2.listfroshgah;
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) l.getAdapter().getView(0, null, l)).getOrientation());
		assertEquals("موبایل آفتاب", text(l.getAdapter().getView(0, null, l), R.id.nameF));
	}

	static searchfroshgah searchScreen(city c) {
		// serach opens the searchD dialog, whose b1 button leads to searchfroshgah.
		c.findViewById(R.id.serach).performClick();
		c.searchD.findViewById(R.id.b1).performClick();
		return follow(c, searchfroshgah.class);
	}

	static void search(searchfroshgah s, int kind, String q) {
		s.spinnerdaste.setSelection(kind);
		// The spinner's choice reaches noheserch only later, so typing and sending wait for it.
		idleUntil(() -> s.noheserch == kind);
		s.inputSearch.setText(q);
		s.searchbtn.performClick();
	}

	@Test
	public void storeSearchByServicesNameAddress() throws Exception {
		city c = shown(startCity());
		c.listfroshgah.performItemClick(null, 0, 0);
		assertEquals("www.aftabmobile.example", text(follow(c, avali.class).getWindow().getDecorView(), R.id.sitefroshgah));
		searchfroshgah s = searchScreen(c);
		// Kind 0 searches services, 1 names and 2 addresses; each case lists the names expected,
		// in order.
		String[][] cases = {{"تبلت", "موبایل آفتاب;"}, {"پارس", "رایانه پارس;"}, {"انقلاب", "رایانه پارس;پوشاک نگین;"}};
		for (int k = 0; k < 3; k++) {
			search(s, k, cases[k][0]);
			idleUntil(() -> s.listS.getAdapter() != null);
			assertEquals(cases[k][1], names(s.listS));
		}
		// Address rows put a label before the address.
		assertEquals("آدرس : تهران، میدان انقلاب، پلاک ۵", text(s.listS.getAdapter().getView(1, null, s.listS), R.id.adressF));
		s.listS.performItemClick(null, 1, 1);
		View a = follow(s, avali.class).getWindow().getDecorView();
		assertEquals("پوشاک نگین", text(a, R.id.namefroshgah));
		// Negin has no site, so its store page shows none.
		assertEquals("", text(a, R.id.sitefroshgah));
		s.listS.performItemClick(null, 0, 0);
		avali p = follow(s, avali.class);
		assertEquals("www.parsrayane.example", text(p.getWindow().getDecorView(), R.id.sitefroshgah));
		p.favorit.performClick();
		// The favourite record keeps the site of the store opened from the search.
		assertTrue(read("Khabar/favfroshgah.txt").endsWith(";parsrayane.example#"));
	}

	@Test
	public void storeSearchWithPlusAndStoreWithoutName() throws Exception {
		searchfroshgah s = searchScreen(shown(startCity()));
		// a store not yet named (shown to managers only) among the results; Negin's bags and shoes as one service
		List<String> rows = Files.readAllLines(Paths.get("stubs/data/stores.tsv"));
		// Matching between tabs touches only a field that holds exactly that word.
		rows.replaceAll(r -> r.replace("\tکفش\t", "\tکیف+کفش\t"));
		// Added as the fourth line, with an empty name and code 5050.
		rows.add(3, "tehran\t\tsakht\t1\tکیف\t\t\t\t\t\t\t\t\t5050\tتهران، خیابان انقلاب، پلاک ۹\t0\t0\t0\t");
		Path data = Files.createTempDirectory("stubdata");
		Files.write(data.resolve("stores.tsv"), rows);
		// The stubs are meant to read the edited copy through the stubs.data property.
		System.setProperty("stubs.data", data.toString());
		search(s, 0, "کیف+کفش");
		idleUntil(() -> s.listS.getAdapter() != null);
		assertEquals("پوشاک نگین;", names(s.listS));
		search(s, 2, "انقلاب");
		idleUntil(() -> s.listS.getAdapter() != null);
		assertEquals("رایانه پارس;پوشاک نگین;", names(s.listS));
		assertEquals("آدرس : تهران، میدان انقلاب، پلاک ۵", text(s.listS.getAdapter().getView(1, null, s.listS), R.id.adressF));
		// The inserted store's row also holds کیف, yet the first result still opens Negin.
		search(s, 0, "کیف");
		idleUntil(() -> s.listS.getAdapter() != null);
		s.listS.performItemClick(null, 0, 0);
		assertEquals("پوشاک نگین", text(follow(s, avali.class).getWindow().getDecorView(), R.id.namefroshgah));
	}

	@Test
	public void storeSearchNothingFoundToast() {
		searchfroshgah s = searchScreen(shown(startCity()));
		search(s, 1, "zzz");
		// The not-found toast appears, and the list never gets an adapter.
		idleUntil(() -> "موردی یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(s.listS.getAdapter());
	}

	@Test
	public void backShowsExitDialogAndServerDownShowsError() throws Exception {
		city c = shown(startCity());
		// Back opens the exit dialog khoroj1, and its b2 button closes it without leaving.
		c.onBackPressed();
		assertSame(c.khoroj1, ShadowDialog.getLatestDialog());
		assertTrue(c.khoroj1.isShowing());
		assertEquals("\nآیا میخواهید از برنامه خارج شوید؟\n", text(c.khoroj1.getWindow().getDecorView(), R.id.roj1));
		c.khoroj1.findViewById(R.id.b2).performClick();
		assertFalse(c.khoroj1.isShowing());

		// A port that was just released has nothing listening, so the next start's requests are
		// refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		city d = startCity();
		idleUntil(() -> d.khata.isShowing());
		assertEquals(10, d.refresh);
		assertNull(d.listfroshgah.getAdapter());
		View k = d.khata.getWindow().getDecorView();
		assertEquals("تلاش مجدد", text(k, R.id.b1));
		assertEquals("تغییر دسته", text(k, R.id.b3));
		// In the error dialog khata, b3 opens the 15-entry category filter and b1 starts city
		// again.
		k.findViewById(R.id.b3).performClick();
		assertTrue(d.filterdaste.isShowing());
		assertEquals(15, d.listfilter.getAdapter().getCount());
		d.filterdaste.dismiss();
		k.findViewById(R.id.b1).performClick();
		assertEquals(city.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
	}
}
