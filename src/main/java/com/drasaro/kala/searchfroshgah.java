/*
 * Searches a remote shop directory, lists the matches and hands the chosen entry on to the rest of
 * the app, with an owner-code gate before the owner flow. The spinner stores the search mode, and
 * the search button starts `searchname`, which fetches JSON and fills parallel arrays indexed by
 * response position. `onPostExecute` then builds `citiesfa2` plus the `jaygah` map from list row
 * to response index, and installs `froshgahAdapter`. A row click writes files under the app's
 * external-storage folder, copies that entry into `Splash` statics and starts `MyService`.
 * Depending on `Splash.modir`, it either opens `avali` or shows `panelmodir`, whose buttons
 * compare stored codes against `city.codeverod1`. Row clicks read the arrays and `jaygah` from the
 * last completed search, so a search has to finish first.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single Activity holding all search state in instance fields; listeners, the inner adapters and
 * the AsyncTask all read and write these same fields.
 */
public class searchfroshgah extends Activity {

	/**
	 * `face` and `face3` load the same asset file, so views set to either get the same typeface.
	 */
	Typeface face, face1, face2,face3;
	/**
	 * Shared loop index: the code-file parsers in the panel button listeners advance `i` across
	 * three loops, so each loop resumes where the previous one stopped.
	 */
	int i, j;
	/**
	 * Count of entries from the last successfully parsed response; `onPostExecute` uses it to
	 * decide whether to show the no-results toast.
	 */
	int line = 0;
	/**
	 * Length of the `posts` array from the last parsed response and the size of every parallel
	 * array allocated in `doInBackground`.
	 */
	int dataline0 = 0;

	/**
	 * Folder name under `Android/data` on external storage, used for every file this Activity
	 * reads, writes or deletes.
	 */
	public static String nbarname = "com.drasaro.kala";
	ListView listS;
	EditText inputSearch;
	TextView searchtxt, dastetxt;
	ImageButton searchbtn;
	Spinner spinnerdaste;
	ProgressBar progress;
	/**
	 * Set to 1 when the active network reports connected and available, otherwise 0; recomputed on
	 * each button press before it is checked.
	 */
	int connectast = 0;
	/**
	 * Spinner position choosing the search endpoint: 0 uses `readserach`, 1 `readserach1` and 2
	 * `readserach2`.
	 */
	int noheserch = 0;
	/**
	 * Response index of the last clicked row, taken from `jaygah`; the panel buttons and dialog id
	 * 0 use it to read `codeverod`.
	 */
	int froshgahtekhabi = 0;
	Button citychangedialog;
	ImageView image;
	public ImageLoader imageLoader;

	/**
	 * Labels for the three spinner positions; the array order must match the `noheserch` to
	 * endpoint mapping.
	 */
	String[] dastenames;
	/**
	 * Parallel per-entry arrays reallocated on each parsed response; index `k` in every one of
	 * them refers to the same JSON object `k`.
	 */
	String[] tehdadDaste;
	String[] dastenames0;
	String[] dastenames1;
	String[] dastenames2;
	String[] dastenames3;
	String[] dastenames4;
	String[] dastenames5;
	String[] dastenames6;
	String[] dastenames7;
	String[] dastenames8;

	/**
	 * `citiesfa` holds raw names, `citiesfa1` is scratch space for the filtered copy, and
	 * `citiesfa2` is the exact-length list that `froshgahAdapter` displays.
	 */
	String[] citiesfa;
	String[] citiesfa1;
	String[] citiesfa2;
	String[] citiesen;
	String[] codeverod;
	String[] adress;
	String[] raste0;
	String[] raste1;
	String[] raste2;
	String[] weburl;
	/**
	 * Maps a displayed row to its index in the parallel arrays, needed because empty-name entries
	 * may be dropped from the list in one mode.
	 */
	int[] jaygah;
	ArrayAdapter<String> adapter;

	/**
	 * `mojavez` asks for the entry code and `panelmodir` chooses between the manager and user
	 * panels; both are built once in `onCreate`.
	 */
	Dialog mojavez, panelmodir, downlist, khata;
	Button mojavezok, mojavezback, b1, b2;
	EditText mojavezcode;
	TextView mojaveztxt, roj0, roj1;
	/**
	 * Last text read by `readcode`; the listeners parse it right after reading.
	 */
	String str;

	/**
	 * Wires up the views, the spinner, the search button, the row click handler and both dialogs;
	 * nothing is fetched until the search button is pressed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchfroshgah);

		// ///////////////////تعریف فونت //////////////////////
		face = Typeface.createFromAsset(getAssets(), "font/fantezi.TTF");
		face1 = Typeface.createFromAsset(getAssets(), "font/bnazanin.TTF");
		face2 = Typeface.createFromAsset(getAssets(), "font/BKamran.TTF");
		face3 = Typeface.createFromAsset(getAssets(), "font/fantezi.TTF");

		// /////////////////گرفتن اطلاعات رو اصلی /////////////////

		listS = (ListView) findViewById(R.id.listser);
		inputSearch = (EditText) findViewById(R.id.inputSearch);
		searchtxt = (TextView) findViewById(R.id.searchtxt);
		dastetxt = (TextView) findViewById(R.id.dastetxt);
		
	
		
		imageLoader = new ImageLoader(getApplicationContext());
		searchbtn = (ImageButton) findViewById(R.id.searchbtn);
		progress = (ProgressBar) findViewById(R.id.progressBar1);

		// //////////////////////// نام جستجو /////////////////
		searchtxt.setTypeface(face3);
		inputSearch.setTypeface(face);
		searchtxt.setText("لطفا کلمه مورد نظر برای جستجو را وارد کنيد");

		// /////////////////انتخاب دسته بندی///////////////
		dastetxt.setTypeface(face);
		dastetxt.setText("انتخاب دسته بندی :");

		spinnerdaste = (Spinner) findViewById(R.id.spinnerdaste);

		// The spinner adapter reads this array, so it must be filled before `setAdapter` is
		// called.
		dastenames = new String[3];

		dastenames[0] = "جستجو بر اساس خدمات فروشگاه";
		dastenames[1] = "جستجو بر اساس نام فروشگاه";
		dastenames[2] = "جستجو بر اساس آدرس فروشگاه";
		spinnerdaste.setAdapter(new spinnerAdapter());
		// تنظیم مکان پیش فرض
		spinnerdaste.setSelection(0);
		// Changing the mode only records the position and clears the list; the next search button
		// press uses the new mode.
		spinnerdaste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				noheserch = position;
				// Clearing the list keeps stale results from the previous mode from being clicked,
				// because row clicks read the `jaygah` and arrays of the last search.
				listS.setAdapter(null);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		inputSearch.setTypeface(face);

		// Typing filters the current `adapter` field's contents.
		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int start, int before,
					int count) {

				// Any exception thrown by the filter call is caught and ignored, so typing never
				// stops the Activity.
				try {
					adapter.getFilter().filter(cs);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Row click: resolves the entry through `jaygah`, records its code, refreshes cached files
		// and `Splash` statics, starts `MyService`, then routes by `Splash.modir`.
		listS.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?>parent, View view,int position, long id) {
				// `position` is a list row, not a response index. For example, with `jaygah = {0,
				// 2}`, clicking row 1 selects response entry 2.
				froshgahtekhabi = jaygah[position];
				city.codeverod1 = codeverod[froshgahtekhabi];

				// Wraps the entry code in random numbers from 1 to 999999. With 42, code `X7` and
				// 9001, the file gets `;42.X7a9001;`, and the panel parsers later recover `X7`
				// from between `.` and `a`.
				Random rand = new Random();
				int randomNum = rand.nextInt(999999) + 1;
				int randomNum2 = rand.nextInt(999999) + 1;
				generateNoteOnSDcode("code1.txt", ";" + randomNum + "."
						+ city.codeverod1 + "a" + randomNum2 + ";");

				// Deletes each cached file if present, so later readers cannot pick up data that
				// belonged to the previously selected entry.
				File root = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "online.txt");
				if (root.exists()) {
					root.delete();
				}
				File root1 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "onlineOld.txt");
				if (root1.exists()) {
					root1.delete();
				}

				File root11 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste0.txt");
				if (root11.exists()) {
					root11.delete();
				}
				File root12 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste1.txt");
				if (root12.exists()) {
					root12.delete();
				}
				File root13 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste2.txt");
				if (root13.exists()) {
					root13.delete();
				}
				File root14 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste3.txt");
				if (root14.exists()) {
					root14.delete();
				}
				File root15 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste4.txt");
				if (root15.exists()) {
					root15.delete();
				}
				File root16 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste5.txt");
				if (root16.exists()) {
					root16.delete();
				}
				File root17 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste6.txt");
				if (root17.exists()) {
					root17.delete();
				}
				File root18 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste7.txt");
				if (root18.exists()) {
					root18.delete();
				}
				File root19 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "daste8.txt");
				if (root19.exists()) {
					root19.delete();
				}
				File root110 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "service1.txt");
				if (root110.exists()) {
					root110.delete();
				}
				File root111 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "service2.txt");
				if (root111.exists()) {
					root111.delete();
				}
				File root112 = new File(Environment.getExternalStorageDirectory(),
						"/Android/data/" + nbarname + "/" + "service3.txt");
				if (root112.exists()) {
					root112.delete();
				}

				// `city.txt` receives the entry's fields in a fixed order, each preceded by `;`
				// and the whole line ending with `;` and a newline; anything reading this file
				// depends on that order.
				generateNoteOnSD("city.txt", ";" + citiesfa[froshgahtekhabi]
						+ ";" + citiesen[froshgahtekhabi] + ";"
						+ tehdadDaste[froshgahtekhabi] + ";"
						+ dastenames0[froshgahtekhabi] + ";"
						+ dastenames1[froshgahtekhabi] + ";"
						+ dastenames2[froshgahtekhabi] + ";"
						+ dastenames3[froshgahtekhabi] + ";"
						+ dastenames4[froshgahtekhabi] + ";"
						+ dastenames5[froshgahtekhabi] + ";"
						+ dastenames6[froshgahtekhabi] + ";"
						+ dastenames7[froshgahtekhabi] + ";"
						+ dastenames8[froshgahtekhabi] + ";");

				// The same values are copied into `Splash` statics for in-memory use, while
				// `city.txt` keeps them on storage.
				Splash.webname = citiesen[froshgahtekhabi];
				Splash.cityname = citiesfa[froshgahtekhabi];
				Splash.tehdadDaste1 = tehdadDaste[froshgahtekhabi];
				Splash.dastename0 = dastenames0[froshgahtekhabi];
				Splash.dastename1 = dastenames1[froshgahtekhabi];
				Splash.dastename2 = dastenames2[froshgahtekhabi];
				Splash.dastename3 = dastenames3[froshgahtekhabi];
				Splash.dastename4 = dastenames4[froshgahtekhabi];
				Splash.dastename5 = dastenames5[froshgahtekhabi];
				Splash.dastename6 = dastenames6[froshgahtekhabi];
				Splash.dastename7 = dastenames7[froshgahtekhabi];
				Splash.dastename8 = dastenames8[froshgahtekhabi];
				Splash.adress = adress[froshgahtekhabi];
				Splash.raste0=raste0[froshgahtekhabi];
				Splash.raste1=raste1[froshgahtekhabi];
				Splash.raste2=raste2[froshgahtekhabi];
				Splash.weburl1=weburl[froshgahtekhabi];
				Splash.shahrE=city.shahrE[city.cityeentekhabi];
				// The service is started before routing on `modir`, so it runs in both branches.
				startService(new Intent(searchfroshgah.this,MyService.class));

				// With `modir` 0, the Activity finishes and opens `avali` with
				// `FLAG_ACTIVITY_CLEAR_TOP`.
				if (Splash.modir == 0) {
					Intent runlist = new Intent(
							searchfroshgah.this,
							avali.class);
					runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundle = new Bundle();
					runlist.putExtras(bundle);
					finish();
					startActivity(runlist);
					overridePendingTransition(android.R.anim.slide_in_left,
							android.R.anim.slide_out_right);
				}

				// With `modir` 1, the user picks a panel in `panelmodir`, and its buttons continue
				// the flow.
				if (Splash.modir == 1) {
					panelmodir.show();
				}

			}
		});

		// //////////////جستجو//////////////////////
		searchbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				searchbtn.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoom_new2));

				// Old results are cleared before the new request so the list never mixes two
				// searches.
				listS.setAdapter(null);
				// Connectivity requires a non-null active network that reports both connected and
				// available.
				ConnectivityManager mm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo n1 = mm.getActiveNetworkInfo();
				if (n1 != null && n1.isConnected() && n1.isAvailable()) {
					connectast = 1;
				} else {
					connectast = 0;
				}
				if (connectast == 1) {

					try {

						// The query is URL-encoded as UTF-8 before it is placed into the endpoint
						// URL by `replace`.
						String query = URLEncoder.encode(inputSearch.getText().toString(), "UTF-8");
						// Below API 21, the encoded string is rebuilt from its bytes read as
						// ISO-8859-1.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
							query = new String(query.getBytes(), "ISO-8859-1");

						}
						// A new task is created for each press, since an AsyncTask instance can
						// only be executed once.
						new searchname(query).execute();

					} catch (UnsupportedEncodingException e) {
					}
				}

				if (connectast == 0) {
					Toast.makeText(searchfroshgah.this,
							"به اینترنت وصل نیست",Toast.LENGTH_SHORT)
							.show();
				}

			}

		});

		// /////////////////مجوز ورود /////////////////////////////

		mojavez = new Dialog(this);
		// The code dialog is built here and shown only by the manager button or the positive
		// button of dialog 0 when the stored code does not match.
		mojavez.setContentView(R.layout.mojavez);

		mojavezok = (Button) mojavez.findViewById(R.id.mojavezok);
		mojavezback = (Button) mojavez.findViewById(R.id.mojavezback);
		mojavezcode = (EditText) mojavez.findViewById(R.id.mojavezcode);
		mojaveztxt = (TextView) mojavez.findViewById(R.id.mojaveztxt);

		mojavezok.setTypeface(face);
		mojavezback.setTypeface(face);
		mojaveztxt.setTypeface(face);
		mojavezcode.setTypeface(face);
		// ///////////////متن

		mojavezok.setText("ورود");
		mojavezback.setText("برگشت");
		mojaveztxt
				.setText("این بخش ویژه ی مدیر فروشگاه می باشد و ارسال آگهی در آن نیاز به رمز ورود دارد"
						+ "\n\n"
						+ "لطفا رمز ورود را وارد کنید"
						+ "\n\n"
						+ "برای درج آگهی رایگان میتونید با انتخاب گزینه \"تغییر شهر\" در دیگر بخش های نیازمندی ها اقدام نمایید");

		// -----------رخداد دکمه ی ورود در دیالوگ رمز --------------
		mojavezok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The entered code is saved as `;code;` before the check, so the panel buttons can
				// prefill it later, whether it matched or not.
				generateNoteOnSDcode("code.txt", ";"
						+ mojavezcode.getText().toString() + ";");

				// `compareTo` returning 0 means an exact string match with the selected entry's
				// code; any other result counts as a wrong code.
				if (mojavezcode.getText().toString()
						.compareTo(city.codeverod1) == 0) {
					mojavez.dismiss();

					Splash.ok = 1;
					Splash.dname1 = 1;
					Splash.dname = "farhi";

					Intent runlist = new Intent(
							searchfroshgah.this,
							avali.class);
					runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundle = new Bundle();

					runlist.putExtras(bundle);

					finish();
					startActivity(runlist);
				}
				// The check is repeated against the current field text; on mismatch, `Splash.ok`
				// is reset to 0 and an error toast is shown.
				if (mojavezcode.getText().toString().compareTo(city.codeverod1) != 0) {
					Splash.ok = 0;
					Toast.makeText(searchfroshgah.this,
							"کد ورود اشتباه است",Toast.LENGTH_SHORT)
							.show();
				}

			}

		});

		// -----------رخداد دکمه ی برگشت در دیالوگ رمز --------------
		mojavezback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mojavez.dismiss();
			}

		});

		// ///////////////////////////انتخاب شهر//////////////////////////////////////
		citychangedialog = (Button) mojavez.findViewById(R.id.citychangedialog);
		citychangedialog.setTypeface(face3);
		citychangedialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				citychangedialog.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoom_new2));

				ConnectivityManager m1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo n1 = m1.getActiveNetworkInfo();
				if (n1 != null && n1.isConnected() && n1.isAvailable()) {
					connectast = 1;
				} else {
					connectast = 0;
				}
				// When online, `avali.selectedDaste` is reset and the Activity finishes and
				// restarts at `Splash` with `CLEAR_TOP`.
				if (connectast == 1) {

					avali.selectedDaste = 0;

					Intent runlist = new Intent(
							searchfroshgah.this, Splash.class);
					runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle b = new Bundle();

					runlist.putExtras(b);

					finish();
					startActivity(runlist);

				}
				if (connectast == 0) {

					Toast.makeText(searchfroshgah.this,
							"دستگاه به اینترنت وصل نیست",50)
							.show();

				}

			}

		});

		// //////////////////////با انتخاب گزینه کاربری نوع کاربر مشخ////////////////////////
		panelmodir = new Dialog(this);
		// The title bar is removed before `setContentView`, because window features must be
		// requested before content is set.
		panelmodir.requestWindowFeature(Window.FEATURE_NO_TITLE);
		panelmodir.setContentView(R.layout.panelmodir);

		b1 = (Button) panelmodir.findViewById(R.id.b1);
		b2 = (Button) panelmodir.findViewById(R.id.b2);
		b1.setText("پنل مدیریت");
		b2.setText("پنل کاربری");
		b1.setTypeface(face3);
		b2.setTypeface(face3);
		roj0 = (TextView) panelmodir.findViewById(R.id.roj0);
		roj1 = (TextView) panelmodir.findViewById(R.id.roj1);
		roj0.setText("ورود مدیر");
		roj0.setTypeface(face3);
		roj1.setText("\n" + "گزینه مورد نظر را انتخاب کنید" + "\n");
		roj1.setTypeface(face3);

		// ---------------------رخداد دکمه مدیریت--------------------------
		b1.setOnClickListener(new View.OnClickListener() {

			// Manager panel: derives the expected code, prefills the saved code and either opens
			// `avali` as the manager or shows the code dialog.
			@Override
			public void onClick(View v) {

				b1.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoom_new2));
				panelmodir.dismiss();

				// Starts from the server-supplied code, which is replaced below only if
				// `code1.txt` parses fully.
				city.codeverod1 = codeverod[froshgahtekhabi];

				File myFile11 = new File(Environment
						.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/Android/data/"
						+ searchfroshgah.nbarname + "/code1.txt");

				// The existence check uses the storage API path, while the read below uses a fixed
				// `/sdcard` path to the same file name.
				if (myFile11.exists()) {
					String path = "/sdcard/Android/data/"
							+ searchfroshgah.nbarname + "/code1.txt";

					try {
						str = readcode(searchfroshgah.this, path);
					} catch (UnsupportedEncodingException e1) {
					}

					// code1.txt holds ";random.code a random;" - take the part between '.' and 'a'
					try {

						// Skips to the first `;`. Each loop relies on `charAt` throwing past the
						// end when the delimiter is missing, and the catch then leaves
						// `city.codeverod1` as set above.
						for (i = 0; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == ';') {
								break;
							}

						}
						// Skips over the random number up to `.`; the collected characters are
						// discarded.
						String temp2 = "";
						for (i = i + 1; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == '.') {
								break;
							}
							temp2 = temp2 + temp1;

						}
						// Collects the characters up to the first `a`. For `;42.X7a9001;` this
						// yields `X7`.
						temp2 = "";
						for (i = i + 1; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == 'a') {
								break;
							}
							temp2 = temp2 + temp1;

						}
						// Only reached when all three delimiters were found, so a partially parsed
						// file never replaces the code.
						city.codeverod1 = temp2;

					} catch (Exception e) {
					}

				}

				File myFile1y = new File(Environment
						.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/Android/data/"
						+ nbarname + "/code.txt");

				// `code.txt` holds `;code;`, as written by the code dialog's OK button; the text
				// between the two `;` is put into the code field.
				if (myFile1y.exists()) {
					String path = "/sdcard/Android/data/"
							+ searchfroshgah.nbarname + "/code.txt";

					try {
						str = readcode(searchfroshgah.this, path);
					} catch (UnsupportedEncodingException e1) {
					}

					// code.txt holds ";entered code;"
					try {

						for (i = 0; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == ';') {
								break;
							}

						}
						String temp2 = "";
						for (i = i + 1; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == ';') {
								break;
							}
							temp2 = temp2 + temp1;

						}

						// Prefilling the field lets the comparison below succeed without typing
						// when the saved code still matches.
						mojavezcode.setText(temp2);

					} catch (Exception e) {
					}

				}

				// `Splash.ok` is reset to 0 first, so it is 1 only when the code matches on this
				// press.
				Splash.ok = 0;
				if (mojavezcode.getText().toString()
						.compareTo(city.codeverod1) == 0) {
					Splash.ok = 1;

					mojavez.dismiss();
					Splash.dname1 = 1;
					Splash.dname = "farhi";

					Intent runlist = new Intent(
							searchfroshgah.this,
							avali.class);
					runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundle = new Bundle();

					runlist.putExtras(bundle);

					finish();
					startActivity(runlist);

				}
				// On mismatch, the code dialog is shown so the user can type the code by hand.
				if (mojavezcode.getText().toString().compareTo(city.codeverod1) != 0) {
					mojavez.show();
				}

			}

		});

		// ---------------------رخداد دکمه کاربری--------------------------
		b2.setOnClickListener(new View.OnClickListener() {

			// User panel: same code derivation and prefill as the manager button, but it always
			// opens `avali` as `asli`, with `Splash.ok` recording whether the code matched.
			@Override
			public void onClick(View v) {
				b2.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoom_new2));
				panelmodir.dismiss();

				// Same lookup as the manager button; `code1.txt` can override it with the number
				// stored there between `.` and `a`.
				city.codeverod1 = codeverod[froshgahtekhabi];

				File myFile12 = new File(Environment
						.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/Android/data/"
						+ searchfroshgah.nbarname + "/code1.txt");

				if (myFile12.exists()) {
					String path = "/sdcard/Android/data/"
							+ searchfroshgah.nbarname + "/code1.txt";

					try {
						str = readcode(searchfroshgah.this, path);
					} catch (UnsupportedEncodingException e1) {
					}

					try {

						for (i = 0; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == ';') {
								break;
							}

						}
						String temp2 = "";
						for (i = i + 1; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == '.') {
								break;
							}
							temp2 = temp2 + temp1;

						}
						temp2 = "";
						for (i = i + 1; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == 'a') {
								break;
							}
							temp2 = temp2 + temp1;

						}
						city.codeverod1 = temp2;

					} catch (Exception e) {
					}

				}

				File myFile1 = new File(Environment
						.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/Android/data/"
						+ nbarname + "/code.txt");

				if (myFile1.exists()) {
					String path = "/sdcard/Android/data/"
							+ searchfroshgah.nbarname + "/code.txt";

					try {
						str = readcode(searchfroshgah.this, path);
					} catch (UnsupportedEncodingException e1) {
					}

					try {

						for (i = 0; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == ';') {
								break;
							}

						}
						String temp2 = "";
						for (i = i + 1; i > -1; i++) {

							char temp1 = str.charAt(i);
							if (temp1 == ';') {
								break;
							}
							temp2 = temp2 + temp1;

						}

						mojavezcode.setText(temp2);

					} catch (Exception e) {
					}

				}
				// `Splash.ok` only records the match here; navigation happens regardless of the
				// result.
				Splash.ok = 0;
				if (mojavezcode.getText().toString()
						.compareTo(city.codeverod1) == 0) {
					Splash.ok = 1;
				}
				// `dname1` 0 with `dname` `asli` marks the user path, while the manager path sets
				// 1 with `farhi`.
				Splash.dname1 = 0;
				Splash.dname = "asli";

				Intent runlist = new Intent(
						searchfroshgah.this,
						avali.class);
				runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle bundle = new Bundle();

				runlist.putExtras(bundle);

				finish();
				startActivity(runlist);

			}

		});

	}

	// ////////////////// لینک جستجو//////////////
	String readserach(String query) {
		// Builds the mode 0 URL by putting `city.cityselectet` into both the host and the path,
		// then replacing `#@#` with the already encoded query.
		return ("http://" + city.cityselectet + ".shopdir.example/" + city.cityselectet
				+ "/city/search/search0.php?p1=#@#").replace("#@#", query);
	}

	// ////////////////// لینک جستجو//////////////
	String readserach1(String query) {
		// Mode 1 variant, identical except for the `search1.php` script.
		return ("http://" + city.cityselectet + ".shopdir.example/" + city.cityselectet
				+ "/city/search/search1.php?p1=#@#").replace("#@#", query);
	}

	// ////////////////// لینک جستجو//////////////
	String readserach2(String query) {
		// Mode 2 variant, identical except for the `search2.php` script.
		return ("http://" + city.cityselectet + ".shopdir.example/" + city.cityselectet
				+ "/city/search/search2.php?p1=#@#").replace("#@#", query);
	}

	// /////////////////////////نوشتن روش کارت حافظه //////////////////////////
	public void generateNoteOnSDcode(String sFileName, String sBody) {
		// Creates the folder if needed and overwrites the named file with `sBody`, with no
		// trailing newline. `FileWriter` without an append flag truncates the file, and IO errors
		// are silently ignored.
		try {
			File root = new File(Environment.getExternalStorageDirectory(),
					"/Android/data/" + nbarname + "/");
			if (!root.exists()) {
				root.mkdirs();
			}
			File file = new File(root, sFileName);
			FileWriter writer = new FileWriter(file);
			writer.append(sBody);
			writer.flush();
			writer.close();

		} catch (IOException e) {
		}
	}

	/**
	 * Same as `generateNoteOnSDcode`, except that it appends a newline after the body and prints
	 * the stack trace of any IO error.
	 */
	public void generateNoteOnSD(String sFileName, String sBody) {
		try {
			File root = new File(Environment.getExternalStorageDirectory(),
					"/Android/data/" + nbarname);
			if (!root.exists()) {
				root.mkdirs();
			}
			File file = new File(root, sFileName);
			FileWriter writer = new FileWriter(file);

			writer.append(sBody + "\n");
			writer.flush();
			writer.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// //////////////////////////////////////دیالوگ ورود به برنامه/////////////////////////
	protected Dialog onCreateDialog(int id) {
		// Legacy managed-dialog hook: id 0 builds a two-button chooser that repeats the user and
		// manager panel flows, and any other id falls back to the superclass.
		Dialog dialog;

		// Only id 0 is handled here.
		switch (id) {
		case 0:
			AlertDialog.Builder builder3 = new AlertDialog.Builder(this);

			builder3.setCancelable(true);
			builder3.setTitle("ورود به برنامه ");
			builder3.setIcon(R.drawable.ick);
			// Negative button: same steps as the user panel button, including the `code1.txt`
			// override, the `code.txt` prefill and navigation to `avali` as `asli` regardless of
			// the match.
			builder3.setNegativeButton("پنل کاربری",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							city.codeverod1 = codeverod[froshgahtekhabi];

							File myFile11 = new File(Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/Android/data/"
									+ searchfroshgah.nbarname + "/code1.txt");

							if (myFile11.exists()) {
								String path = "/sdcard/Android/data/"
										+ searchfroshgah.nbarname
										+ "/code1.txt";

								try {
									str = readcode(searchfroshgah.this, path);
								} catch (UnsupportedEncodingException e2) {
								}

								try {
									int i;

									for (i = 0; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == ';') {
											break;
										}

									}
									String temp2 = "";
									for (i = i + 1; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == '.') {
											break;
										}
										temp2 = temp2 + temp1;

									}
									temp2 = "";
									for (i = i + 1; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == 'a') {
											break;
										}
										temp2 = temp2 + temp1;

									}
									city.codeverod1 = temp2;

								} catch (Exception e) {
								}

							}

							File myFile1y = new File(Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/Android/data/"
									+ nbarname + "/code.txt");

							if (myFile1y.exists()) {
								String path = "/sdcard/Android/data/"
										+ searchfroshgah.nbarname + "/code.txt";

								try {
									str = readcode(searchfroshgah.this, path);
								} catch (UnsupportedEncodingException e2) {
								}

								try {
									int i;

									for (i = 0; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == ';') {
											break;
										}

									}
									String temp2 = "";
									for (i = i + 1; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == ';') {
											break;
										}
										temp2 = temp2 + temp1;

									}

									mojavezcode.setText(temp2);

								} catch (Exception e) {
								}

							}
							Splash.ok = 0;
							if (mojavezcode
									.getText()
									.toString()
									.compareTo(
											city.codeverod1) == 0) {
								Splash.ok = 1;
							}
							Splash.dname1 = 0;
							Splash.dname = "asli";

							Intent runlist = new Intent(
									searchfroshgah.this,
									avali.class);
							runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							Bundle bundle = new Bundle();

							runlist.putExtras(bundle);

							finish();
							startActivity(runlist);

							// `removeDialog` discards the cached instance so the next
							// `showDialog(0)` rebuilds it through this method.
							removeDialog(0);
						}
					});

			// Positive button: same steps as the manager panel button, opening `avali` as `farhi`
			// on a match and otherwise showing the code dialog.
			builder3.setPositiveButton("پنل مدیریت",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							city.codeverod1 = codeverod[froshgahtekhabi];

							File myFile11 = new File(Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/Android/data/"
									+ searchfroshgah.nbarname + "/code1.txt");

							if (myFile11.exists()) {
								String path = "/sdcard/Android/data/"
										+ searchfroshgah.nbarname
										+ "/code1.txt";

								try {
									str = readcode(searchfroshgah.this, path);
								} catch (UnsupportedEncodingException e2) {
								}

								try {
									int i;

									for (i = 0; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == ';') {
											break;
										}

									}
									String temp2 = "";
									for (i = i + 1; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == '.') {
											break;
										}
										temp2 = temp2 + temp1;

									}
									temp2 = "";
									for (i = i + 1; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == 'a') {
											break;
										}
										temp2 = temp2 + temp1;

									}
									city.codeverod1 = temp2;

								} catch (Exception e) {
								}

							}

							File myFile1y = new File(Environment
									.getExternalStorageDirectory()
									.getAbsolutePath()
									+ "/Android/data/"
									+ nbarname + "/code.txt");

							if (myFile1y.exists()) {
								String path = "/sdcard/Android/data/"
										+ searchfroshgah.nbarname + "/code.txt";

								try {
									str = readcode(searchfroshgah.this, path);
								} catch (UnsupportedEncodingException e2) {
								}

								try {
									int i;

									for (i = 0; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == ';') {
											break;
										}

									}
									String temp2 = "";
									for (i = i + 1; i > -1; i++) {

										char temp1 = str.charAt(i);
										if (temp1 == ';') {
											break;
										}
										temp2 = temp2 + temp1;

									}

									mojavezcode.setText(temp2);

								} catch (Exception e) {
								}

							}

							Splash.ok = 0;
							if (mojavezcode
									.getText()
									.toString()
									.compareTo(
											city.codeverod1) == 0) {
								Splash.ok = 1;

								mojavez.dismiss();
								Splash.dname1 = 1;
								Splash.dname = "farhi";

								Intent runlist = new Intent(
										searchfroshgah.this,
										avali.class);
								runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								Bundle bundle = new Bundle();

								runlist.putExtras(bundle);

								finish();
								startActivity(runlist);

							}
							if (mojavezcode
									.getText()
									.toString()
									.compareTo(
											city.codeverod1) != 0) {
								mojavez.show();
							}

							// Runs after either outcome, so dialog 0 is rebuilt on its next use.
							removeDialog(0);
						}
					});

			dialog = builder3.create();
			break;

		// Unhandled ids are passed to the superclass.
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	// //////////////////////////خواندن کارت حافظه//////////////////////////////////////
	public static String readcode(Context ctx, String filePath)
			throws UnsupportedEncodingException {
		// Reads the whole file as UTF-8, adding `\n` after every line. A file holding `;X7;`
		// returns `;X7;\n`, and any failure returns an empty string instead of throwing.
		try {
			String res = "";

			InputStream inputStream = null;

			// A missing file leaves `inputStream` null; the outer catch then returns the empty
			// string.
			try {
				inputStream = new FileInputStream(filePath);
			} catch (FileNotFoundException e) {
			}

			// The `ctx` parameter is not used; the path is opened directly.
			InputStreamReader inputreader = new InputStreamReader(inputStream,
					"UTF-8");
			BufferedReader buffreader = new BufferedReader(inputreader);
			String line;
			StringBuilder text = new StringBuilder();

			try {
				while ((line = buffreader.readLine()) != null) {
					text.append(line);
					text.append('\n');

				}
				buffreader.close();
			} catch (IOException e) {
				// A read error returns an empty string and discards any lines already collected.
				return res;
			}
			res = text.toString();
			return res;
		} catch (Exception e) {
			String res = "";

			return res;
		}

	}
	
	
	/**
	 * Row adapter over `citiesfa2`; each row's other fields come from the parallel arrays at
	 * `jaygah[position]`.
	 */
	class froshgahAdapter extends ArrayAdapter<String>

	{
		/**
		 * The backing array is fixed when the adapter is built, so a new search needs a new
		 * adapter, which `onPostExecute` installs.
		 */
		public froshgahAdapter() {
			super(searchfroshgah.this, R.layout.citylistforoshgah,
					citiesfa2);
		}

		/**
		 * Fills name, category line, address and image for one row, reusing `convertView` when
		 * given.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Inflating with `parent` and `false` keeps the parent's layout params without
			// attaching the row twice.
			final View row = (convertView == null) ? getLayoutInflater()
					.inflate(R.layout.citylistforoshgah, parent, false)
					: convertView;

			// خانه ای که قراره اسم شهر توش نوشته شه
			TextView label = (TextView) row.findViewById(R.id.nameF);
			label.setTypeface(face3);
			label.setText(citiesfa2[position]);

			TextView label1 = (TextView) row.findViewById(R.id.rasteF);
			label1.setTypeface(face);
			
			// Joins up to three category names from `city.rastenames`, indexed by the `raste`
			// values, and skips any value equal to `0`. For `raste0=3`, `raste1=0` and `raste2=5`,
			// the label is `rastenames[3]-rastenames[5]`.
			String rastte="";
			
			// A non-numeric or out-of-range value stops the join at that point and keeps what was
			// built so far.
			try{
				if(raste0[jaygah[position]].compareTo("0")!=0)
				{rastte=city.rastenames[Integer.parseInt(raste0[jaygah[position]])];}
				if(raste1[jaygah[position]].compareTo("0")!=0)
				{rastte=rastte+"-"+city.rastenames[Integer.parseInt(raste1[jaygah[position]])];}	
				
				if(raste2[jaygah[position]].compareTo("0")!=0)
				{rastte=rastte+"-"+city.rastenames[Integer.parseInt(raste2[jaygah[position]])];}
					
				
				
			}catch(Exception e){}
			
			
			// If no category was added, a fixed default label is shown.
			if(rastte.compareTo("")==0){rastte="خرید و فروش کالا نو و دست دوم";}
			// A `raste0` value of `777` overrides everything with an empty label.
			try{	if(raste0[jaygah[position]].compareTo("777")==0){rastte="";}}catch(Exception e){}
			
			
			label1.setText(rastte);
			
			
					
			TextView label2 = (TextView) row.findViewById(R.id.adressF);
			label2.setTypeface(face1);
			// The address prefix is a fixed label and the value comes from the mapped entry.
			label2.setText("آدرس : " + adress[jaygah[position]]);

			// عکس
			ImageView image = (ImageView) row.findViewById(R.id.imageF);

			// The placeholder is set first so a reused row never shows the previous row's image
			// while loading.
			image.setImageResource(R.drawable.ic);
			// The Activity's `image` field ends up holding the most recently bound row's view.
			searchfroshgah.this.image = image;
			
			// The image URL uses `city.shahrE[city.cityeentekhabi]` as host and path and
			// `citiesen` as the file name; if building it or the loader throws, the placeholder
			// stays.
			try {
				imageLoader.DisplayImage("http://" + city.shahrE[city.cityeentekhabi]
						+ ".shopdir.example/" + city.shahrE[city.cityeentekhabi] + "/city/images/"
						+ citiesen[jaygah[position]] + ".jpg", searchfroshgah.this.image);
			} catch (Exception e) {
				searchfroshgah.this.image.setImageResource(R.drawable.ic);
			}
				
							
			return row;

		}
	}
	// ///////////////دسته بندی فروشگاه ها/////////////////////
	class spinnerAdapter extends ArrayAdapter<String>

	{
		/**
		 * Backed by `dastenames`, so its three entries define the spinner positions.
		 */
		public spinnerAdapter() {
			super(searchfroshgah.this, R.layout.spinnerdaste, dastenames);
		}

		/**
		 * Closed spinner view, using the same layout and typeface as the drop-down rows.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final View row = (convertView == null) ? getLayoutInflater()
					.inflate(R.layout.spinnerdaste, parent, false) : convertView;

			TextView label = (TextView) row.findViewById(R.id.spinnertxt);
			label.setTypeface(face3);
			label.setText(dastenames[position]);
			return row;
		}

		/**
		 * Drop-down rows are built the same way as the closed view, so both show the same text and
		 * typeface.
		 */
		@Override
		public View getDropDownView(final int position, View convertView,
				ViewGroup parent) {
			final View row = (convertView == null) ? getLayoutInflater()
					.inflate(R.layout.spinnerdaste, parent, false) : convertView;

			TextView label = (TextView) row.findViewById(R.id.spinnertxt);
			label.setTypeface(face3);
			label.setText(dastenames[position]);
			return row;

		}
	}

	// ------------------this is class for jsonstrings-------------------

	public class searchname extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Query that is already URL-encoded, passed in by the search button.
		 */
		String query;

		/**
		 * A new instance is created for each search, holding its own query.
		 */
		searchname(String query) {
			this.query = query;
		}

		/**
		 * Runs on the UI thread before the request; the progress bar is hidden again in
		 * `onPostExecute`.
		 */
		protected void onPreExecute() {
			progress.setVisibility(View.VISIBLE);
		}

		/**
		 * Fetches and parses the result in the background, filling the Activity's parallel arrays.
		 * Returns true only if the `posts` array had at least one entry, and false on any IO, URL
		 * or JSON error.
		 */
		@Override
		protected Boolean doInBackground(Void... params) {
			HttpURLConnection urlConnection = null;
			boolean status = false;

			try {

				URL url = null;
				// The endpoint is chosen from the spinner position read at the time this task
				// runs.
				if (noheserch == 0) {
					url = new URL(readserach(query));
				}
				if (noheserch == 1) {
					url = new URL(readserach1(query));
				}
				if (noheserch == 2) {
					url = new URL(readserach2(query));
				}
				urlConnection = (HttpURLConnection) url.openConnection();
				// Only the connect timeout is set, at 3000 ms; reading has no timeout set here.
				urlConnection.setConnectTimeout(3000);
				int statusCode = urlConnection.getResponseCode();

				if (statusCode == HttpURLConnection.HTTP_OK) {

					BufferedReader in = new BufferedReader(
							new InputStreamReader(
									urlConnection.getInputStream(), "UTF-8"));

					if (in != null) {

						StringBuilder strBuilder = new StringBuilder();

						int b = 0;
						// Reads one char at a time until end of stream, then parses the whole text
						// as a single JSON object.
						while ((b = in.read()) != -1) {
							strBuilder.append((char) b);
						}
						String serverResponse = strBuilder.toString();

						JSONObject jsonObject = new JSONObject(serverResponse);

						// The response must be an object with a `posts` array; a missing key
						// throws `JSONException` and the task returns false.
						JSONArray jsonArray = jsonObject.getJSONArray("posts");
						// `line` is updated only here, so after a failed request it keeps the
						// count from the last parsed response.
						dataline0 = jsonArray.length();
						line = dataline0;

						// Every array is reallocated to the new length before filling, keeping all
						// of them the same size and aligned by index.
						citiesfa = new String[dataline0];
						citiesen = new String[dataline0];
						tehdadDaste = new String[dataline0];
						dastenames0 = new String[dataline0];
						dastenames1 = new String[dataline0];
						dastenames2 = new String[dataline0];
						dastenames3 = new String[dataline0];
						dastenames4 = new String[dataline0];
						dastenames5 = new String[dataline0];
						dastenames6 = new String[dataline0];
						dastenames7 = new String[dataline0];
						dastenames8 = new String[dataline0];
						codeverod = new String[dataline0];
						adress = new String[dataline0];
						raste0 = new String[dataline0];
						raste1 = new String[dataline0];
						raste2 = new String[dataline0];
						weburl = new String[dataline0];

						// Each `posts` object must contain every key read below, otherwise parsing
						// stops with `JSONException` and the task returns false.
						for (int i = 0; i < dataline0; i++) {

							citiesfa[i] = jsonArray.getJSONObject(i)
									.getString("cityfa").toString();
							citiesen[i] = jsonArray.getJSONObject(i)
									.getString("cityen").toString();

							tehdadDaste[i] = jsonArray.getJSONObject(i)
									.getString("tehdaddaste").toString();
							dastenames0[i] = jsonArray.getJSONObject(i)
									.getString("dastenames0").toString();
							dastenames1[i] = jsonArray.getJSONObject(i)
									.getString("dastenames1").toString();
							dastenames2[i] = jsonArray.getJSONObject(i)
									.getString("dastenames2").toString();
							dastenames3[i] = jsonArray.getJSONObject(i)
									.getString("dastenames3").toString();
							dastenames4[i] = jsonArray.getJSONObject(i)
									.getString("dastenames4").toString();
							dastenames5[i] = jsonArray.getJSONObject(i)
									.getString("dastenames5").toString();
							dastenames6[i] = jsonArray.getJSONObject(i)
									.getString("dastenames6").toString();
							dastenames7[i] = jsonArray.getJSONObject(i)
									.getString("dastenames7").toString();
							dastenames8[i] = jsonArray.getJSONObject(i)
									.getString("dastenames8").toString();
							// ///////////////////کد ورود//////////////
							codeverod[i] = jsonArray.getJSONObject(i)
									.getString("codeverod").toString();
							adress[i] = jsonArray.getJSONObject(i)
									.getString("adress").toString();
							raste0[i] = jsonArray.getJSONObject(i)
									.getString("raste0").toString();
							raste1[i] = jsonArray.getJSONObject(i)
									.getString("raste1").toString();
							raste2[i] = jsonArray.getJSONObject(i)
									.getString("raste2").toString();
							weburl[i] = jsonArray.getJSONObject(i)
									.getString("weburl").toString();

						}

						// An empty `posts` array still replaces the arrays, with length 0, but
						// reports false.
						if (dataline0 >= 1) {
							status = true;
						}

					}
					in.close();
				}

			} catch (MalformedURLException e) {

				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				urlConnection.disconnect();
			}
			return status;
		}

		/**
		 * Runs on the UI thread: hides the progress bar, builds the displayed list and the
		 * `jaygah` map, or shows a not-found toast.
		 */
		@Override
		public void onPostExecute(final Boolean result) {

			// The toast is shown only when `line` is 0, either from an empty parsed result or
			// because no response has been parsed yet.
			if (!result) {
				progress.setVisibility(View.INVISIBLE);
				if (line == 0) {

					Toast.makeText(searchfroshgah.this,
							"موردی یافت نشد",Toast.LENGTH_LONG)
							.show();
				}

			}

			// Reached only when at least one entry was parsed; the `line == 0` branch below cannot
			// fire in that case.
			if (result) {
				if (line > 0) {
					progress.setVisibility(View.INVISIBLE);
					int j = 0;
					// `jaygah` is sized to the full response even when fewer rows are shown; only
					// its first `citiesfa2.length` slots are used.
					jaygah = new int[dataline0];

					// With `modir` 0, entries with an empty `cityfa` are dropped. For names `{A,
					// "", B}`, this gives `citiesfa2 = {A, B}` and `jaygah = {0, 2}`.
					if (Splash.modir == 0) {
						citiesfa1 = new String[dataline0];
						for (int i = 0; i < dataline0; i++) {

							if (citiesfa[i].compareTo("") != 0) {
								citiesfa1[j] = citiesfa[i];
								jaygah[j] = i;
								j++;
							}
						}
						// The compacted list is copied into an exact-length array because the
						// adapter shows every element of its backing array.
						citiesfa2 = new String[j];
						for (int i = 0; i < j; i++) {

							citiesfa2[i] = citiesfa1[i];

						}
					}

					// With `modir` 1, every entry is kept, empty names are replaced with a fixed
					// label, and `jaygah` is the identity map.
					if (Splash.modir == 1) {
						citiesfa2 = new String[dataline0];
						for (int i = 0; i < dataline0; i++) {

							if (citiesfa[i].compareTo("") == 0) {
								citiesfa[i] = "در حال ساخت";
							}
							citiesfa2[i] = citiesfa[i];
							jaygah[i] = i;

						}

					}

					// The adapter is installed only when there is something to show.
					if (dataline0 > 0) {
						if (citiesfa2.length > 0) {

							listS.setAdapter(new froshgahAdapter());
						}
					}

					// An empty display list clears the adapter so no stale rows stay clickable.
					if (dataline0 == 0 || citiesfa2.length == 0) {

						listS.setAdapter(null);
					}

				}
				// `result` is true only when the count was at least 1, and `line` was set to that
				// same count.
				if (line == 0) {

					Toast.makeText(searchfroshgah.this,
							"موردی یافت نشد",Toast.LENGTH_LONG)
							.show();
				}

			}

		}

	}

}
