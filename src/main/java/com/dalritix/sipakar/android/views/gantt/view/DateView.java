package com.dalritix.sipakar.android.views.gantt.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date field: holds one day and shows it as text (e.g. "05 Maret 2024"). It is also the listener
 * of the CalendarDatePickerDialog the screens open on click, so a picked day is shown at once.
 * The text stays empty while no date is set.
 */
public class DateView extends AppCompatTextView implements CalendarDatePickerDialog.OnDateSetListener {

    private static final String DISPLAY_FORMAT = "dd MMMM yyyy";

    private Date date;

    public DateView(@NonNull Context context) {
        super(context);
    }

    public DateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the date (epoch millis) and shows it.
     */
    public void setDate(long millis) {
        date = new Date(millis);
        setText(new SimpleDateFormat(DISPLAY_FORMAT, new Locale("id", "ID")).format(date));
    }

    /**
     * The date in epoch millis; the current time while no date is set (callers check getDT()
     * or the text first).
     */
    public long getDate() {
        return date != null ? date.getTime() : System.currentTimeMillis();
    }

    /**
     * The date, or null while no date is set.
     */
    public Date getDT() {
        return date;
    }

    @Override
    public void onDateSet(CalendarDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthOfYear, dayOfMonth);
        setDate(calendar.getTimeInMillis());
    }
}
