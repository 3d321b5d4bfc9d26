package listener;

/**
 * 订单列表勾选变化的回调
 *
 * @param <T> 订单类型
 */
public interface OrderSelectListener<T> {

    void onSelect(int position, T order);
}
