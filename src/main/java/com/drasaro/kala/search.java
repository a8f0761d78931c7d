/*
 * Searches products in the category avali.selectedDaste. readsearch calls readposts, which gets
 * its URL from city.readfromweb, and fills three parallel arrays indexed by list position. Tapping
 * a row stores its title, id and category in static fields and opens namayesh, which reads them
 * back and queries again.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class search extends Activity {

	public static int searchast=0,dasteentekhabi=0;
	public static String searchmatn="",searchid="";
	Typeface face;
	EditText matn;
	Button searchbtn;
	ListView listsearch;
	/**
	 * readsearch writes these in the background; postid and honvan stay aligned index by index
	 * with the satr rows on screen.
	 */
	int dataline0=0;
	String[] postid,honvan,satr;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		face = Typeface.createFromAsset(getAssets(), "font/bnazanin.TTF");
		matn=(EditText)findViewById(R.id.matn);
		matn.setTypeface(face);
		searchbtn=(Button)findViewById(R.id.searchbtn);
		searchbtn.setTypeface(face);
		listsearch=(ListView)findViewById(R.id.listsearch);
		searchbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Old rows are cleared first, so a failed search leaves an empty list.
				listsearch.setAdapter(null);
				new readsearch(matn.getText().toString(),""+avali.selectedDaste).execute();
			}
		});
		listsearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				searchast=1;
				dasteentekhabi=avali.selectedDaste;
				searchmatn=honvan[position];
				searchid=postid[position];
				Intent runlist = new Intent(search.this,namayesh.class);
				Bundle bundle = new Bundle();
				runlist.putExtras(bundle);
				startActivity(runlist);
			}
		});
	}

	/**
	 * Reads the whole UTF-8 body and returns its "posts" array. Any failure, including a body
	 * without that key, is thrown to the caller, and the connection is closed in every case.
	 */
	static JSONArray readposts(String query,String category) throws Exception {
		HttpURLConnection urlConnection = (HttpURLConnection) new URL(city.readfromweb(query,category)).openConnection();
		urlConnection.setConnectTimeout(3000);
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"UTF-8"));
			StringBuilder strBuilder = new StringBuilder();
			int ch;
			while ((ch = in.read()) != -1) {
				strBuilder.append((char)ch);
			}
			in.close();
			return new JSONObject(strBuilder.toString()).getJSONArray("posts");
		} finally {
			urlConnection.disconnect();
		}
	}

	static String ghimat(String g){
		String temp3="";
		for (int i = 0; i < g.length(); i++) {
			// Puts a comma before each point where a multiple of three digits remains: "1800000"
			// becomes "1,800,000" and "500" stays as it is. The unit word is then appended.
			if(i>0 && (g.length()-i)%3==0)temp3=temp3+",";
			temp3=temp3+g.charAt(i);
		}
		return temp3+" "+"تومان";
	}

	public class readsearch extends AsyncTask<Void, Void, Boolean> {
		String query,category;
		readsearch(String query,String category){
			this.query=query;
			this.category=category;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Reset first so that an exception at any point leaves the count at 0 and the result
			// false, even after the arrays have been replaced.
			dataline0=0;
			try {
				JSONArray jsonArray = readposts(query,category);
				postid=new String[jsonArray.length()];
				honvan=new String[jsonArray.length()];
				satr=new String[jsonArray.length()];
				for (int i = 0; i < jsonArray.length(); i++) {
					postid[i]= jsonArray.getJSONObject(i).getString("id");
					honvan[i]= jsonArray.getJSONObject(i).getString("honvan");
					satr[i]= honvan[i]+"\n"+ghimat(jsonArray.getJSONObject(i).getString("ghimat"));
				}
				dataline0=jsonArray.length();
			} catch (Exception e) {
			}
			return dataline0>0;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if(result)listsearch.setAdapter(new ArrayAdapter<String>(search.this,android.R.layout.simple_list_item_1,satr));
			// An empty result and a failed request both end in the same not-found toast.
			if(!result)Toast.makeText(search.this,"موردی یافت نشد",Toast.LENGTH_LONG).show();
		}
	}
}
