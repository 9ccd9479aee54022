/*
 * Lets the user enter a heart-rate reading by hand. A ruler widget sets the value, date and time
 * pickers set the moment, and the confirm button stores the reading twice before closing the
 * activity. The ruler listener and the two picker callbacks write into the shared fields
 * measureValue, currentDate and calendar, which the confirm handler reads to build both records.
 * onCreateView binds the layout, init (called from onActivityCreated) wires the listeners and
 * shows the current date and time, and onStart places the ruler at 80 and shows that value.
 */
package com.android.xbhFit.ui.health.heartrate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.xbhFit.R;
import com.android.xbhFit.data.dao.HeartrateDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.ui.health.HealthDetailHeadFragment;
import com.android.xbhFit.ui.widget.rulerview.FMRulerView;
import com.android.xbhFit.ui.widget.rulerview.RulerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import unnamed.CalendarUtil;
import unnamed.DatePickerDialogFragment;
import unnamed.HeartRateHandSetBinding;
import unnamed.TimePickerDialogFragment;

public class HeartRateHandSetFragment extends HealthDetailHeadFragment {
    private HeartRateHandSetBinding mHeartRateHandSetBinding;
    /**
     * Last value reported by the ruler. It starts at 0 and is only assigned in the ruler listener
     * callbacks, so the confirm handler stores whatever they last reported.
     */
    int measureValue = 0;
    /**
     * Moment the reading is stored under: the creation time until either picker confirms and
     * replaces it.
     */
    Date currentDate = new Date();
    /**
     * Scratch calendar shared by both pickers. Each dialog reloads it from currentDate before
     * reading fields, so a date change keeps the chosen time and a time change keeps the chosen
     * date.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }


    private void init(){

        // All three value callbacks do the same two things: show the value as an integer and
        // remember it. onCanNotSlide is ignored.
        mHeartRateHandSetBinding.rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onActionUp( int value) {
                mHeartRateHandSetBinding.valueText.setText(CalendarUtil.format("%d", value));
                measureValue = value;
            }

            @Override
            public void onCanNotSlide() {
            }

            @Override
            public void onChange( int value) {
                mHeartRateHandSetBinding.valueText.setText(CalendarUtil.format("%d", value));
                measureValue = value;
            }

            @Override
            public void onFling( int finalValue, boolean isSuitable) {
                mHeartRateHandSetBinding.valueText.setText(CalendarUtil.format("%d", finalValue));
                measureValue = finalValue;
            }
        });
        mHeartRateHandSetBinding.dateText.setOnClickListener(v -> {
            showMeasurementDateDialog();
        });
        mHeartRateHandSetBinding.timeText.setOnClickListener(v -> {
            showMeasurementTimeDialog();
        });
        mHeartRateHandSetBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Long time = currentDate.getTime();
                // The measured heart rate is carried in the fifth byte of the record
                byte[] temBytes = new byte[]{0,0,0,0,(byte) (measureValue & 0xff)};
                // The factory is called with type code 3. setData and setTime then put the same
                // byte array and the chosen time on the entity before it is appended to the stored
                // health list.
                HealthEntity healthEntity = HealthEntity.fromXbh(temBytes,3);
                healthEntity.setData(temBytes);
                healthEntity.setTime(time);
                XbhPreferencesHelper.putHealthList(healthEntity);

                HeartrateDao heartrateDao = HealthDatabase.getInstance().HeartrateDao();
                // Milliseconds become whole seconds by integer division, so 1700000000123 gives
                // 1700000000. That second is passed as both constructor arguments and is the key
                // of the single map entry.
                long dateTime = healthEntity.getTime() / 1000;
                HeartrateEntity heartrateEntity = new HeartrateEntity(dateTime, dateTime);
                TreeMap<Long, Integer> heartRateMap = new TreeMap<>();
                heartRateMap.put(dateTime, measureValue);
                heartrateEntity.setDict(heartRateMap);
                // The database insert runs directly in the click handler, and only afterwards does
                // finish() close the host activity.
                heartrateDao.insert(heartrateEntity);
                getActivity().finish();
            }
        });

        // The initial labels show currentDate in the default locale and time zone, in the same
        // patterns the pickers use.
        DateFormat formatdate = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat formattime = new SimpleDateFormat("HH:mm");
        mHeartRateHandSetBinding.dateText.setText(formatdate.format(currentDate));
        mHeartRateHandSetBinding.timeText.setText(formattime.format(currentDate));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init and onStart run, because both reach every view
        // through it. The one-decimal text set below is replaced in onStart with the integer 80.
        View rootView = inflater.inflate(R.layout.fragment_heart_rate_hand_set, container, false);
        mHeartRateHandSetBinding = HeartRateHandSetBinding.bind(rootView);
        mHeartRateHandSetBinding.titleBar.titleText.setText(R.string.manual_input);
        mHeartRateHandSetBinding.titleBar.backButton.setOnClickListener(v -> requireActivity().onBackPressed());

        mHeartRateHandSetBinding.valueText.setText(CalendarUtil.format("%.1f", 20.0));
        return mHeartRateHandSetBinding.getRoot();
    }


    @Override
    public void calendarSelect(){
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs only here, after onCreateView has set the binding it uses.
        init();
    }

    @Override
    public void onStart() {
        super.onStart();

        // 初始化尺子控件数据
            mHeartRateHandSetBinding.rulerView.setValueFormatter(new FMRulerView.ValueFormatter() {
                @Override
                public String valueFormat(int value) {
                    return String.format("%d", value);
                }
            });
            // The ruler starts at 80 and the label is set to match, while the formatter renders
            // tick values as plain integers.
            mHeartRateHandSetBinding.rulerView.setCurrentPosition(80);
            mHeartRateHandSetBinding.valueText.setText(CalendarUtil.format("%d", 80));
    }

    @Override
    public void switchCalendarType(int type) {
    }

    private void showMeasurementDateDialog() {
        calendar.setTime(currentDate);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added for the dialog and subtracted again on
        // return. MONTH 0 is shown as 1, and a picked 3 is stored as 2.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        DatePickerDialogFragment dataPickerDialog = new DatePickerDialogFragment(year, month, day, getString(R.string.measurement_date), (y, m, d) -> {
            // Setting year, month and day leaves the hour and minute already loaded from
            // currentDate unchanged.
            calendar.set(y, m - 1, d);
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            currentDate = calendar.getTime();
            mHeartRateHandSetBinding.dateText.setText(format.format(currentDate));
        });
        dataPickerDialog.show(getChildFragmentManager(), DatePickerDialogFragment.class.getCanonicalName());
    }

    private void showMeasurementTimeDialog() {
        calendar.setTime(currentDate);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Only hour and minute are set, so seconds and milliseconds carry over from currentDate.
        TimePickerDialogFragment timePickerDialog = new TimePickerDialogFragment(hourOfDay, minute, R.string.measurement_time, (h, m) -> {
            calendar.set(Calendar.HOUR_OF_DAY,h);
            calendar.set(Calendar.MINUTE,m);
            DateFormat format = new SimpleDateFormat("HH:mm");
            currentDate = calendar.getTime();
            mHeartRateHandSetBinding.timeText.setText(format.format(currentDate));

        });
        timePickerDialog.show(getChildFragmentManager(), TimePickerDialogFragment.class.getSimpleName());
    }

}
