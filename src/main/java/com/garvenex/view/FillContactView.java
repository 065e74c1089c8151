/*
 * Shows contact people as rows of two "name: phone" entries parsed from a JSON array string, and
 * hides itself when the string is empty or cannot be parsed. fillData inflates one row per pair
 * below the header that the constructor inflated, and reports true only when it hid the view.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.utils.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FillContactView extends LinearLayout{
    View view;
    Context context;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    public FillContactView(Context context,AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.context =  context;
        LayoutInflater.from(context).inflate(R.layout.header_fill_contanct,this);
    }

    /**
     * Returns true when the view was hidden. A valid but empty array adds no rows, returns false
     * and leaves visibility as it was.
     */
    public boolean fillData(String contactPeople){
        JSONArray jsonArray = null;
        if(TextUtils.isEmpty(contactPeople)){
            setVisibility(GONE);
            return true;
        }
        try {
            jsonArray = new JSONArray(contactPeople);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray==null){
            setVisibility(GONE);
            return true;
        }
        // Each pass consumes two entries, because the inner i++ moves on to the right-hand entry.
        // Three contacts give rows (0,1) and (2), and the last row's right cell is made INVISIBLE
        // so it keeps its space.
        for(int i = 0;i<=jsonArray.length()-1;i++){
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            String name = jsonObject.optString("name");
            String phone = jsonObject.optString("phone");
            view = LayoutInflater.from(context).inflate(R.layout.fill_contanct_layout,null);
            addView(view);
            // Rebinding points tvLeft and tvRight at the row just inflated, so the setText calls
            // below write into that row rather than an earlier one.
            ButterKnife.bind(this,view);
            tvLeft.setText(name + ": " + phone);
            i++;
            if (i > jsonArray.length()-1){
                tvRight.setVisibility(INVISIBLE);
                break;
            }
            jsonObject = jsonArray.optJSONObject(i);
            name = jsonObject.optString("name");
            phone = jsonObject.optString("phone");
            tvRight.setText(name + ": " + phone);
        }
        return false;
    }
    /**
     * Counts every direct child, including whatever the constructor's header inflation added, not
     * only contact rows.
     */
    public int getViewCount(){
       return getChildCount();
    }
}
