/*
 * Displays a list of cities as a vertical stack of rows, three names per row, and reports a tapped
 * name through Callback. Callers set beanList and then call refreshView, which rebuilds all rows;
 * each shown name gets its own Listener holding that name.
 */
package com.garvenex.activity.company;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.city.CityBean;

import java.util.List;

public class CityView extends LinearLayout {
	Callback callback;
	Context context;
	List<CityBean> beanList;
	
	public void setCallback(Callback callback) {
		this.callback = callback;
	}
	
	public CityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		this.context = context;
	}
	
	// Lays the cities out three per row
	public void refreshView() {
		// Clearing first means a null or empty list leaves the view blank rather than showing
		// stale rows.
		removeAllViews();
		if (beanList == null || beanList.size() <= 0) {
			return;
		}
		// Example: 7 cities give rows starting at 0, 3 and 6; the last row shows only its first
		// label and hides the other two.
		for (int i = 0; i < beanList.size(); i += 3) {
			// Inflated with no parent, then attached to this layout by addView at the end of each
			// pass.
			View view = LayoutInflater.from(context).inflate(R.layout.view_city, null);
			TextView tv_city1 = (TextView) view.findViewById(R.id.tv_city1);
			TextView tv_city2 = (TextView) view.findViewById(R.id.tv_city2);
			TextView tv_city3 = (TextView) view.findViewById(R.id.tv_city3);
			tv_city1.setText(beanList.get(i).getName());
			tv_city1.setOnClickListener(new Listener(beanList.get(i).getName()));
			if (i + 1 < beanList.size()) {
				tv_city2.setText(beanList.get(i + 1).getName());
				tv_city2.setOnClickListener(new Listener(beanList.get(i + 1).getName()));
			} else {
				tv_city2.setVisibility(GONE);
			}
			if (i + 2 < beanList.size()) {
				tv_city3.setText(beanList.get(i + 2).getName());
				tv_city3.setOnClickListener(new Listener(beanList.get(i + 2).getName()));
			} else {
				tv_city3.setVisibility(GONE);
			}
			addView(view);
		}
	}
	
	public class Listener implements OnClickListener {
		String city;
		
		public Listener(String city) {
			this.city = city;
		}
		
		@Override
		public void onClick(View v) {
			// callback is read at tap time, so one set after refreshView still receives taps; with
			// none set, taps do nothing.
			if (callback != null) {
				callback.onItemSelect(city);
			}
		}
	}
	
	public interface Callback {
		void onItemSelect(String cityItem);
	}
}
