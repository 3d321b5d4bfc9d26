/*
 * Carries a scanned return result together with the failure reason chosen for it, as one event.
 */
package event;

import com.draletia.vvic.entity.FailReasonEntity;
import com.draletia.vvic.entity.ScannedResultEntity;

/**
 * 退货扫码：填写失败原因后回传的扫码结果
 */
public class ScannedResultEvent {
    public ScannedResultEntity scannedResult;
    public FailReasonEntity failReason;
}
