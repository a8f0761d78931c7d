/*
 * Shows an image file in a GestureImageView added to layoutzoom, with a help label that fades in
 * and then out, plus buttons to share and rotate the picture. onCreate reads the file path from
 * the starting intent's "filename" extra, decodes it and adds the view. view1 holds the view
 * currently on screen so the rotate handler and onConfigurationChanged can reach it. The share
 * handler re-encodes the same file as a JPEG copy and passes it to a chooser, while degree carries
 * the next rotation angle from one click to the next.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

public class zoomimageclick  extends Activity { 

	/**
	 * Package-style name used only as a folder segment in the share copy's path under external
	 * storage.
	 */
	String nbarname="com.drasaro.kala";
	String filename;
	protected GestureImageView view;

	Typeface face;
	TextView zoomhelp;
	ImageView share1,rotate;
	View view1;
	/**
	 * Angle the next rotate click will show; it cycles 90, 180, 270, 0 and then repeats.
	 */
	int degree=90;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoomimageclick);

		// Installs DefaultExceptionHandler as the handler for uncaught exceptions on every thread
		// of the process, not just this screen.
		Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));

		//*****************************************  Zoom Help Text  ****************************
		zoomhelp = (TextView)findViewById(R.id.zoomhelp);
		// The asset font is applied before the text is set, so the label draws in it from its
		// first frame.
		face = Typeface.createFromAsset(getAssets(), "font/bnazanin.TTF");
		zoomhelp.setTypeface(face);
		zoomhelp.setText(" \u0628\u0631\u0627\u064a \u0628\u0632\u0631\u06af\u0646\u0645\u0627\u064a\u064a \u0631\u0648\u064a \u0639\u06a9\u0633 \u06a9\u0644\u064a\u06a9 \u06a9\u0646\u064a\u062f");

		Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.growfadein);
		zoomhelp.startAnimation(myFadeInAnimation);
		final int t=3000; // hide the help text after 3 seconds



		// The Handler is created on the main thread, so this runnable runs on the UI thread once t
		// milliseconds have passed.
		new Handler().postDelayed(new Runnable() {
			public void run() 
			{
				zoomhelp.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out));
				zoomhelp.setVisibility(View.INVISIBLE);
			}
		}, t);




		// Precondition: the launching intent must carry extras with a "filename" string holding a
		// file path.
		filename = getIntent().getExtras().getString("filename");
		try{
			File imgFile = new  File(filename);

			if(imgFile.exists()){

				// BitmapFactory.decodeFile returns null when the file cannot be decoded, and the
				// view then gets a null bitmap.
				Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

				LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
				view = new GestureImageView(this);
				view.setImageBitmap(myBitmap);
				view.setLayoutParams(params);
				ViewGroup layout = (ViewGroup) findViewById(R.id.layoutzoom); 
				layout.addView(view);

				// view1 is set only when the file exists. Until then it stays null, and the rotate
				// handler's empty catch absorbs the failed call while degree still advances.
				view1=view;
			}
			if(!imgFile.exists())Toast.makeText(this," \u0639\u06a9\u0633 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u064a\u0633\u062a \u064a\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a ",30).show();

		}
		catch (Exception e1) {
			Toast.makeText(this," \u0639\u06a9\u0633 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u064a\u0633\u062a \u064a\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a ",30).show();
		}




		//******************************************** Share ********************************************** 
		share1 = (ImageView)findViewById(R.id.share1); 
		share1.setOnClickListener(new View.OnClickListener(){ 
			public void onClick(View view){ 
				share1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));

				try {
					Toast.makeText(zoomimageclick.this, "\u062f\u0631 \u062d\u0627\u0644 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u064a", 20).show();

					File imgFile = new  File(filename);
					Bitmap bmp = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
					Random rand = new Random();
					// nextInt(10000000) gives 0..9999999, so i falls in 10000000..19999999 and the
					// name always has eight digits, for example share12345678.jpg.
					int i = rand.nextInt(10000000) + 10000000;

					// Nothing here creates the Khabar/images folder, so it must already exist for
					// the stream to open.
					File file1 = new File(Environment.getExternalStorageDirectory() +"/Android/data/"+nbarname+"/Khabar/images/share"+i+".jpg");

					OutputStream fOut = null;
					try {
						fOut = new FileOutputStream(file1);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// The copy is always re-encoded as JPEG at quality 90, whatever format the
					// source file had.
					bmp.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
					fOut.close();


					// The chooser receives a file URI that points at the new copy, not at the
					// original file.
					Uri imageUri = Uri.fromFile(file1);
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/*");
					share.putExtra(Intent.EXTRA_STREAM, imageUri);
					startActivity(Intent.createChooser(share, "Share"));


				} catch (Exception e){ 
					Toast.makeText(zoomimageclick.this, "\u0639\u06a9\u0633 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", 20).show();        }

			} 
		}); 



		// *************************************** Rotate
		rotate=(ImageView)findViewById(R.id.rotate);
		rotate.setOnClickListener(new View.OnClickListener(){ 
			public void onClick(View v) {

				rotate.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_new2));

				try{



					// Each click rotates from 0 to degree around the view's centre rather than
					// adding to the last turn. setFillAfter keeps the end pose, so clicks show 90,
					// 180, 270 and then 0 degrees.
					RotateAnimation rotateAnim=new RotateAnimation(0,degree,Animation.RELATIVE_TO_SELF,.5f,Animation.RELATIVE_TO_SELF,.5f);
					rotateAnim.setDuration(0);
					rotateAnim.setFillAfter(true);
					view1.startAnimation(rotateAnim);


				}catch(Exception e) {}
				degree=degree+90;

				// When degree reaches 360 it wraps to 0, so the fourth click returns the image
				// upright.
				if(degree>=360){degree=0;}







			}});


	}






	@Override 
	public void onConfigurationChanged(final Configuration newConfig) 
	{super.onConfigurationChanged(newConfig);

	// Each switch to landscape or portrait decodes the file again and puts a new GestureImageView
	// in layoutzoom in place of the old one; view1 and degree follow the new view.
	if( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ){ 
		// Landscape mode

		File imgFile = new  File(filename);


		if(imgFile.exists()){


			Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

			LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			view= new GestureImageView(this);
			view.setImageBitmap(myBitmap);
			view.setLayoutParams(params);
			ViewGroup layout = (ViewGroup) findViewById(R.id.layoutzoom); 
			layout.removeView(view1);
			layout.addView(view);
			view1=view;
			// The new view starts unrotated, so the next click again turns it to 90.
			degree=90;

		}

	}

	// This is a separate if, not an else, so orientations other than landscape and portrait leave
	// the view unchanged.
	if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ){ 

		// Portrait Mode
		File imgFile = new  File(filename);


		if(imgFile.exists()){


			Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

			LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			view = new GestureImageView(this);
			view.setImageBitmap(myBitmap);
			view.setLayoutParams(params);
			ViewGroup layout = (ViewGroup) findViewById(R.id.layoutzoom); 
			layout.removeView(view1);
			layout.addView(view);
			view1=view;
			degree=90;


		}

	}}
}
