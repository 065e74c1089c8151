/*
 * Holds company-nature codes and labels twice, both filled when the class loads: a package-visible
 * map for code-to-label lookup, and a public MenuBean list for selection menus.
 */
package com.garvenex.config;

import com.garvenex.bean.MenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @含义：企业性质
 */
public class CompanyNature {
    static HashMap<Integer, String> companyNature = new HashMap<>();
    /**
     * The list's string ids mirror the map's int keys, with code 6 missing from both, so an added
     * or renamed nature has to go into both to keep them in step.
     */
    public static List<MenuBean> listNature = new ArrayList<>();

    static {
        companyNature.put(0, "民营");
        companyNature.put(1, "外资");
        companyNature.put(2, "合资");
        companyNature.put(3, "国企");
        companyNature.put(4, "政府机关");
        companyNature.put(5, "事业单位");
        companyNature.put(7, "上市公司");
        companyNature.put(8, "创业公司");

        listNature.add(new MenuBean("0", "民营"));
        listNature.add(new MenuBean("1", "外资"));
        listNature.add(new MenuBean("2", "合资"));
        listNature.add(new MenuBean("3", "国企"));
        listNature.add(new MenuBean("4", "政府机关"));
        listNature.add(new MenuBean("5", "事业单位"));
        listNature.add(new MenuBean("7", "上市公司"));
        listNature.add(new MenuBean("8", "创业公司"));
    }

    /**
     * Unknown codes, such as 6, return null rather than a default label.
     */
    public static String getNature(int type) {
        return companyNature.get(type);
    }

}
