/*
 * Builds a vertical list of contact rows under a header that the constructor inflates once, with a
 * name field and a phone field in each row. The constructor adds no rows and hides the header's
 * add button, so rows come from fillData or from direct addView calls. addView appends each row's
 * two fields to parallel lists, where entry i belongs to the row at child index i plus one. The
 * delete listener keeps the children, both lists and count in step. getData reads the lists back
 * into a JSON array string.
 */
package com.garvenex.view;

import android.content.Context;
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
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoGrowContactView extends LinearLayout {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Most recently inflated row; each addView call overwrites it.
     */
    View view;
    int maxViewCount = 3;
    /**
     * Number of live rows. getData uses it as its loop bound, so it must equal the sizes of both
     * lists.
     */
    int count = 0;

    /**
     * Parallel to phoneView: entry i holds the name field of the same row.
     */
    List<EditText> nameView = new ArrayList<>();
    List<EditText> phoneView = new ArrayList<>();
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    Context context;

    public AutoGrowContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        // Attaching to this makes the header the first child, ahead of every row.
        LayoutInflater.from(context).inflate(R.layout.auto_grow_head_layout, this, true);
        TextView tv_head = findViewById(R.id.tv_auto_head);
        tv_head.setText("联系人");
        ivAdd = findViewById(R.id.iv_add);
        // Nothing in this class makes the button visible again, so its listener runs only if other
        // code shows it.
        ivAdd.setVisibility(GONE);
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last row is checked: a new row is refused until both its name and its
                // phone are non-empty.
                if (phoneView.size() > 0) {
                    String phone = phoneView.get(phoneView.size() - 1).getText().toString();
                    String name = nameView.get(nameView.size() - 1).getText().toString();
                    if (!(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone))) {
                        ToastUtil.getInstance().show("请先填写数据");
                        return;
                    }
                }
                // The limit comes from the list size, so it counts live rows after any deletions.
                if (phoneView.size() >= 3) {
                    ToastUtil.getInstance().show("联系人不能超过3个");
                    return;

                }
                addView("", "");
            }
        });
    }

    /**
     * Inflates one row, fills in any non-empty arguments and appends it as the last child. Empty
     * arguments leave the layout's default text.
     */
    public void addView(String name, String phone) {
        count++;
        view = LayoutInflater.from(context).inflate(R.layout.view_auto_grow_contact, null);
        // Rebinds the four bound fields to views inside the new row through the matching
        // _ViewBinding constructor, which requires all four ids in the row layout. ivAdd therefore
        // ends up pointing at the row's view, while the header button keeps its listener.
        ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);

        }
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        phoneView.add(etPhone);
        nameView.add(etName);
        addView(view);
        // The first row gets no working delete button. Later rows keep their own view, whose
        // child index is looked up when delete is tapped.
        if (count == 1) {
            ivDelete.setVisibility(INVISIBLE);
        } else {
            ivDelete.setOnClickListener(new DelectListener(view));

        }
    }


    /**
     * Collects a {"phone", "name"} object for each row, in row order, whose phone field passes the
     * custom TextUtils check. With two rows where only the first passes, the result is a
     * one-element array. Returns an empty string rather than "[]" when nothing is collected.
     */
    public String getData() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < count; i++) {
            try {
                if (!TextUtils.isEmpty(phoneView.get(i))) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("phone", phoneView.get(i).getText().toString());
                    jsonObject.put("name", nameView.get(i).getText().toString());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.length() > 0 ? jsonArray.toString() : "";

    }

    /**
     * Loads a JSON array of {name, phone} objects; empty or unparsable input changes nothing.
     * Element 0 overwrites the first row if one exists, and every later element appends a row, so
     * a first call on a fresh view builds one row per element.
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
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (i == 0 && phoneView.size() > 0) {
                phoneView.get(0).setText(jsonObject.optString("phone"));
                nameView.get(0).setText(jsonObject.optString("name"));
            } else {
                addView(jsonObject.optString("name"), jsonObject.optString("phone"));
            }
        }
    }


    /**
     * Deletes the row it was created for. It keeps the row view rather than a position because
     * positions shift: with rows at children 1, 2 and 3, deleting child 2 moves the third row to
     * child 2, which is list index 1.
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
            // A row already removed is no longer a child, so a second tap on its button does
            // nothing.
            if (index < 0) {
                return;
            }
            // Child 0 is the header, so list entries sit one position lower
            removeViewAt(index);
            phoneView.remove(index - 1);
            nameView.remove(index - 1);
            // Keeps getData's loop bound equal to the list sizes.
            count--;
        }
    }
}
