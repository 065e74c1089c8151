/*
 * Builds a vertical list of monthly return-fee amount rows under a header. The constructor starts
 * it with one empty row, and the header's add button grows it to at most maxViewCount rows. Each
 * row's amount field is appended to amountView at the row's child index minus one, and the delete
 * listener removes the field and the row together and lowers count. getData turns the fields into
 * a JSON array of month entries. fillData rebuilds rows from such an array and reuses the
 * constructor's first row.
 */
package com.garvenex.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.utils.DoubleFilter;
import com.garvenex.utils.NumberUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoGrowReturnView extends LinearLayout {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    View view;
    /**
     * Cap checked by the add button; addView itself does not enforce it.
     */
    int maxViewCount = 6;
    int count = 0;

    /**
     * One amount field per live row, in child order after the header.
     */
    List<EditText> amountView = new ArrayList<>();
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    Context context;
    /**
     * Shared by every row's amount field.
     */
    InputFilter[] filters;

    public AutoGrowReturnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.auto_grow_head_layout, this, true);
        TextView tv_head = findViewById(R.id.tv_auto_head);
        findViewById(R.id.tv_optional).setVisibility(GONE);
        tv_head.setText("返费模式");
        ivAdd = findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last row is validated: it must be non-empty and must not be exactly the
                // text "0". Other zero forms are not caught by this check.
                if (amountView.size() > 0) {
                    String amount = amountView.get(amountView.size() - 1).getText().toString();

                    if (TextUtils.isEmpty(amount)) {
                        ToastUtil.getInstance().show("请先填写数据");
                        return;
                    }
                    if("0".equals(amount)){
                        ToastUtil.getInstance().show("不能输入0");
                        return;
                    }
                }
                // count falls on delete, so removing a row frees up a slot.
                if (count>=maxViewCount) {
                    ToastUtil.getInstance().show("最多添加6条");
                    return;
                }
                addView("");
            }
        });
        // Must come before the addView below, since addView applies filters to the new field.
        filters = new InputFilter[]{new DoubleFilter()};
        addView("");
    }

    /**
     * Inflates a row, labels it with the new count, applies the shared filters and appends it
     * last. The label is fixed when the row is created and is not renumbered on delete. With three
     * rows, deleting the second leaves count at 2, so the next row is again labeled with 3.
     */
    public void addView( String amount) {
        count++;
        view = LayoutInflater.from(context).inflate(R.layout.view_auto_grow_return_fee, null);
        // Rebinds tvMonth, etAmount, ivDelete and ivAdd to the new row's views, so all four ids
        // must exist in the row layout.
        ButterKnife.bind(this, view);
        tvMonth.setText("第"+count+"个月返");
        if (!TextUtils.isEmpty(amount)) {
            etAmount.setText(amount);
        }
        etAmount.setFilters(filters);
        amountView.add(etAmount);
        // The first row cannot be deleted. Later rows keep their own view, whose child index is
        // looked up when delete is tapped.
        if (count == 1) {
            ivDelete.setVisibility(INVISIBLE);
        } else {
            ivDelete.setOnClickListener(new DelectListener(view));
        }
        addView(view);
    }

    /**
     * Emits a {"month": amount} object for each row whose field passes the custom TextUtils check,
     * with the text passed through NumberUtil.formatAmount. Returns an empty string when no row
     * qualifies.
     */
    public String getData() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < count; i++) {
            try {
                if (!TextUtils.isEmpty(amountView.get(i))) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("month", NumberUtil.formatAmount(amountView.get(i).getText().toString()));
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.length() > 0 ? jsonArray.toString() : "";

    }

    /**
     * Empty or unparsable input changes nothing. Element 0 writes into the first row and later
     * elements append rows. No cap applies here, so an array of more than six elements builds more
     * than six rows.
     */
    public void fillData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String amount = jsonObject.optString("month");

                // Relies on the row the constructor always adds, which has no delete action.
                if (i == 0 ) {
                    amountView.get(0).setText(amount);
                } else {
                    addView(amount);
                }
            }
        }
    }


    /**
     * Removes the row it was created for. It looks up the row's current position on each tap,
     * because earlier deletions shift the children up.
     */
    class DelectListener implements OnClickListener {
        View row;

        public DelectListener(View row) {
            this.row = row;
        }

        @Override
        public void onClick(View v) {
            // The row's position now, after any rows above it were deleted
            int index = indexOfChild(row);
            // A row already removed gives -1, so repeated taps do nothing.
            if (index < 0) {
                return;
            }
            // Child 0 is the header, so list entries sit one position lower
            removeViewAt(index);
            amountView.remove(index - 1);
            // Keeps count equal to the size of amountView, which getData and the add limit both
            // rely on.
            count--;
        }
    }
}
