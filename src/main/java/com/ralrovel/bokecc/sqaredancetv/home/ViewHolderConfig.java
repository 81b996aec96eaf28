/*
 * Defines integer keys for item layout styles and a holder for one chosen key. The Relationship
 * annotation is kept only in source and lets lint check that values given to the annotated field
 * come from the listed constants. The field defaults to 0, the home key.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewHolderConfig {
    @IntDef({
            ViewHolderConfig_Home,ViewHolderConfig_Item_Secondary,ViewHolderConfig_Item_Small,ViewHolderConfig_Item_Three,ViewHolderConfig_Item_TOW,
            ViewHolderConfig_Item_PIOPLE,
            ViewHolderConfig_Home_Vip,ViewHolderConfig_Home_Bottom
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface Relationship {
    }


    public static final int ViewHolderConfig_Home = 0;//首页
    /**
     * 一级目录页 模板key
     */
    public static final int ViewHolderConfig_Item_Secondary = 1;
    public static final int ViewHolderConfig_Item_Small = 2;//小视频    模板key
    public static final int ViewHolderConfig_Item_Three = 3;//三联样式
    public static final int ViewHolderConfig_Item_TOW = 4;//二联样式
    public static final int ViewHolderConfig_Item_PIOPLE = 5;
    public static final int ViewHolderConfig_Home_Vip = 10;//VIP活动
    public static final int ViewHolderConfig_Home_Bottom= 1001;//Footer

    /**
     * The setter's parameter carries no annotation, so values passed to it are not checked and any
     * int is stored.
     */
    @Relationship
    private int relationship = 0;

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int intval) {
        this.relationship = intval;
    }
}
