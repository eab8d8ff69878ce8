/*
 * Stand-in for the maker's base library stark.common.basic (not served by any registry):
 * the callback of the ad service, whose stand-in is EventStatProxy.
 */
package stark.common.basic.event;

public interface IEventStat {

    interface IStatEventCallback {
        void onStatOKCb();
    }
}
