/*
 * Serializable holder for a base URL, a Preload, and a list of GenericAlbum entries. toString
 * prints only update_time, read as epoch milliseconds through new Date and then formatted by
 * DateFormate.dateToString.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import com.ralrovel.bokecc.sqaredancetv.utils.DateFormate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class GenericSubjectItem<T> implements Serializable {

	private static final long serialVersionUID = 2L;

	public String base_url;

	public Preload preload;

	public ArrayList<GenericAlbum<T>> data;

	public long update_time;

	public String toString() {
		String s = "\nGenericSubjectItem: update_time=" + DateFormate.dateToString(new Date(update_time));
		return s + "\n";
	}
}
