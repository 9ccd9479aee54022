/*
 * Reads and writes the privacy-agreement flag in the app's shared preferences, and tells the
 * launch screen to move on through navigateResult.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;

/**
 * The launch screen's state: whether the privacy agreement was accepted (kept in the general
 * preferences) and the signal to leave the launch screen.
 */
public class LaunchViewModel extends ViewModel {
    private static final String AGREED = "Privacy_Agreement_Accepted";

    public final MutableLiveData<Boolean> navigateResult = new MutableLiveData<>();

    public boolean isAgreed() {
        // A missing key reads as false, so a fresh install starts as not agreed.
        return XbhPreferencesHelper.getSharedPreferences(HealthApplication.getAppContext()).getBoolean(AGREED, false);
    }

    public void setAgreed(boolean agreed) {
        XbhPreferencesHelper.putBooleanValue(HealthApplication.getAppContext(), AGREED, agreed);
    }

    /**
     * The start-up work needs nothing more once the agreement is accepted: moves on.
     */
    public void start(Context context) {
        // Sets the value at once and ignores the context. Being a LiveData setValue, it must run
        // on the main thread.
        navigateResult.setValue(true);
    }
}
