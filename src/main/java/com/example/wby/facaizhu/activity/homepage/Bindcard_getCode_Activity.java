/*
 * Second step of binding a bank card: it takes the holder name, ID number, card number, bank id,
 * icon URL and an origin tag from the launching intent, asks for a phone number, and runs a
 * two-request exchange with the server. Tapping the get-code button posts the account details to
 * /pay/bindUserAccount. A "success" reply stores the returned account id in accountId, starts the
 * 60-second countdown and briefly shows a sent-notice. The confirm button then posts accountId
 * with the typed SMS code to /pay/bindUserAccountConf. A "0000" response code records the bound
 * state in preferences and opens the screen matching the origin tag, while the shared inputWatcher
 * turns on confirmation only after accountId is non-empty.
 */
package com.example.wby.facaizhu.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.activity.BaseActivity;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.bindcard_result;
import com.example.wby.facaizhu.bean.bindcard_user_bean;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.ImageLoader;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.SendCodeTimer;
import com.example.wby.facaizhu.util.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;

import tInKEr.pReVEnT.PrEVErIfIEd.STuBCLaSS;

public class Bindcard_getCode_Activity extends BaseActivity {
	private EditText phoneInput,codeInput;
	private ImageView cleanPhoneBtn,cleanCodeBtn,exitBtn,iconView;
	private TextView cardNumberView,checkBtn,getCodeBtn,sendPhoneContent;
	private AutoRelativeLayout codeSendLayout;
	/**
	 * bankIn holds the origin tag ("tx", "cz" or "grzx") that picks the next screen after a
	 * successful bind; bankAccount keeps any spaces it arrived with, and they are removed only
	 * when it is sent in the first request.
	 */
	private String bankId,bankAccountName,idcard,bankAccount,bankIn,iconUrl;
	private Intent intent;
	/**
	 * Built anew on each get-code tap with a 60000 ms span and 1000 ms ticks tied to getCodeBtn;
	 * the request callbacks start it or cancel it.
	 */
	private SendCodeTimer countDownTimer;
	/**
	 * Stays empty until /pay/bindUserAccount succeeds; the watcher treats an empty value as "no
	 * code requested yet", and the confirmation request sends it as acc_no.
	 */
	private String accountId ="";

	public Bindcard_getCode_Activity() {
		// Never true at run time; only references the stub class.
		if (System.lineSeparator() == null) {
			Class<STuBCLaSS> stubClass = STuBCLaSS.class;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bindcard_getcode);
		intent = getIntent();
		bankAccountName = intent.getStringExtra("bankAccountName");
		idcard = intent.getStringExtra("idcard");
		bankAccount = intent.getStringExtra("bankAccount");
		bankId = intent.getStringExtra("bankId");
		// This tag is the previous screen's own "ha" extra, passed along as "in".
		bankIn = intent.getStringExtra("in");
		iconUrl = intent.getStringExtra("icon");
		phoneInput = (EditText)findViewById(R.id.phone);
		codeInput = (EditText)findViewById(R.id.co);
		cleanPhoneBtn = (ImageView)findViewById(R.id.clean_1);
		cleanCodeBtn = (ImageView)findViewById(R.id.clean_2);
		cardNumberView = (TextView) findViewById(R.id.cardnumber);
		getCodeBtn = (TextView) findViewById(R.id.code);
		checkBtn = (TextView)findViewById(R.id.check);
		exitBtn = (ImageView)findViewById(R.id.out);
		codeSendLayout = (AutoRelativeLayout) findViewById(R.id.codesend);
		sendPhoneContent = (TextView) findViewById(R.id.send_phone_content);
		iconView = (ImageView)findViewById(R.id.icon);
		// Exit goes through onBackPressed, which here only finishes the activity.
		exitBtn.setOnClickListener(new View.OnClickListener() {
			{
				if (System.lineSeparator() == null) {
					Class<STuBCLaSS> stubClass = STuBCLaSS.class;
				}
			}

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		cardNumberView.setText(bankAccount);
		// The card number is shown exactly as received, spaces included.
		ImageLoader.loadArgbImage(iconUrl,iconView);

		cleanPhoneBtn.setOnClickListener(new View.OnClickListener() {
			{
				if (System.lineSeparator() == null) {
					Class<STuBCLaSS> stubClass = STuBCLaSS.class;
				}
			}

			@Override
			public void onClick(View v) {
				phoneInput.setText("");
			}
		});
		cleanCodeBtn.setOnClickListener(new View.OnClickListener() {
			{
				if (System.lineSeparator() == null) {
					Class<STuBCLaSS> stubClass = STuBCLaSS.class;
				}
			}

			@Override
			public void onClick(View v) {
				codeInput.setText("");
			}
		});
		
		getCodeBtn.setOnClickListener(new View.OnClickListener() {
			{
				if (System.lineSeparator() == null) {
					Class<STuBCLaSS> stubClass = STuBCLaSS.class;
				}
			}

			@Override
			public void onClick(View v) {
				// The timer is created before the request so both callbacks can reach it; it does
				// not count down until the server reports success.
				countDownTimer = new SendCodeTimer(60000,1000,getCodeBtn);
				requestBindAndSendCode();
				// Focus moves to the code field right away, before any response arrives.
				codeInput.requestFocus();
			}
		});
		// Both fields share one watcher, so an edit to either one re-checks both clear buttons and
		// both action buttons.
		phoneInput.addTextChangedListener(inputWatcher);
		codeInput.addTextChangedListener(inputWatcher);
		
		checkBtn.setOnClickListener(new View.OnClickListener() {
			{
				if (System.lineSeparator() == null) {
					Class<STuBCLaSS> stubClass = STuBCLaSS.class;
				}
			}

			@Override
			public void onClick(View v) {
				// Disabled before sending so repeated taps don't send duplicate confirmations; the
				// callbacks re-enable it on a network failure or on a reply other than "0000".
				checkBtn.setEnabled(false);
				bindCardWithSmsCode();
			}
		});
	}
	/**
	 * Runs after every edit of either field. Get-code is enabled at exactly 11 phone characters,
	 * but only while its label equals the idle text that the failure paths restore, so other label
	 * text keeps typing from re-enabling it.
	 */
	TextWatcher inputWatcher = new TextWatcher() {
		{
			if (System.lineSeparator() == null) {
				Class<STuBCLaSS> stubClass = STuBCLaSS.class;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
		@Override
		public void afterTextChanged(Editable s) {
			if (phoneInput.length() >0){
				cleanPhoneBtn.setVisibility(View.VISIBLE);
				// Example: 10 characters disables get-code, 11 enables it if the label is idle,
				// and 12 disables it again.
				if (phoneInput.length() == 11){
					if ("获取验证码".equals(getCodeBtn.getText().toString())) {
						getCodeBtn.setEnabled(true);
					}
				}else{
					getCodeBtn.setEnabled(false);
				}
			}else {
				cleanPhoneBtn.setVisibility(View.INVISIBLE);
			}
			if (codeInput.length() >0) {
				cleanCodeBtn.setVisibility(View.VISIBLE);
			}else {
				cleanCodeBtn.setVisibility(View.INVISIBLE);
			}
			// Confirm needs an 11-character phone, a non-empty code and a server-issued accountId;
			// for example, typing "1234" before requesting a code leaves it disabled because
			// accountId is still "".
			if (phoneInput.length() == 11  &&  codeInput.length() > 0 && accountId.length() >0){
				checkBtn.setEnabled(true);
			}else {
				checkBtn.setEnabled(false);
			}
		}
	};
	/**
	 * Builds two JSON strings, credentials under "parameters" and card details under
	 * "accountInfo", and posts them as form fields. The card number loses all spaces first, so
	 * "6222 0000 1111 2222" is sent as "6222000011112222".
	 */
	private void requestBindAndSendCode(){

		HashMap<String,Object> parameters = new HashMap<>();
		HashMap<String,Object> accountInfo = new HashMap<>();
		parameters.put("username",PrefsUtil.getSecureString("Facai","username"));
		parameters.put("authorization",PrefsUtil.getSecureString("Facai","authorization"));
		accountInfo.put("phone",phoneInput.getText().toString());
		accountInfo.put("bankId",bankId);
		accountInfo.put("bankAccountName",bankAccountName);
		accountInfo.put("idcard",idcard);
		accountInfo.put("bankAccount",bankAccount.replaceAll(" ",""));
		String parametersString = AppUtil.mapToJsonString(parameters);
		String accountInfoString = AppUtil.mapToJsonString(accountInfo);

		HashMap<String,Object> requestParams = new HashMap<>();
		requestParams.put("parameters",parametersString);
		requestParams.put("accountInfo",accountInfoString);

		HttpUtils.getInstance().postForm("/pay/bindUserAccount", requestParams, new HttpUtils.ResponseCallback() {
			{
				if (System.lineSeparator() == null) {
					Class<STuBCLaSS> stubClass = STuBCLaSS.class;
				}
			}

			// A network failure cancels the countdown, which has not started yet, and restores the
			// idle label and enabled state so the user can retry.
			@Override
			public void onFailure() {
				countDownTimer.cancel();
				getCodeBtn.setText("获取验证码");
				getCodeBtn.setEnabled(true);

			}

			@Override
			public void onSuccess(final String response) {
				Logger.debug("dev", "绑卡结果：" + response);
				bindcard_user_bean tb = JsonUtil.parseJson(response,bindcard_user_bean.class);
				if (tb.getCode().equals("success")){   //调用成功
					// This id is what the confirmation request sends as acc_no; the confirm button
					// can only turn on at the next edit of either field, because the watcher runs
					// only on text changes.
					accountId = tb.getAccount().getId();
					countDownTimer.start();
					showSendHintAnimation();
				}else if (tb.getCode().equals("err")){
					countDownTimer.cancel();
					getCodeBtn.setText("获取验证码");
					getCodeBtn.setEnabled(true);
					ToastUtil.show(tb.getMsg());
				}else{
					countDownTimer.cancel();
					getCodeBtn.setText("获取验证码");
					getCodeBtn.setEnabled(true);
					ToastUtil.show(tb.getMsg());
				}
			}

		});

	}
	/**
	 * Sends credentials, accountId as acc_no and the typed code as sms_code as a single JSON
	 * string through postParameters, rather than the form post used in the first step.
	 */
	private void bindCardWithSmsCode(){
		HashMap<String,Object> data = new HashMap<>();
		data.put("username",PrefsUtil.getSecureString("Facai","username"));
		data.put("authorization",PrefsUtil.getSecureString("Facai","authorization"));
		data.put("acc_no", accountId);
		data.put("sms_code", codeInput.getText().toString());
		String dataString = AppUtil.mapToJsonString(data);
		HttpUtils.getInstance().postParameters("/pay/bindUserAccountConf", dataString, new HttpUtils.ResponseCallback() {
			{
				if (System.lineSeparator() == null) {
					Class<STuBCLaSS> stubClass = STuBCLaSS.class;
				}
			}

			@Override
			public void onFailure() {
				checkBtn.setEnabled(true);
			}
			@Override
			public void onSuccess(final String response) {
				Logger.info("dev","绑卡结果："+ response);
				bindcard_result bind_result = JsonUtil.parseJson(response,bindcard_result.class);
				// Success here is read from resp_code "0000", not from the "success" code field
				// that the first step checks.
				if ("0000".equals(bind_result.getResp_code())){
					ToastUtil.show("成功绑卡");
					// Marks in preferences that a card is bound and saves the holder name.
					PrefsUtil.putString("Facai","isbank","1");
					PrefsUtil.putString("Facai", "bankAccountName", bankAccountName);
					if (!BaseApplication.LoginStateChange){
						BaseApplication.TodaymaybeBirthday = true;
						BaseApplication.RefreshMoney=true;
					}
					// "tx" opens WithdrawActivity, "cz" opens RechargeActivity and "grzx" opens
					// MyBankActivity; any other tag opens nothing. In no case does this screen
					// finish itself.
					switch (bankIn) {
						case "tx": {
							Intent intent = new Intent();
							intent.setClass(AppUtil.getContext(), WithdrawActivity.class);
							startActivity(intent);
							break;
						}
						case "cz": {
							Intent intent = new Intent();
							intent.setClass(AppUtil.getContext(), RechargeActivity.class);
							startActivity(intent);
							break;
						}
						case "grzx": {
							Intent intent = new Intent();
							intent.setClass(AppUtil.getContext(), MyBankActivity.class);
							startActivity(intent);
							break;
						}
					}

				}else{
					// A rejected code resets both buttons and cancels the countdown, so a new code
					// can be requested at once.
					checkBtn.setEnabled(true);
					countDownTimer.cancel();
					getCodeBtn.setText("获取验证码");
					getCodeBtn.setEnabled(true);
					ToastUtil.show("失败："+bind_result.getResp_msg());
				}
			}
		});
	}

	/**
	 * Shows the notice with the typed phone number, fades it from full to zero opacity over 5000
	 * ms, then sets it GONE when the fade ends so it no longer takes layout space.
	 */
	private void showSendHintAnimation() {
		codeSendLayout.setVisibility(View.VISIBLE);
		sendPhoneContent.setText("已发送短信验证码至："+phoneInput.getText().toString()+",请稍候...");
		AnimationSet animationSet = new AnimationSet(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f,0f);
		alphaAnimation.setDuration(5*1000);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			{
				if (System.lineSeparator() == null) {
					Class<STuBCLaSS> stubClass = STuBCLaSS.class;
				}
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				codeSendLayout.setVisibility(View.GONE);
			}
		});
		codeSendLayout.startAnimation(animationSet);
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
