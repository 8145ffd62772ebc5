/*
 * Shows a popup where the user sets a start time and an end time with shared hour and minute
 * pickers, then reports both to a listener. The mode field decides which label a picker selection
 * writes to. Tapping the start area sets mode 1; tapping the end area sets mode 2, but only after
 * a start time exists. Both pickers feed the shared hourStr and minStr, so a value chosen for the
 * start carries over into the end until it is changed. Confirm passes the two label texts on only
 * when both were set through the pickers.
 */
package com.bradano.thirtyminTechnician.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradano.action.bean.ServiceTimeDay;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.DatePickerView;
import com.bradano.thirtyminTechnician.R;

import java.util.ArrayList;
import java.util.List;

public class TimePickPopWindow extends PopupWindow implements View.OnClickListener
{
    Activity context;


    View view;
    private ArrayList<ServiceTimeDay.DataBean> ServiceTimeDayList;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView lineStart;
    private TextView lineEnd;
    private View layoutStart;
    private View layoutEnd;
    private DatePickerView hourDataPicker;
    private DatePickerView minDataPicker;
    private TextView tvConcel;
    private TextView tvConfirm;
    private onTimeCheckListener onTimeCheckListener;

    private int mode = 1;//1开始时间2结束时间

    public void setOnTimeCheckListener(TimePickPopWindow.onTimeCheckListener onTimeCheckListener) {
        this.onTimeCheckListener = onTimeCheckListener;
    }

    public TimePickPopWindow(Activity context, int width, int height) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.pop_timedialog, null);

        setContentView(view);
        // A width or height of 0 becomes WRAP_CONTENT; any other value is used as given.
        if (width == 0)
            setWidth(LayoutParams.WRAP_CONTENT);
        else
            setWidth(width);
        if (height == 0)
            setHeight(LayoutParams.WRAP_CONTENT);
        else
            setHeight(height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        initView(view);
    }

    private String hourStr = "00";
    private String minStr = "00";

    private void initView(View view) {
        tvStartTime = (TextView) view.findViewById(R.id.tv_startTime);
        tvEndTime = (TextView) view.findViewById(R.id.tv_endTime);
        lineStart = (TextView) view.findViewById(R.id.line_start);
        lineEnd = (TextView) view.findViewById(R.id.line_end);
        tvConcel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        layoutStart = view.findViewById(R.id.layout_start);
        layoutEnd = view.findViewById(R.id.layout_end);
        hourDataPicker = (DatePickerView) view.findViewById(R.id.datePick_hour);
        minDataPicker = (DatePickerView) view.findViewById(R.id.datePick_min);
        hourDataPicker.setOnSelectListener(startListener);
        minDataPicker.setOnSelectListener(endListener);
        hourDataPicker.setIsLoop(true);
        hourDataPicker.setCanScroll(true);
        List<String> monthList = new ArrayList<>();
        // Unlike the minutes, hours are not zero-padded, so hour 9 with minute 30 shows as "9:30".
        for (int i = 0; i < 24; i++) {
            monthList.add(i + "");
        }
        hourDataPicker.setData(monthList);
        minDataPicker.setIsLoop(true);
        minDataPicker.setCanScroll(true);
        minDataPicker.setSelected(0);
        List<String> dayList = new ArrayList<>();
        dayList.add("00");
        dayList.add("10");
        dayList.add("20");
        dayList.add("30");
        dayList.add("40");
        dayList.add("50");
        minDataPicker.setData(dayList);
        layoutStart.setOnClickListener(this);
        layoutEnd.setOnClickListener(this);
        tvConcel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

    }

    /**
     * These flags are set only inside the picker callbacks and nothing resets them. A time counts
     * as chosen only after the user moves a picker while that mode is active.
     */
    private boolean hasStartTime = false;
    private boolean hasEndTime = false;
    /**
     * Each callback updates its own part, rebuilds "hour:minute" and writes it to the label for
     * the current mode. For example, in mode 1 picking 8 then 30 shows "8:30"; after switching to
     * mode 2, picking only minute 50 shows "8:50" as the end time.
     */
    private DatePickerView.onSelectListener startListener = new DatePickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            hourStr = text;
            String time = hourStr + ":" + minStr;
            if (mode == 1) {
                hasStartTime = true;
                tvStartTime.setText(time);
            } else {
                hasEndTime = true;
                tvEndTime.setText(time);
            }
        }
    };
    private DatePickerView.onSelectListener endListener = new DatePickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            minStr = text;
            String time = hourStr + ":" + minStr;
            if (mode == 1) {
                hasStartTime = true;
                tvStartTime.setText(time);
            } else {
                hasEndTime = true;
                tvEndTime.setText(time);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The start and end areas switch the mode and which underline is visible. If hasStartTime
        // is still false, the end area shows a toast asking for a start time and returns, so mode
        // stays 1.
        if (v == layoutStart) {
            mode = 1;
            lineEnd.setVisibility(View.INVISIBLE);
            lineStart.setVisibility(View.VISIBLE);
        }
        if (v == layoutEnd) {
            if (!hasStartTime) {
                ToastUtil.showToast(context, "请选择开始时间");
                return;
            } else {
                lineEnd.setVisibility(View.VISIBLE);
                lineStart.setVisibility(View.INVISIBLE);
                mode = 2;
            }
        }
        if (v == tvConcel) {
            dismiss();
        }
        // If either time is missing, confirm shows a toast asking for a time. Otherwise it sends
        // the trimmed label texts and dismisses, but only when a listener is set.
        if (v == tvConfirm) {
            if (!hasStartTime || !hasEndTime) {
                ToastUtil.showToast(context, "请选择时间");
            } else {
                if (onTimeCheckListener != null) {
                    onTimeCheckListener.timeCheck(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim());
                    dismiss();
                }
            }
        }

    }

    /**
     * Receives the start and end text exactly as shown in the labels.
     */
    public interface onTimeCheckListener {
        public void timeCheck(String startTime, String endTime);
    }
}
