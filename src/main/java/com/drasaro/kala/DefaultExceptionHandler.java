package com.drasaro.kala;

import android.app.Activity;

// Closes the activity on an uncaught exception, then hands it to the previous default handler.
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

	Activity activity;
	Thread.UncaughtExceptionHandler defaultHandler;

	public DefaultExceptionHandler(Activity activity){
		this.activity=activity;
		defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex){
		activity.finish();
		if(defaultHandler!=null)defaultHandler.uncaughtException(thread, ex);
	}
}
