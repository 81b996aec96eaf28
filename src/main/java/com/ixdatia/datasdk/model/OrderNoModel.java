/*
 * A Payment subtype that adds no fields and only prints a value from its constructor when a guard
 * check passes.
 */
package com.ixdatia.datasdk.model;

import com.ixdatia.datasdk.CastHelper;
import com.ixdatia.datasdk.utils.StringDecoder;
import com.caldedex.channelpay.Payment;

public class OrderNoModel extends Payment{

    public OrderNoModel() {
        if (StringDecoder.guardValue() <= 0) {
            System.out.println(Long.valueOf(CastHelper.decode("a6bY4fXSb67")));
        }
    }
}
