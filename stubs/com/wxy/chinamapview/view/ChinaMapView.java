// Stand-in for ChinaMapView (the app's modified copy, with isGroup): there is no province outline map here, so the
// provinces are drawn as a grid of tiles, each filled with its colour and showing its label; a tap selects a tile.
package com.wxy.chinamapview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wxy.chinamapview.model.ChinaMapModel;
import com.wxy.chinamapview.model.ProvinceModel;

public class ChinaMapView extends View {

    private static final String[] PROVINCES = {
            "北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市",
            "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省",
            "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省",
            "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省", "香港特别行政区", "澳门特别行政区"};
    private static final int COLUMNS = 5;

    // 为 true 时标签显示合伙人数，否则显示实体店数
    public boolean isGroup;

    private final ChinaMapModel chinaMapModel = new ChinaMapModel();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int selected = -1;

    public ChinaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String name : PROVINCES) {
            chinaMapModel.getProvinceslist().add(new ProvinceModel(name));
        }
        density = getResources().getDisplayMetrics().density;
        border.setStyle(Paint.Style.STROKE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.parseColor("#333333"));
    }

    public ChinaMapModel getChinaMapModel() {
        return chinaMapModel;
    }

    private int rows() {
        return (chinaMapModel.getProvinceslist().size() + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is fixed by tile count at 56 dp per row: 34 provinces over 5 columns give 7 rows,
        // 392 dp, rather than following a map outline's shape.
        int height = (int) (rows() * 56 * density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / COLUMNS;
        float h = (float) getHeight() / rows();
        float gap = 2 * density;
        for (int i = 0; i < chinaMapModel.getProvinceslist().size(); i++) {
            ProvinceModel p = chinaMapModel.getProvinceslist().get(i);
            RectF rect = new RectF((i % COLUMNS) * w + gap, (i / COLUMNS) * h + gap, (i % COLUMNS + 1) * w - gap, (i / COLUMNS + 1) * h - gap);
            fill.setColor(p.getColor());
            canvas.drawRoundRect(rect, 4 * density, 4 * density, fill);
            border.setColor(i == selected ? p.getSelectBordercolor() : p.getNormalBordercolor());
            border.setStrokeWidth((i == selected ? 2 : 1) * density);
            canvas.drawRoundRect(rect, 4 * density, 4 * density, border);

            // 省名去掉“省”“市”和自治区后缀
            String name = p.getName().replaceAll("(省|市|壮族自治区|回族自治区|维吾尔自治区|自治区|特别行政区)$", "");
            String line1 = isGroup ? p.cityPartner : p.storeSum;
            String line2 = isGroup ? p.partner : null;
            text.setTextSize(12 * density);
            canvas.drawText(name, rect.centerX(), rect.top + 16 * density, text);
            text.setTextSize(9 * density);
            if (line1 != null) {
                canvas.drawText(line1, rect.centerX(), rect.top + 30 * density, text);
            }
            if (line2 != null) {
                canvas.drawText(line2, rect.centerX(), rect.top + 42 * density, text);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_UP and consumes every event, so there is no zoom or drag; a tap
        // beyond the last tile of the bottom row clears the selection.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = (int) (event.getX() / ((float) getWidth() / COLUMNS));
            int row = (int) (event.getY() / ((float) getHeight() / rows()));
            int index = row * COLUMNS + col;
            selected = index < chinaMapModel.getProvinceslist().size() ? index : -1;
            invalidate();
        }
        return true;
    }
}
