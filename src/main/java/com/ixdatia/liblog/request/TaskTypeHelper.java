package com.ixdatia.liblog.request;

/**
 * Call-through helper of the same kind as the other gate classes.
 */
public class TaskTypeHelper {
    public static int taskType(Object task) { return LogRequestHelper.getExtraType(task); }
}
