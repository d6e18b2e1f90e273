/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): a dialog of
 * number wheels for month, day, hour and minute, in the year of the time it was set to; 确定 hands
 * the chosen time to the listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int[] FIELDS = {Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * The day wheel always spans 1 to 31 and the type argument is ignored, unlike the library,
     * which limits days to the chosen month. Here the 31st of a 30-day month rolls into the next
     * month in selected().
     */
    private static final int[][] RANGES = {{1, 12}, {1, 31}, {0, 23}, {0, 59}};

    private final Context mContext;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mCalendar = Calendar.getInstance();
    private boolean mCancelable = true;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        mContext = context;
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i] = new NumberPicker(context);
            mWheels[i].setMinValue(RANGES[i][0]);
            mWheels[i].setMaxValue(RANGES[i][1]);
        }
    }

    public void setTime(Date date) {
        mCalendar.setTime(date);
        for (int i = 0; i < FIELDS.length; i++) {
            // Calendar counts months from 0, the wheel from 1.
            mWheels[i].setValue(mCalendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : mWheels) wheel.setWrapSelectorWheel(cyclic);
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(mContext);
        for (NumberPicker wheel : mWheels) layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(mContext)
                .setView(layout)
                .setCancelable(mCancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mListener != null) mListener.onTimeSelect(selected());
                })
                .show();
    }

    private Date selected() {
        Calendar calendar = (Calendar) mCalendar.clone();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], mWheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
        return calendar.getTime();
    }
}
