/*
 * Stand-in for the maker's base library stark.common.basic (not served by any registry):
 * the result callback of RxUtil.get.
 */
package stark.common.basic.inf;

public interface IRetCallback<T> {
    void onResult(T data);
}
