/*
 * Prints a shop's sale or return receipt to a Bluetooth ESC/POS printer and connects to the
 * printer first. connect opens a socket on the RxJava io scheduler and hands it back on the
 * Android main thread. print uses that socket to run printOrder off the main thread and turns its
 * result code into a PrintCallback call. printOrder picks a layout from printType and from which
 * of the sale and return lists have items, then writes the sections in a fixed order: order
 * blocks, optional summary, remark, QR codes, paper feed, cut. The template flags decide which
 * header lines and QR codes appear.
 */
package com.draletia.vvic.business;

import static com.draletia.vvic.utils.EscPosUtils.ALIGN_CENTER;
import static com.draletia.vvic.utils.EscPosUtils.ALIGN_LEFT;
import static com.draletia.vvic.utils.EscPosUtils.CUT_PAPER;
import static com.draletia.vvic.utils.EscPosUtils.LINE_SPACING_DEFAULT;
import static com.draletia.vvic.utils.EscPosUtils.TEXT_SIZE_LARGE;
import static com.draletia.vvic.utils.EscPosUtils.TEXT_SIZE_NORMAL;
import static com.draletia.vvic.utils.EscPosUtils.TEXT_WIDTH_DOUBLE;
import static com.draletia.vvic.utils.EscPosUtils.bitmapToRaster;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.lorlavik.lib.base.utils.NumberFormatUtils;
import com.lorlavik.lib.base.utils.QrCodeUtils;
import com.draletia.vvic.entity.SAASOrderDetailEntity;
import com.draletia.vvic.manager.BluetoothPrinterManager;
import com.draletia.vvic.utils.EscPosUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

public class ReceiptPrinter {
    // 像素单位
    private static final int MARGIN = 60;// 二维码之间的间隔

    /**
     * Called on the Android main thread by connect. onConnected gets the socket to pass to print;
     * onFailure gets the device name.
     */
    public interface ConnectCallback {
        void onConnected(BluetoothSocket socket);

        void onFailure(String message);
    }

    /**
     * Called on the main thread by print. onSuccess is for result code 1 and onError for codes 0
     * and 2.
     */
    public interface PrintCallback {
        void onError();

        void onSuccess();
    }

    /**
     * Builds one image with left at x=0 and right at x = left width + MARGIN, on a white
     * background. The height is the larger of the two widths, so the inputs are treated as square.
     * With two 210-pixel codes the result is 210+210+60 = 480 by 210 pixels.
     */
    private Bitmap combineBitmaps(Bitmap left, Bitmap right) {
        Bitmap combine;
        int leftWidth = left.getWidth();
        int rightWidth = right.getWidth();
        if (leftWidth > rightWidth) {
            // Both branches give the same width and differ only in height: the larger of the two
            // widths.
            combine = Bitmap.createBitmap(leftWidth + rightWidth + MARGIN, leftWidth, Bitmap.Config.RGB_565);
        } else {
            combine = Bitmap.createBitmap(rightWidth + leftWidth + MARGIN, rightWidth, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(combine);
        // Fills the canvas with white first, because a new RGB_565 bitmap has no alpha and the gap
        // between the codes would otherwise print as black.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(left, 0, 0, null);
        canvas.drawBitmap(right, leftWidth + MARGIN, 0, null);
        canvas.save();
        canvas.restore();
        return combine;
    }

    /**
     * Discovery is cancelled before the socket is created and connected. The returned Disposable
     * lets the caller drop the result, and then no callback fires.
     */
    public Disposable connect(final BluetoothPrinterManager printerManager, final BluetoothDevice device, final ConnectCallback callback) {
        printerManager.cancelDiscovery();
        // The socket is created inside the io-thread emitter but read in the main-thread
        // subscriber, so it is kept in a holder that both lambdas can reach.
        final AtomicReference<BluetoothSocket> socketRef = new AtomicReference<>();
        return Observable.<Boolean>create(emitter -> {
                    // A null socket from createSocket is reported as a failed connection, the same
                    // as connectSocket returning false.
                    socketRef.set(printerManager.createSocket(device));
                    if (socketRef.get() != null) {
                        boolean connected = printerManager.connectSocket(socketRef.get());
                        emitter.onNext(connected);
                    } else {
                        emitter.onNext(false);
                    }
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connected -> {
                    if (callback != null) {
                        if (connected) {
                            callback.onConnected(socketRef.get());
                        } else {
                            // On failure the device's name is passed, not an error text, so the
                            // caller builds its own message from it.
                            callback.onFailure(device.getName());
                        }
                    }
                });
    }

    /**
     * The socket must be the one handed to ConnectCallback.onConnected. printOrder runs on the io
     * scheduler because every write blocks on the Bluetooth stream.
     */
    public Disposable print(final BluetoothPrinterManager printerManager, final BluetoothSocket socket, final SAASOrderDetailEntity entity, final PrintCallback callback) {
        return Observable.<Integer>create(emitter -> emitter.onNext(printOrder(printerManager, socket, entity)))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(last -> {
                    if (callback != null) {
                        // Only 1, 0 and 2 are mapped. Any other value ends the switch without a
                        // callback, so printOrder must keep returning only these three codes.
                        switch (last) {
                            case 1:
                                callback.onSuccess();
                                break;
                            case 0:
                            case 2:
                                callback.onError();
                                break;
                        }
                    }
                });
    }

    /**
     * Returns 0 when the socket yields no output stream. Returns 1 when a whole layout was
     * written. Returns 2 when a write or a parse throws, or when there is nothing to print. Each
     * layout sits in a single try block, so the first exception stops the remaining sections, and
     * bytes already sent stay on the paper.
     */
    private int printOrder(BluetoothPrinterManager printerManager, BluetoothSocket socket, SAASOrderDetailEntity entity) {
        OutputStream outputStream = null;
        try {
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            // 获取失败时按空输出流处理
        }
        // An IOException from getOutputStream leaves outputStream null, and that case is reported
        // as 0, apart from print failures.
        if (null == outputStream) return 0;
        // printType 2 prints the detail layout from orderDetailList and returns at once, so the
        // sale and return lists are not read at all for this type.
        if (entity.printType == 2) {
            try {
                // 打印详情售出单
                printDetailOrder(printerManager, outputStream, entity);
                // 备注
                printRemark(printerManager, outputStream, entity.template);
                // 换行
                printerManager.writeString(outputStream, "\n");
                // 二维码
                printQrCodes(printerManager, outputStream, entity.template);
                // 走纸
                printerManager.writeString(outputStream, "\n\n\n\n\n\n");
                // 切纸
                printFooter(printerManager, outputStream);
                // 打印成功
                return 1;
            } catch (Exception e) {
                return 2;
            }
        }
        // For every other printType the layout follows the lists. Sale and return both non-empty
        // gives sale block, return block, summary. Only sale gives the sale block, only return
        // gives the return block, and neither gives code 2 with nothing written.
        int printPart = 1;
        List<SAASOrderDetailEntity.Detail> saleOrderList = entity.saleOrderList;
        List<SAASOrderDetailEntity.Detail> refundOrderList = entity.refundOrderList;
        if (null != saleOrderList && saleOrderList.size() > 0) {
            if (null != refundOrderList && refundOrderList.size() > 0) {
                // In the combined layout printSummary is written after the return block, because
                // printRefundOrder ends without a closing separator and printSummary begins with
                // one.
                try {
                    // 售货单
                    printSaleOrder(printerManager, outputStream, entity);
                    // 退货单
                    printRefundOrder(printerManager, outputStream, entity);
                    // 换行
                    printerManager.writeString(outputStream, "\n");
                    // 汇总
                    printSummary(printerManager, outputStream, entity);
                    // 备注
                    printRemark(printerManager, outputStream, entity.template);
                    // 换行
                    printerManager.writeString(outputStream, "\n");
                    // 二维码
                    printQrCodes(printerManager, outputStream, entity.template);
                    // 走纸
                    printerManager.writeString(outputStream, "\n\n\n\n\n\n");
                    // 切纸
                    printFooter(printerManager, outputStream);
                    // 打印成功
                    printPart = 1;
                } catch (Exception e) {
                    // An exception in any step, such as a NumberFormatException from parsing a
                    // price, ends up here with code 2.
                    printPart = 2;
                }
            } else {
                try {
                    // 售货单
                    printSaleOrder(printerManager, outputStream, entity);
                    // 备注
                    printRemark(printerManager, outputStream, entity.template);
                    // 换行
                    printerManager.writeString(outputStream, "\n");
                    // 二维码
                    printQrCodes(printerManager, outputStream, entity.template);
                    // 走纸
                    printerManager.writeString(outputStream, "\n\n\n\n\n\n");
                    // 切纸
                    printFooter(printerManager, outputStream);
                    // 打印成功
                    printPart = 1;
                } catch (Exception e) {
                    printPart = 2;
                }
            }
        } else if (null != refundOrderList && refundOrderList.size() > 0) {
            try {
                // 退货单
                printRefundOrder(printerManager, outputStream, entity);
                // 备注
                printRemark(printerManager, outputStream, entity.template);
                // 换行
                printerManager.writeString(outputStream, "\n");
                // 二维码
                printQrCodes(printerManager, outputStream, entity.template);
                // 走纸
                printerManager.writeString(outputStream, "\n\n\n\n\n\n");
                // 切纸
                printFooter(printerManager, outputStream);
                // 打印成功
                printPart = 1;
            } catch (Exception e) {
                printPart = 2;
            }
        } else {
            // Neither list has items. Nothing has been sent to the printer, yet the caller still
            // gets onError.
            printPart = 2;
        }
        return printPart;
    }

    /**
     * 打印售货单
     */
    private void printSaleOrder(BluetoothPrinterManager printerManager, OutputStream outputStream, SAASOrderDetailEntity entity) throws Exception {
        // 1. 初始化打印机
        printerManager.writeBytes(outputStream, EscPosUtils.INIT);
        // 2. 设置行间距
        printerManager.writeBytes(outputStream, LINE_SPACING_DEFAULT);

        // 3. 打印抬头
        // 居中对齐
        printerManager.writeBytes(outputStream, ALIGN_CENTER);
        // 放大一倍
        printerManager.writeBytes(outputStream, TEXT_SIZE_LARGE);
        // 商铺名称
        printerManager.writeString(outputStream, "\n" + DensityUtils.truncate(entity.shopName, 20) + "\n");
        // 宽度放大
        printerManager.writeBytes(outputStream, TEXT_WIDTH_DOUBLE);
        // 商铺地址
        printerManager.writeString(outputStream, entity.shopAddress + "\n\n");
        // 居左对齐
        printerManager.writeBytes(outputStream, ALIGN_LEFT);
        // 恢复原样式
        printerManager.writeBytes(outputStream, TEXT_SIZE_NORMAL);

        // 4. 打印头部
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        // Tracks whether any optional header line was written, so the closing separator is printed
        // only when there is something to close. Otherwise two separators would stand back to
        // back.
        boolean division = false;
        // A template flag enables a line only when it equals 1. Any other value hides the line.
        SAASOrderDetailEntity.Template template = entity.template;
        // 订单号
        if (template.orderNo == 1) {
            division = true;
            printerManager.writeString(outputStream, "订单号: " + entity.orderNo + "\n");
        }
        // 开单人
        if (template.operator == 1) {
            division = true;
            printerManager.writeString(outputStream, "开单人: " + entity.operatorName + "\n");
        }
        // 开单时间
        if (template.createTime == 1) {
            division = true;
            printerManager.writeString(outputStream, "开单时间: " + entity.ymd + "\n");
        }
        // 客户
        if (template.consumer == 1) {
            // Prints the customer as "name, phone". The comma and phone are added only when a
            // phone is present, so a bare name prints as just the name.
            division = true;
            StringBuilder sb = new StringBuilder();
            sb.append(entity.customerName);
            if (!TextUtils.isEmpty(entity.customerTel)) {
                sb.append(", ").append(entity.customerTel);
            }
            printerManager.writeString(outputStream, "客户: " + sb.toString() + "\n");
        }
        // 实时欠款
        if (template.totalDebt == 1 && !TextUtils.isEmpty(entity.totalDebt)) {
            division = true;
            printerManager.writeString(outputStream, "实时总欠款: ￥" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(entity.totalDebt)) + "\n");
        }
        if (division) {
            printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        }

        // 5. 打印详情
        printerManager.writeString(outputStream, "货号/规格          数量    单价      总价\n");
        // Each row uses fixed columns. The article number is cut to 17 characters and padded to
        // 19, the quantity is right-aligned in 4, then 4 spaces, then the price is cut to 9 and
        // padded to 10. That puts 19+4+4+10 = 37 character positions before the total.
        List<SAASOrderDetailEntity.Detail> saleOrderList = entity.saleOrderList;
        if (null != saleOrderList) {
            for (SAASOrderDetailEntity.Detail detail : saleOrderList) {
                // 货号
                String artNo = TextUtils.isEmpty(detail.artNo) ? "" : detail.artNo;
                // 判断长度
                printerManager.writeString(outputStream, EscPosUtils.padRight(DensityUtils.truncate(artNo, 17), 19));
                // 数量
                printerManager.writeString(outputStream, EscPosUtils.padLeft(String.valueOf(detail.skuNum), 4));
                // 补齐两字
                printerManager.writeString(outputStream, "    ");
                // 单价
                if (!TextUtils.isEmpty(detail.changePrice)) {
                    // The price is parsed as a float and formatted. The total is that float times
                    // skuNum, so it is computed in float arithmetic, not from the printed price
                    // text.
                    String price = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(detail.changePrice));
                    // 判断长度
                    printerManager.writeString(outputStream, EscPosUtils.padRight(DensityUtils.truncate(price, 9), 10));
                    // 单总价
                    String totalPrice = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(detail.changePrice) * detail.skuNum);
                    // A total longer than 7 characters is split. The first 7 characters end the
                    // row, and the rest goes on its own line indented toward the total column. For
                    // example, "12345.60" has length 8, so the row ends with "12345.6" and the
                    // next line holds "0".
                    if (totalPrice.length() > 7) {
                        printerManager.writeString(outputStream, totalPrice.substring(0, 7) + "\n");
                        printerManager.writeString(outputStream, "                                     " + totalPrice.substring(7) + "\n");
                    } else {
                        printerManager.writeString(outputStream, totalPrice + "\n");
                    }
                }

                // 颜色尺码
                StringBuilder sb = new StringBuilder();
                // Builds the colour/size suffix. Colour "Red" and size "L" give "(Red,L)". Colour
                // only gives "(Red)", with the trailing comma removed. Size only gives "(L)".
                // Neither gives an empty string, and then no line is printed.
                if (!TextUtils.isEmpty(detail.color) || !TextUtils.isEmpty(detail.size)) {
                    sb.append("(");
                    if (!TextUtils.isEmpty(detail.color)) {
                        sb.append(detail.color).append(",");
                    }
                    if (!TextUtils.isEmpty(detail.size)) {
                        sb.append(detail.size);
                    } else {
                        // Reached only when size is empty. Colour must then be non-empty, because
                        // the outer condition was true, so the character removed is the comma
                        // added after the colour.
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    sb.append(")");
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    printerManager.writeString(outputStream, sb.toString() + "\n");
                }
            }
        }

        // 6. 打印尾部
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        // The total quantity and the amount paid share one line, separated by ten spaces.
        // saleActualPrice is parsed as a double, so null or non-numeric text throws and ends the
        // print.
        printerManager.writeString(outputStream, "总数量: " + entity.getNum);
        printerManager.writeString(outputStream, "          ");
        printerManager.writeString(outputStream, "实付总额: ￥" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(entity.saleActualPrice)) + "\n");
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
    }

    /**
     * 打印退货单
     */
    private void printRefundOrder(BluetoothPrinterManager printerManager, OutputStream outputStream, SAASOrderDetailEntity entity) throws Exception {
        // 1. 初始化打印机
        printerManager.writeBytes(outputStream, EscPosUtils.INIT);
        // 2. 设置行间距
        printerManager.writeBytes(outputStream, LINE_SPACING_DEFAULT);

        // 3. 打印抬头
        // 居中对齐
        printerManager.writeBytes(outputStream, ALIGN_CENTER);
        // 放大一倍
        printerManager.writeBytes(outputStream, TEXT_SIZE_LARGE);
        // 退货单
        printerManager.writeString(outputStream, "\n退货单\n\n");
        // 居左对齐
        printerManager.writeBytes(outputStream, ALIGN_LEFT);
        // 恢复原样式
        printerManager.writeBytes(outputStream, TEXT_SIZE_NORMAL);

        // 4. 打印头部
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        // Same header logic as the sale block but driven by the refund-specific flags. Store name
        // and address are optional lines here, since this block has no centred store heading.
        boolean division = false;
        SAASOrderDetailEntity.Template template = entity.template;
        // 订单号
        if (template.refundNo == 1) {
            division = true;
            printerManager.writeString(outputStream, "订单号: " + entity.orderNo + "\n");
        }
        // 开单人
        if (template.refundOperator == 1) {
            division = true;
            printerManager.writeString(outputStream, "开单人: " + entity.operatorName + "\n");
        }
        // 退货时间
        if (template.refundTime == 1) {
            division = true;
            printerManager.writeString(outputStream, "退货时间: " + entity.ymd + "\n");
        }
        // 客户
        if (template.refundConsumer == 1) {
            division = true;
            StringBuilder sb = new StringBuilder();
            sb.append(entity.customerName);
            if (!TextUtils.isEmpty(entity.customerTel)) {
                sb.append(", ").append(entity.customerTel);
            }
            printerManager.writeString(outputStream, "客户: " + sb.toString() + "\n");
        }
        // 档口名称
        if (template.shopName == 1) {
            division = true;
            printerManager.writeString(outputStream, "档口: " + entity.shopName + "\n");
        }
        // 地址
        if (template.address == 1) {
            division = true;
            printerManager.writeString(outputStream, "地址: " + entity.shopAddress + "\n");
        }
        if (division) {
            printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        }

        // 5. 打印详情
        printerManager.writeString(outputStream, "货号/规格          数量    单价      总价\n");
        // Rows are laid out like the sale rows, with the same 37 positions before the total, and
        // the items come from refundOrderList.
        List<SAASOrderDetailEntity.Detail> refundOrderList = entity.refundOrderList;
        if (null != refundOrderList) {
            for (SAASOrderDetailEntity.Detail detail : refundOrderList) {
                // 货号
                String artNo = TextUtils.isEmpty(detail.artNo) ? "" : detail.artNo;
                // 判断长度
                printerManager.writeString(outputStream, EscPosUtils.padRight(DensityUtils.truncate(artNo, 17), 19));
                // 数量
                printerManager.writeString(outputStream, EscPosUtils.padLeft(String.valueOf(detail.skuNum), 4));
                // 补齐两字
                printerManager.writeString(outputStream, "    ");
                // 单价
                if (!TextUtils.isEmpty(detail.changePrice)) {
                    String price = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(detail.changePrice));
                    // 判断长度
                    printerManager.writeString(outputStream, EscPosUtils.padRight(DensityUtils.truncate(price, 9), 10));
                    // 单总价
                    String totalPrice = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(detail.changePrice) * detail.skuNum);
                    // The split point here is 8 characters, not 7 as in the sale and detail
                    // blocks. A total of "12345.60" therefore fits on the row whole, and
                    // "123456.70" prints "123456.7" and then "0" on the next line.
                    if (totalPrice.length() > 8) {
                        printerManager.writeString(outputStream, totalPrice.substring(0, 8) + "\n");
                        printerManager.writeString(outputStream, "                                     " + totalPrice.substring(8) + "\n");
                    } else {
                        printerManager.writeString(outputStream, totalPrice + "\n");
                    }
                }

                // 颜色尺码
                StringBuilder sb = new StringBuilder();
                // Same colour/size suffix rules as the sale rows: "(colour,size)", "(colour)",
                // "(size)", or no line when both are empty.
                if (!TextUtils.isEmpty(detail.color) || !TextUtils.isEmpty(detail.size)) {
                    sb.append("(");
                    if (!TextUtils.isEmpty(detail.color)) {
                        sb.append(detail.color).append(",");
                    }
                    if (!TextUtils.isEmpty(detail.size)) {
                        sb.append(detail.size);
                    } else {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    sb.append(")");
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    printerManager.writeString(outputStream, sb.toString() + "\n");
                }
            }
        }

        // 6. 打印尾部
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        // The return total is printed as an absolute value, so "-30" and "30" both print as the
        // same positive amount. No separator follows; the caller supplies the next separator or
        // line break.
        printerManager.writeString(outputStream, "总数量: " + entity.returnNum);
        printerManager.writeString(outputStream, "          ");
        printerManager.writeString(outputStream, "实退总额: ￥" + NumberFormatUtils.formatTwoDecimals(Math.abs(Double.parseDouble(entity.returnPrice))) + "\n");
    }

    /**
     * Used only when both sale and return items exist. It resets alignment and size itself,
     * because the return block before it may leave other settings active.
     */
    private void printSummary(BluetoothPrinterManager printerManager, OutputStream outputStream, SAASOrderDetailEntity entity) throws Exception {
        // 左对齐
        printerManager.writeBytes(outputStream, ALIGN_LEFT);
        // 恢复字体大小
        printerManager.writeBytes(outputStream, TEXT_SIZE_NORMAL);
        // 分隔线
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        // 宽度放大
        printerManager.writeBytes(outputStream, TEXT_WIDTH_DOUBLE);
        // 汇总金额
        printerManager.writeString(outputStream, "订单小计");
        printerManager.writeString(outputStream, "                    ");
        // The net amount is sale minus return. With saleActualPrice "100" and returnPrice "30" the
        // net is 70, printed as "收款: ￥" plus 70 formatted. With "50" and "80" it is -30, printed
        // as "退款: ￥" plus 30 formatted. A net of exactly zero takes the 收款 label.
        double total = Double.parseDouble(entity.saleActualPrice) - Double.parseDouble(entity.returnPrice);
        String prefix = total >= 0 ? "收款:" : "退款:";
        // Math.abs keeps the sign out of the number, because the label already tells the
        // direction.
        printerManager.writeString(outputStream, prefix + " ￥" + NumberFormatUtils.formatTwoDecimals(Math.abs(total)) + "\n");
        // 恢复字体大小
        printerManager.writeBytes(outputStream, TEXT_SIZE_NORMAL);
        // 分隔线
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
    }

    /**
     * The remark is printed only when the comment flag is 1 and the remark text is non-empty.
     * Otherwise nothing is written, not even a line break.
     */
    private void printRemark(BluetoothPrinterManager printerManager, OutputStream outputStream, SAASOrderDetailEntity.Template template) throws Exception {
        if (template.comment == 1 && !TextUtils.isEmpty(template.remark)) {
            printerManager.writeString(outputStream, template.remark + "\n");
        }
    }

    /**
     * A code is used only when its flag is 1 and its URL is non-empty. Both codes are requested at
     * 210 by 210 pixels and printed as raster images, each with a text label above.
     */
    private void printQrCodes(BluetoothPrinterManager printerManager, OutputStream outputStream, SAASOrderDetailEntity.Template template) throws Exception {
        String wechat = "";
        String alipay = "";
        if (template.wechat == 1 && !TextUtils.isEmpty(template.wechatUrl)) {
            wechat = template.wechatUrl;
        }
        if (template.alipay == 1 && !TextUtils.isEmpty(template.alipayUrl)) {
            alipay = template.alipayUrl;
        }
        if (!TextUtils.isEmpty(wechat)) {
            // The WeChat bitmap is built before checking Alipay, so it is available to both the
            // combined branch and the WeChat-only branch.
            Bitmap bitmapLeft = QrCodeUtils.createQrBitmap(wechat, Color.BLACK, 210, 210);
            if (!TextUtils.isEmpty(alipay)) {
                Bitmap bitmapRight = QrCodeUtils.createQrBitmap(alipay, Color.BLACK, 210, 210);
                // When both URLs are present but either bitmap comes back null, nothing is printed
                // here, not even the one code that did render.
                if (null != bitmapLeft && null != bitmapRight) {
                    // 合并打印
                    printerManager.writeString(outputStream, "微信二维码");
                    // The two labels are spaced so they sit roughly above the two codes in the
                    // combined image. They are written without changing alignment, so they start
                    // at the left margin like the image.
                    printerManager.writeString(outputStream, "          ");
                    printerManager.writeString(outputStream, "支付宝二维码" + "\n");
                    printerManager.writeBytes(outputStream, bitmapToRaster(combineBitmaps(bitmapLeft, bitmapRight), false, false));
                }
            } else {
                if (null != bitmapLeft) {
                    printerManager.writeString(outputStream, "微信二维码" + "\n");
                    printerManager.writeBytes(outputStream, bitmapToRaster(bitmapLeft, false, false));
                }
            }
        } else if (!TextUtils.isEmpty(alipay)) {
            Bitmap bitmapRight = QrCodeUtils.createQrBitmap(alipay, Color.BLACK, 210, 210);
            if (null != bitmapRight) {
                printerManager.writeString(outputStream, "支付宝二维码" + "\n");
                printerManager.writeBytes(outputStream, bitmapToRaster(bitmapRight, false, false));
            }
        }
    }

    /**
     * Sends CUT_PAPER. Every layout in printOrder calls it last, after six line feeds, so the cut
     * falls below the last printed content.
     */
    private void printFooter(BluetoothPrinterManager printerManager, OutputStream outputStream) throws Exception {
        printerManager.writeBytes(outputStream, CUT_PAPER);
    }

    /**
     * 打印详情售货单
     */
    private void printDetailOrder(BluetoothPrinterManager printerManager, OutputStream outputStream, SAASOrderDetailEntity entity) throws Exception {
        // 1. 初始化打印机
        printerManager.writeBytes(outputStream, EscPosUtils.INIT);
        // 2. 设置行间距
        printerManager.writeBytes(outputStream, LINE_SPACING_DEFAULT);

        // 3. 打印抬头
        // 居中对齐
        printerManager.writeBytes(outputStream, ALIGN_CENTER);
        // 放大一倍
        printerManager.writeBytes(outputStream, TEXT_SIZE_LARGE);
        // 商铺名称
        printerManager.writeString(outputStream, "\n" + DensityUtils.truncate(entity.shopName, 20) + "\n");
        // 宽度放大
        printerManager.writeBytes(outputStream, TEXT_WIDTH_DOUBLE);
        // 商铺地址
        printerManager.writeString(outputStream, entity.shopAddress + "\n\n");
        // 居左对齐
        printerManager.writeBytes(outputStream, ALIGN_LEFT);
        // 恢复原样式
        printerManager.writeBytes(outputStream, TEXT_SIZE_NORMAL);

        // 4. 打印头部
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        boolean division = false;
        SAASOrderDetailEntity.Template template = entity.template;
        // 订单号
        if (template.orderNo == 1) {
            division = true;
            printerManager.writeString(outputStream, "订单号: " + entity.orderNo + "\n");
        }
        // 开单人
        if (template.operator == 1) {
            division = true;
            printerManager.writeString(outputStream, "开单人: " + entity.operatorName + "\n");
        }
        // 开单时间
        if (template.createTime == 1) {
            division = true;
            printerManager.writeString(outputStream, "开单时间: " + entity.ymd + "\n");
        }
        // 客户
        if (template.consumer == 1) {
            division = true;
            StringBuilder sb = new StringBuilder();
            sb.append(entity.customerName);
            if (!TextUtils.isEmpty(entity.customerTel)) {
                sb.append(", ").append(entity.customerTel);
            }
            printerManager.writeString(outputStream, "客户: " + sb.toString() + "\n");
        }
        // 实时欠款
        if (template.totalDebt == 1 && !TextUtils.isEmpty(entity.totalDebt)) {
            division = true;
            printerManager.writeString(outputStream, "实时总欠款: ￥" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(entity.totalDebt)) + "\n");
        }
        if (division) {
            printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        }

        // 5. 打印详情
        printerManager.writeString(outputStream, "货号/规格          数量    单价      总价\n");
        // Despite the variable name, the items come from orderDetailList, not saleOrderList. The
        // rows use the sale layout, including the 7-character split of the total.
        List<SAASOrderDetailEntity.Detail> saleOrderList = entity.orderDetailList;
        if (null != saleOrderList) {
            for (SAASOrderDetailEntity.Detail detail : saleOrderList) {
                // 货号
                String artNo = TextUtils.isEmpty(detail.artNo) ? "" : detail.artNo;
                // 判断长度
                printerManager.writeString(outputStream, EscPosUtils.padRight(DensityUtils.truncate(artNo, 17), 19));
                // 数量
                printerManager.writeString(outputStream, EscPosUtils.padLeft(String.valueOf(detail.skuNum), 4));
                // 补齐两字
                printerManager.writeString(outputStream, "    ");
                // 单价
                if (!TextUtils.isEmpty(detail.changePrice)) {
                    String price = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(detail.changePrice));
                    // 判断长度
                    printerManager.writeString(outputStream, EscPosUtils.padRight(DensityUtils.truncate(price, 9), 10));
                    // 单总价
                    String totalPrice = NumberFormatUtils.formatTwoDecimalsFloat(Float.parseFloat(detail.changePrice) * detail.skuNum);
                    // Same wrap rule as the sale block: a formatted total such as "12345.60" ends
                    // the row with "12345.6" and puts "0" on the next line.
                    if (totalPrice.length() > 7) {
                        printerManager.writeString(outputStream, totalPrice.substring(0, 7) + "\n");
                        printerManager.writeString(outputStream, "                                     " + totalPrice.substring(7) + "\n");
                    } else {
                        printerManager.writeString(outputStream, totalPrice + "\n");
                    }
                }

                // 颜色尺码
                StringBuilder sb = new StringBuilder();
                // Same colour/size suffix rules as the other two blocks.
                if (!TextUtils.isEmpty(detail.color) || !TextUtils.isEmpty(detail.size)) {
                    sb.append("(");
                    if (!TextUtils.isEmpty(detail.color)) {
                        sb.append(detail.color).append(",");
                    }
                    if (!TextUtils.isEmpty(detail.size)) {
                        sb.append(detail.size);
                    } else {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    sb.append(")");
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    printerManager.writeString(outputStream, sb.toString() + "\n");
                }
            }
        }

        // 6. 打印尾部
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
        // Shows the quantities taken and returned side by side, then the paid total. actualPrice
        // is printed as its raw string, without parsing or two-decimal formatting, so a bad value
        // cannot throw here but prints exactly as stored.
        printerManager.writeString(outputStream, "拿货数量: " + entity.getNum);
        printerManager.writeString(outputStream, "          ");
        printerManager.writeString(outputStream, "退货数量: " + entity.returnNum + "\n");
        printerManager.writeString(outputStream, "实付总额: ￥" + entity.actualPrice + "\n");
        printerManager.writeString(outputStream, "- - - - - - - - - - - - - - - - - - - - - - - -\n");
    }

}
