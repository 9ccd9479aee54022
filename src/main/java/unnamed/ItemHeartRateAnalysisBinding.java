package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xbhFit.R;

/** Data binding of layout item_heart_rate_analysis (root tag "layout/item_heart_rate_analysis_0"). */
public class ItemHeartRateAnalysisBinding extends ViewDataBinding {

    public final CardView cvBg;
    public final ImageView ivIconDescribe;
    public final TextView tvHeartRateDescribeType;
    public final TextView tvHeartRateDescribeValue;

    public ItemHeartRateAnalysisBinding(DataBindingComponent component, View root) {
        super(component, root);
        cvBg = root.findViewById(R.id.cv_bg);
        ivIconDescribe = root.findViewById(R.id.iv_icon_describe);
        tvHeartRateDescribeType = root.findViewById(R.id.tv_heart_rate_describe_type);
        tvHeartRateDescribeValue = root.findViewById(R.id.tv_heart_rate_describe_value);
    }

    public static ItemHeartRateAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_heart_rate_analysis, parent, attachToParent);
    }
}
