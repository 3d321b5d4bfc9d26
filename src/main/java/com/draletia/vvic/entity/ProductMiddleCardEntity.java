package com.draletia.vvic.entity;

/**
 * is_favorited is a boolean here, while ProductDetailEntity stores the same name as an int flag.
 */
public class ProductMiddleCardEntity {
    public String art_no;
    public int cur_fav_item_num; //店铺动态
    public int cur_total_df_sale;//总代发数量
    public int cur_upload_num; //上新
    public String discount_price;
    public long id;
    public String index_img_url;//横幅封面
    public boolean is_favorited;//是否收藏
    public int is_theft;//是否盗图
    public int item_type; //是否可售
    public int recommend; //是否为推荐
    public int sales; //7天总销量
    public int status; //在架 下架
    public String title;//标题
    public String up_time2; //上架时间
    public int video_flag;//是否有视频
}
