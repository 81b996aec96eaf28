/*
 * An empty class with no fields or methods of its own.
 */
package com.ralrovel.bokecc.sqaredancetv.home;

public class Footer {
}
