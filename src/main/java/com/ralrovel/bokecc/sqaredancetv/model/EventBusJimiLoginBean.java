/*
 * Empty class with no fields, so an instance carries no data beyond its type.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

public class EventBusJimiLoginBean {
}
