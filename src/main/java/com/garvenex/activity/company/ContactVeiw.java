/*
 * Builds a vertical list of contact rows, each inflated from one layout with a name label and a
 * phone label that is kept hidden. Tapping a row dials that row's number through
 * AppUtils.callPhone. Rows can be appended one at a time, or rebuilt from a JSON array of objects
 * carrying name and phone keys.
 */
package com.garvenex.activity.company;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactVeiw extends LinearLayout {
    public boolean isFinish;

    public ContactVeiw(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Appends one row without clearing earlier ones, so repeated calls grow the list.
     */
    public void fillData(String name,String phone){
            View view= LayoutInflater.from(getContext()).inflate(R.layout.contact_view,null);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        tvName.setText(name);
        tvPhone.setText(phone);
        tvPhone.setVisibility(GONE);
        ContactVeiw.CallPhon callPhon=new ContactVeiw.CallPhon(phone);
        view.setOnClickListener(callPhon);
        addView(view);


    }

    public void fillData(String contact) {
        // Clears old rows first. If the string is not a valid JSON array, the parse fails, array
        // stays null and the view is left empty.
        removeAllViews();

        JSONArray array = null;
        try {
            array = new JSONArray(contact);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // optString gives an empty string when a key is absent, so the row still appears, with
            // blank text.
            String name = object.optString("name");
            String phone = object.optString("phone");
            View view = LayoutInflater.from(getContext()).inflate(R.layout.contact_view, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvPhone = view.findViewById(R.id.tv_phone);
            tvPhone.setVisibility(GONE);
            tvName.setText(name);
            tvPhone.setText(phone);
            ContactVeiw.CallPhon callPhon=new ContactVeiw.CallPhon(phone);
            view.setOnClickListener(callPhon);
            addView(view);

        }

    }


    class CallPhon implements OnClickListener {
        String phone;

        public CallPhon(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {

            // Casts the context to Activity, so this view must be inflated in an Activity. Any
            // other context throws ClassCastException on tap.
            AppUtils.callPhone(phone, (Activity) getContext());
        }
    }


}
