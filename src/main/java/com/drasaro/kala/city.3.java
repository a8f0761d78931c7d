package com.drasaro.kala;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class city extends Activity {
	public static String nbarname="com.drasaro.kala";
public static String[] shahrE;
EditText mojavezcode;
String str;
String[] citiesen;
String[] citiesfa;
String[] dastenames0;
String[] dastenames1;
String[] dastenames2;
String[] dastenames3;
String[] dastenames4;
String[] dastenames5;
String[] dastenames6;
String[] dastenames7;
String[] dastenames8;
String[] tehdadDaste;
String[] codeverod;
String[] adress;
String[] raste0;
String[] raste1;
String[] raste2;
String[] weburl;
int i;
Dialog khoroj1;
Dialog mojavez;
int linefile1=0;
String cityurl="http://city.example/shahr/city/readodb.php?p1=#@#";
String username1="";
int refresh=0;
int deleteitem=0;
public static int theme=2;
public static String codeverod1;
@Override
protected Dialog onCreateDialog(int id)
{
if(id==0)
{
AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
builder3.setCancelable(true);
builder3.setTitle("ورود به برنامه ");
builder3.setIcon(R.drawable.ick);                   
builder3.setNegativeButton("پنل کاربری", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
codeverod1="0";
File myFile1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+nbarname+"/code1.txt");
if(myFile1.exists()){
String path1 = "/sdcard/Android/data/"+nbarname+"/code1.txt";try{str= readcode(city.this, path1);}catch(UnsupportedEncodingException eu){}
// expected code: the text after the first '.' that follows the first ';', up to 'a'
try
{
int gg=0;
for(int lk=gg;lk>-1;lk++){
if(str.charAt(lk)==';'){
gg=lk;
break;
}
}
String goz="";
String gengoz="";
int m1=gg+1;
for(int lk=m1;lk>-1;lk++){
goz=""+str.charAt(lk);
if(goz.equals(".")){
m1=lk;
break;
}
else{
gengoz=gengoz+goz;
}
}
gengoz="";
m1=m1+1;
for(int lk=m1;lk>-1;lk++){
goz=""+str.charAt(lk);
if(goz.equals("a")){
break;
}
else{
gengoz=gengoz+goz;
}
}
codeverod1=gengoz;
}
catch (Exception e) {}
}
File myFile22 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+nbarname+"/code.txt");
if(myFile22.exists()){
String path1 = "/sdcard/Android/data/"+nbarname+"/code.txt";try{str= readcode(city.this, path1);}catch(UnsupportedEncodingException eu){}
// stored code: the text between the first two ';'
try
{
int gg=0;
for(int lk=gg;lk>-1;lk++){
if(str.charAt(lk)==';'){
gg=lk;
break;
}
}
String goz="";
String gengoz="";
int m1=gg+1;
for(int lk=m1;lk>-1;lk++){
goz=""+str.charAt(lk);
if(goz.equals(";")){
break;
}
else{
gengoz=gengoz+goz;
}
}
mojavezcode.setText(gengoz);
}
catch (Exception e) {}
}
Splash.ok=0;
if(mojavezcode.getText().toString().compareTo(codeverod1)==0){
Splash.ok=1;
}
Splash.dname1=0;
Splash.dname="asli";
Intent runlist = new Intent(city.this,avali.class);
runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
Bundle bundle = new Bundle();
runlist.putExtras(bundle);
startActivity(runlist);                                          
removeDialog(0);
}
});
builder3.setPositiveButton("پنل مدیریت", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
codeverod1="0";
File myFile1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+nbarname+"/code1.txt");
if(myFile1.exists()){
String path1 = "/sdcard/Android/data/"+nbarname+"/code1.txt";try{str= readcode(city.this, path1);}catch(UnsupportedEncodingException eu){}
try
{
int gg=0;
for(int lk=gg;lk>-1;lk++){
if(str.charAt(lk)==';'){
gg=lk;
break;
}
}
String goz="";
String gengoz="";
int m1=gg+1;
for(int lk=m1;lk>-1;lk++){
goz=""+str.charAt(lk);
if(goz.equals(".")){
m1=lk;
break;
}
else{
gengoz=gengoz+goz;
}
}
gengoz="";
m1=m1+1;
for(int lk=m1;lk>-1;lk++){
goz=""+str.charAt(lk);
if(goz.equals("a")){
break;
}
else{
gengoz=gengoz+goz;
}
}
codeverod1=gengoz;
}
catch (Exception e) {}
}
File myFile22 = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/"+nbarname+"/code.txt");
if(myFile22.exists()){
String path1 = "/sdcard/Android/data/"+nbarname+"/code.txt";try{str= readcode(city.this, path1);}catch(UnsupportedEncodingException eu){}
try
{
int gg=0;
for(int lk=gg;lk>-1;lk++){
if(str.charAt(lk)==';'){
gg=lk;
break;
}
}
String goz="";
String gengoz="";
int m1=gg+1;
for(int lk=m1;lk>-1;lk++){
goz=""+str.charAt(lk);
if(goz.equals(";")){
break;
}
else{
gengoz=gengoz+goz;
}
}
mojavezcode.setText(gengoz);
}
catch (Exception e) {}
}
Splash.ok=0;
if(mojavezcode.getText().toString().compareTo(codeverod1)==0){
Splash.ok=1;
mojavez.dismiss();
Splash.dname1=1;
Splash.dname="farhi";
Intent runlist = new Intent(city.this,avali.class);
runlist.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
Bundle bundle = new Bundle();
runlist.putExtras(bundle);
startActivity(runlist);
}
if(mojavezcode.getText().toString().compareTo(codeverod1)!=0){
mojavez.show();
}
removeDialog(0);
}
});
AlertDialog alert3 = builder3.create();
return alert3;
}
else if (id == 1)
{
AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
builder1.setTitle("پاک کردن مورد علاقه ها");
builder1.setMessage("آيا مي خواهيد اين مورد را پاک کنيد؟");
builder1.setIcon(R.drawable.ick);
builder1.setNegativeButton("بله",
new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) 
{	
if(linefile1>1){
generateNoteOnSDnewfav("favfroshgah.txt",citiesen,citiesfa,tehdadDaste,dastenames0,dastenames1,dastenames2,dastenames3,dastenames4,dastenames5,dastenames6,dastenames7,dastenames8,codeverod,adress,raste0,raste1,raste2,shahrE,weburl);												
}
if(linefile1==1){
String ad="/Android/data/"+nbarname+"/Khabar/favfroshgah.txt";
File root1 = new File(Environment.getExternalStorageDirectory(),ad);
if (root1.exists()) {								
root1.delete();
Splash.froshgahfavast=0;														
Intent runlist = new Intent(city.this,city.class);
Bundle bundle = new Bundle();
runlist.putExtras(bundle);
finish();
startActivity(runlist);
}
}
String ad="/Android/data/"+nbarname+"/Khabar/fav/"+citiesen[deleteitem]+".txt";
File root1 = new File(Environment.getExternalStorageDirectory(),ad);
if (root1.exists()) {								
root1.delete();
}												
Toast.makeText(city.this, "مورد انتخاب شده پاک شد", 20).show();
removeDialog(1);
}
});
builder1.setPositiveButton("خير",
new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) 
{	
removeDialog(1);
}
}); 
AlertDialog alert = builder1.create();
return alert;
}
 else if (id == 3)
{
AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
builder3.setCancelable(true);
builder3.setTitle("مشکل دانلود");
builder3.setMessage("مشکلی در دانلود پیش آمده یا موردی در این دسته وجود ندارد");
builder3.setIcon(R.drawable.ick);
builder3.setNegativeButton("تلاش مجدد", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
refresh=0;
new readcity(username1).execute();
removeDialog(3);
}
});
builder3.setPositiveButton("برگشت", new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
city.this.removeDialog(3);
}
});                   
AlertDialog alert3 = builder3.create();
return alert3;
}
 else if (id == 4)
{									
AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
builder1.setTitle("");
builder1.setMessage("\n"+"آیا میخواهید از برنامه خارج بشید؟"+"\n");
builder1.setIcon(R.drawable.rr);
builder1.setNegativeButton("خیر",
new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) {
removeDialog(4);
}
}); 
builder1.setIcon(R.drawable.rr);											
builder1.setPositiveButton("بلی",
new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int id) 
{	  		
city.this.removeDialog(4);	
city.this.finish();
System.exit(0);
}
});  
AlertDialog alert = builder1.create();
return alert;
}
else
{
return super.onCreateDialog(id);
}
}
@Override
public void onBackPressed(){
khoroj1.show();
}
String readcityfromweb(String query)
{
return cityurl.replaceAll("#@#", query).replaceAll(" ", "%20").replaceAll("\n", "%0A");
}
public void generateNoteOnSDnewfav(String sFileName, String[] sBody0,String[] sBody1,String[] sBody2,String[] sBody3,String[] sBody4,String[] sBody5,String[] sBody6,String[] sBody7,String[] sBody8,String[] sBody9,String[] sBody10,String[] sBody11,String[] sBody12,String[] sBody13,String[] sBody14,String[] sBody15,String[] sBody16,String[] sBody17,String[] sBody18) {
try {
File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/Khabar/");

if (!root.exists()) {
root.mkdirs();
}
File gpxfile = new File(root, sFileName);
FileWriter writer = new FileWriter(gpxfile); 
for(i=0;i<linefile1;i++)
{
if(i!=deleteitem){
writer.append(";" + sBody0[i] + ";" +sBody1[i] + ";" + sBody2[i] + ";" + sBody3[i] + ";" + sBody4[i] + ";" + sBody5[i] +";" + sBody6[i] +";" + sBody7[i] +";" + sBody8[i] +";" + sBody9[i] +";" + sBody10[i] +";" + sBody11[i] +";" + sBody12[i] +";" + sBody13[i] +";" + sBody14[i] +";" + sBody15[i] +";" + sBody16[i] +";" + sBody17[i] +";" + sBody18[i] +"#");
}}
writer.flush();
writer.close();
Splash.froshgahfavast=1;														
Intent runlist = new Intent(city.this,city.class);
Bundle bundle = new Bundle();
runlist.putExtras(bundle);
finish();
startActivity(runlist);
} catch(IOException e) {
e.printStackTrace();
}
}
public static String readcity1(Context context, String filePath) throws UnsupportedEncodingException {
try {
InputStream instream = null;
try {
instream = new FileInputStream(filePath);
} catch (FileNotFoundException e1) {
e1.printStackTrace();
}
InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
BufferedReader buffreader = new BufferedReader(inputreader);
String line;
StringBuilder text = new StringBuilder();
try {
while(( line = buffreader.readLine()) != null) {
text.append(line);
text.append('\n');
}
} catch (IOException e) {
return "";
}
return text.toString();
} catch (Exception e) {
return "";
}
}
public static String readtxt(Context context, String filePath) throws UnsupportedEncodingException {
try {
InputStream instream = null;
try {
instream = new FileInputStream(filePath);
} catch (FileNotFoundException e1) {
e1.printStackTrace();
}
InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
BufferedReader buffreader = new BufferedReader(inputreader);
String line;
StringBuilder text = new StringBuilder();
try {
while(( line = buffreader.readLine()) != null) {
text.append(line);
text.append('\n');
}
} catch (IOException e) {
return "";
}
return text.toString();
} catch (Exception e) {
return "";
}
}
public void generateNoteOnSD(String sFileName, String sBody) {
try {
File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"");

if (!root.exists()) {
root.mkdirs();
}
File gpxfile = new File(root, sFileName);
FileWriter writer = new FileWriter(gpxfile);
writer.append(sBody+"\n");
writer.flush();
writer.close();
} catch(IOException e) {
e.printStackTrace();
}
}
public void generateNoteOnSDcode(String sFileName, String sBody1) {
try {
File root = new File(Environment.getExternalStorageDirectory(), "/Android/data/"+nbarname+"/");
if (!root.exists()) {
root.mkdirs();
}
File gpxfile = new File(root, sFileName);
FileWriter writer = new FileWriter(gpxfile);
writer.append(sBody1);
writer.flush();
writer.close();
} catch(IOException e) {

}
}
public static String readcode(Context context, String filePath) throws UnsupportedEncodingException {
try {
InputStream instream = null;
try {
instream = new FileInputStream(filePath);
} catch (FileNotFoundException e1) {
}
InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
BufferedReader buffreader = new BufferedReader(inputreader);
String line;
StringBuilder text = new StringBuilder();
try {
while(( line = buffreader.readLine()) != null) {
text.append(line);
text.append('\n');
}
} catch (IOException e) {
return "";
}
return text.toString();
} catch (Exception e) {
return "";
}
}
@Override
public void onConfigurationChanged(Configuration newConfig) {
super.onConfigurationChanged(newConfig);
if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE && 2==theme){
}
if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT && 2==theme){
}
}
String readfromweb(String query,String poc)
{
String url="http://web.example/web/asli/daste00/readodb.php?p1=#@#&p2=#@@#";
return url.replaceAll("#@#", query).replaceAll("#@@#", poc);
}
}
