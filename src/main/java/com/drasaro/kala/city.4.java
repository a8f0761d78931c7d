package com.drasaro.kala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen of eight catalog tiles. Row k (0..7) of honvanD0, axnameD0, postidD0 and ghimatD0 feeds
 * tile d(k+1), and column position picks the entry shown. Every row must therefore have an element
 * at index position before addto runs.
 */
public class city extends Activity {
	int i,j,position;
	String[][] honvanD0,axnameD0,postidD0,ghimatD0; 
	ImageView image;
	public ImageLoader imageLoader; 
	public static String imageadress="";
	Typeface face5;
	int size;
	DisplayMetrics displaymetrics;
	int displaywidth,displayheigh;
	String temp3;
	/**
	 * Binds the eight tiles from the data arrays and wires their clicks. Image failures are caught
	 * per tile, but title and price reads are not, so a missing row or column throws out of this
	 * method.
	 */
	public void addto(){
	        HorizontalScrollView ScrollView2 = (HorizontalScrollView) findViewById(R.id.hscroll1);
	      	ScrollView2.setHorizontalScrollBarEnabled(false);
	        RelativeLayout rel=(RelativeLayout)findViewById(R.id.r7);
	        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)rel.getLayoutParams();
	        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both containers shrink to fit the
	        // resized tiles below.
	        mlp.height=-2;
	        rel.setLayoutParams(mlp);
	        RelativeLayout rel2=(RelativeLayout)findViewById(R.id.r72);
	        ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams)rel2.getLayoutParams();
	        mlp2.height=-2;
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
	 		// size is the shorter screen side, so tiles keep the same size in portrait and
	 		// landscape.
	 		if(displaywidth>displayheigh)size=displayheigh;
	 		if(displaywidth<displayheigh)size=displaywidth;


	  		 ViewGroup.LayoutParams layoutParams = d1img.getLayoutParams();
	  		 // For size 720: width 360-65=295 px and height 360-90=270 px.
	  		 layoutParams.width=(size/2)-(size/11);
	  		 layoutParams.height=(size/2)-(size/8);
	   			// All eight tiles receive this one LayoutParams instance, so a later change to it
	   			// resizes every tile together. Padding is in pixels.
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
	  	        // This static is rewritten on every call, so any other reader of city.imageadress
	  	        // sees this base after the screen has been built once.
	  	        imageadress="http://f0web1.catalog.example/f0web/";
	  	  		image=d1img;
	  	  		// The placeholder shows until the loader delivers the image. It stays if building
	  	  		// the URL throws.
	  	  		image.setImageResource(R.drawable.download);
	  			// A null imageLoader, or a null or missing name entry, lands in the catch and
	  			// leaves the placeholder. The next tile is still tried.
	  			try{
	  	  		String p="";
	  	  		char asd=0;
	  	  		// image name is the entry name without tab characters
	  	  		for(int k=0;k< axnameD0[0][position].length();k++){
	  	  			try{
	  	  				asd=axnameD0[0][position].charAt(k);
	  	  			}catch (Exception e) {
	  	  			}
	  	  			// Only tab characters are dropped. Spaces and other characters go into the URL
	  	  			// unchanged.
	  	  			if(asd!='\t')p=p+asd;
		 	  		}
	  				// For the name "ab\tc", this requests imageadress + "daste0/abc.jpg".
	  				String mystring=imageadress+"daste0/"+p+".jpg";
	  				imageLoader.DisplayImage(mystring, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			
	  			// Tiles 2 to 8 repeat tile 1 with row 1..7. Any change to the name or URL rule
	  			// must be made in all eight blocks.
	  			image=d2img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char asd2=0;
	  				String p2="";
	  				for(int k=0;k< axnameD0[1][position].length();k++){
	  	  				try{
	  	  				asd2=axnameD0[1][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(asd2!='\t')p2=p2+asd2;
	  	  			}
	  				String mystring=imageadress+"daste0/"+p2+".jpg";
	  				imageLoader.DisplayImage(mystring, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d3img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char asd3=0;
	  				String p3="";
	  		  		for(int k=0;k< axnameD0[2][position].length();k++){
	  		  			try{
	  		  				asd3=axnameD0[2][position].charAt(k);
	  		  			}catch (Exception e) {
		  	  			}
	  		  				if(asd3!='\t')p3=p3+asd3;
	  		  		}
	  				String mystring=imageadress+"daste0/"+p3+".jpg";
	  				imageLoader.DisplayImage(mystring, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d4img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char asd4=0;
	  				String p4="";
	  		  		for(int k=0;k< axnameD0[3][position].length();k++){
	  		  			try{
	  		  				asd4=axnameD0[3][position].charAt(k);
	  		  			}catch (Exception e) {
		  	  			}
	  		  			if(asd4!='\t')p4=p4+asd4;
	  		  		}
	  				String mystring=imageadress+"daste0/"+p4+".jpg";
	  				imageLoader.DisplayImage(mystring, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
                
	  			image=d5img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char asd5=0;
	  				String p5="";
	  		  		for(int k=0;k< axnameD0[4][position].length();k++){
	  	  				try{
	  	  				asd5=axnameD0[4][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(asd5!='\t')p5=p5+asd5;
	  	  			}
	  				String mystring5=imageadress+"daste0/"+p5+".jpg";
	  				imageLoader.DisplayImage(mystring5, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d6img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char asd6=0;
	  				String p6="";
	  		  		for(int k=0;k< axnameD0[5][position].length();k++){
	  	  				try{
	  	  				asd6=axnameD0[5][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(asd6!='\t')p6=p6+asd6;
	  	  			}
	  				String mystring6=imageadress+"daste0/"+p6+".jpg";
	  				imageLoader.DisplayImage(mystring6, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d7img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char asd7=0;
	  				String p7="";
	  		  		for(int k=0;k< axnameD0[6][position].length();k++){
	  	  				try{
	  	  				asd7=axnameD0[6][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(asd7!='\t')p7=p7+asd7;
	  	  			}
	  				String mystring7=imageadress+"daste0/"+p7+".jpg";
	  				imageLoader.DisplayImage(mystring7, image);
	  			}catch (Exception e) {
	  				image.setImageResource(R.drawable.download);
	  			}
	  			image=d8img;
	  			image.setImageResource(R.drawable.download);
	  			try{
	  				char asd8=0;
	  				String p8="";
	  		  		for(int k=0;k< axnameD0[7][position].length();k++){
	  	  				try{
	  	  				asd8=axnameD0[7][position].charAt(k);
	  	  				}catch (Exception e) {
		  	  			}
	  	  				if(asd8!='\t')p8=p8+asd8;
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
	  			// All sixteen text views share the typeface face5, which must be set before this
	  			// runs.
	  			d1txt.setTypeface(face5);
		        d2txt.setTypeface(face5);
		        d3txt.setTypeface(face5);
		        d4txt.setTypeface(face5);
		        
		        
		        d5txt.setTypeface(face5);
		        d6txt.setTypeface(face5);
		        d7txt.setTypeface(face5);
		        d8txt.setTypeface(face5);
		        
	  			// These reads have no try block, unlike the image loading above. A short row or a
	  			// null row throws here.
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

	  			// g, g2, i, j and temp3 are reused for all eight prices, and i, j and temp3 are
	  			// fields. Each block must reset them first, or digits and the group count carry
	  			// over from the previous price.
	  			String g="";
	  			char g2=0;
	  			g="";
	  			temp3="";
	  			j=0;
	  			i=0;

				// The first pass walks the price from its last character backwards and inserts a
				// comma after every lm characters. For "1234567" it builds "765,432,1".
				for ( i = 0; i < ghimatD0[0][position].length(); i++) {
	 		    	g2 = ghimatD0[0][position].charAt(ghimatD0[0][position].length()-1-i);
	 		        g= g + g2;
	 		        j++;
	 		        // The i check stops a comma after the final character. For "123456", g becomes
	 		        // "654,321" and not "654,321,", which would turn into a leading comma after
	 		        // the reversal.
	 		        if(j==lm && i!=ghimatD0[0][position].length()-1){
	 		        	g= g +",";
	 		        	j=0;
	 		        }
	 		        
	 		    }
	 		    i=0;
	 		    // The second pass reverses g back, so "765,432,1" becomes "1,234,567". An empty
	 		    // price gives an empty string, and only the suffix is shown.
	 		    while (i < g.length()) {
	 				g2 = g.charAt(g.length()-1-i);
	 			    temp3 = temp3+g2;
	 			    i++;
	 			}
	              
	 		    // The price is treated as plain characters: any non-digit is grouped and counted
	 		    // like a digit.
	 		    d1txt1.setText(temp3+" "+"تومان");
	 		    
	 		    // The same two-pass grouping is applied to row 1. Reset order matters only in that
	 		    // the reset must come before the loop.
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

	 		   
	  			// The handler reads position and the arrays when the tap happens, not when addto
	  			// ran. If position changes afterwards, the tile opens the entry at the new column.
	  			d1img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        // The selection is passed to namayesh through these static fields. They must
	  		        // all be assigned before startActivity, because the next screen starts from
	  		        // whatever values they hold.
	  		        search.searchmatn=honvanD0[0][position];
	  		        search.searchid=postidD0[0][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			// This Bundle is empty. Nothing about the tapped entry travels in the Intent
	 	 			// itself.
	 	 			Bundle FighterNavigator = new Bundle();
	 	 			runlist.putExtras(FighterNavigator);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			// Tiles 2 to 8 differ from tile 1 only in the row index used for searchmatn and
	  			// searchid.
	  			d2img.setOnClickListener(new View.OnClickListener() {
	 	        public void onClick(View v) {
	 	        	Splash.webname="f0web";
	 			    avali.imageadress="http://"+Splash.webname+"1.catalog.example/"+Splash.webname+"/";
	 	        	search.searchast=1;
	  		        search.dasteentekhabi=0;
	  		        search.searchmatn=honvanD0[1][position];
	  		        search.searchid=postidD0[1][position];
	  		        Intent runlist = new Intent(city.this,namayesh.class);
	 	 			Bundle FighterNavigator = new Bundle();
	 	 			runlist.putExtras(FighterNavigator);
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
	 	 			Bundle FighterNavigator = new Bundle();
	 	 			runlist.putExtras(FighterNavigator);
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
	 	 			Bundle FighterNavigator = new Bundle();
	 	 			runlist.putExtras(FighterNavigator);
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
	 	 			Bundle FighterNavigator = new Bundle();
	 	 			runlist.putExtras(FighterNavigator);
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
	 	 			Bundle FighterNavigator = new Bundle();
	 	 			runlist.putExtras(FighterNavigator);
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
	 	 			Bundle FighterNavigator = new Bundle();
	 	 			runlist.putExtras(FighterNavigator);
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
	 	 			Bundle FighterNavigator = new Bundle();
	 	 			runlist.putExtras(FighterNavigator);
	 	 			startActivity(runlist);
	 	        }
	 	       });
	  			
		}
}
