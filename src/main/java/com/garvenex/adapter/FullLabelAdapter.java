/*
 * Binds a list of label rows, which may show a tappable value or an editable field, plus photo
 * rows, and reads back what each row shows by its left label. Each bind registers the row's
 * right-hand TextView or EditText in one of two lists and tags it with that label. readyReprint
 * copies the current text of every registered view into a map keyed by tag, and getText and
 * isTextEmpty answer from that map. A row tap rebuilds the map before calling the owner's
 * CallBack.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.FullLabelBean;
import com.garvenex.utils.EmojiFilter;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FullLabelAdapter extends BaseMultiItemQuickAdapter<FullLabelBean, BaseViewHolder> {

    /**
     * Used for colors, drawables and image loads on every bind, so it has to be assigned before
     * the list shows rows.
     */
    public Context context;
    /**
     * Each view stands here once, and only while its row is one that tracks it. The map keeps the
     * last entry written per tag.
     */
    List<EditText> listView = new ArrayList<>();
    List<TextView> listTextView = new ArrayList<>();
    /**
     * Snapshot of tag to text made by readyReprint; it does not follow the views between rebuilds.
     */
    HashMap<String, String> map = new HashMap<>();
    CallBack callBack;

    public FullLabelAdapter(List<FullLabelBean> data) {
        super(data);
        // The bean's getItemType picks the layout per row: LABEL_TYPE rows use the label layout,
        // HEADER_PHOTO_TYPE rows the image layout.
        addItemType(FullLabelBean.LABEL_TYPE, R.layout.item_full_label);
        addItemType(FullLabelBean.HEADER_PHOTO_TYPE, R.layout.item_full_img);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, FullLabelBean item) {
        if (item.getItemType() == FullLabelBean.HEADER_PHOTO_TYPE) {
            helper.setText(R.id.tv_left, item.leftLable);
            TextView textView = helper.getView(R.id.tv_right_data);
            // readyReprint uses this tag as the key, so the row's value is read back under its
            // left label.
            textView.setTag(item.leftLable);
            ImageView iv = helper.getView(R.id.iv_right_img);
            helper.setOnClickListener(R.id.ll_item, new Listener(item));
            // The right text holds the image address itself, so the snapshot reports that address
            // for a photo row.
            if (!TextUtils.isEmpty(item.rightLable)) {
                GlideUitl.load(context, item.rightLable, iv);
                textView.setText(item.rightLable);
            }
            // Removing before adding keeps a view that is bound again from being listed twice.
            listTextView.remove(textView);
            listTextView.add(textView);
            // Only a spaced row hides its divider here; other rows lose it only through the
            // last-row check below.
            if (item.hasSpaceView) {
                helper.setVisible(R.id.view_space, View.VISIBLE);
                helper.setVisible(R.id.line_view, View.GONE);
            } else {
                helper.setVisible(R.id.view_space, View.GONE);
            }
        } else {
            labelHandler(helper, item);
        }
        // Example: with 5 items, only the one at index 4 has its divider hidden.
        if (getItemPosition(item) == getData().size() - 1) {
            helper.setVisible(R.id.line_view, View.GONE);
        }
    }

    /**
     * Fills a label row: an isClick row gets a tappable value with an arrow, an isEdit row swaps
     * in an EditText, and then every label row gets its color, single line and optional extra left
     * label.
     */
    private void labelHandler(final BaseViewHolder helper, final FullLabelBean item) {
        helper.setText(R.id.tv_left, item.leftLable);
        helper.setText(R.id.tv_right, item.rightLable);
        if (item.hasSpaceView) {
            helper.setVisible(R.id.view_space, View.VISIBLE);
            helper.setVisible(R.id.line_view, View.GONE);
        } else {
            helper.setVisible(R.id.view_space, View.GONE);
        }
        TextView tv_right = helper.getView(R.id.tv_right);
        // A reused view is tracked again only as the kind of row it now shows.
        listTextView.remove(tv_right);
        listView.remove(helper.getView(R.id.et_right));
        if (item.isClick) {
            helper.setVisible(R.id.ll_right, View.VISIBLE);
            helper.setVisible(R.id.tv_right, View.VISIBLE);
            helper.setVisible(R.id.et_right, View.GONE);
            tv_right.setTextColor(context.getResources().getColor(R.color.reject_color));
            Drawable nav_up = context.getResources().getDrawable(R.drawable.ic_arrow_right);
            // setCompoundDrawables draws nothing without bounds, so the arrow is given its natural
            // size first.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_right.setCompoundDrawablePadding(10);
            tv_right.setCompoundDrawables(null, null, nav_up, null);
            tv_right.setTag(item.leftLable);
            listTextView.add(tv_right);
            // A blank value shows the hint view instead of an empty right text.
            if (!TextUtils.isEmpty(item.rightLable)) {
                helper.setText(R.id.tv_right, item.rightLable);
                helper.setVisible(R.id.tv_right_hit, View.GONE);
            } else {
                TextView tv_right_hit = helper.getView(R.id.tv_right_hit);
                tv_right_hit.setHint(item.rightHint);
                helper.setVisible(R.id.tv_right_hit, View.VISIBLE);
            }
            helper.setOnClickListener(R.id.ll_item, new Listener(item));
        } else if (item.isEdit) {
            helper.setVisible(R.id.ll_right, View.GONE);
            helper.setVisible(R.id.et_right, View.VISIBLE);
            EditText edittext = helper.getView(R.id.et_right);
            edittext.setHint(item.rightHint + "");
            edittext.setTag(item.leftLable + "");
            // A positive inputLength caps the field at that many characters, so 30 allows 30; zero
            // or less falls back to 16. EmojiFilter is added in both cases.
            if (item.inputLength > 0) {
                edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.inputLength) {
                }, new EmojiFilter()});
            } else {
                edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16) {
                }, new EmojiFilter()});
            }
            // Listed only after the remove above, so readyReprint reads each field once.
            listView.add(edittext);
            edittext.setInputType(item.inputType);
            // Setting "" on a blank value clears text left in a reused field.
            if (!TextUtils.isEmpty(item.rightLable)) {
                edittext.setText(item.rightLable);
            } else {
                edittext.setText("");
            }
        }
        // Runs after the isClick branch, so reject_color is replaced: the right text ends in
        // rightLableColor when it is nonzero, otherwise in color_33.
        if (item.rightLableColor != 0) {
            tv_right.setTextColor(context.getResources().getColor(item.rightLableColor));
        } else {
            tv_right.setTextColor(context.getResources().getColor(R.color.color_33));
        }
        tv_right.setLines(1);
        if (!TextUtils.isEmpty(item.leftLableAdd)) {
            helper.setVisible(R.id.tv_left_add, View.VISIBLE);
            helper.setText(R.id.tv_left_add, item.leftLableAdd);
        } else {
            helper.setVisible(R.id.tv_left_add, View.GONE);
        }
    }

    /**
     * Built with a row's bean; onClick hands that bean to the CallBack.
     */
    class Listener implements View.OnClickListener {
        TextView textView;
        int index;
        FullLabelBean item;

        public Listener(TextView textView, int index) {
            this.textView = textView;
            this.index = index;
        }

        public Listener(FullLabelBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Rebuilt first so the CallBack can read current field values through getText.
            readyReprint();
            if (callBack != null) {
                callBack.onItemCall(item);
            }
        }
    }

    /**
     * 重新封装map
     */
    public void readyReprint() {
        // Clearing drops labels whose views are no longer listed. Fields are copied before
        // TextViews, so a label present in both lists keeps the TextView's text.
        map.clear();
        for (int i = 0; i < listView.size(); i++) {
            // Appending "" turns the Editable into a String.
            map.put(listView.get(i).getTag().toString(), listView.get(i).getText() + "");
        }
        for (int i = 0; i < listTextView.size(); i++) {
            map.put(listTextView.get(i).getTag().toString(), listTextView.get(i).getText() + "");
        }
    }

    /**
     * Answers from the last readyReprint, not the live views: a label missing from the map gives
     * "", and later edits stay unseen until the map is rebuilt.
     */
    public String getText(String leftLable) {
        if (map.containsKey(leftLable)) {
            return map.get(leftLable);
        }
        return "";
    }

    /**
     * Tests the snapshot value, so a label missing from the map is judged on the "" that getText
     * returns.
     */
    public boolean isTextEmpty(String leftLable) {
        return TextUtils.isEmpty(getText(leftLable));
    }

    /**
     * Implemented by the owner to react to a row tap; registered through setCallBack.
     */
    public interface CallBack {
        public void onItemCall(FullLabelBean bean);
    }

}
