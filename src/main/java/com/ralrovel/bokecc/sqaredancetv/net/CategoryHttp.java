/*
 * Requests the category list through the OkHttpsUtils base, using the path from getPartUrl. On
 * success the raw JSON is stored in shared preferences under a cache key, parsed with Gson into a
 * CategoryListModel and handed to the caller's ICallBack.
 */
package com.ralrovel.bokecc.sqaredancetv.net;

import android.content.Context;

import com.ralrovel.bokecc.sqaredancetv.delegate.ICallBack;
import com.ralrovel.bokecc.sqaredancetv.delegate.INetCallBackImpl;
import com.ralrovel.bokecc.sqaredancetv.model.CategoryListModel;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class CategoryHttp extends OkHttpsUtils {
	public void getCategoryList(Context context, Map<String, String> params, ICallBack callBack) {
		getResponseDatas(context,params,new INetCallBackImpl(context){

			@Override
			public void onResponse(String datas) {
				Logger.d(datas);
				// The cache is written before parsing, so the raw text is saved even if Gson then
				// throws. In that case callBack.onResponse is not reached.
				SharedPreferencesUtils.saveObject(datas, "CACHE_KEY_CATEGORY_LIST");
				CategoryListModel categoryListModel = new Gson().fromJson(datas, CategoryListModel.class);
				callBack.onResponse(categoryListModel);
			}

			@Override
			public void onError(Exception e) {
				// The base implementation runs first, then the caller gets the exception's
				// localized message, or an empty string when no exception object is passed.
				super.onError(e);
				if(e!=null){
					callBack.onError(e.getLocalizedMessage());
				}else{
					callBack.onError("");
				}
			}
		});
	}

	@Override
	protected String getPartUrl() {
		return "tv/v1/category/show";
	}
}
