/*
 * Hands out the DAOs of the current HealthDatabase through one shared helper object. Each getter
 * asks HealthDatabase.getInstance() afresh rather than holding a database, so once that instance
 * is rebuilt for a new context, the getters return DAOs of the new one. Within one instance,
 * HealthDatabase_Impl caches each DAO, so repeated calls return the same object.
 */
package com.android.xbhFit.data.db;

import com.android.xbhFit.data.dao.BloodPressureDao;
import com.android.xbhFit.data.dao.BloodSugarDao;
import com.android.xbhFit.data.dao.CalorieDao;
import com.android.xbhFit.data.dao.DistanceDao;
import com.android.xbhFit.data.dao.HeartrateDao;
import com.android.xbhFit.data.dao.NewUserInfoDao;
import com.android.xbhFit.data.dao.SleepDao;
import com.android.xbhFit.data.dao.SpozDao;
import com.android.xbhFit.data.dao.StepDao;
import com.android.xbhFit.data.dao.TemperatureDao;

/**
 * The DAOs of HealthDatabase.getInstance() under getter names, so that writes through either
 * reach the same database and its observers.
 */
public class HealthDataDbHelper {
    /**
     * Created eagerly when the class loads; the helper keeps no state of its own.
     */
    private static final HealthDataDbHelper instance = new HealthDataDbHelper();

    public static HealthDataDbHelper getInstance() {
        return instance;
    }

    private static HealthDatabase db() {
        return HealthDatabase.getInstance();
    }

    public StepDao getStepDao() {
        return db().StepDao();
    }

    public CalorieDao getCalorieDao() {
        return db().CalorieDao();
    }

    public DistanceDao getDistanceDao() {
        return db().DistanceDao();
    }

    public HeartrateDao getHeartrateDao() {
        return db().HeartrateDao();
    }

    public SpozDao getSpozDao() {
        return db().SpozDao();
    }

    public BloodPressureDao getBloodPressureDao() {
        return db().BloodPressureDao();
    }

    public BloodSugarDao getBloodSugarDao() {
        return db().BloodSugarDao();
    }

    public TemperatureDao getTemperatureDao() {
        return db().TemperatureDao();
    }

    public SleepDao getSleepDao() {
        return db().SleepDao();
    }

    public NewUserInfoDao getNewUserInfoDao() {
        return db().NewUserInfoDao();
    }
}
