// Stand-in for ChinaMapView's ProvinceModel (the app's modified copy, with its label fields): one province on the map.
package com.wxy.chinamapview.model;

/**
 * Unlike the library's model, this holds no outline paths, only the name, colours and label texts.
 */
public class ProvinceModel {

    private final String name;
    private int color = 0xFFD8E3F7;
    private int normalBordercolor = 0xFFFFFFFF;
    private int selectBordercolor = 0xFF1D5EEA;

    // 标签文字：实体店数；isGroup 时为城市合伙人数、合伙人数
    public String storeSum;
    public String cityPartner;
    public String partner;

    public ProvinceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getNormalBordercolor() {
        return normalBordercolor;
    }

    public void setNormalBordercolor(int normalBordercolor) {
        this.normalBordercolor = normalBordercolor;
    }

    public int getSelectBordercolor() {
        return selectBordercolor;
    }

    public void setSelectBordercolor(int selectBordercolor) {
        this.selectBordercolor = selectBordercolor;
    }
}
