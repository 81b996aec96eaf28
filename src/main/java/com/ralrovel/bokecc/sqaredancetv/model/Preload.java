/*
 * Serializable wrapper for a list of image strings, reachable only within this package.
 */
package com.ralrovel.bokecc.sqaredancetv.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Preload implements Serializable {

	private static final long serialVersionUID = 1L;
	ArrayList<String> images;

}
