/*
 * Builds an about-and-contact screen: it fills fixed texts with fonts loaded from assets, runs an
 * image ViewFlipper that cycles on its own and also follows horizontal swipes, and wires contact
 * icons to browser, email and Telegram intents or to notices. All wiring happens once in onCreate,
 * which must call setContentView before any findViewById. Touches on the flipper go through a
 * GestureDetector to the inner SwipeGestureDetector, which shares mViewFlipper, mContext and
 * mAnimationListener with onCreate. The website icons first check for an active network and open
 * the browser only when one is connected.
 */
package com.drasaro.kala;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

public class darbare extends Activity
{
  /**
   * A fling counts as a swipe only if it moves more than this many pixels horizontally and its
   * horizontal speed is above SWIPE_THRESHOLD_VELOCITY pixels per second; both tests must pass.
   */
  private static final int SWIPE_MIN_DISTANCE = 120;
  private static final int SWIPE_THRESHOLD_VELOCITY = 200;
  private ViewFlipper mViewFlipper;
  private Context mContext;
  private AnimationListener mAnimationListener;
  /**
   * Built at construction time with the inner listener, so it exists before onCreate attaches the
   * flipper's touch listener that feeds it.
   */
  private final GestureDetector detector = new GestureDetector(new SwipeGestureDetector());
  protected GestureImageView view;
  TextView  roj0;
  TextView  roj1;
  TextView  roj2;
  TextView  roj3;
  TextView  roj4;
  TextView  roj5;
  TextView darbaretxt;
  ImageView email;
  ImageView sms;
  ImageView site;
  ImageView site2;
  ImageView tel;
  ImageView telegram;
  ImageView img1;
  ImageView img2;
  ImageView img3;
  Drawable drawable;
  Typeface face,face1,face3,face4;
/**
 * Resource name and body text used at the end of onCreate; imageselect is looked up by name at run
 * time.
 */
String imageselect;
String textselect;
  /** Called when the activity is first created. */
  	@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Layout must be inflated here, before any findViewById below, or those lookups return null.
    setContentView(R.layout.darbare);
	// Of these fonts, face3 styles the headline rows and the long text, face4 the fourth row and
	// face1 the website row.
	face = Typeface.createFromAsset(getAssets(), "font/bnazanin.TTF");
	face1= Typeface.createFromAsset(getAssets(), "font/zar.TTF");
	face3= Typeface.createFromAsset(getAssets(), "font/fantezi.TTF");
	face4= Typeface.createFromAsset(getAssets(), "font/dastnevis.TTF");
	face = Typeface.createFromAsset(getAssets(), "font/bnazanin.TTF");
	face1= Typeface.createFromAsset(getAssets(), "font/zar.TTF");
	 roj0 = (TextView)findViewById(R.id.roj0);
        roj0.setText("برای ثبت فروشگاه تماس بگیرید");
        roj0.setTypeface(face3);
		roj1 = (TextView)findViewById(R.id.roj1);
        roj1.setText("کالاهاتون رو بدون هزینه به دیگران معرفی کنید!");
        roj1.setTypeface(face3);
		roj2 = (TextView)findViewById(R.id.roj2);
        roj2.setText("در سریعترین زمان");
        roj2.setTypeface(face3);
		roj3 = (TextView)findViewById(R.id.roj3);
        roj3.setText("بخرید، بفروشید و لذت ببرید!");
        roj3.setTypeface(face4);
		     	 roj4 = (TextView)findViewById(R.id.roj4);
        roj4.setText("از سایت ما هم بازدید کنید :\n\nwww.shop.example");
        roj4.setTypeface(face1);
		 	 roj5 = (TextView)findViewById(R.id.roj5);
        roj5.setText("Copyright @ 2010-2016");
       // Kept so the swipe listener can load animations after onCreate has returned.
       mContext = this;
      mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);

      // Returning true claims the whole touch sequence, including the down event, which the
      // GestureDetector needs before it can report a fling.
      mViewFlipper.setOnTouchListener(new View.OnTouchListener() {
   public boolean onTouch(View view, MotionEvent event) {
		detector.onTouchEvent(event);
		return true;
      }
  });
 img1 = (ImageView) findViewById(R.id.img1);
  img2 = (ImageView) findViewById(R.id.img2);
  img1.setImageResource(R.drawable.r1);
  img2.setImageResource(R.drawable.r2);

	  // ADD ANIMATE
  mViewFlipper.setAutoStart(true);
  // With auto start, the flipper advances every 2200 ms without user input.
  mViewFlipper.setFlipInterval(2200);
  
	// Left-moving animations are the default; a swipe may replace them, and whichever pair was set
	// last stays in use for later automatic flips.
	mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_in));
    mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_out));
      
	   mViewFlipper.startFlipping();
      // Handed to each swipe's in-animation in SwipeGestureDetector; its callbacks do nothing.
      mAnimationListener = new AnimationListener() {
             public void onAnimationStart(Animation animation) {
              //Called when the first frame of animation sequence is about to be played      
             }
             public void onAnimationRepeat(Animation animation) {
             }
             public void onAnimationEnd(Animation animation) {
                 }
         };
		
        site2 = (ImageView) findViewById(R.id.site2);
        site2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
			 site2.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.zoom_new2));//ANIME
  // connectast is true only when an active network exists and reports itself both connected and
  // available; a null NetworkInfo means no network.
  ConnectivityManager m1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean connectast;
NetworkInfo n1 = m1.getActiveNetworkInfo();
if (n1 != null && n1.isConnected() && n1.isAvailable())
{
 connectast=true;
  }
else
{connectast=false;}
	if(connectast==true)
	{
	 int t=500;
                    // The browser intent is posted 500 ms later on this thread's Handler, so the
                    // zoom animation started above can begin before the new activity covers the
                    // screen.
                    new Handler().postDelayed(new Runnable() { public void run()
					{

							Toast.makeText(darbare.this, "** مشاهده وب سایت  ما **", 20).show();
							String url = "http://www.shop.example";
		Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
						}}, t);
					
						
						}
						// Without a connection, only a notice appears and no intent is sent.
						if(connectast==false)
	{
Toast.makeText(darbare.this, "جهت مشاهده سايت ما لطفا اتصال اينترنت رو فعال كنيد", 20).show();
	}
				}
        });
		 email = (ImageView) findViewById(R.id.email);
        email.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
			 email.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.zoom_new2));//ANIME
			Toast.makeText(getApplicationContext(), "برنامه ارسال ایمیل رو انتخاب کنید", Toast.LENGTH_LONG).show();
		Intent i2 = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type narrows the chooser to apps that handle email; the recipient
			// and subject are filled in as extras.
			i2.setType("message/rfc822");
			i2.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
			i2.putExtra(Intent.EXTRA_SUBJECT, "مشاوره و راهنمایی");
			try
			{
				// If no app can take the intent, ActivityNotFoundException is caught and a short
				// notice is shown instead.
				startActivity(Intent.createChooser(i2, "مشاوره و راهنمایی"));
			}
			catch (ActivityNotFoundException ex) {
				Toast.makeText(darbare.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
			}
				
						}
        });
		  telegram = (ImageView) findViewById(R.id.telegram);
        telegram.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
			 telegram.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.zoom_new2));//ANIME
			Toast.makeText(getApplicationContext(), "تلگرام رو انتخاب کنید", Toast.LENGTH_LONG).show();
			 // Opens the link with ACTION_VIEW directly; unlike the website icons, this path does
			 // no connectivity check first.
			 String url = "http://telegram.me/examplegroup";
		Intent j = new Intent(Intent.ACTION_VIEW);
			j.setData(Uri.parse(url));
			startActivity(j);
						}
        });
		 sms = (ImageView) findViewById(R.id.sms);
        sms.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
			 sms.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.zoom_new2));//ANIME
			// The SMS icon only plays its animation and shows a notice; no intent is sent.
			Toast.makeText(getApplicationContext(), "این گزینه در دسترس نیست\n\nاز گزینه های ارتباط از طریق تلگرام و ایمیل استفاده کنید\n", Toast.LENGTH_LONG).show();
			   
						}
        });
		 tel = (ImageView) findViewById(R.id.tel);
        tel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
			 tel.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.zoom_new2));//ANIME
			// Same as the SMS icon: animation plus notice, with no call placed.
			Toast.makeText(getApplicationContext(), "این گزینه در دسترس نیست\n\nاز گزینه های ارتباط از طریق تلگرام و ایمیل استفاده کنید\n", Toast.LENGTH_LONG).show();
						}
        });
		site = (ImageView) findViewById(R.id.site);
        site.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
  // Same flow as site2 (network check, 500 ms delay, browser intent) but with a different URL and
  // without the zoom animation.
  ConnectivityManager m1 = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		boolean connectast;
			NetworkInfo n1 = m1.getActiveNetworkInfo();
			if (n1 != null && n1.isConnected() && n1.isAvailable())
			{
 connectast=true;
			}
else
{connectast=false;}
					if(connectast==true)
						{
							int t=500;
                    new Handler().postDelayed(new Runnable() { public void run()
								{

									Toast.makeText(darbare.this, "** مشاهده وب سایت  ما **", 20).show();
						
									String url = "http://www.android-site.example";
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
						}}, t);
				}
						if(connectast==false)
							{
								Toast.makeText(darbare.this, "جهت مشاهده سايت ما لطفا اتصال اينترنت رو فعال كنيد", 20).show();
							}
		}});
		
		
           imageselect = "ic";
	 textselect="در این برنامه امکان درج آگهی تبلیغاتی بصورت کاملا رایگان وجود دارد و شما میتونید در عرض کمتر از 1 دقیقه آگهی خودتون رو به آسانی ثبت کنید و برای کالاهای خودتون بازاریابی کنید!\n\nآگهی شما علاوه بر ثبت در برنامه ، در سایت نیازمندی نیز قابل مشاهده خواهد بود\n\nهمچنین امکان ثبت فروشگاه ها با تمامی اجناس بهمراه تبلیغات نیز وجود دارد.\n\nکالای شما ممکن است لوازم داخل فروشگاه شخصی شما باشد و یا اینکه میتوانید اجناس دست دوم خودتون رو در معرض بازدید دیگران قرار بدید.\n\nهمچنین اگه شما فروشگاه شخصی دارید و یا روزانه خدمات متفاوتی رو ارایه میدید، میتونید یک بخش کاملا جداگانه و با دسته بندی های متفاوت و مخصوص فروشگاه خودتون و با نام فروشگاهتون داشته باشید که  در اون میتونید اطلاعات تمامی اجناس فروشگاه بهمراه توضیحات، تصاویر و قیمت رو هم ثبت کنید.\n\nیکی از امکانات منحصر به فرد این برنامه این است که هر فروشگاه، علاوه بر داشتن یک سایت کاملا اختصاصی و با دامین مشخص، نرم افزار اندرویدی ویژه فروشگاه نیز خواهد داشت.\n\nاین برنامه بصورت کاملا رایگان تهیه شده و در ازای ثبت آگهی هیچ هزینه ای دریافت نخواهد شد.\n\nهمچنین کاربران در گذاشتن تعداد آگهی هیچ محدودیتی ندارند و میتوانید برای دسته های مختلف تعداد آگهی های مختلف ثبت کنید.\n\nلطفا قوانین برنامه رو از قبل مطالعه نمایید و سعی کنید عنوان خوب بهمراه تصویر مناسب برای آگهی تون انتخاب کنید\n\nبا تشکر\nتیم نمونه\n";
 //INJA IMAGE USAGE
				try {
   // getIdentifier returns 0 when no raw resource has that name, and getDrawable(0) then throws,
   // so the catch loads the drawable resource named ic instead.
   drawable=getResources().getDrawable(getResources().getIdentifier(imageselect,"raw", getPackageName()));
   
}
catch(Exception e)
{drawable=getResources().getDrawable(getResources().getIdentifier("ic","drawable", getPackageName()));
	}
		
		 // Gets the drawable chosen above; it is built in code rather than looked up from the
		 // layout.
		 view = new GestureImageView(this);
		view.setImageDrawable(drawable);
		darbaretxt=(TextView) findViewById(R.id.darbaretxt);
		darbaretxt.setTypeface(face3);
						// Sets the long description text in face3 on the layout's text view.
						darbaretxt.setText(textselect);
  }


 /**
  * Turns a horizontal fling on the flipper into one manual step: right-to-left shows the next
  * child, left-to-right the previous one, each with matching slide animations.
  */
 class SwipeGestureDetector extends SimpleOnGestureListener {
	  @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          try {
              // Right to left swipe
              if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {                  
                  // Example: a finger going from x=400 to x=250 at velocityX -900 gives 150 > 120
                  // and 900 > 200, so the left animations are set and the next child is shown.
                  mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_in));
                  mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_out));                  
                 
                  // controlling animations
                  mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                  // The listener is attached after the new in-animation is set, because each swipe
                  // loads a fresh animation object.
                  mViewFlipper.showNext();

                  return true;

              // Left to right swipe
              } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                  // Mirror case: from x=100 to x=260 at velocityX 700 gives 160 > 120 and 700 >
                  // 200, so the right animations are used and the previous child is shown.
                  mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.right_in));
                  mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.right_out));
                  // controlling animations                  
                  mViewFlipper.getInAnimation().setAnimationListener(mAnimationListener);
                  mViewFlipper.showPrevious();

                  return true;
              }

          } catch (Exception e) {
                  // Any exception during a fling is only printed; the method then falls through
                  // and returns false.
                  e.printStackTrace();
          }
          // Reached when neither direction passes both thresholds, such as a slow or short drag,
          // so the fling is reported as not handled.
          return false;
      }
	  
   
	}
}
