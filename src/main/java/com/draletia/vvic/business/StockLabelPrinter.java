/*
 * Prints in-warehouse stock labels on a Bluetooth label printer held in slot 0 of PrinterManager.
 * printLabels checks the network, Bluetooth support and Bluetooth state, then either opens the
 * connect screen or asks the server for the label layouts. When the layouts arrive, printAllPages
 * builds commands for each label from its text and barcode items and sends all the bytes in a
 * single write. It then posts LabelPrintSuccessEvent and finishes the host activity. context,
 * activity and bluetoothManager are inherited from BluetoothPrintHelper.
 */
package com.draletia.vvic.business;

import android.content.Context;
import android.content.Intent;

import com.gprinter.command.f_2;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.base.eventbus.LabelPrintSuccessEvent;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ConnectBluetoothJBActivity;
import com.draletia.vvic.entity.StockPrintEntity;
import com.draletia.vvic.entity.StockWaitingRespEntity;
import com.draletia.vvic.mvp.presenter.StockPrintPresenter;
import com.draletia.vvic.printer.PrinterManager;
import com.draletia.vvic.printer.PrinterType;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Vector;

import toast.ToastUtils;

/**
 * 在仓待打印 - 蓝牙标签打印
 */
public class StockLabelPrinter extends BluetoothPrintHelper {

    /**
     * Latest layout from the server, stored just before printAllPages reads it.
     */
    private StockPrintEntity printEntity;

    public StockLabelPrinter(Context context) {
        super(context);
    }

    private void printWhenConnected(List<StockWaitingRespEntity.PrintBody> dataList) {
        // Only a TSC-type printer is printed to; a connected printer of any other type gets no
        // request and no message.
        if (PrinterManager.getPrinters()[0] != null
                && PrinterManager.getPrinters()[0].isConnected()) {
            if (PrinterManager.getPrinters()[0].getType() == PrinterType.TSC) {
                requestPrintEntity(dataList);
            }
        } else {
            ConnectBluetoothJBActivity.start(context, 1);
        }
    }

    /**
     * Sends the text as GBK bytes straight to slot 0. Returns false when that slot is empty or the
     * write throws.
     */
    public boolean printRawText(String text) {
        Vector<Byte> data = toBytes(text);

        if (PrinterManager.getPrinters()[0] == null) {
            return false;
        }
        try {
            PrinterManager.getPrinters()[0].write(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isPrinterConnected() {
        return PrinterManager.getPrinters()[0] != null
                && PrinterManager.getPrinters()[0].isConnected();
    }

    // ============ 对外公开 API ============

    public void printLabels(List<StockWaitingRespEntity.PrintBody> dataList) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showText("");
        } else if (!bluetoothManager.isAvailable()) {
            ToastUtils.showText("该手机不支持蓝牙功能！");
        } else if (!bluetoothManager.isEnabled()) {
            showBluetoothOffDialog();
        } else {
            printWhenConnected(dataList);
        }
    }

    public boolean isBluetoothOpen() {
        return bluetoothManager.isEnabled();
    }

    public boolean isBluetoothSupported() {
        return bluetoothManager.isAvailable();
    }

    public void openBluetoothSettings() {
        context.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
    }

    public void connectPrinter() {
        if (PrinterManager.getPrinters()[0] == null
                || !PrinterManager.getPrinters()[0].isConnected()) {
            ConnectBluetoothJBActivity.start(context, 1);
        }
    }

    // ============ 私有打印逻辑 ============

    private void requestPrintEntity(List<StockWaitingRespEntity.PrintBody> dataList) {
        // activity is needed for the presenter and for the steps after printing, so without it
        // nothing is requested.
        if (activity == null) {
            return;
        }
        StockPrintPresenter presenter = new StockPrintPresenter(activity, new ResultCallback<StockPrintEntity>() {
            @Override
            public void onSuccess(StockPrintEntity stockPrintEntity) {
                if (stockPrintEntity != null) {
                    printEntity = stockPrintEntity;
                    // A false result, caused by an empty layout list, an empty printer slot or a
                    // failed write, skips all the success steps.
                    if (printAllPages()) {
                        activity.onDataReady();
                        EventBus.getDefault().post(new LabelPrintSuccessEvent());
                        ToastUtils.showText("标签打印成功");
                        activity.finish();
                    }
                } else {
                    ToastUtils.showText("");
                    activity.onDataReady();
                }
            }

            @Override
            public void onError(ApiError2 e) {
                ToastUtils.showText(e.getErrorMsg());
                activity.onDataReady();
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        });
        presenter.requestStockPrint(dataList);
    }

    private boolean printAllPages() {
        // An empty page list prints nothing and is treated as a failure.
        if (EmptyCheckUtils.isEmpty(printEntity.appDataBeanList)) {
            return false;
        }
        // Setup commands are issued once before the loop. Each bean then adds its own label, so N
        // beans give N labels in one write.
        f_2 labelCommand = new f_2();

        labelCommand.Z(printEntity.width, printEntity.height);//设置标签尺寸，按照实际尺寸设置
        labelCommand.A(2);//设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        labelCommand.w(f_2.e_2.FORWARD, f_2.j_2.NORMAL);
        labelCommand.R(f_2.l_2.ON);
        labelCommand.T(0, 0);
        labelCommand.e0(com.gprinter.command.b_2.c_2.ON);
        labelCommand.k();//清除打印缓冲区

        // Gathers the bytes of every label so the printer receives the whole batch in one write.
        Vector<Byte> datas = new Vector<>();

        for (StockPrintEntity.PrintBean bean : printEntity.appDataBeanList) {
            printBean(labelCommand, bean);
            labelCommand.I(1, 1);//打印标签
            datas.addAll(labelCommand.n0());
            labelCommand.l0();//清除打印缓冲区
            labelCommand.k();
        }
        if (PrinterManager.getPrinters()[0] == null) {
            return false;
        }
        try {
            PrinterManager.getPrinters()[0].write(datas);
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }

    private void printBean(f_2 labelCommand,
                           StockPrintEntity.PrintBean bean) {
        for (StockPrintEntity.Print item : bean.printDataList) {
            // Type 1 is drawn as text and type 2 as a barcode; items of any other type are
            // skipped.
            switch (item.type) {
                case 1:
                    printText(labelCommand, item);
                    break;
                case 2:
                    printBarcode(labelCommand, item);
                    break;
            }
        }
    }

    private Vector<Byte> toBytes(String text) {
        Vector<Byte> data = new Vector<>();
        // An empty string gives an empty vector. If the charset is not supported, the error is
        // logged and the vector also comes back empty.
        if (!text.equals("")) {
            try {
                byte[] bytes = text.getBytes("gbk");
                for (byte b : bytes) {
                    data.add(Byte.valueOf(b));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    private void printText(f_2 labelCommand,
                           StockPrintEntity.Print item) {
        // printStr goes through String.valueOf, so a null value prints as the text "null".
        labelCommand.f0(item.transverseCoordinate, item.verticalCoordinate,
                f_2.h_2.SIMPLIFIED_CHINESE,
                f_2.m_2.ROTATION_0,
                toFontSize(item.transverseSize),
                toFontSize(item.verticalSize),
                String.valueOf(item.printStr));
    }

    private void printBarcode(f_2 labelCommand,
                              StockPrintEntity.Print item) {
        // Every barcode uses CODE128 with the fixed values 80 and 3, 3, whatever the item's own
        // sizes are.
        labelCommand.b(item.transverseCoordinate, item.verticalCoordinate,
                f_2.a_2.CODE128,
                80,
                f_2.k_2.EANBEL,
                f_2.m_2.ROTATION_0,
                3, 3,
                String.valueOf(item.printStr));
    }

    /**
     * Sizes 1 to 10 map to MUL_1 to MUL_10; any other value, such as 0 or 12, falls back to MUL_1.
     */
    private f_2.g_2 toFontSize(int size) {
        return switch (size) {
            case 1 -> f_2.g_2.MUL_1;
            case 2 -> f_2.g_2.MUL_2;
            case 3 -> f_2.g_2.MUL_3;
            case 4 -> f_2.g_2.MUL_4;
            case 5 -> f_2.g_2.MUL_5;
            case 6 -> f_2.g_2.MUL_6;
            case 7 -> f_2.g_2.MUL_7;
            case 8 -> f_2.g_2.MUL_8;
            case 9 -> f_2.g_2.MUL_9;
            case 10 -> f_2.g_2.MUL_10;
            default -> f_2.g_2.MUL_1;
        };
    }
}
