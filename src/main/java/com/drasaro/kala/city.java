package com.drasaro.kala;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.lang.reflect.Array;

public class city extends Activity {

    /**
     * This matches the package declared above.
     */
    public static String nbarname = "com.drasaro.kala";
    /**
     * These static arrays stay null until something assigns them, so any reader must handle null.
     */
    public static String[] ostan;
    public static String[] rastenames;
    public static String[] shahrE;
    public static String[] shahrF;


    TextView froshgahtxt;
    TextView tozihtxt;
    TextView tozihtxt0;
    TextView tozihtxt1;
    TextView tozihtxt2;
    TextView tozihtxt3;
    TextView tozihtxt4;
    TextView mojaveztxt;
    TextView tablightxt2;
    TextView shahrtxt;

    ImageView image;
    ImageView b22;
    TextView roj0;
    TextView roj1;
    TextView roj2;
    TextView roj0r;
    TextView roj1r;
    TextView roj0s;
    TextView roj1s;

    Button citychangedialog;
    int i;
    int j;
    int size;
    String[] dastenames0;
    String[] dastenames1;
    String[] dastenames2;
    String[] dastenames3;
    String[] dastenames4;
    String[] dastenames5;
    String[] dastenames6;
    String[] dastenames7;
    String[] dastenames8;
    String[] weburl;
    String[] adress;
    String str;
    String str1;
    public static int theme = 2;

    private ProgressDialog progress;

    /**
     * These selections are static, so every instance of this activity in the same process shares
     * them, and they keep their values when the activity is recreated.
     */
    public static int ostaneentekhabi = 0;
    public static int shahr = 1;
    public static int cityeentekhabi = 0;
    public static int froshgahtekhabi = 0;
    public static String cityselectet = "";
    int connectast=0;
    int linefile = 0;
    int linefile1 = 0;
    public static String imageadress = "";
    DisplayMetrics displaymetrics;
    int displaywidth;
    int displayheigh;
    /**
     * The literal #@# stays part of this URL exactly as written.
     */
    String cityurl="http://shop.example/city/readodb.php?p1=#@#";
    int dataline0=0;
    int rasteentekhabi=0;
    String username1="";
    public ImageLoader imageLoader;
    Typeface face;
    Typeface face1;
    Typeface face2;
    Typeface face3;
    Typeface face4;
    Typeface face5;
    int refresh=0;
    int deleteitem=0;
    int Daste=0;
    /**
     * Each of these five arrays is a full 100 by 100 grid created with the activity, so together
     * they hold 50,000 slots that all start as null. Both indices must stay within 0 to 99.
     */
    String[][] postidD0 = (String[][]) Array.newInstance(String.class, new int[]{100, 100});
    String[][] honvanD0 = (String[][]) Array.newInstance(String.class, new int[]{100, 100});
    String[][] timeD0 = (String[][]) Array.newInstance(String.class, new int[]{100, 100});
    String[][] ghimatD0 = (String[][]) Array.newInstance(String.class, new int[]{100, 100});
    String[][] axnameD0 = (String[][]) Array.newInstance(String.class, new int[]{100, 100});
    int position = 0;

    String[] raste0;
    String[] raste1;
    String[] raste2;
    /**
     * Left without an initializer, this starts at 0, and codeverod1 below starts as null.
     */
    public static int starter;
    String[] tablightxt;
    String tablightxt1;
    public static String codeverod1;
    String[] codeverod;
    String[] citiesen;
    String[] citiesfa;
    String[] citiesfa1;
    String[] citiesfa2;
    String[] tehdadDaste;
    Dialog cityshahr;
    Dialog mojavez;
    Button mojavezok;
    EditText mojavezcode;
    Button mojavezback;
    GridView listfilter;
    TextView allcitytxt;
    Dialog filterdaste;
    Dialog searchD;
    Dialog khata;
    Dialog addr;
    Dialog panelmodir;
    ListView listfroshgah;
    ListView listshahr;
    int okdownload=0;
    ScrollView scroll1;
    ScrollView start1;
    Dialog khoroj1;
    String temp3="";
    Button b1;
    Button b2;
    Button b2r;
    Button b3;
    Button b1r;
    Button b1s;
    Button b2s;
    ImageView allcity;
    ImageView alldata;
    ImageView homeax;
    ImageView listhaax;
    ImageView charkhan;
    ImageView exit1;
    ImageView exit2;
    ImageView filter;
    ImageView filterbb;
    ImageView filterbb2;
    ImageView search_2;
    ImageView themechange;
    ImageView themechange2;
    RelativeLayout home1;
    RelativeLayout listha;
    RelativeLayout ba2;
    RelativeLayout r5;
    LinearLayout r55;
    RelativeLayout r6;
    RelativeLayout r9;


}
