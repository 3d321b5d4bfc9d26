/*
 * Prints product labels on a TSC-type Bluetooth printer held in PrinterManager slot 0.
 * printStockLabels needs a connected printer and then fetches the label layout for the item
 * through StockPrintPresenter2. On success, sendPrintJob turns each label's text and barcode
 * entries into f_2 commands and collects the bytes of all labels in one buffer. It writes that
 * buffer to the printer in a single call. isPrinterReady is a separate pre-check that callers can
 * run first. context, activity, bluetoothManager and showBluetoothOffDialog come from
 * BluetoothPrintHelper.
 */
package com.draletia.vvic.business;

import android.content.Context;

import com.gprinter.command.f_2;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.base.utils.NetworkUtils;
import com.lorlavik.lib.common.network.ApiError2;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ConnectBluetoothJBActivity;
import com.draletia.vvic.entity.StockPrintEntity;
import com.draletia.vvic.mvp.presenter.StockPrintPresenter2;
import com.draletia.vvic.printer.PrinterManager;
import com.draletia.vvic.printer.PrinterType;
import toast.ToastUtils;

import java.util.List;
import java.util.Vector;

/**
 * @Description : 商品标签打印业务
 */
public class StockPrintHelper extends BluetoothPrintHelper {

    /**
     * Set on each successful fetch and read by sendPrintJob. A new request overwrites it.
     */
    private StockPrintEntity printEntity;// 打印数据model

    public StockPrintHelper(Context context) {
        super(context);
    }

    /**
     * @Description 绘制条形码
     */
    private void drawBarcode(f_2 jbCommand, StockPrintEntity.Print print) {
        // printStr goes through String.valueOf, so a null becomes the text "null".
        jbCommand.b(print.transverseCoordinate,
                print.verticalCoordinate,
                f_2.a_2.CODE128,
                80,
                f_2.k_2.EANBEL,
                f_2.m_2.ROTATION_0,
                3,
                3,
                String.valueOf(print.printStr));
    }

    /**
     * @Description 绘制内容
     */
    private void drawPrintBean(f_2 jbCommand, StockPrintEntity.PrintBean printBean) {
        // A null printDataList makes the loop throw NullPointerException.
        List<StockPrintEntity.Print> printList = printBean.printDataList;
        for (StockPrintEntity.Print print : printList) {
            // Type 1 draws text and type 2 draws a barcode. Any other type is skipped without
            // notice.
            switch (print.type) {
                case 1:// 文本
                    drawText(jbCommand, print);
                    break;
                case 2:// 条形码
                    drawBarcode(jbCommand, print);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @Description 绘制文本
     */
    private void drawText(f_2 jbCommand, StockPrintEntity.Print print) {
        // Horizontal and vertical sizes are scaled separately through toFontScale.
        jbCommand.f0(print.transverseCoordinate, print.verticalCoordinate
                , f_2.h_2.SIMPLIFIED_CHINESE, f_2.m_2.ROTATION_0, toFontScale(print.transverseSize)
                , toFontScale(print.verticalSize), String.valueOf(print.printStr));
    }

    /**
     * @Description 转换字体大小
     */
    private f_2.g_2 toFontScale(int textSize) {
        // Values 1 to 10 map to MUL_1 through MUL_10. Anything else, such as 0 or 11, falls back
        // to MUL_1.
        switch (textSize) {
            case 1:
                return f_2.g_2.MUL_1;
            case 2:
                return f_2.g_2.MUL_2;
            case 3:
                return f_2.g_2.MUL_3;
            case 4:
                return f_2.g_2.MUL_4;
            case 5:
                return f_2.g_2.MUL_5;
            case 6:
                return f_2.g_2.MUL_6;
            case 7:
                return f_2.g_2.MUL_7;
            case 8:
                return f_2.g_2.MUL_8;
            case 9:
                return f_2.g_2.MUL_9;
            case 10:
                return f_2.g_2.MUL_10;
            default:
                return f_2.g_2.MUL_1;
        }
    }

    /**
     * @Description 请求网络并打印
     */
    private void fetchAndPrint(String itemId, int channel, String wuId
            , StockPrintHelper.PrintResultCallback callback) {
        // callback is invoked without a null check, so it must not be null once a non-null
        // response arrives.
        new StockPrintPresenter2(activity, new ResultCallback<StockPrintEntity>() {
            @Override
            public void onError(ApiError2 error) {
                ToastUtils.show(error.getErrorMsg());
                activity.onDataReady();
            }

            @Override
            public void onSuccess(StockPrintEntity stockPrintEntity) {
                if (stockPrintEntity != null) {
                    printEntity = stockPrintEntity;
                    // The success callback runs only if the bytes were written. An empty label
                    // list, a missing printer or a write exception all lead to onPrintFailed.
                    if (sendPrintJob()) {
                        activity.onDataReady();
                        callback.onPrintSucceeded();
                    } else {
                        callback.onPrintFailed();
                    }
                } else {
                    ToastUtils.show("");
                    activity.onDataReady();
                }
            }
        }, new LoadingListener() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                activity.showLoading(context.getString(R.string.loading_dialog_loading), false);
            }
        }).requestStockPrint(itemId, channel, wuId);
    }

    /**
     * @Description 发送打印指令
     */
    private boolean sendPrintJob() {
        // This returns false before any command is built or any printer is touched.
        if (EmptyCheckUtils.isCollectionEmpty(printEntity.appDataBeanList)) {
            return false;
        }
        // 热敏-定义打印参数
        f_2 jbCommand = new f_2();
        // 设置标签尺寸
        jbCommand.Z(printEntity.width
                , printEntity.height
        );
        // 设置打印方向和镜像
        jbCommand.A(2);
        jbCommand.w(f_2.e_2.FORWARD, f_2.j_2.NORMAL);
        jbCommand.R(f_2.l_2.ON);
        jbCommand.T(0, 0);
        jbCommand.e0(com.gprinter.command.b_2.c_2.ON);
        jbCommand.k();
        // 分多次添加缓存
        Vector<Byte> datas = new Vector<>();
        // The same command object is reused for every label. The calls after taking its bytes run
        // before the next label's content is drawn.
        for (StockPrintEntity.PrintBean printBean : printEntity.appDataBeanList) {
            // 添加内容
            drawPrintBean(jbCommand, printBean);
            // 打印
            jbCommand.I(1, 1);
            datas.addAll(jbCommand.n0());
            jbCommand.l0();
            jbCommand.k();
        }
        // 发送打印任务
        if (PrinterManager.getPrinters()[0] == null) {
            return false;
        }
        try {
            PrinterManager.getPrinters()[0].write(datas);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * @Description 打印标签
     */
    public void printStockLabels(String itemId, int channel, String wuId
            , StockPrintHelper.PrintResultCallback callback) {
        // With no connected printer, the connect screen opens and no callback fires.
        if (PrinterManager.getPrinters()[0] == null
                || !PrinterManager.getPrinters()[0].isConnected()) {
            ConnectBluetoothJBActivity.start(context, 1);
            return;
        }
        // 热敏
        if (PrinterManager.getPrinters()[0].getType()
                == PrinterType.TSC) {
            // 请求网络并打印
            fetchAndPrint(itemId, channel, wuId, callback);
        }
    }

    /**
     * @Description 打印标签前进行一次检查，网络是否可用，蓝牙是否打开，蓝牙是否连接
     */
    public boolean isPrinterReady() {
        // Checks run in this order: network, Bluetooth available, Bluetooth on, printer connected.
        // The first failure returns false.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show("");
            return false;
        }
        if (!bluetoothManager.isAvailable()) {
            ToastUtils.show("");
            return false;
        }
        if (!bluetoothManager.isEnabled()) {
            showBluetoothOffDialog();
            return false;
        }
        if (PrinterManager.getPrinters()[0] == null
                || !PrinterManager.getPrinters()[0].isConnected()) {
            ConnectBluetoothJBActivity.start(context, 1);
            return false;
        }
        return true;
    }

    /**
     * @Description 打印结果回调
     */
    public interface PrintResultCallback {

        void onPrintSucceeded();

        void onPrintFailed();
    }
}
