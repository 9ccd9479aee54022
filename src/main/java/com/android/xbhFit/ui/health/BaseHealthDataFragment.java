/*
 * Base for health-data pages that open a date picker. A subclass reports its time type and current
 * date. calendarSelect then opens a CalendarPickerDialog at that date and mode. The picked date
 * comes back through onCalendarDialogChangeDate, together with the mode the dialog was opened in.
 */
package com.android.xbhFit.ui.health;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import unnamed.CalendarPickerDialog;

public abstract class BaseHealthDataFragment extends Fragment {


    /**
     * 设置显示的日期
     *
     * @param calendarDialogState 日历对话框的状态（day\week\month）
     * @param year                日历对话框选择的年
     * @param month               日历对话框选择的月
     * @param day                 日历对话框选择的日
     */
    public abstract void onCalendarDialogChangeDate(int calendarDialogState, int year, int month, int day);

    /**
     * 获取日历对话框需要显示的状态
     *
     * @return 日历对话框状态
     */
    public abstract int getTimeType();

    /**
     * fragment 当前的时间
     *
     * @return 当前fragment的时间
     */
    public abstract Calendar getCurrentCalendar();

    public void calendarSelect() {
        //获取日历对话框需要的状态（1 日，2 周，3 月，其它为 0）
        int type = getTimeType() + 1;
        int state = 0;
        switch (type) {
            case 1:
                state = 1;
                break;
            case 2:
                state = 2;
                break;
            case 3:
                state = 3;
                break;
        }
        //获取当前年月日
        Calendar time = getCurrentCalendar();
        int year = time.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the dialog a month from 1 to 12; March
        // gives 2 + 1 = 3.
        int month = time.get(Calendar.MONTH) + 1;
        int day = time.get(Calendar.DAY_OF_MONTH);

        //弹出日历对话框
        int finalState = state;
        CalendarPickerDialog dialog = new CalendarPickerDialog(year, month, day, state, (year1, month1, day1) -> {
            onCalendarDialogChangeDate(finalState, year1, month1, day1);
        });

        // The dialog is shown on this fragment's manager, tagged with the dialog class's canonical
        // name.
        dialog.show(getFragmentManager(), CalendarPickerDialog.class.getCanonicalName());
    }
}
