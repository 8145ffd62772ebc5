/*
 * Shows a popup where the user picks a day from a horizontal list and a time of day from two
 * scroll pickers, then passes the combination to a listener. The constructor inflates the layout
 * and runs initView. initView fills the hour picker with "00" to "23" and the minute picker with
 * ten-minute steps, and binds the day list to an adapter. Day taps and picker selections only
 * update the shared fields strDate, SDateTag, hourStr, minStr and strTime. Nothing is reported
 * until confirm is tapped.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.action.bean.ServiceTimeDay;
import com.bradano.common.weiget.DatePickerView;
import com.bradano.thirtyminTechnician.R;
import com.bradano.thirtyminTechnician.adapter.TimePickDateAdapter;
import com.bradano.thirtyminTechnician.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TimeDatePickPopWindow extends PopupWindow implements View.OnClickListener
{
    Activity context;

    View view;
    private RecyclerView rv_list;
    private TextView lineStart;
    private TextView lineEnd;
    private View layoutStart;
    private View layoutEnd;
    private DatePickerView hourDataPicker;
    private DatePickerView minDataPicker;
    private TextView tvConcel;
    private TextView tvConfirm;
    private onTimeCheckListener onTimeCheckListener;
    /**
     * Date string of the selected day. It stays empty until setServiceTimeDayList or a day tap
     * supplies one.
     */
    String strDate = "";
    /**
     * Combined "HH:mm" text sent on confirm. Either picker callback rebuilds it from hourStr and
     * minStr.
     */
    String strTime = "00:00";
    /**
     * Index of the selected day in ServiceTimeDayList, passed back as the second argument of
     * timeCheck.
     */
    int SDateTag = 0;
    private TimePickDateAdapter timePickDateAdapter;
    private ArrayList<ServiceTimeDay.DataBean> ServiceTimeDayList;

    public ArrayList<ServiceTimeDay.DataBean> getServiceTimeDayList() {
        return ServiceTimeDayList;
    }

    public void setServiceTimeDayList(ArrayList<ServiceTimeDay.DataBean> serviceTimeDayList) {
        ServiceTimeDayList = serviceTimeDayList;
        // A null or empty list leaves strDate as it was. Otherwise the date and SDateTag default
        // to the first entry.
        if(ServiceTimeDayList != null && ServiceTimeDayList.size() > 0){
            strDate = ServiceTimeDayList.get(0).getDate();
            SDateTag = 0;
        }
        // The adapter is created in the constructor, so after construction the new list is shown
        // at once. Only strDate and SDateTag move to entry 0; no entry's check flag is changed
        // here.
        if(timePickDateAdapter != null){
            timePickDateAdapter.updatalist(ServiceTimeDayList);
        }
    }

    private int mode = 1;//1开始时间2结束时间

    public void setOnTimeCheckListener(TimeDatePickPopWindow.onTimeCheckListener onTimeCheckListener) {
        this.onTimeCheckListener = onTimeCheckListener;
    }

    public TimeDatePickPopWindow(Activity context, int width, int height) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.pop_time_date_dialog, null);

        setContentView(view);
        // A width or height of 0 becomes WRAP_CONTENT. Any other value, including MATCH_PARENT
        // (-1), is used as given.
        if (width == 0)
            setWidth(LayoutParams.WRAP_CONTENT);
        else
            setWidth(width);
        if (height == 0)
            setHeight(LayoutParams.WRAP_CONTENT);
        else
            setHeight(height);
        // Focus and outside touches let the popup close on back or on a tap outside it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        initView(view);
    }

    private String hourStr = "00";
    private String minStr = "00";

    private void initView(View view) {
        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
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
        // Single digits get a leading zero, so 7 becomes "07" and strTime always carries a
        // two-digit hour.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(i + "");
            }
        }
        hourDataPicker.setData(monthList);
        minDataPicker.setIsLoop(true);
        minDataPicker.setCanScroll(true);
        minDataPicker.setSelected(0);
        // Minutes come only in ten-minute steps, so strTime can end only in ":00" through ":50".
        List<String> dayList = new ArrayList<>();
        dayList.add("00");
        dayList.add("10");
        dayList.add("20");
        dayList.add("30");
        dayList.add("40");
        dayList.add("50");
        minDataPicker.setData(dayList);
        minDataPicker.setSelected(0);
        hourDataPicker.setSelected(0);
        layoutStart.setOnClickListener(this);
        layoutEnd.setOnClickListener(this);
        tvConcel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_list.setLayoutManager(linearLayoutManager);
        // initView runs from the constructor, before any setter, so this normally creates an empty
        // list. The click handler reads whichever list the field holds at click time.
        if (ServiceTimeDayList == null) {
            ServiceTimeDayList = new ArrayList<>();
        } else {
            ServiceTimeDayList.clear();
        }
        //适配器
        timePickDateAdapter = new TimePickDateAdapter(context, R.layout.item_check_order_time_date_technician, ServiceTimeDayList);
        rv_list.setAdapter(timePickDateAdapter);
        timePickDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Records the tapped day. It then clears every check flag and sets only the tapped
                // one, so a single day shows as selected when the adapter redraws.
                SDateTag = position;
                strDate = ServiceTimeDayList.get(position).getDate();
                for (int i = 0; i < ServiceTimeDayList.size(); i++) {
                    ServiceTimeDayList.get(i).setCheck(false);
                }
                ServiceTimeDayList.get(position).setCheck(true);
                timePickDateAdapter.updatalist(ServiceTimeDayList);

            }

            @Override
            public void onDeleteClick(int p) {

            }
        });

    }

    /**
     * Each picker callback stores its own part and rebuilds strTime from both parts. Picking hour
     * "09" and then minute "30" gives "09:30", while the untouched part keeps its last value.
     */
    private DatePickerView.onSelectListener startListener = new DatePickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            hourStr = text;
            String time = hourStr + ":" + minStr;
            strTime = time;
        }
    };
    private DatePickerView.onSelectListener endListener = new DatePickerView.onSelectListener() {
        @Override
        public void onSelect(String text) {
            minStr = text;
            String time = hourStr + ":" + minStr;
            strTime = time;
        }
    };

    /**
     * Cancel closes the popup without reporting. Confirm sends "date time" plus SDateTag, for
     * example "<date> 09:30" and 0, then dismisses. With no listener set, confirm does nothing and
     * the popup stays open.
     */
    @Override
    public void onClick(View v) {
        if (v == tvConcel) {
            dismiss();
        }
        if (v == tvConfirm) {
            if (onTimeCheckListener != null) {
                onTimeCheckListener.timeCheck(strDate + " " + strTime, SDateTag);
                dismiss();
            }
        }

    }

    /**
     * Receives the combined date-time text and the index of the chosen day.
     */
    public interface onTimeCheckListener {
        public void timeCheck(String success, int pos);
    }
}
