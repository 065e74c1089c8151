// Stand-in for ChinaMapView's ChinaMapModel: the provinces the map shows.
package com.wxy.chinamapview.model;

import java.util.ArrayList;
import java.util.List;

public class ChinaMapModel {

    private final List<ProvinceModel> provinceslist = new ArrayList<>();

    public List<ProvinceModel> getProvinceslist() {
        return provinceslist;
    }
}
