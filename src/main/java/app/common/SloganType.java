/*
 * Slogan query types, each with a numeric code from 1 to 8. getSloganByType maps a code back to
 * its constant.
 */
package app.common;

//查询标语的类型
public enum SloganType {

    SLOGAN_TYPE_RECOMMEND(1),//推荐
    SLOGAN_TYPE_FOLLOW(2),//关注醉新
    SLOGAN_TYPE_TD_NEW(3),//淘代新
    SLOGAN_TYPE_HOT(4),//热搜
    SLOGAN_TYPE_TM_NEW(5),//天猫新
    SLOGAN_TYPE_UPLOAD(6),//上传
    SLOGAN_TYPE_COLLECTION(7),//收藏
    SLOGAN_TYPE_SELECT(8);//选款（货源推广）

    private SloganType(int type) {
        this.type = type;
    }

    public int type;

    /**
     * Returns the first constant with a matching code, or null for any code outside 1 to 8, such
     * as 0.
     */
    public static SloganType getSloganByType(int type) {
        for (SloganType indexTabs : SloganType.values()) {
            if (indexTabs.type == type) {
                return indexTabs;
            }
        }
        return null;
    }

}
