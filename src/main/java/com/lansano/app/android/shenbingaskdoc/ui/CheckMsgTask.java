/*
 * Runs one background POST and stores the raw reply string on the GlobalApp through setHasMsg.
 * Other code reads the result from the application object, not from this task, whose result is
 * always null.
 */
package com.lansano.app.android.shenbingaskdoc.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.lansano.app.android.shenbingaskdoc.GlobalApp;
import com.lansano.app.android.shenbingaskdoc.R;
import com.lansano.app.android.shenbingaskdoc.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查短信息
 * 
 */
public class CheckMsgTask extends AsyncTask<Void, Void, String> {
	private Context mContext;
	private GlobalApp mApplication;

	public CheckMsgTask(Context context, GlobalApp application) {
		this.mContext = context;
		this.mApplication = application;
	}

	@Override
	protected String doInBackground(Void... params) {
		// The device id and uid are sent under parameter names read from the string resources
		// R.string.ak and R.string.pp43.
		Map<String, Object> parms = new HashMap<String, Object>();
		parms.put(mContext.getString(R.string.ak), mApplication.getDeviceid());
		parms.put(mContext.getString(R.string.pp43), mApplication.getUid());
		StringBuffer url = new StringBuffer(mContext.getString(R.string.myburl))
				.append(mContext.getString(R.string.murl))
				.append(mContext.getString(R.string.ss99))
				.append(mContext.getString(R.string.sevtag1))
				.append(mContext.getString(R.string.sevtag2))
				;
		try {
			// If the post throws, setHasMsg is not called and the previous value stays.
			mApplication.setHasMsg(HttpUtils.doPost(url.toString(), parms));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}

}
