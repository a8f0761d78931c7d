/*
 * Shows one product chosen on the search screen. It reruns that search with the title and category
 * left in search's static fields and keeps the post whose id equals search.searchid. It then fills
 * in the title, grouped price and time, and loads the image through ImageLoader. Tapping the image
 * opens zoomimageclick with the path of that image's cache file.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;

public class namayesh extends Activity {

	Typeface face;
	TextView honvantxt,ghimattxt,timetxt;
	ImageView ax;
	public ImageLoader imageLoader;
	String honvan,ghimat,time,axname,axadress="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.namayesh);
		face = Typeface.createFromAsset(getAssets(), "font/bnazanin.TTF");
		honvantxt=(TextView)findViewById(R.id.honvantxt);
		ghimattxt=(TextView)findViewById(R.id.ghimattxt);
		timetxt=(TextView)findViewById(R.id.timetxt);
		honvantxt.setTypeface(face);
		ghimattxt.setTypeface(face);
		timetxt.setTypeface(face);
		ax=(ImageView)findViewById(R.id.axnamayesh);
		// This placeholder stays when the post is not found or the image fails to load.
		ax.setImageResource(R.drawable.download);
		imageLoader = new ImageLoader(getApplicationContext());
		ax.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent runlist = new Intent(namayesh.this,zoomimageclick.class);
				runlist.putExtra("filename", imageLoader.getfile(axadress).getAbsolutePath());
				startActivity(runlist);
			}
		});
		new readpost(search.searchmatn,""+search.dasteentekhabi).execute();
	}

	public class readpost extends AsyncTask<Void, Void, Boolean> {
		String query,category;
		readpost(String query,String category){
			this.query=query;
			this.category=category;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				JSONArray jsonArray = search.readposts(query,category);
				for (int i = 0; i < jsonArray.length(); i++) {
					// The first post with the matching id wins. A network or JSON error falls
					// through to false, and nothing is shown.
					if(jsonArray.getJSONObject(i).getString("id").compareTo(search.searchid)==0){
						honvan= jsonArray.getJSONObject(i).getString("honvan");
						time= jsonArray.getJSONObject(i).getString("time");
						ghimat= jsonArray.getJSONObject(i).getString("ghimat");
						// Tabs are stripped before the name becomes part of the image URL.
						axname= jsonArray.getJSONObject(i).getString("axname").replace("\t","");
						return true;
					}
				}
			} catch (Exception e) {
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if(result){
				honvantxt.setText(honvan);
				ghimattxt.setText(search.ghimat(ghimat));
				timetxt.setText(time);
				// For category 2 and axname "x" this gives imageadress + "daste2/x.jpg"; the click
				// handler maps the same string to its cached file.
				axadress=avali.imageadress+"daste"+search.dasteentekhabi+"/"+axname+".jpg";
				imageLoader.DisplayImage(axadress, ax);
			}
		}
	}
}
