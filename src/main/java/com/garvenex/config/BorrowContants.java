/*
 * Maps borrow status codes to drawable ids when the class loads; getValue returns the
 * pending-approval icon for any code without an entry, including 3, which is absent.
 */
package com.garvenex.config;

import com.garvenex.R;

import java.util.HashMap;
import java.util.Map;

public class BorrowContants {
    static Map<Integer, Integer> map = new HashMap<>();
    static {
        map.put(0, R.drawable.ic_pending_approve);//待审批
        map.put(1,R.drawable.ic_pending_pay);//待打款
        map.put(2, R.drawable.ic_reject2);//打款失败
        map.put(4, R.drawable.ic_received);//已领取
    }
    public static int getValue(int key) {

        // The key is checked first because unboxing the null that get returns for a missing key
        // would throw.
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return R.drawable.ic_pending_approve;
    }
}
