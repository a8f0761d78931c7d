package com.drasaro.kala;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Random;

public class city extends Activity{
	public static String codeverod1;
	public static String[] rastenames,shahrE,shahrF;
	public static int starter;
	public static String nbarname="com.drasaro.kala";
	public static int cityeentekhabi=0;
	public static int froshgahtekhabi=0;
	public static String cityselectet ="";
	public static int theme =2;
	public static int shahr =1;
	public static String imageadress ="";
	Dialog khata,khoroj1,panelmodir,cityshahr,filterdaste,searchD,addr,mojavez;
	String[] adress;
	ImageView allcity,alldata,b22,charkhan,exit1,exit2,filter,filterbb,filterbb2,homeax,listhaax,search_2,themechange,themechange2;
	TextView allcitytxt;
	Button b1,b1r,b1s,b2,b2r,b2s,b3;
	RelativeLayout ba2,home1,listha,r6,r9;
	String[] citiesfa,citiesfa1,citiesfa2;
	String[] citiesen;
	Button citychangedialog;
	String[] dastenames0,dastenames1,dastenames2,dastenames3,dastenames4,dastenames5,dastenames6,dastenames7,dastenames8,tehdadDaste,codeverod,raste0,raste1,raste2;
	int displayheigh,displaywidth;
	Typeface face,face1,face2,face3,face4,face5;
	int i;
	public ImageLoader imageLoader;
	int j;
	GridView listfilter;
	ListView listfroshgah;
	ListView listshahr;
	EditText mojavezcode;
	Button mojavezok,mojavezback;
	TextView mojaveztxt;
	private ProgressDialog progress;
	TextView roj0,roj1,roj2;
	TextView roj0s,roj1s;
	TextView roj0r,roj1r;
	ScrollView scroll1,start1;
	int size;
	String str,str1;
	String[] tablightxt;
	String tablightxt1;
	TextView tablightxt2;
	TextView tozihtxt,tozihtxt0,tozihtxt1,tozihtxt2,tozihtxt3,tozihtxt4;
	String[] weburl;
	int connectast = 0;
	int linefile = 0;
	int linefile1 =0;
	String cityurl="http://town.shopnet.example/town/city/readodb.php?p1=#@#";
	int rasteentekhabi=0;
	int refresh=0;
	int deleteitem=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city);		
		scroll1 = (ScrollView)findViewById(R.id.scroll1);
		face=Typeface.createFromAsset(getAssets(), "font/bkodak.TTF");
		face1=Typeface.createFromAsset(getAssets(), "font/bnazanin.TTF");
		face2=Typeface.createFromAsset(getAssets(), "font/BKamran.TTF");
		face3=Typeface.createFromAsset(getAssets(), "font/fantezi.TTF");
		face4=Typeface.createFromAsset(getAssets(), "font/dastnevis.TTF");
		face5=Typeface.createFromAsset(getAssets(), "font/IRANSans1.TTF");
		//====================================Start1===========================================
		if (starter==1){starter=0;
			start1 = (ScrollView)findViewById(R.id.start1);
		 	ViewGroup.LayoutParams params = start1.getLayoutParams();
			params.height=android.view.ViewGroup.LayoutParams.MATCH_PARENT;
			start1.setLayoutParams(params);
		roj2 = (TextView)findViewById(R.id.roj2);
		roj2.setText("نیازمندی ها");
		roj2.setTypeface(face3);
		tablightxt =new String[]{"بخرید، بفروشید و لذت ببرید","تجربه یک خرید آسان و امن","برترین فروشگاه ها و مارک های معتبر","اپلیکیشنی متفاوت و منحصر بفرد"," ده ها فروشگاه معتبر و برند جهانی","کیفیت، دقت و امنیت","متفاوت باشید !","بیش از یی هزار محصول متفاوت !","کاملترین اپلیکیشن فروشگاهی","تنها سامانه فروشگاهی در ایران","سامانه فروشگاهی منحصر بفرد"};
		Random r=new Random();
		 int i = r.nextInt(11-0)+0;
		 tablightxt1=tablightxt[i];
		 tablightxt2 = (TextView)findViewById(R.id.tablightxt2);
		 tablightxt2.setTypeface(face3);
		 tablightxt2.setText(""+tablightxt1);
		 int t=1500;new Handler().postDelayed(new Runnable() {public void run() {start1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out1));}}, t);
		 t=3500;new Handler().postDelayed(new Runnable() {@SuppressWarnings("deprecation")
		public void run() {ViewGroup.LayoutParams paramsa1 = start1.getLayoutParams();
													paramsa1.height=0;
													start1.setLayoutParams(paramsa1);
													start1.setBackgroundResource(R.drawable.zreo);
		 											}}, t);
		}
		//====================================StartEnd1===========================================
		//====================================tozih===========================================
		 tozihtxt = (TextView)findViewById(R.id.tozihtxt);
		tozihtxt1 = (TextView)findViewById(R.id.tozihtxt1);
		MarginLayoutParams p33 = (MarginLayoutParams) tozihtxt1.getLayoutParams();
		p33.height = 0;
		tozihtxt1.setLayoutParams(p33);
		//====================================r7===========================================
		RelativeLayout r7 = (RelativeLayout)findViewById(R.id.r7);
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
			Splash.ok=0;
			//====================================KhataDialog===========================================
		 	khata = new Dialog(this);
		 	khata.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 	khata.setContentView(R.layout.khata);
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
				ConnectivityManager m1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo n1 = m1.getActiveNetworkInfo();
				if (n1 != null && n1.isConnected()&&n1.isAvailable()) {connectast=1;}else {connectast=0;}
						if (connectast==1){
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
					khata.dismiss();
					filterdaste.show();
				}
				});
				
			//====================================khoroj1Dialog===========================================
		 	khoroj1 = new Dialog(this);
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
					codeverod1="0";
					String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"+nbarname+"/code1.txt"; 
					File myFile1 = new File(path);
					String path1="";
					int shroh = 0;
					char temp1;
					// code1.txt holds ;<random>.<code>a<random>; and the code is taken from between '.' and 'a'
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
				
				codeverod1="0";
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
				if (displaywidth<displayheigh){size=displaywidth;}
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
							
							  
							String user1 = ""+rasteentekhabi;
							 
							tozihtxt1.setText("");
							MarginLayoutParams p33 = (MarginLayoutParams) tozihtxt1.getLayoutParams();
							p33.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
							tozihtxt1.setLayoutParams(p33);
							if (rasteentekhabi!=0){new readcity(user1).execute();}
						
							if (rasteentekhabi==0){user1 = "all";
							new readcity(user1).execute();}   
							
						}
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
							cityurl="http://"+shahrE[cityeentekhabi]+".shopnet.example/"+shahrE[cityeentekhabi]+"/city/readodb.php?p1=#@#";
						
									String user1 = "all";
									new readcity(user1).execute();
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
					filterbb = (ImageView)findViewById(R.id.filterbb);
					filterbb2 = (ImageView)findViewById(R.id.filterbb2);
					filterbb2.setVisibility(View.INVISIBLE);
					if (Splash.froshgahfavast==1){
						filterbb2.setVisibility(View.VISIBLE);filterbb.setVisibility(View.INVISIBLE);
				tozihtxt4.setText("فروشگاه های مورد علاقه");
				}
					alldata = (ImageView)findViewById(R.id.alldata);
					alldata.setOnClickListener(new View.OnClickListener() {
							
						@Override
						public void onClick(View v)
						{alldata.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
							froshgahtekhabi=0;
						codeverod1=codeverod[0];
						
						Random rand = new Random();  
						int rand1 = rand.nextInt(999999) + 1;
						int rand2 = rand.nextInt(999999) + 1;
						 if (Splash.froshgahfavast==0){generateNoteOnSDcode("code1.txt",";"+rand1+"."+codeverod1+"a"+rand2+";");}
						 if (Splash.froshgahfavast==1){generateNoteOnSDcode("code1.txt",";"+codeverod1+";");}
								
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
					    	
					    	generateNoteOnSD("city.txt",";"+citiesfa[froshgahtekhabi]+";"+citiesen[froshgahtekhabi]+";"+tehdadDaste[froshgahtekhabi]+";"+dastenames0[froshgahtekhabi]+";"+dastenames1[froshgahtekhabi]+";"+dastenames2[froshgahtekhabi]+";"+dastenames3[froshgahtekhabi]+";"+dastenames4[froshgahtekhabi]+";"+dastenames5[froshgahtekhabi]+";"+dastenames6[froshgahtekhabi]+";"+dastenames7[froshgahtekhabi]+";"+dastenames8[froshgahtekhabi]+";");
				    		
				    		Splash.webname=citiesen[froshgahtekhabi];Splash.cityname=citiesfa[froshgahtekhabi];Splash.tehdadDaste1=tehdadDaste[froshgahtekhabi];
											Splash.dastename0=dastenames0[froshgahtekhabi];Splash.dastename1=dastenames1[froshgahtekhabi];
											Splash.dastename2=dastenames2[froshgahtekhabi];Splash.dastename3=dastenames3[froshgahtekhabi];
											Splash.dastename4=dastenames4[froshgahtekhabi];Splash.dastename5=dastenames5[froshgahtekhabi];
											Splash.dastename6=dastenames6[froshgahtekhabi];Splash.dastename7=dastenames7[froshgahtekhabi];
											Splash.dastename8=dastenames8[froshgahtekhabi];Splash.adress=adress[froshgahtekhabi];
											Splash.raste0=raste0[froshgahtekhabi];Splash.raste1=raste1[froshgahtekhabi];Splash.raste2=raste2[froshgahtekhabi];
											Splash.weburl1=weburl[froshgahtekhabi];
											if (Splash.froshgahfavast==0){Splash.shahrE=shahrE[cityeentekhabi];}
											if (Splash.froshgahfavast==1){Splash.shahrE=shahrE[cityeentekhabi];}
											
											 city.this.startService(new Intent(city.this, MyService.class)); 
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
				    listfilter.setColumnWidth((displaywidth) / 3-10);
				    listfilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				        @Override
				        public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
				        	if (Splash.froshgahfavast==0){
				        	 rasteentekhabi = position;
				        	 listfroshgah.setAdapter(null);
				        	 shahr=2;
				        	 
				        	  
				        	String user1 = ""+rasteentekhabi;
				        	
				        	tozihtxt1.setText(rastenames[rasteentekhabi]);
				        	MarginLayoutParams p33 = (MarginLayoutParams) tozihtxt1.getLayoutParams();
							p33.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
							tozihtxt1.setLayoutParams(p33);		
				        	
				        	if (rasteentekhabi!=0){ new readcity(user1).execute();}
				        	if (rasteentekhabi==0){ user1 = "all";
				        new readcity(user1).execute();} 
							 
				        	}filterdaste.dismiss();
				        }
				    });
				    
					//====================================FilterClick===========================================
					r9.setOnClickListener(new View.OnClickListener() {
							@Override
				            public void onClick(View v) {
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
					    
						if (theme==2){themechange2.setVisibility(View.INVISIBLE);themechange.setVisibility(View.VISIBLE);}
						if (theme==1){themechange.setVisibility(View.INVISIBLE);themechange2.setVisibility(View.VISIBLE);}
						imageLoader = new ImageLoader(getApplicationContext());
						allcitytxt = (TextView)findViewById(R.id.allcitytxt);
						allcity = (ImageView)findViewById(R.id.allcity);
						// ============================================================//
					 
					 if (Splash.froshgahfavast==0){RelativeLayout r6 = (RelativeLayout)findViewById(R.id.r6);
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
				shroh=shroh+1;
				
		}} }
		if (Splash.froshgahfavast==0){
			cityeentekhabi=0;tozihtxt.setText(shahrF[cityeentekhabi]);
			cityurl="http://"+shahrE[cityeentekhabi]+".shopnet.example/"+shahrE[cityeentekhabi]+"/city/readodb.php?p1=#@#";
			String user1 = "all";
			new readcity(user1).execute();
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
				Toast.makeText(city.this, "گزینه درج آگهی رایگان را انتخاب کنید",0).show();
				  
				}
			});
		b2r.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{b2r.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
			
			ImageView ax3 = (ImageView)findViewById(R.id.ax3);
			 ax3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
			Intent runlist2 = new Intent(city.this,help.class);
			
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
		        	 froshgahtekhabi=position;
		        	 
		        	codeverod1=codeverod[position];
		        	 
		        	Random rand = new Random();  
					int rand1 = rand.nextInt(999999) + 1;
					int rand2 = rand.nextInt(999999) + 1;
		        	 
					 if (Splash.froshgahfavast==0){generateNoteOnSDcode("code1.txt",";"+rand1+"."+codeverod1+"a"+rand2+";");}
					 if (Splash.froshgahfavast==1){generateNoteOnSDcode("code1.txt",";"+codeverod1+";");}
							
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
										if (mojavezcode.getText().toString().compareTo(codeverod1)!= 0){Splash.ok=0;Toast.makeText(city.this, "کد ورود اشتباه است",0).show();
															}

									
									}
								});
								mojavezback.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
									   
										mojavez.dismiss();
									
									}
								});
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
											if (linefile1==0||citiesfa[0].compareTo("")==0){listfroshgah.setAdapter(null);}
											
											if (linefile1==0){Toast.makeText(city.this, "هيچ موردي در بخش مورد علاقه ها وجود ندارد", Toast.LENGTH_LONG).show();}
											}
											}tozihtxt.setText("فروشگاه های مورد علاقه");
											filter = (ImageView)findViewById(R.id.filter);
											//===============================Home Click================
											home11.setOnClickListener(new View.OnClickListener() {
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
	class filteradaptor extends ArrayAdapter<String>{

		public filteradaptor() {
			super(city.this,R.layout.filterlistf,rastenames);
		}
		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			View view= convertView;
					if (view==null){
											view= getLayoutInflater().inflate(R.layout.filterlistf, parent,false);
							  }
							  TextView txt1=(TextView)view.findViewById(R.id.spinnertxt);
							  txt1.setTypeface(face3);
								  txt1.setText(rastenames[pos]);
								  ImageView flash= (ImageView)view.findViewById(R.id.flash);
								  int ResID = city.this.getResources().getIdentifier("c"+pos, "drawable", city.this.getPackageName());
								  if (ResID!=0){flash.setImageResource(ResID);}
								  if (ResID==0){flash.setImageResource(R.drawable.ick);}
							  
							  
									return view; 	
		}}

}
