/*
 * Send back request built from other entities: refund detail records from SendBackInfoEntity, two
 * ReceiptAddressEntity addresses, an express option from SendBackExpressListAndAmountEntity and
 * the requested amount as a string. indexRefundRecord has the same type as the entries of
 * orderRefundDetails.
 */
package com.draletia.vvic.entity.req;

import com.draletia.vvic.entity.ReceiptAddressEntity;
import com.draletia.vvic.entity.SendBackExpressListAndAmountEntity;
import com.draletia.vvic.entity.SendBackInfoEntity;

import java.util.List;

public class SubmitSendBackRequestEntity {
    public SendBackInfoEntity.OrderRefundDetailsBean indexRefundRecord;// 退款申请索引
    public List<SendBackInfoEntity.OrderRefundDetailsBean> orderRefundDetails;// 明细
    public ReceiptAddressEntity shipperAddress;// 退货地址
    public ReceiptAddressEntity consigneeAddress;// 收货地址
    public SendBackExpressListAndAmountEntity.ExpressListEntity express;//物流
    public AmountDetailRequestEntity amountDetail;// 申请金额

    public static class AmountDetailRequestEntity {
        public String amount;// 申请退款金额
    }
}
