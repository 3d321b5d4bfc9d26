package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlavik.module.main.activity.AboutUsActivity;
import com.lorlavik.module.main.activity.AgainstCrawlerActivity;
import com.lorlavik.module.main.activity.BrowsingHistoryActivity;
import com.lorlavik.module.main.activity.UserVipRecordListActivity;
import java.util.Map;

/**
 * Route table for group "main". ARouter calls loadInto the first time a path in this group is
 * requested; each key is the path as written in the target's @Route.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/main/aboutusactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/AgainstCrawlerActivity", RouteMeta.build(RouteType.ACTIVITY, AgainstCrawlerActivity.class, "/main/againstcrawleractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/BrowsingHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, BrowsingHistoryActivity.class, "/main/browsinghistoryactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UserVipRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, UserVipRecordListActivity.class, "/main/userviprecordlistactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
