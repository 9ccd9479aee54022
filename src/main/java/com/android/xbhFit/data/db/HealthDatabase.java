/*
 * Declares the app's Room database as a process-wide instance, with one abstract accessor per DAO.
 * getInstance builds it with Room's builder, which locates HealthDatabase_Impl from this class,
 * and rebuilds it when the application context object changes; callers reach the DAOs only through
 * that instance.
 */
package com.android.xbhFit.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.data.dao.BloodPressureDao;
import com.android.xbhFit.data.dao.BloodSugarDao;
import com.android.xbhFit.data.dao.CalorieDao;
import com.android.xbhFit.data.dao.DistanceDao;
import com.android.xbhFit.data.dao.HeartrateDao;
import com.android.xbhFit.data.dao.LocationDao;
import com.android.xbhFit.data.dao.NewUserInfoDao;
import com.android.xbhFit.data.dao.SleepDao;
import com.android.xbhFit.data.dao.SportRecordDao;
import com.android.xbhFit.data.dao.SpozDao;
import com.android.xbhFit.data.dao.StepDao;
import com.android.xbhFit.data.dao.TemperatureDao;

/**
 * The app's Room database (HealthDatabase_Impl is its hand-written implementation). It is built
 * on first use from the application context, for that application. Main-thread queries are
 * allowed because the day views parse, and the manual-input screens insert, on the main thread.
 */
public abstract class HealthDatabase extends RoomDatabase {
    /**
     * instance and instanceContext change together, and only inside the synchronized getInstance,
     * so instanceContext always records which context built instance.
     */
    private static HealthDatabase instance;
    private static Context instanceContext;

    /**
     * Null until the application has published its context.
     */
    public static synchronized HealthDatabase getInstance() {
        Context context = HealthApplication.getAppContext();
        if (context == null) {
            return null;
        }
        // Contexts are compared by identity: only a different context object, not an equal one,
        // triggers a rebuild. The old database is closed first so that its connections are not
        // left open beside the new one.
        if (instance == null || instanceContext != context) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(context, HealthDatabase.class, "xbh_health.db")
                    .allowMainThreadQueries()
                    .build();
            instanceContext = context;
        }
        return instance;
    }

    /**
     * Each accessor returns the DAO that HealthDatabase_Impl creates on first call and then caches
     * for this instance.
     */
    public abstract StepDao StepDao();

    public abstract CalorieDao CalorieDao();

    public abstract DistanceDao DistanceDao();

    public abstract HeartrateDao HeartrateDao();

    public abstract SpozDao SpozDao();

    public abstract BloodPressureDao BloodPressureDao();

    public abstract BloodSugarDao BloodSugarDao();

    public abstract TemperatureDao TemperatureDao();

    public abstract SleepDao SleepDao();

    public abstract LocationDao LocationDao();

    public abstract SportRecordDao SportRecordDao();

    public abstract NewUserInfoDao NewUserInfoDao();
}
