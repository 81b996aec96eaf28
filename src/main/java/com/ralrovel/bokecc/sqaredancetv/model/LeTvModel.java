/*
 * Plain record with id and type left null by default and title starting as an empty string.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

public class LeTvModel {
	public String id;
	public String type;
	public String title = "";

}
