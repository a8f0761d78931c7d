package com.drasaro.kala;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that downloads a JSON "posts" list in the background, keeps each field in its own
 * parallel array, and shows the rows in listfroshgah. charkhan spins while loading; khata is shown
 * once the retries run out.
 */
public class city extends Activity {
	
String[] codeverod,adress,raste0,raste1,raste2,weburl,dastenames0,dastenames1,dastenames2,dastenames3,dastenames4,dastenames5,dastenames6,dastenames7,dastenames8;	
String[] citiesfa;
String[] citiesfa1;
String[] citiesfa2;
String[] citiesen;
/**
 * Index into shahrE. It is static, so it is shared by all instances of this activity.
 */
public static int cityeentekhabi=0;
String[] tehdadDaste;
public static int theme=2;
ImageView image,charkhan;
public static String[] shahrE,shahrF;
public ImageLoader imageLoader;
int okdownload;
Typeface face,face3,face5;
ScrollView scroll1;
public static String[] rastenames;

/// محاسبه طول لیست وابسته به تعداد اتم های آن
public static void setListViewHeightBasedOnChildren(ListView listView) {
    ListAdapter listAdapter = listView.getAdapter(); 
    // With no adapter the height is left as it was.
    if (listAdapter == null) {
        return;
    }

    int totalHeight = 0;
    // Width and height are both UNSPECIFIED, so each row reports its natural height.
    int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
    View listItem = null;
    for (int i = 0; i < listAdapter.getCount(); i++) {
        // The previous item is passed back as convertView so one view is reused to measure every
        // row. froshgahAdapter returns the view it is given.
        listItem = listAdapter.getView(i, listItem, listView);
        // Layout params are set only on the first row. Because the same view is reused, later rows
        // keep them.
        if(i==0)listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
        listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
        totalHeight += listItem.getMeasuredHeight();
    }

    ViewGroup.LayoutParams params = listView.getLayoutParams();
    // Dividers sit only between rows, so there are count-1 of them. For example, 3 rows of 100px
    // with a 2px divider give 300 + 2*2 = 304.
    params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
    listView.setLayoutParams(params);
 
}
ListView listfroshgah;
public class readdasste extends AsyncTask<Void, Void, Boolean> {
	String username,vergholabi;
	readdasste(String name,String veg){
		username=name;
		vergholabi=veg;
	}
	
    @Override
    protected void onPreExecute() {
    	// dataline0 is reset so that onPostExecute sees 0 if the fetch fails before parsing.
    	dataline0=0;
    }

        @Override
    protected Boolean doInBackground(Void... params) {
    	String sresponse;
    	int status=HttpURLConnection.HTTP_OK;
    	boolean result=false;
        HttpURLConnection urlConnection=null;
            try {
                URL url = new URL(readfromweb(username,vergholabi));
                
                urlConnection = (HttpURLConnection) url.openConnection();
                status = urlConnection.getResponseCode();
                BufferedReader in=null;
                urlConnection.setConnectTimeout(300);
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
                    	// Each post is stored in column Daste of the two-dimensional arrays. Those
                    	// arrays must already have at least dataline0 rows.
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
	// The check uses dataline0, not result. Retries always request ("all","0"), whatever this task
	// was built with, up to 5 times.
	if(dataline0==0){
    if(refresh<5){
    	new readdasste("all","0").execute();refresh++;
    }
   if(refresh>=5){
    charkhan.setVisibility(View.INVISIBLE);
    charkhan.clearAnimation();
    khata.show();}
	}
	if(dataline0>0){
	// The list is rebuilt only when froshgahfavast is 0. Otherwise the existing adapter is kept
	// and only the view is reset.
	if(Splash.froshgahfavast==0){listfroshgah.setAdapter( new froshgahAdapter());
	setListViewHeightBasedOnChildren(listfroshgah);}
	scroll1.scrollTo(0, 0);
	charkhan.setVisibility(View.INVISIBLE);
	charkhan.clearAnimation();
 	Splash.webname="f0web";
    // ba2 is expanded to wrap its content only after data has arrived.
    ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) ba2.getLayoutParams();
    params2.height=ViewGroup.LayoutParams.WRAP_CONTENT;
    ba2.setLayoutParams(params2);
	okdownload=1;
	addto();	}
}   
	}
	public class readcity extends AsyncTask<Void, Void, Boolean> {
	    String username;
	    readcity(String name){
	    	username=name;
	    	}
	    
	    @Override
	    protected void onPreExecute() {
	    	// The old adapter is cleared and the spinner started before the request, so stale rows
	    	// are not shown while loading.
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
	                URL url = new URL(readcityfromweb(username));
	                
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
	                    // Each response reallocates every parallel array to the new length. All of
	                    // them are read with the same row position.
	                    dataline0=jsonArray.length();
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
	                    // An empty "posts" array counts as failure, so it triggers a retry.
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
    	// A failed or empty response retries with the same username. The retry count is kept in
    	// the shared refresh counter, and once it reaches 10 the spinner stops and khata is shown.
    	if(result==false){
    	String username1=username;
    	city.this.username1=username;
    	if(refresh<10){new readcity(username1).execute();refresh++;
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
        	// order. For example, ["a","","b"] gives j=2 and citiesfa2 = ["a","b"].
        	if(Splash.modir==0){
        	citiesfa1=new String[dataline0];	
            for(int i=0;i<dataline0;i++){
        		if (citiesfa[i].compareTo("")!=0){citiesfa1[j]=citiesfa[i];j++;}
        		}
            citiesfa2=new String[j];
            for(int i=0;i<j;i++){
    			citiesfa2[i]=citiesfa1[i];
    		}
        			}
        	// When modir is 1, every row is kept and empty names are replaced in citiesfa itself
        	// by a fixed label. After this, citiesfa[0] is never empty, so the checks below depend
        	// only on dataline0.
        	if(Splash.modir==1){
        		citiesfa2=new String[dataline0];
            for(int i=0;i<dataline0;i++){
        		if (citiesfa[i].compareTo("")==0){citiesfa[i]="در حال ساخت";}
        		citiesfa2[i]=citiesfa[i];
        		}
            
        			}
            // The list is filled here only for a specific username. For "all", readdasste is
            // chained instead and fills the list itself. refresh is set to 0 first so it gets its
            // full set of retries.
            if(dataline0>0 && citiesfa[0].compareTo("")!=0){
            if(username.compareTo("all")!=0){
            listfroshgah.setAdapter( new froshgahAdapter());
            setListViewHeightBasedOnChildren(listfroshgah);
            
            scroll1.scrollTo(0, 0);
            charkhan.setVisibility(View.INVISIBLE);
            
            Animation rotation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.stop);
	    	charkhan.startAnimation(rotation2);
            
        	}
            if(username.compareTo("all")==0){
            	refresh=0;
            	Splash.webname="f0web";
            	new readdasste("all","0").execute();}
        }
            if(dataline0==0 || citiesfa[0].compareTo("")==0){
            	listfroshgah.setAdapter( null);
            }
            
        }
    }}
    
	class shahrAdapter1 extends ArrayAdapter<String> {
		public shahrAdapter1() {
		    // shahrF must be set before this adapter is built, because the adapter takes its item
		    // count from it.
		    super(city.this, R.layout.shahrlistf, shahrF);
		}
		@Override
		public View getView(int position, View convertView,
		    ViewGroup parent) {
			View row=convertView;
			
			if (row==null){
				LayoutInflater inflater=getLayoutInflater();
				row=inflater.inflate(R.layout.shahrlistf, parent, false);
			}
			TextView txt=(TextView)row.findViewById(R.id.spinnertxt);
			txt.setTypeface(face3);
			txt.setText(shahrF[position]);
			
			//flash ICON
			ImageView img=(ImageView)row.findViewById(R.id.flash);
			
			// The icon is looked up by the name "ee" plus the position. 0 means no such drawable,
			// so gps1 is used with a narrower width. On a 1080px screen the widths are 1080/7 =
			// 154px and 1080/15 = 72px.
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
		public filteradaptor() {
		    // rastenames is static and must be set before the adapter is built.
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
			// Same lookup by name, using "c" plus the position, with ick as the fallback.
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
			// Any exception here leaves the text unchanged. For a recycled row, that means the
			// previous row's text stays.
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
	
	
	class froshgahAdapter extends ArrayAdapter<String> {
		public froshgahAdapter() {
		    // citiesfa2 is built in readcity.onPostExecute. It sets the row count, while the other
		    // arrays are read with the same position.
		    super(city.this, R.layout.citylist, citiesfa2);
		}
		@Override
		public View getView(int position, View convertView,
		    ViewGroup parent) {
			View row=convertView;
			
			if (row==null){
				// The layout depends on theme 1 or 2. A recycled row keeps the layout it was first
				// inflated with.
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
			String rastte="";
			try{
			// A value of "0" means no category. Any other value is parsed as an index into
			// rastenames, and the names are joined with "-". For example, raste0="2", raste1="0",
			// raste2="5" gives rastenames[2]+"-"+rastenames[5]. An exception keeps whatever text
			// was built before it.
			if(raste0[position].compareTo("0")!=0){rastte=rastte+rastenames[Integer.parseInt(raste0[position])];}
			if(raste1[position].compareTo("0")!=0){rastte=rastte+"-"+rastenames[Integer.parseInt(raste1[position])];}
			if(raste2[position].compareTo("0")!=0){rastte=rastte+"-"+rastenames[Integer.parseInt(raste2[position])];}
			}catch(Exception e){}
			// If no category name was built, a fixed default label is shown.
			if(rastte.compareTo("")==0){rastte="خرید و فروش کالا نو و دست دوم";}
			// A raste0 of "777" blanks the line, even over the default label.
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
			// image always points at the ImageView of the row bound most recently.
			image=img;
			try{
			// When froshgahfavast is 0, every row uses the selected city cityeentekhabi for the
			// host. When it is 1, the row position indexes shahrE. Any exception falls back to the
			// ic image.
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
	
	int position;
	int dataline0=0;
	/**
	 * Two-dimensional arrays indexed [row][Daste].
	 */
	String [] postidD0[],honvanD0[],timeD0[],ghimatD0[],axnameD0[];int Daste=0;
	String username1="";
	Dialog khata;
	DisplayMetrics displaymetrics;
	int displayheigh,displaywidth;
	/**
	 * Retry counter shared by readcity and readdasste.
	 */
	int refresh=0;
	RelativeLayout ba2;
	int i,j;

	}
