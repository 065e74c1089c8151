/*
 * Binds a flat list of PositionManageBean rows into a grouped RecyclerView list. Header rows of
 * item types 1, 2 and 6 (shop, assembly group, shift) are each followed by member rows of type 3,
 * and type 7 rows show an assembly time and place. How a member row looks depends on the
 * adapter-wide status string and on flags the owner sets on the public fields. When
 * isShowSelectView is true, HeaderListener copies a header's selection to the member rows after
 * it, and Listener keeps the header's headSelectCount in step with its members; both then notify
 * the Callback. getSelectArr, filterHeaderSelect and getSelectCount read the isSelect flags
 * straight from the data list.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.config.AppContants;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomApplyMenu;
import com.garvenex.view.FactoryUnitParentView;

import java.util.HashSet;
import java.util.List;

/**
 * 查看全部
 **/
public class LookAllAdapter extends BaseMultiItemQuickAdapter<PositionManageBean, BaseViewHolder> {
    /**
     * The phone, map, dialog and history listeners all pass this to AppUtils, AlertDialog or
     * BottomApplyMenu; the constructor does not set it, so the owner assigns it directly.
     */
    public Activity activity;
    /**
     * Read only by setStatus, where type 1 together with isLabourStation sets a phone listener
     * instead of writing the price text.
     */
    public int type;

    public boolean hasGarySpace; //是否有灰色分割空间
    /**
     * convert and setStatus both switch on this string, and a Java switch on a null String throws
     * NullPointerException, so it needs a value before member rows are bound.
     */
    public String status;
    public String jobId;

    /**
     * When false, no selection listeners are attached, and type 2 rows give their time and address
     * a 15dp left margin instead of leaving room for the marker.
     */
    public boolean isShowSelectView; //是否显示选择按钮

    /**
     * convert adds or removes each row it binds according to isSelect, so the set reflects only
     * rows bound while selection was shown; the click listeners change isSelect but never touch
     * this set.
     */
    public HashSet<PositionManageBean> selectList = new HashSet<>();
    /**
     * Optional; each listener checks for null before calling onSelectChange.
     */
    Callback callback;
    /**
     * Created on the first history tap and reused for every later one.
     */
    BottomApplyMenu applyMenu;
    /**
     * Required, together with the bean's contract flag, before the contract icon is shown;
     * setStatus also reads it.
     */
    public boolean isLabourStation;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Registers one layout per item type; convert binds type 3, and any type without its own case,
     * with the member-row code.
     */
    public LookAllAdapter(List<PositionManageBean> data) {
        super(data);
        addItemType(1, R.layout.item_header_shop);
        addItemType(2, R.layout.item_collection_group);
        addItemType(6, R.layout.item_header_schedule);
        addItemType(5, R.layout.item_header_address);
        addItemType(7, R.layout.collection_time);
        addItemType(3, R.layout.sign_item);

    }

    @Override
    protected void convert(BaseViewHolder holder, PositionManageBean item) {
        // Holders are recycled, so most branches set both outcomes of a condition (visible or
        // gone, blue or white). Without this, a row would keep state from whichever row was bound
        // into the holder before.
        switch (item.getItemType()) {
            default:
            case 3:
                ImageView imageView = holder.getView(R.id.iv_header);
                GlideUitl.load(MyApplication.getContext(), item.getHeadImgUrl(), imageView);
                holder.setText(R.id.tv_name, item.getUserName());

                View tvPhone = holder.getView(R.id.tv_phone);
                TextView tvUnit = holder.getView(R.id.tv_unit);
                TextView tvInformation = holder.getView(R.id.tv_information);
                TextView tvBottomInfo = holder.getView(R.id.tv_bottom_info);
                TextView tvBottomInfo2 = holder.getView(R.id.tv_bottom_info2);
                tvInformation.setText(item.describeInfo);
                FactoryUnitParentView factoryView = holder.getView(R.id.factory_view);
                LinearLayout llPeople = holder.getView(R.id.ll_people);
                // The top margin is reset to 12dp on every bind rather than relying on the
                // layout's own value.
                LinearLayout.LayoutParams peopleParams = (LinearLayout.LayoutParams) llPeople.getLayoutParams();
                peopleParams.topMargin = ScreenUtil.dp2px(12);
                llPeople.setLayoutParams(peopleParams);
                tvBottomInfo.setText(item.bottomDescribe);
                tvBottomInfo.setVisibility(View.VISIBLE);
                // The history badge and its click handler are set only for the sign-up and report
                // states. When the badge is hidden, the earlier click listener on ll_name is
                // cleared and ll_name made non-clickable, so taps reach ll_people again.
                if (("报名".equals(status) || "报备".equals(status)) && item.hasRetirement()) {
                    holder.setVisible(R.id.trapezoidview, View.VISIBLE);
                    holder.setOnClickListener(R.id.ll_name, new CallHistory(item));
                } else {
                    holder.setVisible(R.id.trapezoidview, View.GONE);
                    holder.setOnClickListener(R.id.ll_name, null);
                    holder.getView(R.id.ll_name).setClickable(false);
                }
                // Both are hidden here as a baseline. The status switch below shows tvBottomInfo2
                // again only for sign-up or report rows with a non-empty bottomDescribe2, and for
                // departure rows. factoryView is not shown again anywhere in this method.
                factoryView.setVisibility(View.GONE);
                tvBottomInfo2.setVisibility(View.GONE);

                // A status matching none of these cases keeps the baseline above: describeInfo as
                // the info text and the second bottom line hidden.
                switch (status) {
                    case "报名":
                    case "报备":
                        if (!TextUtils.isEmpty(item.bottomDescribe2)) {
                            tvBottomInfo2.setText("" + item.bottomDescribe2);
                            tvBottomInfo2.setVisibility(View.VISIBLE);
                        }
                        tvPhone.setOnClickListener(new CallPhone(item.getPhone()));
                        break;
                    // Onboarding and departure rows replace describeInfo with the member price in
                    // the price colour, hide the unit, and make the phone view visible.
                    case "入职":
                    case "离职":
                        tvPhone.setVisibility(View.VISIBLE);
                        tvPhone.setOnClickListener(new CallPhone(item.getPhone()));

                        // Tapping the bank mark opens the bankClick dialog.
                        if (item.isExistCard()) {
                            holder.setVisible(R.id.iv_bank_mark, View.VISIBLE);
                            holder.setOnClickListener(R.id.iv_bank_mark, bankClick);
                        } else {
                            holder.setVisible(R.id.iv_bank_mark, View.GONE);
                        }

                        // The contract icon needs both the bean's signed flag and labour-station
                        // mode; its tap opens the signClick dialog.
                        if (item.isSignContract() && isLabourStation) {
                            holder.setOnClickListener(R.id.iv_sign_contract, signClick);
                            holder.setVisible(R.id.iv_sign_contract, View.VISIBLE);
                        } else {
                            holder.setVisible(R.id.iv_sign_contract, View.GONE);
                        }

                        tvInformation.setText(item.getMemberPrice());
                        tvInformation.setTextColor(MyApplication.getContext().getResources().getColor(R.color.member_price_color));
                        // Of these two states, only departure shows the second bottom line.
                        if (status.equals("离职")) {
                            holder.setText(R.id.tv_bottom_info2, item.bottomDescribe2);
                            holder.setVisible(R.id.tv_bottom_info2, View.VISIBLE);
                        } else {
                            holder.setVisible(R.id.tv_bottom_info2, View.GONE);
                        }
                        tvUnit.setVisibility(View.GONE);
                        break;
                    case "淘汰":
                        // The bounds check means an elimination type outside 0 to length-1, such
                        // as -1, leaves describeInfo in place instead of throwing
                        // ArrayIndexOutOfBoundsException.
                        if (item.getJobEliminationType() >= 0 && item.getJobEliminationType() < AppContants.ELIMINATE_REASONS.length) {
                            tvInformation.setText(AppContants.ELIMINATE_REASONS[item.getJobEliminationType()]); //淘汰原因
                        }
                        tvInformation.setTextColor(MyApplication.getContext().getResources().getColor(R.color.el_color));
                        holder.setVisible(R.id.tv_bottom_info2, View.GONE);
                        tvUnit.setVisibility(View.GONE);
                        break;
                }


                // The marker colour follows isSelect, and selectList is brought in line with it at
                // the same time. Tapping ll_people toggles the row through Listener.
                if (isShowSelectView) {
                    holder.setVisible(R.id.iv_select, View.VISIBLE);
                    View sView = holder.getView(R.id.iv_select);
                    if (item.isSelect) {
                        sView.setBackgroundResource(R.drawable.shape_circle_blue);
                        selectList.add(item);
                    } else {
                        sView.setBackgroundResource(R.drawable.shape_circle_white);
                        selectList.remove(item);
                    }
                    holder.setOnClickListener(R.id.ll_people, new Listener(sView, item));
                } else {
                    holder.setVisible(R.id.iv_select, View.GONE);
                }
                // getItemPosition gives the index in the data list, so with 5 items only the row
                // at index 4 hides its divider. INVISIBLE keeps the divider's space, while GONE
                // would remove it.
                if (getItemPosition(item) == getData().size() - 1) {
                    holder.setVisible(R.id.line_view, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.line_view, View.VISIBLE);
                }
                break;
            // A shop header follows the same selection pattern as member rows. The difference is
            // that its tap goes to HeaderListener, which also changes the members after it.
            case 1:
                if (isShowSelectView) {
                    holder.setVisible(R.id.iv_header_select, View.VISIBLE);
                    View sView = holder.getView(R.id.iv_header_select);
                    if (item.isSelect) {
                        sView.setBackgroundResource(R.drawable.shape_circle_blue);
                        selectList.add(item);
                    } else {
                        sView.setBackgroundResource(R.drawable.shape_circle_white);
                        selectList.remove(item);
                    }
                    holder.setOnClickListener(R.id.ll_shop_select, new HeaderListener(sView, item));
                } else {
                    holder.setVisible(R.id.iv_header_select, View.GONE);
                }
                // isSpaceView shows a gray band that separates this group from the one above.
                if (item.isSpaceView) {
                    holder.setVisible(R.id.gray_space, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.gray_space, View.GONE);
                }

                holder.setText(R.id.tv_shop_name, item.getGroupAbbreviationName());
                holder.setTag(R.id.ll_shop, item.getGroupAbbreviationName());
                break;
            // An assembly-group header shows the time and place with fixed label prefixes.
            case 2:
                TextView tvTime = holder.getView(R.id.tv_time); //集合时间
                tvTime.setText("集合时间：" + item.formatDate);
                TextView tvAddress = holder.getView(R.id.tv_address); //集合地址
                tvAddress.setText("集合点：" + item.getJobInterviewAddress());
                if (isShowSelectView) {
                    holder.setVisible(R.id.iv_header_select, View.VISIBLE);
                    View sView = holder.getView(R.id.iv_header_select);
                    if (item.isSelect) {
                        sView.setBackgroundResource(R.drawable.shape_circle_blue);
                        selectList.add(item);
                    } else {
                        sView.setBackgroundResource(R.drawable.shape_circle_white);
                        selectList.remove(item);
                    }
                    holder.setOnClickListener(R.id.ll_time_group1, new HeaderListener(sView, item));
                } else {
                    // These margins are set only in this branch; the branch that shows the marker
                    // does not set them.
                    holder.setVisible(R.id.iv_header_select, View.GONE);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvTime.getLayoutParams();
                    linearParams.leftMargin = ScreenUtil.dp2px(15);
                    tvTime.setLayoutParams(linearParams);

                    LinearLayout.LayoutParams addressParams = (LinearLayout.LayoutParams) tvAddress.getLayoutParams();
                    addressParams.leftMargin = ScreenUtil.dp2px(15);
                    tvAddress.setLayoutParams(addressParams);
                }

                holder.setText(R.id.tv_create, item.createDate);
                // Tapping navigation hands the interview address to AppUtils.goMap.
                holder.setOnClickListener(R.id.ll_navigation, new MapListener(item.getJobInterviewAddress()));

                if (item.isSpaceView) {
                    holder.setVisible(R.id.item_space, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.item_space, View.GONE);
                }
                break;
            // A shift header shows its formatted date in tv_name and has the same selection and
            // spacing handling as the other headers.
            case 6: //班次
                if (isShowSelectView) {
                    holder.setVisible(R.id.iv_header_select, View.VISIBLE);
                    View sView = holder.getView(R.id.iv_header_select);
                    if (item.isSelect) {
                        sView.setBackgroundResource(R.drawable.shape_circle_blue);
                        selectList.add(item);
                    } else {
                        sView.setBackgroundResource(R.drawable.shape_circle_white);
                        selectList.remove(item);
                    }
                    holder.setOnClickListener(R.id.ll_schedule, new HeaderListener(sView, item));
                } else {
                    holder.setVisible(R.id.iv_header_select, View.GONE);
                }
                if (item.isSpaceView) {
                    holder.setVisible(R.id.item_space, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.item_space, View.GONE);
                }
                holder.setText(R.id.tv_name, item.formatDate);
                break;
            // An assembly-time row has no selection marker; it only shows the time and place and a
            // navigation tap.
            case 7: //集合时间
                holder.setText(R.id.tv_time, "集合时间：" + item.formatDate);
                holder.setText(R.id.tv_address, "集合点：" + item.getJobInterviewAddress());
                holder.setOnClickListener(R.id.ll_navigation, new MapListener(item.getJobInterviewAddress()));
                break;
        }

    }


    /**
     * 头部选择
     */
    class HeaderListener implements View.OnClickListener {
        /**
         * onClick does not read statusImageView; the marker is redrawn when the notified rows are
         * bound again.
         */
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
            // start is the tapped row's index in the data list, and end grows as the scan below
            // moves forward.
            int start = getItemPosition(bean);
            int end = start;
            // For a header, the loop copies the new state onto each following type-3 row. It stops
            // at the next non-member row, leaving end on that row, or at the end of the list,
            // leaving end on the last index. With data [H0, M1, M2, H3], a tap on H0 sets M1 and
            // M2 and ends with end = 3; with [H0, M1, M2] it ends with end = 2.
            if (bean.getItemType() != 3) {
                for (int i = start; i < getData().size(); i++) {
                    end = i + 1;
                    if (end >= getData().size()) {
                        end = i;
                        break;
                    }
                    PositionManageBean b = getData().get(end);
                    if (b.getItemType() != 3) {
                        break;
                    }
                    b.isSelect = bean.isSelect;
                }
                // The header's count jumps to full or zero, so Listener's later increments and
                // decrements start from a value that matches its members.
                bean.headSelectCount = bean.isSelect ? bean.headSumCount : 0;
            }

            // With a header layout this row and the member rows changed by the scan above are
            // refreshed, shifted by one for the header.
            if (getHeaderLayoutCount() > 0) {//如果有头部
                notifyItemRangeChanged(start + 1, end - start + 1);
            } else {
                // Without a header layout, any scan that moved end forward refreshes the whole
                // list.
                if (end > start) {
                    LookAllAdapter.this.notifyDataSetChanged();
                } else {
                    notifyItemRangeChanged(start, end - 1);
                }
            }
            if (callback != null) {
                callback.onSelectChange();
            }
        }
    }

    /**
     * Toggles one member row, then updates the header found stepHead rows above it and sets that
     * header's own selection from the updated count.
     */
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
            int position = getItemPosition(bean);


            // stepHead is the member's distance back to its header; a member at index 5 with
            // stepHead 3 reads the header at index 2.
            PositionManageBean b = getData().get(position - bean.stepHead);
            int count = b.headSelectCount;
            if (bean.isSelect) {
                count++;
            } else {
                count--;
            }
            b.headSelectCount = count;

            // The count is clamped so that repeated deselects cannot push it below zero.
            if (b.headSelectCount < 0) {
                b.headSelectCount = 0;
            }

            // The header counts as selected only when every member is selected, for example 3 of
            // headSumCount 3. Any lower count clears it.
            if (b.headSelectCount == b.headSumCount) {
                b.isSelect = true;
            } else {
                b.isSelect = false;
            }

            // A header layout shifts adapter positions by one, so position is moved to the
            // member's adapter position. It stays shifted for the header refresh below.
            if (getHeaderLayoutCount() > 0) {
                position++;
                notifyItemChanged(position);
            } else {
                notifyItemChanged(position);
            }

            notifyItemChanged(position - bean.stepHead);
            if (callback != null) {
                callback.onSelectChange();
            }
        }
    }

    /**
     * Collects the jobApplyId of selected rows of type 3 or 8 in list order, skipping rows with an
     * empty id and ids already added. Selected ids 12, 7, 12 give "12,7"; with nothing selected
     * the result is an empty string.
     */
    public String getSelectArr() {
        StringBuffer sbf = new StringBuffer();
        for (PositionManageBean bean : getData()) {
            if (TextUtils.isEmpty(bean.getJobApplyId())) {
                continue;
            }
            // Duplicates are checked with indexOf on the built text, matching whole comma-bounded
            // ids, so an id that appears inside an earlier id, such as "1" inside "12,", is kept.
            if (bean.isSelect && ("," + sbf).indexOf("," + bean.getJobApplyId() + ",") < 0 && (bean.getItemType() == 3 || bean.getItemType() == 8)) {
                sbf.append(bean.getJobApplyId());
                sbf.append(",");
            }
        }

        // Every appended id is followed by a comma, so any non-empty result ends with one, and
        // this removes it.
        if (sbf.toString().contains(",")) {
            return sbf.deleteCharAt(sbf.toString().length() - 1).toString();
        }

        return sbf.toString();
    }

    /**
     * 过滤出被选中的员工
     */
    public HashSet<PositionManageBean> filterHeaderSelect() {
        // Reads the data list rather than selectList, so it also includes selected members that
        // were never bound to a view.
        HashSet<PositionManageBean> itemAL = new HashSet<>();
        for (PositionManageBean bean : getData()) {
            if (bean.getItemType() == 3 && bean.isSelect) {
                itemAL.add(bean);
            }
        }
        return itemAL;
    }

    /**
     * Counts selected type-3 rows. Unlike getSelectArr, it counts rows rather than distinct ids
     * and leaves out type 8.
     */
    public int getSelectCount() {
        int sumCount = 0;
        for (PositionManageBean bean : getData()) {
            if (bean.getItemType() == 3 && bean.isSelect) {
                if (bean.isSelect) {
                    sumCount++;
                }
            }
        }
        return sumCount;
    }

    /**
     * Called after every selection toggle, once the flags and notifications have been updated.
     */
    public interface Callback {
        void onSelectChange();
    }

    /**
     * The phone number is captured when the row is bound, and the tap passes it to
     * AppUtils.callPhone.
     */
    class CallPhone implements View.OnClickListener {
        String phone;

        public CallPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            AppUtils.callPhone(phone, activity);
        }
    }

    /**
     * The address is captured when the row is bound and passed to AppUtils.goMap on tap.
     */
    class MapListener implements View.OnClickListener {
        String location;

        public MapListener(String location) {
            this.location = location;
        }

        @Override
        public void onClick(View v) {
            AppUtils.goMap(activity, location);
        }
    }

    class PriceListener implements View.OnClickListener {
        PositionManageBean bean;

        public PriceListener(PositionManageBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * 根据状态设置电话点击、会员价或淘汰原因
     */
    public void setStatus(ImageView imageView, TextView memberPriceTextView, final PositionManageBean bean) {
        // For onboarding or departure in labour-station mode with type 1, only the phone listener
        // is set and the price text is left unchanged. Otherwise the price gets a per-hour suffix,
        // so a price of 25 shows as "25 元/小时". Eliminated rows use the reason table with the same
        // bounds check as convert.
        switch (status) {
            case "淘汰":
                if (bean.getJobEliminationType() >= 0 && bean.getJobEliminationType() < AppContants.ELIMINATE_REASONS.length) {
                    memberPriceTextView.setText(AppContants.ELIMINATE_REASONS[bean.getJobEliminationType()]); //淘汰原因
                }
                memberPriceTextView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.member_price_color));
                break;
            case "入职":
            case "离职":
                memberPriceTextView.setVisibility(View.VISIBLE);
                //如果是劳务工位
                if (isLabourStation && type == 1) {
                    imageView.setOnClickListener(new CallPhone(bean.getPhone()));
                } else {
                    memberPriceTextView.setText(bean.getMemberPrice() + " 元/小时");
                    memberPriceTextView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.member_price_color));
                }
                break;
            case "报名":
            case "报备":
                imageView.setOnClickListener(new CallPhone(bean.getPhone()));
                break;
        }

    }

    /**
     * 已签署劳务合同提示
     */
    View.OnClickListener signClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Shows a one-button notice that the member has signed the labour contract.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("该会员已签署劳务合同");
            builder.setOnlyPositiveButton(true);
            // The only button just dismisses the dialog.
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
    };

    /**
     * 已上传工资卡提示
     */
    View.OnClickListener bankClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Built the same way as signClick; only the message differs, saying a salary card has
            // been uploaded.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("该会员已上传工资卡");
            builder.setOnlyPositiveButton(true);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
    };


    /**
     * 查看会员的招聘记录
     */
    class CallHistory implements View.OnClickListener {
        PositionManageBean bean;

        public CallHistory(PositionManageBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The menu is created once. fillData runs after show on every tap, so the reused menu
            // shows the bean of the row that was tapped last.
            if (applyMenu == null) {
                applyMenu = new BottomApplyMenu(activity);
            }
            applyMenu.show();
            applyMenu.fillData(bean);
        }
    }


}
