/*
 * Walks the app's main path in order. It waits for the directory to load, opens the first store,
 * then taps the first product tile on the directory and waits for that product's price. print
 * descends the view tree, skips hidden branches, and prints each adapter row's view in place of
 * the list's own children.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;

/** The app as its user runs it, against stubs/: prints what each screen that it opens shows (README). */
public class AppTour extends KalaTest {

	@Test
	public void tour() {
		city c = startCity();
		// Waits for the store list and the eighth tile's second text, so the printed screen is not
		// empty.
		idleUntil(() -> c.listfroshgah.getAdapter() != null && ((TextView) c.findViewById(R.id.d8txt1)).length() > 0);
		show(c);
		c.listfroshgah.performItemClick(null, 0, 0);
		show(follow(c, avali.class));
		c.findViewById(R.id.d1img).performClick();
		namayesh n = follow(c, namayesh.class);
		idleUntil(() -> ((TextView) n.findViewById(R.id.ghimattxt)).length() > 0);
		show(n);
	}

	static void show(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName());
		print(a.getWindow().getDecorView());
	}

	static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {return;}
		if (v instanceof TextView && ((TextView) v).length() > 0) {System.out.println("  " + ((TextView) v).getText());}
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				System.out.println(" [" + i + "]");
				// Only a ListView is passed as the row's parent; other adapter views get null.
				print(list.getAdapter().getView(i, null, list instanceof ListView ? list : null));
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {print(((ViewGroup) v).getChildAt(i));}
		}
	}
}
