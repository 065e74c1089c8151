/*
 * Builds the commissioner's work tab. It holds a button grid whose single item opens the
 * data-export screen, a member row that opens the member library, and a member count that is
 * refreshed from the server each time the fragment resumes. initView wires up the views, and
 * onResume sends the count request; its callback writes the total into the count text.
 */
package com.garvenex.activity.commissioner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.company.me.ExportDetailActivity;
import com.garvenex.activity.company.me.MemberLibrayActivity;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.MeTotalBean;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.view.AverageButtonImgView;

import java.util.ArrayList;
import java.util.List;

public class CommissionerWorkFragment extends BaseFragment {
    @BindView(R.id.averageBtnView3)
    AverageButtonImgView averageButtonImgView3;
    @BindView(R.id.tv_count_vip)
    TextView tvCountVip;
    List<AverageButtonImgView.Item> staffData = new ArrayList<>();
    UserController controller = new UserController();

    @Override
    public void initView(final View view) {
        ButterKnife.bind(CommissionerWorkFragment.this, view);
        // The list is rebuilt on each initView call, so repeating the call does not add the export
        // item twice.
        staffData = new ArrayList<>();
        AverageButtonImgView.Item item = new AverageButtonImgView.Item("导数据", getBitmap(R.drawable.ic_export_data));
        Intent intent = new Intent(activity, ExportDetailActivity.class);
        intent.putExtra("title", "导数据");
        // Opens the export screen in its empty state, with the same title as the button.
        intent.putExtra("empty", true);
        item.intent = intent;
        staffData.add(item);
        averageButtonImgView3.setBottomStyle(15, R.color.color_565566);
        // Lays out the grid in three columns even though it holds only one item.
        averageButtonImgView3.fixedCount = 3;
        averageButtonImgView3.fillData(staffData);
        averageButtonImgView3.setShowGridLine(false);
        averageButtonImgView3.setCallBack(new AverageButtonImgView.CallBack() {
            @Override
            public void OnItemClick(int position, AverageButtonImgView.Item item) {
                // Items without an intent are ignored. The single item here always has one.
                if (item.intent != null) {
                    redirectActivity(item.intent, false);
                }
            }
        });
        view.findViewById(R.id.ll_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectActivity(MemberLibrayActivity.class, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the count updates after returning from the member or export
        // screen.
        controller.getMeCountTotal(callback);
    }

    ResponseCallback<MeTotalBean> callback = new ResponseCallback<MeTotalBean>() {
        @Override
        public void onSuccess(MeTotalBean data) {
            // Concatenation converts getUserSum to text. An error leaves the previous value on
            // screen.
            tvCountVip.setText(data.getUserSum() + "");
        }

        @Override
        public void onError(String msg) {

        }
    };

    public Bitmap getBitmap(int id) {
        // Decodes a new bitmap from the drawable resource on every call.
        return BitmapFactory.decodeResource(getResources(), id);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_commissioner_work;
    }
}
