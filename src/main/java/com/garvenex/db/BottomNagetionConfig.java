/*
 * Builds the tab lists for a bottom navigation bar, one list per kind of screen. Each entry holds
 * a string id, a display label, and two decoded bitmaps: one for the normal state and one for the
 * pressed state. Each builder method creates new Item objects and calls getBitmap for every icon,
 * so every call decodes the images again from the activity's resources. The activity given to the
 * constructor is the only shared state. Entries are added in a fixed order, which is the order of
 * the returned list.
 */
package com.garvenex.db;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garvenex.R;
import com.garvenex.view.BottomNatigationView.Item;

import java.util.ArrayList;
import java.util.List;

public class BottomNagetionConfig {
    /**
     * Supplies the Resources that getBitmap decodes from; if it is null, every builder method
     * throws NullPointerException at its first icon.
     */
    Activity activity;

    public BottomNagetionConfig(Activity context) {
        this.activity = context;
    }

    /**
     * Returns five items in the order home, employ, invite, work, me, with ids distinct within the
     * list; each call decodes ten bitmaps.
     */
    public List<Item> getLabourData(){
        List<Item>itemList=new ArrayList<>();
        Item tab_home=new Item();
        tab_home.id="home";
        tab_home.bitmap=getBitmap(R.drawable.ic_home);
        tab_home.pressBitmap=getBitmap(R.drawable.ic_focus_home);
        tab_home.text="首页";
        itemList.add(tab_home);

        Item tab_employ=new Item();
        tab_employ.id="employ";
        tab_employ.bitmap=getBitmap(R.drawable.ic_employ_unselect);
        tab_employ.pressBitmap=getBitmap(R.drawable.ic_employ_select);
        tab_employ.text="招聘";
        itemList.add(tab_employ);

        Item tab_inivite=new Item();
        tab_inivite.id="invite";
        tab_inivite.bitmap=getBitmap(R.drawable.ic_uninvite);
        tab_inivite.pressBitmap=getBitmap(R.drawable.ic_invite);
        tab_inivite.text="邀请";
        itemList.add(tab_inivite);

        Item tab_work=new Item();
        tab_work.id="work";
        tab_work.bitmap=getBitmap(R.drawable.ic_work);
        tab_work.pressBitmap=getBitmap(R.drawable.ic_focus_work);
        tab_work.text="工作";
        itemList.add(tab_work);

        Item tab_me=new Item();
        tab_me.id="me";
        tab_me.bitmap=getBitmap(R.drawable.ic_personal_me_unselect);
        tab_me.pressBitmap=getBitmap(R.drawable.ic_personal_me_select);
        tab_me.text="我的";
        itemList.add(tab_me);
        return itemList;
    }

    /**
     * Produces the same five ids, labels and icons as getLabourData, in the same order, but as a
     * separate list with its own freshly decoded bitmap objects.
     */
    public List<Item> getStoreData(){
        List<Item>itemList=new ArrayList<>();
        Item tab_home=new Item();
        tab_home.id="home";
        tab_home.bitmap=getBitmap(R.drawable.ic_home);
        tab_home.pressBitmap=getBitmap(R.drawable.ic_focus_home);
        tab_home.text="首页";
        itemList.add(tab_home);

        Item tab_employ=new Item();
        tab_employ.id="employ";
        tab_employ.bitmap=getBitmap(R.drawable.ic_employ_unselect);
        tab_employ.pressBitmap=getBitmap(R.drawable.ic_employ_select);
        tab_employ.text="招聘";
        itemList.add(tab_employ);

        Item tab_inivite=new Item();
        tab_inivite.id="invite";
        tab_inivite.bitmap=getBitmap(R.drawable.ic_uninvite);
        tab_inivite.pressBitmap=getBitmap(R.drawable.ic_invite);
        tab_inivite.text="邀请";
        itemList.add(tab_inivite);

        Item tab_work=new Item();
        tab_work.id="work";
        tab_work.bitmap=getBitmap(R.drawable.ic_work);
        tab_work.pressBitmap=getBitmap(R.drawable.ic_focus_work);
        tab_work.text="工作";
        itemList.add(tab_work);

        Item tab_me=new Item();
        tab_me.id="me";
        tab_me.bitmap=getBitmap(R.drawable.ic_personal_me_unselect);
        tab_me.pressBitmap=getBitmap(R.drawable.ic_personal_me_select);
        tab_me.text="我的";
        itemList.add(tab_me);
        return itemList;
    }

    /**
     * Returns only three items, work, msg and me, so a caller looking up the home, employ or
     * invite id finds none here; six bitmaps are decoded per call.
     */
    public List<Item> getStationData(){
        List<Item>itemList=new ArrayList<>();
        new Item();
        Item tab_work=new Item();
        tab_work.id="work";
        tab_work.bitmap=getBitmap(R.drawable.ic_work);
        tab_work.pressBitmap=getBitmap(R.drawable.ic_focus_work);
        tab_work.text="工作";
        itemList.add(tab_work);

        Item tab_msg=new Item();
        tab_msg.id="msg";
        tab_msg.bitmap=getBitmap(R.drawable.ic_message_unfocus);
        tab_msg.pressBitmap=getBitmap(R.drawable.ic_message_focus);
        tab_msg.text="消息";
        itemList.add(tab_msg);

        Item tab_me=new Item();
        tab_me.id="me";
        tab_me.bitmap=getBitmap(R.drawable.ic_personal_me_unselect);
        tab_me.pressBitmap=getBitmap(R.drawable.ic_personal_me_select);
        tab_me.text="我的";
        itemList.add(tab_me);
        return itemList;
    }

    /**
     * Decodes the drawable with the given resource id. BitmapFactory returns null when the
     * resource cannot be decoded, and the builders store that result in the Item unchanged.
     */
    public Bitmap getBitmap(int local){
        Bitmap nBitmap = BitmapFactory.decodeResource(activity.getResources(), local);
        return nBitmap;
    }
}
