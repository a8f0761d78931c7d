/*
 * Tests what opening a store leads to: the files and service a directory tap produces, the store
 * page, and the manager code dialog. It also covers favourites being added, listed and removed,
 * the city a favourite keeps, and the help and rules screens. Helpers wait through idleUntil, so
 * each step sees the finished result of the asynchronous one before it.
 */
package com.drasaro.kala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AvaliTest extends KalaTest {

	static city storesShown() {
		city c = startCity();
		idleUntil(() -> c.listfroshgah.getAdapter() != null && c.listfroshgah.getAdapter().getCount() > 0);
		return c;
	}

	static String text(Activity a, int id) {return ((TextView) a.findViewById(id)).getText().toString();}

	static Intent next(Activity a) {
		Intent[] n = new Intent[1];
		// The one-element array lets the lambda hand out the intent it found.
		idleUntil(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null);
		return n[0];
	}

	@Test
	public void storeFromDirectoryOpensItsPage() throws Exception {
		city c = storesShown();
		String name = (String) c.listfroshgah.getAdapter().getItem(0);
		c.listfroshgah.performItemClick(null, 0, 0);
		// city.txt puts the store name before its webname, while the favourite record built in
		// avali puts the webname first.
		assertTrue(read("city.txt").startsWith(";" + name + ";aftabmobile;3;"));
		// code1.txt must hold the store's code 1111 between two numeric parts.
		assertTrue(read("code1.txt").matches(";\\d+\\.1111a\\d+;"));
		// Opening a store also starts MyService.
		assertEquals(MyService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		avali a = follow(c, avali.class);
		assertEquals(name, text(a, R.id.namefroshgah));
		assertEquals("www.aftabmobile.example", text(a, R.id.sitefroshgah));
		ListAdapter l = a.listdaste.getAdapter();
		// Three names are listed because the store's category count is 3.
		assertEquals(3, l.getCount());
		assertEquals("گوشی موبایل", l.getItem(0));
		assertEquals("لوازم جانبی", l.getItem(2));
	}

	/** With mod.txt, the first store tapped as manager: the wrong code is refused with a toast, the right one opens its page. */
	static avali managerLogin(String wrong, String right) throws Exception {
		// An empty mod.txt is enough to send the store tap to the manager panel.
		write("mod.txt", "");
		city c = storesShown();
		c.listfroshgah.performItemClick(null, 0, 0);
		// The tap shows panelmodir instead of the page; its b1 button opens the code dialog
		// mojavez.
		assertTrue(c.panelmodir.isShowing());
		c.panelmodir.findViewById(R.id.b1).performClick();
		assertEquals(c.mojavez, ShadowDialog.getLatestDialog());
		assertTrue(c.mojavez.isShowing());
		EditText code = (EditText) c.mojavez.findViewById(R.id.mojavezcode);
		code.setText(wrong);
		c.mojavez.findViewById(R.id.mojavezok).performClick();
		assertEquals("کد ورود اشتباه است", ShadowToast.getTextOfLatestToast());
		// A wrong code starts nothing.
		assertNull(shadowOf(c).getNextStartedActivity());
		code.setText(right);
		c.mojavez.findViewById(R.id.mojavezok).performClick();
		avali a = follow(c, avali.class);
		assertEquals("پنل مدیریت", text(a, R.id.paneltxt));
		return a;
	}

	@Test
	public void managerCodeRightAndWrong() throws Exception {
		// 1111 is the code in aftabmobile's record, as favouriteAddedListedAndRemoved shows.
		managerLogin("9999", "1111");
	}

	@Test
	public void managerCodeOfFavouriteStore() throws Exception {
		// With this record saved, the directory lists only the favourite, so the first store is
		// hafezatr and 9090 is the code that gets checked.
		write("Khabar/favfroshgah.txt", ";hafezatr;عطر حافظ;2;عطر;لوازم آرایشی;;;;;;;;9090;شیراز، خیابان زند;3;0;0;shiraz;#");
		assertEquals("عطر حافظ", text(managerLogin("0", "9090"), R.id.namefroshgah));
	}

	@Test
	public void favouriteAddedListedAndRemoved() throws Exception {
		city c = storesShown();
		String name = (String) c.listfroshgah.getAdapter().getItem(0);
		c.listfroshgah.performItemClick(null, 0, 0);
		avali a = follow(c, avali.class);
		a.favorit.performClick();
		assertEquals("به لیست مورد علاقه ها اضافه شد", ShadowToast.getTextOfLatestToast());
		String rec = read("Khabar/favfroshgah.txt");
		// The field order matches the record built in avali, with 1111 in the code position.
		assertEquals(";aftabmobile;" + name + ";3;گوشی موبایل;تبلت;لوازم جانبی;;;;;;;1111;تهران، خیابان ولیعصر، پلاک ۱۲;1;10;0;tehran;aftabmobile.example#", rec);
		assertTrue(file("Khabar/fav/aftabmobile.txt").exists());
		// The marker now exists, so a second click must leave the file unchanged.
		a.favorit.performClick();
		assertEquals(rec, read("Khabar/favfroshgah.txt"));

		city f = startCity();
		// While favourites are saved, the directory shows only them.
		assertEquals(1, f.listfroshgah.getAdapter().getCount());
		assertEquals(name, f.listfroshgah.getAdapter().getItem(0));
		f.listfroshgah.getOnItemLongClickListener().onItemLongClick(f.listfroshgah, null, 0, 0);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button deletes the entry; the test waits until favfroshgah.txt is gone and
		// then checks that the marker went with it.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleUntil(() -> !file("Khabar/favfroshgah.txt").exists());
		assertFalse(file("Khabar/fav/aftabmobile.txt").exists());
		assertEquals("مورد انتخاب شده پاک شد", ShadowToast.getTextOfLatestToast());
	}

	/** Shiraz chosen earlier in the directory: the first favourite, a Tehran store, still opens with its own city. */
	@Test
	public void firstFavouriteOpensInItsOwnCity() throws Exception {
		city c = storesShown();
		// listha opens the city dialog; position 1 is Shiraz, as changeCityShowsItsStores checks.
		c.findViewById(R.id.listha).performClick();
		c.listshahr.performItemClick(null, 1, 1);
		idleUntil(() -> c.listfroshgah.getAdapter() != null);
		write("Khabar/favfroshgah.txt", ";aftabmobile;موبایل آفتاب;3;گوشی موبایل;تبلت;لوازم جانبی;;;;;;;1111;تهران، خیابان ولیعصر، پلاک ۱۲;1;10;0;tehran;aftabmobile.example#");
		city f = startCity();
		// alldata opens the first favourite, and Splash.shahrE must come from that record, not
		// from the city chosen earlier.
		f.alldata.performClick();
		assertEquals("tehran", Splash.shahrE);
	}

	@Test
	public void helpFromCityDialog() {
		city c = storesShown();
		// r10 opens the addr dialog, whose b2 button leads to darbare.
		c.findViewById(R.id.r10).performClick();
		c.addr.findViewById(R.id.b2).performClick();
		darbare d = follow(c, darbare.class);
		assertEquals("برای ثبت فروشگاه تماس بگیرید", text(d, R.id.roj0));
		assertTrue(text(d, R.id.darbaretxt).length() > 50);
		d.findViewById(R.id.site).performClick();
		Intent site = next(d);
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.android-site.example", site.getDataString());
		d.findViewById(R.id.email).performClick();
		assertEquals(Intent.ACTION_CHOOSER, next(d).getAction());
		for (int id : new int[] {R.id.sms, R.id.tel}) {
			// The reset makes each check see the toast from this click rather than an earlier one.
			ShadowToast.reset();
			d.findViewById(id).performClick();
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("این گزینه در دسترس نیست"));
			assertNull(shadowOf(d).getNextStartedActivity());
		}
		// Offline, the site link shows a toast instead of starting a browser.
		offline();
		d.findViewById(R.id.site).performClick();
		assertEquals("جهت مشاهده سايت ما لطفا اتصال اينترنت رو فعال كنيد", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(d).getNextStartedActivity());
	}

	@Test
	public void rulesFromStorePage() throws Exception {
		// A saved store in city.txt together with an offline device makes Splash open the store
		// page directly.
		write("city.txt", ";عطر حافظ;hafezatr;2;عطر;لوازم آرایشی;;;;;;;;\n");
		offline();
		avali a = follow(launch(Splash.class), avali.class);
		assertEquals("عطر حافظ", text(a, R.id.namefroshgah));
		a.ghavanintxt.performClick();
		ghavanin g = follow(a, ghavanin.class);
		assertTrue(text(g, R.id.darbaretxt).contains("قوانین"));
		assertEquals("قوانین برنامه", text(g, R.id.roj0));
		// The two site links are checked after going back online.
		online();
		g.findViewById(R.id.site).performClick();
		assertEquals("http://www.shop.example", next(g).getDataString());
		g.findViewById(R.id.site2).performClick();
		assertEquals("http://www.portal.example", next(g).getDataString());
	}
}
