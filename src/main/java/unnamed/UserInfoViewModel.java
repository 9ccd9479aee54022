/*
 * Exposes the current user's NewUserInfo through LiveData and looks it up by UserManager's user id
 * on each call. Both methods use setValue, so they must be called on the main thread.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.xbhFit.data.dao.NewUserInfoDao;
import com.android.xbhFit.data.db.HealthDataDbHelper;
import com.android.xbhFit.data.entity.NewUserInfo;

/**
 * The current user's profile.
 */
public class UserInfoViewModel extends ViewModel {
    public final MutableLiveData<NewUserInfo> userInfoLiveData = new MutableLiveData<>();

    /**
     * Loads the profile (a blank one while none is saved) and posts it.
     */
    public void refresh(Activity activity) {
        // A missing row yields a fresh NewUserInfo, so observers never receive null.
        NewUserInfo userInfo = dao().findNewUserInfoId(UserManager.getInstance().getUserId());
        userInfoLiveData.setValue(userInfo != null ? userInfo : new NewUserInfo());
    }

    /**
     * Stores the profile as the current user's (added the first time, updated after) and posts it.
     */
    public void saveUserInfo(NewUserInfo userInfo) {
        long userId = UserManager.getInstance().getUserId();
        // Any id the caller set is replaced, so the profile always belongs to the current user.
        userInfo.setId(userId);
        // This lookup decides between insert and update: the first save for an id inserts a row,
        // and later saves update that row.
        if (dao().findNewUserInfoId(userId) == null) {
            dao().insertUser(userInfo);
        } else {
            dao().updateUsers(userInfo);
        }
        userInfoLiveData.setValue(userInfo);
    }

    private static NewUserInfoDao dao() {
        return HealthDataDbHelper.getInstance().getNewUserInfoDao();
    }
}
