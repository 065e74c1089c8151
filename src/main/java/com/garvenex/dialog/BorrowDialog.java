/*
 * Fills a loan-application dialog from one of two data models and saves its content area as a
 * JPEG. Either fillData overload puts the application date and entry date into underlined year,
 * month and day slots, falling back to xxxx and xx. It then builds the application text as HTML
 * and sets fileName to the name, an underscore and the date. The save button renders the bound
 * ll_content view to IMG_DIR/fileName.jpg, so fillData must run before saving or the file is named
 * just .jpg.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.bean.BorrowApplay;
import com.garvenex.bean.BorrowDetailBean;
import com.garvenex.config.AppContants;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ToastUtil;

public class BorrowDialog extends Dialog {

    @BindView(R.id.tv_apply_content)
    TextView tvApplyContent;

    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;

    @BindView(R.id.ll_content)
    View view;

    String fileName = "";


    public BorrowDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        // Called from the base Dialog constructor with the inflated layout, so the bound fields
        // are set before this class's constructor body runs.
        ButterKnife.bind(this, view);
    }

    /**
     * Overload for a BorrowApplay record: its times go through formatTimeStamp and its total is
     * shown as it is.
     */
    public void fillData (BorrowApplay data) {
        String dateStr = "";
        String[] arrays = null;
        // An empty apply time leaves dateStr empty and arrays null, so the date shows placeholders
        // and fileName ends in an underscore.
        if (!TextUtils.isEmpty(data.getApplyTime())) {
            dateStr = DateUtils.formatTimeStamp(data.getApplyTime(), "yyyy-MM-dd");
             arrays = dateStr.split("-");
        }
        // Built before dateStr is reused for the entry time below, so in this method the file name
        // carries the apply date.
        fileName = data.getUserName() + "_" + dateStr;
        String year = "xxxx";
        String month = "xx";
        String day = "xx";
        // A yyyy-MM-dd string splits on '-' into exactly three parts; any other shape keeps all
        // three placeholders rather than filling some of them.
        if (arrays != null && arrays.length == 3) {
            year = arrays[0];
            month = arrays[1];
            day = arrays[2];
        }
        // Html.fromHtml turns each <u> pair into an underline span, which makes the values look
        // like filled-in blanks on a form; the values go into the markup as they are.
        Spanned spanned = Html.fromHtml("申请日期：<u>" + year + "</u>年<u>" + month + "</u>月<u>" + day + "</u>日");
        tvApplyDate.setText(spanned);
        String name = data.getUserName();
        Spanned spanned1 = Html.fromHtml("申请人：<u>" + name + "</u>");
        tvApplyName.setText(spanned1);
        String idCode = data.getIdentityCode();



        StringBuffer buffer = new StringBuffer();
        buffer.append("本人姓名：")
                .append("<u>" + name + "</u>")
                .append(" ，身份证号码：  ")
                .append("<u>" + idCode + "</u>")
                .append(";")
                .append(" 手机号码为：")
                .append("<u>" + data.getPhone() + "</u>");
        buffer.append(";");
        buffer.append("于");

        int[]array = null;
        // Unlike the apply date, the entry date is split into numbers by getYearMonthDay, and the
        // check below covers both the skipped case and a result that is not three long.
        if (!TextUtils.isEmpty(data.getEntryTime())){
            dateStr =  DateUtils.formatTimeStamp(data.getEntryTime(), "yyyy-MM-dd");
            array = DateUtils.getYearMonthDay(dateStr);
        }
        String entryYear = "xxxx";
        String entryMonth = "xx";
        String entryDay = "xx";
        // The && short-circuits on a null array, so array.length is only read once array is set.
        if (array != null && array.length == 3) {
            entryYear = "" + array[0];
            entryMonth = "" + array[1];
            entryDay = "" + array[2];
        }
        buffer
                .append("<u>" + entryYear + "</u>")
                .append("年")
                .append("<u>" + entryMonth + "</u>")
                .append("月")
                .append("<u>" + entryDay + "</u>")
                .append("日")
                .append("在<u>" + data.getFactoryAbbreviationName() + "</u> 公司上班,")
                .append("并工作已满7个工作日，")
                .append("现申请借支<u>" + data.getTotalMoney() + "</u>元，")
                .append("本人同意将在最近一次发放工资时直接从工资里扣除。本人承诺以上信息完全属实。");
        Spanned spanned2 = Html.fromHtml(buffer.toString());
        tvApplyContent.setText(spanned2);
    }

    /**
     * Overload for a BorrowDetailBean: it formats times with formatDate, reads identityCode and
     * entryTime directly as fields, and passes the total through formatCurrency.
     */
    public void fillData (BorrowDetailBean data) {
        String dateStr = "";
        String [] arrays = null;
        // Appending "" turns any value into a string, so a null apply time becomes the text null,
        // which is not empty and still reaches formatDate.
        if (!TextUtils.isEmpty(data.getApplyTime() + "")) {
            dateStr = DateUtils.formatDate(data.getApplyTime(), "yyyy-MM-dd");
            arrays = dateStr.split("-");
        }
        fileName = data.getName() + "_" + dateStr;
        String year = "xxxx";
        String month = "xx";
        String day = "xx";
        if (arrays != null && arrays.length == 3) {
            year = arrays[0];
            month = arrays[1];
            day = arrays[2];
        }
        Spanned spanned = Html.fromHtml("申请日期：<u>" + year + "</u>年<u>" + month + "</u>月<u>" + day + "</u>日");
        tvApplyDate.setText(spanned);
        String name = data.getName();
        Spanned spanned1 = Html.fromHtml("申请人：<u>" + name + "</u>");
        tvApplyName.setText(spanned1);
        String idCode = data.identityCode;
        StringBuffer buffer = new StringBuffer();
        buffer.append("本人姓名：")
                .append("<u>" + name + "</u>")
                .append(" ，身份证号码：  ")
                .append("<u>" + idCode + "</u>")
                .append(";")
                .append(" 手机号码为：")
                .append("<u>" + data.getPhone() + "</u>");
        buffer.append(";");
        buffer.append("于");

        String entryTime[] = null;
        if (!TextUtils.isEmpty(data.entryTime)) {
            dateStr = DateUtils.formatDate(data.entryTime, "yyyy-MM-dd");
            // Fallback when formatDate yields nothing: the text before the first space is taken as
            // the date, so a date followed by a space and a time keeps only the date. With no
            // space, indexOf gives -1 and substring(0, -1) throws.
            if (TextUtils.isEmpty(dateStr)) {
                int index = data.entryTime.indexOf(" ");
                dateStr = data.entryTime.substring(0, index);
            }
            entryTime = dateStr.split("-");
        }

        String entryYear = "xxxx";
        String entryMonth = "xx";
        String entryDay = "xx";
        if (entryTime != null && entryTime.length == 3) {
            entryYear = entryTime[0];
            entryMonth = entryTime[1];
            entryDay = entryTime[2];
        }
        buffer
                .append("<u>" + entryYear + "</u>")
                .append("年")
                .append("<u>" + entryMonth + "</u>")
                .append("月")
                .append("<u>" + entryDay + "</u>")
                .append("日")
                .append("在<u>" + data.getFactoryAbbreviationName() + "</u> 公司上班,")
                .append("并工作已满7个工作日，")
                .append("现申请借支<u>" + com.garvenex.utils.TextUtils.formatCurrency(data.getTotalMoney()) + "</u>元，")
                .append("本人同意将在最近一次发放工资时直接从工资里扣除。本人承诺以上信息完全属实。");

        Spanned spanned2 = Html.fromHtml(buffer.toString());
        tvApplyContent.setText(spanned2);
    }

    @OnClick(R.id.tv_save)
    public void genPicture () {
        // Renders only the bound content view, not the whole dialog, to a file named from
        // fileName; context comes from the base Dialog.
        String filePath = CodeHelp.saveViewPic(view, AppContants.IMG_DIR + "/" + fileName + ".jpg", context);
        // An empty path counts as failure and shows the user nothing.
        if (!TextUtils.isEmpty(filePath)) {
            ToastUtil.getInstance().show("保存成功，请到相册查看");
        }
    }

    @Override
    public int getlayoutId() {
        return R.layout.borrow_dialog;
    }
}
