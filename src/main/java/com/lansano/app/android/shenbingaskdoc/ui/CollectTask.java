/*
 * Posts a favorite request in the background, then shows a toast on the UI thread based on the
 * server's reply. The GlobalApp is fetched from the context's application context, so that context
 * must belong to an app whose Application is GlobalApp.
 */
package com.lansano.app.android.shenbingaskdoc.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lansano.app.android.shenbingaskdoc.GlobalApp;
import com.lansano.app.android.shenbingaskdoc.R;
import com.lansano.app.android.shenbingaskdoc.http.HttpUtils;

import java.util.HashMap;

/** 收藏Task
 * 
 */
public class CollectTask extends AsyncTask<String, Void, String> {
	private Context mContext;

	public CollectTask(Context context) {
		this.mContext = context;
	}

	@Override
	protected String doInBackground(String... params) {
		// Expects at least two execute arguments, the id first and the type second. Passing fewer
		// throws ArrayIndexOutOfBoundsException on the background thread.
		String id = params[0];
		String favtype = params[1];
		GlobalApp mApplication = (GlobalApp)mContext.getApplicationContext();
		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put(mContext.getString(R.string.ak), mApplication.getDeviceid());
		parms.put(mContext.getString(R.string.pp43), mApplication.getUid());
		// The password from GlobalApp is sent along with the device id and uid.
		parms.put(mContext.getString(R.string.pp45), mApplication.getPwd());
		parms.put(mContext.getString(R.string.pp78), favtype);
		parms.put(mContext.getString(R.string.pp79), id);
		StringBuffer url = new StringBuffer(mContext.getString(R.string.myburl))
				.append(mContext.getString(R.string.murl))
				.append(mContext.getString(R.string.ss81))
				.append(mContext.getString(R.string.sevtag1))
				.append(mContext.getString(R.string.sevtag2))
				;
		
		String s = null;
		try {
			s = HttpUtils.doPost(url.toString(), parms);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays null when the post throws, and onPostExecute treats null as a failure.
		return s;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// A reply of "favok" means saved and "e102" means already saved. Any other reply,
		// including null, shows the failure toast.
		if ("favok".equals(result)) {
			Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
		} else if ("e102".equals(result)) {
			Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(mContext, "收藏失败", Toast.LENGTH_SHORT).show();
		}
	}

	
}
