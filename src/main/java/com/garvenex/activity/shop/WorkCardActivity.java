/*
 * Shows the signed-in user's work card (name, phone, avatar, a role badge and a code image read
 * from preferences) and lets the user save it as a picture. setView inflates and binds the layout
 * and fills it from the cached user. onCreate then asks the server for fresh data, and those
 * callbacks overwrite the phone and load the avatar. Saving draws the card view over a blue
 * background and passes the bitmap to CodeHelp.sharePic.
 */
package com.garvenex.activity.shop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.UserBaseBean;
import com.garvenex.bean.UserBean;
import com.garvenex.config.AppContants;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.UserSharedPreferencesUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class WorkCardActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.ll_card_view)
    View cardView;
    @BindView(R.id.tv_save)
    View saveView;

    UserController controller = new UserController();
    /**
     * Replaces the cached phone once the base-info request returns; on error the cached value
     * stays.
     */
    ResponseCallback<UserBaseBean> UserBaseCall = new ResponseCallback<UserBaseBean>() {
        @Override
        public void onSuccess(UserBaseBean data) {
            tvPhone.setText(data.getPhone());
        }

        @Override
        public void onError(String message) {

        }
    };
    /**
     * Loads the avatar from the returned head image URL; on error the header keeps its layout
     * default.
     */
    ResponseCallback<UserBean> infoCall = new ResponseCallback<UserBean>() {
        @Override
        public void onSuccess(UserBean data) {

            GlideUitl.load(activity, data.getHeadImgUrl(), ivHeader);
        }

        @Override
        public void onError(String message) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle and saveView must already be bound here, otherwise these calls throw a
        // NullPointerException.
        tvTitle.setText("邀请码");
        controller.getBaseUserInfo(getUser_2().getUserId(), UserBaseCall);
        initCode();

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReadWritePermission();
                // The card is captured from the live cardView, so the saved picture shows whatever
                // the callbacks have filled in by the time of the click.
                Bitmap bitmap = Bitmap.createBitmap(ScreenUtil.getScreenWidth(activity), ScreenUtil.dp2px(643), Bitmap.Config.ARGB_8888);
                Canvas mCanvas = new Canvas(bitmap);
                mCanvas.drawColor(getResources().getColor(R.color.blue_color));
                Bitmap cardBitmap = CodeHelp.convertViewToBitmap(cardView);
                //sRect矩形定义了要画的位图区域，drst矩形定义了位图要画在的地方
                Rect drst = new Rect();
                int left = ScreenUtil.dp2px(15);
                int top = ScreenUtil.dp2px(40);
                int right = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(15);
                int bottom = ScreenUtil.dp2px(726);
                drst.set(left, top, right, bottom);
                Rect sRect = new Rect();
                // Both rectangles share the 15dp side margins and the 726dp bottom, but the source
                // starts at 15dp and the destination at 40dp. A 711dp-tall slice of the card is
                // therefore scaled into 686dp and moved down.
                sRect.set(left, ScreenUtil.dp2px(15), right, bottom);
                mCanvas.drawBitmap(cardBitmap, sRect, drst, null);
                CodeHelp.sharePic(bitmap, AppContants.IMG_DIR + "/card.jpg");
                showToast("已保存");
            }
        });
    }


    private void initCode() {

        // The code image is stored as a Base64 string under the "code" key; if the bytes are not
        // an image, decodeByteArray returns null and the ImageView stays empty.
        byte[] mBitmapByte = Base64.decode(UserSharedPreferencesUtil.getString(activity, "code"), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(mBitmapByte, 0, mBitmapByte.length);
        initView(bitmap);
    }

    private void initView(Bitmap bitmap) {
        ivCode.setImageBitmap(bitmap);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_work_card);
        ButterKnife.bind(this);
        fillData();
        requestReadWritePermission();
    }


    void fillData() {
        new UserController().getUserInfo(getUser_2().getUserId(), activity, infoCall);
        tvName.setText(getUser_2().getName());
        tvPhone.setText(getUser_2().getPhone());
        // Only the PROXYER status switches the label to "招聘专员" with the yellow badge; other
        // statuses keep the layout's text and style.
        if (getUser_2().getStatus() == UserTypeContancts.PROXYER) {
            tvIdentity.setText("招聘专员");
            tvIdentity.setBackgroundResource(R.drawable.shape_bt_yellow_alph20);
            tvIdentity.setTextColor(getResources().getColor(R.color.yellow_color1));
        }

    }
}
