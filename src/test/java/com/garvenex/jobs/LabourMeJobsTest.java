/*
 * Walks the LABOUR role's profile screen: from the main screen's me tab into
 * PersonalLaborActivity, then a nickname edit through a dialog, then an avatar change through the
 * album picker. Results are checked in UserSharedPreferencesUtil, which the screen updates after
 * the server accepts a change. A second activity built from the same intent shows that the stored
 * values are read back.
 */
package com.garvenex.jobs;

import static com.garvenex.TestSupport.idleUntil;
import static com.garvenex.TestSupport.tap;
import static com.garvenex.TestSupport.tapTab;
import static com.garvenex.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.TestSupport;
import com.garvenex.activity.MainActivity;
import com.garvenex.activity.company.PersonalLaborActivity;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Me tab (我的, LABOUR): the profile screen in activity/company. */
@RunWith(RobolectricTestRunner.class)
public class LabourMeJobsTest {

    // Edit my profile: nickname (not empty), then a new avatar picked from the album
    @Test
    public void editProfile() throws Exception {
        TestSupport.login(TestSupport.LABOUR);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 4 of the bottom navigation is the me tab.
        tapTab(main.findViewById(R.id.nav_view), 4);
        tap(main.findViewById(R.id.rl_company_head));
        // The intent is kept so a second instance of the profile screen can be built from it
        // later.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PersonalLaborActivity a = Robolectric.buildActivity(PersonalLaborActivity.class, intent).setup().get();
        assertEquals("陈总", ((TextView) a.findViewById(R.id.tv_nick)).getText().toString());

        tap(a.findViewById(R.id.ll_nick));
        // Confirming with an empty field is rejected with a toast, and the dialog stays open for
        // the next input.
        tap(TestSupport.dialog().findViewById(R.id.tv_bt));
        assertEquals("请输入昵称", toast());
        ((EditText) TestSupport.dialog().findViewById(R.id.et_label66)).setText("老陈");
        tap(TestSupport.dialog().findViewById(R.id.tv_bt));
        // The saved userInfo JSON is polled until it holds the new nickname, which shows the
        // server round trip has finished.
        idleUntil(() -> UserSharedPreferencesUtil.getString(a, "userInfo").contains("老陈"));
        PersonalLaborActivity again = Robolectric.buildActivity(PersonalLaborActivity.class, intent).setup().get();
        assertEquals("老陈", ((TextView) again.findViewById(R.id.tv_nick)).getText().toString());

        tap(again.findViewById(R.id.ll_header));
        // The album entry is found by its label in get_pic rather than by a fixed position, so
        // reordering the array keeps the test working.
        int album = Arrays.asList(again.getResources().getStringArray(R.array.get_pic)).indexOf(again.getString(R.string.xiangce));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(album);
        // The picker is started for a result; its intent is needed to route the fake result back.
        Intent picker = shadowOf(again).getNextStartedActivityForResult().intent;
        File photo = new File(again.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 200x200 PNG is written so the upload step has a decodable image file.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        // Delivers the picked image as the picker would, using request code 1004 and the item list
        // under extra_result_items.
        shadowOf(again).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(item))));
        idleUntil(() -> UserSharedPreferencesUtil.getString(again, "avatarUrl").length() > 0);
        // Waits for a toast from the upload step; the earlier nickname toast is excluded so a
        // stale toast cannot satisfy the wait.
        idleUntil(() -> toast() != null && !toast().equals("请输入昵称"));
        assertTrue(UserSharedPreferencesUtil.getString(again, "avatarUrl").startsWith("http"));
    }
}
