/*
 * Contract for a background task: do the work, then handle the result or a cancellation.
 */
package com.ralrovel.bokecc.sqaredancetv.delegate;

public interface ITaskInterface {

    /**
     * 后台操作
     * @param params 参数列表
     */
    public abstract Object doInBackground(String... params);

    /**
     * 处理请求是否成功
     */
    public abstract void onPostExecute(Object result);

    /**
     * 处理任务取消
     */
    public abstract void onCancelled(Object result);
}
