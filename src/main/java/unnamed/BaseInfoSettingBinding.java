package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.widget.customerView.NoScrollViewPager;

/** View binding of layout base_info_setting (BaseInfoSettingActivity, the profile wizard). */
public final class BaseInfoSettingBinding {

    private final View rootView;
    public final TextView btnBack;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final NoScrollViewPager viewPager;
    public final Button btnNext;

    private BaseInfoSettingBinding(View root) {
        rootView = root;
        btnBack = root.findViewById(R.id.btn_back);
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        viewPager = root.findViewById(R.id.view_pager);
        btnNext = root.findViewById(R.id.btn_next);
    }

    public View getRoot() {
        return rootView;
    }

    public static BaseInfoSettingBinding inflate(LayoutInflater inflater) {
        return new BaseInfoSettingBinding(inflater.inflate(R.layout.base_info_setting, null, false));
    }
}
