/*
 * Shows a salary sheet's key/value rows, either as read-only text or, when isEdit is true, as
 * EditText fields that write changes back into the row beans. Each EditText gets one Watcher
 * stored as a view tag and re-pointed at the current row on every bind, so recycled fields update
 * the right bean. getJson serialises the public name and identityCode fields plus all rows into a
 * JSON array. As a side effect, getJson copies the values of amount rows whose keys contain 实发 and
 * 应发 into realityMoney and shouldMoney. The activity field must be set before binding, because
 * colours are resolved through it.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.SheetBean;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SheetAdapter extends BaseQuickAdapter<SheetBean, BaseViewHolder> {
    public Activity activity;
    public String name;
    public String identityCode;
    public String realityMoney;
    public String shouldMoney;
    Callback callback;

    /**
     * Read only during binding; toggling it takes effect after the rows are rebound.
     */
    public boolean isEdit = false;

    public SheetAdapter(List<SheetBean> data) {
        super(R.layout.item_sheet, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SheetBean item) {
        helper.setText(R.id.tv_key,item.key);
        // keyColor and valueColor hold colour resource ids; zero or below falls back to
        // remark_color and color_33 respectively.
        if(item.keyColor>0){
            helper.setTextColor(R.id.tv_key,activity.getResources().getColor(item.keyColor));
        }else{
            helper.setTextColor(R.id.tv_key,activity.getResources().getColor(R.color.remark_color));
        }

        if(item.valueColor>0){
            helper.setTextColor(R.id.tv_value,activity.getResources().getColor(item.valueColor));
        }else{
            helper.setTextColor(R.id.tv_value,activity.getResources().getColor(R.color.color_33));
        }

        if(isEdit){
            helper.setVisible(R.id.tv_value,View.GONE);
            helper.setVisible(R.id.et_value,View.VISIBLE);
            EditText editText = helper.getView(R.id.et_value);
            // The watcher is cached under the tag key R.id.et_value so a recycled EditText reuses
            // its listener instead of stacking another. Each field that gets a new watcher is also
            // added to listEdits.
            Watcher watcher = (Watcher) editText.getTag(R.id.et_value);
            if(watcher == null){
                watcher = new Watcher(editText);
                editText.setTag(R.id.et_value, watcher);
                editText.addTextChangedListener(watcher);
                listEdits.add(editText);
            }
            // Each field has one watcher, which writes the shown text and later edits back to the
            // row currently bound to it.
            watcher.item = item;
            //金额才会在后面加小数点
            if(item.key.contains("金额")){
                String money = item.value + "";
                // Amount rows, whose keys contain "金额", get their value passed through
                // TextUtils.fillZero and a decimal number keyboard. Because watcher.item was set
                // above, the afterTextChanged call that setText triggers writes this text into the
                // current bean, not the previous one.
                editText.setText(TextUtils.fillZero(money));
                editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setMaxLines(5);
            }else{
                // Non-amount rows show the stored value as is with a plain text keyboard; this
                // setText also runs the watcher against the newly bound bean.
                editText.setText(item.value);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }

        }else{
            // Both branches show the value unchanged.
            if(item.key.contains("金额")){
                helper.setText(R.id.tv_value,item.value);
            }else{
                helper.setText(R.id.tv_value,item.value);
            }
            // Hides the editor and restores the text view, undoing edit-mode visibility on
            // recycled rows.
            helper.setVisible(R.id.et_value,View.GONE);
            helper.setVisible(R.id.tv_value,View.VISIBLE);
        }

    }

    class Watcher implements TextWatcher {
        EditText editText;
        SheetBean item;
        public Watcher(EditText editText){
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Stores the text on the bound row, then resets the text colour to the normal colour once
         * the field is non-empty, undoing any highlight set elsewhere.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Skips the write while no row has been bound to this watcher yet.
            if(item != null){
                item.value = s.toString();
            }
            if(!TextUtils.isEmpty(editText.getText().toString())){
                editText.setTextColor(activity.getResources().getColor(R.color.color_33));
            }
        }
    }
    /**
     * Every EditText that received a watcher, in creation order; this class adds to it but does
     * not remove from it.
     */
    List<EditText> listEdits = new ArrayList<>();
    /**
     * Builds a JSON array of {name, content}: name and ID first from the public fields, then one
     * entry per row in data order.
     */
    public String getJson(){



        // Separate try blocks mean a JSONException while adding the two header entries or any one
        // row skips only that part.
        JSONArray array = new JSONArray();

        JSONObject name = new JSONObject();
        try {
            name.put("name","*姓名");
            name.put("content",this.name);
            array.put(name);

            JSONObject identityCode = new JSONObject();
            identityCode.put("name","*身份证号");
            identityCode.put("content",this.identityCode);
            array.put(identityCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (SheetBean item : getData()) {
            JSONObject json = new JSONObject();
            // Example: key "实发金额" becomes name "*实发金额" and its value is stored in realityMoney,
            // while a key without "金额" keeps its name as is; a null value is sent as "".
            String msg = item.key;
            String value = item.value == null ? "" : item.value;
            try {
                json.put("name",msg+"");
                if(msg.contains("金额")){
                    // Overwrites the plain name put just above with the asterisk-prefixed one.
                    json.put("name","*"+msg);

                    if(msg.contains("实发")){
                        realityMoney = value;
                    }

                    if(msg.contains("应发")){
                        shouldMoney = value;
                    }

                }
                json.put("content",value);

                array.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        // Header entries come first, then rows in getData order.
        return array.toString();
    }

    public void setCallback(Callback callback ){
        this.callback = callback;
    }

    public interface Callback{
        void onSelectChange();
    }

}
