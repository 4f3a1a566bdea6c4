/*
 * Posts a removal request in the background, using the device id, uid and password from the given
 * GlobalApp. It then reports the server's reply with a toast on the UI thread.
 */
package com.lansano.app.android.shenbingaskdoc.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lansano.app.android.shenbingaskdoc.GlobalApp;
import com.lansano.app.android.shenbingaskdoc.R;
import com.lansano.app.android.shenbingaskdoc.http.HttpUtils;

import java.util.HashMap;

public class DelTask extends AsyncTask<String, Void, String> {
	private Context mContext;
	private GlobalApp mApplication;
	public DelTask(Context context,GlobalApp application) {
		this.mContext = context;
		this.mApplication = application;
	}
	@Override
	protected String doInBackground(String... params) {
		// Needs at least two execute arguments. Passing fewer throws
		// ArrayIndexOutOfBoundsException on the background thread.
		HashMap<String, Object> parms = new HashMap<String, Object>();
		parms.put(mContext.getString(R.string.ak), mApplication.getDeviceid());
		parms.put(mContext.getString(R.string.pp43), mApplication.getUid());
		parms.put(mContext.getString(R.string.pp45), mApplication.getPwd());
		// The first argument goes under R.string.pp78 and the second under pp79. CollectTask does
		// the reverse: its second argument (the type) goes under pp78 and its first (the id) under
		// pp79.
		parms.put(mContext.getString(R.string.pp78), params[0]);
		parms.put(mContext.getString(R.string.pp79), params[1]);
		StringBuffer url = new StringBuffer(mContext.getString(R.string.myburl))
				.append(mContext.getString(R.string.murl))
				.append(mContext.getString(R.string.ss97))
				.append(mContext.getString(R.string.sevtag1))
				.append(mContext.getString(R.string.sevtag2))
				;
		String s = null;
		try {
			// Any exception is printed and swallowed, so the result reaching onPostExecute is
			// either the server's reply or null.
			s = HttpUtils.doPost(url.toString(), parms);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// "delfavok" shows success and "e102" shows failure. Any other reply, including null from
		// a failed post, shows no toast.
		if ("delfavok".equals(result)) {
			Toast.makeText(mContext, "移除成功", Toast.LENGTH_SHORT).show();
		} else if ("e102".equals(result)) {
			Toast.makeText(mContext, "移除失败", Toast.LENGTH_SHORT).show();
		}
	}

}
