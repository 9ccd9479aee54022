/*
 * Stores app data in Android SharedPreferences, spread across several private preference files.
 * Simple settings go into one general file: its name is held in a mutable static, and each
 * put*Value method writes one key there with apply. Each kind of data is kept as a whole list,
 * serialized to JSON with Gson under a single key in its own file. The kinds are health readings,
 * weight, blood oxygen, blood pressure, sleep, movement totals and sport records. Every put reads
 * that list, appends or edits it, and rewrites the file with commit. Boolean "moved" flags sit in
 * further files of their own and read as false until set.
 */
package com.android.xbhFit.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.Movment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import unnamed.Logger;
import com.android.xbhFit.data.entity.SportRecord;
import com.google.gson.reflect.TypeToken;

public class XbhPreferencesHelper {

    private static final String TAG ="XbhPreferencesHelper";
    /**
     * Not final. Every general getter and put*Value call opens the file by this name at call time,
     * so a rename affects only later calls.
     */
    private static String PREFERENCES_NAME = "xbh_preference";
    private static String PREFERENCES_HEALTH = "xbh_preference_health";
    /**
     * Each PREFERENCES_* name is a separate file, and this class writes a single key into each
     * one. That is why HEALTHMOVEMENTTAG can be the key of the movement list and of three
     * different flags without collision.
     */
    private static String PREFERENCES_HEALTH_MOVEMENT = "xbh_preference_health_movement";//运动 移动的
    private static String PREFERENCES_HEALTH_MOVEMENT_MOVE = "xbh_preference_health_movement_move3";//标记
    private static String PREFERENCES_HEALTH_MOVEMENT_RECORD = "xbh_preference_health_movement_RECORD";
    private static String PREFERENCES_HEALTH_MOVEMENT_RECORD_MOVE = "xbh_preference_health_movement_RECORD_move";
    private static String PREFERENCES_HEALTH_MOVE = "xbh_preference_health_move3";//标记
    private static String PREFERENCES_HEALTH_BLOOD_MOVE = "xbh_preference_health_blood_move3";//标记
    private static String PREFERENCES_HEALTH_PRESSURE_MOVE = "xbh_preference_health_pressure_move3";//标记
    private static String PREFERENCES_HEALTH_SLEEP_MOVE = "xbh_preference_health_sleep_move1";//标记
    private static String PREFERENCES_HEALTH_BLOOD = "xbh_preference_health_blood";
    private static String PREFERENCES_HEALTH_PRESSURE = "xbh_preference_health_pressure";
    private static String PREFERENCES_HEALTH_WEIGHT = "xbh_preference_health_weight";
    private static String PREFERENCES_HEALTH_SLEEP = "xbh_preference_health_sleep";
    /**
     * These key strings are what gets persisted, so changing one makes already saved data
     * unreachable. HEALTHPRESSURE and HEALTHSLEEP also serve as the flag keys in the pressure and
     * sleep move files.
     */
    private static String HEALTHTAG = "health";
    private static String HEALTHTAG_WEIGHT = "health_weight";
    private static String HEALTHBLOODOXYGENTAG = "health_blood_oxygen";
    private static String HEALTHMOVEMENTTAG = "health_blood_oxygen1";
    private static String HEALTHPRESSURE = "health_blood_pressure";
    private static String HEALTHSLEEP = "health_sleep";
    private static String HEALTHMOVEMENTTAGRECORD = "health_blood_movement_record";


    /**
     * Values already written under the old name stay in that old file and are no longer found. The
     * health list and flag files have fixed names and are not affected.
     */
    public static void setPreferencesName(String prefs_name){
        PREFERENCES_NAME = prefs_name;
    }

    /**
     * 获取SharedPreferences
     * @param context   上下文环境
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        // Follows any earlier setPreferencesName call, because the name is read on each call.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 向SharedPreferences存入boolean值
     * @param context    上下文环境
     * @param key        存入的键值
     * @param value      存入的值
     */
    public static void putBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this already sees the new value.
        editor.apply();
    }

    /**
     * 向SharedPreferences存入String值
     *
     * @param context 上下文环境
     * @param key     存入的键值
     * @param value   存入的值
     */

    public static void putStringValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 批量存入String值
     *
     * @param context 上下文环境
     * @param key     存入的键值
     * @param value   存入的set集合
     */

    public static void putStringSetValue(Context context, String key, Set<String> value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, value);
        editor.apply();
    }


    /**
     * Writes three keys in the general file through three separate apply calls, not one shared
     * edit. Distance is kept as a String, which getCurrentDistance parses back.
     */
    public static void putCurrentStepCalorieDistance(int step, int calorie, String distance) {
        putIntValue(HealthApplication.getSharedComponent().getApplication(), XbhPreferencesKey.CURRENT_STEPS, step);
        putIntValue(HealthApplication.getSharedComponent().getApplication(), XbhPreferencesKey.CURRENT_CALORIE, calorie);
        putStringValue(HealthApplication.getSharedComponent().getApplication(), XbhPreferencesKey.CURRENT_DISTANCE, distance);
    }

    /**
     * Same layout as the current values, but under the MAX_* keys. Nothing here compares against
     * the current values; whatever is passed is stored.
     */
    public static void putMaxStepCalorieDistance(int step, int calorie, String distance) {
        putIntValue(HealthApplication.getSharedComponent().getApplication(), XbhPreferencesKey.MAX_STEPS, step);
        putIntValue(HealthApplication.getSharedComponent().getApplication(), XbhPreferencesKey.MAX_CALORIE, calorie);
        putStringValue(HealthApplication.getSharedComponent().getApplication(), XbhPreferencesKey.MAX_DISTANCE, distance);
    }

    public static float getCurrentDistance() {
        SharedPreferences settings = HealthApplication.getAppContext().getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        // With nothing stored, the default "0.00" gives 0.0f. After
        // putCurrentStepCalorieDistance(1200, 45, "0.86") this returns 0.86f. A stored string that
        // is not a number makes parseFloat throw NumberFormatException. Saving this key with
        // putFloatValue would make getString throw ClassCastException.
        return Float.parseFloat(settings.getString(XbhPreferencesKey.CURRENT_DISTANCE,"0.00"));
    }

    /**
     * Returns a fresh empty ArrayList when the key is absent; otherwise it returns the list Gson
     * builds from the JSON, which putHealthList then appends to and writes back. The weight, blood
     * oxygen, blood pressure and sleep getters below follow the same pattern, each with its own
     * file and key.
     */
    public static List<HealthEntity> getDataList() {
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH, Context.MODE_PRIVATE);
        List<HealthEntity> list = new ArrayList<>();
        String value  = preferences.getString(HEALTHTAG,null);
        Logger.log(TAG,"getDataList() share获取的数据"+value);
        if (value == null)
        {
            return list;
        }
        // The anonymous TypeToken subclass keeps the generic type List<HealthEntity> at runtime,
        // so Gson builds HealthEntity elements instead of generic maps.
        Type type = new TypeToken<List<HealthEntity>>(){}.getType();
        list= new Gson().fromJson(value,type);
        return list;
    }

    public static List<HealthEntity> getDataWeightList() {
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_WEIGHT, Context.MODE_PRIVATE);
        List<HealthEntity> list = new ArrayList<>();
        String value  = preferences.getString(HEALTHTAG_WEIGHT,null);
        Logger.log(TAG,"getDataWeightList() share获取的数据"+value);
        if (value == null)
        {
            return list;
        }
        Type type = new TypeToken<List<HealthEntity>>(){}.getType();
        list= new Gson().fromJson(value,type);
        return list;
    }

    public static List<HealthEntity> getBloodDataList() {
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_BLOOD, Context.MODE_PRIVATE);
        List<HealthEntity> list = new ArrayList<>();
        String value  = preferences.getString(HEALTHBLOODOXYGENTAG,null);
        Logger.log(TAG,"getBloodDataList() share获取的数据"+value);
        if (value == null)
        {
            return list;
        }
        Type type = new TypeToken<List<HealthEntity>>(){}.getType();
        list= new Gson().fromJson(value,type);
        return list;
    }
    public static List<HealthEntity> getBloodPresssureDataList() {
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_PRESSURE, Context.MODE_PRIVATE);
        List<HealthEntity> list = new ArrayList<>();
        String value  = preferences.getString(HEALTHPRESSURE,null);
        Logger.log(TAG,"getBloodPresssureDataList() share获取的数据"+value);
        if (value == null)
        {
            return list;
        }
        Type type = new TypeToken<List<HealthEntity>>(){}.getType();
        list= new Gson().fromJson(value,type);
        return list;
    }
    public static List<HealthEntity> getSleepDataList() {
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_SLEEP, Context.MODE_PRIVATE);
        List<HealthEntity> list = new ArrayList<>();
        String value  = preferences.getString(HEALTHSLEEP,null);
        Logger.log(TAG,"etSleepDataList() share获取的数据"+value);
        if (value == null)
        {
            return list;
        }
        Type type = new TypeToken<List<HealthEntity>>(){}.getType();
        list= new Gson().fromJson(value,type);
        return list;
    }

    /**
     * Loads the full list, appends the entity without any duplicate check, and writes the whole
     * list back as JSON, so each call costs time in proportion to the stored entries. The put
     * methods for weight, blood oxygen, blood pressure and sleep do the same on their own files.
     */
    public static void putHealthList(HealthEntity entity)
    {
        List<HealthEntity> infos = getDataList();
        infos.add(entity);
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH, Context.MODE_PRIVATE).edit();
        String infoJson = new Gson().toJson(infos);
        // clear is applied before the puts of the same edit whatever the call order. It wipes
        // every key in this file, so after the commit the file holds only the new JSON list.
        editor.clear();
        editor.putString(HEALTHTAG,infoJson);
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not checked here.
        editor.commit();
    }

    public static void putHealthWeightList(HealthEntity entity)
    {
        List<HealthEntity> infos = getDataWeightList();
        infos.add(entity);
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_WEIGHT, Context.MODE_PRIVATE).edit();
        String infoJson = new Gson().toJson(infos);
        editor.clear();
        editor.putString(HEALTHTAG_WEIGHT,infoJson);
        editor.commit();
    }

    //血氧
    public static void putBloodHealthList(HealthEntity entity)
    {
        List<HealthEntity> infos = getBloodDataList();
        infos.add(entity);
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_BLOOD, Context.MODE_PRIVATE).edit();
        String infoJson = new Gson().toJson(infos);
        editor.clear();
        editor.putString(HEALTHBLOODOXYGENTAG,infoJson);
        editor.commit();
    }

    public static void putBloodPressureHealthList(HealthEntity entity)
    {
        List<HealthEntity> infos = getBloodPresssureDataList();
        infos.add(entity);
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_PRESSURE, Context.MODE_PRIVATE).edit();
        String infoJson = new Gson().toJson(infos);
        editor.clear();
        editor.putString(HEALTHPRESSURE,infoJson);
        editor.commit();
    }

    public static void putSleepHealthList(HealthEntity entity)
    {
        List<HealthEntity> infos = getSleepDataList();
        infos.add(entity);
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_SLEEP, Context.MODE_PRIVATE).edit();
        String infoJson = new Gson().toJson(infos);
        editor.clear();
        editor.putString(HEALTHSLEEP,infoJson);
        editor.commit();
    }

    /**
     * A flag that was never set reads as false. Each is*Moved/set*Moved pair below uses its own
     * file, so flags for different data kinds never overwrite each other even where the key string
     * is the same.
     */
    public static boolean isHeartrateMoved(){
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVE, Context.MODE_PRIVATE);
        return preferences.getBoolean(HEALTHMOVEMENTTAG,false);
    }

    public static void setHeartrateMoved(boolean ismoved)
    {
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(HEALTHMOVEMENTTAG,ismoved);
        editor.commit();
    }

    public static boolean isSpozMoved(){
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_BLOOD_MOVE, Context.MODE_PRIVATE);
        return preferences.getBoolean(HEALTHMOVEMENTTAG,false);
    }

    public static void setSpozMoved(boolean ismoved)
    {
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_BLOOD_MOVE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(HEALTHMOVEMENTTAG,ismoved);
        editor.commit();
    }

    public static boolean isRecordMoved(){
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT_RECORD_MOVE, Context.MODE_PRIVATE);
        return preferences.getBoolean(HEALTHMOVEMENTTAGRECORD,false);
    }

    public static void setRecordMoved(boolean ismoved)
    {
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT_RECORD_MOVE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(HEALTHMOVEMENTTAGRECORD,ismoved);
        editor.commit();
    }

    public static boolean isBloodPressureMoved(){
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_PRESSURE_MOVE, Context.MODE_PRIVATE);
        return preferences.getBoolean(HEALTHPRESSURE,false);
    }

    public static void setBloodPressureMoved(boolean ismoved)
    {
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_PRESSURE_MOVE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(HEALTHPRESSURE,ismoved);
        editor.commit();
    }

    public static boolean isSleepMoved(){
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_SLEEP_MOVE, Context.MODE_PRIVATE);
        return preferences.getBoolean(HEALTHSLEEP,false);
    }

    public static void setSleepMoved(boolean ismoved)
    {
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_SLEEP_MOVE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(HEALTHSLEEP,ismoved);
        editor.commit();
    }

    public static boolean isMovmentDataMoved(){
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT_MOVE, Context.MODE_PRIVATE);
        return preferences.getBoolean(HEALTHMOVEMENTTAG,false);
    }

    public static void setMovmentDataMoved(boolean ismoved)
    {
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT_MOVE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(HEALTHMOVEMENTTAG,ismoved);
        editor.commit();
    }


    public static List<Movment> getMovmentDataList() {
        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT, Context.MODE_PRIVATE);
        List<Movment> list = new ArrayList<>();
        String value  = preferences.getString(HEALTHMOVEMENTTAG,null);
        Logger.log(TAG,"getMovmentDataList() share获取的数据"+value);
        if (value == null)
        {
            return list;
        }
        Type type = new TypeToken<List<Movment>>(){}.getType();
        list= new Gson().fromJson(value,type);
        return list;
    }

    /**
     * When the record flag is still false and nothing is stored, the first block returns an empty
     * list at once. Any parsed result comes from the second block, which reads the same file and
     * key and turns the JSON into SportRecord objects. It also returns an empty list when the key
     * is absent.
     */
    public static List<SportRecord> getMovmentRecordList() {
        if(!isRecordMoved()){
            SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT_RECORD, Context.MODE_PRIVATE);
            List<SportRecord> list = new ArrayList<>();
            String value  = preferences.getString(HEALTHMOVEMENTTAGRECORD,null);
            Logger.log(TAG,"getMovmentRecordList() share 1 获取的数据"+value);
            if (value == null)
            {
                return list;
            }
            Type type = new TypeToken<List<SportRecord>>(){}.getType();
            list= new Gson().fromJson(value,type);
            HealthDatabase.getInstance().SportRecordDao();
        }

        SharedPreferences preferences = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT_RECORD, Context.MODE_PRIVATE);
        List<SportRecord> list = new ArrayList<>();
        String value  = preferences.getString(HEALTHMOVEMENTTAGRECORD,null);
        Logger.log(TAG,"getMovmentRecordList() share 2 获取的数据"+value);
        if (value == null)
        {
            return list;
        }
        Type type = new TypeToken<List<SportRecord>>(){}.getType();
        list= new Gson().fromJson(value,type);
        return list;
    }

    /**
     * Builds a Movment from the four values and appends it without checking for an existing entry
     * with the same timeStamp. Calling it twice for one timestamp leaves two entries.
     */
    public static void putMovmentDataList(int stepNum,
                               float distance,
                               int calorie,
                               long timeStamp)
    {
        List<Movment> infos = getMovmentDataList();
        Movment movment=new Movment();
        movment.setStepNum(stepNum);
        movment.setDistance(distance);
        movment.setCalorie(calorie);
        movment.setTimeStamp(timeStamp);
        infos.add(movment);
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT, Context.MODE_PRIVATE).edit();
        String infoJson = new Gson().toJson(infos);
        editor.clear();
        editor.putString(HEALTHMOVEMENTTAG,infoJson);
        editor.commit();
    }

    /**
     * Matches entries by exact timeStamp and overwrites their steps, distance and calories. Every
     * matching entry is changed, not just the first. When none matches nothing is added, but the
     * unchanged list is still rewritten. With stored timestamps 1000 and 2000, updating 2000
     * changes only the second entry.
     */
    public static void updateMovmentDataList(int stepNum,
                                          float distance,
                                          int calorie,
                                          long timeStamp)
    {
        List<Movment> infos = getMovmentDataList();
        for (int i=0;i<infos.size();i++){
            Movment movment=infos.get(i);
            if (movment.getTimeStamp()==timeStamp){
                movment.setCalorie(calorie);
                movment.setDistance(distance);
                movment.setStepNum(stepNum);
                infos.set(i, movment);
            }
        }
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT, Context.MODE_PRIVATE).edit();
        String infoJson = new Gson().toJson(infos);
        editor.clear();
        editor.putString(HEALTHMOVEMENTTAG,infoJson);
        editor.commit();
    }

    /**
     * Appends a SportRecord built from the arguments to the list from getMovmentRecordList, then
     * rewrites the record file. Every field except type is stored exactly as the string given,
     * with no parsing.
     */
    public static void putMovmentRecordList(int type,
                                          String recordId,
                                          String startTime,
                                          String endTime,
                                          String duration,
                                          String steps,
                                          String calories,
                                          String distance)
    {
        List<SportRecord> infos = getMovmentRecordList();
        SportRecord movment=new SportRecord();
        movment.setRecordId(recordId);
        movment.setType(type);
        movment.setStartTime(startTime);
        movment.setEndTime(endTime);
        movment.setDuration(duration);
        movment.setSteps(steps);
        movment.setCalories(calories);
        movment.setDistance(distance);
        infos.add(movment);
        SharedPreferences.Editor editor = HealthApplication.getAppContext().getSharedPreferences(PREFERENCES_HEALTH_MOVEMENT_RECORD, Context.MODE_PRIVATE).edit();
        String infoJson = new Gson().toJson(infos);
        editor.clear();
        editor.putString(HEALTHMOVEMENTTAGRECORD,infoJson);
        editor.commit();
    }


    /**
     * 向SharedPreferences存入int值
     *
     * @param context 上下文环境
     * @param key     存入的键值
     * @param value   存入的值
     */
    public static void putIntValue(Context context, String key, int value) {
        // Stored as an int; reading this key later with a getter for another type throws
        // ClassCastException.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 向SharedPreferences存入long值
     *
     * @param context 上下文环境
     * @param key     存入的键值
     * @param value   存入的值
     */
    public static void putLongValue(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }



    /**
     * 向SharedPreferences存入float值
     *
     * @param context 上下文环境
     * @param key     存入的键值
     * @param value   存入的值
     */
    public static void putFloatValue(Context context, String key, Float value) {
        // The Float argument is unboxed for putFloat, so passing null throws NullPointerException.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }


    /**
     * 清除对应key数据
     * @param context  上下文环境
     * @param key      清除的键值
     */
    public static void remove(Context context, final String key) {
        // Removes only this key from the general file; the list and flag files are separate and
        // stay as they are.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }
}
