/*
 * Binds each ServiceTime row to day, weekday, start and end labels. Tapping a row opens a
 * TimePickPopWindow at the bottom of the screen. When the user picks a time, the chosen start and
 * end times are written into that row's labels. The row's date and both labels are then passed to
 * the optional CallTiemClick callback; a null callback only skips that step.
 */
package com.bradano.thirtyminTechnician.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bradano.action.bean.ServiceTime;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ScreenUtils;
import com.bradano.thirtyminTechnician.R;
import com.bradano.thirtyminTechnician.weiget.TimePickPopWindow;

import java.util.List;

public class TimeAdapter extends PullRecylerBaseAdapter<ServiceTime> {
    CallTiemClick callTiemClick;

    public TimeAdapter(Context context, int layoutId, List<ServiceTime> mList,TimeAdapter.CallTiemClick callTiemClick) {
        super(context, layoutId, mList);
        this.callTiemClick = callTiemClick;
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final ServiceTime bean) {
        holder.setText(R.id.day, bean.getDate_time());
        holder.setText(R.id.tv_week, bean.getWeek());
        holder.setText(R.id.right_time, bean.getEnd_time());
        holder.setText(R.id.tv_startTime, bean.getStart_time());
        // Kept final so the anonymous listeners below can update these two labels once a time is
        // picked.
        final TextView tv_startTime = (TextView) holder.getView(R.id.tv_startTime);
        final TextView right_time = (TextView) holder.getView(R.id.right_time);
        holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts context to Activity, so the adapter must be built with an Activity
                // context; the window is given the screen width.
                TimePickPopWindow window = new TimePickPopWindow((Activity) context, ScreenUtils.getWidth(context), 0);
                window.setOnTimeCheckListener(new TimePickPopWindow.onTimeCheckListener() {
                    @Override
                    public void timeCheck(String startTime, String endTime) {
                        // Labels are set before the callback runs, so the callback reads the new
                        // times from the views it receives.
                        tv_startTime.setText(startTime);
                        right_time.setText(endTime);
                        if (callTiemClick != null) {
                            callTiemClick.setWorkTime(bean.getDate_time(), tv_startTime, right_time);
                        }
                    }
                });
                window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Gets the row's date string and its two updated labels after each pick.
     */
    public interface CallTiemClick {
        void setWorkTime(String data, TextView startTime, TextView endTime);
    }
}
