/*
 * Builds a vertical list of rows under a header, each pairing a day count with a fee amount. It
 * starts with one empty row and adds more through the header's add button. Two parallel lists,
 * dayView and amountView, hold each row's fields at the row's child index minus one. Delete
 * removes the child and both list entries and lowers count. getData serializes the rows as
 * priceDay and money pairs, and fillData rebuilds rows from that format, writing element 0 into
 * the first row.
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

public class AutoGrowView extends LinearLayout {

    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    View view;
    /**
     * Limit on rows. The add button refuses at this count, while addView's own guard lets one more
     * row through.
     */
    int maxViewCount = 6;
    int count = 0;

    /**
     * Day field of each live row; entry i pairs with entry i of amountView.
     */
    List<EditText> dayView = new ArrayList<>();
    List<EditText> amountView = new ArrayList<>();
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_day)
    TextView tvDay;
    Context context;
    InputFilter[] filters;


    public AutoGrowView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.auto_grow_head_layout, this, true);
        findViewById(R.id.tv_optional).setVisibility(GONE);
        TextView tv_head = findViewById(R.id.tv_auto_head);
        tv_head.setText("管理费模式");
        ivAdd = findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayView.size() > 0) {
                    String day = dayView.get(dayView.size() - 1).getText().toString();
                    String amount = amountView.get(amountView.size() - 1).getText().toString();
                    // Both fields of the last row must be non-empty before another row can be
                    // added.
                    if (!(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(day))) {
                        ToastUtil.getInstance().show("请先填写数据");
                        return;
                    }

                    // Only the exact text "0" is refused, in either field.
                    if ("0".equals(amount) || "0".equals(day)) {
                        ToastUtil.getInstance().show("不能输入0");
                        return;
                    }
                }
                // Counts live rows, since delete lowers count.
                if (count >= maxViewCount) {
                    ToastUtil.getInstance().show("最多添加6条");
                    return;
                }
                addView("", "");
            }
        });
        // addView inflates with this field, so it must be set before the addView call below. The
        // listener above only runs later, on a click.
        this.context = context;
        // The filters must also exist before the first row is added, because that row applies
        // them.
        filters = new InputFilter[]{new DoubleFilter()};
        addView("", "");
    }


    /**
     * Appends a row with an optional initial day and amount. The first row gets a different label
     * text and no delete action.
     */
    public void addView(String day, String amount) {
        // The guard runs before count is raised. At count 6 it passes and a seventh row is added;
        // from count 7 on, calls return without adding a row. The add button stops at 6, so only
        // fillData or direct calls reach this point.
        if (count > maxViewCount) {
            return;
        }
        view = LayoutInflater.from(context).inflate(R.layout.view_auto_grow_punch_card, null);
        // Rebinds all six bound fields to the new row's views, so every one of their ids must
        // exist in the row layout.
        ButterKnife.bind(this, view);
        etDay.setVisibility(VISIBLE);
        tvDay.setVisibility(VISIBLE);
        // Read before count++, so only the first row created gets the first label.
        String text = count > 0 ? "再打卡" : "打卡";
        tvFirst.setText(text);
        // The increment comes before the first-row check below.
        count++;
        dayView.add(etDay);
        etAmount.setFilters(filters);
        amountView.add(etAmount);
        if (!TextUtils.isEmpty(day)) {
            etDay.setText(day);
        }
        if (!TextUtils.isEmpty(amount)) {
            etAmount.setText(amount);
        }
        if (count == 1) {
            ivDelete.setVisibility(INVISIBLE);
        } else {
            ivDelete.setOnClickListener(new DelectListener(view));
        }
        addView(view);
    }

    /**
     * Collects a {"priceDay", "money"} pair for each row whose day field passes the custom
     * TextUtils check, with money passed through NumberUtil.formatAmount. Returns an empty string
     * rather than "[]" when no row qualifies.
     */
    public String getData() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < count; i++) {
            try {
                if (!TextUtils.isEmpty(dayView.get(i))) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("priceDay", dayView.get(i).getText().toString());
                    jsonObject.put("money", NumberUtil.formatAmount(amountView.get(i).getText().toString()));
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.length() > 0 ? jsonArray.toString() : "";

    }

    /**
     * Empty or unparsable input leaves the rows unchanged. Elements after the first append rows
     * through addView, so data past its guard is dropped. For example, an eight-element array
     * fills the first row, adds six more rows and ignores the last element.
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
        if (jsonArray == null) {
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String day = jsonObject.optString("priceDay");
            String amount = jsonObject.optString("money");
            // The constructor's first row cannot be deleted, so index 0 always exists here.
            if (i == 0) {
                dayView.get(0).setText(day);
                amountView.get(0).setText(amount);
            } else {
                addView(day, amount);
            }
        }
    }


    /**
     * Deletes the row it was created for. It looks up the row's current child index, because
     * deletions above the row shift it.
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
            // -1 means the row is already gone, so repeated taps are ignored.
            if (index < 0) {
                return;
            }
            // Child 0 is the header, so list entries sit one position lower
            removeViewAt(index);
            dayView.remove(index - 1);
            amountView.remove(index - 1);
            // Keeps count in step with the lists, for getData and for both add limits.
            count--;
        }
    }
}
