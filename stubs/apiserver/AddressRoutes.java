package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static apiserver.Routes.o;

/**
 * Endpoints of the API stand-in (apiserver.ApiServer) for the address edit screens that Routes lacks: the
 * region tree of the address picker and the reading of a typed or pasted address, both from the areas of the data
 * set (areaId, areaName, parentId, areaType: 2 province, 3 city, 4 district, 5 street).
 */
final class AddressRoutes {

    private AddressRoutes() {
    }

    static void register(ApiServer server, Store store) {
        // SelectAddressDataEntity {areas [{areaId, areaName}]}: the areas of one type (area_type) or the children of
        // one area (parent_area_id)
        server.route("v1/area", r -> {
            int type = r.intParam("area_type", 0);
            int parent = r.intParam("parent_area_id", 0);
            List<Object> areas = new ArrayList<>();
            for (JsonObject a : areas(store, type > 0 ? type : 0, type > 0 ? -1 : parent)) {
                areas.add(o("areaId", a.get("areaId").getAsInt(), "areaName", a.get("areaName").getAsString()));
            }
            return o("areas", areas);
        });

        // AddressResolveEntity {resolvedInfo {name, mobile, provinceId, provinceName, cityId, cityName, countyId,
        // countyName, streetId, streetName, addressDetail}, cityList, countyList}: the regions named in the text
        // (address), each among the children of the one found before it, a mobile number, a short word without
        // digits as the name and the rest as the detail; cityList/countyList: the choices of the first level not found
        server.route("address/resolve", r -> {
            String text = r.required("address");
            String mobile = null;
            Matcher m = Pattern.compile("1\\d{10}").matcher(text);
            if (m.find()) {
                mobile = m.group();
                text = text.replace(mobile, " ");
            }
            JsonObject[] found = new JsonObject[4];
            int parent = -1;
            for (int level = 0; level < 4; level++) {
                for (JsonObject a : areas(store, level + 2, parent)) {
                    String name = a.get("areaName").getAsString();
                    String shortName = name.length() > 2 ? name.substring(0, name.length() - 1) : name;
                    String hit = text.contains(name) ? name : text.contains(shortName) ? shortName : null;
                    if (hit != null) {
                        found[level] = a;
                        text = text.replaceFirst(Pattern.quote(hit), " ");
                        break;
                    }
                }
                if (found[level] != null) parent = found[level].get("areaId").getAsInt();
            }
            String name = null;
            StringBuilder detail = new StringBuilder();
            for (String word : text.trim().split("[\\s,，;；]+")) {
                if (name == null && !word.isEmpty() && word.length() <= 4 && !word.matches(".*\\d.*")) name = word;
                else detail.append(word);
            }
            List<Object> cityList = new ArrayList<>();
            List<Object> countyList = new ArrayList<>();
            if (found[0] != null && found[1] == null) cityList.addAll(areas(store, 3, found[0].get("areaId").getAsInt()));
            if (found[1] != null && found[2] == null) countyList.addAll(areas(store, 4, found[1].get("areaId").getAsInt()));
            Map<String, Object> resolved = o("name", name, "mobile", mobile, "addressDetail", detail.toString());
            String[] keys = {"province", "city", "county", "street"};
            for (int level = 0; level < 4; level++) {
                if (found[level] == null) continue;
                resolved.put(keys[level] + "Id", found[level].get("areaId").getAsInt());
                resolved.put(keys[level] + "Name", found[level].get("areaName").getAsString());
            }
            return o("resolvedInfo", resolved, "cityList", cityList, "countyList", countyList);
        });
    }

    /** The areas of the data set of one type (0: any) under one parent (-1: any). */
    private static List<JsonObject> areas(Store store, int type, int parent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("areas")) {
            JsonObject a = e.getAsJsonObject();
            if ((type == 0 || a.get("areaType").getAsInt() == type) && (parent < 0 || a.get("parentId").getAsInt() == parent)) {
                list.add(a);
            }
        }
        return list;
    }
}
