/*
 * Each start downloads one fixed text file in the background into online1.tmp and renames it to
 * online1.txt only after the whole body is written, then stops the service. A failed download
 * deletes the partial temp file and leaves any earlier online1.txt as it was.
 */
package com.drasaro.kala;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyService extends Service {
	
	@Override
	public IBinder onBind(Intent intent) 
	{return null;}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		new DownloadFileFromURL().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"http://data.example/city/online1.txt");
		// The system does not restart the service if it is killed; only the next explicit start
		// fetches again.
		return START_NOT_STICKY;
	}
	
	class DownloadFileFromURL extends AsyncTask<String, String, String> 
	{
		@Override
		protected String doInBackground(String... f_url) 
		{
			File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/" +Splash.nbarname+"/online1.tmp");
			try 
			{
				HttpURLConnection connection = (HttpURLConnection)new URL(f_url[0]).openConnection();
				connection.setConnectTimeout(3*1000);
				connection.setRequestMethod("GET");
				BufferedInputStream in = new BufferedInputStream(connection.getInputStream());
				FileOutputStream fos = new FileOutputStream(file);
				byte[] data = new byte[1024];
				int read;
				while((read=in.read(data,0,1024))!=-1){fos.write(data,0,read);}
				fos.close();
				in.close();
				connection.disconnect();
				file.renameTo(new File(Environment.getExternalStorageDirectory() + "/Android/data/" +Splash.nbarname+"/online1.txt"));
			} 
			catch (Exception e) {file.delete();}
			return null;
		}
		
		@Override
		protected void onPostExecute(String file_url) 
		{stopSelf();}
	}
}
