/*
 * Builds a static information screen whose work is all done in onCreate: it inflates the layout,
 * loads typefaces from assets, fills the header text views with fixed strings and gives six image
 * buttons click listeners. Two buttons check connectivity and then open a web page after a short
 * delay, one opens an email chooser, one opens a link directly, and two only show a toast. Finally
 * it resolves an image resource into a GestureImageView and puts a long fixed text into
 * darbaretxt. setContentView has to run before any findViewById call, and each field must be
 * assigned before its listener can fire.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Activity with no state beyond its fields; everything is assigned once in onCreate and read later
 * only by the click listeners registered there.
 */
public class ghavanin extends Activity {

	/**
	 * Header text views filled in onCreate with fixed strings; roj0 to roj3 use face, roj4 uses
	 * face1, and roj5 keeps the layout's default typeface.
	 */
	TextView roj0;
	TextView roj5;
	TextView roj1;
	TextView roj2;
	TextView roj3;
	TextView roj4;
	/**
	 * Contact buttons; the listeners for site, email, telegram, sms and tel read their own field
	 * back to start the zoom animation, which works because each field is assigned just before its
	 * listener is set.
	 */
	ImageView site;
	ImageView email;
	ImageView telegram;
	ImageView sms;
	ImageView tel;
	ImageView site2;


	/**
	 * face and face3 come from the same asset path and face1 from a different one; createFromAsset
	 * throws at runtime if the asset is missing, which would abort onCreate.
	 */
	Typeface face;
	Typeface face1;
	Typeface face3;
	/**
	 * Resource name that is looked up first as a raw resource and then as a drawable.
	 */
	String imageselect;

	/**
	 * Long body text that onCreate builds and hands to darbaretxt.
	 */
	String textselect;
	/**
	 * Holds whichever of the two resource lookups succeeded.
	 */
	Drawable drawable;
	/**
	 * Created in onCreate and given the resolved drawable.
	 */
	protected GestureImageView view;
	TextView darbaretxt;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before every findViewById below; without an inflated layout those lookups
		// return null and the next setText throws NullPointerException.
		setContentView(R.layout.ghavanin);
		
		
		face = Typeface.createFromAsset(getAssets(), "font/fantezi.TTF");
		face1 = Typeface.createFromAsset(getAssets(), "font/zar.TTF");
		face3 = Typeface.createFromAsset(getAssets(), "font/fantezi.TTF");
		// Each header view is looked up and immediately given a fixed Unicode-escaped string and a
		// typeface, so an id missing from the layout fails here with NullPointerException.
		roj0 = (TextView) findViewById(R.id.roj0);
		roj0.setText("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647");
		roj0.setTypeface(face);
		roj3= (TextView) findViewById(R.id.roj3);
		roj3.setText("\u0642\u0648\u0627\u0646\u06cc\u0646 \u062b\u0628\u062a \u0622\u06af\u0647\u06cc");roj3.setTypeface(face);
		roj1= (TextView) findViewById(R.id.roj1);
		roj1.setText("\u062b\u0628\u062a \u0622\u06af\u0647\u06cc \u0628\u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644\u0627 \u0631\u0627\u06cc\u06af\u0627\u0646");roj1.setTypeface(face);
		roj2= (TextView) findViewById(R.id.roj2);
		roj2.setText("\u0645\u062c\u0645\u0648\u0639\u0647 \u0646\u0645\u0648\u0646\u0647");roj2.setTypeface(face);
        roj4= (TextView) findViewById(R.id.roj4);
        // The only view set in face1; its text is a caption, a blank line, then a web address.
        roj4.setText("\u0627\u0632 \u0633\u0627\u06cc\u062a \u0645\u0627 \u0647\u0645 \u0628\u0627\u0632\u062f\u06cc\u062f \u06a9\u0646\u06cc\u062f :\n\nwww.shop.example");roj4.setTypeface(face1);
		roj5= (TextView) findViewById(R.id.roj5);roj5.setText("Copyright @ 2010-2016");
		site = (ImageView)findViewById(R.id.site);
		site.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// The zoom animation is reloaded from resources on every click and plays whether
				// or not a network is present.
				site.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));

				// getActiveNetworkInfo returns null when there is no active network, so the null
				// test must come first; connectast ends up true only when the network reports both
				// connected and available.
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo netInfo = cm.getActiveNetworkInfo();
				boolean connectast = false;
				if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable())
					connectast = true;
				if (connectast == true) {
					// The page launch is posted 500 ms later on the main thread's Handler, so the
					// animation starts before the browser activity takes the screen; a second
					// click within that window queues a second launch.
					int t = 500;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							Toast toast = Toast
									.makeText(ghavanin.this,
											"** \u0645\u0634\u0627\u0647\u062f\u0647 \u0648\u0628 \u0633\u0627\u06cc\u062a  \u0645\u0627 **",
											20);
							toast.show();
							
							String url = "http://www.shop.example";
							// ACTION_VIEW with an http URI is resolved by whatever app handles web
							// links, usually a browser.
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);
						}
					}, t);

				}
				// connectast is a plain boolean, so exactly one of the two branches runs per
				// click; this one only tells the user to turn on internet.
				if (connectast == false) {
					Toast toast = Toast
							.makeText(
									ghavanin.this,
									"\u062c\u0647\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u0633\u0627\u064a\u062a \u0645\u0627 \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0631\u0648 \u0641\u0639\u0627\u0644 \u0643\u0646\u064a\u062f",
									20);
					toast.show();
				}
			}
		});
		
		// Email button: animates, shows a long toast, then asks the user to pick an app to send a
		// message.
		email = (ImageView)findViewById(R.id.email);
		email.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				email.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				Toast.makeText(getApplicationContext(), "\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u0631\u0648 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
				
				// Setting the type to message/rfc822 limits the chooser to apps that declare they
				// handle that MIME type, which in practice are mail clients.
				final Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("message/rfc822");
				// EXTRA_EMAIL expects a String array, so a single recipient is still wrapped in
				// one.
				intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
				// The same escaped string serves as both the subject and the chooser title.
				intent.putExtra(Intent.EXTRA_SUBJECT,"\u0645\u0634\u0627\u0648\u0631\u0647 \u0648 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc");

				// If no activity can take the chooser intent, ActivityNotFoundException is caught
				// and a short toast is shown instead of crashing.
				try {
				    startActivity(Intent.createChooser(intent,"\u0645\u0634\u0627\u0648\u0631\u0647 \u0648 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc"));
				} catch (ActivityNotFoundException ex) {
				    Toast.makeText(ghavanin.this, "There are no email clients installed.",
				    Toast.LENGTH_SHORT).show();
				}
				
			}

		});
		
		// Telegram button: opens its link through ACTION_VIEW right away, with no connectivity
		// check and no delay.
		telegram = (ImageView)findViewById(R.id.telegram);
		telegram.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				telegram.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				Toast.makeText(getApplicationContext(), "\u062a\u0644\u06af\u0631\u0627\u0645 \u0631\u0648 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
				
				String url = "http://telegram.me/samplechannel";
				Intent j = new Intent(Intent.ACTION_VIEW);
				j.setData(Uri.parse(url));
				startActivity(j);
				
			}

		});
		
		// The sms button starts no intent; it only animates and shows a long toast.
		sms = (ImageView)findViewById(R.id.sms);
		sms.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				sms.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				Toast.makeText(getApplicationContext(), 
						"\u0627\u06cc\u0646 \u06af\u0632\u06cc\u0646\u0647 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\n\n"
						+ "\u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u062a\u0644\u06af\u0631\u0627\u0645 \u0648 \u0627\u06cc\u0645\u06cc\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f\n", Toast.LENGTH_LONG).show();
				
			}

		});
		
		// Same behaviour as the sms button, with an identical toast text.
		tel = (ImageView)findViewById(R.id.tel);
		tel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				tel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				Toast.makeText(getApplicationContext(), 
						"\u0627\u06cc\u0646 \u06af\u0632\u06cc\u0646\u0647 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\n\n"
						+ "\u0627\u0632 \u06af\u0632\u06cc\u0646\u0647 \u0647\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u062a\u0644\u06af\u0631\u0627\u0645 \u0648 \u0627\u06cc\u0645\u06cc\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f\n", Toast.LENGTH_LONG).show();
				
			}

		});
		
		// Works like the site listener, including the 500 ms delayed launch, but plays no
		// animation and opens a different address.
		site2 = (ImageView)findViewById(R.id.site2);
		site2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {


				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo netInfo = cm.getActiveNetworkInfo();
				boolean connectast = false;
				if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable())
					connectast = true;
				if (connectast == true) {
					int t = 500;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							Toast toast = Toast
									.makeText(ghavanin.this,
											"** \u0645\u0634\u0627\u0647\u062f\u0647 \u0648\u0628 \u0633\u0627\u06cc\u062a  \u0645\u0627 **",
											20);
							toast.show();

							String url = "http://www.portal.example";
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);
						}
					}, t);

				}
				if (connectast == false) {
					Toast toast = Toast
							.makeText(
									ghavanin.this,
									"\u062c\u0647\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u0633\u0627\u064a\u062a \u0645\u0627 \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0631\u0648 \u0641\u0639\u0627\u0644 \u0643\u0646\u064a\u062f",
									20);
					toast.show();
				}
			}
		});


		// Looked up by name at runtime rather than through an R constant, so it is resolved by the
		// getIdentifier calls below.
		imageselect = "ic";
		
		// Built as one string: an opening paragraph, seven numbered items each starting with a
		// number, a period and a tab, blank lines between them, and a closing note.
		textselect = "\u062b\u0628\u062a \u0622\u06af\u0647\u06cc \u062f\u0631 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631\u060c \u062a\u0627\u0628\u0639 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a\u06cc \u0627\u0633\u062a \u0648 \u0645\u062a\u0646 \u06a9\u0644\u06cc\u0647 "
		+ "\u0622\u06af\u0647\u06cc\u200c\u0647\u0627 \u0628\u0627\u06cc\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0642\u0648\u0627\u0646\u06cc\u0646 \u067e\u06cc\u0631\u0648\u06cc \u06a9\u0646\u0646\u062f. \u0627\u06cc\u0646 \u0645\u0642\u0631\u0631\u0627\u062a \u062e\u06cc\u0644\u06cc \u0633\u0627\u062f\u0647 \u0647\u0633\u062a\u0646\u062f \u0648 "
		+ "\u0627\u06af\u0631 \u0622\u0646\u200c\u0647\u0627 \u0631\u0627 \u0631\u0639\u0627\u06cc\u062a \u06a9\u0646\u06cc\u062f\u060c \u0628\u0627\u0639\u062b \u0633\u0631\u0639\u062a \u06af\u0631\u0641\u062a\u0646 \u062b\u0628\u062a \u0622\u06af\u0647\u06cc\u200c\u062a\u0627\u0646 \u062f\u0631 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 "
		+ "\u062e\u0648\u0627\u0647\u062f \u0634\u062f. \u0627\u06cc\u0646 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0645\u0646\u0648\u0639\u06cc\u062a \u0647\u0627 \u0639\u0628\u0627\u0631\u062a\u0646\u062f \u0627\u0632:\n"
		+ "\n"
		+ "1.\t\u0622\u06af\u0647\u06cc \u062f\u0647\u0646\u062f\u0647 \u062e\u0648\u062f \u0645\u0633\u0626\u0648\u0644 \u0648 \u0645\u062a\u0639\u0647\u062f \u0622\u06af\u0647\u06cc \u0627\u0633\u062a \u0648 \u0645\u0633\u0627\u06cc\u0644 \u0642\u0627\u0646\u0648\u0646\u06cc \u0646\u0627\u0634\u06cc \u0627\u0632 \u0627\u0646\u062a\u0634\u0627\u0631 \u0647\u0631 \u06af\u0648\u0646\u0647 \u0622\u06af\u0647\u06cc \u0643\u0647 \u0628\u0627\u0639\u062b \u062e\u0633\u0627\u0631\u062a \u0645\u0639\u0646\u0640\u0648\u06cc \u0648 \u06cc\u0627 \u0645\u0640\u0627\u062f\u06cc \u0628\u0631\u0627\u06cc \u0634\u062e\u0635 \u06cc\u0627 \u0627\u0634\u062e\u0627\u0635\u06cc \u06af\u0631\u062f\u062f \u060c \u0645\u0633\u062a\u0642\u06cc\u0645\u0627 \u0645\u062a\u0648\u062c\u0647 \u0633\u0641\u0627\u0631\u0634 \u062f\u0647\u0646\u062f\u0647 \u0622\u06af\u0647\u06cc \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f.\n"
		+ "\n"
		+ "2.\t\u062b\u0628\u062a \u0622\u06af\u0647\u06cc \u0628\u0647 \u0645\u0639\u0646\u0627\u06cc \u0628\u0647 \u0631\u0633\u0645\u06cc\u062a \u0634\u0646\u0627\u062e\u062a\u0646 \u0634\u0631\u06a9\u062a \u060c \u0641\u0639\u0627\u0644\u06cc\u062a\u060c \u062e\u062f\u0645\u0627\u062a \u0648 \u06cc\u0627 \u0645\u0648\u0636\u0648\u0639\u0627\u062a \u062f\u0631\u062c \u0634\u062f\u0647 \u062f\u0631 \u0622\u06af\u0647\u06cc \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.\n"
		+ "\n"
		+ "3.\t\u0646\u0634\u0631 \u0645\u0637\u0627\u0644\u0628 \u06a9\u0630\u0628 \u0648 \u0645\u062e\u0627\u0644\u0641 \u0645\u0648\u0627\u0632\u06cc\u0646 \u0627\u0633\u0644\u0627\u0645\u06cc \u0648 \u0642\u0627\u0646\u0648\u0646 \u0627\u0633\u0627\u0633\u06cc \u062c\u0645\u0647\u0648\u0631\u06cc \u0627\u0633\u0644\u0627\u0645\u06cc \u060c \u062a\u0648\u0647\u06cc\u0646 \u0648 \u0628\u06cc\u0627\u062d\u062a\u0631\u0627\u0645\u06cc \u0628\u0647 \u0627\u062f\u06cc\u0627\u0646 \u0631\u0633\u0645\u06cc\u060c \u0622\u062f\u0627\u0628\u060c \u0631\u0633\u0648\u0645\u060c \u0642\u0648\u0645\u06cc\u062a\u200c\u0647\u0627\u060c \u0644\u0647\u062c\u0647\u200c\u0647\u0627 \u0648 \u06af\u0648\u06cc\u0634\u200c\u0647\u0627\u06cc \u0645\u062e\u062a\u0644\u0641 \u06a9\u0634\u0648\u0631 \u0627\u06cc\u0631\u0627\u0646 \u0645\u0645\u0646\u0648\u0639 \u0627\u0633\u062a.\n"
		+ "\n"
		+ "4.\t\u0627\u0634\u0627\u0639\u0647 \u0648 \u062a\u0628\u0644\u06cc\u063a \u06af\u0631\u0648\u0647\u0647\u0627 \u0648 \u0627\u062d\u0632\u0627\u0628 \u063a\u06cc\u0631 \u0642\u0627\u0646\u0648\u0646\u06cc \u060c \u0641\u0639\u0627\u0644\u06cc\u062a \u0647\u0627\u06cc \u062a\u062c\u0627\u0631\u06cc \u0648 \u0645\u0627\u0644\u06cc \u063a\u06cc\u0631 \u0642\u0627\u0646\u0648\u0646\u06cc \u0648 \u063a\u06cc\u0631 \u0645\u062c\u0627\u0632 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0634\u0628\u0643\u0647 \u0647\u0627\u06cc \u0627\u0637\u0644\u0627\u0639 \u0631\u0633\u0627\u0646\u06cc \u0648 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u0632 \u0642\u0628\u06cc\u0644 \u062c\u0639\u0644\u060c \u062f\u0632\u062f\u06cc \u0648 \u06cc\u0627 \u0645\u0628\u0627\u062d\u062b\u06cc \u0634\u0627\u0645\u0644 \u067e\u0648\u0644\u062f\u0627\u0631 \u0634\u062f\u0646 \u0648 \u0646\u062a\u0648\u0631\u06a9 \u0645\u0627\u0631\u06a9\u062a\u06cc\u0646\u06af\u060c \u0633\u06cc\u0633\u062a\u0645\u0647\u0627\u06cc \u0647\u0631\u0645\u06cc \u0648 \u062f\u0633\u062a\u0631\u0633\u06cc \u0648\u06cc \u067e\u06cc \u0627\u0646 \u0648 \u0645\u0627\u0647\u0648\u0627\u0631\u0647 \u0648  ... \u0645\u0645\u0646\u0648\u0639 \u0627\u0633\u062a.\n"
		+ "\n"
		+ "5.\t\u062e\u0631\u06cc\u062f \u0648 \u0641\u0631\u0648\u0634 \u0648 \u062a\u0628\u0644\u06cc\u063a\u0627\u062a \u06a9\u0644\u06cc\u0647 \u06a9\u0627\u0644\u0627\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0639\u0631\u0636\u0647 \u0622\u0646\u0647\u0627 \u0645\u0646\u0639 \u0642\u0627\u0646\u0648\u0646\u06cc \u062f\u0627\u0631\u062f \u0645\u0645\u0646\u0648\u0639 \u0627\u0633\u062a.\n"
		+ "\n"
		+ "6.\t\u0639\u0631\u0636\u0647 \u0647\u0631 \u06af\u0648\u0646\u0647 \u0645\u062d\u0635\u0648\u0644 \u062b\u0628\u062a \u0634\u062f\u0647 \u0627\u06cc\u0631\u0627\u0646\u06cc \u0628\u062f\u0648\u0646 \u062f\u0631 \u0646\u0638\u0631 \u06af\u0631\u0641\u062a\u0646 \u062d\u0642 \u0645\u0648\u0644\u0641 \u0648 \u0641\u0631\u0648\u0634 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u06cc\u0627 \u06a9\u062a\u0627\u0628\u0647\u0627\u06cc \u0641\u0627\u0642\u062f \u0645\u062c\u0648\u0632 \u0642\u0627\u0646\u0648\u0646\u06cc \u0628\u0631\u0627\u06cc \u0627\u0646\u062a\u0634\u0627\u0631 \u06cc\u0627 \u0641\u0631\u0648\u0634 \u06cc\u0627 \u0645\u0648\u0627\u0631\u062f \u0646\u0627\u0642\u0636 \u062d\u0642\u0648\u0642 \u0645\u0624\u0644\u0641\u0627\u0646 (Copyright) \u0645\u0645\u0646\u0648\u0639 \u0627\u0633\u062a.\n"
		+ "\n"
		+ "7.\t\u062f\u0631 \u0622\u06af\u0647\u06cc\u200c\u0647\u0627 \u0646\u0628\u0627\u06cc\u062f \u0627\u0632 \u062a\u0635\u0627\u0648\u06cc\u0631\u060c \u0622\u062b\u0627\u0631 \u06cc\u0627 \u0646\u0627\u0645 \u0627\u0641\u0631\u0627\u062f \u0628\u062f\u0648\u0646 \u06a9\u0633\u0628 \u0627\u062c\u0627\u0632\u0647 \u0642\u0628\u0644\u06cc  \u0648 \u06cc\u0627 \u0639\u06a9\u0633 \u06a9\u0648\u062f\u06a9\u0627\u0646 \u0628\u0631\u0627\u06cc \u0645\u0639\u0631\u0641\u06cc \u06a9\u0627\u0644\u0627 \u0648 \u062e\u062f\u0645\u0627\u062a \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0634\u0648\u062f. \u0647\u0645\u0686\u0646\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0646\u0627\u0645 \u0648 \u0646\u0634\u0627\u0646 \u062a\u062c\u0627\u0631\u06cc \u0645\u0631\u0627\u06a9\u0632\u060c \u0634\u0631\u06a9\u062a\u200c\u0647\u0627 \u0648 \u0645\u0648\u0633\u0633\u0627\u062a \u062f\u06cc\u06af\u0631 \u0628\u062f\u0648\u0646 \u06a9\u0633\u0628 \u0645\u062c\u0648\u0632 \u0645\u0645\u0646\u0648\u0639 \u0627\u0633\u062a.\n"
		+ "\n"
		+ "\u062a\u0648\u062c\u0647 \u0634\u0648\u062f \u06a9\u0647: \u0627\u06cc\u0646 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0633\u0646\u062f \u0632\u0646\u062f\u0647 \u0648 \u062f\u0631 \u062d\u0627\u0644 \u062a\u0648\u0633\u0639\u0647 \u0645\u06cc \u0628\u0627\u0634\u0646\u062f \u0648 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062f\u0631 \u0647\u0631 \u0632\u0645\u0627\u0646\u06cc\u060c \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0646\u0646\u062f \u06cc\u0627 \u0627\u0635\u0644\u0627\u062d \u0634\u0648\u0646\u062f \u06a9\u0647 \u0645\u0648\u0627\u0631\u062f \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0627\u062f\u0647 \u0634\u062f\u0647 \u0627\u0639\u0644\u0627\u0645 \u062e\u0648\u0627\u0647\u062f \u0634\u062f. \n";
		
		try {
			// getIdentifier returns 0 when no raw resource named imageselect exists, and
			// getDrawable(0) then throws Resources.NotFoundException, which sends control to the
			// catch block.
			drawable = getResources().getDrawable(getResources().getIdentifier(imageselect, "raw", getPackageName()));
		}
		
		catch (Exception e) {
			// Fallback: the same name under the drawable type; if this lookup also fails, the
			// exception is not caught and onCreate aborts.
			drawable = getResources().getDrawable(getResources().getIdentifier("ic", "drawable", getPackageName()));
		}
		// Built with the activity as its context and given the drawable resolved above.
		view = new GestureImageView(this);
		view.setImageDrawable(drawable);

		// darbaretxt uses face, the same typeface as most headers, and shows textselect, so the
		// text must be fully built before this point.
		darbaretxt =(TextView) findViewById(R.id.darbaretxt);
		darbaretxt.setTypeface(face);
		darbaretxt.setText(textselect);



		
	}

}
