/*
 * Holds the key strings under which XbhPreferencesHelper and its callers save settings and
 * readings in the general preference file. The string values are what gets persisted. Renaming a
 * constant is harmless, but changing its value loses access to data already saved under the old
 * string.
 */
package com.android.xbhFit.data.preferences;

public class XbhPreferencesKey {

    /**
     * 当前的日期
     */
    public static final String REFRESH_START_TIME="Refresh_Start_Time ";
    /**
     * Like REFRESH_START_TIME above, this value ends with a space that is part of the stored key.
     * The weight variants below have no trailing space, so the two pairs are always distinct keys.
     */
    public static final String REFRESH_END_TIME="Refresh_End_Time ";
    public static final String REFRESH_START_TIME_WEIGHT="Refresh_Start_Time_weight";
    public static final String REFRESH_END_TIME_WEIGHT="Refresh_End_Time_weight";
    /**
     * 健康首页修改卡片
     */
    public static final String HEALTH_EDIT_CARD = "Health_Edit_Card";

    /**
     * 软件版本
     */
    public static final String SOFTWARE_VERSION = "Software_Version";
    /**
     * 服务器软件版本
     */
    public static final String SERVER_SOFTWARE_VERSION = "Server_Software_Version";

    /**
     * 硬件版本
     */
    public static final String HARDWARE_VERSION = "Hardware_Version";

    /**
     * 自定义号码
     */
    public static final String CUSTOM_NUMBER = "Custom_Number";

    /**
     * 基础期经设置
     */
    public static final String BASE_PERIOD_SETTING = "Base_PERIOD_Setting";

    /**
     * 基础用户信息设置
     */
    public static final String BASE_USER_INFO_SETTING = "Base_User_Info_Setting";

    /**
     * 经期设置
     */
    public static final String MENSTRUAL_PERIOD_SETTING = "Menstrual_Period_Setting";

    /**
     * 当前步数
     */
    public static final String CURRENT_STEPS = "Current_Steps";

    /**
     * 当前卡路里
     */
    public static final String CURRENT_CALORIE = "Current_Calorie";

    /**
     * 当前里程
     */
    public static final String CURRENT_DISTANCE = "Current_Distance";

    /**
     * Unlike the current step, calorie and distance keys, these two have no dedicated method in
     * XbhPreferencesHelper. Values for them can only be written there through its generic put
     * methods with a Context.
     */
    public static final String CURRENT_LATITUDE = "Current_Latitude";

    public static final String CURRENT_LONGITUDE = "Current_Longitude";

    /**
     * 最大步数
     */
    public static final String MAX_STEPS = "Max_Steps";
    /**
     * 最大卡路里
     */
    public static final String MAX_CALORIE = "Max_Calorie";
    /**
     * 最大里程
     */
    public static final String MAX_DISTANCE = "Max_Distance";

    /**
     * 运动开始计算时间
     */
    public static final String SPORT_START_TIME = "Sport_Start_Time";

    /**
     * 用户体重
     */
    public static final String User_Weight = "User_Weight";

    public static final String VIBRATION_SWITCH="Vibration_Switch";//震动开关
    public static final String PROMPT_TONE_SWITCH="Prompt_Tone_Switch";//提示音开关
    public static final String DRINKING_WATER_REMINDER_SWITCH="Drinking_Water_Reminder_Switch";//喝水提醒开关
    /**
     * The trailing space inside this value is part of the key, so a lookup by the trimmed string
     * finds nothing.
     */
    public static final String Heart_Rate_Switch="Heart_Rate_Switch ";//心率
    public static final String Blood_Oxygen_Switch="Blood_Oxygen_Switch";//血氧开关
    public static final String Sleep_Switch="Sleep_Switch";//睡眠开关
    public static final String DO_NOT_DISTURB_MODE_SWITCH="Do_Not_Disturb_Mode_Switch";//勿扰模式
    public static final String CALL_REMINDER_SWITCH="Call_Reminder_Switch";//来电提醒
    public static final String ALL_DO_NOT_DISTURB_MODE_SWITCH="All_Do_Not_Disturb_Mode_Switch";//全天勿扰模式
    public static final String LONG_SITTING_REMINDER_SWITCH="Long_Sitting_Reminder_Switch";//久坐提醒
    public static final String USER_ID="User_Id";
    public static final String UNIT_SYSTEM="Unit_System";
}
