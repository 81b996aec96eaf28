package com.letv.coresdk.http.impl;

import java.util.HashMap;

/**
 * Stand-in for the LeTV core SDK's request parameters, which no registry serves: name to value.
 */
public class LetvBaseParameter extends HashMap<String, Object> {
}
