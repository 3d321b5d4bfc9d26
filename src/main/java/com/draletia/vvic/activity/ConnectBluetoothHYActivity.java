/*
 * Screen that scans for nearby Bluetooth devices, lists them and opens a printer port on the one
 * the user taps. The start method stores a display mode in a static field before launching, and
 * initData uses it to pick the banner text, then requests permissions and starts discovery with a
 * spinner shown. DiscoveryReceiver adds one row per new named device, and a tap runs
 * connectDevice, which either connects at once or first bonds under a 30-second polling timer.
 * connectPrinter opens the port on a background executor and posts the result back to the UI
 * thread, which closes the page. Each row's current state (0 idle, 1 connecting) acts as the
 * shared flag that allows only one connection at a time.
 */
package com.draletia.vvic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.ui.dialog.DialogActionListener;
import com.lorlavik.lib.ui.dialog.DialogFactory;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;
import com.draletia.vvic.base.AppModuleActivity;
import com.draletia.vvic.manager.BluetoothPrinterManager;
import com.draletia.vvic.ui.view.BluetoothConnectedView;
import com.draletia.vvic.ui.view.BluetoothInfoView;
import com.draletia.vvic.ui.view.BluetoothNotConnectView;
import com.draletia.vvic.utils.premissionutil.PermissionHelper;

import app.common.LimitConstants;
import app.prefs.SharedPrefs;
import logging.LogUtils;
import toast.ToastUtils;
import tspl.TsplPrinter;

/**
 * Describe: 蓝牙连接页
 */
public class ConnectBluetoothHYActivity extends AppModuleActivity {
	private BluetoothPrinterManager deviceManager;
	/**
	 * The modes are distinct bits (1 and 2); initData matches exactly one of them, so any other
	 * value leaves both views as the layout sets them.
	 */
	public static final int MODE_NO_DEVICE = 1; // 没有设备
	public static final int MODE_CONNECT_FAILED = 1 << 1; // 连接失败
	private Dialog dialog;
	/**
	 * Exists only while an unpaired device is bonding; onDestroy cancels it so its callbacks stop
	 * touching this screen's views.
	 */
	private BondCountDownTimer bondTimer; // 配对倒计时
	private BroadcastReceiver discoveryReceiver;
	private StateReceiver stateReceiver;

	@Bind(R.id.view_info)
	BluetoothInfoView mBluetoothInfoView;
	@Bind(R.id.view_connected)
	BluetoothConnectedView mBluetoothConnectedView;
	@Bind(R.id.ll_container)
	LinearLayout mContainerLayout;
	@Bind(R.id.iv_loading)
	ImageView mLoadingIv;
	@Bind(R.id.title_bar)
	TitleBar mTitleBar;
	/**
	 * Static so that start can set it before the activity exists; initData reads whatever value
	 * the most recent start call wrote.
	 */
	private static int displayMode;

	public static void start(Context context, int mode) {
		displayMode = mode;
		Intent starter = new Intent(context, ConnectBluetoothHYActivity.class);
		context.startActivity(starter);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_connect_bluetooth);
		ButterKnife.bind(this);
	}

	@Override
	protected int initTitleBar() {
		mTitleBar.setCenterTextViewContent("连接打印机");
		mTitleBar.setRightItemsDefault("刷新");
		mTitleBar.setRightLayoutListener(v -> onRightLayoutClick(v));
		return 1;
	}

	@SuppressLint("MissingPermission")
	@Override
	protected void initData() {
		// Both modes show the info banner and hide the connected view, differing only in the
		// message.
		switch (displayMode) {
			case MODE_NO_DEVICE:
				mBluetoothInfoView.setVisibility(View.VISIBLE);
				mBluetoothConnectedView.setVisibility(View.GONE);
				mBluetoothInfoView.setInfo(
					"暂无连接设备，请在以下设备列表选择");
				break;
			case MODE_CONNECT_FAILED:
				mBluetoothInfoView.setVisibility(View.VISIBLE);
				mBluetoothConnectedView.setVisibility(View.GONE);
				// The cached name of the last printer is read from preferences; string
				// concatenation renders a null name as "null".
				final String name = SharedPrefs.getString4("com.draletia.vvic.bluetooth.printer.cache.name.flag");
				mBluetoothInfoView.setInfo("" + name
					+ "”连接失败，请在以下设备列表选择");
				break;
		}
		// The manager must be assigned before the permission request, because the grant callback
		// calls deviceManager.startDiscovery.
		deviceManager = BluetoothPrinterManager.getInstance();
		requestBluetoothPermission();
	}

	@SensorsDataInstrumented
	private void onRightLayoutClick(View view) {
		// 清空列表
		mContainerLayout.removeAllViews();
		// 重新搜索，防止之前搜索的设备过期
		// 如果正在搜索就停止搜索，等需要搜索的时候再重启搜索
		if (deviceManager.isDiscovering()) {
			deviceManager.cancelDiscovery();
		}
		// Clearing the list also removes any row in state 1, so after a refresh
		// isNoConnectInProgress allows a new tap.
		requestBluetoothPermission();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * 连接打印机
	 */
	public void connectPrinter(BluetoothNotConnectView view,
														 BluetoothDevice device) {
		// Any open port is closed first so the new open starts from a closed state; a failure here
		// is only printed and the connection is still attempted.
		try {
			TsplPrinter.PortClose();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String address = view.getAddress();
		// PortOpen may block, so it runs on the application executor rather than the UI thread;
		// the address comes from the row, not from the device.
		BaseApplication.instance.getExecutor().execute(() -> openPrinterPort(address, device));
	}

	/**
	 * 设备点击监听
	 */
	private class DeviceClickListener implements BluetoothNotConnectView.DeviceClickListener {
		@Override
		public void onDeviceClick(BluetoothNotConnectView view, BluetoothDevice device) {
			// 当前没有连接的情况下才能点击
			if (isNoConnectInProgress()) {
				// State 1 marks this row as connecting; every other tap is refused until the row
				// goes back to 0.
				view.showLoading();
				view.setCurrentState(1);
				connectDevice(view, device);
			} else {
				ToastUtils.show("");
			}
		}
	}

	private void connectDevice(BluetoothNotConnectView view, BluetoothDevice device) {
		// 取消搜索比较消耗资源
		if (deviceManager.isDiscovering()) {
			deviceManager.cancelDiscovery();
		}
		// A paired device connects directly; otherwise a bond is started, and a failed createBond
		// resets the row and shows the same dialog as a connection failure.
		if (deviceManager.isPairedDevice(device)) {
			// 不需要配对直接连接
			connectPrinter(view, device);
		} else {
			// 设备没有配对则创建配对。配对错误当作连接错误
			if (!deviceManager.createBond(device)) {
				// 配对错误当作连接错误
				view.showToConnect();
				view.setCurrentState(0);
				showConnectErrorDialog("", device.getName());
				return;
			}
			// Right after createBond the state may still be NONE, so both NONE and BONDING start
			// the timer; the timer treats NONE as an abort only after BONDING has been seen.
			switch (device.getBondState()) {
				case BluetoothDevice.BOND_BONDING: // 正在配对
				case BluetoothDevice.BOND_NONE: // 未配对
					// 添加倒计时，配对 30 秒超时
					bondTimer = new BondCountDownTimer(view, device,
						30 * 1000, 500);
					bondTimer.start();
					break;
				case BluetoothDevice.BOND_BONDED: // 完成配对
					connectPrinter(view, device);
					break;
			}
		}
	}

	/**
	 * 注册连接状态广播接收器
	 */
	private void registerStateReceiver() {
		// The receiver is created once and reused on later registrations.
		if (stateReceiver == null) {
			stateReceiver = new StateReceiver();
		}
		IntentFilter localFilter = new IntentFilter();
		localFilter.addAction("action_connect_state");
		IntentFilter bluetoothFilter = new IntentFilter();
		bluetoothFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		bluetoothFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
		bluetoothFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
		bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		registerReceiver(stateReceiver, localFilter);
	}

	/**
	 * 注册查找设备广播接收器
	 */
	private void registerDiscoveryReceiver() {
		if (discoveryReceiver == null) {
			discoveryReceiver = new DiscoveryReceiver();
		}
		// Register for broadcasts when a device is discovered
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(discoveryReceiver, intentFilter);
	}

	private void unregisterReceivers() {
		// Fields are nulled after unregistering so a repeated call skips them (unregistering twice
		// throws IllegalArgumentException) and the next registration builds fresh receivers.
		if (discoveryReceiver != null) {
			unregisterReceiver(discoveryReceiver);
			discoveryReceiver = null;
		}
		if (stateReceiver != null) {
			unregisterReceiver(stateReceiver);
			stateReceiver = null;
		}
	}


	private void showConnectErrorDialog(String title, String name) {
		// Only one error dialog exists at a time; repeated failures while it is showing are
		// dropped.
		if (dialog != null && dialog.isShowing()) { // 如果弹窗已经显示，就不再弹出
			return;
		}
		String showText = "" + name + "”已开启并在通信范围内";
		// Both buttons only dismiss the dialog.
		dialog = new DialogFactory().createMessageDialog(this, title, showText,
			"", "", new DialogActionListener() {
				@Override
				public void onCancel() {
					dismissDialog();
				}

				@Override
				public void onConfirm() {
					dismissDialog();
				}
			});
	}


	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			// Resetting the field lets showConnectErrorDialog build a new dialog on the next
			// failure.
			dialog = null;
		}
	}

	@Override
	protected void onDestroy() {
		// 关闭搜索，比较耗电
		if (deviceManager.isDiscovering()) {
			deviceManager.cancelDiscovery();
		}
		// Stopping the bond timer keeps onTick and onFinish from updating rows or opening a dialog
		// after the activity is gone.
		if (bondTimer != null) {
			bondTimer.cancel();
		}
		if (mBluetoothConnectedView != null) {
			mBluetoothConnectedView.closeSocket();
		}
		super.onDestroy();
	}

	private void onBluetoothPermissionGranted() {
		showLoading();
		boolean isSuccess = deviceManager.startDiscovery();
		// If discovery never starts, no DISCOVERY_FINISHED broadcast will arrive to hide the
		// spinner, so it is hidden here.
		if (!isSuccess) {
			ToastUtils.show("");
			hideLoading();
		}
	}

	@SuppressLint("CheckResult")
	private void requestBluetoothPermission() {
		// From Android 12 (API 31) scanning and connecting need the runtime BLUETOOTH_SCAN and
		// BLUETOOTH_CONNECT permissions; below that, location permission is what discovery results
		// depend on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
				String.format(getString(R.string.permission_allow_msg), getString(R.string.str_bluetooth)),
				() -> {
					onBluetoothPermissionGranted();
				});
		} else {
			PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
				String.format(getString(R.string.permission_allow_msg), getString(R.string.str_bluetooth)),
				() -> {
					onBluetoothPermissionGrantedLegacy();
				});
		}
	}


	private void showLoading() {
		mLoadingIv.setVisibility(View.VISIBLE);
		((AnimationDrawable) mLoadingIv.getDrawable()).start();
	}

	public void hideLoading() {
		mLoadingIv.clearAnimation();
		mLoadingIv.setVisibility(View.GONE);
	}

	@Override
	protected void onAfterStart() {
		unregisterReceivers();
	}

	@Override
	protected void onAfterStop() {
		registerDiscoveryReceiver();
		registerStateReceiver();
	}

	/**
	 * 查看是否已经有在连接的打印机
	 */
	private boolean isNoConnectInProgress() {
		// Linear scan of the rows; any row in state 1 means a connection is underway. For rows in
		// states 0, 1, 0 the loop returns false at index 1.
		final int childCount = mContainerLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View view = mContainerLayout.getChildAt(i);
			if (view instanceof BluetoothNotConnectView) {
				BluetoothNotConnectView connectView = (BluetoothNotConnectView) view; // 能点击的只有没连接的 view
				if (connectView.getCurrentState() == 1) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 绑定蓝牙设备倒计时
	 */
	private class BondCountDownTimer extends CountDownTimer {

		private BluetoothNotConnectView view;
		private BluetoothDevice device;
		/**
		 * Tells a NONE state that comes before bonding begins (keep waiting) from a NONE state
		 * that follows BONDING (pairing was rejected or cancelled).
		 */
		private boolean bondingSeen;

		public BondCountDownTimer(BluetoothNotConnectView view, BluetoothDevice device,
															long millisInFuture,
															long countDownInterval) {
			this(millisInFuture, countDownInterval);
			this.view = view;
			this.device = device;
		}

		public BondCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Reached when 30 s pass without BONDED and without a detected abort; the row is reset
			// to idle and the failure dialog is shown.
			cancel();
			view.showToConnect();
			view.setCurrentState(0);
			showConnectErrorDialog("", device.getName());
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Trace: the ticks read NONE, NONE, BONDING (sets bondingSeen), then NONE, so the
			// fourth tick aborts. BONDED on any tick cancels the timer and connects.
			if (device.getBondState() == BluetoothDevice.BOND_BONDED) { // 已配对
				cancel();
				connectPrinter(view, device);
			} else if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
				bondingSeen = true;
			} else if (device.getBondState() == BluetoothDevice.BOND_NONE && bondingSeen) { // 配对被终止
				cancel();
				view.showToConnect();
				view.setCurrentState(0);
				showConnectErrorDialog("", device.getName());
			}
			LogUtils.debug("======onTick======" + millisUntilFinished);
		}
	}

	/**
	 * 调用系统设备扫描结果
	 */
	private class DiscoveryReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Analytics hook; it does not change how the broadcast is handled.
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			String action = intent.getAction();

			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				// 获取设备信息
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (device != null) {
					// Devices with no name or no address are skipped, since rows are matched by
					// address and the port string is built from it.
					if (!(TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress()))) { // 有些设备没有名称
						LogUtils.debug("" + device.getName());
						addDeviceView(device);
					}
				}
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				// 扫描完成
				LogUtils.debug("");
				// End of scan hides the spinner that showLoading started.
				hideLoading();
			}

		}
	}

	/**
	 * 添加《查找附近打印机设备》
	 */
	private void addDeviceView(BluetoothDevice device) {
		// Rows are matched by address, so the same device found again during a scan adds no second
		// row.
		if (!isDeviceNotListed(device)) {
			return;
		}
		// While the connected view is visible, the device it holds is not listed again as a
		// connectable row.
		if (mBluetoothConnectedView.getVisibility() == View.VISIBLE) {
			// 已连接设备不需要添加
			BluetoothDevice connectedDevice = mBluetoothConnectedView.getConnectedDevice();
			if (connectedDevice != null) {
				if (device.getAddress().equals(connectedDevice.getAddress())) {
					return;
				}
			}
		}
		BluetoothNotConnectView notConnectView = new BluetoothNotConnectView(this);
		// New rows start idle (state 0), and each gets its own click listener.
		notConnectView.setCurrentState(0);
		notConnectView.bindDevice(device, new DeviceClickListener());
		mContainerLayout.addView(notConnectView); // 添加蓝牙设备
	}

	/**
	 * 连接状态广播接收器
	 */
	private class StateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		}
	}

	/**
	 * 判断设备是否在列表中
	 */
	private boolean isDeviceNotListed(BluetoothDevice device) {
		final int childCount = mContainerLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View v = mContainerLayout.getChildAt(i);
			if (v instanceof BluetoothNotConnectView) {
				BluetoothNotConnectView notConnectView = (BluetoothNotConnectView) v;
				// Exits as soon as one row has the same address; with an empty list it returns
				// true.
				if (device.getAddress().equals(notConnectView.getAddress())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Android 12 以下的蓝牙权限
	 */
	private void onBluetoothPermissionGrantedLegacy() {
		// Same steps as onBluetoothPermissionGranted; only the set of permissions requested before
		// it differs.
		showLoading();
		boolean isSuccess = deviceManager.startDiscovery();
		if (!isSuccess) {
			ToastUtils.show("");
			hideLoading();
		}
	}

	/**
	 * 提示端口打开结果并保存设备名称
	 */
	private void onPortOpened(int mPrinterOpen, BluetoothDevice device) {
		String showText = "";
		// A PortOpen result of 0 is treated as success; the screen closes whatever the result.
		if (mPrinterOpen == 0) {
			showText = "连接打印机成功";
		}
		ToastUtils.show(showText);
		LimitConstants.EMPTY_TEXT = device.getName();
		finish();
	}

	private void openPrinterPort(String address, BluetoothDevice device) {
		try {
			int mPrinterOpen = TsplPrinter.PortOpen("Bluetooth," + address);
			// The result is posted to the UI thread because the toast and finish must run there.
			runOnUiThread(() -> onPortOpened(mPrinterOpen, device));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
