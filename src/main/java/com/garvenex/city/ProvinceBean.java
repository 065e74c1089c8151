/*
 * Mutable holder that pairs a province name with its city list. setCityList stores the given list
 * itself, so later changes to that list show through getCityList.
 */
package com.garvenex.city;

import java.util.ArrayList;

/**
 * A province of the city picker with its cities; the cityList is null for the "常用" entry.
 */
public class ProvinceBean {

    private String name;
    private ArrayList<CityBean> cityList;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }
}
