/*
 * Records shares through UploadWxHistoryService and reads them back through
 * GetUploadHistoryService by platform and by page. It then deletes one through
 * DeleteUploadHistoryService. Separately, it saves an upload tool choice through
 * CanOneKeyUploadService and reads every tool's default flag. Both tests use the buyer's session
 * on one server started for the class. The form helper builds the sorted key-value maps most calls
 * take.
 */
package com.draletia.vvic.networkservice;

import static org.junit.Assert.assertEquals;

import com.draletia.vvic.entity.HistoryPlatformEntity;
import com.draletia.vvic.entity.TbUploadToolsEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.draletia.vvic.entity.UploadHistoryEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Upload history and tools of a buyer's session: products shared to a platform are listed by platform,
 * newest first, until deleted; the upload tool chosen for a channel is its default.
 */
public class UploadHistoryApiFlowTest {

    private static ApiFlow api;

    @BeforeClass
    public static void start() throws Exception {
        api = new ApiFlow();
    }

    @AfterClass
    public static void stop() {
        api.server.stop();
    }

    @Test
    public void sharedProductsAreListedByPlatformUntilDeleted() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        UploadWxHistoryService record = api.service(UploadWxHistoryService.class);
        // what ItemToPlatPresenter sends after a share to WeChat friends (11) and to the WeChat circle (14)
        ApiFlow.call(record.upload(buyer, form("item_id", "1001", "to_plat", "11")), String.class);
        // Two shares go to platform 14 and one to 11, the counts the platform list and the 14
        // filter are checked against.
        ApiFlow.call(record.upload(buyer, form("item_id", "1002", "to_plat", "14")), String.class);
        ApiFlow.call(record.upload(buyer, form("item_id", "1003", "to_plat", "14")), String.class);

        GetUploadHistoryService history = api.service(GetUploadHistoryService.class);
        // With type 4 the platform list has two entries, one each for 11 and 14, not one per
        // share.
        assertEquals(2, ApiFlow.call(history.getPlatform(buyer, form("type", "4")), HistoryPlatformEntity.class).value.list.size());
        UploadHistoryEntity circle = ApiFlow.call(history.get(buyer, form("currentPage", "1", "pageSize", "20", "toPlatform", "14")),
                UploadHistoryEntity.class).value;
        assertEquals(2, circle.recordList.size());
        // Newest first: 1003, shared last, leads the platform 14 list.
        assertEquals("1003", circle.recordList.get(0).id);
        // on sale, as the status filter has it (1 on sale, 0 off the shelf)
        assertEquals(1, circle.recordList.get(0).status);

        // Deletes by the history record's record_id, not by the product id.
        ApiFlow.call(api.service(DeleteUploadHistoryService.class).delete(buyer,
                Collections.singletonMap("record_ids", circle.recordList.get(0).record_id)), String.class);
        UploadHistoryEntity all = ApiFlow.call(history.get(buyer, form("currentPage", "1", "pageSize", "20")), UploadHistoryEntity.class).value;
        // Without a platform filter, 1002 and 1001 are left after the delete, and 1002, the newer
        // of them, is at the top.
        assertEquals(2, all.recordList.size());
        assertEquals("1002", all.recordList.get(0).id);
    }

    @Test
    public void theChosenToolIsTheDefaultOfItsChannel() throws Exception {
        Map<String, String> buyer = api.session("13800000001", "vvic1234");
        CanOneKeyUploadService upload = api.service(CanOneKeyUploadService.class);
        // Saves tool 2 as the buyer's choice before the tools are read back.
        ApiFlow.call(upload.saveUserChoose(buyer, ApiFlow.json("{\"toolId\":\"2\"}")), String.class);
        Map<String, Integer> defaults = new TreeMap<>();
        for (UploadChannelEntity.Tool tool : ApiFlow.call(upload.getTbUploadTools(buyer), TbUploadToolsEntity.class).value.tools) {
            defaults.put(tool.toolId, tool.isDefault);
        }
        // Tool 2 becomes default and tool 1 isn't; tool 3 is also default after the save.
        assertEquals(Integer.valueOf(0), defaults.get("1"));
        assertEquals(Integer.valueOf(1), defaults.get("2"));
        assertEquals(Integer.valueOf(1), defaults.get("3"));
    }

    /**
     * Pairs the arguments as key, value, key, value into a TreeMap; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its last value.
     */
    private static Map<String, String> form(String... kv) {
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }
}
