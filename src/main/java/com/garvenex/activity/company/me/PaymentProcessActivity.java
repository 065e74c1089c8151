/*
 * Shows the amount passed as the "money" extra next to a payment code image. Tapping the save text
 * writes that image to pay_code.jpg under the app's image directory.
 */
package com.garvenex.activity.company.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.AppContants;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.TextUtils;

public class PaymentProcessActivity extends BaseActivity {
	@BindView(R.id.tv_amount)
	TextView tvAmount;
	@BindView(R.id.tv_save)
	TextView tvSave;


	@BindView(R.id.iv_pay_code)
	ImageView ivCode;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("打款流程");
		String money = getIntent().getStringExtra("money");

		tvAmount.setText(money);
		tvSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The bitmap is drawn from the ImageView as it is displayed. An empty path
				// returned by sharePic counts as a failed save and asks the user to grant
				// read-write permission.
				Bitmap bitmap = CodeHelp.convertViewToBitmap(ivCode);

				String str = CodeHelp.sharePic(bitmap, AppContants.IMG_DIR + "/pay_code.jpg");

				if (!TextUtils.isEmpty(str)) {
					showToast("已保存到相册");

				} else {
					showToast("请打开APP 的读写权限");

				}
			}
		});

	}

	@Override
	protected void setView() {
		setContentView(R.layout.activity_payment_process);
		ButterKnife.bind(this);
		// Read-write permission is requested as soon as the layout is bound, before any save can
		// happen.
		requestReadWritePermission();
	}
}
