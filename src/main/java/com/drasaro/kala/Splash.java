/*
 * Runs the launch screen. It reads a version number from the cached online1.txt; when that number
 * exceeds the installed versionCode, it fetches a new APK (through DownloadManager on Honeycomb
 * and later, through DownloadapkFile on earlier releases) and opens the installer only if
 * apkSigned() accepts the file. It also loads city.txt fields into static strings and rechecks
 * connectivity. It then exits, opens avali offline, or makes sure ostanall.txt exists before
 * opening city. The download tasks read outputpath and outputname when they run and coordinate
 * through the breakdown, enddown and tries flags, so those fields must be set before each task
 * starts.
 */
package com.drasaro.kala;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class Splash extends Activity {
	
	/**
	 * Static state read across the app: modir and froshgahfavast mirror whether mod.txt and
	 * Khabar/favfroshgah.txt exist, and displaywidth ends up holding the shorter side of the
	 * screen in pixels.
	 */
	public static int timeLef=0,modir=0,dname1=0,displaywidth=0,displayhigh=0,
			res=0,listres=R.layout.list1fkochik,froshgahfavast=0,ok=0;
	
	/**
	 * nbarname is both the folder name under /sdcard/Android/data and the package compared in
	 * apkSigned(); cityname, webname, tehdadDaste1 and dastename0 to dastename8 are filled, in
	 * that order, from the semicolon-separated fields of city.txt.
	 */
	public static String nbarname="com.drasaro.kala",dname= "asli",webname="",cityname="",
	tehdadDaste1="1",dastename0="",dastename1="",dastename2="",
	dastename3="",dastename4="",dastename5="",dastename6="",
	dastename7="",dastename8="",adress="",shahrE="",raste0="",raste1="",raste2="",weburl1="";
	
	public static int swipeyes=0;
	
	ImageView img1,img2,img3,sms,telegram,charkhan,email,tel;	
	
	private Context mContext;
	/**
	 * Indeterminate dialog built in onCreate and shown only while DownloadFileFromURL1 runs.
	 */
	private ProgressDialog progress;
	
	Typeface face,face1,face3,face4;
	
	/**
	 * Routes touch events to SwipeGestureDetector, which flips mViewFlipper on a horizontal fling.
	 */
	private final GestureDetector detector = new GestureDetector(new SwipeGestureDetector());
	private ViewFlipper mViewFlipper;
	
	/**
	 * A fling must travel more than SWIPE_MIN_DISTANCE pixels horizontally and faster than
	 * SWIPE_THRESHOLD_VELOCITY pixels per second before the view flips.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Milliseconds passed to postDelayed before finishing or exiting.
	 */
	int delay=0;
	
	TextView roj2,tablightxt2;
	private AnimationListener mAnimationListener;
	
	/**
	 * Set by downloadFile(): the system download service, the receiver that opens the installer,
	 * and the id of the queued APK request that downloadWatcher polls and the stop button removes.
	 */
	DownloadManager manager;
	BroadcastReceiver receiver;
	long downloadId;
	
	ProgressBar prog;
	/**
	 * Horizontal percent dialog created by onCreateDialog(0); both APK download paths update it,
	 * and DownloadapkFile treats its visibility as a stop signal.
	 */
	private ProgressDialog pDialog;
	
	String[] tablightxt;
	/**
	 * outputpath and outputname name the destination of the next download and are read only when a
	 * task's doInBackground runs, so they are assigned right before each download starts.
	 */
	String tablightxt1,cityText="",onlineText="",inputpath,outputpath,outputname;
	/**
	 * connectast is 1 while a network is connected; NoAccess becomes 1 once an update is due and
	 * then blocks the moves to avali and city that check it; linefile counts '#' marks in
	 * ostanall.txt; filedowned is the index of the next ostan file; enddown and breakdown mark a
	 * finished or stopped download; sdkver is 1 when DownloadManager is used; tries counts failed
	 * attempts.
	 */
	int connectast=0,versionCode1=0,versioncode=0,NoAccess=0,linefile=0,filedowned=0,
	eror=0,enddown=0,breakdown=0,sdkver=0,tries=0;
	
	/**
	 * Label shown in roj2 and used as the DownloadManager title and description.
	 */
	String prognameselectd="نیازمندی ها";
	/**
	 * Base name of the APK that apkSigned() and both installer intents look for; it has to match
	 * outputname, kala.apk, or the check finds no file and nothing is installed.
	 */
	String progselect="kala";
	int index;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		city.starter=1;
		
		 // When mod.txt exists, modir is 1, and being offline always ends in exit instead of
		 // opening avali.
		 File myFile000 = new File("/sdcard/Android/data/" + nbarname +"/mod.txt");
		 if (myFile000.exists()){modir=1;}
		 if (!myFile000.exists()){modir=0;}
		 
		 // The paths that later open city check this file again before doing so.
		 File myFile00 = new File("/sdcard/Android/data/" + nbarname +"/Khabar/favfroshgah.txt");
		 if (myFile00.exists()){froshgahfavast=1;}
		 if (!myFile00.exists()){froshgahfavast=0;}
		 
		 // Built here so it is ready before any download task calls show() on it.
		 progress=new ProgressDialog(this);
		 progress.setIndeterminate(true);
		 progress.setMessage("در حال دریافت اطلاعات برنامه...");
		 progress.setCancelable(false);	
		
		 	 
    	 Drawable drawable = this.getResources().getDrawable(R.drawable.customprogressbar2);
    	 progress.setIndeterminateDrawable(drawable);	 		  
 		  // The dialog is not cancelable, so this button is the only way out of it while it shows.
 		  progress.setButton(DialogInterface.BUTTON_NEGATIVE,"خروج", 
          new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {  
         	        dialog.dismiss();
         	       Splash.this.finish();        	       
         	   System.exit(0);
             }
         });			 
		 	 
		 // Any RuntimeException in this block resets versioncode to 0 and skips getPackageInfo, so
		 // no update is started. Examples are charAt running past the end of the text or a version
		 // field that is not a number.
		 try 
			{
				//خواندن فایل online1.txt؛ فیلدها با ; از هم جدا شده اند و فیلد چهارم شماره نسخه است
				String path1 = "/sdcard/Android/data/" +nbarname+"/online1.txt";
				// readTextFile0 returns an empty string when the file can't be read, and an empty
				// text skips all the parsing below.
				try 
				{onlineText = readTextFile0(Splash.this , path1);}
				catch (UnsupportedEncodingException e) 
				{onlineText="";versioncode=0;NoAccess=0;}
				
				if (onlineText.compareTo("")!=0)
				{
					int i=0,ii=0;char ch;String field;
					ii=0;
					// The loop test i>-1 stays true, so each scan ends only at a ';' or when
					// charAt throws; this first scan skips field 0 and leaves ii on the first ';'.
					for (i = ii; i > -1; i++) 
					{
					 ch = onlineText.charAt(i);
					 if (ch == ';') 
					 {
					   ii=i;		    
					   break;
					 } 
					}			
					field="";
					// Reads field 1. Unlike the other scans, it catches a short text, clears
					// onlineText and stops; the next scan's charAt then throws into the
					// RuntimeException handler.
					for (i = ii+1; i > -1; i++)
					 {
						try 
						{
					     ch = onlineText.charAt(i);
						     if (ch == ';') {ii=i;break;}
						}
						catch (Exception e) {onlineText="";break;}
					     field=field+ch;
					 }
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }						
					
					
					field="";
					// Field 3 becomes versioncode: for "a;b;c;17;..." the scans stop at the first
					// three ';', collect "17", and parseInt gives 17.
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					versioncode=Integer.parseInt(field);
					
					// The remaining scans collect fields that are thrown away, but each still has
					// to find its ';'. The text needs at least 14 semicolons in all, or a scan
					// runs off the end and the handler resets versioncode to 0.
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }	
					
					field="";
					// The last scan also needs a closing ';'; without one it reads the newline
					// that readTextFile0 appends and then throws.
					for (i = ii+1; i > -1; i++)
					 {
					     ch = onlineText.charAt(i);
					     if (ch == ';') {break;}
					     field=field+ch;
					 }
				}
				// Installed versionCode, compared with the one parsed from the file.
				PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				versionCode1 = pInfo.versionCode;
			} 
			catch (PackageManager.NameNotFoundException e) 
			{versionCode1=0;NoAccess=0;}
			catch (RuntimeException e) 
			{versioncode=0;NoAccess=0;}
		 
		 // Update path, taken only when the file's version is strictly greater, e.g. 18 against an
		 // installed 17.
		 if (versioncode>versionCode1)
		 {
			 // Both cached online files are deleted. A later start that finds no fresh online1.txt
			 // reads an empty text and does not offer the update again.
			 File root0 = new File("/sdcard/Android/data/"+nbarname+"/online.txt");
				 if(root0.exists()){root0.delete();}	
					
			 File root7 = new File("/sdcard/Android/data/"+nbarname+"/online1.txt");
			 if(root7.exists()){root7.delete();}
				 
			 startService(new Intent(Splash.this,MyService.class));		
				
			 // From here on NoAccess is 1, so the navigation later in onCreate is suppressed and
			 // the splash stays up for the download.
			 NoAccess=1;
			 ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			 NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
			 boolean isConnected = activeNetwork != null && activeNetwork.isConnected() &&
			 activeNetwork.isAvailable();
			 if (isConnected){connectast=1;}
			 if (!isConnected){connectast=0;} 
				 
			 inputpath="http://downloads.example/apk/kala.apk";
			 outputpath="/Android/data/" + nbarname +"/";
			 outputname="kala.apk";
			 
			 // Any earlier kala.apk is removed first; otherwise DownloadapkFile would resume from
			 // its length with a Range header and append to it.
			 File root1 = new File("/sdcard"+outputpath+outputname);
			 if (root1.exists()){root1.delete();}			
				 
			 // Honeycomb and later use DownloadManager; sdkver=1 lets the stop button remove the
			 // queued request.
			 if (connectast==1 && Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			 {
				 File root2 = new File("/sdcard"+outputpath+outputname);
				 if (root2.exists()){root2.delete();}
				 isDownloadManagerAvailable(getApplicationContext()); 
				 sdkver=1;
				 downloadFile(inputpath);	
			 }
			 // Older releases stream the APK themselves with DownloadapkFile.
			 if (connectast==1 && Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
			 {new DownloadapkFile().execute(inputpath);}
			 // No network while an update is due: show a toast and end the process 50 ms later.
			 if (connectast==0)
			 {
				 Toast.makeText(Splash.this, "متاسفانه اتصال اینترنت قطع است...", Toast.LENGTH_LONG).show();
				 delay=50;
					new Handler().postDelayed(new Runnable() {
						public void run() 
						{
							finish();
							System.exit(0);
						}
					}, delay);
			 }
			}
		
		 // displaywidth keeps the smaller dimension whatever the orientation: 1080x1920 and
		 // 1920x1080 both give 1080.
		 DisplayMetrics displaymetrics = new DisplayMetrics(); 
		 getWindowManager().getDefaultDisplay().getMetrics(displaymetrics); 
		 displaywidth = displaymetrics.widthPixels;
		 displayhigh = displaymetrics.heightPixels;
		 if (displayhigh<displaywidth){displaywidth=displayhigh;}

		 // mkdir creates only the last path element, so each level from /Android down to Khabar is
		 // made in turn.
		 File direct01 = new File(Environment.getExternalStorageDirectory() + "/Android/");
	     if(!direct01.exists()){direct01.mkdir();} 
	 	  
		 File direct02 = new File(Environment.getExternalStorageDirectory() + "/Android/data");
	     if(!direct02.exists()){direct02.mkdir();}
		  
		 File direct03 = new File(Environment.getExternalStorageDirectory() + "/Android/data/" +nbarname);
	     if(!direct03.exists()){direct03.mkdir();}
	     
		 File direct0 = new File(Environment.getExternalStorageDirectory() + "/Android/data/" +nbarname+"/Khabar/");
	     if(!direct0.exists()){direct0.mkdir();}
	     
		 // face3 is the typeface applied to both text views below.
		 face = Typeface.createFromAsset(getAssets(),"font/bnazanin.TTF");
		 face1 = Typeface.createFromAsset(getAssets(),"font/zar.TTF");
		 face3 = Typeface.createFromAsset(getAssets(),"font/fantezi.TTF");
		 face4 = Typeface.createFromAsset(getAssets(),"font/dastnevis.TTF");		 
		 
	     roj2=(TextView) findViewById(R.id.roj2);
	     roj2.setText(prognameselectd);
	     roj2.setTypeface(face3);
	     tablightxt=new String[]{"بخرید، بفروشید و لذت ببرید","تجربه یک خرید آسان و امن",
	     "بهترین فروشگاه ها و مارک های معتبر","اپلیکیشنی متفاوت و منحصر بفرد"," ده ها فروشگاه معتبر و برند جهانی",
	     "کیفیت، دقت و امنیت","متفاوت باشید !"};
	     // Picks one of the seven taglines uniformly at random for tablightxt2.
	     Random random=new Random();
	     int randomIndex = random.nextInt(tablightxt.length);
	     tablightxt1=tablightxt[randomIndex];
	     tablightxt2=(TextView) findViewById(R.id.tablightxt2);
	     tablightxt2.setTypeface(face3);
	     tablightxt2.setText("" + tablightxt1);
	     	         
		
           //خواندن فایل شهر و اطلاعات فروشگاه
			File myFile1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/Android/data/" + nbarname +"/city.txt");
			// Without city.txt the static fields keep their previous values, and being offline
			// then leads to exit.
			if (myFile1.exists())
			{
				 String path2 = "/sdcard/Android/data/" +nbarname+"/city.txt";
				 // A read failure yields an empty text, which skips the parse.
				 try {cityText = readcity1(Splash.this , path2);} 
				 catch (Exception e) {cityText = "";}
				
				 if (cityText.compareTo("")!=0)
				 {
					int i=0,ii=0;char ch;String field;
					ii=0;
					// Same field scan as for online1.txt, but every charAt is guarded, so a short
					// file leaves later fields empty instead of failing. For "x;c;w;3;d0;",
					// cityname is c, webname w, tehdadDaste1 3 and dastename0 d0. dastename1 gets
					// the '\n' that readcity1 appends, and the rest are empty.
					for (i = ii; i > -1; i++) 
					{
					 try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					 if (ch == ';') 
					 {
					   ii=i;
					   break;
					 } 
					} 
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					
					cityname=field;
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }				
					
					webname=field;
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }	
					
					tehdadDaste1=field;
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					dastename0=field;	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					dastename1=field;	
					
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					dastename2=field;	
					
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					dastename3=field;	
					
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					dastename4=field;	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					dastename5=field;	
					
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					dastename6=field;	
					
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {ii=i;break;}
					     field=field+ch;
					 }
					dastename7=field;	
					
					field="";
					for (i = ii+1; i > -1; i++)
					 {
					     try {ch = cityText.charAt(i);} catch (Exception e) {ii=i;break;}
					     if (ch == ';') {break;}
					     field=field+ch;
					 }
					// dastename8 is the last field read; anything after its ';' is ignored.
					dastename8=field;	
				 }

			
			}
			
			
			//بررسی قطع بودن اینترنت
	    	 ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    	 NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
	    	 boolean isConnected = activeNetwork != null && activeNetwork.isConnected() &&
	    	 activeNetwork.isAvailable();
	    	 if (isConnected){connectast=1;}
	    	 if (!isConnected){connectast=0;} 
	    	 
	    	 // Offline: exit when mod.txt exists or city.txt is missing; otherwise, with no update
	    	 // pending, open avali using the cached data.
	    	 if (connectast==0)
			 {
				 if (modir==1 || !myFile1.exists())
				 {
					 Toast.makeText(Splash.this, "متاسفانه اتصال اینترنت قطع است...", Toast.LENGTH_LONG).show();
					 delay=50;
						new Handler().postDelayed(new Runnable() {
							public void run() 
							{
								finish();
								System.exit(0);
							}
						}, delay);				 
				 }
				 if (modir==0 && myFile1.exists() && NoAccess==0)
				 {
						// CLEAR_TOP start of avali; the splash finishes 50 ms after startActivity
						// is called.
						Intent runlist= new Intent(Splash.this, avali.class);
						runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						Bundle bundle = new Bundle();
						runlist.putExtras(bundle);				
			
			           int delay=50;
					    new Handler().postDelayed(new Runnable() {
					        public void run() 
					        {finish();}
					    }, delay);
					 startActivity(runlist);  
				 }
			 }	 
	    	 //اگر اینترنت قطع نباشد
	    	 if (connectast==1)
			 {
	    		 // Online with ostanall.txt cached: count its '#' marks into linefile, e.g.
	    		 // "a#b#c#" gives 3.
	    		 File root = new File(Environment.getExternalStorageDirectory(),"/Android/data/"+nbarname+"/ostanall.txt");
	    		 if (root.exists()==true)
	    			{
	    			linefile=0;
	   			    outputpath="/Android/data/" +nbarname+"/";
	   			    String path2 = "/sdcard" + outputpath + "ostanall.txt";
	   			    File file = new File(path2);
				    if (file.exists())
					 {
					  try {cityText = readTextFile0(Splash.this , path2);} 
					  catch (Exception e) {cityText = "";}
					 }
	   			     
	   			     if (cityText.compareTo("")!=0)
	   			     {
	   		             final int tehdadshakhe=cityText.length();  char ch;
	   		             for (index = 0; index <tehdadshakhe; index++)
	   		             {
	   		                 try {ch = cityText.charAt(index);} 
	   		                 catch (Exception e) {cityText = "";break;}
	   		                 if (ch == '#') {linefile++;}
	   		             }	            
	           	        }
	   			    
	   			    //اگر فایل ها مشکلی نداشتند و سایت در دسترس کاربر بود به مرحله بعدی می رود
	   		        if (eror==0 && NoAccess==0)
	   		        {
	  			      File myFile2 = new File("/sdcard/Android/data/" +nbarname+"/Khabar/favfroshgah.txt");
	  			      
	  			      // Only raises the favourite flag here; this path never clears it.
	  			      if (myFile2.exists()){froshgahfavast=1;}
	   		        if (NoAccess==0)
	   		        { 
	   				delay=50;
	   				    new Handler().postDelayed(new Runnable() {
	   				        public void run() 
	   				        {
	   				        	Intent runlist= new Intent(Splash.this, city.class);
							    runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							    Bundle bundle = new Bundle();
							    runlist.putExtras(bundle);
	   				        	
	   					        finish();
	   					    startActivity(runlist);      
	   				        }
	   				    }, delay);  	        	    
	   		        }
	   		        }	
	   		        
	   		        //اگر فایل ها مشکل داشتند مجدد دانلود کند
	   		        if (eror==1 && NoAccess==0)
	   		        {	 
		  		    inputpath="http://data.example/city/ostanall.txt";
	 	   		    outputpath="/Android/data/" +nbarname+"/";
	 	   		    outputname="ostanall.txt";
	 	   		    
	 	   		    // executeOnExecutor puts the task on the shared thread pool on Honeycomb and
	 	   		    // later; earlier releases use execute.
	 	   		    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
				    { new DownloadFileFromURL1().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,inputpath);}
	 	   		    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
					{ new DownloadFileFromURL1().execute(inputpath);}  			      
	   		        }	
	    		}
	    		//اگر فایل ostanall.txt روی حافظه کاربر نبود مجدد باز دانلود کند
	    		if (root.exists()==false && NoAccess==0)
	    			{
	    			inputpath="http://data.example/city/ostanall.txt";
	    		    outputpath="/Android/data/" +nbarname+"/";
	    		    outputname="ostanall.txt";
	    		    
	    		    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
					    { new DownloadFileFromURL1().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,inputpath);}
	    		    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
						{ new DownloadFileFromURL1().execute(inputpath);} 
	    		}    		
			 }
	       
	}
	
	/**
	 * Back ends the process instead of returning to a previous screen.
	 */
	@Override
	public void onBackPressed ()
	{
	 finish();
	 System.exit(0);
	}
	
	@Override
	protected void onDestroy()
	{
	 super.onDestroy();
	 // receiver is set only once downloadFile() ran, so the null check covers every other launch.
	 if (receiver!=null){unregisterReceiver(receiver);}
	}
	
	/**
	 * Reads the whole file as UTF-8 and appends '\n' after every line, so a file holding "a",
	 * newline, "b" comes back with a trailing newline added. Any failure, including a file that
	 * can't be opened, yields an empty string.
	 */
	public static String readcity1(Context ctx , String filePath) throws UnsupportedEncodingException
	   {
	    String s="";
	    try
	    {
	        InputStream inputStream = null;
	        try
	        {
	            inputStream = new FileInputStream(filePath);
	        }
	        catch (FileNotFoundException e) {e.printStackTrace();}  
	   
	        InputStreamReader inputreader = new InputStreamReader(inputStream,"UTF-8");
	        BufferedReader bufferedreader = new BufferedReader(inputreader);
	        String line;
	        StringBuilder stringBuilder = new StringBuilder();
	        try {
	            while (( line = bufferedreader.readLine()) != null)
	            {stringBuilder.append(line);stringBuilder.append('\n');}
	            bufferedreader.close();
	        } 
	        catch (IOException e) {return s;}
	        s = stringBuilder.toString();
	    }
	    catch (Exception e) {s= "";return s;}
	    return s;
	   }	
	
	/**
	 * Same behaviour as readcity1; the '#' and ';' scans in this class rely on the added '\n'
	 * being neither separator.
	 */
	public static String readTextFile0(Context ctx , String filePath) throws UnsupportedEncodingException
	 {
	  String s="";
	  try
	  {
	      InputStream inputStream = null;
	      try
	      {
	          inputStream = new FileInputStream(filePath);
	      }
	      catch (FileNotFoundException e) {e.printStackTrace();}  

	      InputStreamReader inputreader = new InputStreamReader(inputStream,"UTF-8");
	      BufferedReader bufferedreader = new BufferedReader(inputreader);
	      String line;
	      StringBuilder stringBuilder = new StringBuilder();
	      try 
	        {
	          while (( line = bufferedreader.readLine()) != null)
	          {stringBuilder.append(line);stringBuilder.append('\n');}
	          bufferedreader.close();
	        } 
	      catch (IOException e) {return s;}
	      s = stringBuilder.toString();
	  }
	  catch (Exception e) {s= "";return s;}
	  return s;
	 }
	
	
	/**
	 * Queues the APK with DownloadManager to external storage plus outputpath and outputname, so
	 * both must be set first. It shows dialog 0, registers the completion receiver and starts
	 * downloadWatcher to feed the percentage into pDialog.
	 */
	@SuppressLint("NewApi")
	public void downloadFile(String path) 
	{
		// showDialog(0) goes through onCreateDialog, which resets breakdown and builds pDialog
		// before the watcher thread uses it.
		showDialog(0);
		
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));

		request.setDescription("در حال دانلود نسخه جدید برنامه "+ prognameselectd);
		request.setTitle(prognameselectd);
		// Visibility is hidden first and then switched to notify-on-completion; the only caller
		// runs on Honeycomb and later, so the second setting is the one that applies.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			request.allowScanningByMediaScanner();

			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		}

		request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory()+outputpath+outputname)));		

	// On completion, the installer opens only if the download was not stopped and apkSigned()
	// accepts the file; the process then ends.
	receiver=new BroadcastReceiver() 
	{	      
	  @Override
	  public void onReceive(Context context, Intent intent) 
	  {
	      String action = intent.getAction();
	      // A notification click opens the system downloads list as a new task.
	      if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action))
	      {
	          Intent dm = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
	          dm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

	          context.startActivity(dm);
	      }	            	  
	      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action) && breakdown!=1 && apkSigned())
			{			
				  Intent intent1 = new Intent(Intent.ACTION_VIEW);
			      intent1.setDataAndType(Uri.fromFile(
			    		  new File(Environment.getExternalStorageDirectory() + "/Android/data/" +nbarname+ "/"+progselect+".apk")), 
			          "application/vnd.android.package-archive");
			      startActivity(intent1);
			      System.exit(0);
			}
	  }
	};  
	manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
	// The request id is stored before the watcher thread starts, because the watcher filters its
	// query by it.
	downloadId = manager.enqueue(request);
	new Thread(downloadWatcher).start();
	// The receiver is registered for completion here and for notification clicks inside
	// downloadWatcher.
	this.registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}		
	
	/**
	 * Returns false below Gingerbread or when no activity answers the downloads list intent; any
	 * exception also gives false.
	 */
	public static boolean isDownloadManagerAvailable(Context context) 
	{
		try 
		{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {return false;}

			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);            	
			intent.setClassName("com.android.providers.downloads.ui", 
			"com.android.providers.downloads.ui.DownloadList");               
			List<ResolveInfo> list = context.getPackageManager().
			queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
			return list.size() > 0;
		} 
		catch (Exception e) {return false;}
	}	
	
	// نسخه جدید فقط وقتی نصب می شود که با همان امضای برنامه امضا شده باشد
	boolean apkSigned()
	{
		try 
		{
			// Accepts the downloaded archive only if its package name equals nbarname and it has
			// at least one signature. Its signature array must also equal the installed app's in
			// count and order; any exception gives false.
			PackageInfo apk = getPackageManager().getPackageArchiveInfo(Environment.getExternalStorageDirectory() + "/Android/data/" +nbarname+ "/"+progselect+".apk", PackageManager.GET_SIGNATURES);
			return apk!=null && nbarname.equals(apk.packageName) && apk.signatures!=null && apk.signatures.length>0 &&
			Arrays.equals(apk.signatures, getPackageManager().getPackageInfo(nbarname, PackageManager.GET_SIGNATURES).signatures);
		} 
		catch (Exception e) {return false;}
	}
	
	// پیگیری پیشرفت دانلود و نمایش آن در دیالوگ
	private Runnable downloadWatcher = new Runnable()
	{
	// Runs on its own thread and polls the queued download by id until its status is successful or
	// breakdown is set, updating pDialog on the UI thread.
	public void run()
	{
	boolean downloading = true; 
		Splash.this.registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));
		
		while (downloading)
		{
			
			// breakdown comes from the stop button or a failed query below; the dialog is
			// dismissed and removed so the next showDialog(0) rebuilds it.
			if (breakdown==1)
			{
				pDialog.dismiss();
				removeDialog(0);
				break;
			}				
			
	DownloadManager.Query q = new DownloadManager.Query(); 
	q.setFilterById(downloadId); 

	// Filtered by downloadId, so the cursor holds at most the one row.
	Cursor cursor = manager.query(q);
	cursor.moveToFirst();
	
	try 
	{
		// If the row can't be read, e.g. because the download was removed, reading the status
		// throws; the watcher then marks the download stopped and removes it.
		int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
		if( status == DownloadManager.STATUS_SUCCESSFUL){downloading = false;}
	} 
	catch (Exception e) 
	{
		breakdown=1;
		manager.remove(downloadId);
		
	}
	
	if (breakdown!=1)
	{
		int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
		int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

		// Percent of bytes so far, e.g. 5,000,000 of 20,000,000 gives 25; the 100l literal makes
		// the product a long, so large byte counts don't overflow int.
		final int dl_progress = (int) ((bytes_downloaded * 100l) / bytes_total);
		
		runOnUiThread(new Runnable() 
		{
		@Override
		public void run()
		{pDialog.setProgress(dl_progress);}
		});				
	}
	cursor.close();
	}
	// Reached after success or a stop; on success the receiver handles installation from here.
	pDialog.dismiss();
	}
	};		
	
	@Override
    protected Dialog onCreateDialog(int id) 
    {    	
    	// Reset on each dialog creation so a new download does not inherit an earlier stop;
    	// onCreateDialog runs again for id 0 only after removeDialog(0).
    	breakdown=0;
    	
	        switch (id) 
	        {
	        case 0:
	            pDialog = new ProgressDialog(this);
	            pDialog.setMessage("در حال دانلود نسخه جدید برنامه...");
	            pDialog.setIndeterminate(false);
	            pDialog.setMax(100);
	            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	            pDialog.setCancelable(false);
	            // Stop marks breakdown and drops the DownloadManager request when one was queued
	            // (sdkver 1). It then opens note and finishes the splash 50 ms later.
	            pDialog.setButton("توقف",new DialogInterface.OnClickListener() {				
					@Override
					public void onClick(DialogInterface dialogInterface, int i) 
					{
						breakdown=1;
						pDialog.dismiss();
						
						if (sdkver==1)
						{manager.remove(downloadId);}						
						
						Intent runlist= new Intent(Splash.this, note.class);
						runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						Bundle bundle = new Bundle();
						runlist.putExtras(bundle);				
			
			           int delay=50;
					    new Handler().postDelayed(new Runnable() {
					        public void run() 
					        {finish();}
					    }, delay);
					 startActivity(runlist);  
					}
				});
	            
	            pDialog.show();
	            return pDialog;
	            
	        default:
	            return super.onCreateDialog(id);
	        }
	    }	
	
	
	/**
	 * A left fling shows the next view with left animations, and a right fling shows the previous
	 * view with right animations. A start x of 400, end x of 200 and velocity -900 passes both
	 * thresholds (200 > 120, 900 > 200) and calls showNext.
	 */
	class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener 
	{
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) 
		{
			try 
			{
				if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
				{
					mViewFlipper
						.setInAnimation(
							AnimationUtils.loadAnimation(mContext,R.anim.left_in));
					
					mViewFlipper
						.setOutAnimation(
							AnimationUtils.loadAnimation(mContext,R.anim.left_out));
					
					mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
					mViewFlipper.showNext();
					return true;
				}
				
				else if(e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
				{
					mViewFlipper
						.setInAnimation(
							AnimationUtils.loadAnimation(mContext,R.anim.right_in));
					
					mViewFlipper
						.setOutAnimation(
							AnimationUtils.loadAnimation(mContext,R.anim.right_out));
					
					mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
					mViewFlipper.showPrevious();
					return true;
					
				}
				
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			// Returns false when neither direction passes or after an exception was printed.
			return false;
		}
	}

	
    /**
     * Pre-Honeycomb APK download into outputpath and outputname. It resumes a partial file,
     * retries on failure, and on success hands the file to the installer after apkSigned().
     */
    class DownloadapkFile extends AsyncTask<String, String, String> 
    {
    	
     	@Override
 		protected void onPreExecute() 
     	{
 			super.onPreExecute();
	            // Dialog 0 is created here via onCreateDialog, which also clears breakdown.
	            showDialog(0);						
 	    }

 	    @Override
 	    protected String doInBackground(String... f_url) 
 	    {
 	        long downloadedsize=0;
 	        HttpURLConnection connection=null;
 	    	URL url;
 	    	
 	    	try 
 	    	{
	    		url = new URL(f_url[0]);
 	       		
 	       		connection = (HttpURLConnection)url.openConnection();
 	       		connection.setConnectTimeout(3*1000);
 	       		connection.setRequestMethod("GET");
 	       		connection.setDoInput(true);
 	       		connection.setDoOutput(false);
 	       		
            final String DESTINATION_PATH= "/sdcard"+outputpath+outputname;
 	        File file = new File(DESTINATION_PATH);
            // An existing file resumes: its length becomes the starting count, the Range header
            // asks for the rest, and the stream opens in append mode. A missing file has length 0,
            // so the request asks for bytes=0- and the file is written fresh.
            if (file.exists())
                {
                  downloadedsize = (int) file.length();
                  connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                }
                
                if(!file.exists())
                {
                connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                }
 	           BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
 	           
 	           FileOutputStream fos;
 	           if (downloadedsize==0)
          	   {fos=new FileOutputStream(DESTINATION_PATH);}
          	   else
          	   {fos=new FileOutputStream(DESTINATION_PATH,true);}
 	           BufferedOutputStream bout = new BufferedOutputStream(fos,1024);
 	          
 	           byte[] data = new byte[1024];
 	           int read;
 	          // The total for percentages is this response's reported length plus what was already
 	          // on disk. For example, 4,000 bytes on disk and 6,000 reported give 10,000, and
 	          // after 1,024 more the progress is 5,024*100/10,000 = 50.
 	          long lenghtOfFile = (int) (connection.getContentLength()+downloadedsize);
 	          
 	           while((read=in.read(data,0,1024))!=-1) 				
 				{ 	            	       	        				
				   // Stops once the running count equals the reported content length, marking the
				   // download finished.
				   if (downloadedsize==connection.getContentLength()){enddown=1;dismissDialog(0);break;}  	   				

 	               bout.write(data,0,read);
 	              downloadedsize +=read;	              
 	               
 	               publishProgress(""+(int)((downloadedsize*100)/lenghtOfFile));
 	               
 	              // A dismissed dialog, e.g. after the stop button, ends the copy loop.
 	              if (pDialog.isShowing()==false){break;}      	         
 				}
 	     
 	           // One more read tells whether the stream really ended; -1 with no stop marks the
 	           // download finished.
 	           read=in.read(data,0,1024);
 			  if (read==-1 && breakdown!=1){enddown=1;dismissDialog(0);}
 	           bout.flush();
 	           bout.close();
 	           in.close();
 	       } 
 	       catch (Exception e) 
 	       {
 	    	   // After an error, progress at 0 or 100 with some bytes received is treated as a
 	    	   // finished download.
 	    	   if ((pDialog.getProgress() ==100 || pDialog.getProgress() ==0) && downloadedsize>0)
 	    	    {
 	    		   dismissDialog(0);
 				   enddown=1;
				}
				
 	    	   // Otherwise a new task retries and resumes from the partial file; tries++<3
 	    	   // compares before incrementing, so tries 0, 1 and 2 allow three retries.
 	    	   if (enddown!=1 && tries++<3)
 	    	   { 
	 	    	   if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
	 			    { new DownloadapkFile().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,inputpath);}
	 	    	   if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
	    			{ new DownloadapkFile().execute(inputpath);}
 	    	   }
			}
 	       connection.disconnect();
 	       return null;
 	    }

 	  
 	    @Override
 	    protected void onProgressUpdate(String... progress) 
 	    {
 	        // The percent arrives as a string from publishProgress.
 	        pDialog.setProgress(Integer.parseInt(progress[0]));
 	    }


 	    
 	    @Override
 	    protected void onPostExecute(String file_url)
 	    {
 	    	// Installation needs a finished copy, no stop and a passing apkSigned(); when either
 	    	// flag is set and no installation happens, both are cleared so a later download starts
 	    	// clean.
 	    	if (pDialog.getProgress() ==100){dismissDialog(0);}
 	    	if (enddown==1 || breakdown==1)
 	    	{
 	    	if (breakdown!=1 && apkSigned())
 	    	{	
       	             Intent intent = new Intent(Intent.ACTION_VIEW);
       	             intent.setDataAndType(Uri.fromFile(
       	        		 new File(Environment.getExternalStorageDirectory() + "/Android/data/" + nbarname+ "/"+progselect+".apk")), 
       	             "application/vnd.android.package-archive");
       	             startActivity(intent);
       	           System.exit(0);
 	    	}
 	    	breakdown=0;
 	    	enddown=0;
 	    	}
 	    }
 	}

    
    
    
	 /**
	  * Downloads ostanall.txt with the same resume logic as DownloadapkFile while progress shows.
	  * It opens city once the file has at least one '#' entry and retries while the file is still
	  * missing.
	  */
	 class DownloadFileFromURL1 extends AsyncTask<String, String, String> 
	 {
       @Override
       protected void onPreExecute() 
       {
     	   super.onPreExecute();
		    progress.show();		
       }

       @Override
       protected String doInBackground(String... f_url) 
       {
           long downloadedsize=0;
 	       HttpURLConnection connection=null;
 	    	URL url;
 	    	
 	    	try {
		url = new URL(f_url[0]);
 		       		
 		connection = (HttpURLConnection)url.openConnection();
 		connection.setConnectTimeout(3*1000);
 		connection.setRequestMethod("GET");
 		connection.setDoInput(true);
 		connection.setDoOutput(false);
 		
            final String DESTINATION_PATH= "/sdcard"+outputpath+outputname;
 	        File file = new File(DESTINATION_PATH);
            // Same resume rule: an existing partial file is continued with a Range request and
            // appended to.
            if (file.exists())
                {
                  downloadedsize = (int) file.length();
                  connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                }
                
                if(!file.exists())
                {
                connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
                }
 	           BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
 	           
 	           FileOutputStream fos;
 	           if (downloadedsize==0)
          	   {fos=new FileOutputStream(DESTINATION_PATH);}
          	   else
          	   {fos=new FileOutputStream(DESTINATION_PATH,true);}
 	           BufferedOutputStream bout = new BufferedOutputStream(fos,1024);
 	          
 	           byte[] data = new byte[1024];
 	           int read;
 	          long lenghtOfFile = (int) (connection.getContentLength()+downloadedsize);
 	          
 	           while((read=in.read(data,0,1024))!=-1) 				
 				{ 	            	       	        				
				   if (downloadedsize==connection.getContentLength()){enddown=1;break;}  	   				

 	               bout.write(data,0,read);
 	              downloadedsize +=read;
 	               
 	               publishProgress(""+(int)((downloadedsize*100)/lenghtOfFile));	               
 	             }	     
 	           read=in.read(data,0,1024);
			  if (read==-1){enddown=1;}
 	           bout.flush();
 	           bout.close();
 	           in.close();
 	           
 	       } 
 	       catch (Exception e) 
 	       {
				// A failed, unfinished attempt deletes the partial file so the retry starts from
				// byte 0, and counts toward tries.
				if (enddown!=1){connection.disconnect();new File("/sdcard"+outputpath+outputname).delete();tries++;}				
			}
 	       connection.disconnect();
 	       return null;
       }

       @Override
        protected void onPostExecute(String file_url) 
       {
        	// linefile is recounted from the file just fetched; any count above 0 moves on.
        	linefile=0;
        	String path2 = "/sdcard"+outputpath+"ostanall.txt";
			File file = new File(path2);
				    if (file.exists())
					 {
					  try {cityText = readTextFile0(Splash.this , path2);} 
					  catch (Exception e) {cityText = "";}
					 }
				    if (cityText.compareTo("")!=0)
		   			 {
				        final int tehdadshakhe=cityText.length();  char ch; 
		   		       for (index = 0; index <tehdadshakhe; index++)
		   		            {
		   		                try {ch = cityText.charAt(index);} 
		   		                catch (Exception e) {cityText = "";break;}
		   		                if (ch == '#') {linefile++;}
		   		            }
		   			 }
	   	            // Only a list with '#' entries moves on, and progress is dismissed first.
	   	            if (linefile>0)
					 {
						 progress.dismiss();
						 File myFile2 = new File("/sdcard/Android/data/" +nbarname+"/Khabar/favfroshgah.txt");
						 // Without the favourite file, city opens only when no update is pending;
						 // with it (below), city opens without checking NoAccess.
						 if (myFile2.exists()==false)
						 { 
							 froshgahfavast=0;
				 		if (NoAccess==0){		 	         			 	    	
						int delay=50;
     				    // city starts inside the delayed runnable, and the splash finishes another
     				    // 50 ms after that.
     				    new Handler().postDelayed(new Runnable() {
     				        public void run() 
     				        {
							    Intent runlist= new Intent(Splash.this, city.class);
							    runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							    Bundle bundle = new Bundle();
							    runlist.putExtras(bundle);
							    
     				           startActivity(runlist);
                               int delay=50;
		          			    new Handler().postDelayed(new Runnable() {
		          			        public void run() 
		          			        {finish();}
		          			    }, delay);
                               }
     				    }, delay);		 	         			 	    
				 		}		 			 	         
				 		}				 	         			 	    
				 		if (myFile2.exists()==true)
				 		{
				 			froshgahfavast=1;
				 			int delay=50;
     				    new Handler().postDelayed(new Runnable() {
     				        public void run() 
     				        {	
							    Intent runlist= new Intent(Splash.this, city.class);
							    runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							    Bundle bundle = new Bundle();
							    runlist.putExtras(bundle);
     				        	
     					    startActivity(runlist);
     					    int delay=50;
		          			    new Handler().postDelayed(new Runnable() {
		          			        public void run() 
		          			        {finish();}
		          			    }, delay);
     				        }
     				    }, delay);
				 			
				 		if (NoAccess==0){} }	    				 	         			 	       
					 }		
				    
	   	            
	   	            // If the file is still missing and fewer than three failures were counted, the
	   	            // download starts again with the same destination.
	   	            if (!file.exists() && tries<3)
	   	             {
	   				    inputpath="http://data.example/city/ostanall.txt";
	   				    outputpath="/Android/data/" +nbarname+"/";
	   				    outputname="ostanall.txt";		   	        	    
		   	        	    
			   	        	    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
							    { new DownloadFileFromURL1().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,inputpath);}
			   	        	    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
								{ new DownloadFileFromURL1().execute(inputpath);}
	   	             }
    	    }
    }   
	 
	 
	 
	 
	    /**
	     * Fetches ostan<filedowned>.txt files one after another until filedowned reaches linefile,
	     * then opens city under the same rules as DownloadFileFromURL1.
	     */
	    class DownloadFileFromURL2 extends AsyncTask<String, String, String> 
		 {
	       @Override
	       protected void onPreExecute() 
	       {
	     	   super.onPreExecute();
	       }

	       @Override
	       protected String doInBackground(String... f_url) 
	       {
	           long downloadedsize=0;
	 	       HttpURLConnection connection=null;
	 	    	URL url;
	 	    	
	 	    	try {
			url = new URL(f_url[0]);
	 		       		
	 		connection = (HttpURLConnection)url.openConnection();
	 		connection.setConnectTimeout(3*1000);
	 		connection.setRequestMethod("GET");
	 		connection.setDoInput(true);
	 		connection.setDoOutput(false);
	 		
	            final String DESTINATION_PATH= "/sdcard"+outputpath+outputname;
	 	        File file = new File(DESTINATION_PATH);
	            // Same resume rule as the other tasks; a partial file is continued rather than
	            // restarted.
	            if (file.exists())
	                {
	                  downloadedsize = (int) file.length();
	                  connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
	                }
	                
	                if(!file.exists())
	                {
	                connection.setRequestProperty("Range", "bytes=" + file.length() + "-");
	                }
	 	           BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
	 	           
	 	           FileOutputStream fos;
	 	           if (downloadedsize==0)
	          	   {fos=new FileOutputStream(DESTINATION_PATH);}
	          	   else
	          	   {fos=new FileOutputStream(DESTINATION_PATH,true);}
	 	           BufferedOutputStream bout = new BufferedOutputStream(fos,1024);
	 	          
	 	           byte[] data = new byte[1024];
	 	           int read;
	 	          long lenghtOfFile = (int) (connection.getContentLength()+downloadedsize);
	 	          
	 	           while((read=in.read(data,0,1024))!=-1) 				
	 				{ 	            	       	        				
					   if (downloadedsize==connection.getContentLength()){enddown=1;break;}  	   				

	 	               bout.write(data,0,read);
	 	              downloadedsize +=read;
	 	               
	 	               publishProgress(""+(int)((downloadedsize*100)/lenghtOfFile));	               
	 	             }	
	           read=in.read(data,0,1024);
				  if (read==-1){enddown=1;}
	 	           bout.flush();
	 	           bout.close();
	 	           in.close();
	 	           
	 	       } 
	 	       catch (Exception e) 
	 	       {
					// On failure the partial file is kept, so the next attempt resumes from its
					// length.
					if (enddown!=1){connection.disconnect();}				
				}
	 	       connection.disconnect();
	 	       return null;
	       }

	       @Override
	        protected void onPostExecute(String file_url) 
	       {
	    	   // If ostan<filedowned>.txt arrived, the index moves on and any stale copy of the
	    	   // next file is deleted so it downloads fresh; the next file is requested while
	    	   // linefile is larger. With linefile 3, ostan0, ostan1 and ostan2 are fetched,
	    	   // filedowned reaches 3, and city opens.
	    	   File file = new File("/sdcard"+outputpath+"ostan"+filedowned+".txt");
	    	   if (file.exists()){filedowned+=1;
	    	     File root = new File(Environment.getExternalStorageDirectory(),"/Android/data/"+nbarname+"/ostan"+filedowned+".txt");
 	    		    if (root.exists()){root.delete();}
	      	    if (linefile>filedowned)
	       	    {
	       	    	inputpath="http://data.example/city/ostan"+filedowned+".txt";
	     		    outputpath="/Android/data/" +nbarname+"/";
	     		    outputname="ostan"+filedowned+".txt";
	     		    
	     		    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
	     		    {new DownloadFileFromURL2().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,inputpath);
	     		    }
	     		    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
	     		    {new DownloadFileFromURL2().execute(inputpath);} 
	       	    }}
	       	    // A missing file is requested again at the same index; this task keeps no attempt
	       	    // count.
	       	    if (!file.exists() &&  (linefile>filedowned))
	       	    {
	       	    	inputpath="http://data.example/city/ostan"+filedowned+".txt";
	     		    outputpath="/Android/data/" +nbarname+"/";
	     		    outputname="ostan"+filedowned+".txt";
	     		    
	     		    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
	     		    {new DownloadFileFromURL2().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,inputpath);
	     		    }
	     		    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
	     		    {new DownloadFileFromURL2().execute(inputpath);} 
	       	    }
	       	    
	       	    // All files present: dismiss progress and open city, checking the favourite file
	       	    // and NoAccess as DownloadFileFromURL1 does.
	       	    if (linefile<=filedowned)
	            {
	          	  progress.dismiss();
	  			 File myFile2 = new File("/sdcard/Android/data/" +nbarname+"/Khabar/favfroshgah.txt");
				 if (myFile2.exists()==false)
				 { 
					 froshgahfavast=0;
		 		if (NoAccess==0){		 	         			 	    	
			int delay=50;
					    new Handler().postDelayed(new Runnable() {
					        public void run() 
					        {
	   				        	Intent runlist= new Intent(Splash.this, city.class);
	   						    runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   						    Bundle bundle = new Bundle();
	   						    runlist.putExtras(bundle);
						    	
							    startActivity(runlist);
                               int delay=50;
		          			    new Handler().postDelayed(new Runnable() {
		          			        public void run() 
		          			        {finish();}
		          			    }, delay);
	   	         			 	           				
					        }
					    }, delay);		 	         			 	    
		 		}		 			 	         
		 		}			 	         			 	    
		 		if (myFile2.exists()==true)
		 		{
		 			froshgahfavast=1;
		 			int delay=50;
					    new Handler().postDelayed(new Runnable() {
					        public void run() 
					        {
	      				        	Intent runlist= new Intent(Splash.this, city.class);
	   	   						    runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   	   						    Bundle bundle = new Bundle();
	   	   						    runlist.putExtras(bundle);
	                               
	   							    startActivity(runlist);
	                               int delay=50;
			          			    new Handler().postDelayed(new Runnable() {
			          			        public void run() 
			          			        {finish();}
			          			    }, delay);
	      	         			 	           				
	                                   }
					    }, delay);
		 			
		    	if (NoAccess==0)
			 		{} }	    				 	         			 	       
		 		
	            }
	       	    
	       	    
	    }
    }
	

	    
}
