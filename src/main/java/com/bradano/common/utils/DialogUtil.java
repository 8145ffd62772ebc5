/*
 * Builds and shows the app's dialogs: two-button prompts, layout-based message boxes, a call
 * prompt, loading and progress dialogs, a date picker, a two-field account form and an HTML
 * viewer. Instance methods are reached through the shared object from getInstance, while the
 * loading, progress and date helpers are static. Several instance methods keep their builder in
 * the shared builder field only while one call runs and set it back to null once the dialog is
 * built or shown. Each custom-layout dialog follows the same order: inflate the view, fill its
 * text views, create the AlertDialog, attach click handlers that close that dialog and forward to
 * the caller's listeners, then show it.
 */
package com.bradano.common.utils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bradano.common.R;
import com.bradano.common.weiget.LoadingDialog;

import java.util.Calendar;

public class DialogUtil {
    /**
     * Every method that assigns this field first creates a new builder and later sets it back to
     * null, so no title, view or button carries over from one call to the next.
     */
    private  AlertDialog.Builder builder = null;
    private Context context;
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static DialogUtil dialogUtil;

    private DialogUtil() {
    }

    /**
     * Shows a two-button prompt with the dialog_loading style; cancel only dismisses, and confirm
     * passes the dialog and button id to the caller's listener, after which the platform closes
     * the dialog as it does for any builder button.
     */
    public void ShowDeleteDialog(Context context, String title, String message, DialogInterface.OnClickListener onClickListener) {
        builder = new AlertDialog.Builder(context,R.style.dialog_loading);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(context.getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onClickListener.onClick(dialog, which);
            }
        });
        // show() both creates and displays the dialog, so the builder is no longer needed once it
        // returns.
        builder.show();
        builder = null;
    }

    /**
     * Same prompt as the other overload, but the caller chooses the theme resource in place of
     * dialog_loading.
     */
    public void ShowDeleteDialog(Context context,int style, String title, String message, DialogInterface.OnClickListener onClickListener) {
        builder = new AlertDialog.Builder(context,style);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(context.getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onClickListener.onClick(dialog, which);
            }
        });
        builder.show();
        builder = null;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DialogUtil getInstance() {
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil();
        }
        return dialogUtil;
    }

    /**
     * Shows the dialog_message layout with a title and preset text; the cancel view only closes
     * it, the confirm view runs the listener and then closes it, and Back or an outside touch also
     * closes it because it is cancelable.
     */
    public void showMessageDialog(Context context, String title, String punText, final View.OnClickListener onClickListener) {
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_message, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.text_title);
        tvTitle.setText(title);
        TextView tvPunText = view.findViewById(R.id.edit_name);
        tvPunText.setText(punText);
        // Only this overload limits the text field to numeric input.
        tvPunText.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView textCancle = view.findViewById(R.id.text_cancel);
        // The view is already attached, so the builder can be dropped right after create(); the
        // handlers below hold the created dialog, not the builder.
        final AlertDialog dailog = builder.create();
        builder = null;
        textCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        TextView textConfirm = view.findViewById(R.id.text_confirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this overload the listener runs before dismiss, while the other message
                // dialogs dismiss first.
                onClickListener.onClick(view);
                dailog.dismiss();
            }
        });
        dailog.show();
    }


    /**
     * Works like the one-listener showMessageDialog but uses the dialog_not_fixe_message layout,
     * leaves the input type as the layout sets it, and closes the dialog before calling the
     * listener.
     */
    public void showNotFixedMessageDialog(Context context, String title, String punText, final View.OnClickListener onClickListener) {
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_not_fixe_message, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.text_title);
        tvTitle.setText(title);
        TextView tvPunText = view.findViewById(R.id.edit_name);
        tvPunText.setText(punText);
        TextView textCancle = view.findViewById(R.id.text_cancel);
        final AlertDialog dailog = builder.create();
        textCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        TextView textConfirm = view.findViewById(R.id.text_confirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
                onClickListener.onClick(view);
            }
        });
        dailog.show();
        builder = null;
    }

    /**
     * Adds a cancel listener, called after dismiss when the cancel view is tapped; closing with
     * Back or an outside touch does not call it, because it is attached only to that view.
     */
    public void showMessageDialog(Context context, String title, String punText, final View.OnClickListener onClickListener, final View.OnClickListener cancleListener) {
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_message, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.text_title);
        tvTitle.setText(title);
        TextView tvPunText = view.findViewById(R.id.edit_name);
        tvPunText.setText(punText);
        TextView textCancle = view.findViewById(R.id.text_cancel);
        final AlertDialog dailog = builder.create();
        textCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
                cancleListener.onClick(v);
            }
        });
        TextView textConfirm = view.findViewById(R.id.text_confirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
                onClickListener.onClick(view);
            }
        });
        dailog.show();
        builder = null;
    }


    /**
     * Not cancelable, so the dialog closes only through its two views and every close calls
     * exactly one of the two listeners.
     */
    public void showMessageHomeFMDialog(Context context, String title, String punText, final View.OnClickListener onClickListener, final View.OnClickListener cancleListener) {
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_message_home_fm, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView tvTitle = view.findViewById(R.id.text_title);
        tvTitle.setText(title);
        TextView tvPunText = view.findViewById(R.id.edit_name);
        tvPunText.setText(punText);
        TextView textCancle = view.findViewById(R.id.text_cancel);
        final AlertDialog dailog = builder.create();

        textCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
                cancleListener.onClick(v);

            }
        });

        TextView textConfirm = view.findViewById(R.id.text_confirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
                onClickListener.onClick(view);
            }
        });

        dailog.show();
        builder = null;
    }

    /**
     * Shows the phone text with one action view, which closes the dialog and then calls the
     * listener; there is no cancel view, so the user closes it otherwise with Back or an outside
     * touch.
     */
    public void showPrivateCallDialog(Context context, String phone, final View.OnClickListener onClickListener) {
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_private_call, null);
        builder.setView(view);
        builder.setCancelable(true);
        final TextView tvPhone = view.findViewById(R.id.tv_UserPhone);
        tvPhone.setText(phone);
        final TextView tvCallnow = view.findViewById(R.id.tv_callnow);
        final AlertDialog dialog = builder.create();
        builder = null;
        tvCallnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                onClickListener.onClick(view);
            }
        });
        dialog.show();
    }

    /**
     * Returns a LoadingDialog with its text set but not shown; the caller must show and dismiss
     * it.
     */
    public static LoadingDialog loadingDialog(Context context, String text) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setText(text);

        return dialog;
    }

    /**
     * Same as above with no text set.
     */
    public static LoadingDialog loadingDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        return dialog;
    }

    /**
     * Returns a horizontal progress dialog with range 0 to 100 that is not yet shown; the caller
     * shows it and feeds setProgress values in that range, for example 45 shows the bar just under
     * half full.
     */
    public static ProgressDialog showProgressDialog(final Context context,String title,String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable (true);// 设置是否可以通过点击Back键取消
        progressDialog.setCanceledOnTouchOutside (false);// 设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setTitle(title);
        progressDialog.setMax(100);
        // The handler body is empty, so this button adds no action of its own; any further work on
        // cancel must be added here.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        progressDialog.setMessage(message);
        return progressDialog;
    }

    //日期选择器
    public static void showDataPickDialog(Context context, DatePickerDialog.OnDateSetListener dataSetListener) {
        // Calendar.MONTH counts from 0, which is what DatePickerDialog expects, so March opens
        // with month 2 and needs no adjustment; the listener receives the month on the same
        // 0-based scale.
        int mYear = Calendar.getInstance().get(Calendar.YEAR);
        int mMonth = Calendar.getInstance().get(Calendar.MONTH);
        int mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(context, dataSetListener, mYear, mMonth, mDay).show();
    }

    /**
     * Shows a form with two text fields whose title and hints depend on type; confirm validates
     * the fields and hands both strings to the listener, and the dialog is not cancelable, so only
     * the two views close it.
     */
    public void showWithdrawDepositDialog(Context context, final String type, final OnViewWithdrawDepositClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_edittext, null);
        // A local builder, so this method leaves the shared builder field untouched.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        final EditText et1 = (EditText) view.findViewById(R.id.et_1);
        final EditText et2 = (EditText) view.findViewById(R.id.et_2);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Type "1" hides the first field and needs only the name, and any other value shows both
        // fields.
        if ("1".equals(type)) {
            et1.setVisibility(View.GONE);
            tvTitle.setText(context.getString(R.string.input_wx_info));
            et1.setHint(context.getString(R.string.input_wx_user));
        } else {
            et1.setVisibility(View.VISIBLE);
            tvTitle.setText(context.getString(R.string.input_alipay_info));
            et1.setHint(context.getString(R.string.input_alipay_info_user));
        }
        et2.setHint(context.getString(R.string.input_real_name));
        final AlertDialog dialog = builder.create();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userCount = et1.getText().toString();
                String userName = et2.getText().toString();
                // For type "1" only a non-empty name is needed, and the first string passed is
                // whatever the hidden field holds; otherwise both fields must be non-empty, or a
                // toast appears and the dialog stays open.
                if ("1".equals(type)) {
                    if (userName.length() > 0) {
                        listener.onClick(userCount, userName);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, context.getString(R.string.input_intact_info), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (userCount.length() > 0 && userName.length() > 0) {
                        listener.onClick(userCount, userName);
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, context.getString(R.string.input_intact_info), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Instance variant of loadingDialog that also blocks closing by an outside touch; it is
     * returned unshown.
     */
    public LoadingDialog loadingsDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /**
     * Shows HTML text in a WebView inside a cancelable dialog with a single close view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void showShopIntroductionDialog(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_introduction, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(true);
        WebView mWebView = view.findViewById(R.id.webview);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        // Wraps the text in a page whose style caps images at the view width and sets 15px padding
        // and a 15px font, then loads it with no base URL, so relative links in the text have no
        // base to resolve against.
        mWebView.loadDataWithBaseURL(null, "<html><head><style>img{max-width: 100%; width:auto; height: auto;}body{padding: 15px; font-size:15px;}</style></head><body>" + text + "</body></html>", "text/html", "utf-8", null);
        final AlertDialog dialog = builder.create();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Receives the first field's text as s1 and the name field's text as s2 from
     * showWithdrawDepositDialog.
     */
    public interface OnViewWithdrawDepositClickListener {
        void onClick(String s1, String s2);
    }

    /**
     * Variant with caller-supplied button labels on the dialog_message_2 layout; it is not
     * cancelable, and each button dismisses first and then calls its listener.
     */
    public void showMessageDialog(Context context, String title, String punText,String textCancle, String textConfirm, final View.OnClickListener onClickListener, final View.OnClickListener cancleListener) {
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_message_2, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView tvTitle = view.findViewById(R.id.text_title);
        tvTitle.setText(title);
        TextView tvPunText = view.findViewById(R.id.edit_name);
        tvPunText.setText(punText);
        TextView textC = view.findViewById(R.id.text_cancel);
        textC.setText(textCancle);
        final AlertDialog dailog = builder.create();
        builder = null;
        textC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
                cancleListener.onClick(v);
            }
        });
        TextView textCo = view.findViewById(R.id.text_confirm);
        textCo.setText(textConfirm);
        textCo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
                onClickListener.onClick(view);
            }
        });
        dailog.show();
    }

    /**
     * Shows a title and content with one confirm view that only closes the dialog, and it can also
     * be closed with Back.
     */
    public void showConfirmDialog(Context context,String title,String content){
        builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_confirm_message, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        final AlertDialog dailog = builder.create();
        builder = null;
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        dailog.show();
    }
}
