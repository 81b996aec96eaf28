/*
 * Holds the string identifiers for pages and modules used in analytics reports; it has only
 * constants and no behavior.
 */
package com.ralrovel.bokecc.sqaredancetv.point;

public class PointEventId {

    /**
     * Ends in an underscore, unlike the complete numbered page ids that follow.
     */
    public static final String C_PAGE_TV = "TVP_toptab_";

    /**
     * Page ids are TVP followed by a three-digit number, here 000 through 011.
     */
    public static final String C_PAGE_TVP000 = "TVP000";
    public static final String C_PAGE_TVP001 = "TVP001";
    public static final String C_PAGE_TVP002 = "TVP002";
    public static final String C_PAGE_TVP003 = "TVP003";
    public static final String C_PAGE_TVP004 = "TVP004";
    public static final String C_PAGE_TVP005 = "TVP005";
    public static final String C_PAGE_TVP006 = "TVP006";
    public static final String C_PAGE_TVP007 = "TVP007";
    public static final String C_PAGE_TVP008 = "TVP008";
    public static final String C_PAGE_TVP009 = "TVP009";
    public static final String C_PAGE_TVP010 = "TVP010";
    public static final String C_PAGE_TVP011 = "TVP011";

    /**
     * Module counterpart of C_PAGE_TV, also ending in an underscore.
     */
    public static final String C_MODULE_TVM = "TVM_toptab_";

    /**
     * Module ids are TVM followed by three digits: 000 to 006, then 009 to 013.
     */
    public static final String C_MODULE_TVM000 = "TVM000";
    public static final String C_MODULE_TVM001 = "TVM001";
    public static final String C_MODULE_TVM002 = "TVM002";
    public static final String C_MODULE_TVM003 = "TVM003";
    public static final String C_MODULE_TVM004 = "TVM004";
    public static final String C_MODULE_TVM005 = "TVM005";
    public static final String C_MODULE_TVM006 = "TVM006";
    public static final String C_MODULE_TVM009 = "TVM009";
    public static final String C_MODULE_TVM010 = "TVM010";
    public static final String C_MODULE_TVM011 = "TVM011";
    public static final String C_MODULE_TVM012 = "TVM012";
    public static final String C_MODULE_TVM013 = "TVM013";

    /**
     * Each of these is page_view_ joined to a page id; UM_PAGE_001 equals page_view_ followed by
     * the value of C_PAGE_TVP001.
     */
    public static final String UM_PAGE_001 = "page_view_TVP001";
    public static final String UM_PAGE_003 = "page_view_TVP003";
    public static final String UM_PAGE_004 = "page_view_TVP004";
    public static final String UM_PAGE_005 = "page_view_TVP005";
    public static final String UM_PAGE_006 = "page_view_TVP006";
    public static final String UM_PAGE_007 = "page_view_TVP007";
    public static final String UM_PAGE_008 = "page_view_TVP008";
    public static final String UM_PAGE_009 = "page_view_TVP009";
    /**
     * Joins page_view_ with the value of C_PAGE_TV rather than with a numbered page id.
     */
    public static final String UM_PAGE_TAB = "page_view_TVP_toptab_";

}
