/*
 * A fixed set of supplier identifiers, each a code string paired with a display description and
 * exposed as a public static constant. The two-argument constructor is private, so these constants
 * are the only instances with values. The public no-argument constructor gives an instance whose
 * code and desc stay null. The class defines no equals, so two instances match only by identity;
 * compare getCode strings to match by value.
 */
package com.pelraren.pay.sdk.v2.config;

public class SupplierCode {

    private static final long serialVersionUID = 9099480474077744513L;

    private String code;

    private String desc;

    public SupplierCode() {
    }

    private SupplierCode(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 各应用供应商编号
     **/
    public static final SupplierCode EFUN = new SupplierCode("efun", "义方教育");

    public static final SupplierCode MG = new SupplierCode("mangguo", "芒果TV");

    public static final SupplierCode YOUKU = new SupplierCode("youku", "优酷");

    public static final SupplierCode FOURK = new SupplierCode("fourk_video", "4K影视");

    public static final SupplierCode FITNESS = new SupplierCode("fourk_fitness", "健身");

    public static final SupplierCode KNOWLEDGE_PAY = new SupplierCode("knowledge_pay", "知识付费");

    public static final SupplierCode MOVIE_1905 = new SupplierCode("movie_1905", "1905");

    public static final SupplierCode CHANG_BA = new SupplierCode("chang_ba", "唱吧");

    public static final SupplierCode HUANXI = new SupplierCode("huanxi", "欢喜");

    public static final SupplierCode YOUKU_FOURK = new SupplierCode("youku_fourk", "臻享4k");

    public static final SupplierCode FENGXING = new SupplierCode("fengxing", "风行");

    public static final SupplierCode KUGOU = new SupplierCode("kugou", "酷狗");

    public static final SupplierCode GALAXY = new SupplierCode("galaxy", "银河TV");


    public String getCode() {
        return code;
    }
}
