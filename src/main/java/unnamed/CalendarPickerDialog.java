package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xbhFit.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * The health pages' calendar: a month of days (weeks start on Sunday) with previous/next month
 * buttons. The days of the chosen day, week or month (state 1, 2 or 3; any other state marks the
 * day) are marked; a tapped day is handed to the listener (month 1 to 12) and closes the dialog.
 */
public class CalendarPickerDialog extends DialogFragment {

    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    private final Calendar chosen = Calendar.getInstance();
    private final Calendar shown = Calendar.getInstance();
    private final int state;
    private final OnDatePickedListener listener;
    private FragmentCalendarDialogBinding binding;

    public CalendarPickerDialog(int year, int month, int day, int state, OnDatePickedListener listener) {
        chosen.clear();
        chosen.set(year, month - 1, day);
        shown.clear();
        shown.set(year, month - 1, 1);
        this.state = state;
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCalendarDialogBinding.inflate(inflater, container, false);
        binding.calendarList.setLayoutManager(new GridLayoutManager(getContext(), 7));
        binding.calendarList.setAdapter(new DayAdapter());
        binding.previousMonth.setOnClickListener(v -> showMonth(-1));
        binding.nextMonth.setOnClickListener(v -> showMonth(1));
        showMonth(0);
        return binding.getRoot();
    }

    private void showMonth(int move) {
        shown.add(Calendar.MONTH, move);
        binding.monthText.setText(String.format(Locale.US, "%d-%02d", shown.get(Calendar.YEAR), shown.get(Calendar.MONTH) + 1));
        binding.calendarList.getAdapter().notifyDataSetChanged();
    }

    /** Equal for two days of the same chosen unit: day, week (from Sunday) or month. */
    private long unitOf(Calendar day) {
        Calendar c = (Calendar) day.clone();
        if (state == 3) {
            return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.MONTH);
        }
        if (state == 2) {
            c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        }
        return c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR);
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final ItemCalendarBinding item;

        DayHolder(ItemCalendarBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {

        /** Blank cells before day 1, so that each column is one day of the week. */
        private int lead() {
            return shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        @Override
        public int getItemCount() {
            return lead() + shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(ItemCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            ItemCalendarBinding item = holder.item;
            int day = position - lead() + 1;
            if (day < 1) {
                item.dayText.setText("");
                item.dayText.setBackgroundColor(0);
                item.dayText.setOnClickListener(null);
                return;
            }
            Calendar date = (Calendar) shown.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            item.dayText.setText(String.valueOf(day));
            item.dayText.setBackgroundColor(unitOf(date) == unitOf(chosen)
                    ? ContextCompat.getColor(holder.itemView.getContext(), R.color.yellow_FF973A) : 0);
            item.dayText.setOnClickListener(v -> {
                listener.onDatePicked(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, day);
                dismiss();
            });
        }
    }
}
