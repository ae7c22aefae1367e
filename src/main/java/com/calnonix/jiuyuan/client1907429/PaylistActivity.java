/*
 * Reads the order from the ActionItem extra, creates a PayResultHandler, and lists two PayChannel
 * entries through PayListAdapter. Other classes reach the handler, the response and the progress
 * dialog through static accessors. A result with "success" in any letter case shows a
 * non-cancelable dialog closed by PayResultDismissListener; any other value shows the failure
 * alert through ApiClient.
 */
package com.calnonix.jiuyuan.client1907429;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayChannel;
import unnamed.PayListAdapter;
import unnamed.PayResponse;
import unnamed.PayResultDismissListener;
import unnamed.PayResultHandler;

/**
 * Action type 15: the pay channels for the order in the ActionItem extra (Alipay 1, UnionPay 2).
 * A paid order ends with setResult(payInfo.uiControl).
 */
public class PaylistActivity extends Activity {
	public ActionItem payInfo;
	/**
	 * Rows appear in the order the channels are added.
	 */
	public ArrayList payChannels = new ArrayList();
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	private Handler payHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payInfo = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		payHandler = new PayResultHandler(this);
		payChannels.add(new PayChannel(this, getString(R.string.alipay), 1));
		payChannels.add(new PayChannel(this, getString(R.string.unionpay), 2));
		ListView list = new ListView(this);
		list.setAdapter(new PayListAdapter(this, this));
		setContentView(list);
	}

	public void dismissProgress() {
		// Does nothing before setProgressDialog has run or once the dialog is closed, so it can be
		// called more than once.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
	}

	public static Handler getPayHandler(PaylistActivity activity) {
		return activity.payHandler;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	/** The UnionPay plug-in's answer. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked: any returning activity whose intent has a pay_result extra
		// is handled here; without that extra nothing is shown.
		if (data == null || !data.hasExtra("pay_result")) return;
		// Comparing from the literal means a null result value falls into the failure branch.
		if ("success".equalsIgnoreCase(data.getStringExtra("pay_result"))) {
			new AlertDialog.Builder(this).setTitle(R.string.prompt).setMessage(R.string.pay_success)
					.setCancelable(false).setPositiveButton(R.string.ensure, new PayResultDismissListener(this)).show();
		} else {
			ApiClient.showAlert(this, getString(R.string.prompt), getString(R.string.pay_failed), R.drawable.infoicon);
		}
	}
}
