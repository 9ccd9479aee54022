/*
 * Binds heart-rate description items into cards, showing each item's icon, type text and value
 * text, and raises the card at one selected position. The selection is held as a plain index.
 * setSelectedItem stores it and redraws every row, so the previously raised card drops back to
 * flat.
 */
package com.android.xbhFit.ui.health.heartrate.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.xbhFit.R;
import com.android.xbhFit.ui.health.heartrate.entity.HeartDescribeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jieli.component.utils.ValueUtil;

public class HeartDescribeAdapter extends BaseQuickAdapter<HeartDescribeEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is raised before any selection is made. The index is not
     * checked against the item count.
     */
    private int selectedItemPosition = 0;

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItem(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
        notifyDataSetChanged();
    }

    public HeartDescribeAdapter() {
        super(R.layout.item_heart_rate_analysis);
    }

    @Override
    public void convert(BaseViewHolder helper, HeartDescribeEntity item) {
        CardView itemCard = helper.findView(R.id.cv_bg);
        // The item's position is looked up and compared with the selection. A match gets 5dp of
        // elevation converted to pixels, and every other card gets 0.
        if (getItemPosition(item) == selectedItemPosition) {
            itemCard.setCardElevation(ValueUtil.dp2px(getContext(), 5));
        } else {
            itemCard.setCardElevation(0);
        }
        helper.<ImageView>findView(R.id.iv_icon_describe).setImageResource(item.getIconSrc());

        helper.<TextView>findView(R.id.tv_heart_rate_describe_type).setText(item.getEntityTypeStringSrc());
        helper.<TextView>findView(R.id.tv_heart_rate_describe_value).setText(item.getValueString());
    }
}
