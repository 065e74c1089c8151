/*
 * Binds a flat list of PositionManageBean rows into a sectioned list, using each bean's item type
 * to choose one of six registered layouts. The row kinds include shop and schedule headings,
 * gathering-time rows, grouped time headings and applicant rows. When isShowSelectView is on,
 * heading rows can be ticked, and HeaderListener copies the heading's new state onto the run of
 * ITEM rows that follow it. getSelectArr, filterHeaderSelect and getSelectCount later read those
 * isSelect flags back. Applicant rows are drawn according to the shared status string, and every
 * click handler relies on the public activity field being assigned first.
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

public class LookAllSupplyAdapter extends BaseMultiItemQuickAdapter<PositionManageBean, BaseViewHolder> {

    /**
     * These are the row-type codes that the constructor maps to layouts. ITEM marks applicant
     * rows, which are the rows that heading clicks propagate to and that the selection readers
     * count.
     */
    private static final int HEADER = 1;
    private static final int GROUP_HEADER = 2;
    private static final int ITEM = 3;
    private static final int TITLE = 5;
    private static final int SCHEDULE = 6;
    private static final int TIME = 7;

    /**
     * This is the host screen used for phone calls, map navigation, dialogs and the history menu,
     * so it must be assigned before any of those clicks fire.
     */
    public Activity activity;

    /**
     * It is invoked after each selection toggle from Listener or HeaderListener, and it may be
     * null.
     */
    Callback callback;
    /**
     * The signed-contract badge on rows in the '入职' or '离职' stages needs this flag together with
     * type == 0.
     */
    public boolean isLabourStation;
    /**
     * 0 表示用人单位客户端 1表示派遣单位客户端
     */
    public int type;
    /**
     * 是否显示选择框
     */
    public boolean isShowSelectView;
    /**
     * It is updated only while binding: a heading adds itself when bound while selected and
     * removes itself when bound unselected. It therefore reflects each heading's flag as of that
     * heading's last bind.
     */
    public HashSet<PositionManageBean> selectList = new HashSet<>();
    public boolean hasGarySpace;
    /**
     * This stage name drives applicant-row binding. It must be non-null before applicant rows are
     * bound, because convert switches on it and a switch on a null String throws
     * NullPointerException.
     */
    public String status;
    public String jobId;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The menu is created on the first history click and reused after that.
     */
    BottomApplyMenu applyMenu;

    /**
     * Registers one layout per row-type code, and the base adapter picks the layout from each
     * bean's getItemType().
     */
    public LookAllSupplyAdapter(List<PositionManageBean> data) {
        super(data);
        addItemType(HEADER, R.layout.item_header_shop);
        addItemType(GROUP_HEADER, R.layout.item_collection_group);
        addItemType(SCHEDULE, R.layout.item_header_schedule);
        addItemType(TITLE, R.layout.item_header_address);
        addItemType(TIME, R.layout.collection_time);
        addItemType(ITEM, R.layout.sign_item_supply);
    }

    @Override
    protected void convert(BaseViewHolder holder, final PositionManageBean item) {
        // On a shop heading, the select circle appears only in selection mode. It is painted blue
        // or white from isSelect with selectList kept in step, and the gray spacer follows
        // isSpaceView.
        if (item.getItemType() == HEADER) {
            if (isShowSelectView) {
                holder.setVisible(R.id.iv_header_select, View.VISIBLE);
                final View view = holder.getView(R.id.iv_header_select);
                if (item.isSelect) {
                    view.setBackgroundResource(R.drawable.shape_circle_blue);
                    selectList.add(item);
                } else {
                    view.setBackgroundResource(R.drawable.shape_circle_white);
                    selectList.remove(item);
                }
                // The whole heading layout is the click target, not just the circle.
                holder.setOnClickListener(R.id.ll_shop_select, new HeaderListener(view,item));
            } else {
                holder.setVisible(R.id.iv_header_select, View.GONE);
            }
            if (item.isSpaceView) {
                holder.setVisible(R.id.gray_space, View.VISIBLE);
            } else {
                holder.setVisible(R.id.gray_space, View.GONE);
            }
            holder.setText(R.id.tv_shop_name, item.getGroupAbbreviationName());
            holder.setTag(R.id.ll_shop,item.getGroupAbbreviationName());
        } else if (holder.getItemViewType() == SCHEDULE) {
            if (isShowSelectView) {
                holder.setVisible(R.id.iv_header_select, View.VISIBLE);
                final View view = holder.getView(R.id.iv_header_select);
                if (item.isSelect) {
                    view.setBackgroundResource(R.drawable.shape_circle_blue);
                    selectList.add(item);
                } else {
                    view.setBackgroundResource(R.drawable.shape_circle_white);
                    selectList.remove(item);
                }
                holder.setOnClickListener(R.id.ll_schedule, new HeaderListener(view,item));
            } else {
                holder.setVisible(R.id.iv_header_select, View.GONE);
            }
            if (item.isSpaceView) {
                holder.setVisible(R.id.item_space, View.VISIBLE);
            } else {
                holder.setVisible(R.id.item_space, View.GONE);
            }
            holder.setText(R.id.tv_name, item.formatDate);
        } else if (holder.getItemViewType() == TIME) {
            holder.setText(R.id.tv_time, "集合时间：" + item.formatDate);
            holder.setText(R.id.tv_address, "集合点：" + item.getJobInterviewAddress());
            holder.setOnClickListener(R.id.ll_navigation, new MapListener(item.getJobInterviewAddress()));
        } else if (holder.getItemViewType() == GROUP_HEADER) {
            TextView textView = holder.getView(R.id.tv_time);
            textView.setText("集合时间：" + item.formatDate);
            TextView addressView = holder.getView(R.id.tv_address);
            addressView.setText("集合点：" + item.getJobInterviewAddress());
            if (isShowSelectView) {
                holder.setVisible(R.id.iv_header_select, View.VISIBLE);
                final View view = holder.getView(R.id.iv_header_select);
                if (item.isSelect) {
                    view.setBackgroundResource(R.drawable.shape_circle_blue);
                    selectList.add(item);
                } else {
                    view.setBackgroundResource(R.drawable.shape_circle_white);
                    selectList.remove(item);
                }
                holder.setOnClickListener(R.id.ll_time_group1, new HeaderListener(view, item));
            } else {
                holder.setVisible(R.id.iv_header_select, View.GONE);
                // When the circle is hidden, the time and address text each get a 15dp left
                // margin. The margin is converted to pixels with dp2px so that it scales with
                // screen density.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.leftMargin = ScreenUtil.dp2px(15);
                textView.setLayoutParams(params);

                LinearLayout.LayoutParams addressParams = (LinearLayout.LayoutParams) addressView.getLayoutParams();
                addressParams.leftMargin = ScreenUtil.dp2px(15);
                addressView.setLayoutParams(addressParams);
            }
            holder.setText(R.id.tv_create, item.createDate);
            holder.setOnClickListener(R.id.ll_navigation, new MapListener(item.getJobInterviewAddress()));
            if (item.isSpaceView) {
                holder.setVisible(R.id.item_space, View.VISIBLE);
            } else {
                holder.setVisible(R.id.item_space, View.GONE);
            }
        } else {
            // For an applicant row, the three bottom text views are hidden at the start of every
            // bind because holders are recycled. Only the status branch below makes visible the
            // ones it fills.
            ImageView headerView = holder.getView(R.id.iv_header);
            GlideUitl.load(MyApplication.getContext(), item.getHeadImgUrl(), headerView);
            holder.setText(R.id.tv_name, item.getUserName());
            ImageView phoneView = holder.getView(R.id.tv_phone);
            TextView topView = holder.getView(R.id.tv_bottom1);
            TextView priceView = holder.getView(R.id.tv_bottom2);
            TextView tv3 = holder.getView(R.id.tv_bottom3);
            topView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);

            FactoryUnitParentView historyView = holder.getView(R.id.factory_view);
            LinearLayout linearLayout = holder.getView(R.id.ll_people);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();

            //更新历史
            historyView.hanldData(item.getHistoryApplyList(), item.getJobApplyInfoList(), status);
            //历史记录只在报名、报备时显示
            if ("报名".equals(status) || "报备".equals(status)) {
                // The click listener is set to null in the other stages so that a recycled holder
                // does not keep an earlier row's history click.
                historyView.setOnClickListener(new CallHistory(item));
                historyView.setVisibility(View.VISIBLE);
            } else {
                historyView.setVisibility(View.GONE);
                historyView.setOnClickListener(null);
            }


            // The people block's top margin is reset to 12dp on every bind.
            layoutParams.topMargin = ScreenUtil.dp2px(12);
            linearLayout.setLayoutParams(layoutParams);
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setOnClickListener(new CallPhone(item.getPhone()));
            // The stage decides the extra content. '报名' and '报备' show the trapezoid marker for
            // rows with an apply record. '入职' and '离职' show the bank and contract badges, the
            // member price and bottomDescribe, plus bottomDescribe2 for '离职' only. '淘汰' shows a
            // reason text and bottomDescribe, and any other value adds nothing.
            switch (status) {
                case "报名":
                case "报备":
                    if (item.isApplyRecord()) {
                        holder.setVisible(R.id.trapezoidview, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.trapezoidview, View.GONE);
                    }
                    break;
                case "入职":
                case "离职":
                    if (item.isExistCard()) {
                        holder.setVisible(R.id.iv_bank_mark, View.VISIBLE);
                        holder.setOnClickListener(R.id.iv_bank_mark, bankClick);
                    } else {
                        holder.setVisible(R.id.iv_bank_mark, View.GONE);
                    }
                    // The contract badge needs all three conditions: the member has signed, type
                    // is 0, and isLabourStation is true.
                    if (item.isSignContract() && type == 0 && isLabourStation) {
                        holder.setOnClickListener(R.id.iv_sign_contract, signClick);
                        holder.setVisible(R.id.iv_sign_contract, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.iv_sign_contract, View.GONE);
                    }

                    topView.setVisibility(View.VISIBLE);
                    topView.setText(item.getMemberPrice());
                    topView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.member_price_color));

                    priceView.setVisibility(View.VISIBLE);
                    priceView.setText(item.bottomDescribe);
                    if (status.equals("离职")) {
                        tv3.setText(item.bottomDescribe2);
                        tv3.setVisibility(View.VISIBLE);
                    } else {
                        tv3.setVisibility(View.GONE);
                    }
                    break;
                case "淘汰":
                    // The elimination code indexes ELIMINATE_REASONS only when it lies in
                    // 0..length-1. For example, with a four-entry array a code of 4 or -1 is
                    // skipped, and topView keeps whatever text it already held.
                    if (item.getJobEliminationType() >= 0 && item.getJobEliminationType() < AppContants.ELIMINATE_REASONS.length) {
                        topView.setText(AppContants.ELIMINATE_REASONS[item.getJobEliminationType()]);
                    }
                    topView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.el_color));
                    topView.setVisibility(View.VISIBLE);
                    priceView.setVisibility(View.VISIBLE);
                    priceView.setText(item.bottomDescribe);
                    break;
            }
            holder.setVisible(R.id.iv_select, View.GONE);

            // The divider is hidden only under the last data row; for example, with 10 rows that
            // is the row at index 9.
            if (getItemPosition(item) == getData().size() - 1) {
                holder.setVisible(R.id.line_view, View.INVISIBLE);
            } else {
                holder.setVisible(R.id.line_view, View.VISIBLE);
            }
        }
    }

    /**
     * This is an alternative status-driven binding for a phone icon and a single price line. In
     * '报名' or '报备' it wires the call. In '入职' or '離职' it wires the call only when isLabourStation
     * is true and type is 1, and otherwise shows the member price with an ' 元/小时' suffix. In '淘汰'
     * it shows the bounded elimination reason.
     */
    public void setStatus(ImageView phoneView, TextView priceView, PositionManageBean item) {
        switch (status) {
            case "报名":
            case "报备":
                phoneView.setOnClickListener(new CallPhone(item.getPhone()));
                break;
            case "入职":
            case "离职":
                priceView.setVisibility(View.VISIBLE);
                if (isLabourStation && type == 1) {
                    phoneView.setOnClickListener(new CallPhone(item.getPhone()));
                } else {
                    priceView.setText(item.getMemberPrice() + " 元/小时");
                    priceView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.member_price_color));
                }
                break;
            case "淘汰":
                if (item.getJobEliminationType() >= 0 && item.getJobEliminationType() < AppContants.ELIMINATE_REASONS.length) {
                    priceView.setText(AppContants.ELIMINATE_REASONS[item.getJobEliminationType()]);
                }
                priceView.setTextColor(MyApplication.getContext().getResources().getColor(R.color.member_price_color));
                break;

        }
    }

    /**
     * Toggles a single applicant row and keeps its heading's counters in step. The heading is the
     * row stepHead places above the item. Its headSelectCount moves by one and is clamped at zero,
     * and the heading counts as selected only when that count equals headSumCount.
     */
    class Listener implements View.OnClickListener {
        View iamgeView;
        PositionManageBean bean;

        public Listener(View imageView, PositionManageBean bean) {
            this.iamgeView = imageView;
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
            // stepHead must be the distance back to this row's heading. A wrong value picks
            // another row, or throws when the index falls outside the list.
            final PositionManageBean headBean = getData().get(position - bean.stepHead);
            int select = headBean.headSelectCount;
            if (bean.isSelect) {
                select = select + 1;

            } else {
                select = select - 1;
            }
            headBean.headSelectCount = select;
            if (headBean.headSelectCount < 0) {
                headBean.headSelectCount = 0;
            }
            // For example, with headSumCount 3 and a count of 2, ticking the third row makes the
            // count 3 and selects the heading. Unticking any row then drops the count to 2 and
            // clears the heading.
            if (headBean.headSelectCount == headBean.headSumCount) {
                headBean.isSelect = true;
            } else {
                headBean.isSelect = false;
            }
            // When a header view is attached, adapter positions are one past data indexes. Because
            // position is incremented here, the heading refresh below also uses the shifted value.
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
     * 点击section 改变相应位置游标
     */
    class HeaderListener implements View.OnClickListener {
        View iamgeView;

        PositionManageBean bean;

        public HeaderListener(View imageView, PositionManageBean bean) {
            this.iamgeView = imageView;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (bean.isSelect) {
                bean.isSelect = false;
            } else {
                bean.isSelect = true;
            }
            // The clicked row is toggled first. A non-ITEM row then pushes its new flag onto the
            // following ITEM rows and sets headSelectCount to either headSumCount or 0 to match.
            int position = getItemPosition(bean);
            int lastIndex = position;
            if (bean.getItemType() != ITEM) {
                // 将后续连续的人员条目同步为分组的选中状态
                while (lastIndex < getData().size()) {
                    // lastIndex ends on the first non-ITEM row after the run, or on the last data
                    // index if the run reaches the end. For example, a heading at 3 with
                    // applicants at 4 to 6 and another heading at 7 leaves lastIndex at 7.
                    lastIndex++;
                    if (lastIndex >= getData().size()) {
                        lastIndex--;
                        break;
                    }
                    final PositionManageBean item = getData().get(lastIndex);
                    if (item.getItemType() != ITEM) {
                        break;
                    }
                    item.isSelect = bean.isSelect;
                }
                bean.headSelectCount = bean.isSelect ? bean.headSumCount : 0;
            }
            // With a header layout the heading row and the rows in its run are refreshed, shifted
            // by one for the header.
            if (getHeaderLayoutCount() > 0) {
                // In that example, this refreshes adapter positions 4 through 8, which are data
                // rows 3 through 7.
                notifyItemRangeChanged(position + 1, lastIndex - position + 1);
            } else {
                if (lastIndex > position) {
                    // Without a header, any forward walk triggers a full refresh instead of a
                    // range refresh.
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeChanged(position, lastIndex - 1);
                }
            }
            if (callback != null) {
                callback.onSelectChange();
            }
        }
    }

    /**
     * Dials the number captured at bind time through AppUtils, using the host activity.
     */
    class CallPhone implements View.OnClickListener {

        String phone;

        public CallPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            AppUtils.callPhone(phone,activity);
        }
    }

    /**
     * This shared contract-badge listener shows a one-button notice that only dismisses and
     * carries no row data.
     */
    View.OnClickListener signClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("该会员已签署劳动合同");
            builder.setOnlyPositiveButton(true);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    };
    /**
     * This shows the same kind of one-button notice as signClick, but for the bank-card badge.
     */
    View.OnClickListener bankClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("该会员已上传工资卡");
            builder.setOnlyPositiveButton(true);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    };
    /**
     * Opens map navigation for the address captured when the row was bound.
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

    /**
     * Joins with commas the job apply IDs of selected rows of type ITEM or 8 that have a non-empty
     * ID, skipping IDs already added. For example, selected IDs a, b, a build 'a,b,' and return
     * 'a,b', while no matches return an empty string.
     */
    public String getSelectArr() {
        StringBuffer buffer = new StringBuffer();
        for (PositionManageBean manageBean : getData()) {
            if (!TextUtils.isEmpty(manageBean.getJobApplyId()) && manageBean.isSelect) {
                // Putting a comma in front makes the check match whole IDs only. With buffer
                // '12,', the check looks for ',1,' in ',12,' and does not find it, so 1 is still
                // added.
                if (("," + buffer).indexOf("," + manageBean.getJobApplyId() + ",") < 0) {
                    if (manageBean.getItemType() == ITEM || manageBean.getItemType() == 8)
                        buffer.append(manageBean.getJobApplyId()).append(",");
                }

            }
        }
        // The trailing comma is removed only when at least one ID was appended.
        if (buffer.toString().contains(",")) {
            return buffer.deleteCharAt(buffer.toString().length() - 1).toString();
        } else {
            return buffer.toString();
        }
    }

    /**
     * Collects the selected applicant rows into a new set, leaving out heading rows even when they
     * are selected.
     */
    public HashSet<PositionManageBean> filterHeaderSelect() {
        HashSet<PositionManageBean> select = new HashSet<>();
        for (PositionManageBean member : getData()) {
            if (member.getItemType() == ITEM && member.isSelect) {
                select.add(member);
            }
        }
        return select;
    }

    /**
     * Uses the same filter as filterHeaderSelect, so the result equals that set's size unless two
     * rows are equal under the bean's equals and hashCode.
     */
    public int getSelectCount() {
        int select = 0;
        for (PositionManageBean member : getData()) {
            if (member.getItemType() == ITEM && member.isSelect) {
                if (member.isSelect) {
                    select = select + 1;
                }
            }
        }
        return select;
    }

    /**
     * 查看申请人的安排记录和原因
     */
    class CallHistory implements View.OnClickListener {


        PositionManageBean bean;

        public CallHistory(PositionManageBean bean) {
            this.bean = bean;
        }

        /**
         * The shared bottom menu is shown and then filled with this row's bean, and it is built
         * only on first use.
         */
        @Override
        public void onClick(View v) {
            if (applyMenu == null) {
                applyMenu = new BottomApplyMenu(activity);
            }
            applyMenu.show();
            applyMenu.fillData(bean);

        }
    }

    public interface Callback {
        void onSelectChange();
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
}
