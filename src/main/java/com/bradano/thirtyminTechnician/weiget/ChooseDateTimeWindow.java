/*
 * Popup for choosing an appointment time. It shows one tab and one picker page per entry in days,
 * and each picker lists the hours at the same index in serviceTime.getChooseTimes(). Each page's
 * pick is kept in dayTimes. Switching pages copies that page's pick into time_value. Confirm sends
 * the selected day's "day" value joined to time_value with a space, then dismisses. serviceTime
 * must have at least as many choose-time entries as days.
 */
package com.bradano.thirtyminTechnician.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bradano.action.bean.ServiceTime;
import com.bradano.common.R;
import com.bradano.common.adapter.MyViewsPagerAdapter;
import com.bradano.common.weiget.DatePickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @function 预约时间时间选择器窗体
 */

public class ChooseDateTimeWindow extends PopupWindow {
    Activity context;
    View view;
    private OnViewConfirmListener onViewConfirmListener;
    /**
     * Time for the day now shown; it starts as "00" and is overwritten by day 0's first hour when
     * one exists.
     */
    String time_value;
    /**
     * Index into days of the page now shown; confirm reads the date from it.
     */
    int selectDayPosition=0;
    List<Map<String, String>> days;
    /**
     * One remembered pick per day, so paging back restores that day's choice instead of the last
     * one made on another page.
     */
    String[] dayTimes;

    public ChooseDateTimeWindow(final Activity context, ServiceTime serviceTime, List<Map<String, String>> days, int width, int height) {
        super(context);
        this.time_value="00";
        this.context = context;
        this.days = days;
        this.dayTimes = new String[days.size()];
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_choosetime, null);
        this.setContentView(view);
        // A size of 0 means wrap content; any other value is used as given in pixels.
        if (width == 0) {
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            this.setWidth(width);
        }
        if (height == 0) {
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            this.setHeight(height);
        }
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Translucent black backdrop behind the popup content.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));

        List<View> listViews = new ArrayList<>();
        List<String> mTitleDatas = new ArrayList<>();

        for (int i = 0; i < days.size(); i++) {
            mTitleDatas.add(days.get(i).get("title"));
            List<String> minute = serviceTime.getChooseTimes().get(i).getHours();
            final int dayIndex = i;
            // The default matches the picker's first row, or "00" when the day has no hours.
            dayTimes[i] = (minute != null && minute.size() > 0) ? minute.get(0) : "00";
            final View o_view = View.inflate(context, R.layout.view_choose_time2, null);
            DatePickerView datePick_time = o_view.findViewById(R.id.datePick_time);
            datePick_time.setCanScroll(true);
            datePick_time.setIsLoop(false);
            datePick_time.setData(minute);
            datePick_time.setOnSelectListener(new DatePickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    // Each page keeps its own pick; the shown day's pick is the confirmed time.
                    dayTimes[dayIndex] = text;
                    time_value = text;
                }
            });
            datePick_time.setSelected(0);
            listViews.add(o_view);
        }
        // Reads day 0's hour list without a null check, so that list must be non-null; an empty
        // list leaves time_value at "00".
        if (serviceTime.getChooseTimes().get(0).getHours().size() > 0) {
            time_value = serviceTime.getChooseTimes().get(0).getHours().get(0);
        }
        MyViewsPagerAdapter viewPageAdapter = new MyViewsPagerAdapter(listViews, mTitleDatas);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(viewPageAdapter);

        TabLayout tabLayout = view.findViewById(R.id.tab_day);
        // 为TabLayout添加tab名称
        for (int i = 0; i < mTitleDatas.size(); i++) {

            if (i == 0) {
                // The first tab starts selected to match the pager's first page.
                tabLayout.addTab(tabLayout.newTab().setText(mTitleDatas.get(i)), true);
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(mTitleDatas.get(i)));
            }
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectDayPosition=i;
                // For example, after picking "14" on day 1 and paging back to day 0, the value is
                // day 0's own pick again.
                time_value = dayTimes[i];
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        TextView tv_confirm = view.findViewById(R.id.tv_select);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewConfirmListener != null) {
                    String time = time_value;
                    // The date comes from the "day" key of the selected map, giving a result such
                    // as "D 10" for day "D" and time "10".
                    String date = days.get(selectDayPosition).get("day");
                    onViewConfirmListener.onConfirm(v, date+" "+time);
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });

        TextView cancle = view.findViewById(R.id.tv_cancle);
              cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void setOnViewConfirmListener(OnViewConfirmListener onViewConfirmListener) {
        this.onViewConfirmListener = onViewConfirmListener;
    }

    public interface OnViewConfirmListener {
        void onConfirm(View v, String time);
    }
}
