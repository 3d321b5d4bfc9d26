package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.Routes.o;

/**
 * Upload endpoints of the API stand-in (apiserver.ApiServer) beyond the upload history of Routes: the products a
 * user shared or uploaded to other platforms that their shops have since taken off the shelf; the sale channels a
 * product page offers for upload; the check of the products picked for a bulk upload; the credentials of the image
 * upload screen (Alibaba Cloud OSS, Huawei Cloud OBS) and the image bucket both put pictures in.
 */
final class UploadRoutes {

    /** The bucket of the pictures uploaded through oss/getUploadToken's and v1/img-upload-token's credentials. */
    static final String BUCKET = "vvic-img";

    private UploadRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // The day this server first answered each product as off the shelf (the store keeps no date for it)
        Map<String, String> offShelfDays = new LinkedHashMap<>();

        // IsStallEntity {is_shop_owner}: whether the session's user owns a shop (has a shopId)
        server.route("v1/user/is-shop-owner", r -> o("is_shop_owner", store.userById(store.requireUser(r)).has("shopId")));

        // CanOneKeyUploadEntity {is_allowed}: item_id; a product of the data set may be uploaded (no upload count is kept)
        server.route("v1/itemupload/is-allowed", r -> {
            store.requireUser(r);
            Routes.requireProduct(store, r.required("item_id"));
            return o("is_allowed", 1);
        });

        // IsProductHadUploadEntity {isUploaded, isSpaceEnough}: toUserId, itemId, toPlat, accessToken, wwNickname; whether
        // the session already uploaded the product to that platform (the picture space of the shop is not kept: enough)
        server.route("v1/itemupload/upload-check", r -> {
            int user = store.requireUser(r);
            String itemId = Routes.requireProduct(store, r.required("itemId")).get("id").getAsString();
            String to = r.required("toPlat");
            r.required("accessToken");
            boolean uploaded = false;
            synchronized (store) {
                for (JsonObject rec : Routes.uploadRecords(store, user)) {
                    uploaded |= rec.get("itemId").getAsString().equals(itemId) && rec.get("toPlatform").getAsString().equals(to);
                }
            }
            return o("isUploaded", uploaded ? 1 : 0, "isSpaceEnough", 1);
        });

        // UploadCheckResultEntity {tbAuthType, normalItemList, errorItemList: GYUploadItemEntity {itemId, vid, title,
        // discountPrice, indexImgUrl, orderMinimum}, errorMessage, errorMessageDetail}: itemVidList, channelId (JSON body);
        // the products picked for a bulk upload to that channel, those off the shelf apart; no Taobao authorization is
        // kept here (tbAuthType 0)
        server.route("v1/itemupload/multiupload/precheck", r -> {
            store.requireUser(r);
            r.required("channelId");
            JsonElement vids = r.jsonBody().get("itemVidList");
            if (vids == null || !vids.isJsonArray()) throw new ApiServer.ApiException(400, "参数错误：缺少 itemVidList");
            List<Object> normal = new ArrayList<>();
            List<Object> off = new ArrayList<>();
            List<String> details = new ArrayList<>();
            for (JsonElement vid : vids.getAsJsonArray()) {
                JsonObject p = Routes.requireProduct(store, vid.getAsString());
                String id = p.get("id").getAsString();
                Map<String, Object> item = o("itemId", id, "vid", id, "title", p.get("title").getAsString(),
                        "discountPrice", p.get("price").getAsString(), "indexImgUrl", store.img("p" + id), "orderMinimum", 1);
                if (store.onSale(id)) {
                    normal.add(item);
                } else {
                    off.add(item);
                    details.add(p.get("title").getAsString() + "：已下架");
                }
            }
            return o("tbAuthType", 0, "normalItemList", normal, "errorItemList", off,
                    "errorMessage", off.isEmpty() ? "" : off.size() + "款商品已下架，上传后可能无法售卖", "errorMessageDetail", details);
        });

        // BatchUploadCheckOrderMinimumEntity {tipsList}: itemIds (JSON body); what the upload channel dialog warns of for
        // the products picked for a bulk upload: each one off the shelf (every product of the data set sells from one
        // piece, orderMinimum 1, so none is held back by its minimum)
        server.route("v2/itemupload/precheck", r -> {
            store.requireUser(r);
            JsonElement ids = r.jsonBody().get("itemIds");
            if (ids == null || !ids.isJsonArray()) throw new ApiServer.ApiException(400, "参数错误：缺少 itemIds");
            List<String> tips = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject p = Routes.requireProduct(store, id.getAsString());
                if (!store.onSale(p.get("id").getAsString())) tips.add(p.get("title").getAsString() + "：已下架，上传后可能无法售卖");
            }
            return o("tipsList", tips);
        });

        // CropImgEntity {filename}: src (the picture's address), x, y (where the crop starts), w, h (the size it is cut to),
        // zoom, percent (form); the address of the cut picture, named after the source picture and the cut
        server.route("v1/itemupload/taobao/crop-image", r -> {
            store.requireUser(r);
            String src = r.required("src");
            String name = src.replaceAll("^.*/", "").replaceAll("\\.[A-Za-z]+$", "");
            if (name.isEmpty()) throw new ApiServer.ApiException(400, "图片地址错误");
            int x = r.intParam("x", 0), y = r.intParam("y", 0), w = r.intParam("w", 0), h = r.intParam("h", 0);
            if (w <= 0 || h <= 0) throw new ApiServer.ApiException(400, "参数错误：裁剪尺寸");
            return o("filename", store.img(name + "_crop" + x + "_" + y + "_" + w + "x" + h));
        });

        // ImageUploadEntity {width, height, size, images, fullUrlImages}: the pictures of a multipart body (the crop
        // screen's cut picture, part "image"), or one picture as the whole body; the first one's size in pixels and bytes,
        // and an address for each picture, named after the session's user and its upload
        server.route("ImageUpload", r -> {
            int user = store.requireUser(r);
            String type = r.header("content-type");
            List<byte[]> pictures = new ArrayList<>();
            if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
                String mark = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                String body = new String(r.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
                for (String part : body.split(java.util.regex.Pattern.quote(mark))) {
                    int start = part.indexOf("\r\n\r\n");
                    if (start < 0 || !part.substring(0, start).contains("filename=")) continue;
                    String content = part.substring(start + 4);
                    if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                    pictures.add(content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                }
            } else if (r.raw.length > 0) {
                pictures.add(r.raw);
            }
            if (pictures.isEmpty()) throw new ApiServer.ApiException(400, "请选择要上传的图片");
            java.awt.image.BufferedImage first;
            try {
                first = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(pictures.get(0)));
            } catch (java.io.IOException e) {
                first = null;
            }
            if (first == null) throw new ApiServer.ApiException(400, "图片格式不支持");
            List<String> names = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                String name = "upload" + user + "_" + store.newId();
                names.add("img/" + name + ".png");
                urls.add(store.img(name));
            }
            return o("width", first.getWidth(), "height", first.getHeight(), "size", pictures.get(0).length, "images", names,
                    "fullUrlImages", urls);
        });

        // (no answer read): itemId, errorType, errorMsg (JSON body); a failed Taobao upload of the product the upload
        // screen reports, kept with the session's user beside the product reports
        server.route("v1/itemupload/taobao/error", r -> {
            JsonObject body = r.jsonBody();
            JsonObject p = Routes.requireProduct(store, Routes.str(body, "itemId"));
            JsonObject report = new JsonObject();
            report.addProperty("reportId", store.newId());
            report.addProperty("userId", store.requireUser(r));
            report.addProperty("itemId", p.get("id").getAsString());
            report.addProperty("target", "taobaoUpload");
            report.addProperty("content", Routes.str(body, "errorType") + " " + Routes.str(body, "errorMsg"));
            synchronized (store) {
                store.itemReports.add(report);
            }
            return o();
        });

        // TbUploadEditInfoNewEntity {schemaItemDto {title, merchantCode, imgs (comma separated), originPrice, salePrice,
        // sku {colorName, colorImage, sizeName, merchantCode, price, stock}}, cropImageParams, deliveryTemplates,
        // sellerCategorys, materialOptions, tbDeliveryModeOptions, tbDeliveryTimeOptions}: cid, itemId, accessToken,
        // taobaoUserNick, market (JSON body); the listing a Taobao upload of the product starts from
        server.route("v2/itemupload/taobao/upload-init", r -> {
            store.requireUser(r);
            if (r.param("accessToken") == null) throw new ApiServer.ApiException(520, "淘宝授权已失效，请重新授权");
            JsonObject p = Routes.requireProduct(store, r.required("itemId"));
            String id = p.get("id").getAsString();
            List<Object> skus = new ArrayList<>();
            List<String> imgs = new ArrayList<>();
            imgs.add(store.img("p" + id));
            imgs.add(store.img("p" + id + "_2"));
            JsonArray colors = p.getAsJsonArray("colors");
            List<String> colorImages = Routes.colorImages(store, p, colors.size());
            for (int c = 0; c < colors.size(); c++) {
                for (JsonElement size : p.getAsJsonArray("sizes")) {
                    skus.add(o("colorName", colors.get(c).getAsString(), "colorImage", colorImages.get(c),
                            "sizeName", size.getAsString(), "merchantCode", p.get("artNo").getAsString(),
                            "price", p.get("price").getAsString(), "stock", "100"));
                }
            }
            List<Object> templates = new ArrayList<>();
            templates.add(o("templateId", "1", "name", "默认运费模板", "_defaultTemplate", true));
            return o("schemaItemDto", o("title", p.get("title").getAsString(), "merchantCode", p.get("artNo").getAsString(),
                    "imgs", String.join(",", imgs), "originPrice", p.get("price").getAsString(),
                    "salePrice", p.get("price").getAsString(), "freightTemplateId", "1", "sku", skus),
                    "cropImageParams", o("mainImageWidth", "800", "mainImageHign", "800", "longImageWidth", "750", "longImageHign", "1000"),
                    "deliveryTemplates", templates, "sellerCategorys", new ArrayList<>(), "materialOptions", new ArrayList<>(),
                    "tbDeliveryModeOptions", new ArrayList<>(), "tbDeliveryTimeOptions", new ArrayList<>());
        });

        // TbUploadResultEntity {needVerification, verificationUrl, btn}: the listing (cid, itemId, accessToken,
        // taobaoUserNick, title, salePrice, sku, ...; JSON body) published to the user's Taobao shop; recorded as an
        // upload to Taobao (toPlatform 5), which the upload history lists
        server.route("v2/itemupload/taobao/upload-item", r -> {
            int user = store.requireUser(r);
            JsonObject p = Routes.requireProduct(store, r.required("itemId"));
            if (r.param("accessToken") == null) throw new ApiServer.ApiException(520, "淘宝授权已失效，请重新授权");
            if (r.param("title") == null) throw new ApiServer.ApiException(400, "标题不能为空");
            synchronized (store) {
                JsonObject rec = new JsonObject();
                rec.addProperty("recordId", store.newId());
                rec.addProperty("userId", user);
                rec.addProperty("itemId", p.get("id").getAsString());
                rec.addProperty("toPlatform", 5);
                rec.addProperty("time", System.currentTimeMillis());
                store.uploadRecords.add(rec);
            }
            return o("needVerification", false, "btn", r.intParam("btn", 0));
        });

        // ProductTakeDownEntity {totalCount, pageCount, firstDayCount, dataList: Item {itemId, itemArtNo, itemIndexUrl,
        // itemTitle, itemVid, shopName, shopAddress, itemOffShelfDate, itemOffShelfTime, distributePlatformList}}:
        // pageNum, pageSize, startDate, endDate (yyyy-MM-dd, JSON body); the session's uploaded products now off the
        // shelf in that range, newest first; firstDayCount counts those of the newest day
        server.route("userCenter/item/offShelfList", r -> {
            int user = store.requireUser(r);
            String start = r.param("startDate");
            String end = r.param("endDate");
            Map<String, Set<String>> platforms = new LinkedHashMap<>();
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (store) {
                for (JsonObject rec : Routes.uploadRecords(store, user)) {
                    String id = rec.get("itemId").getAsString();
                    if (store.onSale(id)) continue;
                    platforms.computeIfAbsent(id, k -> new LinkedHashSet<>())
                            .add(Routes.platformName(store, rec.get("toPlatform").getAsString()));
                }
                for (String id : platforms.keySet()) {
                    String day = offShelfDays.computeIfAbsent(id, k -> LocalDate.now().toString());
                    if (start != null && day.compareTo(start) < 0 || end != null && day.compareTo(end) > 0) continue;
                    JsonObject p = store.product(id);
                    JsonObject shop = store.shop(p.get("shopId").getAsLong());
                    items.add(o("itemId", id, "itemArtNo", p.get("artNo").getAsString(), "itemIndexUrl", store.img("p" + id),
                            "itemTitle", p.get("title").getAsString(), "itemVid", id, "shopName", shop.get("name").getAsString(),
                            "shopAddress", Routes.address(shop), "itemOffShelfDate", day, "itemOffShelfTime", day,
                            "distributePlatformList", new ArrayList<>(platforms.get(id))));
                }
            }
            items.sort((a, b) -> ((String) b.get("itemOffShelfDate")).compareTo((String) a.get("itemOffShelfDate")));
            int firstDay = 0;
            for (Map<String, Object> item : items) {
                if (item.get("itemOffShelfDate").equals(items.get(0).get("itemOffShelfDate"))) firstDay++;
            }
            int page = Math.max(1, r.intParam("pageNum", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(items.size(), (page - 1) * size);
            int to = Math.min(items.size(), from + size);
            return o("totalCount", items.size(), "pageCount", (items.size() + size - 1) / size,
                    "firstDayCount", String.valueOf(firstDay), "dataList", new ArrayList<>(items.subList(from, to)));
        });

        // ViewPlatformInfoEntity {list: {platformName, platformIcon, platformItemList: {itemId, shopName}}}: itemId,
        // offShelfDate (JSON body); the platforms the session uploaded that product to
        server.route("userCenter/item/offShelfList/uploadList", r -> {
            int user = store.requireUser(r);
            String id = r.required("itemId");
            JsonObject p = Routes.requireProduct(store, id);
            String shopName = store.shop(p.get("shopId").getAsLong()).get("name").getAsString();
            Set<String> names = new LinkedHashSet<>();
            synchronized (store) {
                for (JsonObject rec : Routes.uploadRecords(store, user)) {
                    if (rec.get("itemId").getAsString().equals(id)) {
                        names.add(Routes.platformName(store, rec.get("toPlatform").getAsString()));
                    }
                }
            }
            List<Object> list = new ArrayList<>();
            for (String name : names) {
                List<Object> rows = new ArrayList<>();
                rows.add(o("itemId", id, "shopName", shopName));
                list.add(o("platformName", name, "platformIcon", store.img("platform_" + name.hashCode()), "platformItemList", rows));
            }
            return o("list", list);
        });

        // UploadChannelEntity {item {systemRecognizeLogoFlag}, channelList: GyChannelEntity {channelName, channelId,
        // useGyDirectly, channelFreeTry}, uploadConf {uploadTips, uploadTipsList, tools: Tool {toolId, toolName, channelId,
        // channelName, isDefault}, unableChannels: {channelId, channelName, channelKey, enable, prompt}}}: itemId (JSON
        // body); the sale channels a product can be uploaded to (the uploadPlatforms named by uploadTools' channels, under
        // their platform number) and the tools (the session's choice marked as v2/itemupload/listTools does); while the
        // product is off the shelf every channel is unable
        server.route("v1/itemupload/precheck", r -> {
            int user = store.requireUser(r);
            String id = Routes.requireProduct(store, r.required("itemId")).get("id").getAsString();
            boolean onSale = store.onSale(id);
            Set<String> names = new LinkedHashSet<>();
            List<Object> tools = new ArrayList<>();
            synchronized (store) {
                Map<String, String> chosen = store.uploadTools.getOrDefault(user, new LinkedHashMap<>());
                for (JsonElement e : store.array("uploadTools")) {
                    JsonObject t = e.getAsJsonObject();
                    String channel = t.get("channelId").getAsString();
                    boolean first = names.add(t.get("channelName").getAsString());
                    boolean isDefault = chosen.containsKey(channel) ? chosen.get(channel).equals(t.get("toolId").getAsString()) : first;
                    tools.add(o("toolId", t.get("toolId").getAsString(), "toolName", t.get("toolName").getAsString(),
                            "channelId", channel, "channelName", t.get("channelName").getAsString(), "isDefault", isDefault ? 1 : 0));
                }
            }
            List<Object> channels = new ArrayList<>();
            List<Object> unable = new ArrayList<>();
            for (JsonElement e : store.array("uploadPlatforms")) {
                String name = e.getAsJsonObject().get("toPlatformName").getAsString();
                String channel = e.getAsJsonObject().get("toPlatform").getAsString();
                if (!names.contains(name)) continue;
                channels.add(o("channelName", name, "channelId", channel, "useGyDirectly", false, "channelFreeTry", 2));
                if (!onSale) {
                    unable.add(o("channelId", channel, "channelName", name, "channelKey", channel, "enable", false,
                            "prompt", "商品已下架，暂不能上架到" + name));
                }
            }
            List<String> tips = new ArrayList<>();
            tips.add("上架前请确认商品图片、价格与库存");
            return o("item", o("systemRecognizeLogoFlag", false), "channelList", channels,
                    "uploadConf", o("uploadTips", onSale ? "" : "商品已下架", "uploadTipsList", tips, "tools", tools, "unableChannels", unable));
        });

        // AliCloudTokenEntity {AccessKeyId, AccessKeySecret, SecurityToken, Expiration}: a one-hour upload credential of
        // the session user (or "guest", as the global site's image search is open to one) for the image upload
        // screen's Alibaba Cloud OSS path
        server.route("v1/img-upload-token", r -> {
            Object user = java.util.Objects.requireNonNullElse(store.userOf(r), "guest");
            String key = Integer.toHexString((user + ":" + store.newId()).hashCode());
            return o("AccessKeyId", "STS." + key, "AccessKeySecret", "secret-" + key, "SecurityToken", "sts-token-" + user + "-" + key,
                    "Expiration", java.time.Instant.now().plusSeconds(3600).toString());
        });

        // HuaweiCloudTokenEntity {fileName, endpoint, host, accessKeyId, secretAccessKeyId, securityToken, bucketName,
        // directory}: type (JSON body: IMAGE_SEARCH, SHOP_JOIN_MOVE_PROOF_IMAGE); a one-time upload credential for the
        // Huawei Cloud OBS path, into a directory of that type and the session user (or "guest" for an image search)
        // of this server's own image bucket, at the address the request reached it by
        server.route("oss/getUploadToken", r -> {
            String type = r.required("type");
            if (!type.equals("IMAGE_SEARCH") && !type.equals("SHOP_JOIN_MOVE_PROOF_IMAGE")) throw new ApiServer.ApiException(400, "参数错误：type");
            Integer user = type.equals("IMAGE_SEARCH") ? store.userOf(r) : Integer.valueOf(store.requireUser(r));
            String id = store.newId();
            String self = "http://" + r.header("host");
            return o("fileName", "", "endpoint", self, "host", self + "/" + BUCKET + "/",
                    "accessKeyId", "AK" + id, "secretAccessKeyId", "SK" + Integer.toHexString(id.hashCode()), "securityToken", "obs-token-" + id,
                    "bucketName", BUCKET, "directory", type.toLowerCase() + "/" + (user == null ? "guest" : user) + "/");
        });

        // The image bucket of the OBS and OSS paths (path style: BUCKET/objectKey): a PUT keeps the picture sent as the
        // body under its key (sent with its slashes encoded), a GET answers the picture kept there
        server.routePrefix(BUCKET + "/", r -> {
            String key = r.pathParam(BUCKET + "/");
            if (r.method.equals("PUT")) {
                if (picture(r.raw) == null) throw new ApiServer.ApiException(400, "图片格式不支持");
                synchronized (store) {
                    store.pictures.put(key, r.raw);
                }
                return o("objectKey", key);
            }
            byte[] kept;
            synchronized (store) {
                kept = store.pictures.get(key);
            }
            if (kept == null) throw new ApiServer.ApiException(404, "图片不存在：" + key);
            return kept;
        });

        // ---- one-key upload to Kuaishou (toPlatform 17); the Kuaishou shop is authorized on Kuaishou's own page, so
        // a listing carries the accessToken that page handed the app ----

        // KSUserEntity {ksUserInfo {openId, accessToken, userName, ksBind, vvicUserId}}: accessToken (JSON body); the
        // Kuaishou shop of that token, bound to the session's user
        server.route("v1/ks/bind", r -> {
            int user = store.requireUser(r);
            return o("ksUserInfo", ksUser(store, user, requireKsToken(r)));
        });

        // KSUserEntity {userInfo}: accessToken (JSON body, optional); whether the session has a Kuaishou shop bound
        server.route("v1/ks/isAuthorize", r -> {
            int user = store.requireUser(r);
            String token = r.param("accessToken");
            return token == null ? o() : o("userInfo", ksUser(store, user, token));
        });

        // KsUploadEditInfoEntity {itemResult {item {title, code, imgs, desc_text, desc_imgs, color, color_pics, size},
        // cid, hitem, skuList {id, color_name, size_name, discount_price}}}: itemId, username, toPlat (JSON body); the
        // listing an upload of the product starts from; hitem lists the session's earlier uploads of it to Kuaishou
        server.route("v1/ks/item/get", r -> {
            int user = store.requireUser(r);
            JsonObject p = Routes.requireProduct(store, r.required("itemId"));
            String id = p.get("id").getAsString();
            List<Object> hitem = new ArrayList<>();
            synchronized (store) {
                for (JsonObject rec : Routes.uploadRecords(store, user)) {
                    if (rec.get("itemId").getAsString().equals(id) && rec.get("toPlatform").getAsInt() == KS_PLATFORM) {
                        hitem.add(o("itemId", id, "time", rec.get("time").getAsLong()));
                    }
                }
            }
            List<String> colors = new ArrayList<>(Routes.skuOptions(store, p, "color").values());
            List<String> colorPics = Routes.colorImages(store, p, colors.size());
            List<String> sizes = new ArrayList<>(Routes.skuOptions(store, p, "size").values());
            List<Object> skus = new ArrayList<>();
            for (String color : colors) {
                for (String size : sizes) {
                    skus.add(o("id", id + "-" + color + "-" + size, "color_name", color, "size_name", size,
                            "discount_price", p.get("price").getAsString()));
                }
            }
            List<String> descImgs = new ArrayList<>();
            descImgs.add(store.img("p" + id + "_d1"));
            return o("itemResult", o("item", o("title", p.get("title").getAsString(), "code", p.get("artNo").getAsString(),
                    "imgs", store.img("p" + id) + "," + store.img("p" + id + "_2"),
                    "desc_text", p.has("desc") ? p.get("desc").getAsString() : p.get("title").getAsString(),
                    "desc_imgs", descImgs, "color", String.join(",", colors), "color_pics", String.join(",", colorPics),
                    "size", String.join(",", sizes)), "cid", p.get("vcid").getAsString(), "hitem", hitem, "skuList", skus));
        });

        // KsUploadCategoryListEntity {list: Cate {categoryId, categoryPid, categoryName, childs}}: accessToken (JSON
        // body); the category tree a Kuaishou listing is filed under (the market's categories)
        server.route("v1/ks/categoryList", r -> {
            store.requireUser(r);
            requireKsToken(r);
            return o("list", ksCategories(store));
        });

        // KsUploadCategoryPathEntity {cateList: Cate, path}: cid, accessToken (JSON body); the categories from the top
        // down to cid
        server.route("v1/ks/categoryPath", r -> {
            store.requireUser(r);
            requireKsToken(r);
            String cid = r.required("cid");
            for (Map<String, Object> top : ksCategories(store)) {
                for (Object second : (List<?>) top.get("childs")) {
                    for (Object third : (List<?>) ((Map<?, ?>) second).get("childs")) {
                        if (cid.equals(((Map<?, ?>) third).get("categoryId"))) {
                            List<Object> path = new ArrayList<>();
                            path.add(top);
                            path.add(second);
                            path.add(third);
                            return o("cateList", path, "path", top.get("categoryName") + "/" + ((Map<?, ?>) second).get("categoryName")
                                    + "/" + ((Map<?, ?>) third).get("categoryName"));
                        }
                    }
                }
            }
            throw new ApiServer.ApiException(400, "类目不存在");
        });

        // KsUploadRulesEntity {rules: {type, name, selectList {key, value}}}: the after-sales rules a listing picks from
        server.route("v1/ks/rule", r -> {
            store.requireUser(r);
            List<Object> refund = new ArrayList<>();
            refund.add(o("key", "1", "value", "支持7天无理由退货"));
            refund.add(o("key", "2", "value", "不支持7天无理由退货"));
            List<Object> rules = new ArrayList<>();
            rules.add(o("type", "1", "name", "refundRule", "selectList", refund));
            return o("rules", rules);
        });

        // KsUploadCategoryListEntity (not read): accessToken, fromItemId, userName, item {categoryId, title, details,
        // imageUrls, skuInfoParams {relSkuId, skuSpecification, skuStock, skuSalePrice, imageUrl}, expressFee, ...}
        // (JSON body); the listing published to the Kuaishou shop, recorded as an upload to Kuaishou (toPlatform 17)
        server.route("v1/ks/item/add", r -> {
            int user = store.requireUser(r);
            requireKsToken(r);
            JsonObject p = Routes.requireProduct(store, r.required("fromItemId"));
            JsonObject item = r.jsonBody().has("item") && r.jsonBody().get("item").isJsonObject()
                    ? r.jsonBody().getAsJsonObject("item") : null;
            if (item == null || !item.has("title") || item.get("title").getAsString().isEmpty()) {
                throw new ApiServer.ApiException(400, "商品标题还未填写");
            }
            if (!item.has("categoryId")) throw new ApiServer.ApiException(400, "商品类目还未填写");
            if (!item.has("skuInfoParams") || item.getAsJsonArray("skuInfoParams").size() == 0) {
                throw new ApiServer.ApiException(400, "商品的颜色/尺码组合不能为空");
            }
            synchronized (store) {
                for (JsonObject rec : Routes.uploadRecords(store, user)) {
                    if (rec.get("itemId").getAsString().equals(p.get("id").getAsString()) && rec.get("toPlatform").getAsInt() == KS_PLATFORM) {
                        throw new ApiServer.ApiException(400, "该商品已经上传过快手");
                    }
                }
                JsonObject rec = new JsonObject();
                rec.addProperty("recordId", store.newId());
                rec.addProperty("userId", user);
                rec.addProperty("itemId", p.get("id").getAsString());
                rec.addProperty("toPlatform", KS_PLATFORM);
                rec.addProperty("time", System.currentTimeMillis());
                store.uploadRecords.add(rec);
            }
            return o();
        });
    }

    /** Kuaishou's platform number in the upload records (the toPlat the edit screen sends). */
    private static final int KS_PLATFORM = 17;

    private static String requireKsToken(ApiServer.Request r) {
        String token = r.param("accessToken");
        if (token == null) throw new ApiServer.ApiException(400, "快手授权已失效，请重新授权");
        return token;
    }

    /** The Kuaishou shop of a token (its open id is drawn from the token), bound to the user. */
    private static Map<String, Object> ksUser(Store store, int user, String token) {
        JsonObject u = store.userById(user);
        return o("openId", "ks_" + Integer.toHexString(token.hashCode()), "accessToken", token, "ksBind", true,
                "vvicUserId", String.valueOf(user), "userName", u.has("nickname") ? u.get("nickname").getAsString() : String.valueOf(user));
    }

    /** The market's categories (data.json "categories": pid, list tag_id, catlist vcid) as Kuaishou's three levels. */
    private static List<Map<String, Object>> ksCategories(Store store) {
        List<Map<String, Object>> tops = new ArrayList<>();
        for (JsonElement e : store.array("categories")) {
            JsonObject top = e.getAsJsonObject();
            List<Object> seconds = new ArrayList<>();
            for (JsonElement t : top.getAsJsonArray("list")) {
                JsonObject tag = t.getAsJsonObject();
                List<Object> thirds = new ArrayList<>();
                for (JsonElement c : tag.getAsJsonArray("catlist")) {
                    thirds.add(o("categoryId", c.getAsJsonObject().get("vcid").getAsString(), "categoryPid",
                            tag.get("tag_id").getAsString(), "categoryName", c.getAsJsonObject().get("vcname").getAsString(),
                            "childs", new ArrayList<>()));
                }
                seconds.add(o("categoryId", tag.get("tag_id").getAsString(), "categoryPid", top.get("pid").getAsString(),
                        "categoryName", tag.get("tag_name").getAsString(), "childs", thirds));
            }
            tops.add(o("categoryId", top.get("pid").getAsString(), "categoryPid", "0",
                    "categoryName", top.get("pname").getAsString(), "childs", seconds));
        }
        return tops;
    }

    /**
     * The product a picture of the image bucket shows (its address, as the image search sends it): the one whose own
     * picture's colour is nearest the picture's mean colour; null for an address outside the bucket or not kept.
     */
    static String productShown(Store store, String address) throws java.io.IOException {
        int at = address == null ? -1 : address.indexOf("/" + BUCKET + "/");
        if (at < 0) return null;
        byte[] kept;
        synchronized (store) {
            kept = store.pictures.get(address.substring(at + BUCKET.length() + 2).replaceAll("\\?.*$", ""));
        }
        java.awt.image.BufferedImage shown = kept == null ? null : picture(kept);
        if (shown == null) return null;
        long[] mean = new long[3];
        int n = 0;
        int step = Math.max(1, Math.max(shown.getWidth(), shown.getHeight()) / 64);
        for (int y = 0; y < shown.getHeight(); y += step) {
            for (int x = 0; x < shown.getWidth(); x += step, n++) {
                int rgb = shown.getRGB(x, y);
                mean[0] += rgb >> 16 & 0xff;
                mean[1] += rgb >> 8 & 0xff;
                mean[2] += rgb & 0xff;
            }
        }
        String nearest = null;
        long best = Long.MAX_VALUE;
        for (JsonElement e : store.array("products")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            int rgb = picture(ApiServer.Png.solid("p" + id)).getRGB(0, 0);
            long dr = mean[0] / n - (rgb >> 16 & 0xff), dg = mean[1] / n - (rgb >> 8 & 0xff), db = mean[2] / n - (rgb & 0xff);
            long distance = dr * dr + dg * dg + db * db;
            if (distance < best) {
                best = distance;
                nearest = id;
            }
        }
        return nearest;
    }

    /** The picture the bytes hold, or null when they hold none ImageIO reads. */
    private static java.awt.image.BufferedImage picture(byte[] bytes) {
        try {
            return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
