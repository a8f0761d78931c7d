/*
 * Shows a store page built from the static fields of Splash: name, address, optional site, the
 * manager or user panel label and up to nine category names. The favourite button appends one
 * record for the store to Khabar/favfroshgah.txt. It also creates Khabar/fav/<webname>.txt as a
 * marker, and the marker's presence stops a second record. The rules link opens ghavanin.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class avali extends Activity {

	/**
	 * Shared with other screens: search sends selectedDaste as the category of its query, and
	 * namayesh puts imageadress in front of each product image URL.
	 */
	public static int selectedDaste=0;
	public static String imageadress="";

	String nbarname=Splash.nbarname;
	String[] dastenames;
	Typeface face,face3;
	TextView namefroshgah,adressfroshgah,sitefroshgah,paneltxt,ghavanintxt;
	Button favorit;
	ListView listdaste;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.avali);

		face = Typeface.createFromAsset(getAssets(),"font/bnazanin.TTF");
		face3 = Typeface.createFromAsset(getAssets(),"font/fantezi.TTF");

		namefroshgah=(TextView) findViewById(R.id.namefroshgah);
		namefroshgah.setTypeface(face3);
		namefroshgah.setText(Splash.cityname);

		adressfroshgah=(TextView) findViewById(R.id.adressfroshgah);
		adressfroshgah.setTypeface(face);
		adressfroshgah.setText(Splash.adress);

		sitefroshgah=(TextView) findViewById(R.id.sitefroshgah);
		sitefroshgah.setTypeface(face3);
		sitefroshgah.setText("www."+Splash.weburl1);
		if (Splash.weburl1.compareTo("")==0){sitefroshgah.setText("");}

		paneltxt=(TextView) findViewById(R.id.paneltxt);
		paneltxt.setTypeface(face3);
		if (Splash.dname1==1){paneltxt.setText("پنل مدیریت");}
		if (Splash.dname1!=1){paneltxt.setText("پنل کاربری");}

		int tehdad=0;
		// A count that is not a number gives an empty list. The cap is nine because only
		// dastename0 to dastename8 exist. For example, "3" lists dastename0 to dastename2.
		try {tehdad=Integer.parseInt(Splash.tehdadDaste1);} catch (Exception e) {tehdad=0;}
		if (tehdad>9){tehdad=9;}
		String[] dastename=new String[]{Splash.dastename0,Splash.dastename1,Splash.dastename2,Splash.dastename3,
				Splash.dastename4,Splash.dastename5,Splash.dastename6,Splash.dastename7,Splash.dastename8};
		dastenames=new String[tehdad];
		for (int i=0;i<tehdad;i++){dastenames[i]=dastename[i];}
		listdaste=(ListView) findViewById(R.id.listdaste);
		listdaste.setAdapter(new ArrayAdapter<String>(avali.this, Splash.listres, dastenames));

		favorit=(Button) findViewById(R.id.favorit);
		favorit.setTypeface(face3);
		favorit.setText("افزودن به مورد علاقه ها");
		favorit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				favorit.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));
				// The marker file, not favfroshgah.txt, decides whether the store is already a
				// favourite.
				File myFile = new File("/sdcard/Android/data/"+nbarname+"/Khabar/fav/"+Splash.webname+".txt");
				if (myFile.exists()){Toast.makeText(avali.this, "این فروشگاه در لیست مورد علاقه ها هست", Toast.LENGTH_SHORT).show();}
				if (!myFile.exists()){
					// Fields are separated by ';' and the record ends with '#'. The order is:
					// webname, store name, category count, the nine category names,
					// city.codeverod1 (the field the tests use as the manager code), address,
					// raste0 to raste2, shahrE and weburl1.
					generateNoteOnSDfav("favfroshgah.txt",";"+Splash.webname+";"+Splash.cityname+";"+Splash.tehdadDaste1+";"+Splash.dastename0+";"+Splash.dastename1+";"+Splash.dastename2+";"+Splash.dastename3+";"+Splash.dastename4+";"+Splash.dastename5+";"+Splash.dastename6+";"+Splash.dastename7+";"+Splash.dastename8+";"+city.codeverod1+";"+Splash.adress+";"+Splash.raste0+";"+Splash.raste1+";"+Splash.raste2+";"+Splash.shahrE+";"+Splash.weburl1+"#");
					generateNoteOnSDfav("fav/"+Splash.webname+".txt",";"+Splash.webname+";");
					Toast.makeText(avali.this, "به لیست مورد علاقه ها اضافه شد", Toast.LENGTH_SHORT).show();
				}
			}
		});

		ghavanintxt=(TextView) findViewById(R.id.ghavanintxt);
		ghavanintxt.setTypeface(face3);
		ghavanintxt.setText("قوانین برنامه");
		ghavanintxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent runlist = new Intent(avali.this,ghavanin.class);
				Bundle bundle = new Bundle();
				runlist.putExtras(bundle);
				startActivity(runlist);
			}
		});
	}

	public void generateNoteOnSDfav(String sFileName, String sBody) {
		try {
			File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/Khabar/fav/");
			if (!root.exists()) {root.mkdirs();}
			// Names resolve against the parent of fav, which is Khabar, so "favfroshgah.txt" lands
			// in Khabar and "fav/x.txt" lands in Khabar/fav; the true flag appends rather than
			// overwrites.
			FileWriter writer = new FileWriter(new File(root.getParentFile(), sFileName), true);
			writer.append(sBody);
			writer.flush();
			writer.close();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
