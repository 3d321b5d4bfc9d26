package app.slide;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: 卡牌滑动监听 获取实时滑动的状态以及滑动完成的状态
 */
public interface SlideListener<T> {

    /**
     * 实时状态
     * @param viewHolder 当前卡牌视图
     * @param ratio 滑动程度
     * @param direction 滑动方向
     *                  <p>
     *                  {@link SlideConfig#DIRECTION_LEFT} 向左
     *                  {@link SlideConfig#DIRECTION_RIGHT} 向右
     *                  {@link SlideConfig#DIRECTION_STAY} 不变
     */
    void onSliding(RecyclerView.ViewHolder viewHolder,
                   float ratio,
                   int direction);

    /**
     * 滑动完成消失后的状态
     *
     * @param direction  消失的方向
     *                   <p>
     *                   {@link SlideConfig#SLIDED_LEFT} 向左
     *                   {@link SlideConfig#SLIDED_RIGHT} 向右
     */
    void onSlided(RecyclerView.ViewHolder viewHolder,
                  T data, int direction);

}
