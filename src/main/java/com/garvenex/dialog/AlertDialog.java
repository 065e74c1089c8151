/*
 * Builds a custom confirm-style dialog from the dialog_alert layout. Callers set texts and
 * listeners on the nested Builder. create() then inflates the layout, fills in the title, message
 * and buttons, sizes the window to three quarters of the screen width, and returns the dialog.
 * Button listeners receive the dialog and the DialogInterface button constant. Builder settings
 * take effect only when create() runs, so setPositionColorId must be called before it.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

/**
 * 封装的dialog
 */
public class AlertDialog extends android.app.Dialog {
    public String action="";

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so once the dialog is shown a touch outside its window never closes it;
        // the back key is not governed by this call.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Collects settings and applies them only inside create(). Setters called afterwards do not
     * change a dialog already created, and each create() call inflates a fresh layout.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String htmlMessage;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;

        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        private boolean isOnlyPositiveButton;

        /**
         * 只有一个按钮，没有线
         */
        public Builder setOnlyPositiveButton(boolean onlyPositiveButton) {
            isOnlyPositiveButton = onlyPositiveButton;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setMessageHtml(String message) {
            this.htmlMessage = message;
            return this;
        }
        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * The resource-id overloads resolve the text at call time through the builder's context; a
         * later call to either overload replaces both the text and the listener.
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }
        /**
         * Width is 75% of ScreenUtil's screen width, truncated by the cast; for example, a 1080 px
         * screen gives an 810 px dialog.
         */
        private void setDialogWidth(android.app.Dialog alertDialog) {
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            int width = (int) (ScreenUtil.getScreenWidth(context) *0.75f);
            lp.width = width;
            window.setAttributes(lp);
        }

        public AlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The Dialog style is always used; the builder offers no way to choose another theme.
            final AlertDialog dialog = new AlertDialog(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_alert, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            setDialogWidth(dialog);

            // btConnfirm is a Builder field, so it points at the confirm button of the most recent
            // create() call.
            btConnfirm=(TextView) layout.findViewById(R.id.btn_confirm);
            // With no positive text, the confirm button keeps the layout's own text and gets no
            // listener and no colour.
            if (positiveButtonText != null) {
                btConnfirm.setText(positiveButtonText);
                     // The click handler only forwards to the listener and never dismisses the
                     // dialog, so the listener must close it; with no listener, a tap does
                     // nothing.
                     if (positiveButtonClickListener != null) {

                    btConnfirm.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                }
                     // positionColorId already holds a resolved colour value rather than a
                     // resource id, and 0 is treated as unset.
                     if (positionColorId!=0){
                         btConnfirm.setTextColor(positionColorId);
                     }
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.btn_cancel))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.btn_cancel))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            }
            // The only-positive mode hides the cancel button and the divider; otherwise all three
            // views are forced visible, overriding any visibility set in the layout.
            if(isOnlyPositiveButton){
                layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                layout.findViewById(R.id.view_line).setVisibility(View.GONE);
            }else{
                layout.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            }
            TextView tvTitle=(TextView) layout.findViewById(R.id.tv_title_dialog);
            TextView textMsg=(TextView) layout.findViewById(R.id.text_msg);
            // Without a title, the title row is hidden and the message takes its place: a 30 dp
            // top margin, 16 sp text and color_33. The cast needs text_msg's parent to be a
            // LinearLayout.
            if(!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }else {
                tvTitle.setVisibility(View.GONE);
                LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) textMsg.getLayoutParams();
                params.topMargin= ScreenUtil.dp2px(30);
                textMsg.setLayoutParams(params);
                textMsg.setTextSize(16);
                textMsg.setTextColor(context.getResources().getColor(R.color.color_33));
            }
            // Both message and htmlMessage may be set; the HTML text is applied second and
            // replaces the plain one.
            if (message != null) {
                textMsg.setText(message);
            }
            if(htmlMessage !=null){

                ((TextView) layout.findViewById(R.id.text_msg)).setText(Html.fromHtml(htmlMessage));
            }
            // The dialog is returned without being shown; the caller calls show().
            dialog.setContentView(layout);
            return dialog;
        }
        /**
         * Builder state declared after create(): positionColorId stays 0 until setPositionColorId
         * runs.
         */
        TextView btConnfirm;
        int positionColorId;

        /**
         * 设置肯定按钮的颜色
         */
        public void setPositionColorId(int colorId){
            // Resolves the colour resource immediately through the builder's context; this setter
            // returns void, so unlike the others it cannot be chained.
            this.positionColorId=context.getResources().getColor(colorId);
        }
    }





}
