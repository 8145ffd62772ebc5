/*
 * Popup offering two status choices as text labels. Tapping either label reports that label's view
 * and its current text to a listener of the ChooseTimeWindow.OnViewConfirmListener type. The popup
 * does not dismiss itself after a tap, so the caller closes it. With no listener set, taps do
 * nothing.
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

import com.bradano.common.weiget.popwindow.ChooseTimeWindow;
import com.bradano.thirtyminTechnician.R;

public class ChooseStatusPopWin extends PopupWindow {
    Activity context;
    View view;
    /**
     * Borrows the confirm listener type from ChooseTimeWindow; it stays null until set, and taps
     * are ignored until then.
     */
    private ChooseTimeWindow.OnViewConfirmListener onViewConfirmListener;
    TextView tvUp;
    TextView tvDown;

    public ChooseStatusPopWin(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popwin_choose_status, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        tvUp = view.findViewById(R.id.tv_up);
        tvDown = view.findViewById(R.id.tv_down);
        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewConfirmListener != null) {
                    // The label's displayed text is the value passed on, so changing the wording
                    // in the layout changes what the caller receives.
                    onViewConfirmListener.onConfirm(tvUp, tvUp.getText().toString());
                }
            }
        });
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewConfirmListener != null) {
                    // Same as the first label: reports this view and its text, and leaves the
                    // popup open.
                    onViewConfirmListener.onConfirm(tvDown, tvDown.getText().toString());
                }
            }
        });
    }

    public void setOnViewConfirmListener(ChooseTimeWindow.OnViewConfirmListener onViewConfirmListener) {
        this.onViewConfirmListener = onViewConfirmListener;
    }
}
