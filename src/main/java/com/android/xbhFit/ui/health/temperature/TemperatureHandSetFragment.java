/*
 * Screen for entering a body temperature by hand. A ruler widget picks a whole-number value, and
 * the date and time pickers adjust a shared Calendar and the currentDate it produces. The save
 * button writes the value and time to both the preferences and the temperature table, then closes
 * the activity. onCreateView must run before onActivityCreated calls init, because every listener
 * reaches the views through the binding that onCreateView creates.
 */
package com.android.xbhFit.ui.health.temperature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.xbhFit.R;
import com.android.xbhFit.data.dao.TemperatureDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.health.HealthDetailHeadFragment;
import com.android.xbhFit.ui.widget.rulerview.RulerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import unnamed.DatePickerDialogFragment;
import unnamed.CalendarUtil;
import unnamed.FragmentTemperatureHandSetBinding;
import unnamed.TimePickerDialogFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

public class TemperatureHandSetFragment extends HealthDetailHeadFragment {
    private FragmentTemperatureHandSetBinding mTemperatureHandSetBinding;
    /**
     * Changed only by the ruler callbacks in init, so it always holds a whole number even though
     * it is a float.
     */
    float measureValue = 0;
    /**
     * Time the entry is saved under; it starts at creation time and is replaced by each date or
     * time pick.
     */
    Date currentDate = new Date();
    /**
     * Shared by both pickers; each reloads it from currentDate first, so a date pick keeps the
     * chosen hour and minute and a time pick keeps the chosen day.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTemperatureHandSetBinding = FragmentTemperatureHandSetBinding.bind(inflater.inflate(R.layout.fragment_temperature_hand_set, container, false));
        mTemperatureHandSetBinding.titleBar.tvTitle.setText(R.string.manual_input);
        mTemperatureHandSetBinding.titleBar.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        // Starts the label at 35, the same position onStart gives the ruler.
        mTemperatureHandSetBinding.tvTemperature.setText(CalendarUtil.format("%.1f", 35.0));
        return mTemperatureHandSetBinding.getRoot();
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void calendarSelect() {
    }

    @Override
    public void switchCalendarType(int type) {
    }

    private void init() {
        // The three moving callbacks do the same work: a ruler value of 37 puts 37f through the
        // "%.1f" pattern into the label and stores 37 in measureValue; onCanNotSlide leaves both
        // unchanged.
        mTemperatureHandSetBinding.rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(int value) {
                mTemperatureHandSetBinding.tvTemperature.setText(CalendarUtil.format("%.1f", (float) value));
                measureValue = value;
            }

            @Override
            public void onActionUp(int lastValue) {
                mTemperatureHandSetBinding.tvTemperature.setText(CalendarUtil.format("%.1f", (float) lastValue));
                measureValue = lastValue;
            }

            @Override
            public void onCanNotSlide() {
            }

            @Override
            public void onFling(int lastValue, boolean rollOver) {
                mTemperatureHandSetBinding.tvTemperature.setText(CalendarUtil.format("%.1f", (float) lastValue));
                measureValue = lastValue;
            }
        });
        mTemperatureHandSetBinding.tvDate.setOnClickListener(v -> showMeasurementDateDialog());
        mTemperatureHandSetBinding.tvTime.setOnClickListener(v -> showMeasurementTimeDialog());
        mTemperatureHandSetBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is kept both in the preferences and in the database, then the screen closes
                long time = currentDate.getTime();
                // Four zero bytes followed by the low 8 bits of the value, so 37 gives {0, 0, 0,
                // 0, 37}; the same array is passed to fromXbh and then set again as the entity's
                // data.
                byte[] bytes = new byte[]{0, 0, 0, 0, (byte) ((int) measureValue & 0xFF)};
                HealthEntity healthEntity = HealthEntity.fromXbh(bytes, 32);
                healthEntity.setData(bytes);
                healthEntity.setTime(time);
                XbhPreferencesHelper.putHealthList(healthEntity);

                TemperatureDao temperatureDao = HealthDatabase.getInstance().TemperatureDao();
                // The database row works in seconds, and integer division drops the leftover
                // milliseconds: 90,500 ms becomes 90 s, used for both constructor arguments and as
                // the only key in the dict.
                long resTime = healthEntity.getTime() / 1000;
                TemperatureEntity temperatureEntity = new TemperatureEntity(resTime, resTime);
                TreeMap<Long, Integer> temperatureMap = new TreeMap<>();
                temperatureMap.put(resTime, (int) measureValue);
                temperatureEntity.setDict(temperatureMap);
                temperatureDao.insert(temperatureEntity);
                // Runs after both writes, so the screen closes only if neither write threw.
                getActivity().finish();
            }
        });
        // Fills both labels from currentDate with the same patterns the dialogs use when they
        // update them.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");
        mTemperatureHandSetBinding.tvDate.setText(dateFormat.format(currentDate));
        mTemperatureHandSetBinding.tvTime.setText(timeFormat.format(currentDate));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ruler ticks are shown as plain integers, for example 36.
        mTemperatureHandSetBinding.rulerView.setValueFormatter(value -> String.format("%d", value));
        // Runs on every start, so returning to the screen moves the ruler and label back to 35.
        mTemperatureHandSetBinding.rulerView.setCurrentPosition(35);
        mTemperatureHandSetBinding.tvTemperature.setText(CalendarUtil.format("%.1f", 35.0));
    }

    private void showMeasurementDateDialog() {
        calendar.setTime(currentDate);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so March is read as 2, shown as 3, and the callback
        // subtracts 1 to set it back to 2.
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        DatePickerDialogFragment f = new DatePickerDialogFragment(year, month, date, getString(R.string.measurement_date), (year1, month1, dayOfMonth) -> {
            // Only year, month and day are set, so the hour and minute loaded from currentDate
            // stay.
            calendar.set(year1, month1 - 1, dayOfMonth);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            currentDate = calendar.getTime();
            mTemperatureHandSetBinding.tvDate.setText(dateFormat.format(currentDate));
        });
        f.show(getChildFragmentManager(), DatePickerDialogFragment.class.getCanonicalName());
    }

    private void showMeasurementTimeDialog() {
        calendar.setTime(currentDate);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialogFragment f = new TimePickerDialogFragment(hour, minute, R.string.measurement_time, (hourOfDay, minute1) -> {
            // Only hour and minute are set; the date, seconds and milliseconds loaded from
            // currentDate stay.
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute1);
            DateFormat timeFormat = new SimpleDateFormat("HH:mm");
            currentDate = calendar.getTime();
            mTemperatureHandSetBinding.tvTime.setText(timeFormat.format(currentDate));
        });
        f.show(getChildFragmentManager(), TimePickerDialogFragment.class.getSimpleName());
    }
}
