/*
 * Lists stores for a chosen city and category, or the user's saved favourites, and hands the
 * picked store on to the next screens. onCreate builds the views and dialogs, then starts a load.
 * In list mode readcity fetches the store rows as JSON into parallel arrays, and an "all" request
 * chains into readdasste, whose posts fill an eight-tile product strip through addto. In
 * favourites mode the store rows come from favfroshgah.txt instead. froshgahAdapter shows the
 * rows, and a tap writes code1.txt and city.txt, clears cached files, copies the row into Splash
 * statics and opens avali or the panelmodir dialog, with state shared through static fields, files
 * under Android/data/<nbarname> on external storage, and one retry counter both tasks update.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class city extends Activity {

    /**
     * Folder name used in every external storage path here, so every file this class reads or
     * writes lives under Android/data/ followed by this value.
     */
    public static String nbarname = "com.drasaro.kala";
    public static String[] ostan;
    /**
     * Category labels, filled with 15 entries in onCreate. The filter grid's position,
     * rasteentekhabi and the numeric raste codes of each store all index into this array, so its
     * order has to match the numbers the server and the stored rows use.
     */
    public static String[] rastenames;
    /**
     * Parallel arrays read from ostanall.txt: shahrF holds the names shown in the city picker and
     * shahrE the matching ids used to build request and image host names. In favourites mode
     * onCreate replaces shahrE with one id per stored row, so its index then follows the store
     * list rather than the city list.
     */
    public static String[] shahrE;
    public static String[] shahrF;


    TextView froshgahtxt;
    TextView tozihtxt;
    TextView tozihtxt0;
    TextView tozihtxt1;
    TextView tozihtxt2;
    TextView tozihtxt3;
    TextView tozihtxt4;
    TextView mojaveztxt;
    TextView tablightxt2;
    TextView shahrtxt;

    ImageView image;
    ImageView b22;
    TextView roj0;
    TextView roj1;
    TextView roj2;
    TextView roj0r;
    TextView roj1r;
    TextView roj0s;
    TextView roj1s;

    Button citychangedialog;
    /**
     * Instance counters reused by several loops and handlers: code-file parsing, favourites
     * parsing, the favourites rewrite and the price formatting in addto. Each use sets them before
     * reading, so no value carries meaning from one call to the next.
     */
    int i;
    int j;
    /**
     * Shorter side of the screen in pixels, recomputed in onCreate and addto and used to size the
     * four bottom buttons and the product tiles.
     */
    int size;
    /**
     * Per-store parallel arrays: entry n of each describes row n, filled by readcity from JSON or
     * by the favourites parser in onCreate. froshgahAdapter and the item click handler index them
     * all with the same position, so every array has to keep the same row order and length.
     */
    String[] dastenames0;
    String[] dastenames1;
    String[] dastenames2;
    String[] dastenames3;
    String[] dastenames4;
    String[] dastenames5;
    String[] dastenames6;
    String[] dastenames7;
    String[] dastenames8;
    String[] weburl;
    String[] adress;
    String str;
    String str1;
    /**
     * Row style switch read by froshgahAdapter (1 inflates citylist, 2 inflates citylist2) and by
     * onCreate to show only the button for the other style. Being static, it keeps its value
     * across the finish-and-restart the theme buttons trigger.
     */
    public static int theme = 2;

    private ProgressDialog progress;

    public static int ostaneentekhabi = 0;
    /**
     * Header mode: 1 after a city pick, 2 after a category pick or a filter button; the home
     * button shows the current category name only when it is 2.
     */
    public static int shahr = 1;
    /**
     * Index of the current city into shahrF and shahrE; onCreate sets it to 0 on a list-mode start
     * and the city picker changes it.
     */
    public static int cityeentekhabi = 0;
    /**
     * Row of the store last picked (0 when alldata is used); the panel buttons and dialog 0 take
     * the server's expected code from codeverod at this index.
     */
    public static int froshgahtekhabi = 0;
    public static String cityselectet = "";
    /**
     * 1 when the last connectivity check found an active, connected and available network,
     * otherwise 0; each handler that restarts a network screen checks it first.
     */
    int connectast=0;
    /**
     * Record counts found by counting '#' in ostanall.txt (linefile) and favfroshgah.txt
     * (linefile1); they size the arrays their parsers fill. linefile1 also bounds the rewrite in
     * generateNoteOnSDnewfav and picks the delete branch in dialog 1.
     */
    int linefile = 0;
    int linefile1 = 0;
    /**
     * Base address for tile images in addto; each image path is this value plus daste0/, the
     * cleaned axname and .jpg.
     */
    public static String imageadress = "";
    DisplayMetrics displaymetrics;
    int displaywidth;
    int displayheigh;
    /**
     * Request template for readcity, in which readcityfromweb swaps the #@# marker for the query.
     * The host part is rebuilt from shahrE whenever a city is chosen, so requests follow
     * cityeentekhabi.
     */
    String cityurl="http://shop.example/city/readodb.php?p1=#@#";
    /**
     * Row count of the latest reply, set to 0 in each task's onPreExecute and then to the length
     * of the posts array; readcity uses it to size the store arrays and its result handler uses it
     * as a guard.
     */
    int dataline0=0;
    /**
     * Chosen category position; 0 makes readcity ask for "all", any other value is sent as its
     * number.
     */
    int rasteentekhabi=0;
    /**
     * Query of the last readcity that failed, kept so dialog 3's retry button can resend the same
     * request.
     */
    String lastquery="";
    public ImageLoader imageLoader;
    Typeface face;
    Typeface face1;
    Typeface face2;
    Typeface face3;
    Typeface face4;
    Typeface face5;
    /**
     * Retry count shared by readcity (up to 10 tries) and readdasste (up to 5). It is set back to
     * 0 before a fresh chain starts, so each new chain gets its full allowance.
     */
    int refresh=0;
    /**
     * Favourites row picked by long press; generateNoteOnSDnewfav skips this row when rewriting
     * the file, and dialog 1 deletes the per-store file named after it.
     */
    int deleteitem=0;
    /**
     * Column index readdasste writes into; nothing in this class changes it, so downloaded posts
     * land in column 0 of the D0 tables.
     */
    int Daste=0;
    /**
     * Product tables of 100 by 100 entries. readdasste stores post i in row i, column Daste, and
     * addto reads rows 0 to 7 of column position, so both indices have to agree for the tiles to
     * show the downloaded posts.
     */
    String[][] postidD0 = new String[100][100];
    String[][] honvanD0 = new String[100][100];
    String[][] timeD0 = new String[100][100];
    String[][] ghimatD0 = new String[100][100];
    String[][] axnameD0 = new String[100][100];
    /**
     * Column addto reads; kept at 0 in this class, matching Daste.
     */
    int position = 0;

    String[] raste0;
    String[] raste1;
    String[] raste2;
    /**
     * When 1, onCreate plays the intro overlay once and sets it back to 0, so later restarts of
     * this activity skip it.
     */
    public static int starter;
    String[] tablightxt;
    String tablightxt1;
    /**
     * Expected entry code for the picked store. It starts from the server's codeverod value and is
     * replaced by the code stored in code1.txt when that file parses, then compared with the text
     * in mojavezcode.
     */
    public static String codeverod1;
    String[] codeverod;
    String[] citiesen;
    String[] citiesfa;
    /**
     * citiesfa1 is a scratch buffer for the non-empty names; citiesfa2 is the array
     * froshgahAdapter actually shows.
     */
    String[] citiesfa1;
    String[] citiesfa2;
    String[] tehdadDaste;
    Dialog cityshahr;
    Dialog mojavez;
    Button mojavezok;
    EditText mojavezcode;
    Button mojavezback;
    GridView listfilter;
    TextView allcitytxt;
    Dialog filterdaste;
    Dialog searchD;
    Dialog khata;
    Dialog addr;
    Dialog panelmodir;
    ListView listfroshgah;
    ListView listshahr;
    /**
     * Set to 1 once readdasste has succeeded.
     */
    int okdownload=0;
    ScrollView scroll1;
    ScrollView start1;
    Dialog khoroj1;
    String temp3="";
    Button b1;
    Button b2;
    Button b2r;
    Button b3;
    Button b1r;
    Button b1s;
    Button b2s;
    ImageView allcity;
    ImageView alldata;
    ImageView homeax;
    ImageView listhaax;
    ImageView charkhan;
    ImageView exit1;
    ImageView exit2;
    ImageView filter;
    ImageView filterbb;
    ImageView filterbb2;
    ImageView search_2;
    ImageView themechange;
    ImageView themechange2;
    RelativeLayout home1;
    RelativeLayout listha;
    RelativeLayout ba2;
    RelativeLayout r5;
    LinearLayout r55;
    RelativeLayout r6;
    RelativeLayout r9;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, which would otherwise find
		// nothing and return null.
		setContentView(R.layout.city);		
		scroll1 = (ScrollView)findViewById(R.id.scroll1);
		// Fonts are loaded from the app's assets; face3 labels most buttons and titles, face5 the
		// body texts, and face and face4 are each used by a single view.
		face=Typeface.createFromAsset(getAssets(), "font/bkodak.TTF");
		face1=Typeface.createFromAsset(getAssets(), "font/bnazanin.TTF");
		face2=Typeface.createFromAsset(getAssets(), "font/BKamran.TTF");
		face3=Typeface.createFromAsset(getAssets(), "font/fantezi.TTF");
		face4=Typeface.createFromAsset(getAssets(), "font/dastnevis.TTF");
		face5=Typeface.createFromAsset(getAssets(), "font/IRANSans1.TTF");
		//====================================Start1===========================================
		if (starter==1){starter=0;
			// Intro overlay: start1 is stretched to full height and shows one slogan picked at
			// random, starts fading after 1.5 s and is collapsed to zero height after 3.5 s. Both
			// delays count from this point, so the collapse lands 2 s after the fade begins.
			start1 = (ScrollView)findViewById(R.id.start1);
		 	ViewGroup.LayoutParams params = start1.getLayoutParams();
			params.height=android.view.ViewGroup.LayoutParams.MATCH_PARENT;
			start1.setLayoutParams(params);
		roj2 = (TextView)findViewById(R.id.roj2);
		roj2.setText("نیازمندی ها");
		roj2.setTypeface(face3);
		tablightxt =new String[]{"بخرید، بفروشید و لذت ببرید","تجربه یک خرید آسان و امن","برترین فروشگاه ها و مارک های معتبر","اپلیکیشنی متفاوت و منحصر بفرد"," ده ها فروشگاه معتبر و برند جهانی","کیفیت، دقت و امنیت","متفاوت باشید !","بیش از یی هزار محصول متفاوت !","کاملترین اپلیکیشن فروشگاهی","تنها سامانه فروشگاهی در ایران","سامانه فروشگاهی منحصر بفرد"};
		Random r=new Random();
		 // nextInt(length) returns 0 to length-1, here 0 to 10 for the 11 slogans. This local i
		 // hides the field i for the rest of the block.
		 int i = r.nextInt(tablightxt.length);
		 tablightxt1=tablightxt[i];
		 tablightxt2 = (TextView)findViewById(R.id.tablightxt2);
		 tablightxt2.setTypeface(face3);
		 tablightxt2.setText(""+tablightxt1);
		 int t=1500;new Handler().postDelayed(new Runnable() {public void run() {start1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out1));}}, t);
		 t=3500;new Handler().postDelayed(new Runnable() {@SuppressWarnings("deprecation")
		public void run() {ViewGroup.LayoutParams paramsa1 = start1.getLayoutParams();
													// Zero height takes the overlay out of view without
													// removing it from the layout, and its background is
													// swapped at the same moment.
													paramsa1.height=0;
													start1.setLayoutParams(paramsa1);
													start1.setBackgroundResource(R.drawable.zreo);
		 											}}, t);
		}
		//====================================StartEnd1===========================================
		//====================================tozih===========================================
		 tozihtxt = (TextView)findViewById(R.id.tozihtxt);
		// tozihtxt1 starts collapsed; the home button and category picks reopen it to WRAP_CONTENT
		// when they put text in it.
		tozihtxt1 = (TextView)findViewById(R.id.tozihtxt1);
		MarginLayoutParams p33 = (MarginLayoutParams) tozihtxt1.getLayoutParams();
		p33.height = 0;
		tozihtxt1.setLayoutParams(p33);
		//====================================r7===========================================
		RelativeLayout r7 = (RelativeLayout)findViewById(R.id.r7);
		// r7 and r72 hold the product strip and stay collapsed until addto opens them after
		// readdasste succeeds.
		MarginLayoutParams p777 = (MarginLayoutParams) r7.getLayoutParams();
		p777.height = 0;
		r7.setLayoutParams(p777);
		//====================================r72===========================================
		RelativeLayout r77 = (RelativeLayout)findViewById(R.id.r72);
		MarginLayoutParams p7777 = (MarginLayoutParams) r77.getLayoutParams();
		p7777.height = 0;
		r77.setLayoutParams(p7777);
		//===================================================================
	    	r9 = (RelativeLayout)findViewById(R.id.r9);
	    	
	    	// ba2 starts collapsed and is opened here only in favourites mode; a successful
	    	// readdasste opens it in either mode.
	    	ba2 = (RelativeLayout)findViewById(R.id.ba2);
	 		MarginLayoutParams p52 = (MarginLayoutParams) ba2.getLayoutParams();
	 		p52.height = 0;
	 		ba2.setLayoutParams(p52);
	 		if (Splash.froshgahfavast==1){
	    	ba2 = (RelativeLayout)findViewById(R.id.ba2);
	 		MarginLayoutParams p512 = (MarginLayoutParams) ba2.getLayoutParams();
	 		p512.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	 		ba2.setLayoutParams(p512);}
	 		    	
	    	r6 = (RelativeLayout)findViewById(R.id.r6);
			MarginLayoutParams p2 = (MarginLayoutParams) r6.getLayoutParams();
			p2.height = 0;
			r6.setLayoutParams(p2);
			// Splash.ok starts at 0 each time this screen is built and is set to 1 only when an
			// entered or stored code matches codeverod1.
			Splash.ok=0;
			//====================================KhataDialog===========================================
		 	khata = new Dialog(this);
		 	// Error dialog shown when a task runs out of retries. Its first button reloads the
		 	// whole screen when the device is online, its image button only closes it, and its
		 	// third button closes it and opens the category grid.
		 	khata.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 	khata.setContentView(R.layout.khata);
		 	 // b1, b2, roj0 and roj1 are reassigned for each dialog built below. Click listeners
		 	 // read the field when clicked, not when built, so once onCreate is done b1 and b2
		 	 // refer to the panelmodir buttons.
		 	 b1 = (Button)khata.findViewById(R.id.b1);
		 	 b22 = (ImageView)khata.findViewById(R.id.b22);
		 	b3 = (Button)khata.findViewById(R.id.b3);
		 	b1.setText("تلاش مجدد");
		 	b3.setText("تغییر دسته");
		 	b1.setTypeface(face3);
		 	b3.setTypeface(face3);
		 	roj0 = (TextView)khata.findViewById(R.id.roj0);
			roj1 = (TextView)khata.findViewById(R.id.roj1);
			charkhan = (ImageView)findViewById(R.id.charkhan);
			
			roj0.setText("❎ خطا در برنامه");
			roj0.setTypeface(face3);
			roj1.setText("\n"+
			        "خطای بوجود آمده به یکی از دو دلیل زیر است :\n"+
			        "\n"+
			        "\n"+
			        "✅ عدم ارتباط با سرور برنامه\n"+
			        "\n"+
			        "✅ عدم وجود اطلاعات در دسته انتخابی\n");
			roj1.setTypeface(face3);
			b1.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v)
				{b1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				refresh=0;
				// getActiveNetworkInfo returns null when no network is active, so the null test
				// comes first; otherwise the network must be both connected and available to
				// count.
				ConnectivityManager m1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo n1 = m1.getActiveNetworkInfo();
				if (n1 != null && n1.isConnected()&&n1.isAvailable()) {connectast=1;}else {connectast=0;}
						if (connectast==1){
							// Finishing and starting a new instance reruns onCreate, which repeats
							// the whole load; the empty bundle carries nothing, since state
							// travels through static fields and files.
							Intent runlist = new Intent(city.this,city.class);

							 Bundle bundle = new Bundle();
							 runlist.putExtras(bundle);
                             finish();
							 startActivity(runlist);}	
						 
						 if (connectast==0)Toast.makeText(city.this, "دستگاه به اینترنت وصل نیست",20).show();
					 khata.dismiss();
					  
					}
				});
			b22.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v)
				{b22.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
					khata.dismiss();
				}
			});
				b3.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v)
					{b3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
					// A new filteradaptor is set each time the grid opens, reading rastenames as
					// it stands at that moment.
					khata.dismiss();
					filterdaste.show();
					listfilter.setAdapter(new filteradaptor());
				}
				});
				
			//====================================khoroj1Dialog===========================================
		 	khoroj1 = new Dialog(this);
		 	// Exit confirmation shown by the back button: the first button finishes the activity
		 	// and ends the process with System.exit(0), the second only closes the dialog.
		 	khoroj1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 	khoroj1.setContentView(R.layout.khoroj1);
		 	 b1 = (Button)khoroj1.findViewById(R.id.b1);
		 	 b2 = (Button)khoroj1.findViewById(R.id.b2);
		 	
		 	b1.setText("بلی");
		 	b2.setText("خیر");
		 	b1.setTypeface(face3);
		 	b2.setTypeface(face3);
		 	roj0 = (TextView)khoroj1.findViewById(R.id.roj0);
			roj1 = (TextView)khoroj1.findViewById(R.id.roj1);
			
			roj0.setText("خروج");
			roj0.setTypeface(face3);
			roj1.setText("\n"+
			        "آیا میخواهید از برنامه خارج شوید؟\n");
			roj1.setTypeface(face3);
			b1.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v)
				{b1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				khoroj1.dismiss();
				finish();
				System.exit(0);
				  
					}
				});
			b2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v)
				{b2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				khoroj1.dismiss();
				}
			});
			//====================================panelmodirDialog===========================================
		 	panelmodir = new Dialog(this);
		 	// Shown instead of opening avali directly when Splash.modir is 1. Both buttons work
		 	// out the expected code and the stored one; b1 opens avali with dname1=1 only on a
		 	// match and otherwise shows mojavez, while b2 always opens avali with dname1=0 and
		 	// lets the match only set Splash.ok.
		 	panelmodir.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 	panelmodir.setContentView(R.layout.panelmodir);
		 	 b1 = (Button)panelmodir.findViewById(R.id.b1);
		 	 b2 = (Button)panelmodir.findViewById(R.id.b2);
		 	
		 	b1.setText("پنل مدیریت");
		 	b2.setText("پنل کاربری");
		 	b1.setTypeface(face3);
		 	b2.setTypeface(face3);
		 	roj0 = (TextView)panelmodir.findViewById(R.id.roj0);
			roj1 = (TextView)panelmodir.findViewById(R.id.roj1);
			
			roj0.setText("ورود مدیر");
			roj0.setTypeface(face3);
			roj1.setText("\n"+
			        "گزینه مورد نظر را انتخاب کنید\n");
			roj1.setTypeface(face3);
			b1.setOnClickListener(new View.OnClickListener() {
					
				@Override
				public void onClick(View v)
				{b1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
					panelmodir.dismiss();
					// The server value for the chosen row is the fallback; code1.txt, written on
					// every row pick, overrides it whenever it parses.
					codeverod1=codeverod[froshgahtekhabi];
					String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+nbarname+"/code1.txt"; 
					File myFile1 = new File(path);
					String path1="";
					int shroh = 0;
					char temp1;
					// code1.txt holds ;<random>.<code>a<random>; and the code is taken from between '.' and 'a'
					if (myFile1.exists()){path1="/sdcard/Android/data/"+nbarname+"/code1.txt";
						
							// readcode returns an empty string on a read failure. Each while loop
							// ends only on its delimiter or on the StringIndexOutOfBoundsException
							// charAt throws past the end, which the catch absorbs, leaving
							// codeverod1 at the fallback. For ";12.K9a7;" the scans stop at the
							// ';' at 0, then collect "12" up to the '.' at 3 (discarded), then
							// collect "K9" up to the 'a' at 6.
							try {str=readcode(city.this, path1);} catch (UnsupportedEncodingException e2) {}
							try {
							i=0; String temp2="";
							while (i > -1){temp1=str.charAt(i);
							if (temp1==';'){shroh=i;break;}
							i++;}
							
							temp2 = "";
							 i=shroh+1;
							while (i > -1){temp1=str.charAt(i);
							if (temp1=='.'){shroh=i;break;}
							temp2= temp2+ temp1;
							i++;}
							
							temp2 = "";
							 i=shroh+1;
							while (i > -1){temp1=str.charAt(i);
							if (temp1=='a'){shroh=i;break;}
							temp2= temp2+ temp1;
							i++;}codeverod1=temp2;} catch (Exception e3) {}
					}		
					// code.txt holds ";<code>;" as last typed in mojavez; the text between its
					// first two ';' is put back into mojavezcode, so a code typed once is compared
					// again on later picks.
					String path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+nbarname+"/code.txt"; 
					File myFile2 = new File(path2);
					String path11="";
					if (myFile2.exists()){path11="/sdcard/Android/data/"+nbarname+"/code.txt";
					
						try {str=readcode(city.this, path11);} catch (UnsupportedEncodingException e34) {}
							try {
							i=0; String temp2="";
							while (i > -1){temp1=str.charAt(i);
							if (temp1==';'){shroh=i;break;}
							i++;}
							
							temp2 = "";
							 i=shroh+1;
							while (i > -1){temp1=str.charAt(i);
							if (temp1==';'){shroh=i;break;}
							temp2= temp2+ temp1;
							i++;}mojavezcode.setText(temp2);} catch (Exception e3) {}
					}
					Splash.ok=0;
			// compareTo returns 0 only for equal strings, so this is an exact, case-sensitive
			// match; on a match the manager route into avali is taken, otherwise mojavez asks for
			// the code.
			if (mojavezcode.getText().toString().compareTo(codeverod1)==0){Splash.ok=1;mojavez.dismiss();Splash.dname1=1;Splash.dname="farhi";
			Intent runlist2 = new Intent(city.this,avali.class);
			 
			runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle1 = new Bundle();
		runlist2.putExtras(bundle1);
		startActivity(runlist2);}
			
			if (mojavezcode.getText().toString().compareTo(codeverod1)!=0){mojavez.show();}
				
				  
					}
				});
			b2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v)
				{b2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				panelmodir.dismiss();
				
				// Same two-file lookup as the first button, but here the outcome only sets
				// Splash.ok and avali is opened either way, with dname1=0.
				codeverod1=codeverod[froshgahtekhabi];
				String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+nbarname+"/code1.txt"; 
				File myFile1 = new File(path);
				String path1="";
				int shroh = 0;
				char temp1;
				if (myFile1.exists()){path1="/sdcard/Android/data/"+nbarname+"/code1.txt";
					
						try {str=readcode(city.this, path1);} catch (UnsupportedEncodingException e2) {}
						try {
						i=0; String temp2="";
						while (i > -1){temp1=str.charAt(i);
						if (temp1==';'){shroh=i;break;}
						i++;}
						
						temp2 = "";
						 i=shroh+1;
						while (i > -1){temp1=str.charAt(i);
						if (temp1=='.'){shroh=i;break;}
						temp2= temp2+ temp1;
						i++;}
						
						temp2 = "";
						 i=shroh+1;
						while (i > -1){temp1=str.charAt(i);
						if (temp1=='a'){shroh=i;break;}
						temp2= temp2+ temp1;
						i++;}codeverod1=temp2;} catch (Exception e3) {}
				}		
				String path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+nbarname+"/code.txt"; 
				File myFile2 = new File(path2);
				String path11="";
				if (myFile2.exists()){path11="/sdcard/Android/data/"+nbarname+"/code.txt";
				
					try {str=readcode(city.this, path11);} catch (UnsupportedEncodingException e34) {}
						try {
						i=0; String temp2="";
						while (i > -1){temp1=str.charAt(i);
						if (temp1==';'){shroh=i;break;}
						i++;}
						
						temp2 = "";
						 i=shroh+1;
						while (i > -1){temp1=str.charAt(i);
						if (temp1==';'){shroh=i;break;}
						temp2= temp2+ temp1;
						i++;}mojavezcode.setText(temp2);} catch (Exception e3) {}
				}
				Splash.ok=0;
		if (mojavezcode.getText().toString().compareTo(codeverod1)==0){
			Splash.ok=1;
		}
		Splash.dname1=0;Splash.dname="asli";
		Intent runlist2 = new Intent(city.this,avali.class);
		 
		runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	Bundle bundle1 = new Bundle();
	runlist2.putExtras(bundle1);
	startActivity(runlist2);
	
				}
			});
				
				//====================================Text===========================================
				TextView niazmanditxt = (TextView)findViewById(R.id.niazmanditxt);
				niazmanditxt.setTypeface(face4);
				niazmanditxt.setText("نیازمندی");
				tozihtxt.setTypeface(face3);
				tozihtxt1.setTypeface(face5);
				
				// size is the shorter screen side and each of the four bottom buttons gets a
				// quarter of it; on a 720 by 1280 screen size is 720 and each button is 180 px
				// wide.
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				displaywidth = displaymetrics.widthPixels;
				displayheigh = displaymetrics.heightPixels;
					
				RelativeLayout r8 = (RelativeLayout)findViewById(R.id.r8);
				RelativeLayout r9 = (RelativeLayout)findViewById(R.id.r9);
				RelativeLayout listha = (RelativeLayout)findViewById(R.id.listha);
				RelativeLayout home1 = (RelativeLayout)findViewById(R.id.home1);
				MarginLayoutParams p311 = (MarginLayoutParams) r8.getLayoutParams();
				
				MarginLayoutParams p44 = (MarginLayoutParams) r9.getLayoutParams();
				
				
				MarginLayoutParams p455 = (MarginLayoutParams) listha.getLayoutParams();
				
				MarginLayoutParams p466 = (MarginLayoutParams) home1.getLayoutParams();
				
				//=============================================MArgin1============================
				
				if (displaywidth>displayheigh){size=displayheigh;}
				if (displaywidth<=displayheigh){size=displaywidth;}
				p311.width =size/4 ;
				p44.width =size/4 ;
				p455.width =size/4 ;
				p466.width =size/4;
				r8.setLayoutParams(p311);
				r9.setLayoutParams(p44);
				listha.setLayoutParams(p455);
				home1.setLayoutParams(p466);
				//=============================================HomeTafsili1============================
				RelativeLayout home11 = (RelativeLayout)findViewById(R.id.home1);
				homeax = (ImageView)findViewById(R.id.homeax);
				listhaax = (ImageView)findViewById(R.id.listhaax);
				home11.setOnClickListener(new View.OnClickListener() {
						@Override
			            public void onClick(View v) {
						homeax.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
						homeax.setBackgroundResource(R.drawable.homesite);
						listhaax.setBackgroundResource(R.drawable.listax0);
						filter.setBackgroundResource(R.drawable.filterax0);
						if (Splash.froshgahfavast==0){rasteentekhabi=0;listfroshgah.setAdapter(null);
							
							  
							String query = ""+rasteentekhabi;
							 
							tozihtxt1.setText("");
							MarginLayoutParams p33 = (MarginLayoutParams) tozihtxt1.getLayoutParams();
							p33.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
							tozihtxt1.setLayoutParams(p33);
							if (rasteentekhabi!=0){new readcity(query).execute();}
						
							if (rasteentekhabi==0){query = "all";
							new readcity(query).execute();}   
							
						}
						// With shahr at 2 the second header line shows the current category name,
						// with 1 a fixed label; in both cases it is reopened to WRAP_CONTENT and
						// r6 is collapsed.
						if (shahr==2){
							tozihtxt.setText(shahrF[cityeentekhabi]);
							tozihtxt1.setText(rastenames[rasteentekhabi]);}
						if (shahr==1){tozihtxt.setText(shahrF[cityeentekhabi]);
						tozihtxt1.setText("جدیدترین ها");}
						RelativeLayout r6 = (RelativeLayout)findViewById(R.id.r6);
						MarginLayoutParams p2 = (MarginLayoutParams) r6.getLayoutParams();
						p2.height = 0;
						r6.setLayoutParams(p2);
						MarginLayoutParams p33 = (MarginLayoutParams) tozihtxt1.getLayoutParams();
						p33.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
						tozihtxt1.setLayoutParams(p33);
						}
				});
				//=============================================ListHaTafsili============================
				RelativeLayout listha1 = (RelativeLayout)findViewById(R.id.listha);
				//====================================cityshahrDialog========================================
				cityshahr = new Dialog(this);
				// City picker: rows come from shahrF through shahrAdapter1. A pick sets shahr to 1
				// and cityeentekhabi to the row, hides the second header line and, in list mode,
				// points cityurl at the chosen city's host and loads "all".
				cityshahr.requestWindowFeature(Window.FEATURE_NO_TITLE);
				cityshahr.setContentView(R.layout.cityshahrd);
				tozihtxt2 = (TextView)cityshahr.findViewById(R.id.tozihtxt2);
				tozihtxt2.setTypeface(face3);
				tozihtxt2.setText("انتخاب شهر یا دسته");
				
				exit2 = (ImageView)cityshahr.findViewById(R.id.exit2);
				exit2.setOnClickListener(new View.OnClickListener() {
						
					@Override
					public void onClick(View v)
				{exit2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
					
							 cityshahr.dismiss();
					
					}
				});
				listshahr = (ListView) cityshahr.findViewById(R.id.listshahr);
				listshahr.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id)
					{
						homeax.setBackgroundResource(R.drawable.homesite);
						listhaax.setBackgroundResource(R.drawable.listax0);
						filter.setBackgroundResource(R.drawable.filterax0);
						shahr=1;
						cityeentekhabi= position;
						
						tozihtxt.setText(shahrF[cityeentekhabi]);tozihtxt1.setText("");
						MarginLayoutParams p33 = (MarginLayoutParams) tozihtxt1.getLayoutParams();
						p33.height = 0;
						tozihtxt1.setLayoutParams(p33);
						if (Splash.froshgahfavast==0){
							// The city id fills both the host name and the first path segment of
							// the template, and the #@# marker is left for readcityfromweb.
							cityurl="http://"+shahrE[cityeentekhabi]+".shopnet.example/"+shahrE[cityeentekhabi]+"/city/readodb.php?p1=#@#";
						
									String query = "all";
									new readcity(query).execute();
							}
						cityshahr.dismiss();
					}
							
				});
				
				//====================================Listha Click & Dialog===========================================
				listha1.setOnClickListener(new View.OnClickListener() {
						@Override
			            public void onClick(View v) {
						listhaax.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
						homeax.setBackgroundResource(R.drawable.homesite0);
						listhaax.setBackgroundResource(R.drawable.listax);
						filter.setBackgroundResource(R.drawable.filterax0);
							RelativeLayout r6 = (RelativeLayout)findViewById(R.id.r6);
							MarginLayoutParams p2 = (MarginLayoutParams) r6.getLayoutParams();
							p2.height = 0;
							r6.setLayoutParams(p2);
							cityshahr.show();
							listshahr.setAdapter(new shahrAdapter1());listshahr.setSelection(0);
						
						}
				});
						
					themechange = (ImageView)findViewById(R.id.themechange);
					themechange2 = (ImageView)findViewById(R.id.themechange2);
					// The two theme buttons set the static theme and restart the activity.
					// froshgahAdapter picks the row layout only when it inflates a new row, so the
					// restart is what makes the other style show.
					themechange.setOnClickListener(new View.OnClickListener() {
							
						@Override
						public void onClick(View v)
						{themechange.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
						theme=1;
						Intent runlist2 = new Intent(city.this,city.class);
						 
						
					Bundle bundle1 = new Bundle();
					runlist2.putExtras(bundle1);
                    finish();
					startActivity(runlist2);
						}
					});
					themechange2.setOnClickListener(new View.OnClickListener() {
							
						@Override
						public void onClick(View v)
						{themechange2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
						theme=2;
						Intent runlist2 = new Intent(city.this,city.class);
						 
						
					Bundle bundle1 = new Bundle();
					runlist2.putExtras(bundle1);
                    finish();
					startActivity(runlist2);
						}
					});
					filter = (ImageView)findViewById(R.id.filter);
					
					//====================================FilterDialog===========================================
					
					
					filterdaste = new Dialog(this);
					filterdaste.requestWindowFeature(Window.FEATURE_NO_TITLE);
					filterdaste.setContentView(R.layout.filterdaste);
					tozihtxt0 = (TextView)filterdaste.findViewById(R.id.tozihtxt0);
					tozihtxt0.setTypeface(face3);
					tozihtxt0.setText("انتخاب گروه بندی");
					tozihtxt3 = (TextView)findViewById(R.id.tozihtxt3);
					tozihtxt3.setTypeface(face5);
					tozihtxt3.setText("جدیدترین محصولات");
					
					tozihtxt4 = (TextView)findViewById(R.id.tozihtxt4);
					tozihtxt4.setTypeface(face5);
					tozihtxt4.setText("لیست فروشگاه ها");
					// Only one of filterbb and filterbb2 is visible: filterbb2 in favourites mode,
					// where the section title also changes. Both run the same handler body.
					filterbb = (ImageView)findViewById(R.id.filterbb);
					filterbb2 = (ImageView)findViewById(R.id.filterbb2);
					filterbb2.setVisibility(View.INVISIBLE);
					if (Splash.froshgahfavast==1){
						filterbb2.setVisibility(View.VISIBLE);filterbb.setVisibility(View.INVISIBLE);
				tozihtxt4.setText("فروشگاه های مورد علاقه");
				}
					// alldata behaves like picking row 0 of the list: it runs the same code-file
					// write, cache cleanup, city.txt write, Splash copy, service start and
					// navigation as the item click handler, so the store arrays must already be
					// filled.
					alldata = (ImageView)findViewById(R.id.alldata);
					alldata.setOnClickListener(new View.OnClickListener() {
							
						@Override
						public void onClick(View v)
						{alldata.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
							froshgahtekhabi=0;
						codeverod1=codeverod[0];
						
						Random rand = new Random();  
						// nextInt(999999)+1 gives 1 to 999999. The code sits between a '.' and an
						// 'a' so the panel parsers can pull it back out; for code K9 the file
						// holds something like ";52.K9a8317;".
						int rand1 = rand.nextInt(999999) + 1;
						int rand2 = rand.nextInt(999999) + 1;
						 if (Splash.froshgahfavast==0){generateNoteOnSDcode("code1.txt",";"+rand1+"."+codeverod1+"a"+rand2+";");}
						 if (Splash.froshgahfavast==1){generateNoteOnSDcode("code1.txt",";"+rand1+"."+codeverod1+"a"+rand2+";");}
								
						// These deletions run before the new store's data is saved, so whatever
						// reads these files next finds none left from the previous store; files
						// that do not exist are skipped.
						File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/online.txt");
						if (root.exists()){root.delete();}
					    		
					    		File root1 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/onlineOld.txt");
					    		if (root1.exists()){root1.delete();}
					    		
					    		
					    		File root11 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste0.txt");
					    		if (root11.exists()){root11.delete();}
					    		
					    		File root12 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste1.txt");
					    		if (root12.exists()){root12.delete();}
					    		
					    		File root13 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste2.txt");
					    		if (root13.exists()){root13.delete();}
					    		
					    		File root14 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste3.txt");
					    		if (root14.exists()){root14.delete();}
					    		
					    		File root15 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste4.txt");
					    		if (root15.exists()){root15.delete();}
					    		
					    		File root16 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste5.txt");
					    		if (root16.exists()){root16.delete();}
					    		
					    		File root17 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste6.txt");
					    		if (root17.exists()){root17.delete();}
					    		
					    		File root18 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste7.txt");
					    		if (root18.exists()){root18.delete();}
					    		
					    		File root19 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste8.txt");
					    		if (root19.exists()){root19.delete();}
					    		
					    		File root110 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/service1.txt");
					    		if (root110.exists()){root110.delete();}
					    		
					    		File root111 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/service2.txt");
					    		if (root111.exists()){root111.delete();}
					    		
					    		File root112 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/service3.txt");
					    	if (root112.exists()){root112.delete();}
					    	
					    	// city.txt is overwritten with one ';'-separated line made of
					    	// citiesfa, citiesen, tehdadDaste and the nine dastenames values for
					    	// the row, then a newline.
					    	generateNoteOnSD("city.txt",";"+citiesfa[froshgahtekhabi]+";"+citiesen[froshgahtekhabi]+";"+tehdadDaste[froshgahtekhabi]+";"+dastenames0[froshgahtekhabi]+";"+dastenames1[froshgahtekhabi]+";"+dastenames2[froshgahtekhabi]+";"+dastenames3[froshgahtekhabi]+";"+dastenames4[froshgahtekhabi]+";"+dastenames5[froshgahtekhabi]+";"+dastenames6[froshgahtekhabi]+";"+dastenames7[froshgahtekhabi]+";"+dastenames8[froshgahtekhabi]+";");
				    		
				    		// The chosen row is copied into Splash statics for the next screens.
				    		// shahrE comes from the current city in list mode but from the row
				    		// itself in favourites mode, where each stored store keeps its own id.
				    		Splash.webname=citiesen[froshgahtekhabi];Splash.cityname=citiesfa[froshgahtekhabi];Splash.tehdadDaste1=tehdadDaste[froshgahtekhabi];
											Splash.dastename0=dastenames0[froshgahtekhabi];Splash.dastename1=dastenames1[froshgahtekhabi];
											Splash.dastename2=dastenames2[froshgahtekhabi];Splash.dastename3=dastenames3[froshgahtekhabi];
											Splash.dastename4=dastenames4[froshgahtekhabi];Splash.dastename5=dastenames5[froshgahtekhabi];
											Splash.dastename6=dastenames6[froshgahtekhabi];Splash.dastename7=dastenames7[froshgahtekhabi];
											Splash.dastename8=dastenames8[froshgahtekhabi];Splash.adress=adress[froshgahtekhabi];
											Splash.raste0=raste0[froshgahtekhabi];Splash.raste1=raste1[froshgahtekhabi];Splash.raste2=raste2[froshgahtekhabi];
											Splash.weburl1=weburl[froshgahtekhabi];
											if (Splash.froshgahfavast==0){Splash.shahrE=shahrE[cityeentekhabi];}
											if (Splash.froshgahfavast==1){Splash.shahrE=shahrE[froshgahtekhabi];}
											
											 // The service is started on every pick, before the
											 // navigation below.
											 city.this.startService(new Intent(city.this, MyService.class)); 
											// With Splash.modir 0 avali opens at once, clearing
											// activities above it; with 1 the panelmodir dialog
											// decides how it opens.
											if (Splash.modir==0){
				    		Intent runlist2 = new Intent(city.this,avali.class);
				    	runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle1 = new Bundle();
			runlist2.putExtras(bundle1);
			
			startActivity(runlist2);}
				    		
				    		if (Splash.modir==1){panelmodir.show();}}
					});	
					
					//==================FilterBB Click======================
					filterbb.setOnClickListener(new View.OnClickListener() {
							
						@Override
						public void onClick(View v)
						{filterbb.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
							// In list mode the filter button marks category mode, highlights
							// itself and opens the grid; in favourites mode it leaves that mode
							// and restarts into the normal list.
							if (Splash.froshgahfavast==0){shahr=2;
							homeax.setBackgroundResource(R.drawable.homesite0);
							listhaax.setBackgroundResource(R.drawable.listax0);
							filter.setBackgroundResource(R.drawable.filterax);
							filterdaste.show();
							listfilter.setAdapter(new filteradaptor());
							listfilter.setSelection(0);}
						if (Splash.froshgahfavast==1){Splash.froshgahfavast=0;
						Intent runlist2 = new Intent(city.this,city.class);
						 
						runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundle1 = new Bundle();
					runlist2.putExtras(bundle1);
                    finish();
					startActivity(runlist2);
						}}});
					//==================FilterBB2 Click======================
					filterbb2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v)
						{filterbb2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
							if (Splash.froshgahfavast==0){shahr=2;
							homeax.setBackgroundResource(R.drawable.homesite0);
							listhaax.setBackgroundResource(R.drawable.listax0);
							filter.setBackgroundResource(R.drawable.filterax);
							filterdaste.show();
							listfilter.setAdapter(new filteradaptor());
							listfilter.setSelection(0);}
						if (Splash.froshgahfavast==1){Splash.froshgahfavast=0;
						Intent runlist2 = new Intent(city.this,city.class);
						 
						runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundle1 = new Bundle();
					runlist2.putExtras(bundle1);
                    finish();
					startActivity(runlist2);
						}}});
					exit1 = (ImageView)filterdaste.findViewById(R.id.exit1);
					exit1.setOnClickListener(new View.OnClickListener() {
							
						@Override
						public void onClick(View v)
					{exit1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
						
					filterdaste.dismiss();
						
						}
					});
					//==================listfilter======================
					listfilter = (GridView) filterdaste.findViewById(R.id.gridfilter);
					
				    DisplayMetrics displaymetrics0 = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(displaymetrics0);
					displaywidth = displaymetrics0.widthPixels;
					displayheigh = displaymetrics0.heightPixels;
				    // Three columns with a little spacing: on a 720 px wide screen each column is
				    // 720/3-10 = 230 px.
				    listfilter.setColumnWidth((displaywidth) / 3-10);
				    listfilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				        @Override
				        public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				        	// Category picks only take effect in list mode, and the grid closes in
				        	// both modes. Position 0 is sent as "all" and any other as its number,
				        	// so the grid position is the very number the server receives.
				        	if (Splash.froshgahfavast==0){
				        	 rasteentekhabi = position;
				        	 listfroshgah.setAdapter(null);
				        	 shahr=2;
				        	 
				        	  
				        	String query = ""+rasteentekhabi;
				        	
				        	tozihtxt1.setText(rastenames[rasteentekhabi]);
				        	MarginLayoutParams p33 = (MarginLayoutParams) tozihtxt1.getLayoutParams();
							p33.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
							tozihtxt1.setLayoutParams(p33);		
				        	
				        	if (rasteentekhabi!=0){ new readcity(query).execute();}
				        	if (rasteentekhabi==0){ query = "all";
				        new readcity(query).execute();} 
							 
				        	}filterdaste.dismiss();
				        }
				    });
				    
					//====================================FilterClick===========================================
					r9.setOnClickListener(new View.OnClickListener() {
							@Override
				            public void onClick(View v) {
						// Same behaviour as filterbb, attached to the filter area at the bottom.
						filter.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
							if (Splash.froshgahfavast==0){shahr=2;
							homeax.setBackgroundResource(R.drawable.homesite0);
							listhaax.setBackgroundResource(R.drawable.listax0);
							filter.setBackgroundResource(R.drawable.filterax);
							filterdaste.show();
							listfilter.setAdapter(new filteradaptor());
							listfilter.setSelection(0);}
						if (Splash.froshgahfavast==1){Splash.froshgahfavast=0;
						Intent runlist2 = new Intent(city.this,city.class);
						 
						runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Bundle bundle1 = new Bundle();
					runlist2.putExtras(bundle1);
                    finish();
					startActivity(runlist2);
						}}
					});
								
					
		
				//=========================================================================
					 listfroshgah = (ListView) findViewById(R.id.listfroshgah);
					    DisplayMetrics displaymetrics22 = new DisplayMetrics();getWindowManager().getDefaultDisplay().getMetrics(displaymetrics22);
						displaywidth = displaymetrics22.widthPixels;
						displayheigh = displaymetrics22.heightPixels;
					    
						// Shows only the button that switches to the other row style.
						if (theme==2){themechange2.setVisibility(View.INVISIBLE);themechange.setVisibility(View.VISIBLE);}
						if (theme==1){themechange.setVisibility(View.INVISIBLE);themechange2.setVisibility(View.VISIBLE);}
						// froshgahAdapter and addto both call this loader, and the tasks started
						// later in onCreate can only report back after onCreate returns, so it
						// always exists before they use it.
						imageLoader = new ImageLoader(getApplicationContext());
						allcitytxt = (TextView)findViewById(R.id.allcitytxt);
						allcity = (ImageView)findViewById(R.id.allcity);
						// ============================================================//
					 
					 if (Splash.froshgahfavast==0){RelativeLayout r6 = (RelativeLayout)findViewById(R.id.r6);
					 	// List mode collapses r6, disables the favourites exit and hides its back
					 	// arrow, and sets the labels of the search and register buttons.
					 	MarginLayoutParams p20 = (MarginLayoutParams) r6.getLayoutParams();
					 	p20.height = 0;
					 	r6.setLayoutParams(p20);
					 	ImageView allcity = (ImageView)findViewById(R.id.allcity);
					 	allcity.setEnabled(false);
					 	ImageView back = (ImageView)findViewById(R.id.back);
						back.setVisibility(View.INVISIBLE);
						TextView textcity = (TextView)findViewById(R.id.textcity);
						textcity.setText("جستجو");
						textcity.setTypeface(face3);
						TextView sabt = (TextView)findViewById(R.id.sabt);
						sabt.setText("ثبت فروشگاه");
						sabt.setTypeface(face3);}
					 
					 
					
					 
					 // Fifteen labels; positions 1 to 14 are the category numbers that appear in
					 // raste0 to raste2 and in requests, and position 0 is the unfiltered label.
					 rastenames= new String[15];
                     rastenames[0] = "جدیدترین ها";
                     rastenames[1] = "موبایل و تبلت";
                     rastenames[2] = "کامپیوتر و لپ تاپ";
                     rastenames[3] = "زیبایی و بهداشت";
                     rastenames[4] = "سلامت و پزشکی";
                     rastenames[5] = "پوشاک، کیف و کفش";
                     rastenames[6] = "زیورآلات";
                     rastenames[7] = "صوتی و تصویری";
                     rastenames[8] = "لوازم خانگی";
                     rastenames[9] = "آموزشی و نرم افزار";
                     rastenames[10] = "دیجیتال و الکتریکی";
                     rastenames[11] = "فرهنگی و هنری";
                     rastenames[12] = "فنی و مهندسی";
                     rastenames[13] = "سرگرمی و ورزشی";
                     rastenames[14] = "صنعتی و اداری";
					    // Progress dialog set up as indeterminate and not cancellable; its only
					    // button closes it, finishes the activity and ends the process.
					    progress = new ProgressDialog(this);
					    progress.setIndeterminate(true);
					    progress.setMessage("در حال دریافت لیست فروشگاهها...");
					    progress.setCancelable(false);
					    Drawable drawable = getResources().getDrawable(R.drawable.customprogressbar2);
					    progress.setIndeterminateDrawable(drawable);
					    progress.setButton(DialogInterface.BUTTON_NEGATIVE,"خروج",new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int which) {
					            dialog.dismiss();
					            finish();
					            System.exit(0);
					        }
					    });
					    
					    
		// ostanall.txt holds one ";name;id#" record per city
		if (Splash.froshgahfavast==0){	linefile=0;
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+nbarname+"/ostanall.txt"; 
		File myFile = new File(path);
		if (myFile.exists()){
			 
			String path1="/sdcard/Android/data/"+nbarname+"/ostanall.txt";
				// readtxt returns an empty string on any failure, and an empty str1 skips both
				// passes, leaving shahrF and shahrE unassigned.
				try {str1=readtxt(city.this, path1);} catch (Exception exceptione) {str1="";}
				}
		if(str1.compareTo("")!=0){	int tehdadshakhe=str1.length();
		for (int i=0;i<tehdadshakhe;i++){
			try {char temp1;temp1=str1.charAt(i);if (temp1=='#'){linefile=linefile+1;}
			} 
			catch (Exception exceptione) {
				str1="";
			    
			    break;}
			
		}
		
		 shahrF = new String[linefile];
		 shahrE = new String[linefile];
		
		int shroh =0;char temp1;
		for (int j=0;j<linefile;j++){
			int i=shroh; String temp2="";
				while (i > -1){temp1=str1.charAt(i);
				if (temp1==';'){shroh=i;break;}i++;}
			
				i=shroh+1; temp2="";
				while (i > -1){temp1=str1.charAt(i);
				if (temp1==';'){shroh=i;break;}temp2= temp2+ temp1;i++;}
				shahrF[j]=temp2;temp2="";i=shroh+1;
				while (i > -1){temp1=str1.charAt(i);
				if (temp1=='#'){shroh=i;break;}
				temp2= temp2+ temp1;
				i++;
				}shahrE[j]=temp2;
				// Steps past the '#' so the next record's search for ';' starts after it.
				shroh=shroh+1;
				
		}} }
		// First load. List mode takes the first city, builds its request address and loads "all";
		// favourites mode resets the retry count and fetches the product strip directly, because
		// its store rows come from the file read further down.
		if (Splash.froshgahfavast==0){
			cityeentekhabi=0;tozihtxt.setText(shahrF[cityeentekhabi]);
			cityurl="http://"+shahrE[cityeentekhabi]+".shopnet.example/"+shahrE[cityeentekhabi]+"/city/readodb.php?p1=#@#";
			String query = "all";
			new readcity(query).execute();
		}
		if (Splash.froshgahfavast==1){refresh =0;Splash.webname="f0web";
	
			new readdasste("all","0").execute();}
		//=================================================
		RelativeLayout r10 = (RelativeLayout)findViewById(R.id.r10);
		r10.setOnClickListener(new View.OnClickListener() {
				@Override
	            public void onClick(View v) {
				addr.show();
				
				}
		});
		// Reuses the search dialog layout with other labels. Its first button sends the user to
		// the city picker with a hint toast, its second opens darbare.
		addr = new Dialog(this);
	 	addr.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	addr.setContentView(R.layout.searchdialog);	
	 	 b1r = (Button)addr.findViewById(R.id.b1);
	 	 b2r = (Button)addr.findViewById(R.id.b2);
	 	b1r.setText("درج آگهی رایگان");
	 	b2r.setText("ثبت فروشگاه شخصی");
	 	b1r.setTypeface(face3);
	 	b2r.setTypeface(face3);
	 	roj0r = (TextView)addr.findViewById(R.id.roj0);
		roj1r = (TextView)addr.findViewById(R.id.roj1);
	
		roj0r.setText("خروج");
		roj0r.setTypeface(face3);
		roj1r.setText("\n"+"لطفا گزینه موردنظر را انتخاب کنید"+"\n");
		roj1r.setTypeface(face3);
		b1r.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v)
			{b1r.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
			addr.dismiss();
			
			homeax.setBackgroundResource(R.drawable.homesite0);
			listhaax.setBackgroundResource(R.drawable.listax);
			filter.setBackgroundResource(R.drawable.filterax0);
				RelativeLayout r6 = (RelativeLayout)findViewById(R.id.r6);
				MarginLayoutParams p2 = (MarginLayoutParams) r6.getLayoutParams();
				p2.height = 0;
				r6.setLayoutParams(p2);
				cityshahr.show();
				listshahr.setAdapter(new shahrAdapter1());listshahr.setSelection(0);
				Toast.makeText(city.this, "گزینه درج آگهی رایگان را انتخاب کنید",Toast.LENGTH_SHORT).show();
				  
				}
			});
		b2r.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{b2r.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
			
			ImageView ax3 = (ImageView)findViewById(R.id.ax3);
			 ax3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
			Intent runlist2 = new Intent(city.this,darbare.class);
			
			Bundle bundle = new Bundle();
			runlist2.putExtras(bundle);
			startActivity(runlist2);
			addr.dismiss();
			}
		});
				
				//=================================================
		  listfroshgah.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
		        	 // Item pick: the same sequence as alldata but for the tapped position, which
		        	 // becomes froshgahtekhabi. In list mode position indexes the arrays readcity
		        	 // compacted, in favourites mode the arrays read from the file.
		        	 froshgahtekhabi=position;
		        	 
		        	codeverod1=codeverod[position];
		        	 
		        	Random rand = new Random();  
					int rand1 = rand.nextInt(999999) + 1;
					int rand2 = rand.nextInt(999999) + 1;
		        	 
					 if (Splash.froshgahfavast==0){generateNoteOnSDcode("code1.txt",";"+rand1+"."+codeverod1+"a"+rand2+";");}
					 if (Splash.froshgahfavast==1){generateNoteOnSDcode("code1.txt",";"+rand1+"."+codeverod1+"a"+rand2+";");}
							
					File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/online.txt");
					if (root.exists()){root.delete();}
				    		
				    		File root1 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/onlineOld.txt");
				    		if (root1.exists()){root1.delete();}
				    		
				    		
				    		File root11 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste0.txt");
				    		if (root11.exists()){root11.delete();}
				    		
				    		File root12 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste1.txt");
				    		if (root12.exists()){root12.delete();}
				    		
				    		File root13 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste2.txt");
				    		if (root13.exists()){root13.delete();}
				    		
				    		File root14 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste3.txt");
				    		if (root14.exists()){root14.delete();}
				    		
				    		File root15 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste4.txt");
				    		if (root15.exists()){root15.delete();}
				    		
				    		File root16 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste5.txt");
				    		if (root16.exists()){root16.delete();}
				    		
				    		File root17 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste6.txt");
				    		if (root17.exists()){root17.delete();}
				    		
				    		File root18 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste7.txt");
				    		if (root18.exists()){root18.delete();}
				    		
				    		File root19 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/daste8.txt");
				    		if (root19.exists()){root19.delete();}
				    		
				    		File root110 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/service1.txt");
				    		if (root110.exists()){root110.delete();}
				    		
				    		File root111 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/service2.txt");
				    		if (root111.exists()){root111.delete();}
				    		
				    		File root112 = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/service3.txt");
				    	if (root112.exists()){root112.delete();}
				    	
				    	generateNoteOnSD("city.txt",";"+citiesfa[position]+";"+citiesen[position]+";"+tehdadDaste[position]+";"+dastenames0[position]+";"+dastenames1[position]+";"+dastenames2[position]+";"+dastenames3[position]+";"+dastenames4[position]+";"+dastenames5[position]+";"+dastenames6[position]+";"+dastenames7[position]+";"+dastenames8[position]+";");
				    		
				    		// froshgahtekhabi was just set to position, so both indices name the
				    		// same row here.
				    		Splash.webname=citiesen[froshgahtekhabi];Splash.cityname=citiesfa[position];Splash.tehdadDaste1=tehdadDaste[position];
											Splash.dastename0=dastenames0[froshgahtekhabi];Splash.dastename1=dastenames1[froshgahtekhabi];
											Splash.dastename2=dastenames2[froshgahtekhabi];Splash.dastename3=dastenames3[froshgahtekhabi];
											Splash.dastename4=dastenames4[froshgahtekhabi];Splash.dastename5=dastenames5[froshgahtekhabi];
											Splash.dastename6=dastenames6[froshgahtekhabi];Splash.dastename7=dastenames7[froshgahtekhabi];
											Splash.dastename8=dastenames8[froshgahtekhabi];Splash.adress=adress[froshgahtekhabi];
											Splash.raste0=raste0[froshgahtekhabi];Splash.raste1=raste1[froshgahtekhabi];Splash.raste2=raste2[froshgahtekhabi];
											Splash.weburl1=weburl[froshgahtekhabi];
											if (Splash.froshgahfavast==0){Splash.shahrE=shahrE[cityeentekhabi];}
											if (Splash.froshgahfavast==1){Splash.shahrE=shahrE[position];}
											
											 city.this.startService(new Intent(city.this, MyService.class)); 
											if (Splash.modir==0){
				    		Intent runlist2 = new Intent(city.this,avali.class);
				    	runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle1 = new Bundle();
			runlist2.putExtras(bundle1);
			
			startActivity(runlist2);}
				    		
				    		if (Splash.modir==1){panelmodir.show();}
					
				    	
		        }
		    });
					
					//==================mojavezDialog======================
					mojavez = new Dialog(this);
					// Code entry dialog. OK saves the typed text to code.txt first, then compares
					// it with codeverod1: a match opens avali in the manager route with dname1=1,
					// a mismatch sets Splash.ok to 0 and shows a toast. The typed text is saved
					// even when it does not match.
					mojavez.requestWindowFeature(Window.FEATURE_NO_TITLE);
					mojavez.setContentView(R.layout.mojavez);
					mojavezok = (Button)mojavez.findViewById(R.id.mojavezok);
					mojavezback = (Button)mojavez.findViewById(R.id.mojavezback);
					mojavezcode = (EditText)mojavez.findViewById(R.id.mojavezcode);
					mojaveztxt = (TextView)mojavez.findViewById(R.id.mojaveztxt);
					mojavezok.setTypeface(face3);
					mojavezback.setTypeface(face3);
					mojaveztxt.setTypeface(face3);
					mojavezcode.setTypeface(face3);
					mojavezok.setText("ورود");
					mojavezback.setText("برگشت");
					mojaveztxt.setText("این بخش ویژه ی مدیر فروشگاه می باشد و ارسال آگهی در آن نیاز به رمز ورود دارد\n\n"+
"لطفا رمز ورود را وارد کنید\n"+
"\n"+
"برای درج آگهی رایگان میتونید با انتخاب گزینه \"تغییر شهر\" در دیگر بخش های نیازمندی ها اقدام نمایید");
								mojavezok.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
									   
										generateNoteOnSDcode("code.txt", ";"+mojavezcode.getText().toString()+";");
										if (mojavezcode.getText().toString().compareTo(codeverod1)== 0){mojavez.dismiss();Splash.ok=1;Splash.dname1=1;
										Splash.dname="farhi";    
										Intent runlist2 = new Intent(city.this,avali.class);

										runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									Bundle bundle1 = new Bundle();
									runlist2.putExtras(bundle1);
									startActivity(runlist2);}
										if (mojavezcode.getText().toString().compareTo(codeverod1)!= 0){Splash.ok=0;Toast.makeText(city.this, "کد ورود اشتباه است",Toast.LENGTH_SHORT).show();
															}

									
									}
								});
								mojavezback.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
									   
										mojavez.dismiss();
									
									}
								});
								// When online, resets avali.selectedDaste and goes to Splash with
								// FLAG_ACTIVITY_CLEAR_TOP, finishing this screen; offline it only
								// shows a toast.
								citychangedialog = (Button)mojavez.findViewById(R.id.citychangedialog);
								citychangedialog.setTypeface(face3);
								citychangedialog.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										citychangedialog.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
										ConnectivityManager m1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
										NetworkInfo n1 = m1.getActiveNetworkInfo();
										if (n1 != null && n1.isConnected()&&n1.isAvailable()) {connectast=1;}else {connectast=0;}
												if (connectast==1){
													avali.selectedDaste=0;
													Intent runlist = new Intent(city.this,Splash.class);
													 
													runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												 Bundle bundle = new Bundle();
												 runlist.putExtras(bundle);
												 finish();
												 startActivity(runlist);}	
											 
											 if (connectast==0)Toast.makeText(city.this, "دستگاه به اینترنت وصل نیست",50).show();
									}
									
								});
								//===========Search==============
								 search_2 = (ImageView)findViewById(R.id.serach);
								 // Search choices. Store search passes the current city id through
								 // the static cityselectet; product search sets the Splash and
								 // avali statics to the fixed f0web name with a single category
								 // before opening search.
								 searchD = new Dialog(this);
									searchD.requestWindowFeature(Window.FEATURE_NO_TITLE);
									searchD.setContentView(R.layout.searchdialog);
									 b1s = (Button)searchD.findViewById(R.id.b1);
									 b2s = (Button)searchD.findViewById(R.id.b2);
									b1s.setText("جستجوی فروشگاه");
									b2s.setText("جستجوی محصول");
									b1s.setTypeface(face3);
									b2s.setTypeface(face3);
									roj0s = (TextView)searchD.findViewById(R.id.roj0);
									roj1s = (TextView)searchD.findViewById(R.id.roj1);
									
									roj0s.setText("خروج");
									roj0s.setTypeface(face3);
									roj1s.setText("\n"+
											"لطفا نوع جستجو را انتخاب کنید"+"\n");
									roj1s.setTypeface(face3);
									b1s.setOnClickListener(new View.OnClickListener() {
											
										@Override
										public void onClick(View v)
										{b1s.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
										cityselectet=shahrE[cityeentekhabi];
										Intent runlist = new Intent(city.this,searchfroshgah.class);
										 
										Bundle bundle = new Bundle();
										runlist.putExtras(bundle);
										
										startActivity(runlist);
										searchD.dismiss();
										}
									});
									b2s.setOnClickListener(new View.OnClickListener() {
											
										@Override
										public void onClick(View v)
										{b2s.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
										avali.selectedDaste=0;
										
							    		Splash.webname="f0web";
										Splash.tehdadDaste1="1";
										Splash.dastename0="جدیدترین ها";
							    		avali.imageadress="http://"+Splash.webname+"1.shopnet.example/"+Splash.webname+"/";
										Intent runlist = new Intent(city.this,search.class);
										 
										Bundle bundle = new Bundle();
										runlist.putExtras(bundle);
										
										startActivity(runlist);
										searchD.dismiss();
										}
									});
									search_2.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
										   
											ImageView ax = (ImageView)findViewById(R.id.ax);
											 ax.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
											searchD.show();
										
										}
									});
									//========LoadData=========
									if (Splash.froshgahfavast==1){ImageView view1 = (ImageView)findViewById(R.id.serach);
									ImageView ax = (ImageView)findViewById(R.id.ax);
									search_2.setVisibility(View.INVISIBLE);
									ax.setVisibility(View.INVISIBLE);
									allcitytxt.setTypeface(face3);allcitytxt.setText("لیست فروشگاه های مورد علاقه");
									 TextView textcity = (TextView)findViewById(R.id.textcity);
										textcity.setText("فروشگاه ها");
										textcity.setTypeface(face3);
										TextView sabt = (TextView)findViewById(R.id.sabt);
										sabt.setText("ثبت فروشگاه");
										sabt.setTypeface(face3);
										 
									String path3 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+nbarname+"/Khabar/favfroshgah.txt";
									File myFile2 = new File(path3);
									
									if (myFile2.exists()){
										String path1="/sdcard/Android/data/"+nbarname+"/Khabar/favfroshgah.txt";
										try {str1=readcity1(city.this, path1);} catch (Exception exceptione) {str1="";}

											if(str1.compareTo("")!=0){
												// '#' ends each record, so the count sizes all
												// nineteen arrays. linefile1 is not reset here; it
												// starts at 0 in each new instance, and every
												// restart in this class makes a new instance.
												int tehdadshakhe=str1.length();
											for (int i=0;i<tehdadshakhe;i++){
												try {char temp1;temp1=str1.charAt(i);
												
												if (temp1=='#'){linefile1=linefile1+1;}
										} 
												catch (Exception exceptione) {
													str1="";
												    
												    break;}
												
											}
												citiesfa = new String[linefile1];
												citiesen = new String[linefile1];
												tehdadDaste= new String[linefile1];
												dastenames0 = new String[linefile1];
												dastenames1 = new String[linefile1];
												dastenames2 = new String[linefile1];
												dastenames3= new String[linefile1];
												dastenames4 = new String[linefile1];
												dastenames5 = new String[linefile1];
												dastenames6 = new String[linefile1];
												dastenames7= new String[linefile1];
												dastenames8 = new String[linefile1];
												codeverod = new String[linefile1];
												adress= new String[linefile1];
												raste0 = new String[linefile1];
												raste1= new String[linefile1];
												raste2 = new String[linefile1];
												shahrE = new String[linefile1];
												weburl= new String[linefile1];
											
											
											// each record is ;en;fa;...;shahrE;weburl# and a read error empties str1 for the remaining fields
											int shroh =0;char temp1;
											// Fields are read in the order generateNoteOnSDnewfav
											// writes them: citiesen, citiesfa, tehdadDaste,
											// dastenames0 to 8, codeverod, adress, raste0 to
											// raste2, shahrE and weburl. Changing either side
											// means changing both. Each record starts after the
											// next ';' and its weburl ends at '#'.
											for ( j=0;j<linefile1;j++){
												int i=shroh;
												while (i > -1){
													try {temp1=str1.charAt(i);
													if (temp1==';'){shroh=i;break;}
													i++;
													}catch (Exception exceptione) {
													str1="";
												    
												break;}
												}
											
												i=shroh+1; String temp2="";
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												citiesen[j]=temp2;
												temp2="";
												 i=shroh+1;
												
												while(i > -1){try {temp1=str1.charAt(i);
													if (temp1==';'){shroh=i;break;}
													} catch (Exception exceptione) {str1="";break;}
													temp2= temp2+ temp1;
													i++;
													}
												 
												citiesfa[j]=temp2; 
												temp2="";
												 i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												tehdadDaste[j]=temp2;
												temp2="";
												 i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												dastenames0[j]=temp2;
												temp2="";
												 i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
													if (temp1==';'){shroh=i;break;}
													} catch (Exception exceptione) {str1="";break;}
													temp2= temp2+ temp1;
													i++;
													}
												dastenames1[j]=temp2;
												temp2="";
												 i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												dastenames2[j]=temp2;temp2="";
												 i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												dastenames3[j]=temp2;
												temp2="";i=shroh+1;
												
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												dastenames4[j]=temp2;temp2="";i=shroh+1;
												
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												dastenames5[j]=temp2;temp2="";i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												dastenames6[j]=temp2;temp2="";i=shroh+1;
												
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												dastenames7[j]=temp2;temp2="";i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												dastenames8[j]=temp2;temp2="";i=shroh+1;
												
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												codeverod[j]=temp2;temp2="";i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												adress[j]=temp2;temp2="";i=shroh+1;
												
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												raste0[j]=temp2;temp2="";i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												raste1[j]=temp2;temp2="";i=shroh+1;
												
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}
												raste2[j]=temp2;temp2="";i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1==';'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}shahrE[j]=temp2;temp2="";i=shroh+1;
												while(i > -1){try {temp1=str1.charAt(i);
												if (temp1=='#'){shroh=i;break;}
												} catch (Exception exceptione) {str1="";break;}
												temp2= temp2+ temp1;
												i++;
												}weburl[j]=temp2;
												shroh=shroh+1;
												
											}int jj=0;
											//=======================ForModir=====================================
											if (Splash.modir==0){
												// With modir 0 the non-empty names are copied in
												// order into citiesfa2 while the other arrays are
												// left as read; with modir 1 every row stays and an
												// empty name gets a placeholder label.
												citiesfa1 = new String[linefile1];
												for (int i=0;i<linefile1;i++){
													if (citiesfa[i].compareTo("")!=0){citiesfa1[jj]=citiesfa[i];jj++;}
													
												}
												citiesfa2 = new String[jj];
												for (int i=0;i<jj;i++){
													citiesfa2[i]=citiesfa1[i];}
												}
											if (Splash.modir==1){citiesfa2= new String[linefile1];
											 for (int i=0;i<linefile1;i++){
												 
												 if (citiesfa[i].compareTo("")==0){citiesfa[i]="در حال ساخت";}citiesfa2[i]=citiesfa[i];}}
											//==============================================================
											
											if (linefile1>0&&citiesfa[0].compareTo("")!=0){listfroshgah.setAdapter(new froshgahAdapter());setListViewHeightBasedOnChildren(listfroshgah);scroll1.scrollTo(0, 0);
											}
											// The list gets an adapter only when there is at least
											// one record and the first name is not empty, and is
											// cleared otherwise. With an adapter,
											// setListViewHeightBasedOnChildren stretches it so
											// scroll1 scrolls the whole list, and the scroll goes
											// back to the top.
											if (linefile1==0||citiesfa[0].compareTo("")==0){listfroshgah.setAdapter(null);}
											
											// A file with no '#' counts as no records and gives
											// this toast.
											if (linefile1==0){Toast.makeText(city.this, "هيچ موردي در بخش مورد علاقه ها وجود ندارد", Toast.LENGTH_LONG).show();}
											}
											}tozihtxt.setText("فروشگاه های مورد علاقه");
											filter = (ImageView)findViewById(R.id.filter);
											//===============================Home Click================
											home11.setOnClickListener(new View.OnClickListener() {
													// These replace the list-mode listeners set earlier
													// on the same views: in favourites mode both the
													// home and list buttons leave that mode and restart
													// into the normal list.
													@Override
										            public void onClick(View v) {
													homeax.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
													homeax.setBackgroundResource(R.drawable.homesite);
													listhaax.setBackgroundResource(R.drawable.listax0);
													filter.setBackgroundResource(R.drawable.filterax0);
													Splash.froshgahfavast=0;
													Intent runlist2 = new Intent(city.this,city.class);
													 
													runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												Bundle bundle1 = new Bundle();
												runlist2.putExtras(bundle1);
                                                finish();
												startActivity(runlist2);
									}});
											//==========================Listha Click=======================
											listha1.setOnClickListener(new View.OnClickListener() {
													@Override
										            public void onClick(View v) {
													listhaax.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
													shahr=2;
													homeax.setBackgroundResource(R.drawable.homesite0);
													listhaax.setBackgroundResource(R.drawable.listax);
													filter.setBackgroundResource(R.drawable.filterax0);
													Splash.froshgahfavast=0;
													Intent runlist2 = new Intent(city.this,city.class);
													 
													runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												Bundle bundle1 = new Bundle();
												runlist2.putExtras(bundle1);
                                                finish();
												startActivity(runlist2);
									}});
											
									}
									
									
									// The back arrow area leaves favourites mode and restarts the
									// screen.
									allcity.setOnClickListener(new  View.OnClickListener() {

										@Override
										public void onClick(View v) {
											ImageView back = (ImageView)findViewById(R.id.back);
									    	back.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
									    	Splash.froshgahfavast=0;
									    	Intent runlist2 = new Intent(city.this,city.class);
											 
											runlist2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										Bundle bundle1 = new Bundle();
										runlist2.putExtras(bundle1);
                                        finish();
										startActivity(runlist2);
										}
										
									});
									//===================================Long Click============================
									listfroshgah.setLongClickable(true);
									listfroshgah.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                                        @Override
                                        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                                           if (Splash.froshgahfavast == 1){
                                            showDialog(1);
                                            deleteitem = position;
                                        }
                                            return true;
                                            
                                        }
                                    });
            }
@Override
protected Dialog onCreateDialog(int id)
{
// Dialog 0 offers the same two routes as panelmodir, with the user panel on the negative button
// and the manager panel on the positive one. removeDialog after each choice drops the cached
// dialog so the next showDialog(0) builds it again.
if(id==0)
{
AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
builder3.setCancelable(true);
builder3.setTitle("ورود به برنامه ");
builder3.setIcon(R.drawable.ick);                   
builder3.setNegativeButton("پنل کاربری", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
codeverod1=codeverod[froshgahtekhabi];
File myFile1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+nbarname+"/code1.txt");
if(myFile1.exists()){
String path1 = "/sdcard/Android/data/"+nbarname+"/code1.txt";try{str= readcode(city.this, path1);}catch(UnsupportedEncodingException eu){}
// expected code: the text after the first '.' that follows the first ';', up to 'a'
try
{
// Same format as in the panelmodir handler: for ";7.X1a3;" the first loop stops at 0, the second
// collects "7" up to the '.' at 2 and is discarded, and the third collects "X1" up to the 'a' at
// 5. A missing delimiter makes charAt throw, and the catch keeps the server code.
int semicolon=0;
for(int k=semicolon;k>-1;k++){
if(str.charAt(k)==';'){
semicolon=k;
break;
}
}
String letter="";
String code="";
int from=semicolon+1;
for(int k=from;k>-1;k++){
letter=""+str.charAt(k);
if(letter.equals(".")){
from=k;
break;
}
else{
code=code+letter;
}
}
code="";
from=from+1;
for(int k=from;k>-1;k++){
letter=""+str.charAt(k);
if(letter.equals("a")){
break;
}
else{
code=code+letter;
}
}
codeverod1=code;
}
catch (Exception e) {}
}
File myFile22 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+nbarname+"/code.txt");
if(myFile22.exists()){
String path1 = "/sdcard/Android/data/"+nbarname+"/code.txt";try{str= readcode(city.this, path1);}catch(UnsupportedEncodingException eu){}
// stored code: the text between the first two ';'
try
{
// The stored code is whatever lies between the first two ';'; for ";X1;" that is X1.
int semicolon=0;
for(int k=semicolon;k>-1;k++){
if(str.charAt(k)==';'){
semicolon=k;
break;
}
}
String letter="";
String code="";
int from=semicolon+1;
for(int k=from;k>-1;k++){
letter=""+str.charAt(k);
if(letter.equals(";")){
break;
}
else{
code=code+letter;
}
}
mojavezcode.setText(code);
}
catch (Exception e) {}
}
// A match only raises Splash.ok here; the user route opens avali either way, with dname1=0.
Splash.ok=0;
if(mojavezcode.getText().toString().compareTo(codeverod1)==0){
Splash.ok=1;
}
Splash.dname1=0;
Splash.dname="asli";
Intent runlist = new Intent(city.this,avali.class);
runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
Bundle bundle = new Bundle();
runlist.putExtras(bundle);
startActivity(runlist);                                          
removeDialog(0);
}
});
builder3.setPositiveButton("پنل مدیریت", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
codeverod1=codeverod[froshgahtekhabi];
File myFile1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+nbarname+"/code1.txt");
if(myFile1.exists()){
String path1 = "/sdcard/Android/data/"+nbarname+"/code1.txt";try{str= readcode(city.this, path1);}catch(UnsupportedEncodingException eu){}
try
{
int semicolon=0;
for(int k=semicolon;k>-1;k++){
if(str.charAt(k)==';'){
semicolon=k;
break;
}
}
String letter="";
String code="";
int from=semicolon+1;
for(int k=from;k>-1;k++){
letter=""+str.charAt(k);
if(letter.equals(".")){
from=k;
break;
}
else{
code=code+letter;
}
}
code="";
from=from+1;
for(int k=from;k>-1;k++){
letter=""+str.charAt(k);
if(letter.equals("a")){
break;
}
else{
code=code+letter;
}
}
codeverod1=code;
}
catch (Exception e) {}
}
File myFile22 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+nbarname+"/code.txt");
if(myFile22.exists()){
String path1 = "/sdcard/Android/data/"+nbarname+"/code.txt";try{str= readcode(city.this, path1);}catch(UnsupportedEncodingException eu){}
try
{
int semicolon=0;
for(int k=semicolon;k>-1;k++){
if(str.charAt(k)==';'){
semicolon=k;
break;
}
}
String letter="";
String code="";
int from=semicolon+1;
for(int k=from;k>-1;k++){
letter=""+str.charAt(k);
if(letter.equals(";")){
break;
}
else{
code=code+letter;
}
}
mojavezcode.setText(code);
}
catch (Exception e) {}
}
// On a match the manager route opens avali with dname1=1, otherwise the code dialog is shown.
Splash.ok=0;
if(mojavezcode.getText().toString().compareTo(codeverod1)==0){
Splash.ok=1;
mojavez.dismiss();
Splash.dname1=1;
Splash.dname="farhi";
Intent runlist = new Intent(city.this,avali.class);
runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
Bundle bundle = new Bundle();
runlist.putExtras(bundle);
startActivity(runlist);
}
if(mojavezcode.getText().toString().compareTo(codeverod1)!=0){
mojavez.show();
}
removeDialog(0);
}
});
AlertDialog alert3 = builder3.create();
return alert3;
}
else if (id == 1)
{
// Dialog 1 deletes the favourite at deleteitem. With more than one record the file is rewritten
// without it, which also restarts the screen; with exactly one the whole file is deleted and the
// screen restarts in list mode. finish() does not end this method, so the per-store file deletion
// and toast below still run in both cases.
AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
builder1.setTitle("پاک کردن مورد علاقه ها");
builder1.setMessage("آيا مي خواهيد اين مورد را پاک کنيد؟");
builder1.setIcon(R.drawable.ick);
builder1.setNegativeButton("بله",
new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) 
{	
if(linefile1>1){
generateNoteOnSDnewfav("favfroshgah.txt",citiesen,citiesfa,tehdadDaste,dastenames0,dastenames1,dastenames2,dastenames3,dastenames4,dastenames5,dastenames6,dastenames7,dastenames8,codeverod,adress,raste0,raste1,raste2,shahrE,weburl);												
}
if(linefile1==1){
String ad="/Android/data/"+nbarname+"/Khabar/favfroshgah.txt";
File root1 = new File(Environment.getExternalStorageDirectory(),ad);
if (root1.exists()) {								
root1.delete();
Splash.froshgahfavast=0;														
Intent runlist = new Intent(city.this,city.class);
Bundle bundle = new Bundle();
runlist.putExtras(bundle);
finish();
startActivity(runlist);
}
}
// Each favourite may also have its own file named after its citiesen value under Khabar/fav; it is
// removed along with the record.
String ad="/Android/data/"+nbarname+"/Khabar/fav/"+citiesen[deleteitem]+".txt";
File root1 = new File(Environment.getExternalStorageDirectory(),ad);
if (root1.exists()) {								
root1.delete();
}												
Toast.makeText(city.this, "مورد انتخاب شده پاک شد", 20).show();
removeDialog(1);
}
});
builder1.setPositiveButton("خير",
new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) 
{	
removeDialog(1);
}
}); 
AlertDialog alert = builder1.create();
return alert;
}
 else if (id == 3)
{
// Dialog 3 resets the retry count and retries readcity with the last failed query.
AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
builder3.setCancelable(true);
builder3.setTitle("مشکل دانلود");
builder3.setMessage("مشکلی در دانلود پیش آمده یا موردی در این دسته وجود ندارد");
builder3.setIcon(R.drawable.ick);
builder3.setNegativeButton("تلاش مجدد", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
refresh=0;
new readcity(lastquery).execute();
removeDialog(3);
}
});
builder3.setPositiveButton("برگشت", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
city.this.removeDialog(3);
}
});                   
AlertDialog alert3 = builder3.create();
return alert3;
}
 else if (id == 4)
{									
// Dialog 4 is a second exit confirmation built with AlertDialog; its yes button ends the process
// the same way khoroj1 does.
AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
builder1.setTitle("");
builder1.setMessage("\n"+"آیا میخواهید از برنامه خارج بشید؟"+"\n");
builder1.setIcon(R.drawable.rr);
builder1.setNegativeButton("خیر",
new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) {
removeDialog(4);
}
}); 
builder1.setIcon(R.drawable.rr);											
builder1.setPositiveButton("بلی",
new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) 
{	  		
city.this.removeDialog(4);	
city.this.finish();
System.exit(0);
}
});  
AlertDialog alert = builder1.create();
return alert;
}
else
{
return super.onCreateDialog(id);
}
}
@Override
public void onBackPressed(){
// The back button never leaves directly; it asks through khoroj1.
khoroj1.show();
}
/**
 * Builds the readcity address: the #@# marker becomes the query, and spaces and newlines are
 * percent-encoded. replaceAll takes a regular expression, but none of these patterns holds special
 * characters. Query "all" gives p1=all; "a b" gives p1=a%20b.
 */
String readcityfromweb(String query)
{
return cityurl.replaceAll("#@#", query).replaceAll(" ", "%20").replaceAll("\n", "%0A");
}
/**
 * Rewrites the favourites file from the parallel arrays, dropping the row at deleteitem. Each
 * record ends with '#' and no newline, which the parser accepts since it searches for the next
 * ';'. FileWriter replaces the old file; on success favourites mode stays on and the screen
 * restarts to show the shorter list, while an IOException leaves the screen as it is.
 */
public void generateNoteOnSDnewfav(String sFileName, String[] sBody0,String[] sBody1,String[] sBody2,String[] sBody3,String[] sBody4,String[] sBody5,String[] sBody6,String[] sBody7,String[] sBody8,String[] sBody9,String[] sBody10,String[] sBody11,String[] sBody12,String[] sBody13,String[] sBody14,String[] sBody15,String[] sBody16,String[] sBody17,String[] sBody18) {
try {
File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/Khabar/");

if (!root.exists()) {
root.mkdirs();
}
File file = new File(root, sFileName);
FileWriter writer = new FileWriter(file); 
// Uses the field i as the counter; rows 0 to linefile1-1 are written except deleteitem, so with
// two records and deleteitem 0 only the second is kept.
for(i=0;i<linefile1;i++)
{
if(i!=deleteitem){
writer.append(";" + sBody0[i] + ";" +sBody1[i] + ";" + sBody2[i] + ";" + sBody3[i] + ";" + sBody4[i] + ";" + sBody5[i] +";" + sBody6[i] +";" + sBody7[i] +";" + sBody8[i] +";" + sBody9[i] +";" + sBody10[i] +";" + sBody11[i] +";" + sBody12[i] +";" + sBody13[i] +";" + sBody14[i] +";" + sBody15[i] +";" + sBody16[i] +";" + sBody17[i] +";" + sBody18[i] +"#");
}}
writer.flush();
writer.close();
Splash.froshgahfavast=1;														
Intent runlist = new Intent(city.this,city.class);
Bundle bundle = new Bundle();
runlist.putExtras(bundle);
finish();
startActivity(runlist);
} catch(IOException e) {
e.printStackTrace();
}
}
/**
 * Reads a UTF-8 file into one string, adding '\n' after every line, so text that was read always
 * ends in a newline. Any failure gives an empty string: a missing file leaves instream null,
 * building the reader on it then throws, and the outer catch turns that into "". readtxt and
 * readcode below work the same way.
 */
public static String readcity1(Context context, String filePath) throws UnsupportedEncodingException {
try {
InputStream instream = null;
try {
instream = new FileInputStream(filePath);
} catch (FileNotFoundException e1) {
e1.printStackTrace();
}
InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
BufferedReader buffreader = new BufferedReader(inputreader);
String line;
StringBuilder text = new StringBuilder();
try {
while(( line = buffreader.readLine()) != null) {
text.append(line);
text.append('\n');
}
} catch (IOException e) {
return "";
} finally {
buffreader.close();
}
return text.toString();
} catch (Exception e) {
return "";
}
}
public static String readtxt(Context context, String filePath) throws UnsupportedEncodingException {
try {
InputStream instream = null;
try {
instream = new FileInputStream(filePath);
} catch (FileNotFoundException e1) {
e1.printStackTrace();
}
InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
BufferedReader buffreader = new BufferedReader(inputreader);
String line;
StringBuilder text = new StringBuilder();
try {
while(( line = buffreader.readLine()) != null) {
text.append(line);
text.append('\n');
}
} catch (IOException e) {
return "";
} finally {
buffreader.close();
}
return text.toString();
} catch (Exception e) {
return "";
}
}
/**
 * Creates the folder if needed and overwrites the named file with the body plus a newline; an
 * IOException is only printed.
 */
public void generateNoteOnSD(String sFileName, String sBody) {
try {
File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"");

if (!root.exists()) {
root.mkdirs();
}
File file = new File(root, sFileName);
FileWriter writer = new FileWriter(file);
writer.append(sBody+"\n");
writer.flush();
writer.close();
} catch(IOException e) {
e.printStackTrace();
}
}
/**
 * Like generateNoteOnSD but with no trailing newline and with write errors ignored; the code
 * parsers rely on the body's own ';', '.' and 'a' delimiters instead.
 */
public void generateNoteOnSDcode(String sFileName, String sBody1) {
try {
File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/");
if (!root.exists()) {
root.mkdirs();
}
File file = new File(root, sFileName);
FileWriter writer = new FileWriter(file);
writer.append(sBody1);
writer.flush();
writer.close();
} catch(IOException e) {

}
}
/**
 * Same read as readcity1, used for code.txt and code1.txt.
 */
public static String readcode(Context context, String filePath) throws UnsupportedEncodingException {
try {
InputStream instream = null;
try {
instream = new FileInputStream(filePath);
} catch (FileNotFoundException e1) {
}
InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
BufferedReader buffreader = new BufferedReader(inputreader);
String line;
StringBuilder text = new StringBuilder();
try {
while(( line = buffreader.readLine()) != null) {
text.append(line);
text.append('\n');
}
} catch (IOException e) {
return "";
} finally {
buffreader.close();
}
return text.toString();
} catch (Exception e) {
return "";
}
}
@Override
public void onConfigurationChanged(Configuration newConfig) {
super.onConfigurationChanged(newConfig);
if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE && 2==theme){
}
if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT && 2==theme){
}
}
/**
 * Builds the readdasste address: #@# becomes the query and #@@# the category. The first pattern
 * does not occur inside the second, so replacing it first leaves #@@# intact; ("all","0") yields
 * p1=all&p2=0.
 */
static String readfromweb(String query,String category)
{
String url="http://web.example/web/asli/daste00/readodb.php?p1=#@#&p2=#@@#";
return url.replaceAll("#@#", query).replaceAll("#@@#", category);
}
	/**
	 * Shows eight product tiles from column position of the D0 tables: the strip containers open,
	 * each tile gets a size from the screen, an image, a title, a formatted price, and a click
	 * that opens namayesh for that post. It reads what readdasste stored, so it runs only after
	 * that task succeeds.
	 */
	public void addto(){
	        HorizontalScrollView hscroll1 = (HorizontalScrollView) findViewById(R.id.hscroll1);
	      	hscroll1.setHorizontalScrollBarEnabled(false);
	        RelativeLayout rel=(RelativeLayout)findViewById(R.id.r7);
	        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)rel.getLayoutParams();
	        // Both containers shrink to fit the resized tiles below.
	        mlp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
	        rel.setLayoutParams(mlp);
	        RelativeLayout rel2=(RelativeLayout)findViewById(R.id.r72);
	        ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams)rel2.getLayoutParams();
	        mlp2.height=ViewGroup.LayoutParams.WRAP_CONTENT;
	        rel2.setLayoutParams(mlp2);
	        
	        ImageView d1img=(ImageView)findViewById(R.id.d1img);
	        ImageView d2img=(ImageView)findViewById(R.id.d2img);
	        ImageView d3img=(ImageView)findViewById(R.id.d3img);
	        ImageView d4img=(ImageView)findViewById(R.id.d4img);
	        ImageView d5img=(ImageView)findViewById(R.id.d5img);
	        ImageView d6img=(ImageView)findViewById(R.id.d6img);
	        ImageView d7img=(ImageView)findViewById(R.id.d7img);
	        ImageView d8img=(ImageView)findViewById(R.id.d8img);

	    	displaymetrics= new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	 		
	 		 displaywidth = displaymetrics.widthPixels;
	 		 displayheigh = displaymetrics.heightPixels;
	 		if(displaywidth>displayheigh)size=displayheigh;
	 		if(displaywidth<=displayheigh)size=displaywidth;


	  		 // One LayoutParams object is shared by all eight images, so they all get the same
	  		 // size. For size 720 the width is 360-65 = 295 and the height 360-90 = 270, both by
	  		 // integer division.
	  		 ViewGroup.LayoutParams layoutParams = d1img.getLayoutParams();
	  		 layoutParams.width=(size/2)-(size/11);
	  		 layoutParams.height=(size/2)-(size/8);
	   			d1img.setPadding(10, 10, 10, 10);
	  			  d1img.setLayoutParams(layoutParams);
	   			d2img.setPadding(10, 10, 10, 10);
	  			d2img.setLayoutParams(layoutParams);
	   			d3img.setPadding(10, 10, 10, 10);
	  			d3img.setLayoutParams(layoutParams);
	   			d4img.setPadding(10, 10, 10, 10);
	  			d4img.setLayoutParams(layoutParams);

	  			d5img.setPadding(10, 10, 10, 10);
	  			d5img.setLayoutParams(layoutParams);
	   			d6img.setPadding(10, 10, 10, 10);
	  			d6img.setLayoutParams(layoutParams);
	   			d7img.setPadding(10, 10, 10, 10);
	  			d7img.setLayoutParams(layoutParams);
	   			d8img.setPadding(10, 10, 10, 10);
	  			d8img.setLayoutParams(layoutParams);
	  	        imageadress="http://f0web1.catalog.example/f0web/";
	  	  		image=d1img;
	  	  		image.setImageResource(R.drawable.download);
	  			// A missing axname entry throws inside this try and the tile keeps the download
	  			// placeholder set just before.
	  			try{
	  	  		String p="";
	  	  		char ch=0;
	  	  		// image name is the entry name without tab characters
	  	  		for(int k=0;k< axnameD0[0][position].length();k++){
	  	  			try{
	  	  				ch=axnameD0[0][position].charAt(k);
	  	  			}catch (Exception e) {
	  	  			}
	  	  			if(ch!='\t')p=p+ch;
		 	  		}
	  				String mystring=imageadress+"daste0/"+p+".jpg";
	  				imageLoader.DisplayImage(mystring, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			
	  			image=d2img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char ch2=0;
	  				String p2="";
	  				for(int k=0;k< axnameD0[1][position].length();k++){
	  	  				try{
	  	  				ch2=axnameD0[1][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(ch2!='\t')p2=p2+ch2;
	  	  			}
	  				String mystring=imageadress+"daste0/"+p2+".jpg";
	  				imageLoader.DisplayImage(mystring, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d3img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char ch3=0;
	  				String p3="";
	  		  		for(int k=0;k< axnameD0[2][position].length();k++){
	  		  			try{
	  		  				ch3=axnameD0[2][position].charAt(k);
	  		  			}catch (Exception e) {
		  	  			}
	  		  				if(ch3!='\t')p3=p3+ch3;
	  		  		}
	  				String mystring=imageadress+"daste0/"+p3+".jpg";
	  				imageLoader.DisplayImage(mystring, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d4img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char ch4=0;
	  				String p4="";
	  		  		for(int k=0;k< axnameD0[3][position].length();k++){
	  		  			try{
	  		  				ch4=axnameD0[3][position].charAt(k);
	  		  			}catch (Exception e) {
		  	  			}
	  		  			if(ch4!='\t')p4=p4+ch4;
	  		  		}
	  				String mystring=imageadress+"daste0/"+p4+".jpg";
	  				imageLoader.DisplayImage(mystring, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
                
	  			image=d5img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char ch5=0;
	  				String p5="";
	  		  		for(int k=0;k< axnameD0[4][position].length();k++){
	  	  				try{
	  	  				ch5=axnameD0[4][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(ch5!='\t')p5=p5+ch5;
	  	  			}
	  				String mystring5=imageadress+"daste0/"+p5+".jpg";
	  				imageLoader.DisplayImage(mystring5, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d6img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char ch6=0;
	  				String p6="";
	  		  		for(int k=0;k< axnameD0[5][position].length();k++){
	  	  				try{
	  	  				ch6=axnameD0[5][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(ch6!='\t')p6=p6+ch6;
	  	  			}
	  				String mystring6=imageadress+"daste0/"+p6+".jpg";
	  				imageLoader.DisplayImage(mystring6, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d7img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char ch7=0;
	  				String p7="";
	  		  		for(int k=0;k< axnameD0[6][position].length();k++){
	  	  				try{
	  	  				ch7=axnameD0[6][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(ch7!='\t')p7=p7+ch7;
	  	  			}
	  				String mystring7=imageadress+"daste0/"+p7+".jpg";
	  				imageLoader.DisplayImage(mystring7, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d8img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char ch8=0;
	  				String p8="";
	  		  		for(int k=0;k< axnameD0[7][position].length();k++){
	  	  				try{
	  	  				ch8=axnameD0[7][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(ch8!='\t')p8=p8+ch8;
	  	  			}
	  				String mystring8=imageadress+"daste0/"+p8+".jpg";
	  				imageLoader.DisplayImage(mystring8, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}


	  			TextView d1txt=(TextView)findViewById(R.id.d1txt);
	  			TextView d2txt=(TextView)findViewById(R.id.d2txt);
	  			TextView d3txt=(TextView)findViewById(R.id.d3txt);
	  			TextView d4txt=(TextView)findViewById(R.id.d4txt);
		       
	  			
	  			TextView d5txt=(TextView)findViewById(R.id.d5txt);
	  			TextView d6txt=(TextView)findViewById(R.id.d6txt);
	  			TextView d7txt=(TextView)findViewById(R.id.d7txt);
	  			TextView d8txt=(TextView)findViewById(R.id.d8txt);
	  			d1txt.setTypeface(face5);
		        d2txt.setTypeface(face5);
		        d3txt.setTypeface(face5);
		        d4txt.setTypeface(face5);
		        
		        
		        d5txt.setTypeface(face5);
		        d6txt.setTypeface(face5);
		        d7txt.setTypeface(face5);
		        d8txt.setTypeface(face5);
		        
	  			d1txt.setText(honvanD0[0][position]);
	  			d2txt.setText(honvanD0[1][position]);
	  			d3txt.setText(honvanD0[2][position]);
	  			d4txt.setText(honvanD0[3][position]);
	  			
	  			d5txt.setText(honvanD0[4][position]);
	  			d6txt.setText(honvanD0[5][position]);
	  			d7txt.setText(honvanD0[6][position]);
	  			d8txt.setText(honvanD0[7][position]);
	  			
	  			
	  			
	  			TextView d1txt1=(TextView)findViewById(R.id.d1txt1);
	  			TextView d2txt1=(TextView)findViewById(R.id.d2txt1);
	  			
	  			TextView d3txt1=(TextView)findViewById(R.id.d3txt1);
	  			TextView d4txt1=(TextView)findViewById(R.id.d4txt1);
		       
	  			
	  			TextView d5txt1=(TextView)findViewById(R.id.d5txt1);
	  			TextView d6txt1=(TextView)findViewById(R.id.d6txt1);
	  			TextView d7txt1=(TextView)findViewById(R.id.d7txt1);
	  			TextView d8txt1=(TextView)findViewById(R.id.d8txt1);
	  			
	  			d1txt1.setTypeface(face5);
		        d2txt1.setTypeface(face5);
		        
		        d3txt1.setTypeface(face5);
		        d4txt1.setTypeface(face5);
		        
		        
		        d5txt1.setTypeface(face5);
		        d6txt1.setTypeface(face5);
		        d7txt1.setTypeface(face5);
		        d8txt1.setTypeface(face5);
		        
		        

		        // prices get a comma every three digits, counted from the right
		    	int lm=3;

	  			// Each price is first read right to left with a comma after every third digit
	  			// unless it is the last, then reversed back. For 1250000 the first loop builds
	  			// 000,052,1 and the second returns 1,250,000, shown with a currency label after
	  			// it.
	  			String g="";
	  			char g2=0;
	  			g="";
	  			temp3="";
	  			j=0;
	  			i=0;

				// i and j are the shared fields; j counts digits since the last comma and is reset
				// to 0 before each price.
				for ( i = 0; i < ghimatD0[0][position].length(); i++) {
	 		    	g2 = ghimatD0[0][position].charAt(ghimatD0[0][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        if(j==lm && i!=ghimatD0[0][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    d1txt1.setText(temp3+" "+"تومان");
	 		    
	 		    g="";
	  			g2=0;
	  			i=0;
	  			temp3="";
	  			j=0;

				for ( i = 0; i < ghimatD0[1][position].length(); i++) {
	 		    	g2 = ghimatD0[1][position].charAt(ghimatD0[1][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        if(j==lm && i!=ghimatD0[1][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    d2txt1.setText(temp3+" "+"تومان");
	 		   
	 		    g="";
	  			g2=0;
	  			i=0;
	  			temp3="";
	  			j=0;

				for ( i = 0; i < ghimatD0[2][position].length(); i++) {
	 		    	g2 = ghimatD0[2][position].charAt(ghimatD0[2][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        if(j==lm && i!=ghimatD0[2][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    d3txt1.setText(temp3+" "+"تومان");
	 		   
	 		    g="";
	  			g2=0;
	  			i=0;
	  			temp3="";
	  			j=0;

				for ( i = 0; i < ghimatD0[3][position].length(); i++) {
	 		    	g2 = ghimatD0[3][position].charAt(ghimatD0[3][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        if(j==lm && i!=ghimatD0[3][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    d4txt1.setText(temp3+" "+"تومان");
	 		    
	 		    g="";
	  			g2=0;
	  			i=0;
	  			temp3="";
	  			j=0;

				for ( i = 0; i < ghimatD0[4][position].length(); i++) {
	 		    	g2 = ghimatD0[4][position].charAt(ghimatD0[4][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        if(j==lm && i!=ghimatD0[4][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    d5txt1.setText(temp3+" "+"تومان");
	 		    
	 		    g="";
	  			g2=0;
	  			i=0;
	  			temp3="";
	  			j=0;

				for ( i = 0; i < ghimatD0[5][position].length(); i++) {
	 		    	g2 = ghimatD0[5][position].charAt(ghimatD0[5][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        if(j==lm && i!=ghimatD0[5][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    d6txt1.setText(temp3+" "+"تومان");
	 		   
	 		    g="";
	  			g2=0;
	  			i=0;
	  			temp3="";
	  			j=0;

				for ( i = 0; i < ghimatD0[6][position].length(); i++) {
	 		    	g2 = ghimatD0[6][position].charAt(ghimatD0[6][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        if(j==lm && i!=ghimatD0[6][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    d7txt1.setText(temp3+" "+"تومان");
	 		   
	 		    g="";
	  			g2=0;
	  			i=0;
	  			temp3="";
	  			j=0;

				for ( i = 0; i < ghimatD0[7][position].length(); i++) {
	 		    	g2 = ghimatD0[7][position].charAt(ghimatD0[7][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        if(j==lm && i!=ghimatD0[7][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    d8txt1.setText(temp3+" "+"تومان");

	 		   
	  			// Each tile click sets the statics search and namayesh read: the fixed f0web name
	  			// and image base, search mode on, category 0, and the tile's title and post id,
	  			// then opens namayesh.
	  			d1img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[0][position];
	  		        search.searchid=postidD0[0][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle bundle = new Bundle();
	 	 			runlist.putExtras(bundle);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			d2img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[1][position];
	  		        search.searchid=postidD0[1][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle bundle = new Bundle();
	 	 			runlist.putExtras(bundle);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			d3img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[2][position];
	  		        search.searchid=postidD0[2][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle bundle = new Bundle();
	 	 			runlist.putExtras(bundle);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			d4img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[3][position];
	  		        search.searchid=postidD0[3][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle bundle = new Bundle();
	 	 			runlist.putExtras(bundle);
	 	 			startActivity(runlist);
	 	        }
	 	       });


	  			d5img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[4][position];
	  		        search.searchid=postidD0[4][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle bundle = new Bundle();
	 	 			runlist.putExtras(bundle);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			d6img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[5][position];
	  		        search.searchid=postidD0[5][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle bundle = new Bundle();
	 	 			runlist.putExtras(bundle);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			d7img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[6][position];
	  		        search.searchid=postidD0[6][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle bundle = new Bundle();
	 	 			runlist.putExtras(bundle);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			d8img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[7][position];
	  		        search.searchid=postidD0[7][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle bundle = new Bundle();
	 	 			runlist.putExtras(bundle);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			
		}
	
/// محاسبه طول لیست وابسته به تعداد اتم های آن
public static void setListViewHeightBasedOnChildren(ListView listView) {
    // Sets the list's height to the sum of its rows so all rows show inside scroll1. Each row is
    // built through the adapter and measured with the list's width and no height limit, and
    // dividers add one less than the row count; three rows of 120 px with 2 px dividers give 364.
    // A list with no adapter is left as it is.
    ListAdapter listAdapter = listView.getAdapter(); 
    if (listAdapter == null) {
        return;
    }

    int totalHeight = 0;
    int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
    View listItem = null;
    for (int i = 0; i < listAdapter.getCount(); i++) {
        // Passing the previous row back as convertView lets a recycling adapter such as
        // froshgahAdapter reuse one view for all measurements.
        listItem = listAdapter.getView(i, listItem, listView);
        // The first row gets explicit layout params before measuring; when the adapter reuses that
        // view, later rows keep them.
        if(i==0)listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
        listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
        totalHeight += listItem.getMeasuredHeight();
    }

    ViewGroup.LayoutParams params = listView.getLayoutParams();
    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
    listView.setLayoutParams(params);
 
}
/**
 * Downloads the posts for the product strip. doInBackground fetches the address from readfromweb
 * on a worker thread and writes the posts into the shared D0 tables; onPostExecute runs on the UI
 * thread, retries or shows the error dialog, and on success opens the strip through addto.
 */
public class readdasste extends AsyncTask<Void, Void, Boolean> {
	String query,category;
	/**
	 * query and category only feed readfromweb; retries build new tasks with fixed values.
	 */
	readdasste(String query,String category){
		this.query=query;
		this.category=category;
	}
	
    @Override
    protected void onPreExecute() {
    	// dataline0 is reset so that it reads 0 if the fetch fails before parsing.
    	dataline0=0;
    }

        @Override
    protected Boolean doInBackground(Void... params) {
    	// The whole body is read character by character into one string, then parsed as an object
    	// whose posts array holds id, honvan, time, ghimat and axname for each post. result turns
    	// true only when at least one post arrives; a caught exception leaves it false, though
    	// rows already stored stay in the tables.
    	String sresponse;
    	int status=HttpURLConnection.HTTP_OK;
    	boolean result=false;
        HttpURLConnection urlConnection=null;
            try {
                URL url = new URL(readfromweb(query,category));
                
                urlConnection = (HttpURLConnection) url.openConnection();
                status = urlConnection.getResponseCode();
                BufferedReader in=null;
                urlConnection.setConnectTimeout(300);
                // Only a 200 reply is read and parsed; any other status leaves result false.
                if (status == HttpURLConnection.HTTP_OK) {
                    in = new BufferedReader(
                       	     new InputStreamReader(
                       	    urlConnection.getInputStream(),"UTF-8"));
                    
                	if (in != null) {
                    sresponse="";
                    int ch;
                    StringBuilder strBuilder = new StringBuilder();
                    while ((ch = in.read()) != -1) {
                    strBuilder.append((char)ch);
                                 }
                    sresponse = strBuilder.toString();
                    Log.d("Server response:",sresponse);
                    JSONObject json = new JSONObject(sresponse);
                    JSONArray jsonArray = json.getJSONArray("posts");
                    dataline0=jsonArray.length();
                    for (int i = 0; i <dataline0; i++) {
                    	postidD0[i][Daste]= jsonArray.getJSONObject(i).getString("id").toString(); 
                        honvanD0[i][Daste]= jsonArray.getJSONObject(i).getString("honvan").toString();
                        timeD0[i][Daste]= jsonArray.getJSONObject(i).getString("time").toString();
                        ghimatD0[i][Daste]= jsonArray.getJSONObject(i).getString("ghimat").toString();
                        axnameD0[i][Daste]= jsonArray.getJSONObject(i).getString("axname").toString();
                    }
                    if(dataline0>=1){
                	result=true;}
                    urlConnection.disconnect();
                }
                urlConnection.disconnect();
                in.close();
                }
            } catch (MalformedURLException e) {
            } catch (IOException e) {
            }catch (JSONException e) {
			}
            
             finally {
                 urlConnection.disconnect();
             }
		return result;
             
 }
@Override
protected void onPostExecute(Boolean result) {
	// The check uses result, so a failed or partly parsed download counts as a failure. Retries
	// always request ("all","0"), whatever this task was built with, up to 5 times.
	if(!result){
    if(refresh<5){
    	new readdasste("all","0").execute();refresh++;
    }
   if(refresh>=5){
    charkhan.setVisibility(View.INVISIBLE);
    charkhan.clearAnimation();
    khata.show();}
	}
	// On success the list is set only in list mode, because favourites mode already filled it from
	// the file; the spinner stops, ba2 opens, and addto draws the tiles.
	if(result){
	if(Splash.froshgahfavast==0){listfroshgah.setAdapter( new froshgahAdapter());
	setListViewHeightBasedOnChildren(listfroshgah);}
	scroll1.scrollTo(0, 0);
	charkhan.setVisibility(View.INVISIBLE);
	charkhan.clearAnimation();
 	Splash.webname="f0web";
    ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) ba2.getLayoutParams();
    params2.height=ViewGroup.LayoutParams.WRAP_CONTENT;
    ba2.setLayoutParams(params2);
	okdownload=1;
	addto();	}
}   
	}
	/**
	 * Loads the store rows from cityurl. onPreExecute clears the list and spins charkhan;
	 * doInBackground replaces every store array with one sized to the reply and fills it from the
	 * fields cityfa, cityen, tehdaddaste, dastenames0 to 8, codeverod, adress, raste0 to 2 and
	 * weburl; onPostExecute retries, compacts and shows them.
	 */
	public class readcity extends AsyncTask<Void, Void, Boolean> {
	    String query;
	    /**
	     * The query goes into the #@# marker of cityurl and is reused as is for every retry.
	     */
	    readcity(String query){
	    	this.query=query;
	    	}
	    
	    @Override
	    protected void onPreExecute() {
	    	dataline0=0;
	    	listfroshgah.setAdapter(null);
	    	charkhan.setVisibility(View.VISIBLE);
	    	Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
	    	charkhan.startAnimation(rotation);
	    	
	    }

	        @Override
	    protected Boolean doInBackground(Void... params) {
	    	String sresponse;
	    	int status=HttpURLConnection.HTTP_OK;
	    	boolean result=false;
	        HttpURLConnection urlConnection=null;
	            try {
	                URL url = new URL(readcityfromweb(query));
	                
	                urlConnection = (HttpURLConnection) url.openConnection();
	                status = urlConnection.getResponseCode();
	                BufferedReader in=null;
	                urlConnection.setConnectTimeout(3000);
	                if (status == HttpURLConnection.HTTP_OK) {
	                in = new BufferedReader(
	                   	     new InputStreamReader(
	                   	    urlConnection.getInputStream(),"UTF-8"));
	                	if (in != null) {
	                    sresponse="";
	                    int ch;
	                    StringBuilder strBuilder = new StringBuilder();
	                    while ((ch = in.read()) != -1) {
	                    strBuilder.append((char)ch);
	                                 }
	                    sresponse = strBuilder.toString();
	                    Log.d("Server response:",sresponse);
	                    
	                    JSONObject json = new JSONObject(sresponse);
	                    JSONArray jsonArray = json.getJSONArray("posts");
	                    dataline0=jsonArray.length();
	                    // The arrays are swapped for new ones before the fields are read, so a
	                    // failure part way leaves later entries null while dataline0 already holds
	                    // the full count; result stays false in that case.
	                    citiesfa=new String[dataline0];
	                    citiesen=new String[dataline0];
	                    tehdadDaste=new String[dataline0];
	                    dastenames0=new String[dataline0];dastenames1=new String[dataline0];dastenames2=new String[dataline0];
	                    dastenames3=new String[dataline0];dastenames4=new String[dataline0];dastenames5=new String[dataline0];
	                    dastenames6=new String[dataline0];dastenames7=new String[dataline0];dastenames8=new String[dataline0];
	                    codeverod=new String[dataline0];
	                    adress=new String[dataline0];
	                    raste0=new String[dataline0];
	                    raste1=new String[dataline0];
	                    raste2=new String[dataline0];
	                    weburl=new String[dataline0];
	                    
	                    for (int i = 0; i <jsonArray.length(); i++) {
	                    		citiesfa[i]= jsonArray.getJSONObject(i).getString("cityfa").toString();
	    	                	citiesen[i]= jsonArray.getJSONObject(i).getString("cityen").toString();
	    	                	tehdadDaste[i]= jsonArray.getJSONObject(i).getString("tehdaddaste").toString();
	    	                	dastenames0[i]= jsonArray.getJSONObject(i).getString("dastenames0").toString();
	                    	    dastenames1[i]= jsonArray.getJSONObject(i).getString("dastenames1").toString();
	                    	    dastenames2[i]= jsonArray.getJSONObject(i).getString("dastenames2").toString();
	                    	    dastenames3[i]= jsonArray.getJSONObject(i).getString("dastenames3").toString();
	                    	    dastenames4[i]= jsonArray.getJSONObject(i).getString("dastenames4").toString();
	                    	    dastenames5[i]= jsonArray.getJSONObject(i).getString("dastenames5").toString();
	                    	    dastenames6[i]= jsonArray.getJSONObject(i).getString("dastenames6").toString();
	                    	    dastenames7[i]= jsonArray.getJSONObject(i).getString("dastenames7").toString();
	                    	    dastenames8[i]= jsonArray.getJSONObject(i).getString("dastenames8").toString();
	                    	    codeverod[i]= jsonArray.getJSONObject(i).getString("codeverod").toString();
	                    	    adress[i]= jsonArray.getJSONObject(i).getString("adress").toString();
	                    	    raste0[i]= jsonArray.getJSONObject(i).getString("raste0").toString();
	                    	    raste1[i]= jsonArray.getJSONObject(i).getString("raste1").toString();
	                    	    raste2[i]= jsonArray.getJSONObject(i).getString("raste2").toString();
	                    	    weburl[i]= jsonArray.getJSONObject(i).getString("weburl").toString();
	                    }
	                    if(dataline0>=1){
	                	result=true;}
	                    
	                }
	                in.close();
	                
	                }
	            } catch (MalformedURLException e) {
	                e.printStackTrace();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }catch (JSONException e) {
					e.printStackTrace();
				}
	            
	             finally {
	            	 
	            	 urlConnection.disconnect();
	             }
			return result;
	             
	 }

    @Override
    protected void onPostExecute(Boolean result) {
    	// A failed or empty response retries with the same query. The retry count is kept in
    	// the shared refresh counter, and once it reaches 10 the spinner stops and khata is shown.
    	if(result==false){
    	city.this.lastquery=query;
    	if(refresh<10){new readcity(query).execute();refresh++;
    	}
    	if(refresh>=10){
    	charkhan.setVisibility(View.INVISIBLE);
    	Animation rotation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.stop);
    	charkhan.startAnimation(rotation2);
    	khata.show();
    	}
    	
    	}
        if (result==true && dataline0>=1) {
        	int j=0;
        	// When modir is 0, rows with an empty city name are dropped and the rest are packed in
        	// order, in every array, so rows still line up and citiesfa[0] is empty only when all
        	// names are. For example, ["a","","b"] gives j=2 and citiesfa2 = ["a","b"].
        	if(Splash.modir==0){
        	citiesfa1=new String[dataline0];	
            for(int i=0;i<dataline0;i++){
        		if (citiesfa[i].compareTo("")!=0){citiesfa1[j]=citiesfa[i];
        		citiesfa[j]=citiesfa[i];citiesen[j]=citiesen[i];tehdadDaste[j]=tehdadDaste[i];codeverod[j]=codeverod[i];adress[j]=adress[i];weburl[j]=weburl[i];
        		dastenames0[j]=dastenames0[i];dastenames1[j]=dastenames1[i];dastenames2[j]=dastenames2[i];dastenames3[j]=dastenames3[i];dastenames4[j]=dastenames4[i];
        		dastenames5[j]=dastenames5[i];dastenames6[j]=dastenames6[i];dastenames7[j]=dastenames7[i];dastenames8[j]=dastenames8[i];
        		raste0[j]=raste0[i];raste1[j]=raste1[i];raste2[j]=raste2[i];j++;}
        		}
            citiesfa2=new String[j];
            for(int i=0;i<j;i++){
    			citiesfa2[i]=citiesfa1[i];
    		}
        			}
        	// With modir 1 every row is kept in place and an empty name is replaced by a
        	// placeholder label, so citiesfa2 matches the other arrays row for row.
        	if(Splash.modir==1){
        		citiesfa2=new String[dataline0];
            for(int i=0;i<dataline0;i++){
        		if (citiesfa[i].compareTo("")==0){citiesfa[i]="در حال ساخت";}
        		citiesfa2[i]=citiesfa[i];
        		}
            
        			}
            // The list is filled here only for a specific query. For "all", readdasste is
            // chained instead and fills the list itself. refresh is set to 0 first so it gets its
            // full set of retries.
            if(dataline0>0 && citiesfa[0].compareTo("")!=0){
            if(query.compareTo("all")!=0){
            listfroshgah.setAdapter( new froshgahAdapter());
            setListViewHeightBasedOnChildren(listfroshgah);
            
            scroll1.scrollTo(0, 0);
            charkhan.setVisibility(View.INVISIBLE);
            
            Animation rotation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.stop);
	    	charkhan.startAnimation(rotation2);
            
        	}
            if(query.compareTo("all")==0){
            	refresh=0;
            	Splash.webname="f0web";
            	new readdasste("all","0").execute();}
        }
            // A reply with no rows, or whose first name is empty after compaction, leaves the list
            // without an adapter.
            if(dataline0==0 || citiesfa[0].compareTo("")==0){
            	listfroshgah.setAdapter( null);
            }
            
        }
    }}
    
	/**
	 * City picker rows: each shows its shahrF name and an icon found by the drawable name ee plus
	 * the row position. getIdentifier returns 0 when no such drawable exists, and the fallback
	 * icon is drawn narrower: on a 720 px wide screen 102 px for a found icon and 48 px for the
	 * fallback.
	 */
	class shahrAdapter1 extends ArrayAdapter<String> {
		public shahrAdapter1() {
		    super(city.this, R.layout.shahrlistf, shahrF);
		}
		@Override
		public View getView(int position, View convertView,
		    ViewGroup parent) {
			View row=convertView;
			
			// convertView is reused when the list offers one; only a null leads to a fresh
			// inflate.
			if (row==null){
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.shahrlistf, parent, false);
			}
			TextView txt=(TextView)row.findViewById(R.id.spinnertxt);
			txt.setTypeface(face3);
			txt.setText(shahrF[position]);
			
			//flash ICON
			ImageView img=(ImageView)row.findViewById(R.id.flash);
			
			int cid = getResources().
						 getIdentifier("ee"+position, "drawable", 
						              getPackageName());
			if (cid!=0){
			img.setImageResource(cid);
			
			DisplayMetrics displaymetrics=new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		    displaywidth=displaymetrics.widthPixels;
		    displayheigh=displaymetrics.heightPixels;
			ViewGroup.MarginLayoutParams axsize = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
			 axsize.width = displaywidth/7;
			}
			else{
			img.setImageResource(R.drawable.gps1);
			
			DisplayMetrics displaymetrics=new DisplayMetrics();
		    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		    displaywidth=displaymetrics.widthPixels;
		    displayheigh=displaymetrics.heightPixels;
			ViewGroup.MarginLayoutParams axsize = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
			 axsize.width = displaywidth/15;
			}
			
			return(row);
	}
	}
	//class filter
	class filteradaptor extends ArrayAdapter<String> {
		/**
		 * Category grid cells: each shows its rastenames label and an icon found by the drawable
		 * name c plus the position, or a fixed icon when getIdentifier returns 0.
		 */
		public filteradaptor() {
		    super(city.this, R.layout.filterlistf, rastenames);
		}
		@Override
		public View getView(int position, View convertView,
		    ViewGroup parent) {
			View row=convertView;
			
			if (row==null){
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.filterlistf, parent, false);
			}
			TextView txt=(TextView)row.findViewById(R.id.spinnertxt);
			txt.setTypeface(face3);
			txt.setText(rastenames[position]);
			
			//flash ICON
			ImageView img=(ImageView)row.findViewById(R.id.flash);
			int cid = getResources().
						 getIdentifier("c"+position, "drawable", 
						              getPackageName());
			if (cid!=0) img.setImageResource(cid);
			else{
			img.setImageResource(R.drawable.ick);
			}
			return(row);
	}
	}
	
	/**
	 * Spinner adapter over rastenames; the closed view and each drop-down row use the same layout
	 * and font, and a failing label lookup is ignored.
	 */
	class spinnerAdapter extends ArrayAdapter<String> {
		public spinnerAdapter() {
		    super(city.this, R.layout.spinnerdaste, rastenames);
		}
		@Override
		public View getView(int position, View convertView,
		    ViewGroup parent) {
			View row=convertView;
			
			if (row==null){
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.spinnerdaste, parent, false);
			}

			TextView txt=(TextView)row.findViewById(R.id.spinnertxt);
			txt.setTypeface(face3);
			try{txt.setText(rastenames[position]);
			}catch(Exception e){}
			
			
			return(row);
	}
		@Override
		public View getDropDownView(int position, View convertView,
			    ViewGroup parent) {
			View row=convertView;
			
			if (row==null){
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.spinnerdaste, parent, false);
			}

			TextView txt=(TextView)row.findViewById(R.id.spinnertxt);
			txt.setTypeface(face3);
			try{txt.setText(rastenames[position]);
			}catch(Exception e){}
			
			
			return(row);
	}
	}
	
	
	/**
	 * Store rows: the name comes from citiesfa2, while the category line, address, site and
	 * picture come from the other store arrays at the same position, so those arrays have to line
	 * up with citiesfa2. The row layout follows theme only when a row is first inflated.
	 */
	class froshgahAdapter extends ArrayAdapter<String> {
		public froshgahAdapter() {
		    super(city.this, R.layout.citylist, citiesfa2);
		}
		@Override
		public View getView(int position, View convertView,
		    ViewGroup parent) {
			View row=convertView;
			
			if (row==null){
				if(theme==1){
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.citylist, parent, false);}
				if(theme==2){
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.citylist2, parent, false);}
			}
			TextView namev=(TextView)row.findViewById(R.id.nameF);
			namev.setTypeface(face3);
			namev.setText(citiesfa2[position]);
			
			TextView rastev=(TextView)row.findViewById(R.id.rasteF);
			rastev.setTypeface(face);
			// Raste codes other than "0" are read as indexes into rastenames and joined with '-'.
			// For raste0 "1", raste1 "5" and raste2 "0" the line is label 1, a dash, label 5. A
			// code that is not a number or is out of range stops the build there, keeping what was
			// joined so far.
			String rastte="";
			try{
			if(raste0[position].compareTo("0")!=0){rastte=rastte+rastenames[Integer.parseInt(raste0[position])];}
			if(raste1[position].compareTo("0")!=0){rastte=rastte+"-"+rastenames[Integer.parseInt(raste1[position])];}
			if(raste2[position].compareTo("0")!=0){rastte=rastte+"-"+rastenames[Integer.parseInt(raste2[position])];}
			}catch(Exception e){}
			// An empty result gets a default label; raste0 "777" blanks the line instead, and
			// because it is checked after the default it wins.
			if(rastte.compareTo("")==0){rastte="خرید و فروش کالا نو و دست دوم";}
			try{if(raste0[position].compareTo("777")==0){rastte="";}
			}catch(Exception e){}
			rastev.setText(rastte);
			
			//adress show
			TextView ax=(TextView)row.findViewById(R.id.adressF);
			ax.setTypeface(face5);
			try{
			ax.setText(""+adress[position]);}
			catch(Exception e){}
			
			//web site
			TextView wb=(TextView)row.findViewById(R.id.siteid);
			wb.setTypeface(face3);
			try{
			wb.setText("www."+weburl[position]);
			 if(weburl[position].compareTo("")==0){wb.setText("");}
			}catch(Exception e){}
			
			//imageshow
			ImageView img=(ImageView)row.findViewById(R.id.imageF);
			img.setImageResource(R.drawable.ic);
			image=img;
			// The picture comes from the store's images folder on its city host: the current
			// city's shahrE in list mode, the row's own shahrE in favourites mode, with citiesen
			// as the file name. The field image is overwritten here as well as in addto.
			try{
			if(Splash.froshgahfavast==0){
			imageLoader.DisplayImage("http://"+shahrE[cityeentekhabi]+".store.example/"+shahrE[cityeentekhabi]+"/city/images/"
					+citiesen[position]+".jpg", image);}
			if(Splash.froshgahfavast==1){
			imageLoader.DisplayImage("http://"+shahrE[position]+".store.example/"+shahrE[position]+"/city/images/"+citiesen[position]+".jpg", image);}
		}catch(Exception e)
					  {
						img.setImageResource(R.drawable.ic);
					  }
			
			return(row);
	}
	}
	
}
