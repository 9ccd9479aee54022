/*
 * Shows a vertical, snapping ruler of height ticks as a RecyclerView, with one item per whole unit
 * from minValue to maxValue and the largest value at the top. A LinearSnapHelper keeps one tick
 * centred. The scroll listener turns the centred item's position into a value with value =
 * maxValue − position and reports it through ValueListener. onValueChanged fires while moving, and
 * onValueSelected fires on a scroll-state change or when setValue lands. setUnitType swaps the
 * range and reloads the adapter.
 */
package com.android.xbhFit.ui.widget.customerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xbhFit.R;

import unnamed.BaseRecyclerAdapter;
import unnamed.DebugLog;
import unnamed.HeightConstants;
import unnamed.RulerItemDecoration;
import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * desc: 滑动刻度尺
 */
public class HeightScrollView extends RecyclerView {
    public String logTag = "HeightScrollView";
    public LinearLayoutManager layoutManager;
    public LinearSnapHelper snapHelper;
    public ValueListener valueListener;
    public TickAdapter adapter;
    /**
     * Adapter position of the centred tick; both scroll callbacks update it and getSelectedValue
     * reads it.
     */
    public int selectedPosition = 0;
    public int scrollOffset = 0;

    // 最小刻度数
    public int minValue = HeightConstants.METRIC_MIN;
    // 最大刻度数
    public int maxValue = HeightConstants.DEFAULT_MAX;
    // 当前的单位类型
    public int unitType = HeightConstants.UNIT_METRIC;

    public HeightScrollView(Context context) {
        this(context, null);
    }

    public HeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public double getSelectedValue() {
        return toValue(selectedPosition);
    }

    /**
     * Position 0 maps to maxValue. Metric values are returned as they are; otherwise the unit
     * count is multiplied by 2.54, so 70 becomes 177.8.
     */
    public double toValue(int position) {
        int value = maxValue - position;
        return unitType == HeightConstants.UNIT_METRIC ? value : value * 2.54d;
    }

    public final void initView() {
        adapter = new TickAdapter();

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);

        // The callbacks read snapHelper, which is assigned further down in this method before any
        // scroll can be delivered.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                View centerView = snapHelper.findSnapView(layoutManager);
                if (centerView == null) {
                    return;
                }
                int position = layoutManager.getPosition(centerView);
                // Both callbacks compare against the shared selectedPosition. If onScrolled has
                // already recorded the centred item, no onValueSelected is sent from here.
                if (position == selectedPosition) {
                    return;
                }
                selectedPosition = position;
                dispatchValueSelected(selectedPosition);
                DebugLog.log(logTag, "onScrollStateChanged=" + selectedPosition);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                View centerView = snapHelper.findSnapView(layoutManager);
                if (centerView == null) {
                    return;
                }

                int position = layoutManager.getPosition(centerView);

                // Reports only when the centred item changes, so a drag that stays within one tick
                // sends nothing.
                if (position == selectedPosition) {
                    return;
                }
                selectedPosition = position;
                dispatchValueChanged(selectedPosition);
                DebugLog.log(logTag, "selectedPosition=" + selectedPosition);
            }
        });

        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);

        addItemDecoration(new RulerItemDecoration());
    }


    public final void dispatchValueSelected(int selectedPosition) {
        if (valueListener != null) {
            valueListener.onValueSelected(toValue(selectedPosition));
        }
    }

    public final void dispatchValueChanged(int selected) {
        if (valueListener != null) {
            valueListener.onValueChanged(toValue(selected));
        }
    }

    public void setCallback(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    /**
     * 设置当前的单位类型
     */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
        if (unitType == HeightConstants.UNIT_METRIC) {
            minValue = HeightConstants.METRIC_MIN;
            maxValue = HeightConstants.METRIC_MAX;
        } else {
            minValue = HeightConstants.IMPERIAL_MIN;
            maxValue = HeightConstants.IMPERIAL_MAX;
        }
        // selectedPosition is left as it was, so after the swap it reads as maxValue −
        // selectedPosition in the new range. setValue can place the ruler on a chosen reading.
        adapter.notifyDataSetChanged();
    }

    public void setValue(int value) {
        // Clamps into the current range before converting. With a range of 100 to 220, 250 becomes
        // 220 at position 0 and 170 becomes position 50.
        value = Math.min(maxValue, value);
        value = Math.max(minValue, value);
        int targetPosition = maxValue - value;
        // The jump is not animated and may leave the item off centre. The posted task runs after
        // layout, finishes with a snap-distance smooth scroll and then reports the target as
        // selected.
        scrollToPosition(targetPosition);
        post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                View view = layoutManager.findViewByPosition(targetPosition);
                // If the target item is not laid out yet, the task stops without reporting
                // anything.
                if (view == null) {
                    return;
                }
                int[] out = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                if (out != null && (out[0] != 0 || out[1] != 0)) {
                    smoothScrollBy(out[0], out[1]);
                }
                dispatchValueSelected(targetPosition);
            }
        });
    }

    public interface ValueListener {

        void onValueSelected(double value);

        void onValueChanged(double value);
    }

    public class TickAdapter extends BaseRecyclerAdapter<TickViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull TickViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are reused, so all three ticks are hidden first and exactly one is shown,
            // with INVISIBLE keeping each tick's space. In metric, multiples of 10 get the long
            // tick, other multiples of 5 (such as 175) the medium one, and the rest the short one.
            // Otherwise multiples of 12 (such as 72) are long and other multiples of 6 (such as
            // 66) are medium.
            int value = maxValue - position;
            holder.longTick.setVisibility(View.INVISIBLE);
            holder.mediumTick.setVisibility(View.INVISIBLE);
            holder.shortTick.setVisibility(View.INVISIBLE);

            if (unitType == HeightConstants.UNIT_METRIC) {
                if (value % 10 == 0) {
                    holder.longTick.setVisibility(View.VISIBLE);
                } else if (value % 5 == 0) {
                    holder.mediumTick.setVisibility(View.VISIBLE);
                } else {
                    holder.shortTick.setVisibility(View.VISIBLE);
                }
            } else {
                if (value % 12 == 0) {
                    holder.longTick.setVisibility(View.VISIBLE);
                } else if (value % 6 == 0) {
                    holder.mediumTick.setVisibility(View.VISIBLE);
                } else {
                    holder.shortTick.setVisibility(View.VISIBLE);
                }
            }
        }

        @NonNull
        @Override
        public TickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TickViewHolder(LayoutInflater.from(HeightScrollView.this.getContext()).inflate(R.layout.item_height_scroll, parent, false));
        }

        @Override
        public int getItemCount() {
            // One item per whole value, with both ends included: a range of 100 to 220 gives 121
            // items.
            return maxValue - minValue + 1;
        }

    }

    public class TickViewHolder extends RecyclerView.ViewHolder {
        public View longTick;
        public View mediumTick;
        public View shortTick;

        public TickViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only toggles visibility.
            longTick = itemView.findViewById(R.id.view_10);
            mediumTick = itemView.findViewById(R.id.view_5);
            shortTick = itemView.findViewById(R.id.view_1);
        }
    }

}
