/*
 * Popup that lists traffic types from TechnicianBean in a RecyclerView with divider lines. It is
 * built like the distance popup: it inflates the same popup layout and applies the same
 * transparent background and item decoration. Each row shows only the bean's text. Tapping a row
 * hands the whole bean to the callback and dismisses the popup. The callback must not be null.
 */
package com.bradano.thirtyminTechnician.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradano.action.bean.TechnicianBean;
import com.bradano.common.utils.decoration.NormalLLRVDecoration;
import com.bradano.thirtyminTechnician.R;

import java.util.List;

public class ChooseTrafficTypePopWin extends PopupWindow {
    Activity context;
    View view;

    public ChooseTrafficTypePopWin(Activity context, final List<TechnicianBean.TrafficTypeListsBean> data, CallBack callBack) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the distance popup layout, so that layout must keep a RecyclerView with the id
        // recycler.
        view = inflater.inflate(R.layout.popwin_choose_distances, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        RecyclerView recycler = view.findViewById(R.id.recycler);
        // Divider thickness and color are the same as in the distance popup.
        recycler.addItemDecoration(new NormalLLRVDecoration(
                context,
                context.getResources().getDimensionPixelSize(R.dimen.line),
                R.color.line_gray));
        TrafficTypeAdapter trafficTypeAdapter = new TrafficTypeAdapter(data);
        recycler.setAdapter(trafficTypeAdapter);
        trafficTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The position indexes the same list passed to the adapter, so the bean matches
                // the tapped row.
                callBack.clickItem(data.get(position));
                dismiss();
            }
        });
    }

    private class TrafficTypeAdapter extends BaseQuickAdapter<TechnicianBean.TrafficTypeListsBean, BaseViewHolder> {

        public TrafficTypeAdapter(@Nullable List<TechnicianBean.TrafficTypeListsBean> data) {
            // Rows use their own row layout, but text is still written to a view with the id
            // tv_count.
            super(R.layout.adapter_traffic_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TechnicianBean.TrafficTypeListsBean item) {
            // Only getText is shown; the rest of the bean travels back to the caller untouched.
            helper.setText(R.id.tv_count, item.getText());
        }
    }

    public interface CallBack {
        void clickItem(TechnicianBean.TrafficTypeListsBean trafficTypeListsBean);
    }
}
