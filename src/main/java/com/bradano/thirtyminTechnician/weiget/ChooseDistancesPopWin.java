/*
 * Popup that lists whole-number distances in a RecyclerView with thin divider lines between rows.
 * Tapping a row passes that number to the callback and closes the popup. The same list backs both
 * the adapter and the tap lookup, so a row position indexes it directly. The callback is used
 * without a null check, so it must be given.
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
import com.bradano.common.utils.decoration.NormalLLRVDecoration;
import com.bradano.thirtyminTechnician.R;

import java.util.List;

public class ChooseDistancesPopWin extends PopupWindow {
    Activity context;
    View view;

    public ChooseDistancesPopWin(Activity context, final List<Integer> data, CallBack callBack) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popwin_choose_distances, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Fully transparent background, so only the inflated layout's own styling shows.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        RecyclerView recycler = view.findViewById(R.id.recycler);
        // The divider thickness comes from R.dimen.line and its color from R.color.line_gray.
        recycler.addItemDecoration(new NormalLLRVDecoration(
                context,
                context.getResources().getDimensionPixelSize(R.dimen.line),
                R.color.line_gray));
        DistancesAdapter distancesAdapter = new DistancesAdapter(data);
        recycler.setAdapter(distancesAdapter);
        distancesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap position indexes the same list the adapter shows, so the value matches
                // the tapped row.
                callBack.clickItem(data.get(position));
                dismiss();
            }
        });
    }

    private class DistancesAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


        public DistancesAdapter(@Nullable List<Integer> data) {
            super(R.layout.adapter_distances, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // Concatenation turns the number into text; a null entry shows as "null".
            helper.setText(R.id.tv_count, "" + item);
        }
    }

    public interface CallBack {
        void clickItem(Integer distances);
    }
}
