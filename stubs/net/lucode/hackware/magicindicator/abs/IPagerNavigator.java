/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: see README. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
