/*
 * Main screen, built on a five-tab fragment tab host. onCreate makes the status bar transparent,
 * registers a connectivity receiver, starts an update check and a start-page fetch, then builds
 * the tabs. The update check compares the server's version order with the installed version code.
 * It then shows either a blocking or a dismissible dialog, and both download the package and
 * install it only when its signatures match the installed app's. The receiver tracks
 * online/offline transitions in networkState and, on reconnection, reloads the screens whose
 * BaseApplication flags are set. onResume reloads the home fragment after login or balance changes
 * and switches tab by the 'wby' extra.
 */
package com.example.wby.facaizhu.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.wby.facaizhu.R;
import com.example.wby.facaizhu.a.DownloadUtils;
import com.example.wby.facaizhu.a.HttpUtils;
import com.example.wby.facaizhu.application.BaseApplication;
import com.example.wby.facaizhu.bean.update_bean;
import com.example.wby.facaizhu.bean.welcome_pic_bean;
import com.example.wby.facaizhu.fragment.discover.Discover_Fragment;
import com.example.wby.facaizhu.fragment.earn.Earn_Fragment;
import com.example.wby.facaizhu.fragment.free.Free_Fragment;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v0_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v1_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v2_gs;
import com.example.wby.facaizhu.fragment.earn.PageFragment_v3_gs;
import com.example.wby.facaizhu.fragment.homepage.HomePage_Fragment2;
import com.example.wby.facaizhu.fragment.homepage.HomePage_replace;
import com.example.wby.facaizhu.fragment.homepage.MineFragment;
import com.example.wby.facaizhu.util.AppUtil;
import com.example.wby.facaizhu.util.JsonUtil;
import com.example.wby.facaizhu.util.Logger;
import com.example.wby.facaizhu.util.PrefsUtil;
import com.example.wby.facaizhu.util.ToastUtil;
import com.example.wby.facaizhu.view.MyFragmentTabHost;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 应用主界面
 */
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener {
	/**
	 * Static field; onResume checks it for null before switching tabs.
	 */
	private static MyFragmentTabHost tabHost;

	/**
	 * Tab tag read from the 'wby' intent extra in onResume.
	 */
	private String tabTag;

	/**
	 * Registered as the tab listener in onCreate, but tab changes need no handling here.
	 */
	@Override
	public void onTabChanged(String arg0) {
	}

	private AlertDialog updateDialog;

	/**
	 * Set to the downloaded package only after its signatures match, just before the install
	 * intent is sent.
	 */
	File apkFile = null;

	/**
	 * Connectivity state: 0 means no drop seen yet, 1 means it went offline from that state, -1
	 * means it came back online, and -2 means it went offline again after -1. Only -1 triggers a
	 * data refresh.
	 */
	private int networkState = 0; // 记录网络状态

	public MainActivity() {
		super();
	}

	/**
	 * Returns true only when the archive parses, has at least one signature, declares this app's
	 * package name, and has the same signatures as the installed package. Any exception counts as
	 * a mismatch.
	 */
	private boolean hasMatchingSignature(File file) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| installed.signatures == null
					|| !getPackageName().equals(archive.packageName)) {
				return false;
			}
			// Arrays.equals compares element by element in order, so the same certificates in a
			// different order do not match.
			return Arrays.equals(archive.signatures, installed.signatures);
		}
		catch (Exception ex) {
			return false;
		}
	}

	/**
	 * isMust == 1 builds the hard-update dialog; any other value builds the soft one with a close
	 * button. The dialog is only assembled and stored in updateDialog, so the caller must call
	 * show().
	 */
	private void showUpdateDialog(int isMust, String content,
			final String downloadUrl) {

		updateDialog = new AlertDialog.Builder(this).create();
		updateDialog.getWindow().setGravity(Gravity.CENTER);

		updateDialog.getWindow().setBackgroundDrawableResource(R.color.trans);

		updateDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕其他位置不关闭Dialog（默认点击屏幕其他位置可以使Dialog消失）

		View view;

		// 弹出硬更新框
		if (isMust == 1) {

			updateDialog.getWindow().setLayout(AppUtil.dpToPx(296),
					AppUtil.dpToPx(280));

			view = AppUtil.inflateView(R.layout.hard_updata);
			TextView tvGengxin = (TextView) view.findViewById(R.id.updet);
			TextView tvTitle = (TextView) view.findViewById(R.id.uptit);
			final TextView tvbfs = (TextView) view.findViewById(R.id.bfs);
			final ProgressBar progress = (ProgressBar) view
					.findViewById(R.id.progress);
			final FrameLayout jd = (FrameLayout) view.findViewById(R.id.jd);
			final TextView doit = (TextView) view.findViewById(R.id.doit);

			tvGengxin.setText(content);
			tvTitle.setText("重大更新");
			tvTitle.setTextColor(AppUtil.getColor2(R.color.red));

			updateDialog.setView(view);

			// During a hard update, Back ends the activity and the process instead of closing the
			// dialog, so the old version cannot be used past it.
			updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getAction() == KeyEvent.ACTION_DOWN) {
						finish();
						// 退出程序
						System.exit(0);
						return true;
					}
					return false;
				}
			});

			doit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Swaps the button for the progress area. The download receives the progress
					// bar and percentage text view to update.
					jd.setVisibility(View.VISIBLE);
					doit.setVisibility(View.GONE);

					// 下载新版本
					new DownloadUtils().download(progress, tvbfs, "https://"
							+ downloadUrl, "update.apk",
							new DownloadUtils.DownloadCallback() {

								@Override
								public void onDownloaded(File file, Call call) {

									// A package that fails the signature check is not installed;
									// only a toast is shown.
									if (!hasMatchingSignature(file)) {
										ToastUtil.show("安装包校验失败");
										return;
									}

									apkFile = file;

									// 安装下载的安装包
									Intent intent = new Intent();
									// ACTION_VIEW with the package-archive MIME type hands the
									// file to the system installer; NEW_TASK is set on the intent.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setAction(Intent.ACTION_VIEW);
									intent.addCategory(Intent.CATEGORY_DEFAULT);
									intent.setDataAndType(Uri.fromFile(file),
											"application/vnd.android.package-archive");
									startActivity(intent);
								}
							});
				}
			});

		}
		else {

			updateDialog.getWindow().setLayout(AppUtil.dpToPx(296),
					AppUtil.dpToPx(280));

			// 弹出软更新框
			view = AppUtil.inflateView(R.layout.normal_updata);
			TextView tvGengxin = (TextView) view.findViewById(R.id.updet);
			ImageView close = (ImageView) view.findViewById(R.id.close);
			final TextView doit = (TextView) view.findViewById(R.id.doit);
			final TextView tvbfs = (TextView) view.findViewById(R.id.bfs);
			final ProgressBar progress = (ProgressBar) view
					.findViewById(R.id.progress);

			final FrameLayout jd = (FrameLayout) view.findViewById(R.id.jd);

			tvGengxin.setText(content);

			updateDialog.setView(view);

			// 取消按钮
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closing the soft-update dialog leaves the current version running.
					updateDialog.dismiss();
				}
			});

			// 升级按钮
			doit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same download, verify and install flow as the hard update.
					jd.setVisibility(View.VISIBLE);
					doit.setVisibility(View.GONE);

					// 下载新版本
					new DownloadUtils().download(progress, tvbfs, "https://"
							+ downloadUrl, "update.apk",
							new DownloadUtils.DownloadCallback() {

								@Override
								public void onDownloaded(File file, Call call) {

									if (!hasMatchingSignature(file)) {
										ToastUtil.show("安装包校验失败");
										return;
									}

									apkFile = file;

									// 安装下载的安装包
									Intent intent = new Intent();
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setAction(Intent.ACTION_VIEW);
									intent.addCategory(Intent.CATEGORY_DEFAULT);
									intent.setDataAndType(Uri.fromFile(file),
											"application/vnd.android.package-archive");
									startActivity(intent);

								}
							});

				}
			});

		}
	}

	/**
	 * @Description 检查更新
	 */
	private void checkUpdate() {

		// 连接服务器进行更新
		final HashMap<String, Object> m = new HashMap<String, Object>();
		m.put("type", "0");

		// The request body is the JSON of a map with the single entry type = "0".
		HttpUtils.getInstance().postParameters("/Views/fix/versions",
				AppUtil.mapToJsonString(m), new HttpUtils.ResponseCallback() {

					@Override
					public void onSuccess(String data) {
						try {
							// A parse failure or a missing versions object lands in the catch and
							// is logged as "no update". Example: server versionOrder 12 against
							// installed versionCode 11 shows the dialog; 11 or lower shows
							// nothing.
							update_bean mUpdateBean = JsonUtil.parseJson(data,
									update_bean.class);

							// 判断有无更新
							if (mUpdateBean.getVersions().getVersionOrder() > AppUtil
									.getVersionCode()) {
								// 1:硬更新 0：软更新
								// 更新内容
								// 更新url
								showUpdateDialog(mUpdateBean.getVersions().getIsMust(),
										mUpdateBean.getVersions().getContent(),
										mUpdateBean.getVersions()
												.getDownloadUrl());
								// showUpdateDialog only builds the dialog, so it is shown here.
								updateDialog.show();
							}

						}
						catch (Exception e) {
							Logger.debug("wby", "没有更新，为空");
						}
					}

					// Request failures are ignored and the app carries on with the installed
					// version.
					@Override
					public void onFailure() {
					}
				});

	}

	/**
	 * File name of the cached start-page image. It keeps its previous value when the image URL
	 * contains none of the known extensions.
	 */
	String welcomePicName = "";

	/**
	 * Stores the start page's link under 'welcomeurl' and its image file name under 'welcomepic'
	 * in the 'Facai' prefs. It downloads the image to external storage when the URL changed or the
	 * file is missing.
	 */
	private void loadStartPage() {
		HttpUtils.getInstance().postParameters("/Views/getStartPage",
				"",
				new HttpUtils.ResponseCallback() {

					@Override
					public void onSuccess(String data) {
						welcome_pic_bean mWelcome_pic_bean = JsonUtil
								.parseJson(data, welcome_pic_bean.class);

						// 跳转url
						try {
							// A null or empty link, or any exception such as a missing start_page,
							// stores an empty link instead.
							if (mWelcome_pic_bean.getStart_page().getHdUrl() != null
									&& !""
											.equals(mWelcome_pic_bean
													.getStart_page().getHdUrl())) {
								PrefsUtil.putRawString("Facai", "welcomeurl",
										mWelcome_pic_bean.getStart_page()
												.getHdUrl());
							}
							else {
								// 跳转路径为空，清空
								PrefsUtil.putRawString("Facai", "welcomeurl",
										"");
							}
						}
						catch (Exception e) {
							PrefsUtil.putRawString("Facai", "welcomeurl", "");
						}

						// 图片url
						try {
							if (mWelcome_pic_bean.getStart_page().getImgUrl() != null
									&& !""
											.equals(mWelcome_pic_bean
													.getStart_page()
													.getImgUrl())) {

								String s = mWelcome_pic_bean.getStart_page()
										.getImgUrl();
								// Checked in this order, so a URL containing both '.jpg' and
								// '.png' is saved as a jpg; '.jpeg' does not contain '.jpg', so it
								// reaches its own branch.
								if (s.contains(".jpg")) {
									welcomePicName = "fcz_welcome.jpg";
								}
								else if (s.contains(".jpeg")) {
									welcomePicName = "fcz_welcome.jpeg";
								}
								else if (s.contains(".png")) {
									welcomePicName = "fcz_welcome.png";
								}

								// 判断图片是否更新
								if (!mWelcome_pic_bean.getStart_page()
										.getImgUrl().equals(
												PrefsUtil.getRawString(
														"Facai",
														"welcomepicurl"))
										|| !(new File(Environment
												.getExternalStorageDirectory(),
												welcomePicName)).exists()) {

									// The image is downloaded again when its URL differs from the
									// stored 'welcomepicurl' or the local file is absent. The new
									// URL is stored before the download starts.
									PrefsUtil.putRawString(
											"Facai",
											"welcomepicurl",
											mWelcome_pic_bean.getStart_page()
													.getImgUrl());
									// 更新 下载图片
									String url = "https://"
											+ mWelcome_pic_bean.getStart_page()
													.getImgUrl();
									File dest = new File(
											Environment
													.getExternalStorageDirectory(),
											welcomePicName);
									// The callback only logs; 'welcomepic' is written right after
									// the download is started, not when it finishes.
									HttpUtils.getInstance().downloadFile(url,
											dest.getAbsolutePath(),
											new HttpUtils.FileCallback() {
												@Override
												public void onFileReady(
														File file) {
													Logger.debug("wby", "图片下载完成");
												}
											});
								}
								// Written on every response with an image URL, even when no
								// download was needed.
								PrefsUtil.putRawString("Facai", "welcomepic",
										welcomePicName);
							}
							else {
								// 图片为空，清空
								PrefsUtil.putRawString("Facai", "welcomepic",
										"");
							}
						}
						catch (Exception e) {
							// Any exception while handling the image clears the stored image name.
							PrefsUtil.putRawString("Facai", "welcomepic", "");
						}

					}

					@Override
					public void onFailure() {
					}
				});
	}

	private long lastBackPressTime = 0;// 上一次按返回键的时间
	private final String exitHint = "再按一次后退键退出程序";// 显示的提示
	private final Long exitIntervalMillis = 2000L;// 两次退出的间隔时间,单位为毫秒

	/**
	 * Back is always consumed by returning true; other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 监听返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		else
			return super.onKeyDown(keyCode, event);
		return true;
	}

	// 处理按返回键可能会产生的事件
	private void handleBackPress() {
		// Example: a first press at t=10,000 ms shows the hint. A second press at t=11,500 (1,500
		// ≤ 2,000) exits. A second press at t=12,500 shows the hint again and restarts the window.
		if (System.currentTimeMillis() - lastBackPressTime > exitIntervalMillis) {
			ToastUtil.show(exitHint);
			lastBackPressTime = System.currentTimeMillis();
		}
		else {
			// 退出程序
			Logger.info("wby", "exit application");

			// These keys are removed from the 'Facai' prefs before the process ends, so they do
			// not carry into the next run.
			PrefsUtil.remove("Facai", "cardid");
			PrefsUtil.remove("Facai", "tempcardid");
			PrefsUtil.remove("Facai", "defaultID");
			PrefsUtil.remove("Facai", "addressID");

			finish();
			System.exit(0);
		}
	}

	// 网络状态监听类
	private NetworkStateReceiver networkReceiver = new NetworkStateReceiver();

	class NetworkStateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// 判断当前是否有可用网络
			NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
			// Online: states 1 and -2 move to -1, while 0 stays 0. So an online broadcast with no
			// earlier drop refreshes nothing.
			if (networkInfo != null) {
				if (networkState == 0) {
					networkState = 0; // 什么也不做
				}
				else if (networkState == 1) {
					networkState = -1; // 网络上线
				}
				else if (networkState == -2) {
					networkState = -1; // 网络上线
				}

				// Each BaseApplication.mainN flag marks a screen whose data still needs reloading.
				// It is reset after reloading, so a later reconnection does not repeat it; main2
				// is only reset.
				if (networkState == -1) {

					// 只有在网络上线情况下，才对界面原始的数据进行刷新
					try {
						// 主界面
						if (BaseApplication.main1) {
							HomePage_replace.replaceHomeFragment();
							BaseApplication.main1 = false;
						}
						if (BaseApplication.main2) {
							BaseApplication.main2 = false;
						}
						if (BaseApplication.main3) {
							PageFragment_v0_gs.refresh();
							PageFragment_v1_gs.refresh();
							PageFragment_v2_gs.refresh();
							PageFragment_v3_gs.refresh();

							BaseApplication.main3 = false;
						}
						if (BaseApplication.main4) {
							Discover_Fragment.loadDiscover();
							BaseApplication.main4 = false;
						}

					}
					catch (Exception ex) {
						Logger.debug("netlog", ex.toString());
					}
				}


				// Also logged for every online broadcast, including those that caused no refresh.
				Logger.debug("netlog", "network online" + networkState);

			}
			else {

				// Offline: 0 goes to 1 and -1 goes to -2. States 1 and -2 stay as they are, so
				// repeated offline broadcasts change nothing.
				if (networkState == 0) {
					networkState = 1; // 线上--->线下
				}
				else if (networkState == -1) {
					networkState = -2; // 线上-线下 状态
				}
				Logger.debug("netlog", "network offline" + networkState);
			}

		}
	}

	/**
	 * Listens for Wi-Fi and connectivity changes; paired with the unregisterReceiver call in
	 * onDestroy.
	 */
	public void registerNetworkReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		filter.addAction("android.net.wifi.STATE_CHANGE");
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, filter);
	}

	public void setStatusBarTransparent() {
		// API 21 and up draws content under a fully transparent status bar. API 19–20 can only
		// make it translucent, and older versions keep the default bar.
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		else if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarTransparent();// 全透明
		setContentView(R.layout.main_activity);
		// The receiver is registered before the tabs exist; its refresh calls sit in a try/catch
		// that logs any exception.
		registerNetworkReceiver();
		// 检查更新
		checkUpdate();
		// 加载引导页
		loadStartPage();

		// Fragments are placed in R.id.zanwei. Tabs are added in display order, and each gets a
		// 'key' argument; the third tab receives '5' and the fourth '3'.
		tabHost = (MyFragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.zanwei);
		tabHost.getTabWidget().setDividerDrawable(R.color.trans);

		// 添加第一个tab 首页
		Bundle b1 = new Bundle();
		b1.putString("key", "1");
		View view2 = AppUtil.inflateView(R.layout.tab_item_main);
		((ImageView) view2.findViewById(R.id.name))
				.setImageResource(R.drawable.tab_item_sy_selector);
		tabHost.addTab(tabHost.newTabSpec("shouye").setIndicator(view2),
				HomePage_Fragment2.class, b1);

		// 第二个tab 理财gs
		Bundle b2 = new Bundle();
		b2.putString("key", "2");

		View view3 = AppUtil.inflateView(R.layout.tab_item_main);
		((ImageView) view3.findViewById(R.id.name))
				.setImageResource(R.drawable.tab_item_gs_selector);
		tabHost.addTab(tabHost.newTabSpec("licai").setIndicator(view3),
				Earn_Fragment.class, b2);

		// 白拿 tab
		Bundle b5 = new Bundle();
		b5.putString("key", "5");

		View view6 = AppUtil.inflateView(R.layout.tab_item_main);
		((ImageView) view6.findViewById(R.id.name))
				.setImageResource(R.drawable.tab_item_bn_selector);
		tabHost.addTab(tabHost.newTabSpec("baina").setIndicator(view6),
				Free_Fragment.class, b5);

		//第三个tab 发现
		Bundle b3 = new Bundle();
		b3.putString("key", "3");

		View view4 = AppUtil.inflateView(R.layout.tab_item_main);
		((ImageView) view4.findViewById(R.id.name))
				.setImageResource(R.drawable.tab_item_fx_selector);
		tabHost.addTab(tabHost.newTabSpec("faxian").setIndicator(view4),
				Discover_Fragment.class, b3);

		Bundle b4 = new Bundle();
		b4.putString("key", "4");
		View view5 = AppUtil.inflateView(R.layout.tab_item_main);
		((ImageView) view5.findViewById(R.id.name))
				.setImageResource(R.drawable.tab_item_wd_selector);
		tabHost.addTab(tabHost.newTabSpec("wode").setIndicator(view5),
				MineFragment.class, b4);

		// This activity is the tab-change listener, though its callback does nothing.
		tabHost.setOnTabChangedListener(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver added in onCreate; without this the receiver would stay
		// registered after the activity is gone.
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes the new extras visible to the getIntent call in onResume, which runs
		// after this method.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 登录状态变化，实时更新首页数据
		if (BaseApplication.LoginStateChange) {
			// A login-state change reloads the home fragment; the flag is reset so it runs once
			// per change.
			HomePage_replace.replaceHomeFragment();
			BaseApplication.LoginStateChange = false;
		}
		// 满足登录状态，并且账户数据刷新的条件，刷新首页
		if (BaseApplication.isLogin) {
			// A balance refresh reloads the home fragment only while logged in. Otherwise the flag
			// stays set until a later resume after login.
			if (BaseApplication.RefreshMoney) {
				HomePage_replace.replaceHomeFragment();
				BaseApplication.RefreshMoney = false;
			}
		}
		// 按跳转参数切换到对应的tab
		try {
			tabTag = getIntent().getStringExtra("wby");
			// Switches only for a non-empty tag once the tab host exists. The extra is then set to
			// an empty string so later resumes do not switch again.
			if (!"".equals(tabTag) && tabTag != null && tabHost != null) {
				tabHost.setCurrentTabByTag(tabTag);
				getIntent().putExtra("wby", "");// 清除掉跳转参数
			}
		}
		catch (Exception ex) {
			// Any exception while switching tabs is logged and the current tab stays.
			Logger.info("wby", "switch tab Exception : " + ex);
		}

	}

}
