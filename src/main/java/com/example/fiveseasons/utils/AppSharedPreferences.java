/*
 * Wraps the private SharedPreferences file "information" behind one shared instance, storing
 * string and int values and reading them back with fixed defaults. getInstance creates the
 * instance on its first call and returns the same one afterwards, so the Context passed on later
 * calls is ignored. The named getters read keys defined in Constant: string keys default to null
 * and int keys to -1, except the printer type, which defaults to 0. Read each key with the same
 * type it was written with, because SharedPreferences throws ClassCastException when a stored
 * string is read as an int or the reverse.
 */
package com.example.fiveseasons.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AppSharedPreferences {
    /**
     * Opened once in the constructor; every method checks it for null and falls back to its
     * default.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Process-wide instance, created lazily by getInstance.
     */
    private static AppSharedPreferences appSharedPreferences;
    private AppSharedPreferences(Context context){
        sharedPreferences = context.getSharedPreferences("information",Context.MODE_PRIVATE);
    }
    /**
     * Only the first call's Context opens the file; a later call with a different Context gets the
     * existing instance.
     */
    public static AppSharedPreferences getInstance(Context context){
        if(appSharedPreferences == null){
            appSharedPreferences = new AppSharedPreferences(context);
        }
        return appSharedPreferences;
    }
    /**
     * Returns the stored string, or null when the key is absent or holds an empty string, because
     * TextUtils.isEmpty treats both alike; the null-preferences branch returns an empty string
     * instead.
     */
    public  String get(String key){
        if(sharedPreferences == null){
            return "";
        }
        String str = sharedPreferences.getString(key, null);
        if(!TextUtils.isEmpty(str))
            return str;
        return null;
    }
    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a get
     * right after set already sees the new value.
     */
    public  void set (String key, String value){
        if(sharedPreferences != null){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }
    /**
     * Stores an int; read it back with getInt or an int getter, never with get.
     */
    public  void setInt (String key, int value){
        if(sharedPreferences != null){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }
    public  boolean getBoolen (String key){
        if(sharedPreferences == null){
            return false;
        }
        return sharedPreferences.getBoolean(key,false);
    }
    /**
     * -1 means a missing key, so a stored -1 cannot be told apart from no value.
     */
    public  int getInt (String key){
        if(sharedPreferences == null){
            return -1;
        }
        return sharedPreferences.getInt(key,-1);
    }

    public String getUserName(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.USER_NAME, null);
    }

    public String getUserId(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.ID, null);
    }

    /**
     * GOOG, PRIVACY, COMROLE, IS_IDCER, IS_VIP, NOTIFY and IS_TEL all default to -1 like this one,
     * so callers must treat -1 as unset.
     */
    public int getGoog(){
        if(sharedPreferences == null){
            return -1;
        }
        return  sharedPreferences.getInt(Constant.GOOG, -1);
    }

    public int getPrivacy(){
        if(sharedPreferences == null){
            return -1;
        }
        return  sharedPreferences.getInt(Constant.PRIVACY, -1);
    }
    public String getUserMobli(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.USER_MOBLI, null);
    }
    public String getMarketSearch(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.MARKET_SEARCH, null);
    }
    public String getToken(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.TOKEN, null);
    }
    public String getImNum(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.IM_NUM, null);
    }
    public String getUserSig(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.USER_SIG, null);
    }
    public int getComrole(){
        if(sharedPreferences == null){
            return -1;
        }
        return  sharedPreferences.getInt(Constant.COMROLE, -1);
    }
    public int getIdCer(){
        if(sharedPreferences == null){
            return -1;
        }
        return  sharedPreferences.getInt(Constant.IS_IDCER, -1);
    }
    public int isVip(){
        if(sharedPreferences == null){
            return -1;
        }
        return  sharedPreferences.getInt(Constant.IS_VIP, -1);
    }
    public int getNotify(){
        if(sharedPreferences == null){
            return -1;
        }
        return  sharedPreferences.getInt(Constant.NOTIFY, -1);
    }
    public int isTel(){
        if(sharedPreferences == null){
            return -1;
        }
        return  sharedPreferences.getInt(Constant.IS_TEL, -1);
    }
    public String getMarketname(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.MARKET_NAME, null);
    }
    public String getComNumber(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.COMNUMBER, null);
    }
    public String getComname(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.COMNAME, null);
    }

    public String getWxheadimgurl(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.WX_HEAD_IMGAE_URL, null);
    }
    public String getStallName(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.STALL_NAME, null);
    }
    public String getStallNum(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.STALL_NUM, null);
    }
    /**
     * Unlike the other int getters this defaults to 0, so an unset printer type reads the same as
     * a stored 0.
     */
    public int getPrinterType(){
        if(sharedPreferences == null){
            return 0;
        }
        return  sharedPreferences.getInt(Constant.PRINTER_TYPE, 0);
    }
    public String getPrintAddress(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.PRINT_ADDRESS, null);
    }
    public String getStaffnumber(){
        if(sharedPreferences == null){
            return null;
        }
        return  sharedPreferences.getString(Constant.STAFFNUMBER, null);
    }
}
