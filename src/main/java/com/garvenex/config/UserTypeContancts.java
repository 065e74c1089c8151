package com.garvenex.config;

public class UserTypeContancts {
    /**
     * Not final; these are compared as plain ints and must stay in line with the values the server
     * sends.
     */
    public static int PERSON = 0;//个人
    public static int PROXYER = 1;//招工
    public static int SHOP = 2;//商家
    public static int LABOUR = 3;//劳务
    public static int STATIONED = 4;//派驻版
}
