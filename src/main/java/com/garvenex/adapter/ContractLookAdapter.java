/*
 * Renders a grouped selection list in which type-6 rows are group headers and type-8 rows are the
 * members under them, each with a selection circle while isShowSelectView is on. convert paints
 * each circle from the bean's isSelect flag and mirrors that flag into selectList. Tapping a
 * header flips it and copies its state onto the member rows that follow it, up to the next
 * non-member row. Tapping a member flips it and updates the headSelectCount of the header stepHead
 * rows above it. After either tap the affected rows are redrawn and the optional Callback is told;
 * getSelectArr and filterHeaderSelect read selection from the beans themselves, not from
 * selectList.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.TextUtils;

import java.util.HashSet;
import java.util.List;

public class ContractLookAdapter extends BaseMultiItemQuickAdapter<PositionManageBean, BaseViewHolder> {

    /**
     * Listener told after every selection tap; when it is null the taps still change the beans but
     * nobody is notified.
     */
    Callback callback;

    public void setCallback(Callback c){
        callback=c;
    }


    public Activity activity;

    //是否显示选择按钮
    public boolean isShowSelectView = false;

    public String status;
    public String jobId;
    public int type;
    /**
     * convert adds and removes beans here only as rows are bound, so it covers only rows that have
     * been drawn; the two query methods scan getData instead.
     */
    public HashSet<PositionManageBean> selectList = new HashSet<>();

    public ContractLookAdapter(List<PositionManageBean> datas) {
        super(datas);
        // View type 6 is a group header and type 8 a member row; each bean's getItemType picks
        // which of the two layouts it gets.
        addItemType(6, R.layout.item_header_schedule);
        addItemType(8, R.layout.item_user);

    }


    @Override
    protected void convert(BaseViewHolder helper, PositionManageBean item) {
        if (helper.getItemViewType() == 6) {
            if (isShowSelectView) {
                helper.setVisible(R.id.iv_header_select, View.VISIBLE);
              View view= helper.getView(R.id.iv_header_select);
                // Adding a bean already in the HashSet, or removing one that is absent, changes
                // nothing, so binding the same row again leaves the set as it was.
                if (item.isSelect) {
                    view.setBackgroundResource(R.drawable.shape_circle_blue);
                    selectList.add(item);
                } else {
                    view.setBackgroundResource(R.drawable.shape_circle_white);
                    selectList.remove(item);
                }

                // A fresh listener is attached on each bind so that it holds the bean now shown in
                // this recycled row.
                helper.setOnClickListener(R.id.ll_schedule, new HeaderListener(view, item));
            } else {
                helper.setVisible(R.id.iv_header_select, View.GONE);
            }

            if (item.isSpaceView) {
                helper.setVisible(R.id.item_space, View.VISIBLE);
            } else {
                helper.setVisible(R.id.item_space, View.GONE);
            }
            helper.setText(R.id.tv_name, item.formatDate);
        } else {
            ImageView view = helper.getView(R.id.iv_header);
            GlideUitl.load(MyApplication.getContext(), item.getHeadImgUrl(), view);
            helper.setText(R.id.tv_name, item.getUserName());

            if (isShowSelectView) {
                helper.setVisible(R.id.iv_select, View.VISIBLE);
                View view1= helper.getView(R.id.iv_select);

                if (item.isSelect) {
                    view1.setBackgroundResource(R.drawable.shape_circle_blue);

                    selectList.add(item);


                } else {
                    view1.setBackgroundResource(R.drawable.shape_circle_white);
                    selectList.remove(item);
                }
                helper.setOnClickListener(R.id.ll_people, new Listener(view1,item));
            } else {
                helper.setVisible(R.id.iv_select, View.GONE);

            }


         // The divider is hidden only on the last data row; for example, with 10 beans the bean at
         // index 9 gets an invisible line and indexes 0 to 8 keep a visible one.
         int additionLast = getItemPosition(item);



            if(additionLast==getData().size()-1){
                helper.setVisible(R.id.line_view,View.INVISIBLE);
            }else {
                helper.setVisible(R.id.line_view,View.VISIBLE);
            }

        }


    }

    /**
     * Joins the job apply ids of selected beans with commas and skips beans whose id is empty; for
     * example, selected ids 11 and 12 give "11,12", and no selection gives an empty string.
     */
    public String getSelectArr() {
        StringBuffer ids = new StringBuffer();
        int count=0;

        for (PositionManageBean data : getData()) {
            if (TextUtils.isEmpty(data.getJobApplyId())) {
                continue;
            }
            if (data.isSelect) {
                ids.append(data.getJobApplyId());
                count++;
                ids.append(",");
            }
        }
        LogUtil.d("ids count="+count);
        // The buffer ends in a comma only if at least one id was appended, so the last character
        // is dropped only in that case.
        if(ids.toString().contains(",")) {
            return ids.deleteCharAt(ids.toString().length() - 1).toString();
        }
       return ids.toString();
    }
    /**
     * Returns a new set of the selected member beans; headers are left out even when selected, and
     * the local selectList hides the field of the same name.
     */
    public HashSet<PositionManageBean> filterHeaderSelect(){
        HashSet<PositionManageBean> selectList = new HashSet<>();
        for (PositionManageBean data : getData()) {
            if (data.getItemType() != 8) {
                continue;
            }
            if (data.isSelect) {
                selectList.add(data);
            }
        }
        return selectList;
    }

    class HeaderListener implements View.OnClickListener {
        PositionManageBean bean;
        View statusImageView;

        public HeaderListener(View statusImageView, PositionManageBean bean) {
            this.statusImageView = statusImageView;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            if (bean.isSelect) {
                bean.isSelect = false;
            } else {
                bean.isSelect = true;
            }

            // getItemPosition gives the bean's index in the data list, without the adapter's
            // header views.
            int headerPosition = getItemPosition(bean);
            int maxPositon = headerPosition;

            //选择头部后联动所有的子部
            if(bean.getItemType()!=8) {
                for (int i = headerPosition; i < getData().size(); ) {
                    i++;
                    if(i>=getData().size()){
                        maxPositon=i-1;
                        break;
                    }
                    PositionManageBean childModel = getData().get(i);
                    if (childModel.getItemType() != 8) {
                        maxPositon=i;
                        break;
                    } else {
                        childModel.isSelect = bean.isSelect;
                    }
                }
                // Selecting all sets the count to headSumCount and clearing all sets it to 0,
                // matching the per-member increments made in Listener.
                bean.headSelectCount = bean.isSelect ? bean.headSumCount : 0;
            }


            // When the adapter has header views, the header and its member rows are refreshed,
            // shifted by the number of header views.
            if(getHeaderLayoutCount()>0){
                notifyItemRangeChanged(headerPosition + getHeaderLayoutCount(), maxPositon - headerPosition + 1);
            }else{
                // With no header views, any header that has rows after it makes maxPositon larger
                // than its own index, so the whole list is redrawn; a header that is the last row
                // takes the else branch.
                if (maxPositon > headerPosition) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeChanged(headerPosition, maxPositon - 1);
                }
            }

            if(callback!=null){
                callback.onSelectChange();
            }

        }
    }

    class Listener implements View.OnClickListener {

        PositionManageBean bean;
        View statusImageView;

        public Listener(View statusImageView, PositionManageBean bean) {
            this.statusImageView = statusImageView;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (bean.isSelect) {
                bean.isSelect = false;
            } else {
                bean.isSelect = true;
            }

            int adapterPosition = getItemPosition(bean);
            // stepHead is the member's distance from its header; for example, a member at index 7
            // with stepHead 2 belongs to the header at index 5.
            int headerPosition=  adapterPosition-bean.stepHead;//head

            PositionManageBean headBean = getData().get(headerPosition);
            int count = headBean.headSelectCount;

            if (bean.isSelect) {
                count++;
            } else {
                count--;
            }

            headBean.headSelectCount=count;
            // The count is held at zero so that deselecting cannot push it negative.
            if( headBean.headSelectCount<0){
                headBean.headSelectCount=0;
            }
            // The header shows as selected only when every member is selected; for example, 3 of 3
            // sets it, and 2 of 3 clears it.
            if (headBean.headSelectCount == headBean.headSumCount) {
                headBean.isSelect = true;
            } else {
                headBean.isSelect = false;
            }


            // When the adapter has header views, the member's redraw index is moved one place past
            // the data index.
            if(getHeaderLayoutCount()>0){
                adapterPosition++;
                notifyItemChanged(adapterPosition);
            }else{
                notifyItemChanged(adapterPosition);
            }
            // Redraws the group header, stepHead rows above the member position that was just
            // redrawn.
            notifyItemChanged(adapterPosition - bean.stepHead);


            if(callback!=null){
                callback.onSelectChange();
            }
        }
    }

    public  interface  Callback{
        void  onSelectChange();
    }


}
