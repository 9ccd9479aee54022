/*
 * Reads the user id and the unit system from the general preferences on every call, so a newly
 * stored value is seen at the next read; nothing is cached.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.preferences.XbhPreferencesKey;

/**
 * The current user: the id the profile (NewUserInfo) is kept under and the unit system, both read
 * from the general preferences. The app has one local user, id 0, until one is stored.
 */
public final class UserManager {
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public long getUserId() {
        // Gives 0 while no id is stored, and the local profile is then saved under id 0.
        return prefs().getLong(XbhPreferencesKey.USER_ID, 0);
    }

    /**
     * 0 (metric) while none is stored.
     */
    public int getUnitSystem() {
        return prefs().getInt(XbhPreferencesKey.UNIT_SYSTEM, 0);
    }

    private static SharedPreferences prefs() {
        return XbhPreferencesHelper.getSharedPreferences(HealthApplication.getAppContext());
    }
}
