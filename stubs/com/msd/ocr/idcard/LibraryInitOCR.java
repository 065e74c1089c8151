// Stand-in for the MSD ID-card OCR engine: there is no OCR engine here, so a scan reports no recognition and no
// result comes back.
package com.msd.ocr.idcard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class LibraryInitOCR {

    public static void initOCR(Context context) {
        Log.d("LibraryInitOCR", "initOCR: 没有识别引擎");
    }

    public static void startScan(Activity activity, Bundle bundle) {
        Toast.makeText(activity, "无法识别身份证，请手动输入", Toast.LENGTH_SHORT).show();
    }
}
