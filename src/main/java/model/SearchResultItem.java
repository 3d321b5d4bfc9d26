package model;

/**
 * 混合列表（搜索结果、购物车、首页商品流）里的一项：商品、档口、店铺、分割行等，按实际类型区分
 */
public interface SearchResultItem {
}
