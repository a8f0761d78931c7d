/*
 * Loads images on a five-thread pool. getBitmap decodes a cached file named from the URL's hash,
 * or downloads into that file first. DisplayImage posts the bitmap to the main looper. imageViews
 * keeps the latest URL asked for each view, so a slower earlier request never replaces a newer
 * image.
 */
package com.drasaro.kala;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Loads a picture off the main thread into the file cache Khabar/images/ and shows it.
public class ImageLoader {

	File cacheDir;
	ExecutorService executorService;
	Handler handler;
	/**
	 * Weak keys let views that are gone drop out of the map. The map is synchronized because it is
	 * written on the caller's thread and read in the main-thread post.
	 */
	Map<ImageView, String> imageViews=Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	public ImageLoader(Context context){
		cacheDir=new File(Environment.getExternalStorageDirectory()+"/Android/data/"+city.nbarname+"/Khabar/images/");
		cacheDir.mkdirs();
		executorService=Executors.newFixedThreadPool(5);
		handler=new Handler(Looper.getMainLooper());
	}

	public File getfile(String url){
		// The name depends only on String.hashCode, which the language fixes, so a URL finds its
		// file again in later runs; namayesh relies on this to pass the cached file to the zoom
		// screen.
		return new File(cacheDir,String.valueOf(url.hashCode())+".jpg");
	}

	public void DisplayImage(final String url, final ImageView imageView){
		imageViews.put(imageView, url);
		executorService.submit(new Runnable() {
			public void run() {
				final Bitmap bitmap=getBitmap(url);
				handler.post(new Runnable() {
					public void run() {
						if(bitmap!=null && url.equals(imageViews.get(imageView)))imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	Bitmap getBitmap(String url){
		File f=getfile(url);
		if(f.exists())return BitmapFactory.decodeFile(f.getAbsolutePath());
		HttpURLConnection conn=null;
		try {
			conn=(HttpURLConnection)new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			InputStream is=conn.getInputStream();
			OutputStream os=new FileOutputStream(f);
			byte[] bytes=new byte[1024];
			int count;
			while((count=is.read(bytes))!=-1)os.write(bytes, 0, count);
			os.close();
			is.close();
			return BitmapFactory.decodeFile(f.getAbsolutePath());
		} catch (Exception e) {
			// Deleting the partial file makes the next call download again instead of decoding a
			// truncated image.
			f.delete();
			return null;
		} finally {
			if(conn!=null)conn.disconnect();
		}
	}
}
