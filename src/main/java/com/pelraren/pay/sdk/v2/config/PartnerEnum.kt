/*
 * Each constant packs four strings (partner code, app name, payment service and platform) and
 * hands them out through IPayArguments, so code that builds a payment request can accept any
 * partner without knowing which one it is. Most values come from SupplierCode, and each
 * Objects.requireNonNull runs while the enum class initialises, so a null supplier code throws
 * there and no constant of this enum can be used.
 */
package com.pelraren.pay.sdk.v2.config

import java.util.Objects

/**
 * 供应商枚举
 */
enum class PartnerEnum(val mPartner: String, val mFrom: String,
                       val mPayService: String, val mPlatform: String) : IPayArguments {
    /**
     * The two Garden4K entries take only the partner code from SupplierCode; their app name,
     * service and platform are fixed literals, so changing a supplier code leaves them as they
     * are.
     */
    Garden4K(Objects.requireNonNull(SupplierCode.FOURK.code, "FOURK.code must not be null"),
        "sikai", "Garden4K.pay", "sikai"),
    Garden4KFit(Objects.requireNonNull(SupplierCode.FITNESS.code, "FITNESS.code must not be null"),
        "Gm4KGym", "Gm4KGym.pay", "Gm4KGym"),

    /**
     * From here on the pattern repeats: partner, from and platform are the same supplier code and
     * the service is that code plus .pay, so a code of abc gives abc, abc, abc.pay, abc. Arguments
     * are evaluated left to right, so the first requireNonNull rejects a null code before the
     * service string is built.
     */
    YiFang(Objects.requireNonNull(SupplierCode.EFUN.code, "EFUN.code must not be null"),
        Objects.requireNonNull(SupplierCode.EFUN.code, "EFUN.code must not be null"),
        "${SupplierCode.EFUN.code}.pay",
        Objects.requireNonNull(SupplierCode.EFUN.code, "EFUN.code must not be null")),
    /**
     * KnowledgePayment uses the code for partner and from only; its service and platform are
     * literals.
     */
    KnowledgePayment(Objects.requireNonNull(SupplierCode.KNOWLEDGE_PAY.code, "KNOWLEDGE_PAY.code must not be null"),
        Objects.requireNonNull(SupplierCode.KNOWLEDGE_PAY.code, "KNOWLEDGE_PAY.code must not be null"),
        "Knowledge.pay",
        "knowledge"),
    MOVIE_1905(Objects.requireNonNull(SupplierCode.MOVIE_1905.code, "MOVIE_1905.code must not be null"),
        Objects.requireNonNull(SupplierCode.MOVIE_1905.code, "MOVIE_1905.code must not be null"),
        "${SupplierCode.MOVIE_1905.code}.pay",
        Objects.requireNonNull(SupplierCode.MOVIE_1905.code, "MOVIE_1905.code must not be null")),
    CHANG_BA(Objects.requireNonNull(SupplierCode.CHANG_BA.code, "CHANG_BA.code must not be null"),
        Objects.requireNonNull(SupplierCode.CHANG_BA.code, "CHANG_BA.code must not be null"),
        "${SupplierCode.CHANG_BA.code}.pay",
        Objects.requireNonNull(SupplierCode.CHANG_BA.code, "CHANG_BA.code must not be null")),
    HuanXi(Objects.requireNonNull(SupplierCode.HUANXI.code, "HUANXI.code must not be null"),
        Objects.requireNonNull(SupplierCode.HUANXI.code, "HUANXI.code must not be null"),
        "${SupplierCode.HUANXI.code}.pay",
        Objects.requireNonNull(SupplierCode.HUANXI.code, "HUANXI.code must not be null")),
    FengXing(Objects.requireNonNull(SupplierCode.FENGXING.code, "FENGXING.code must not be null"),
        Objects.requireNonNull(SupplierCode.FENGXING.code, "FENGXING.code must not be null"),
        "${SupplierCode.FENGXING.code}.pay",
        Objects.requireNonNull(SupplierCode.FENGXING.code, "FENGXING.code must not be null")),
    YOUKU_FOURK(Objects.requireNonNull(SupplierCode.YOUKU_FOURK.code, "YOUKU_FOURK.code must not be null"),
        Objects.requireNonNull(SupplierCode.YOUKU_FOURK.code, "YOUKU_FOURK.code must not be null"),
        "${SupplierCode.YOUKU_FOURK.code}.pay",
        Objects.requireNonNull(SupplierCode.YOUKU_FOURK.code, "YOUKU_FOURK.code must not be null")),
    KUGOU(Objects.requireNonNull(SupplierCode.KUGOU.code, "KUGOU.code must not be null"),
        Objects.requireNonNull(SupplierCode.KUGOU.code, "KUGOU.code must not be null"),
        "${SupplierCode.KUGOU.code}.pay",
        Objects.requireNonNull(SupplierCode.KUGOU.code, "KUGOU.code must not be null")),
    GALAXY(Objects.requireNonNull(SupplierCode.GALAXY.code, "GALAXY.code must not be null"),
        Objects.requireNonNull(SupplierCode.GALAXY.code, "GALAXY.code must not be null"),
        "${SupplierCode.GALAXY.code}.pay",
        Objects.requireNonNull(SupplierCode.GALAXY.code, "GALAXY.code must not be null"));

    /**
     * These overrides just return the constructor properties, so each value is reachable under
     * both its m-prefixed and its interface name.
     */
    override val partner: String
        get() = mPartner

    override val from: String
        get() = mFrom

    override val payService: String
        get() = mPayService

    override val platform: String
        get() = mPlatform
}
