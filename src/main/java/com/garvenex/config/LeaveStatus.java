/*
 * Maps leave-request status codes 0 to 3 (pending, agreed, rejected, cancelled) to a display style
 * made of a background drawable, a text color and a label. The int constants name the same codes
 * that are used as map keys.
 */
package com.garvenex.config;

import com.garvenex.R;

import java.util.HashMap;
import java.util.Map;

public class LeaveStatus {
    public static int CHECK_PENDING = 0;//待审核
    public static int AGREE = 1;//同意
    public static int REJECT = 2;//驳回
    public static int CANCEL = 3;//取消

    public static Map<Integer, StatusItem> map = new HashMap<>();

    static {
        StatusItem item = new StatusItem();
        item.txtColor = R.color.blue_color;
        item.shapeBg = R.drawable.blue_stroke_0radius;
        item.txt = "待审核";
        map.put(0, item);


        StatusItem item1 = new StatusItem();
        item1.txtColor = R.color.green2_color;
        item1.shapeBg = R.drawable.green_stroke_0radius;
        item1.txt = "已同意";
        map.put(1, item1);

        StatusItem item2 = new StatusItem();
        item2.txtColor = R.color.yellow_color1;
        item2.shapeBg = R.drawable.orige_stroke_0radius;
        item2.txt = "已驳回";
        map.put(2, item2);

        StatusItem item3 = new StatusItem();
        item3.txtColor = R.color.color_bc;
        item3.shapeBg = R.drawable.gray_stroke_0radius;
        item3.txt = "已取消";
        map.put(3, item3);
    }

    /**
     * Returns null for any code other than 0–3, so callers must check the result before reading
     * its fields.
     */
    public static StatusItem getStatus(int key) {
        return map.get(key);
    }


    /**
     * shapeBg and txtColor hold resource ids, not color values, so txtColor must be resolved
     * through the app's resources before it is used as a color.
     */
    public static class StatusItem {
        public int shapeBg;
        public int txtColor;
        public String txt;
    }
}
