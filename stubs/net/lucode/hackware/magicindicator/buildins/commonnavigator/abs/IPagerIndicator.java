/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: see README. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    /** Marks tab position of totalCount equal-width tabs. */
    void onPageSelected(int position, int totalCount);
}
