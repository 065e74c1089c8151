/*
 * Builds a vertical grid of tappable labels. The preset labels from AppContants.welfaces come
 * first, then a hidden section for user-made labels stored as a JSON array under the app
 * preference key "welfare", then one button row that opens a LabelDialog to add more. Rows
 * alternate between three and two labels, with index marking the next label to place and rowCount
 * counting rows so onMeasure can size the view. Every label view shares one click listener that
 * toggles its text in selectList, up to six. Each label view is also kept in allTextView so
 * setLastSelect can restore an earlier choice.
 */
package com.garvenex.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.config.AppContants;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.utils.AppSharePreferencesUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WelfaceView extends LinearLayout {
    Context context;
    Activity activity;
    /**
     * Tag values stored on each label view; the click listener reads the tag to decide whether a
     * tap selects or deselects.
     */
    String select="1";
    String unselect ="0";
    /**
     * Holds the trimmed text of each selected label, so two views with the same text share one
     * selection entry.
     */
    public HashSet<String> selectList = new HashSet<>();
    /**
     * Custom label texts; the add button refuses to open the dialog once this holds ten entries.
     */
    public List<String> customDataSet = new ArrayList<>();
    /**
     * Every view made by getTextView, searched by setLastSelect to repaint labels chosen earlier.
     */
    public List<TextView> allTextView = new ArrayList<>();
    LinearLayout customLayout;
    /**
     * While true, addData3 and addData2 put their rows into customLayout instead of directly into
     * this view; loadCustomLabel sets it once stored labels exist.
     */
    boolean isCustom = false;
    /**
     * Starts at 1 and grows by one for each row built by initData or getLinearLayout; onMeasure
     * multiplies it by the row height plus margin.
     */
    int rowCount = 1;
    /**
     * Row-shape state for addLabel only; initData keeps its own local flag and never changes this
     * one.
     */
    boolean mode3 = true;
    LinearLayout linearLayout;
    /**
     * The order matters: preset rows are added while isCustom is still false, then customLayout is
     * created so loadCustomLabel can fill it, and the button row is added last so it stays at the
     * bottom.
     */
    public WelfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        initData(AppContants.welfaces);
        addCustomView();
        loadCustomLabel();
        addCustomButton();
    }
    public void setHeight(int height){
        this.height = height;
    }
    /**
     * Reads the stored label array and lays those labels out inside customLayout, also copying
     * them into customDataSet so the ten-label cap counts them.
     */
    private void loadCustomLabel() {
        String welfare = AppSharePreferencesUtil.getStringForApp(context,"welfare");
        try {
            // A stored empty array is skipped, so the custom section stays hidden; a value that
            // fails to parse is only printed and likewise leaves the section hidden.
            if(!"[]".equals(welfare)){
                JSONArray jsonArray = new JSONArray(welfare);
                String[] labels = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    labels[i] = jsonArray.get(i).toString();
                    customDataSet.add(labels[i]);
                }
                isCustom = true;
                customLayout.setVisibility(VISIBLE);
                initData(labels);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the container for custom labels, hidden until at least one custom label is loaded or
     * added.
     */
    private void addCustomView() {
        customLayout = new LinearLayout(context);
        customLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customLayout.setLayoutParams(params);
        customLayout.setVisibility(GONE);
        addView(customLayout);
    }

    /**
     * Position in the label array of the next label to place; addData3 and addData2 advance it by
     * 3 and 2.
     */
    int index = 0;
    // Lays the labels out in rows that alternate between three and two entries
    public void initData(String[] lables){
        index = 0;
        boolean isParse = true;
        // This local flag shadows the field, so every call starts with a three-label row and
        // leaves addLabel's state untouched.
        boolean mode3 = true;
        // The body runs at least once, so an empty array still adds one empty row and counts it in
        // rowCount. With 5 labels, the first pass places labels 0 to 2 (index 3), the second
        // places 3 and 4 (index 5), and the loop stops with rowCount raised by 2.
        while (isParse){
            if(mode3){
                mode3 = false;
                addData3(lables);
            }else{
                mode3 = true;
                addData2(lables);
            }
            rowCount++;
            if(index>= lables.length)
                isParse =false;
        }

    }

    /**
     * Appends one label added at runtime to the last row in customLayout, starting a new row when
     * it is full. The first call always starts a new row, even if the last loaded row has room,
     * because linearLayout is null until then.
     */
    public void addLabel(String lable){
        if(linearLayout==null)
            linearLayout = getLinearLayout();
        // A full three-label row switches to a two-label row. For example, with mode3 true and
        // three labels already placed, a fourth label opens a new row with mode3 false, and a
        // sixth label then opens another row with mode3 true again.
        if(linearLayout.getChildCount() == 3){
            mode3 = false;
            linearLayout = getLinearLayout();
        }
        if(!mode3&&linearLayout.getChildCount() == 2){
            mode3 = true;
            linearLayout = getLinearLayout();
        }
        TextView view = getTextView();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Only the first label in a row gets a special indent, 15dp for three-label rows and 75dp
        // for two-label rows, matching addData3 and addData2.
        if (linearLayout.getChildCount() == 0) {
            if(mode3)
                params.leftMargin = dp2px(context, 15);
            else
                params.leftMargin = dp2px(context, 75);
            view.setLayoutParams(params);
        }
        view.setText(lable);
        linearLayout.addView(view);
    }
    /**
     * Creates the row from the activity field, so setActivity must be called before addLabel runs.
     * The row is added to customLayout and counted in rowCount so the measured height grows.
     */
    public LinearLayout getLinearLayout(){
        LinearLayout linearLayout = new LinearLayout(activity);
        rowCount++;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp2px(context, 25);
        linearLayout.setLayoutParams(params);
        customLayout.addView(linearLayout);
        return linearLayout;
    }

    /**
     * Builds the centred row holding the button that opens the custom-label dialog.
     */
    private void addCustomButton() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp2px(context, 25);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER);
        TextView addLabel = getEditView();
        linearLayout.addView(addLabel);
        addView(linearLayout);
    }

    /**
     * Builds one row of up to three labels starting at index, painting any label already in
     * selectList as selected. Returns false when the labels ran out before the row was full.
     */
    private boolean addData3(String[] datas) {
        boolean over= true  ;
        LinearLayout  linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp2px(context, 25);
        linearLayout.setLayoutParams(params);
        for (int i = index; i <index+3 ; i++) {
            if(i <datas.length){
                String pdata = datas[i];
                TextView view = getTextView();
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (linearLayout.getChildCount() == 0) {
                    params2.leftMargin = dp2px(context, 15);
                    view.setLayoutParams(params2);
                }
                view.setText(pdata);
                setSelect(view , pdata);
                linearLayout.addView(view);
            }else{
                over = false;
                break;
            }
        }
        if(isCustom)
            customLayout.addView(linearLayout);
        else
            addView(linearLayout);
        // Index advances by three even for a short row, which pushes it to or past the array
        // length so initData stops.
        index+=3;
        return over;
    }

    /**
     * Same as addData3 but for up to two labels, with the first one indented 75dp instead of 15dp.
     */
    private boolean addData2(String[] datas) {
        boolean over= true  ;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp2px(context, 25);
        linearLayout.setLayoutParams(params);
        for (int i = index; i <index+2 ; i++) {
            if(i <datas.length){
                String pdata = datas[i];
                TextView view = getTextView();
                if (linearLayout.getChildCount() == 0) {
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // Only the first label of the row is moved; the second keeps the 15dp left
                    // margin set by getTextView.
                    params2.leftMargin = dp2px(context, 75);
                    view.setLayoutParams(params2);
                }
                view.setText(pdata);
                setSelect(view ,pdata);
                linearLayout.addView(view);
            }else{
                over = false;
                break;
            }
        }
        if(isCustom)
            customLayout.addView(linearLayout);
        else
            addView(linearLayout);
        index+=2;
        return over;
    }
    int height;
    /**
     * Makes a 100x33dp label view in the unselected look with the shared toggle listener, and
     * records it in allTextView.
     */
    public TextView getTextView() {
        TextView textView = new TextView(context);
        int w = dp2px(context,100);
        int h = dp2px(context,33);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.leftMargin = dp2px(context,15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setBackgroundResource(R.drawable.shape_welface_unselect);
        textView.setTextColor(context.getResources().getColor(R.color.blue_color));
        textView.setOnClickListener(listener);
        textView.setTag(unselect);
        textView.setLayoutParams(params);
        allTextView.add(textView);
        return textView;
    }


    /**
     * Paints the view as selected when its label is already in selectList. This lets labels built
     * after setLastSelect, through initData, appear selected.
     */
    public void setSelect(TextView view ,String pdata){
        if(selectList.contains(pdata)){
            view.setBackgroundResource(R.drawable.shape_welface_select);
            view.setTextColor(context.getResources().getColor(R.color.white));
            selectList.add(view.getText().toString().trim());
            view.setTag(select);
        }
    }

    /**
     * Builds the add button. Tapping it opens a LabelDialog on the activity field, whose result
     * arrives in callback.
     */
    public TextView getEditView() {
        TextView textView = new TextView(context);
        int w = dp2px(context,100);
        int h = dp2px(context,33);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,h);
        params.leftMargin = dp2px(context,15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setHint("自定义标签");
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(customDataSet.size()>=10){
                    ToastUtil.getInstance().show("自定义标签不能超过10个");
                    return;
                }
                // The title is set after showDialog, on the dialog already shown.
                LabelDialog dialog = new LabelDialog(activity);
                dialog.setCallback(callback);
                dialog.showDialog();
                dialog.setLabelTitle("自定义标签");
            }
        });
        textView.setTextColor(context.getResources().getColor(R.color.blue_color));
        textView.setBackgroundResource(R.mipmap.bg_edit);
        textView.setLayoutParams(params);
        return textView;
    }
    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
    private int sp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                dpValue, context.getResources().getDisplayMetrics());
    }
        public void setActivity(Activity activity){
        this.activity = activity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = dp2px(context,33);
        int margin = dp2px(context,25);
        // Height is rowCount times (33dp row + 25dp top margin). For example, 5 preset labels give
        // rowCount 3, so 174dp.
        setMeasuredDimension(widthMeasureSpec, height*rowCount+margin*rowCount);
    }
    /**
     * Toggles a label by its tag: selecting paints it white-on-selected and adds its trimmed text,
     * deselecting restores the blue look and removes the text.
     */
    OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            if(textView.getTag().equals(select)){
                textView.setBackgroundResource(R.drawable.shape_welface_unselect);
                textView.setTextColor(context.getResources().getColor(R.color.blue_color));
                selectList.remove(textView.getText().toString().trim());
                textView.setTag(unselect);
            }else{
                // Selection stops at six labels; the seventh tap only shows a toast and leaves the
                // view unchanged.
                if(selectList.size()>=6){
                    ToastUtil.getInstance().show("标签不能超过6个");
                    return;
                }
                textView.setBackgroundResource(R.drawable.shape_welface_select);
                textView.setTextColor(context.getResources().getColor(R.color.white));
                selectList.add(textView.getText().toString().trim());
                textView.setTag(select);
            }
        }
    };
    /**
     * Handles text confirmed in the dialog: rejects empty input, then records, saves and shows the
     * new label.
     */
    LabelDialog.Callback callback = new LabelDialog.Callback() {
        @Override
        public void onSure(String content) {
            if(TextUtils.isEmpty(content)){
                ToastUtil.getInstance().show("自定义标签不能为空");
                return;
            }
            customDataSet.add(content.trim());
            // The list gets the trimmed text, while the stored and displayed label use content as
            // given.
            customDataSet = TextUtils.removeDuplicateContain(customDataSet);
            customLayout.setVisibility(VISIBLE);
            // Saving happens before addLabel, so the label is in preferences even if laying it out
            // fails.
            saveCustomLabel(content);
            addLabel(content);
        }
    };

    /**
     * Restores a previous selection: every given label goes into selectList, and each existing
     * view whose trimmed text matches is painted as selected. Labels with no matching view still
     * count toward the six-label cap.
     */
    public void setLastSelect(List<String> list) {
        if(list!=null&&list.size()>0){
            selectList.addAll(list);
            for (int i = 0; i <list.size() ; i++) {
                String label = list.get(i);
                for (int j = 0; j <allTextView.size() ; j++) {
                    TextView textView = allTextView.get(j);
                    if(label.equals(textView.getText().toString().trim())){
                        textView.setBackgroundResource(R.drawable.shape_welface_select);
                        textView.setTextColor(context.getResources().getColor(R.color.white));
                        textView.setTag(select);
                    }
                }
            }
        }
    }
    /**
     * Appends content to the stored JSON array and writes it back. An empty or unparsable stored
     * value starts a new array, and duplicates are appended as well.
     */
    public void saveCustomLabel(String content) {
        String welfare = AppSharePreferencesUtil.getStringForApp(context,"welfare");
        JSONArray jsonArray =null;
        try {
            if(!TextUtils.isEmpty(welfare))
                jsonArray = new JSONArray(welfare);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(jsonArray ==null)
            jsonArray = new JSONArray();
        jsonArray.put(content);
        AppSharePreferencesUtil.saveStringForApp(context,"welfare",jsonArray.toString());
    }
}
